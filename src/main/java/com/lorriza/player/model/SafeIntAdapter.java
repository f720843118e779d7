/*
 * Gson deserializer that turns a JSON number or numeric string into an Integer and yields null for
 * anything it cannot read as an int. Numbers go through getAsInt, and other primitives are parsed
 * with toIntOrNull, so "42" gives 42 while "abc" or true give null.
 */
package com.lorriza.player.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class SafeIntAdapter implements JsonDeserializer<Integer> {
    public static final int $stable = 0;

    public SafeIntAdapter() {
        super();
    }

    @java.lang.Override()
    @Nullable
    public Integer deserialize(@NotNull JsonElement json, @NotNull Type typeOfT,
            @NotNull JsonDeserializationContext context) {
        try {
            if (json.isJsonPrimitive()) {
                if (json.getAsJsonPrimitive().isNumber()) {
                    return json.getAsInt();
                }
                return StringsKt.toIntOrNull(json.getAsString());
            }
        } catch (Exception e) {}
        // Objects, arrays and any exception from either branch all end here.
        return null;
    }
}
