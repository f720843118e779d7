/*
 * Gson type token keeping the generic List<XtreamStream> type for deserialization.
 */
package unnamed

import com.lorriza.player.model.XtreamStream
import com.google.gson.reflect.TypeToken

class XtreamStreamsTypeToken : TypeToken<List<XtreamStream>>()
