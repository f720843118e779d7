package unnamed

import com.lorriza.player.model.XtreamEpisode
import com.google.gson.reflect.TypeToken

/** Lista de episódios de uma temporada. */
internal class SeasonEpisodesTypeToken : TypeToken<List<XtreamEpisode>>()
