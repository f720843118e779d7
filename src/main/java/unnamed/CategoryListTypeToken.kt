/*
 * Gson type token for deserializing a JSON array into XtreamCategory objects.
 */
package unnamed

import com.lorriza.player.model.XtreamCategory
import com.google.gson.reflect.TypeToken

private object CategoryListTypeToken : TypeToken<List<XtreamCategory>>()
