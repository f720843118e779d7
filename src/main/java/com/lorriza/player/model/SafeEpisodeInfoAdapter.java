/*
 * Gson deserializer that builds an EpisodeInfo leniently from a JSON object, reading plot,
 * duration and a cover image whose key varies. Each field becomes null unless its value is a JSON
 * primitive, so an object or array in one slot drops that field instead of failing the whole
 * parse. Input that is not an object, or any exception while reading, yields null rather than an
 * error reaching Gson.
 */
package com.lorriza.player.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.SourceDebugExtension;
import androidx.compose.runtime.internal.StabilityInferred;

@SourceDebugExtension("SMAP\nXtreamModels.kt\nKotlin\n*S Kotlin\n*F\n+ 1 XtreamModels.kt\ncom/andromeda/player/model/SafeEpisodeInfoAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,269:1\n1#2:270\n*E\n")
@StabilityInferred(parameters = 1)
public final class SafeEpisodeInfoAdapter implements JsonDeserializer<EpisodeInfo> {
    public static final int $stable = 0;

    public SafeEpisodeInfoAdapter() {
        super();
    }

    @java.lang.Override()
    @Nullable
    public EpisodeInfo deserialize(@NotNull JsonElement json, @NotNull Type typeOfT,
            @NotNull JsonDeserializationContext context) {
        try {
            if (json.isJsonObject()) {
                JsonObject jsonObject = json.getAsJsonObject();
                JsonElement plotElement = jsonObject.get("plot");
                // getAsString also converts numbers and booleans, so a numeric duration such as 45
                // arrives as the text "45".
                String plot = plotElement != null && plotElement.isJsonPrimitive() ? plotElement.getAsString() : null;
                JsonElement durationElement = jsonObject.get("duration");
                String duration = durationElement != null && durationElement.isJsonPrimitive()
                        ? durationElement.getAsString() : null;
                // The cover image may come under any of these keys; a JSON null counts as absent
                JsonElement coverElement = jsonObject.get("cover");
                // The fallback order is cover, then movie_image, then cover_big; any present
                // non-null value, even a blank string, stops the search.
                if (coverElement == null || coverElement.isJsonNull()) {
                    coverElement = jsonObject.get("movie_image");
                    if (coverElement == null || coverElement.isJsonNull()) {
                        coverElement = jsonObject.get("cover_big");
                    }
                }
                // If the element picked above is an object or array, the cover is null; the
                // remaining keys are not tried again.
                String cover = coverElement != null && coverElement.isJsonPrimitive() ? coverElement.getAsString() : null;
                return new EpisodeInfo(plot, duration, cover);
            }
        } catch (Exception e) {}
        // Reached for arrays and primitives, and after any swallowed exception.
        return null;
    }
}
