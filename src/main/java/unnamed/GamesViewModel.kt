package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorriza.player.model.FootballMatch
import com.lorriza.player.model.XtreamStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Jogos de futebol do backend, por liga e horário, e o canal ao vivo que transmite cada um. */
class GamesViewModel(private val repository: XtreamRepository) : ViewModel() {

    private val _matches = MutableStateFlow<List<FootballMatch>>(emptyList())
    val matches: StateFlow<List<FootballMatch>> = _matches

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    fun loadMatches() {
        viewModelScope.launch {
            // loading is cleared even on failure, since the exception is caught before that line;
            // matches then keep their previous value.
            _loading.value = true
            try {
                // Sorted before publishing, so the screen shows them in matchTimeComparator order.
                _matches.value = repository.fetchFootballMatches().sortedWith(matchTimeComparator)
            } catch (e: Exception) {
                Log.e("ANDROMEDA_DEBUG", "Erro ao buscar jogos", e)
            }
            _loading.value = false
        }
    }

    /**
     * O canal do jogo: o de channel_id, se a lista ao vivo o tiver; senão, entre os canais cujo nome
     * contém o canal informado, o primeiro cuja programação atual cita um dos times.
     */
    suspend fun findChannel(match: FootballMatch): XtreamStream? {
        val streams = try {
            repository.getLiveStreams(null, false)
        } catch (e: Exception) {
            Log.e("ANDROMEDA_DEBUG", "Erro ao buscar canais do jogo", e)
            // A failed load counts as no channel found.
            return null
        }
        // An exact channel_id match wins over the name search; a null channelId skips this step.
        streams.firstOrNull { match.channelId != null && it.streamId == match.channelId }?.let { return it }
        val channel = match.channel?.normalizeText().orEmpty()
        // With no channel name given, every live stream is a candidate for the EPG check.
        val candidates = if (channel.isEmpty()) streams else streams.filter { it.name.orEmpty().normalizeText().contains(channel) }
        return repository.confirmChannelWithEpg(match.homeTeam, match.awayTeam, candidates)
    }
}
