/*
 * Shows the day's football matches in an adaptive grid. It asks the view model to load them once
 * and then switches between a spinner, an empty notice and the grid. Tapping a card starts a
 * coroutine that asks the view model for the channel carrying that match. The result either fills
 * a shared message line with a not-found notice or becomes a live ContinueWatchingItem handed to
 * onPlayClick, which the caller plays.
 */
package unnamed

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorriza.player.model.ContinueWatchingItem
import kotlinx.coroutines.launch

/**
 * Jogos de futebol do dia. Escolher um jogo procura o canal que o transmite e o toca como canal ao
 * vivo; sem canal, a tela avisa.
 */
@Composable
fun GamesScreen(
    viewModel: GamesViewModel,
    repository: XtreamRepository,
    onBack: () -> Unit,
    onPlayClick: (ContinueWatchingItem) -> Unit,
    onGoHome: () -> Unit
) {
    val context = LocalContext.current
    // Evaluated once and kept for the life of this composition.
    val isTv = remember { DevicePrefs.isTv(context) }
    val matches by viewModel.matches.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val primaryColor by repository.primaryColor.collectAsState()
    // Recomputed only when the provider color changes. An unparsable color falls back to blue
    // inside accentColorOf.
    val accentColor = remember(primaryColor) { accentColorOf(primaryColor) }
    val scope = rememberCoroutineScope()
    // One status line shared by every card; null hides it. A later tap overwrites whatever an
    // earlier tap wrote.
    var message by remember { mutableStateOf<String?>(null) }

    // Keyed on Unit, so the load runs when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMatches()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Voltar", tint = Color.White)
            }
            Text(
                text = "JOGOS DE HOJE",
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            IconButton(onClick = onGoHome) {
                Icon(Icons.Filled.LiveTv, contentDescription = "TV ao Vivo", tint = Color.White)
            }
        }

        // Drawn above the content in red, whether it holds the searching notice or the not-found
        // text.
        message?.let {
            Text(it, modifier = Modifier.padding(horizontal = 16.dp), color = Color(0xFFFF5252))
        }

        when {
            // Loading is checked before emptiness, so a reload replaces the current grid with the
            // spinner until it finishes.
            loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = accentColor)
            }

            // Also reached when the first fetch fails, because the view model logs the error and
            // leaves the list empty.
            matches.isEmpty() -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("Nenhum jogo encontrado para hoje", color = Color.Gray)
            }

            else -> LazyVerticalGrid(
                columns = GridCells.Adaptive(if (isTv) 230.dp else 200.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Keys are match ids, so they must be unique within the list; Compose rejects
                // duplicate keys in a lazy grid.
                items(matches, key = { it.id }) { match ->
                    MatchCard(match, accentColor, isTv) {
                        // Set before the coroutine starts, so feedback appears at once even while
                        // the channel lookup is still running.
                        message = "Buscando canal..."
                        // The scope belongs to this composition, so leaving the screen cancels a
                        // lookup still in progress.
                        scope.launch {
                            // findChannel returns null both when no channel matches and when
                            // loading the live list fails, so both cases show the same message.
                            val channel = viewModel.findChannel(match)
                            if (channel == null) {
                                Log.d("ANDROMEDA_DEBUG", "GamesScreen: sem canal para ${match.homeTeam} x ${match.awayTeam}")
                                message = "Nenhum canal encontrado para ${match.homeTeam} x ${match.awayTeam}"
                            } else {
                                // Cleared before navigating, so coming back does not show a stale
                                // status.
                                message = null
                                // The channel becomes a live entry: its stream id as text is the
                                // id, "Canal" stands in for a missing name, and the current time
                                // is the timestamp.
                                onPlayClick(
                                    ContinueWatchingItem(
                                        id = channel.streamId.toString(),
                                        name = channel.name ?: "Canal",
                                        icon = channel.icon,
                                        type = "live",
                                        timestamp = System.currentTimeMillis(),
                                        categoryId = channel.categoryId,
                                        extension = channel.extension
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
