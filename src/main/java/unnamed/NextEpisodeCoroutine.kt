/*
 * Finds the episode now playing in a loaded series and stores the one after it in episodeState. It
 * acts only when type is "series" and detailState holds Success. The per-key episode lists are
 * flattened for the search, but findNextEpisode receives the unflattened map.
 */
package unnamed

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lorriza.player.model.XtreamEpisode

fun NextEpisodeCoroutine(
    type: String,
    viewModel: SeriesViewModel,
    episodeId:String,
    detailState: State<SeriesDetailState>,
    episodeState:MutableState<XtreamEpisode?>
) {
    val state = detailState.value
    if (type == "series" && state is SeriesDetailState.Success){
        val allEpisodes = state.episodes
        val flattenedEpisodes = allEpisodes.values.flatten()

        // The first match wins: an exact id, or else equal digit-only forms, so "ep12" matches
        // "12"; two ids without digits both reduce to empty and match.
        val currentEpisode = flattenedEpisodes.find { ep ->
            val epIdStr = ep.id
            when {
                epIdStr == null -> false
                // ID exatamente igual ao procurado
                epIdStr == episodeId -> true
                else -> {
                    // Caso contrário, compara apenas os dígitos
                    val epIdNum = epIdStr.filter { it.isDigit() }
                    val urlIdNum = episodeId.filter { it.isDigit() }
                    epIdNum == urlIdNum
                }
            }
        }

        if (currentEpisode != null) {
            episodeState.value =
                viewModel.findNextEpisode(
                    currentEpisode,
                    allEpisodes
                )
            Log.d("NEXT_EP_DEBUG", "Atual encontado: ${currentEpisode.title}, Próximo: ${episodeState.value?.title}")
        } else {
            // On no match, episodeState keeps its previous value.
            Log.e("NEXT_EP_DEBUG", "Não foi possível encontrar o episódio atual na lista: $episodeId")
        }
    }
}
