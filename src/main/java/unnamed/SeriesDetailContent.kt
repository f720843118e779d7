package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorriza.player.model.XtreamEpisode
import com.lorriza.player.model.XtreamSeries
import java.util.Locale

/** Episódios da série por temporada; os já vistos levam a marca de assistido. */
@Composable
fun SeriesDetailContent(
    series: XtreamSeries,
    viewModel: SeriesViewModel,
    onEpisodeClick: (XtreamEpisode) -> Unit,
    onSeriesClick: (XtreamSeries) -> Unit
) {
    val detailState by viewModel.detailState.collectAsState()
    var selectedSeason by remember(series.seriesId) { mutableStateOf<String?>(null) }

    LaunchedEffect(series.seriesId) {
        viewModel.loadSeriesDetail(series.seriesId)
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
            Text(
                text = (series.name ?: "Série").uppercase(Locale.ROOT),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            IconButton(onClick = { onSeriesClick(series) }) {
                Icon(Icons.Filled.Info, contentDescription = "Informações", tint = Color.White)
            }
        }

        when (val current = detailState) {
            is SeriesDetailState.Success -> {
                val seasons = current.episodes.keys.toList()
                val season = selectedSeason?.takeIf { it in current.episodes } ?: seasons.first()
                ScrollableTabRow(
                    selectedTabIndex = seasons.indexOf(season),
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.primary,
                    edgePadding = 16.dp
                ) {
                    for (key in seasons) {
                        Tab(
                            selected = key == season,
                            onClick = { selectedSeason = key },
                            text = { Text("Temporada $key") },
                            unselectedContentColor = Color.Gray
                        )
                    }
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(current.episodes[season].orEmpty()) { episode ->
                        val watched = series.seriesId != null && episode.id != null &&
                            viewModel.repository.favoritesRepository.isEpisodeWatched(series.seriesId, episode.id)
                        Surface(
                            onClick = { onEpisodeClick(episode) },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            color = Color.White.copy(alpha = 0.05f)
                        ) {
                            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                Icon(
                                    imageVector = if (watched) Icons.Filled.CheckCircle else Icons.Filled.PlayArrow,
                                    contentDescription = if (watched) "Assistido" else null,
                                    modifier = Modifier.size(24.dp),
                                    tint = if (watched) Color(0xFF4CAF50) else Color.White
                                )
                                Spacer(modifier = Modifier.width(12.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(episode.title ?: "Episódio", color = Color.White, maxLines = 1)
                                    episode.info?.duration?.let { Text(it, color = Color.Gray, style = MaterialTheme.typography.labelSmall) }
                                }
                            }
                        }
                    }
                }
            }

            is SeriesDetailState.Error -> ErrorView(current.message) { viewModel.loadSeriesDetail(series.seriesId) }

            else -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            }
        }
    }
}
