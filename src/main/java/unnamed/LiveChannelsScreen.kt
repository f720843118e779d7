/*
 * Renders the live-TV browser: a header with provider branding, back, refresh and search, then a
 * body chosen by the view model's Loading, Loaded or Error state. In the Loaded state, two flags
 * pick the layout. A TV flag comes from the UI mode and system features, and a width flag is set
 * at 500 dp or more; together they choose a portrait preview with tabs, a landscape three-column
 * layout, or a list driven by the remote. Every tap on a category or channel first passes a
 * parental PIN gate, and the stored pending category or stream is replayed once the PIN matches.
 * Rows come from ChannelListItem, guide entries from EpgItem, and previews from VideoPlayerView,
 * which holds one player per URL and ties pause, resume and release to the lifecycle.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.Log
import android.widget.FrameLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.lorriza.player.model.EpgListing
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamStream
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * One tag shared by the load and dispose messages of LiveChannelsScreen, so both can be filtered
 * together in logcat.
 */
private const val DEBUG_TAG = "ANDROMEDA_DEBUG"

/**
 * Draws one channel row: a logo tile, the channel name with an optional heart, and, when a
 * programme title is given, that title and an optional progress bar. Visual focus state
 * (isHighlighted) counts only on TV devices, so touch devices ignore isFocused for the background
 * and border. On TV, gaining focus reports back through onFocus, and a true isFocused pulls focus
 * onto the row. Height grows from 70 dp to 85 dp whenever epgTitle is non-null, so the extra EPG
 * lines fit inside the fixed-height Surface.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelListItem(
    stream: XtreamStream,
    isSelected: Boolean,
    isFocused: Boolean = false,
    isFavorite: Boolean = false,
    epgTitle: String? = null,
    progress: Float? = null,
    modifier: Modifier = Modifier,
    onFocus: () -> Unit,
    onClick: () -> Unit
) {
    // Used only by the remembered TV check below.
    val context = LocalContext.current
    
    // Verificação de TV
    val isTv = remember {
        // Any one of three tests marks the device as a TV: the UI mode reports television, the
        // leanback feature is present, or there is no touchscreen. remember has no keys, so the
        // answer is computed once when the row enters composition and is kept while the row stays
        // composed.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
        !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
    }
    // isFocused alone only changes the heart tint and the EPG text and bar colours further down.
    // The background, border and elevation follow this combined value, so on a phone a row passed
    // isFocused = true looks unfocused.
    val isHighlighted = isFocused && isTv

    // Attached to the row's Surface through the modifier chain, so a focus request lands on the
    // clickable row itself.
    val focusRequester = remember { FocusRequester() }

    // Se o item estiver focado na TV, ele busca o foco ao ser composto
    LaunchedEffect(isFocused) {
        // The effect restarts each time isFocused changes. Only a true value on a TV asks for
        // focus, and a false value does nothing, so the row never gives focus away by itself.
        if (isFocused && isTv) {
            // The short pause lets the row be laid out and the requester be attached before the
            // request. If isFocused flips during the pause, the effect is cancelled and no request
            // is made.
            delay(50)
            try { 
                focusRequester.requestFocus()
            } catch (e: Exception) {
                // O requester pode ainda não estar anexado
            }
        }
    }

    // A non-null but empty title still selects 85 dp, even though the EPG block below is skipped
    // for empty titles.
    val desiredHeight = if (epgTitle != null) 85.dp else 70.dp

    // Precedence is highlighted, then selected, then default. For example, a TV row that is both
    // selected and focused gets the 0.9-alpha primary colour, not the 0.3-alpha one.
    val containerColor = if (isHighlighted) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)
    } else if (isSelected) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
    } else {
        Color.White.copy(alpha = 0.05f)
    }
    // The order of checks makes a row that is both selected and highlighted draw the white border.
    // Selection alone gives a primary border, and a plain row has none.
    val border = if (isSelected && !isHighlighted) {
        BorderStroke(2.dp, MaterialTheme.colorScheme.primary)
    } else if (isHighlighted) {
        BorderStroke(2.dp, Color.White)
    } else null

    // onClick on the Surface handles both touch and the D-pad centre key. The focus listener
    // forwards focus gains only on TV, which is how the parent learns which channel the remote is
    // on.
    Surface(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(desiredHeight)
            .focusRequester(focusRequester)
            .onFocusChanged { 
                // Only a gain of focus is reported; losing focus calls nothing, so the parent
                // keeps the last focused id until another row takes focus.
                if (it.isFocused && isTv) onFocus()
            },
        shape = RoundedCornerShape(8.dp),
        color = containerColor,
        tonalElevation = if (isHighlighted) 8.dp else 0.dp,
        border = border
    ) {
        // The 8 dp padding sits inside the fixed height, so the contents get 54 dp on a 70 dp row
        // and 69 dp on an 85 dp row.
        Row(
            modifier = Modifier.fillMaxSize().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 50 dp tile with a dark translucent fill holds the logo, so rows line up
            // whether or not an icon loads.
            Surface(
                modifier = Modifier.size(50.dp),
                shape = RoundedCornerShape(8.dp),
                color = Color.Black.copy(alpha = 0.3f)
            ) {
                // Fit scaling with a 4 dp inset keeps the whole logo visible whatever its aspect
                // ratio; with no icon, only the tile fill shows.
                AsyncImage(
                    model = stream.icon,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().padding(4.dp),
                    contentScale = ContentScale.Fit
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // The weight gives the text column all width left after the tile and spacer, which
            // bounds the marquee text so it can scroll.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null name shows the fallback label. Immediately mode starts scrolling
                    // overflowing text without waiting for focus, and maxLines = 1 keeps long
                    // names on one scrolling line.
                    Text(
                        text = stream.name ?: "Canal",
                        modifier = Modifier.weight(1f).basicMarquee(animationMode = MarqueeAnimationMode.Immediately),
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The tint reads the raw isFocused, so it turns white even on devices where
                    // the row itself is not highlighted.
                    if (isFavorite) {
                        Icon(
                            Icons.Default.Favorite,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = if (isFocused) Color.White else Color.Red
                        )
                    }
                }
                
                // Checks isNullOrEmpty, unlike the height rule above. The progress bar sits inside
                // this block, so a progress value without a title is never drawn.
                if (!epgTitle.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = epgTitle,
                        modifier = Modifier.basicMarquee(animationMode = MarqueeAnimationMode.Immediately),
                        color = if (isFocused) Color.White.copy(alpha = 0.9f) else MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )

                    // Track and fill are two stacked Boxes: a 4 dp full-width track with a faint
                    // background, and a fill whose width is a fraction of it.
                    if (progress != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(4.dp)
                                .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(2.dp))
                        ) {
                            // The fraction is clamped into 0..1, so out-of-range inputs are still
                            // drawn within the track. For example, 1.3 gives a full bar and -0.2
                            // an empty one; callers pass unclamped elapsed/duration values.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                                    .fillMaxHeight()
                                    .background(
                                        if (isFocused) Color.White else MaterialTheme.colorScheme.primary,
                                        RoundedCornerShape(2.dp)
                                    )
                            )
                        }
                    }
                }
            }
        }
    }
}

// --- COMPONENTES AUXILIARES ---

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EpgItem(item: EpgListing, isFirst: Boolean = false) {
    // Epoch seconds, matching the unit of the parsed timestamps below.
    val nowSec = System.currentTimeMillis() / 1000
    // Timestamps arrive as strings. Missing or non-numeric values become 0, so an entry with no
    // numeric stop time can never count as live, because now is never at or below 0.
    val startSec = item.startTimestamp?.toLongOrNull() ?: 0L
    val stopSec = item.stopTimestamp?.toLongOrNull() ?: 0L
    // Both ends are inclusive, so a programme is live from the exact second it starts through the
    // second it stops.
    val isLiveProgram = startSec <= nowSec && nowSec <= stopSec
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the live entry gets the red 8 dp dot and, below, bold white text and a
            // primary-coloured time line; all other entries are grey.
            if (isLiveProgram) {
                Box(modifier = Modifier.size(8.dp).background(Color.Red, RoundedCornerShape(4.dp)))
                Spacer(modifier = Modifier.width(8.dp))
            }
            // A null title falls back to a fixed placeholder, and the marquee scrolls any title
            // too long for one line.
            Text(
                text = item.title ?: "Sem título",
                modifier = Modifier.basicMarquee(animationMode = MarqueeAnimationMode.Immediately),
                color = if (isLiveProgram) Color.White else Color.Gray,
                fontWeight = if (isLiveProgram) FontWeight.Bold else FontWeight.Normal,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // Each end prefers the timestamp string and falls back to the start or end field when the
        // timestamp is null. Both go through EpgTimeFormatter, and the result is joined as "start
        // - end".
        Text(
            text = EpgTimeFormatter.format(item.startTimestamp ?: item.start) + " - " +
                EpgTimeFormatter.format(item.stopTimestamp ?: item.end),
            color = if (isLiveProgram) MaterialTheme.colorScheme.primary else Color.Gray.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelSmall
        )
        // The stop > start guard avoids dividing by zero or a negative duration. For example,
        // start 1000, stop 4600 and now 2800 give (2800-1000)/3600 = 0.5, half the bar.
        if (isLiveProgram && stopSec > startSec) {
            val progress = (nowSec - startSec).toFloat() / (stopSec - startSec)
            // The progress value is passed as a lambda, which the Material 3 indicator reads when
            // it draws.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp).height(4.dp),
                color = MaterialTheme.colorScheme.primary,
                trackColor = Color.White.copy(alpha = 0.1f)
            )
        }
    }
}

// --- VIEW PRINCIPAL ---

/**
 * LiveChannelsScreen Responsiva:
 * - Retrato: prévia do canal no topo, abas de categorias e lista de canais.
 * - Landscape (Deitado): categorias à esquerda, lista de canais e painel lateral com prévia e EPG.
 * - TV: categorias à esquerda e foco dos canais pelo controle remoto.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LiveChannelsScreen(
    viewModel: LiveChannelsViewModel,
    onBack: () -> Unit,
    onStreamSelected: (XtreamStream) -> Unit
) {
    // The repository is reached through the view model and used for the PIN state, adult-category
    // checks, stream URLs, provider branding and localized strings.
    val repo = viewModel.repository
    // uiState picks the branch of the when below. searchQuery feeds the text field, whose edits go
    // back through setSearchQuery.
    val uiState by viewModel.state.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    // Reading the configuration makes rotation and resizing recompose, so the width test for
    // landscape (500 dp and up) is re-evaluated.
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    
    // Must stay the same test as in ChannelListItem. Here it decides the sidebar, the guide
    // overlay and whether highlightedStreamId is set at all; the row repeats it before showing
    // focus.
    val isTv = remember {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
        !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
    }
    
    // Detectar se é Landscape ou se a largura é muito grande (Tablet/TV)
    val isLandscape = configuration.screenWidthDp >= 500

    // Keyed on Unit, so loading starts once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // The log line records which mode the screen decided on, which helps when the TV check
        // gives an unexpected answer.
        Log.d(DEBUG_TAG, "LiveChannelsScreen: Iniciando carregamento de canais modeTV=$isTv")
        viewModel.loadChannels()
    }

    // Set just before leaving for the player and read only by the dispose log, so the log can tell
    // navigation to the player apart from other exits.
    var navigatingToPlayer by remember { mutableStateOf(false) }
    // The dialog flag and the two pending values work as one unit. A gated tap stores what it
    // wanted and opens the dialog, and both the success and dismiss paths clear it.
    var showPinDialog by remember { mutableStateOf(false) }
    var pendingCategoryId by remember { mutableStateOf<String?>(null) }
    var pendingStream by remember { mutableStateOf<XtreamStream?>(null) }

    // Controle parental: libera a categoria ou o canal pendente após o PIN correto
    if (showPinDialog) {
        // On a matching PIN, the unlocked flag is set on the repository's parental-control object,
        // so later adult taps skip the dialog for as long as that object keeps the flag. A wrong
        // PIN changes nothing and the dialog stays open.
        PinDialog(
            onPinEntered = { pin ->
                if (pin == repo.parentalControl.pin) {
                    repo.parentalControl.unlocked = true
                    showPinDialog = false
                    // The delegated state is copied into locals so the null checks can smart-cast.
                    // Each pending value is cleared after use so it cannot be replayed twice.
                    val categoryId = pendingCategoryId
                    if (categoryId != null) {
                        viewModel.selectCategory(categoryId)
                        pendingCategoryId = null
                    }
                    val stream = pendingStream
                    if (stream != null) {
                        // A stream let through after the PIN goes to addToContinueWatching, the
                        // same call a first tap on an unselected row makes. onSelect is not called
                        // here, so the player does not open at this point.
                        viewModel.addToContinueWatching(stream)
                        pendingStream = null
                    }
                }
            },
            onDismiss = {
                showPinDialog = false
                pendingCategoryId = null
                pendingStream = null
            }
        )
    }

    // Every path to the player goes through this lambda, which raises the flag first so the
    // dispose log taken on the way out shows true.
    val onSelect: (XtreamStream) -> Unit = { stream ->
        navigatingToPlayer = true
        onStreamSelected(stream)
    }

    // The onDispose lambda reads the state when it runs, so it logs the value at the moment the
    // screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            Log.d(DEBUG_TAG, "LiveChannelsScreen: dispose navigatingToPlayer=$navigatingToPlayer")
        }
    }

    // The dark container colour fills the screen behind every state. innerPadding is applied once
    // to the column so the header and body stay clear of system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color(0xFF121212)
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Cabeçalho: logo, nome do provedor, voltar, atualizar e pesquisa
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Collected inside the header only, so provider name or logo updates recompose
                // just this row.
                val logoUrl by repo.providerLogoUrl.collectAsState()
                val providerName by repo.providerName.collectAsState()

                // With no logo URL, both the image and its spacer are skipped, so the back button
                // moves to the start of the row.
                if (logoUrl.isNotEmpty()) {
                    AsyncImage(
                        model = logoUrl,
                        contentDescription = "Provider Logo",
                        modifier = Modifier.size(32.dp),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                }

                // Portrait phones skip the provider name and show only the logo, the buttons and
                // the search field.
                if (isLandscape || isTv) {
                    Text(
                        text = if (providerName != "Provedor" && providerName.isNotEmpty()) {
                            // Locale.ROOT keeps the uppercasing the same on every device locale.
                            // The placeholder name "Provedor" and the empty name both fall back to
                            // the fixed label.
                            providerName.uppercase(Locale.ROOT)
                        } else "ANDROMEDA",
                        color = Color.White.copy(alpha = 0.7f),
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                }

                // Back is delegated to the caller; this screen keeps no back stack of its own.
                IconButton(onClick = onBack, modifier = Modifier.size(36.dp)) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Home", tint = Color.White)
                }
                Spacer(modifier = Modifier.width(4.dp))

                // The same refresh the Error state's retry button uses.
                IconButton(onClick = { viewModel.refresh() }, modifier = Modifier.size(36.dp)) {
                    Icon(Icons.Default.Refresh, "Refresh", tint = Color.White)
                }
                Spacer(modifier = Modifier.width(8.dp))

                // Each keystroke goes to the view model; the list below reads filteredChannels,
                // which reflects the query.
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { viewModel.setSearchQuery(it) },
                    modifier = Modifier.weight(1f).height(48.dp),
                    textStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 13.sp),
                    placeholder = {
                        Text(LocalizedStrings.get("searching", repo), color = Color.Gray, fontSize = 12.sp)
                    },
                    leadingIcon = {
                        Icon(Icons.Default.Search, null, tint = Color.Gray)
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

            // Binding to a local val lets each branch smart-cast the state and use its fields.
            when (val state = uiState) {
                is ChannelsUiState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Centred spinner while channels load.
                        CircularProgressIndicator()
                    }
                }
                is ChannelsUiState.Loaded -> {
                    // Collected only in the Loaded branch. epgMap is looked up by stream id to get
                    // each row's current programme.
                    val filteredStreams by viewModel.filteredChannels.collectAsState()
                    val currentPrograms by viewModel.epgMap.collectAsState()

                    // Seeded from the selected stream, or else the focused one. remember has no
                    // keys, so later state changes do not reset it; only TV rows' onFocus calls
                    // update it afterwards.
                    var focusedStreamId by remember {
                        mutableStateOf(state.selectedStream?.streamId ?: state.focusedStream?.streamId)
                    }
                    // Null off TV, so no row receives isFocused and touch devices never pull focus
                    // onto a row.
                    val highlightedStreamId = if (isTv) focusedStreamId else null
                    // Opens the guide overlay; set by the list buttons and cleared by back, a
                    // scrim click or sheet dismissal.
                    var showEpg by remember { mutableStateOf(false) }

                    // With no selection, the first filtered channel is previewed, so narrowing the
                    // search can change the preview and its player. An empty result gives null and
                    // hides the preview.
                    val previewStream = state.selectedStream ?: filteredStreams.firstOrNull()
                    // The side panel's title fallback and favourite button follow focusedStream
                    // when the state has one, which can differ from the channel being previewed.
                    val infoStream = state.focusedStream ?: previewStream
                    // The preview's channel is the one whose EPG fills the now-playing line and the guide.
                    LaunchedEffect(previewStream?.streamId) { previewStream?.let { viewModel.focusChannel(it) } }

                    // The Box lets the guide overlay, added after the column, draw over the whole
                    // body.
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            // Retrato: prévia compacta do canal no topo
                            if (!isLandscape && previewStream != null) {
                                // Portrait only: a card with a 16:9 preview, the current programme
                                // line and favourite and guide buttons.
                                Surface(
                                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                    color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.2f),
                                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.1f))
                                ) {
                                    Column(modifier = Modifier.padding(12.dp).fillMaxWidth()) {
                                        // Tapping the preview area calls onSelect, which opens the
                                        // full player for the previewed channel.
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .aspectRatio(16f / 9f)
                                                .background(Color.Black, RoundedCornerShape(8.dp))
                                                .clickable { onSelect(previewStream) }
                                        ) {
                                            // The URL is built from the base URL, the stream id as
                                            // text, the "live" type and the extension. A different
                                            // channel gives a new URL, which makes VideoPlayerView
                                            // release the old player and create a new one.
                                            VideoPlayerView(
                                                url = repo.buildStreamUrl(
                                                    repo.baseUrl,
                                                    previewStream.streamId.toString(),
                                                    "live",
                                                    previewStream.extension
                                                ),
                                                modifier = Modifier.fillMaxSize(),
                                                onClick = { onSelect(previewStream) }
                                            )
                                            Box(modifier = Modifier.matchParentSize().background(Color.Transparent))
                                        }

                                        Spacer(modifier = Modifier.height(10.dp))

                                        Row(
                                            modifier = Modifier.fillMaxWidth(),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The weight leaves the buttons their natural width
                                            // while the text takes the rest.
                                            Column(modifier = Modifier.weight(1f)) {
                                                // Looks for the first listing whose inclusive range
                                                // contains now. These listings belong to the channel
                                                // passed to focusChannel, which is the preview
                                                // channel.
                                                val nowSec = System.currentTimeMillis() / 1000
                                                val currentProgram = state.epgListings.firstOrNull {
                                                    val start = it.startTimestamp?.toLongOrNull() ?: 0L
                                                    val stop = it.stopTimestamp?.toLongOrNull() ?: 0L
                                                    start <= nowSec && nowSec <= stop
                                                }
                                                // With a live programme the first line shows
                                                // "AGORA:" and its title, and the channel name moves
                                                // to a grey second line; without one, only the name
                                                // shows.
                                                Text(
                                                    text = if (currentProgram != null) {
                                                        "AGORA: " + currentProgram.title
                                                    } else previewStream.name ?: "",
                                                    color = Color.White,
                                                    maxLines = 1,
                                                    style = MaterialTheme.typography.titleSmall.copy(fontSize = 14.sp)
                                                )
                                                if (currentProgram != null) {
                                                    Text(
                                                        text = previewStream.name ?: "",
                                                        color = Color.Gray,
                                                        style = MaterialTheme.typography.labelSmall.copy(fontSize = 11.sp)
                                                    )
                                                }
                                            }

                                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                                // The heart icon and the button background both
                                                // follow this one value, read from the view model
                                                // for the previewed channel.
                                                val isFavorite = viewModel.isFavorite(previewStream)
                                                IconButton(
                                                    onClick = { viewModel.toggleFavorite(previewStream) },
                                                    modifier = Modifier
                                                        .size(36.dp)
                                                        .background(
                                                            if (isFavorite) Color.Red.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.1f),
                                                            RoundedCornerShape(18.dp)
                                                        )
                                                ) {
                                                    Icon(
                                                        imageVector = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                                                        contentDescription = null,
                                                        modifier = Modifier.size(18.dp),
                                                        tint = if (isFavorite) Color.Red else Color.White
                                                    )
                                                }
                                                // Opens the guide for the preview channel; the EPG
                                                // block below needs a non-null previewStream to
                                                // show.
                                                IconButton(
                                                    onClick = { showEpg = true },
                                                    modifier = Modifier
                                                        .size(36.dp)
                                                        .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(18.dp))
                                                ) {
                                                    Icon(Icons.AutoMirrored.Filled.List, contentDescription = null, tint = Color.White)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Retrato: categorias em abas roláveis
                            if (!isLandscape) {
                                // -1 when no category matches the selected id. The tab row gets 0
                                // in that case, so the first tab is marked; for example, a
                                // selected id missing from three categories still marks tab 0.
                                val selectedIndex = state.categories.indexOfFirst { it.id == state.selectedCategoryId }
                                ScrollableTabRow(
                                    selectedTabIndex = selectedIndex.coerceAtLeast(0),
                                    containerColor = Color.Transparent,
                                    edgePadding = 16.dp,
                                    indicator = { tabPositions ->
                                        val index = state.categories.indexOfFirst { it.id == state.selectedCategoryId }
                                        TabRowDefaults.SecondaryIndicator(
                                            modifier = with(TabRowDefaults) {
                                                // The same lookup and clamp as selectedTabIndex, so
                                                // the indicator moves to the same tab the row
                                                // reports as selected.
                                                Modifier.tabIndicatorOffset(tabPositions[index.coerceAtLeast(0)])
                                            },
                                            color = MaterialTheme.colorScheme.primary
                                        )
                                    },
                                    divider = {},
                                    tabs = {
                                        for (category in state.categories) {
                                            // Selection is matched by id, so the bold text and the
                                            // indicator agree.
                                            val isSelected = state.selectedCategoryId == category.id
                                            // Adult categories are gated only while the repository
                                            // is still locked. A gated tap stores the category as
                                            // pending and opens the PIN dialog; otherwise the
                                            // category is selected at once.
                                            Tab(
                                                selected = isSelected,
                                                onClick = {
                                                    if (repo.isAdultCategory(category.id, "live") && !repo.parentalControl.unlocked) {
                                                        pendingCategoryId = category.id
                                                        showPinDialog = true
                                                    } else {
                                                        viewModel.selectCategory(category.id)
                                                    }
                                                },
                                                text = {
                                                    Text(
                                                        category.name ?: "",
                                                        fontSize = 13.sp,
                                                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                                    )
                                                },
                                                selectedContentColor = MaterialTheme.colorScheme.primary,
                                                unselectedContentColor = Color.Gray
                                            )
                                        }
                                    }
                                )
                            }

                            // Weight 1f gives this row all height left under the header and, in
                            // portrait, the preview and tabs.
                            Row(modifier = Modifier.weight(1f)) {
                                // Landscape/TV: categorias na lateral esquerda
                                if (isLandscape || isTv) {
                                    // The category sidebar appears in landscape or on TV and is
                                    // 260 dp wide on TV, 180 dp otherwise.
                                    Box(
                                        modifier = Modifier
                                            .width(if (isTv) 260.dp else 180.dp)
                                            .fillMaxHeight()
                                            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.15f))
                                    ) {
                                        // Both branches build the same category list with the same
                                        // gate, so a change to one needs the same change in the
                                        // other.
                                        if (isTv) {
                                            LazyColumn(
                                                contentPadding = PaddingValues(8.dp),
                                                verticalArrangement = Arrangement.spacedBy(4.dp)
                                            ) {
                                                // The key joins id and position, so duplicate
                                                // category ids still give unique keys, which
                                                // LazyColumn requires; for example, id 12 at index 3
                                                // becomes "12_3".
                                                itemsIndexed(
                                                    state.categories,
                                                    key = { index, category -> "${category.id}_$index" }
                                                ) { _, category ->
                                                    val isSelected = state.selectedCategoryId == category.id
                                                    // Same gate as the portrait tabs: a locked adult
                                                    // category stores the id as pending and opens the
                                                    // PIN dialog.
                                                    Surface(
                                                        onClick = {
                                                            if (repo.isAdultCategory(category.id, "live") && !repo.parentalControl.unlocked) {
                                                                pendingCategoryId = category.id
                                                                showPinDialog = true
                                                            } else {
                                                                viewModel.selectCategory(category.id)
                                                            }
                                                        },
                                                        shape = RoundedCornerShape(8.dp),
                                                        color = if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.3f) else Color.Transparent
                                                    ) {
                                                        Text(
                                                            category.name ?: "",
                                                            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                                                            color = if (isSelected) Color.White else Color.Gray,
                                                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                                            maxLines = 1,
                                                            fontSize = 13.sp
                                                        )
                                                    }
                                                }
                                            }
                                        } else {
                                            // Non-TV sidebar, laid out the same way as the TV one.
                                            LazyColumn(
                                                contentPadding = PaddingValues(8.dp),
                                                verticalArrangement = Arrangement.spacedBy(4.dp)
                                            ) {
                                                // Same composite key scheme as the TV sidebar.
                                                itemsIndexed(
                                                    state.categories,
                                                    key = { index, category -> "${category.id}_$index" }
                                                ) { _, category ->
                                                    val isSelected = state.selectedCategoryId == category.id
                                                    // Same PIN gate as the other category entry points.
                                                    Surface(
                                                        onClick = {
                                                            if (repo.isAdultCategory(category.id, "live") && !repo.parentalControl.unlocked) {
                                                                pendingCategoryId = category.id
                                                                showPinDialog = true
                                                            } else {
                                                                viewModel.selectCategory(category.id)
                                                            }
                                                        },
                                                        shape = RoundedCornerShape(8.dp),
                                                        color = if (isSelected) MaterialTheme.colorScheme.primary.copy(alpha = 0.3f) else Color.Transparent
                                                    ) {
                                                        Text(
                                                            category.name ?: "",
                                                            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
                                                            color = if (isSelected) Color.White else Color.Gray,
                                                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                                                            maxLines = 1,
                                                            fontSize = 13.sp
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Lista de canais
                                Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                                    // The TV list adds remote focus handling and an instant first
                                    // scroll to the selection.
                                    if (isTv) {
                                        // The state is shared by both scroll effects, so they move
                                        // the same list.
                                        val listState = rememberLazyListState()

                                        // Runs when the selection or the stream list changes and
                                        // scrolls, with animation, to the selected channel's
                                        // position in the filtered list. If the selection is
                                        // filtered out, the index is -1 and the list stays where
                                        // it is.
                                        LaunchedEffect(state.selectedStream, state.streams) {
                                            val index = filteredStreams.indexOfFirst { it.streamId == state.selectedStream?.streamId }
                                            if (index >= 0) listState.animateScrollToItem(index)
                                        }
                                        // Runs once when the list enters composition and jumps
                                        // without animation, so the list opens already at the
                                        // selected channel.
                                        LaunchedEffect(Unit) {
                                            val index = filteredStreams.indexOfFirst { it.streamId == state.selectedStream?.streamId }
                                            if (index >= 0) listState.scrollToItem(index)
                                        }

                                        LazyColumn(
                                            modifier = Modifier.fillMaxSize(),
                                            state = listState,
                                            contentPadding = PaddingValues(12.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            // Keys use the stream id and fall back to the position
                                            // only for a null id, so rows keep their identity when
                                            // filtering reorders the list.
                                            itemsIndexed(
                                                filteredStreams,
                                                key = { index, stream -> stream.streamId ?: index }
                                            ) { _, stream ->
                                                val program = currentPrograms[stream.streamId]
                                                // Missing or non-numeric times become 0, which the
                                                // stop > start check below turns into no bar.
                                                val start = program?.startTimestamp?.toLongOrNull() ?: 0L
                                                val stop = program?.stopTimestamp?.toLongOrNull() ?: 0L
                                                // Elapsed over duration, not clamped here;
                                                // ChannelListItem clamps it. For example, 900 s into
                                                // a 3600 s programme gives 0.25.
                                                val activeProgress = if (program != null && stop > start) {
                                                    (System.currentTimeMillis() / 1000 - start).toFloat() / (stop - start)
                                                } else null

                                                // onFocus writes focusedStreamId, which comes back
                                                // as highlightedStreamId, so the row the remote
                                                // lands on is the one drawn highlighted.
                                                ChannelListItem(
                                                    stream = stream,
                                                    isSelected = state.selectedStream?.streamId == stream.streamId,
                                                    isFocused = highlightedStreamId != null && highlightedStreamId == stream.streamId,
                                                    isFavorite = viewModel.isFavorite(stream),
                                                    epgTitle = program?.title,
                                                    progress = activeProgress,
                                                    onFocus = { focusedStreamId = stream.streamId },
                                                    onClick = {
                                                        if (repo.isAdultCategory(state.selectedCategoryId, "live") && !repo.parentalControl.unlocked) {
                                                            // The gate checks the selected category, not the
                                                            // stream's own category, so every row shown under a
                                                            // locked adult category asks for the PIN.
                                                            pendingStream = stream
                                                            showPinDialog = true
                                                        } else if (state.selectedStream?.streamId == stream.streamId) {
                                                            // A tap on the already-selected row opens the
                                                            // player. A tap on any other row calls
                                                            // addToContinueWatching instead, so reaching the
                                                            // player takes a second tap.
                                                            onSelect(stream)
                                                        } else {
                                                            viewModel.addToContinueWatching(stream)
                                                        }
                                                    }
                                                )
                                            }
                                        }
                                    } else {
                                        // The touch list has only the animated scroll, with no
                                        // instant jump on entry, and uses wider padding.
                                        val listState = rememberLazyListState()

                                        // Same rule as the TV list: scrolls to the selected
                                        // channel when selection or streams change, and stays put
                                        // when it is filtered out.
                                        LaunchedEffect(state.selectedStream, state.streams) {
                                            val index = filteredStreams.indexOfFirst { it.streamId == state.selectedStream?.streamId }
                                            if (index >= 0) listState.animateScrollToItem(index)
                                        }

                                        LazyColumn(
                                            modifier = Modifier.fillMaxSize(),
                                            state = listState,
                                            contentPadding = PaddingValues(16.dp),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            // Same key scheme as the TV list.
                                            itemsIndexed(
                                                filteredStreams,
                                                key = { index, stream -> stream.streamId ?: index }
                                            ) { _, stream ->
                                                val program = currentPrograms[stream.streamId]
                                                // Same parsing and progress rule as the TV rows.
                                                val start = program?.startTimestamp?.toLongOrNull() ?: 0L
                                                val stop = program?.stopTimestamp?.toLongOrNull() ?: 0L
                                                val activeProgress = if (program != null && stop > start) {
                                                    (System.currentTimeMillis() / 1000 - start).toFloat() / (stop - start)
                                                } else null

                                                // isFocused is left at its default false and onFocus
                                                // does nothing, so touch rows never take part in
                                                // focus tracking.
                                                ChannelListItem(
                                                    stream = stream,
                                                    isSelected = state.selectedStream?.streamId == stream.streamId,
                                                    isFavorite = viewModel.isFavorite(stream),
                                                    epgTitle = program?.title,
                                                    progress = activeProgress,
                                                    onFocus = {},
                                                    onClick = {
                                                        if (repo.isAdultCategory(state.selectedCategoryId, "live") && !repo.parentalControl.unlocked) {
                                                            pendingStream = stream
                                                            showPinDialog = true
                                                        } else if (state.selectedStream?.streamId == stream.streamId) {
                                                            onSelect(stream)
                                                        } else {
                                                            viewModel.addToContinueWatching(stream)
                                                        }
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }

                                // Landscape: painel lateral com prévia, programação e ações
                                if (isLandscape) {
                                    // The side panel is 280 dp on screens under 800 dp wide and
                                    // 340 dp otherwise; for example, 700 dp gives 280.
                                    // verticalScroll lets the preview, programme lines and buttons
                                    // scroll if they exceed the height.
                                    Column(
                                        modifier = Modifier
                                            .width(if (configuration.screenWidthDp < 800) 280.dp else 340.dp)
                                            .fillMaxHeight()
                                            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.1f))
                                            .padding(16.dp)
                                            .verticalScroll(rememberScrollState())
                                    ) {
                                        if (previewStream != null) {
                                            // The fixed 160 dp preview opens the player on tap,
                                            // like the portrait preview.
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(160.dp)
                                                    .background(Color.Black, RoundedCornerShape(8.dp))
                                                    .clickable { onSelect(previewStream) }
                                            ) {
                                                // Same URL rule as the portrait preview; a channel
                                                // change recreates the player.
                                                VideoPlayerView(
                                                    url = repo.buildStreamUrl(
                                                        repo.baseUrl,
                                                        previewStream.streamId.toString(),
                                                        "live",
                                                        previewStream.extension
                                                    ),
                                                    modifier = Modifier.fillMaxSize(),
                                                    onClick = { onSelect(previewStream) }
                                                )
                                                Box(modifier = Modifier.matchParentSize().background(Color.Transparent))
                                            }

                                            Spacer(modifier = Modifier.height(12.dp))

                                            // Same inclusive live search as the portrait card,
                                            // over the preview channel's listings.
                                            val nowSec = System.currentTimeMillis() / 1000
                                            val currentProgram = state.epgListings.firstOrNull {
                                                val start = it.startTimestamp?.toLongOrNull() ?: 0L
                                                val stop = it.stopTimestamp?.toLongOrNull() ?: 0L
                                                start <= nowSec && nowSec <= stop
                                            }
                                            // With nothing live, "next" is the first listing that
                                            // starts after now. Otherwise it is the listing right
                                            // after the current one in list order, which relies on
                                            // the listings being in time order.
                                            val nextProgram = if (currentProgram == null) {
                                                state.epgListings.firstOrNull {
                                                    (it.startTimestamp?.toLongOrNull() ?: 0L) > nowSec
                                                }
                                            } else {
                                                // indexOf compares by equals. The -1 check covers
                                                // the case where the match is not found, and
                                                // getOrNull gives null when the current programme is
                                                // the last entry.
                                                val index = state.epgListings.indexOf(currentProgram)
                                                if (index != -1) state.epgListings.getOrNull(index + 1) else null
                                            }

                                            // The title falls back from the live programme to the
                                            // info stream's name, and then to an empty string, so
                                            // the "AGORA:" prefix is always shown.
                                            val title = currentProgram?.title ?: infoStream?.name ?: ""
                                            Text(
                                                text = "AGORA: " + title,
                                                color = Color.White,
                                                fontWeight = FontWeight.Bold,
                                                style = MaterialTheme.typography.titleMedium
                                            )
                                            // The time range shows only for a real programme; the
                                            // fallback title has none.
                                            if (currentProgram != null) {
                                                Text(
                                                    text = EpgTimeFormatter.format(currentProgram.startTimestamp) + " - " +
                                                        EpgTimeFormatter.format(currentProgram.stopTimestamp),
                                                    color = MaterialTheme.colorScheme.primary,
                                                    style = MaterialTheme.typography.labelSmall
                                                )
                                            }

                                            // The "A SEGUIR" block appears only when a next
                                            // listing was found by the rule above.
                                            if (nextProgram != null) {
                                                Spacer(modifier = Modifier.height(10.dp))
                                                Text(
                                                    text = "A SEGUIR: " + nextProgram.title,
                                                    color = Color.Gray,
                                                    style = MaterialTheme.typography.bodyMedium
                                                )
                                                Text(
                                                    text = EpgTimeFormatter.format(nextProgram.startTimestamp) + " - " +
                                                        EpgTimeFormatter.format(nextProgram.stopTimestamp),
                                                    color = Color.Gray.copy(alpha = 0.6f),
                                                    style = MaterialTheme.typography.labelSmall
                                                )
                                            }

                                            Spacer(modifier = Modifier.height(16.dp))

                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                horizontalArrangement = Arrangement.spacedBy(8.dp)
                                            ) {
                                                // Follows infoStream, which can be the focused
                                                // channel rather than the previewed one; with no
                                                // stream it shows as not favourite and the click
                                                // does nothing.
                                                val isFavorite = if (infoStream != null) viewModel.isFavorite(infoStream) else false
                                                Button(
                                                    onClick = {
                                                        if (infoStream != null) viewModel.toggleFavorite(infoStream)
                                                    },
                                                    modifier = Modifier.weight(1f).height(34.dp),
                                                    shape = RoundedCornerShape(6.dp),
                                                    colors = ButtonDefaults.buttonColors(
                                                        containerColor = if (isFavorite) Color.Red.copy(alpha = 0.7f) else MaterialTheme.colorScheme.primary
                                                    ),
                                                    contentPadding = PaddingValues(0.dp)
                                                ) {
                                                    Icon(
                                                        imageVector = if (isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                                                        contentDescription = null,
                                                        modifier = Modifier.size(14.dp)
                                                    )
                                                    Spacer(modifier = Modifier.width(4.dp))
                                                    // The label shortens to "FAV" once the channel is a
                                                    // favourite.
                                                    Text(if (isFavorite) "FAV" else "FAVORITO", fontSize = 9.sp)
                                                }
                                                // Opens the same guide as the portrait list button.
                                                Button(
                                                    onClick = { showEpg = true },
                                                    modifier = Modifier.weight(1f).height(34.dp),
                                                    shape = RoundedCornerShape(6.dp),
                                                    colors = ButtonDefaults.buttonColors(containerColor = Color.Gray.copy(alpha = 0.3f)),
                                                    contentPadding = PaddingValues(0.dp)
                                                ) {
                                                    Icon(Icons.AutoMirrored.Filled.List, contentDescription = null, modifier = Modifier.size(14.dp))
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Guia de programação (EPG): painel lateral na TV, bottom sheet nos demais
                        if (showEpg && previewStream != null) {
                            // On TV the guide is a full-screen scrim with a right-hand panel
                            // closed by the Back key; elsewhere it is a modal bottom sheet.
                            if (isTv) {
                                // Back is acted on only on key up and consumed there, so the same
                                // key press does not also leave the screen. A click on the scrim
                                // also closes the guide.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(Color.Black.copy(alpha = 0.8f))
                                        .onKeyEvent { event ->
                                            if (event.key == Key.Back && event.type == KeyEventType.KeyUp) {
                                                showEpg = false
                                                true
                                            } else false
                                        }
                                        .clickable { showEpg = false },
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // Attached to the guide's list so the remote can move straight
                                    // into the listings.
                                    val epgFocusRequester = remember { FocusRequester() }
                                    val epgListState = rememberLazyListState()

                                    // Restarts when the guide opens or its listings change, moving
                                    // focus into the list each time.
                                    LaunchedEffect(showEpg, state.epgListings) {
                                        if (showEpg) {
                                            try {
                                                epgFocusRequester.requestFocus()
                                            } catch (e: Exception) {
                                                // O requester pode ainda não estar anexado
                                            }
                                        }
                                    }

                                    // The panel is 450 dp wide, full height and placed at the
                                    // right edge by the scrim's CenterEnd alignment.
                                    Surface(
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .width(450.dp)
                                            .clickable(enabled = false) {},
                                        color = Color(0xFF151515),
                                        tonalElevation = 8.dp
                                    ) {
                                        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
                                            Text(
                                                LocalizedStrings.get("epg_guide", repo),
                                                color = Color.White,
                                                fontWeight = FontWeight.Bold,
                                                style = MaterialTheme.typography.titleLarge
                                            )
                                            Text(
                                                previewStream.name ?: "Canal",
                                                color = MaterialTheme.colorScheme.primary,
                                                style = MaterialTheme.typography.bodyLarge
                                            )
                                            Spacer(modifier = Modifier.height(16.dp))
                                            HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                                            Spacer(modifier = Modifier.height(16.dp))
                                            // The weight makes the list fill the space between the
                                            // heading and the footer hint, and the requester lets
                                            // the effect above focus it.
                                            LazyColumn(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .fillMaxWidth()
                                                    .focusRequester(epgFocusRequester),
                                                state = epgListState,
                                                verticalArrangement = Arrangement.spacedBy(12.dp)
                                            ) {
                                                // Every listing uses EpgItem with its default
                                                // isFirst.
                                                items(state.epgListings) { listing ->
                                                    EpgItem(listing)
                                                }
                                            }
                                            Spacer(modifier = Modifier.height(16.dp))
                                            Text(
                                                "Pressione VOLTAR para fechar",
                                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                                color = Color.Gray,
                                                style = MaterialTheme.typography.labelSmall
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Sheet state for the non-TV guide; dismissing the sheet clears
                                // showEpg through onDismissRequest.
                                val sheetState = rememberModalBottomSheetState()
                                ModalBottomSheet(
                                    onDismissRequest = { showEpg = false },
                                    sheetState = sheetState,
                                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                                    containerColor = Color(0xFF151515)
                                ) {
                                    // Content takes three quarters of the available height, so a
                                    // long guide scrolls inside the sheet.
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .fillMaxHeight(0.75f)
                                            .padding(horizontal = 20.dp, vertical = 10.dp)
                                    ) {
                                        Text(
                                            LocalizedStrings.get("epg_guide", repo),
                                            color = Color.White,
                                            fontWeight = FontWeight.Bold,
                                            style = MaterialTheme.typography.titleLarge
                                        )
                                        Text(
                                            previewStream.name ?: "Canal",
                                            color = MaterialTheme.colorScheme.primary,
                                            style = MaterialTheme.typography.bodyLarge
                                        )
                                        Spacer(modifier = Modifier.height(16.dp))
                                        HorizontalDivider(color = Color.White.copy(alpha = 0.1f))
                                        Spacer(modifier = Modifier.height(8.dp))
                                        LazyColumn(
                                            modifier = Modifier.fillMaxSize(),
                                            verticalArrangement = Arrangement.spacedBy(8.dp)
                                        ) {
                                            // Same rows as the TV guide, with tighter spacing.
                                            items(state.epgListings) { listing ->
                                                EpgItem(listing)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                is ChannelsUiState.Error -> {
                    // Shows the error message centred above a retry button.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(state.message, color = Color.White)
                            // Retry calls refresh, like the header button.
                            Button(onClick = { viewModel.refresh() }) {
                                Text(LocalizedStrings.get("retry", repo))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a controller-less Media3 PlayerView for one URL. Each URL gets its own player from
 * PlayerCache.create, which is paused and resumed with the lifecycle and released when the URL
 * changes or the view leaves composition. An empty URL gives no player, so the view stays blank.
 */
