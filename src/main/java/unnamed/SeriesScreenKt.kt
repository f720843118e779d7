/*
 * Renders a series catalogue screen in Jetpack Compose: a header with a title, back, refresh and a
 * search field, then a category list beside a poster grid. SeriesScreen collects three flows from
 * SeriesViewModel (the load state, the search query and the filtered list) and starts loading once
 * on entry. A tap goes straight to selectCategory or onSeriesClick, unless the view model flags
 * the item as adult while the shared parental control is locked. In that case the tap waits in a
 * PIN dialog, which replays it once the right PIN is typed. SeriesGridItem draws one poster card
 * with a title and an optional in-progress badge, and highlights itself when focused on
 * large-screen devices. Both functions repeat the same device checks to choose their large-screen
 * variant.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.lorriza.player.model.XtreamSeries

/**
 * Every adult gate here reads repository.parentalControl, so after one successful unlock, later
 * protected taps pass without the dialog. The category list and the grid each pick a large or
 * compact variant from isLargeScreen.
 */
@Composable
fun SeriesScreen(
    viewModel: SeriesViewModel,
    onBack: () -> Unit,
    onSeriesClick: (XtreamSeries) -> Unit
) {
    // The repository is used only for parentalControl and for LocalizedStrings lookups below, and
    // the screen reads and writes the PIN state on it directly.
    val repository = viewModel.repository
    // state decides whether loading, error or content is shown, while seriesList (from
    // filteredSeries) supplies the grid, so the search query reaches the grid only through the
    // view model.
    val state by viewModel.seriesState.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val seriesList by viewModel.filteredSeries.collectAsState()
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    // TV devices, devices without a touchscreen and wide screens get the large layout
    val isLargeScreen = remember {
        // remember has no keys, so these checks run once when the screen first enters composition.
        // For example, a 900 dp wide screen or TV mode gives true, while a 400 dp touch phone
        // without leanback gives false.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ||
            configuration.screenWidthDp >= 840
    }

    // Keyed on Unit, so loadSeries runs once when the screen enters composition and not on every
    // recomposition; later reloads go through refresh.
    LaunchedEffect(Unit) {
        viewModel.loadSeries()
    }

    // These three values survive recomposition and hold the action that a locked tap wanted. The
    // category path sets only pendingCategoryId and the series path sets only pendingSeries.
    var showPinDialog by remember { mutableStateOf(false) }
    var pendingCategoryId by remember { mutableStateOf<String?>(null) }
    var pendingSeries by remember { mutableStateOf<XtreamSeries?>(null) }

    if (showPinDialog) {
        // A PIN that does not match parentalControl.pin is ignored: the dialog stays open and the
        // pending action stays held, so the user can try again. Dismissing clears both pending
        // values, so a later unlock does not replay a stale tap.
        PinDialog(
            onPinEntered = { pin ->
                if (pin == repository.parentalControl.pin) {
                    // The unlock is stored on the shared parental control object, not in this
                    // screen's state, so every gate below reads it on later taps.
                    repository.parentalControl.unlocked = true
                    showPinDialog = false
                    // Resume whatever was waiting for the PIN
                    val categoryId = pendingCategoryId
                    // Each pending value is copied into a local val because a delegated var cannot
                    // be smart-cast. It is cleared after use so the action runs only once: a
                    // category resumes through selectCategory, a series through onSeriesClick.
                    if (categoryId != null) {
                        viewModel.selectCategory(categoryId)
                        pendingCategoryId = null
                    }
                    val series = pendingSeries
                    if (series != null) {
                        onSeriesClick(series)
                        pendingSeries = null
                    }
                }
            },
            onDismiss = {
                showPinDialog = false
                pendingCategoryId = null
                pendingSeries = null
            }
        )
    }

    // A full-screen dark backdrop; the column inside stacks the header row over a box that takes
    // the remaining height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title comes from the "series" string key and is uppercased and kept to one
                // line.
                Text(
                    text = LocalizedStrings.get("series", repository).uppercase(),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.width(16.dp))
                IconButton(onClick = onBack) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Refresh goes through the view model, and the same call serves as the retry
                // action in the error view below.
                IconButton(onClick = { viewModel.refresh() }) {
                    Icon(Icons.Filled.Refresh, contentDescription = null, tint = Color.White)
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The field is controlled: it shows searchQuery from the view model and sends each
                // edit to setSearchQuery, so the shown text changes only once that flow emits the
                // new value. Its width is fixed at 350 dp whatever the screen size.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { viewModel.setSearchQuery(it) },
                    modifier = Modifier.width(350.dp),
                    textStyle = MaterialTheme.typography.bodyMedium.copy(fontSize = 14.sp),
                    placeholder = {
                        Text(
                            text = LocalizedStrings.get("searching", repository),
                            color = Color.Gray,
                            fontSize = 13.sp
                        )
                    },
                    leadingIcon = {
                        Icon(Icons.Filled.Search, contentDescription = null, tint = Color.Gray)
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(24.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedContainerColor = Color.White.copy(alpha = 0.05f),
                        unfocusedContainerColor = Color.Transparent,
                        focusedBorderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                        unfocusedBorderColor = Color.Gray.copy(alpha = 0.3f)
                    )
                )
            }

            // weight(1f) gives this box all the height the header row leaves over.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                // Binding state to current lets the Error and Success branches smart-cast and read
                // message, categories and selectedCategoryId.
                when (val current = state) {
                    is SeriesState.Loading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                        }
                    }

                    is SeriesState.Error -> {
                        // ErrorView gets the message and a retry lambda that calls refresh.
                        ErrorView(current.message) { viewModel.refresh() }
                    }

                    is SeriesState.Success -> {
                        // On success, the category column sits at a fixed width on the left and
                        // the grid fills the rest of the row.
                        Row(modifier = Modifier.fillMaxSize()) {
                            if (isLargeScreen) {
                                // The large layout uses a 260 dp column with 16 dp content padding
                                // on every side and no gap between entries.
                                LazyColumn(
                                    modifier = Modifier
                                        .width(260.dp)
                                        .fillMaxHeight(),
                                    contentPadding = PaddingValues(16.dp)
                                ) {
                                    // A row is marked selected when its id equals
                                    // selectedCategoryId from the Success state.
                                    items(current.categories) { category ->
                                        CategoryItem(
                                            category = category,
                                            isSelected = category.id == current.selectedCategoryId,
                                            onClick = {
                                                // Protected categories wait for the PIN
                                                if (viewModel.isAdult(category) && !repository.parentalControl.unlocked) {
                                                    pendingCategoryId = category.id
                                                    showPinDialog = true
                                                } else {
                                                    viewModel.selectCategory(category.id)
                                                }
                                            }
                                        )
                                    }
                                }
                            } else {
                                // The compact layout uses a 220 dp column with horizontal padding
                                // and 8 dp between entries. Its click handling matches the large
                                // branch.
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
                                                if (viewModel.isAdult(category) && !repository.parentalControl.unlocked) {
                                                    pendingCategoryId = category.id
                                                    showPinDialog = true
                                                } else {
                                                    viewModel.selectCategory(category.id)
                                                }
                                            }
                                        )
                                    }
                                }
                            }

                            // Emptiness is judged on the filtered list, so a search with no
                            // matches shows the same no_content_found message as an empty
                            // category, while the category column stays visible.
                            if (seriesList.isEmpty()) {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                    Text(
                                        text = LocalizedStrings.get("no_content_found", repository),
                                        color = Color.Gray
                                    )
                                }
                            } else {
                                if (isLargeScreen) {
                                    // Large screens always get exactly five columns, whatever the
                                    // available width.
                                    LazyVerticalGrid(
                                        columns = GridCells.Fixed(5),
                                        modifier = Modifier.fillMaxSize(),
                                        contentPadding = PaddingValues(16.dp),
                                        verticalArrangement = Arrangement.spacedBy(16.dp),
                                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                                    ) {
                                        // Keys fall back to the position when seriesId is null.
                                        // For example, an item without an id in third place gets
                                        // key 2, and that key follows the position rather than the
                                        // series when filtering changes the list.
                                        itemsIndexed(
                                            seriesList,
                                            key = { index, series -> series.seriesId ?: index }
                                        ) { _, series ->
                                            SeriesGridItem(
                                                series = series,
                                                isOngoing = viewModel.isSeriesWatching(series),
                                                onClick = {
                                                    // Protected series wait for the PIN
                                                    if (viewModel.isAdult(series) && !repository.parentalControl.unlocked) {
                                                        pendingSeries = series
                                                        showPinDialog = true
                                                    } else {
                                                        onSeriesClick(series)
                                                    }
                                                }
                                            )
                                        }
                                    }
                                } else {
                                    // Adaptive cells are at least 120 dp wide. On a 600 dp screen
                                    // the grid gets 380 dp beside the 220 dp column, minus 32 dp
                                    // of padding leaves 348 dp, and (348 + 16) / (120 + 16) rounds
                                    // down to 2 columns.
                                    LazyVerticalGrid(
                                        columns = GridCells.Adaptive(120.dp),
                                        modifier = Modifier.fillMaxSize(),
                                        contentPadding = PaddingValues(16.dp),
                                        verticalArrangement = Arrangement.spacedBy(16.dp),
                                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                                    ) {
                                        // This uses the same keying and the same PIN gate as the
                                        // five-column grid.
                                        itemsIndexed(
                                            seriesList,
                                            key = { index, series -> series.seriesId ?: index }
                                        ) { _, series ->
                                            SeriesGridItem(
                                                series = series,
                                                isOngoing = viewModel.isSeriesWatching(series),
                                                onClick = {
                                                    if (viewModel.isAdult(series) && !repository.parentalControl.unlocked) {
                                                        pendingSeries = series
                                                        showPinDialog = true
                                                    } else {
                                                        onSeriesClick(series)
                                                    }
                                                }
                                            )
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
}

/**
 * Draws one poster tile: a clickable transparent Surface wrapping a card that holds the cover and
 * the optional badge, with a one-line title below. All focus styling depends on showFocus.
 */
@Composable
fun SeriesGridItem(
    series: XtreamSeries,
    isOngoing: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // TV devices, devices without a touchscreen and wide screens show a focus highlight
    val isLargeScreen = remember {
        // These checks mirror SeriesScreen but read the width from context.resources.configuration
        // instead of LocalConfiguration. They are remembered separately for each tile.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) ||
            context.resources.configuration.screenWidthDp >= 840
    }
    // onFocusChanged below updates this value. It can still change on touch phones, but showFocus
    // stays false there, so the tile looks the same.
    var isFocused by remember { mutableStateOf(false) }
    val showFocus = isFocused && isLargeScreen

    // Passing onClick makes the Surface clickable and focusable. onFocusChanged comes before it in
    // the modifier chain, so it sees the tile's focus. When focused on a large screen, the tile
    // gains 12 dp tonal elevation and a 3 dp white border.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .padding(4.dp)
            .onFocusChanged { isFocused = it.isFocused },
        shape = RoundedCornerShape(12.dp),
        color = Color.Transparent,
        tonalElevation = if (showFocus) 12.dp else 0.dp,
        border = if (showFocus) BorderStroke(3.dp, Color.White) else null
    ) {
        Column(
            modifier = Modifier.padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // aspectRatio(0.66f) sets the height from the width, so a 120 dp wide card is about
            // 182 dp tall. The card's elevation rises from 2 dp to 12 dp under focus.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.66f),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF1E1E1E)),
                elevation = CardDefaults.cardElevation(defaultElevation = if (showFocus) 12.dp else 2.dp)
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Coil loads the cover asynchronously and crops it to fill the card. The
                    // series name, or a fixed fallback when it is null, serves as the content
                    // description.
                    AsyncImage(
                        model = series.cover,
                        contentDescription = series.name ?: "Série",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The badge is drawn over the image in the bottom-end corner only when the
                    // caller reports the series as being watched.
                    if (isOngoing) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(4.dp),
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            Icon(
                                imageVector = Icons.Filled.PlayArrow,
                                contentDescription = "Em andamento",
                                modifier = Modifier
                                    .size(20.dp)
                                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(4.dp))
                                    .padding(2.dp),
                                tint = Color(0xFF4CAF50)
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The marquee starts at once instead of waiting for focus, so titles too long for the
            // single line scroll even on touch screens. Colour and weight switch with showFocus.
            Text(
                text = series.name ?: "Série",
                modifier = Modifier.basicMarquee(animationMode = MarqueeAnimationMode.Immediately),
                color = if (showFocus) Color.White else Color.Gray,
                fontWeight = if (showFocus) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
