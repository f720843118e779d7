/*
 * Gson deserializer that returns any JSON primitive in its string form, so a number or boolean
 * becomes text such as "12" or "true". Objects, arrays and failures yield an empty string instead
 * of null.
 */
package com.lorriza.player.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SafeStringAdapter implements JsonDeserializer<String> {
    public static final int $stable = 0;

    public SafeStringAdapter() {
        super();
    }

    @java.lang.Override()
    @Nullable
    public String deserialize(@NotNull JsonElement json, @NotNull Type typeOfT,
            @NotNull JsonDeserializationContext context) {
        try {
            if (json.isJsonPrimitive()) {
                return json.getAsString();
            }
        } catch (Exception e) {}
        // Unlike the numeric adapters, the fallback here is non-null, so this path never hands a
        // String field null.
        return "";
    }
}
