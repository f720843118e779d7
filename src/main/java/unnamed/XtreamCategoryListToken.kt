/*
 * Gson type token keeping the generic List<XtreamCategory> type for deserialization.
 */
package unnamed

import com.lorriza.player.model.XtreamCategory
import com.google.gson.reflect.TypeToken

class XtreamCategoryListToken : TypeToken<List<XtreamCategory>>()
