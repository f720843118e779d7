package unnamed

import com.lorriza.player.model.XtreamEpisode
import com.google.gson.reflect.TypeToken

/** Formato LISTA PLANA: uma lista única com um campo `season` em cada item.
 *  Ex.: `[{ "season": 1, "episode_num": 1 }, ...]`. */
internal class FlatEpisodeListTypeToken : TypeToken<List<XtreamEpisode>>()
