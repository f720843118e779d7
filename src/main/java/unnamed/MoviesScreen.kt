package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lorriza.player.model.XtreamStream
import java.util.Locale

/** Filmes: categorias (com todos, favoritos, lançamentos e histórico), busca e a grade. */
@Composable
fun MoviesScreen(
    viewModel: MoviesViewModel,
    onMovieClick: (XtreamStream) -> Unit,
    onBack: () -> Unit
) {
    val repository = viewModel.repository
    val state by viewModel.state.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val movies by viewModel.filteredMovies.collectAsState()

    LaunchedEffect(Unit) {
        viewModel.loadMovies()
    }

    // A categoria ou o filme adulto que espera o PIN
    var pendingCategoryId by remember { mutableStateOf<String?>(null) }
    var pendingMovie by remember { mutableStateOf<XtreamStream?>(null) }

    if (pendingCategoryId != null || pendingMovie != null) {
        PinDialog(
            onPinEntered = { pin ->
                if (pin == repository.parentalControl.pin) {
                    repository.parentalControl.unlocked = true
                    pendingCategoryId?.let { viewModel.selectCategory(it) }
                    pendingMovie?.let { onMovieClick(it) }
                    pendingCategoryId = null
                    pendingMovie = null
                }
            },
            onDismiss = {
                pendingCategoryId = null
                pendingMovie = null
            }
        )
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
                text = "FILMES",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.width(16.dp))
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
            }
            IconButton(onClick = { viewModel.refreshMovies() }) {
                Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
            }
            Spacer(modifier = Modifier.width(8.dp))
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { viewModel.setSearchQuery(it) },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
                placeholder = {
                    Text(LocalizedStrings.get("searching", repository), color = Color.Gray, fontSize = 13.sp)
                },
                leadingIcon = {
                    Icon(Icons.Filled.Search, contentDescription = null, tint = Color.Gray)
                },
                singleLine = true,
                shape = RoundedCornerShape(24.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    unfocusedBorderColor = Color.Gray.copy(alpha = 0.3f)
                )
            )
        }

        when (val current = state) {
            is MoviesState.Loading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            }

            is MoviesState.Error -> ErrorView(current.message) { viewModel.refreshMovies() }

            is MoviesState.Content -> {
                Row(modifier = Modifier.fillMaxSize()) {
                    LazyColumn(
                        modifier = Modifier
                            .width(220.dp)
                            .fillMaxHeight()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items(current.categories) { category ->
                            CategoryItem(
                                category = category,
                                isSelected = category.id == current.selectedCategoryId,
                                onClick = {
                                    if (repository.isAdultCategory(category.id, "movie") && !repository.parentalControl.unlocked) {
                                        pendingCategoryId = category.id
                                    } else {
                                        viewModel.selectCategory(category.id)
                                    }
                                }
                            )
                        }
                    }

                    if (movies.isEmpty()) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Text(LocalizedStrings.get("no_content_found", repository), color = Color.Gray)
                        }
                    } else {
                        LazyVerticalGrid(
                            columns = GridCells.Adaptive(120.dp),
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            items(movies, key = { it.streamId ?: it.hashCode() }) { movie ->
                                MovieGridItem(movie) {
                                    if (repository.isAdultCategory(movie.categoryId, "movie") && !repository.parentalControl.unlocked) {
                                        pendingMovie = movie
                                    } else {
                                        onMovieClick(movie)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Pôster e nome de um filme; na TV o foco ganha borda. */
@Composable
fun MovieGridItem(movie: XtreamStream, modifier: Modifier = Modifier, onClick: () -> Unit) {
    var isFocused by remember { mutableStateOf(false) }
    Surface(
        onClick = onClick,
        modifier = modifier.onFocusChanged { isFocused = it.isFocused },
        shape = RoundedCornerShape(12.dp),
        color = Color.Transparent,
        border = if (isFocused) BorderStroke(3.dp, Color.White) else null
    ) {
        Column(modifier = Modifier.padding(4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            AsyncImage(
                model = movie.icon,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.66f)
                    .background(Color(0xFF1E1E1E), RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = movie.name ?: "Filme",
                color = if (isFocused) Color.White else Color.Gray,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Detalhe do filme: busca as informações (sinopse, elenco, direção...) no servidor, mostra-as,
 * marca o favorito, toca e lista outros filmes da mesma categoria.
 */
@Composable
fun MovieDetailContent(
    stream: XtreamStream,
    viewModel: MoviesViewModel,
    onPlayClick: (XtreamStream) -> Unit,
    onMovieClick: (XtreamStream) -> Unit,
    onBack: () -> Unit
) {
    var movie by remember(stream) { mutableStateOf(stream) }
    var isFavorite by remember(stream) { mutableStateOf(viewModel.isFavorite(stream)) }
    val related = remember(stream) {
        viewModel.repository.getCachedMovies(stream.categoryId)
            .filter { it.categoryId == stream.categoryId && it.streamId != stream.streamId }
            .take(10)
    }

    LaunchedEffect(stream) {
        viewModel.fetchMovieInfo(stream) { movie = it }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
    ) {
        AsyncImage(
            model = ImageUrlHelper.backdropUrl(movie.backdropPath, movie.icon),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.3f),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.6f))
                .verticalScroll(rememberScrollState())
                .padding(24.dp)
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Voltar", tint = Color.White)
            }
            Row {
                AsyncImage(
                    model = movie.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .width(140.dp)
                        .aspectRatio(0.66f)
                        .background(Color(0xFF1E1E1E), RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(20.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = (movie.name ?: "Filme").uppercase(Locale.ROOT),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = listOfNotNull(movie.releaseDate, movie.genre, movie.rating?.let { "★ $it" })
                            .filter { it.isNotBlank() }
                            .joinToString("  •  "),
                        color = Color.Gray
                    )
                    movie.director?.takeIf { it.isNotBlank() }?.let {
                        Text("Direção: $it", color = Color.Gray)
                    }
                    movie.cast?.takeIf { it.isNotBlank() }?.let {
                        Text("Elenco: $it", color = Color.Gray)
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(onClick = { onPlayClick(movie) }) {
                            Icon(Icons.Filled.PlayArrow, contentDescription = null)
                            Spacer(modifier = Modifier.width(4.dp))
                            Text("ASSISTIR")
                        }
                        OutlinedButton(onClick = {
                            viewModel.toggleFavorite(movie)
                            isFavorite = viewModel.isFavorite(movie)
                        }) {
                            Icon(
                                imageVector = if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                                contentDescription = null,
                                tint = if (isFavorite) Color.Red else Color.White
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(if (isFavorite) "FAVORITO" else "FAVORITAR", color = Color.White)
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            Text("SINOPSE", color = Color.White, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = movie.plot?.takeIf { it.isNotBlank() } ?: "Sinopse não disponível.",
                color = Color.White.copy(alpha = 0.8f)
            )
            if (related.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                Text("MAIS FILMES DA CATEGORIA", color = Color.White, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(12.dp))
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    items(related, key = { it.streamId ?: it.hashCode() }) { other ->
                        MovieGridItem(other, Modifier.width(120.dp)) { onMovieClick(other) }
                    }
                }
            }
        }
    }
}
