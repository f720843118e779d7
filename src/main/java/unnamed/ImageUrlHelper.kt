package unnamed

import com.google.gson.JsonElement

object ImageUrlHelper {
    /** Primeira URL de backdrop_path (texto ou lista); senão a alternativa dada. */
    fun backdropUrl(backdropPath: JsonElement?, fallback: String?): String? {
        val url = when {
            backdropPath == null || backdropPath.isJsonNull -> null
            // For an array, the first primitive element is used; objects and nested arrays in it
            // are skipped.
            backdropPath.isJsonArray -> backdropPath.asJsonArray.firstOrNull { it.isJsonPrimitive }?.asString
            backdropPath.isJsonPrimitive -> backdropPath.asString
            else -> null
        }
        // A blank URL falls back as well.
        return url?.takeIf { it.isNotBlank() } ?: fallback
    }
}
