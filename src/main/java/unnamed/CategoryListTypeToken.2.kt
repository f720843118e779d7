package unnamed

import com.lorriza.player.model.XtreamCategory
import com.google.gson.reflect.TypeToken

/**
 * Type for decoding a JSON list of categories.
 */
internal class CategoryListTypeToken : TypeToken<List<XtreamCategory>>()