@Composable
fun VideoPlayerView(
    url: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Passed to the player factory and used to build the PlayerView.
    val context = LocalContext.current
    // The lifecycle whose pause and resume events drive the player.
    val lifecycleOwner = LocalLifecycleOwner.current
    
    // Um player por URL
    val player = remember(url) {
        // Keyed on the URL, so a new channel builds a new player, and the effect below, keyed on
        // this player, releases the old one.
        if (url.isNotEmpty()) PlayerCache.create(context, url) else null
    }

    // Pausa e retoma o player junto com o ciclo de vida
    DisposableEffect(lifecycleOwner, player) {
        // Pausing on ON_PAUSE and playing on ON_RESUME keeps playback tied to whether the screen
        // is in the foreground.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player?.pause()
                Lifecycle.Event.ON_RESUME -> player?.play()
                else -> {}
            }
        }
        // A newly added lifecycle observer receives the events up to the current state, so on an
        // already-resumed screen it gets ON_RESUME at once and the new player starts playing.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // The observer is removed on dispose so a discarded view does not keep controlling the
            // player, and the player is released when the preview leaves or changes channel.
            lifecycleOwner.lifecycle.removeObserver(observer)
            player?.release()
        }
    }

    // The factory runs once per view, while update runs on recomposition, so when the URL changes
    // the existing PlayerView is given the new player instead of being rebuilt.
    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
                // Without the built-in controls, the PlayerView shows only video.
                useController = false
                // FIT keeps the whole picture inside the box, letterboxing when the aspect ratios
                // differ.
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                // Not focusable, so D-pad focus stays on the Compose rows and buttons instead of
                // moving into the video view.
                isFocusable = false
                isFocusableInTouchMode = false
            }
        },
        modifier = modifier,
        update = { view ->
            view.player = player
        }
    )
}
