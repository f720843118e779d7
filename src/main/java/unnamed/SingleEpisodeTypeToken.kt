/*
 * Gson type token for parsing a single episode object.
 */
package unnamed

import com.lorriza.player.model.XtreamEpisode
import com.google.gson.reflect.TypeToken

internal class SingleEpisodeTypeToken : TypeToken<XtreamEpisode>()
