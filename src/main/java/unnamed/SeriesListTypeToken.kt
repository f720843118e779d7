/*
 * Gson type token for deserializing a JSON array into XtreamSeries objects.
 */
package unnamed

import com.lorriza.player.model.XtreamSeries
import com.google.gson.reflect.TypeToken

private object SeriesListTypeToken : TypeToken<List<XtreamSeries>>()
