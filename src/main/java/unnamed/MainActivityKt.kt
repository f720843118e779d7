/*
 * Builds the app's Compose navigation graph. It creates the shared view models from one factory
 * and starts at login or home depending on whether a stored session exists. On first composition
 * it loads config and stored data, and for a returning session it also preloads catalogs and
 * checks the subscription. Screens pass a selected movie or series by putting it in the
 * savedStateHandle of the entry that navigates, and the destination reads it from its previous
 * entry. Playback goes through one player route whose query string carries the URL, type, ids,
 * title and adult flag. Logout paths clear the repository, view models and AppCache, then reset
 * the back stack to login.
 */
package unnamed

import android.net.Uri
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import coil.compose.AsyncImage

import com.lorriza.player.MainActivity
import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.XtreamEpisode
import com.lorriza.player.model.XtreamSeries
import com.lorriza.player.model.XtreamStream

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Hosts every screen route and owns the view models, the start destination and the expiry warning
 * shown over them; onLogin receives the branding values that LoginContent submits.
 */
@Composable
fun AppNavigation(
    repository: XtreamRepository,
    onLogin: (String, String, String, String, String, Int, Boolean) -> Unit,
    navController: NavHostController
) {
    // All view models come from this one factory and are scoped to the same owner, so each route
    // below receives the same instance and shares its loaded state.
    val factory = ViewModelFactory(repository)
    val loginViewModel: LoginViewModel = viewModel(factory = factory)
    val liveViewModel: LiveChannelsViewModel = viewModel(factory = factory)
    val moviesViewModel: MoviesViewModel = viewModel(factory = factory)
    val seriesViewModel: SeriesViewModel = viewModel(factory = factory)
    val profileViewModel: ProfileViewModel = viewModel(factory = factory)
    val notificationsViewModel: NotificationsViewModel = viewModel(factory = factory)
    val gamesViewModel: GamesViewModel = viewModel(factory = factory)

    // Remembered once, so logging in or out later does not change the start route; those changes
    // are made by navigating instead.
    val startDestination = remember { if (repository.sessionManager.sessionData == null) "login" else "home" }
    val context = LocalContext.current
    // Holds the day count only while the warning dialog should show; null hides it, and both
    // dismiss paths reset it to null.
    var daysUntilExpiry by remember { mutableStateOf<Long?>(null) }

    // Keyed on Unit, so this runs once when the graph first enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        repository.fetchConfig()
        repository.loadStoredData()
        repository.loadUserData()
        // On a fresh start at login nothing more runs here; the onLoginResult callback of the
        // login route does the catalog loading and expiry warning instead.
        if (startDestination != "home") return@LaunchedEffect
        liveViewModel.loadChannels()
        moviesViewModel.loadMovies()
        seriesViewModel.loadSeries()
        val subscriptionResult = repository.checkSubscription(context)
        val status = subscriptionResult.getOrNull()
        // An expired subscription replaces home with the payment screen, and the inclusive popUpTo
        // removes home so Back cannot return to it.
        if (subscriptionResult.isSuccess && status != null && status.isExpired) {
            navController.navigate("expired_payment") { popUpTo("home") { inclusive = true } }
            return@LaunchedEffect
        }
        // If the check failed or returned no status, the user stays on home and no expiry warning
        // is computed.
        if (!subscriptionResult.isSuccess || status == null) return@LaunchedEffect
        val session = repository.sessionManager.sessionData ?: return@LaunchedEffect
        // The stored credentials are sent to login again only to read the account expiry date from
        // the response; if the call fails, getOrNull gives null and the warning is skipped.
        val loginResponse = repository.login(session.user, session.pass).getOrNull()
        val expiryDate = loginResponse?.user_info?.expiryDate
        // Empty values and the literal "0" are skipped before any day count is computed.
        if (!expiryDate.isNullOrEmpty() && expiryDate != "0") {
            val days = ExpiryUtils.daysRemaining(expiryDate)
            // Only warn during the last days before expiry
            if (days >= 0L && days < 4L) {
                // Example: 3 days left sets the dialog and calls the activity warning, 4 days or a
                // negative value does neither, and 0 shows the dialog's same-day wording.
                daysUntilExpiry = days
                (context as? MainActivity)?.showExpiryWarning(days)
            }
        }
    }

    // The value is copied into a local because Kotlin cannot smart-cast a delegated var such as
    // daysUntilExpiry to non-null.
    val expiryDays = daysUntilExpiry
    if (expiryDays != null) {
        // Drawn before the NavHost, this dialog can appear over whichever route is current.
        AlertDialog(
            onDismissRequest = { daysUntilExpiry = null },
            confirmButton = {
                TextButton(onClick = { daysUntilExpiry = null }) {
                    Text("OK")
                }
            },
            title = { Text("Aviso") },
            text = {
                val warning = when (expiryDays) {
                    // 0 and 1 get their own wording, and any other value is put into the sentence
                    // as a number, so 3 reads as three days.
                    0L -> "Sua assinatura vence HOJE!"
                    1L -> "Sua assinatura vence AMANHÃ!"
                    else -> "Sua assinatura vence em $expiryDays dias!"
                }
                Text(warning + "\nRenove agora para não ficar sem acesso.")
            }
        )
    }

    // startDestination is read only when the graph is first built, so it must already be decided
    // by this point.
    NavHost(navController = navController, startDestination = startDestination) {
        composable("login") {
            // onLoginSubmit forwards all seven branding arguments unchanged to the caller's
            // onLogin.
            LoginContent(
                viewModel = loginViewModel,
                onLoginSubmit = { name, logo, subtitle, primaryColor, secondaryColor, providerId, isNative ->
                    onLogin(name, logo, subtitle, primaryColor, secondaryColor, providerId, isNative)
                },
                onLoginResult = { isExpired, days ->
                    if (isExpired) {
                        // The inclusive popUpTo removes login from the back stack, so Back from
                        // the payment screen does not reopen the form.
                        navController.navigate("expired_payment") { popUpTo("login") { inclusive = true } }
                    } else {
                        // Uses the same 0 to 3 day window as the startup check, so a fresh login
                        // and a restored session warn the same way.
                        if (days >= 0L && days < 4L) {
                            daysUntilExpiry = days
                            (context as? MainActivity)?.showExpiryWarning(days)
                        }
                        liveViewModel.loadChannels()
                        moviesViewModel.loadMovies()
                        seriesViewModel.loadSeries()
                        // Catalog loads start before navigation, so home can already show data
                        // when it appears; login is popped so Back exits instead of returning to
                        // it.
                        navController.navigate("home") { popUpTo("login") { inclusive = true } }
                    }
                }
            )
        }
        // Selecting a profile stores that profile's id as active and reloads all three catalogs
        // before home replaces this screen.
        composable("profile_selection") {
            ProfileSelectionScreen(
                viewModel = profileViewModel,
                onProfileSelected = {
                    val currentProfile = repository.sessionManager.currentProfile
                    val currentId = currentProfile?.id
                    repository.profileSettings.setActiveProfileId(currentId)

                    liveViewModel.loadChannels()
                    moviesViewModel.loadMovies()
                    seriesViewModel.loadSeries()

                    navController.navigate("home") {
                        popUpTo("profile_selection") { inclusive = true }
                    }
                }
            )
        }
        // Reached when the subscription is expired. Dismissing logs out, and the popUpTo on the
        // graph id with inclusive clears the whole back stack before login opens. Approval reloads
        // the catalogs and goes to home.
        composable("expired_payment") {
            ExpiredPaymentScreen(
                viewModel = profileViewModel,
                onDismiss = {
                    repository.logout()
                    loginViewModel.resetState()
                    profileViewModel.reset()
                    AppCache.clear()
                    navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
                },
                onApproved = {
                    liveViewModel.loadChannels()
                    moviesViewModel.loadMovies()
                    seriesViewModel.loadSeries()
                    navController.navigate("home") { popUpTo("expired_payment") { inclusive = true } }
                }
            )
        }
        // Home owns its own PIN dialog state; remember ties it to this back stack entry, so it
        // resets if home is removed and recreated.
        composable("home") {
            // showPinDialog and pendingItem are set together when a locked adult item is tapped
            // and cleared together on success or dismiss.
            var showPinDialog by remember { mutableStateOf(false) }
            var pendingItem by remember { mutableStateOf<ContinueWatchingItem?>(null) }

            if (showPinDialog) {
                // A wrong PIN does nothing, so the dialog stays open until the right PIN is
                // entered or it is dismissed.
                PinDialog(
                    onPinEntered = { pin ->
                        if (pin == repository.parentalControl.pin) {
                            // Setting unlocked makes later taps on adult items skip the PIN check
                            // in onContinueWatchingClick until something resets the flag.
                            repository.parentalControl.unlocked = true
                            showPinDialog = false
                            // Copied into a val so the smart cast holds inside this block.
                            val continueItem = pendingItem
                            if (continueItem != null) {
                                // URL, title and id are encoded because they go into a route query
                                // string, where characters such as & or ? would break argument
                                // parsing.
                                val encodedUrl = Uri.encode(repository.buildStreamUrl(repository.baseUrl, continueItem.id, continueItem.type, continueItem.extension))
                                val encodedTitle = Uri.encode(continueItem.name)
                                val encodedContentId = Uri.encode(continueItem.id)
                                // Hard-coded true because only adult-category items ever reach the
                                // PIN dialog.
                                val isAdultParam = "&isAdult=true"
                                // Series routes also carry seriesId and use the item id as both
                                // episodeId and contentId; a missing seriesId becomes -1, the same
                                // value as the player route's default.
                                val route = if (continueItem.type == "series") {
                                    "player?url=$encodedUrl&type=series&seriesId=${continueItem.seriesId ?: -1}&episodeId=$encodedContentId&contentId=$encodedContentId&title=$encodedTitle$isAdultParam"
                                } else {
                                    "player?url=$encodedUrl&type=${continueItem.type}&contentId=$encodedContentId&title=$encodedTitle$isAdultParam"
                                }
                                // Only live items are re-added to continue watching here; movie
                                // and episode entries are added on their own play paths.
                                if (continueItem.type == "live") repository.addContinueWatching(continueItem)
                                navController.navigate(route)
                                // Cleared after navigating so a later successful PIN cannot replay
                                // this item.
                                pendingItem = null
                            }
                        }
                    },
                    onDismiss = {
                        showPinDialog = false
                        pendingItem = null
                    }
                )
            }

            // HomeContent gets callbacks only; every route change and cache reset it triggers
            // happens in the lambdas below.
            HomeContent(
                repository = repository,
                moviesViewModel = moviesViewModel,
                seriesViewModel = seriesViewModel,
                onLiveChannelsClick = { navController.navigate("live") },
                onMoviesClick = { navController.navigate("movies") },
                onSeriesClick = { navController.navigate("series") },
                onClearCache = {
                    repository.clearCache()
                    liveViewModel.clearCache()
                    moviesViewModel.clearCache()
                    seriesViewModel.clearCache()
                },
                onSettingsClick = { navController.navigate("settings") },
                onLogoutClick = {
                    repository.logout()
                    liveViewModel.clearSelection()
                    moviesViewModel.clearState()
                    seriesViewModel.clearSelection()
                    loginViewModel.resetState()
                    profileViewModel.reset()
                    AppCache.clear()
                    navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
                },
                onContinueWatchingClick = { item ->
                    if (!repository.parentalControl.unlocked && repository.isAdultCategory(item.categoryId, item.type)) {
                        // The item is parked and the PIN dialog is shown; playback resumes in
                        // onPinEntered above with the same route building.
                        pendingItem = item
                        showPinDialog = true
                    } else {
                        // Same route building as the PIN path, but isAdult here comes from the
                        // category check, which is false for any item that reaches this branch
                        // while still locked.
                        val encodedUrl = Uri.encode(repository.buildStreamUrl(repository.baseUrl, item.id, item.type, item.extension))
                        val encodedTitle = Uri.encode(item.name)
                        val encodedContentId = Uri.encode(item.id)
                        val isAdultParam = "&isAdult=${repository.isAdultCategory(item.categoryId, item.type)}"
                        val route = if (item.type == "series") {
                            "player?url=$encodedUrl&type=series&seriesId=${item.seriesId ?: -1}&episodeId=$encodedContentId&contentId=$encodedContentId&title=$encodedTitle$isAdultParam"
                        } else {
                            "player?url=$encodedUrl&type=${item.type}&contentId=$encodedContentId&title=$encodedTitle$isAdultParam"
                        }
                        // As in the PIN path, only live items are re-added to continue watching
                        // when played.
                        if (item.type == "live") repository.addContinueWatching(item)
                        navController.navigate(route)
                    }
                },
                onContinueWatchingInfoClick = { item ->
                    if (item.type == "movie") {
                        // Look the movie up in the loaded list, then the cache, then the fallback list
                        val stream = (moviesViewModel.state.value as? MoviesState.Content)?.movies
                            ?.find { it.streamId.toString() == item.id }
                            ?: repository.getCachedMovies(null).find { it.streamId.toString() == item.id }
                            ?: moviesViewModel.movies.value.find { it.streamId.toString() == item.id }
                        // If the movie is in none of the three sources, the tap does nothing.
                        if (stream != null) {
                            // The movie is stored on the current entry before navigating;
                            // movie_detail reads it through previousBackStackEntry, so the set
                            // must come first.
                            navController.currentBackStackEntry?.savedStateHandle?.set("movie", stream)
                            navController.navigate("movie_detail")
                        }
                    } else if (item.type == "series") {
                        // Series are matched by seriesId, not by the item id, because for series
                        // items the id is the episode id.
                        val series = (seriesViewModel.seriesState.value as? SeriesState.Success)?.series
                            ?.find { it.seriesId == item.seriesId }
                            ?: repository.getCachedSeries(null).find { it.seriesId == item.seriesId }
                            ?: seriesViewModel.seriesList.value.find { it.seriesId == item.seriesId }
                        // As with movies, a series found in none of the three sources is ignored.
                        if (series != null) {
                            navController.currentBackStackEntry?.savedStateHandle?.set("series", series)
                            navController.navigate("series_info")
                        }
                    }
                },
                onSwitchProfileClick = { navController.navigate("profile_selection") },
                onProfileClick = { navController.navigate("profile") },
                notificationsViewModel = notificationsViewModel,
                onNotificationsClick = { navController.navigate("notifications") },
                onGamesClick = { navController.navigate("games") }
            )
        }
        // The player route built here omits isAdult and seriesId, so the player gets false and -1
        // from the route defaults. The onGoHome callback opens the live channel list, not home.
        composable("games") {
            GamesScreen(
                viewModel = gamesViewModel,
                repository = repository,
                onBack = { navController.popBackStack() },
                onPlayClick = { item ->
                    val encodedUrl = Uri.encode(repository.buildStreamUrl(repository.baseUrl, item.id, item.type, item.extension))
                    val encodedTitle = Uri.encode(item.name)
                    val encodedContentId = Uri.encode(item.id)
                    if (item.type == "live") repository.addContinueWatching(item)
                    navController.navigate("player?url=$encodedUrl&type=${item.type}&contentId=$encodedContentId&title=$encodedTitle")
                },
                onGoHome = { navController.navigate("live") }
            )
        }
        // onSwitchPlaylist runs the same full logout and back stack reset as the home and profile
        // logout buttons.
        composable("settings") {
            SettingsScreen(
                repository = repository,
                onBack = { navController.popBackStack() },
                onClearHistory = { repository.clearHistory() },
                onClearCache = {
                    repository.clearCache()
                    liveViewModel.clearCache()
                    moviesViewModel.clearCache()
                    seriesViewModel.clearCache()
                },
                onSwitchPlaylist = {
                    repository.logout()
                    liveViewModel.clearSelection()
                    moviesViewModel.clearState()
                    seriesViewModel.clearSelection()
                    loginViewModel.resetState()
                    profileViewModel.reset()
                    AppCache.clear()
                    navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
                }
            )
        }
        // Shares notificationsViewModel with home, so anything read here is reflected in home's
        // notification state.
        composable("notifications") {
            NotificationsContent(
                viewModel = notificationsViewModel,
                onBack = { navController.popBackStack() }
            )
        }
        // Profile logout clears the same state in the same order as the other logout paths before
        // resetting to login.
        composable("profile") {
            ProfileScreen(
                viewModel = profileViewModel,
                onNavigateBack = { navController.popBackStack() },
                onLogout = {
                    repository.logout()
                    liveViewModel.clearSelection()
                    moviesViewModel.clearState()
                    seriesViewModel.clearSelection()
                    loginViewModel.resetState()
                    profileViewModel.reset()
                    AppCache.clear()
                    navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
                }
            )
        }
        // The chosen series goes into this entry's savedStateHandle for series_info to read.
        composable("series") {
            SeriesScreen(
                viewModel = seriesViewModel,
                onBack = { navController.popBackStack() },
                onSeriesClick = { series ->
                    navController.currentBackStackEntry?.savedStateHandle?.set("series", series)
                    navController.navigate("series_info")
                }
            )
        }
        // Reads the series from the entry below. If that entry holds none, nothing is drawn, and
        // the screen stays blank until Back.
        composable("series_info") {
            val series = navController.previousBackStackEntry?.savedStateHandle?.get<XtreamSeries>("series")
            // Opening another series pushes a new series_info whose previous entry is this one,
            // which is why each handoff writes to the current entry first.
            if (series != null) {
                SeriesInfoContent(
                    series = series,
                    viewModel = seriesViewModel,
                    onDetailsClick = { selected ->
                        navController.currentBackStackEntry?.savedStateHandle?.set("series", selected)
                        navController.navigate("series_detail")
                    },
                    onSeriesClick = { selected ->
                        navController.currentBackStackEntry?.savedStateHandle?.set("series", selected)
                        navController.navigate("series_info")
                    },
                    onBack = { navController.popBackStack() }
                )
            }
        }
        // series_detail uses the same previous-entry handoff as series_info.
        composable("series_detail") {
            val series = navController.previousBackStackEntry?.savedStateHandle?.get<XtreamSeries>("series")
            if (series != null) {
                // Each episode tap marks it watched, records it for continue watching unless
                // adult, and opens the player. An episode without an id uses "0" for both marking
                // and the stream URL.
                SeriesDetailContent(
                    series = series,
                    viewModel = seriesViewModel,
                    onEpisodeClick = { episode ->
                        val episodeId = episode.id ?: "0"
                        seriesViewModel.markEpisodeWatched(series.seriesId, episodeId)

                        val baseTitle = series.name ?: "Série"
                        val episodeTitle = episode.title ?: "Episódio"
                        val formattedTitle = seriesViewModel.cleanSeriesTitle(baseTitle, episodeTitle)

                        val isAdultContent = repository.isAdultCategory(series.categoryId, "series")
                        if (!isAdultContent) {
                            // Adult-category episodes are never added to continue watching; others
                            // are stored under a "Series - episode" title so the sidebar names the
                            // show.
                            val sidebarTitle = "$baseTitle - $formattedTitle"
                            // The icon falls back from the episode info image to the episode cover
                            // to the series cover, in that order.
                            repository.addContinueWatching(ContinueWatchingItem(
                                id = episodeId,
                                name = sidebarTitle,
                                icon = episode.info?.image ?: episode.cover ?: series.cover,
                                type = "series",
                                timestamp = System.currentTimeMillis(),
                                seriesId = series.seriesId,
                                categoryId = series.categoryId,
                                backdrop = ImageUrlHelper.backdropUrl(series.backdropPath, null),
                                extension = episode.extension
                            ))
                        }

                        val encodedUrl = Uri.encode(repository.buildStreamUrl(repository.baseUrl, episodeId, "series", episode.extension))
                        val encodedContentId = Uri.encode(episodeId)
                        val encodedTitle = Uri.encode("$baseTitle - $formattedTitle")
                        val isAdultParam = "&isAdult=$isAdultContent"

                        navController.navigate("player?url=$encodedUrl&type=series&seriesId=${series.seriesId ?: -1}&episodeId=$encodedContentId&contentId=$encodedContentId&title=$encodedTitle$isAdultParam")
                    },
                    onSeriesClick = { selected ->
                        navController.currentBackStackEntry?.savedStateHandle?.set("series", selected)
                        navController.navigate("series_info")
                    }
                )
            }
        }
        // Live playback sends no contentId or isAdult, so the player gets an empty contentId and
        // false. A channel without a name is titled with the fixed fallback string.
        composable("live") {
            LiveChannelsScreen(
                viewModel = liveViewModel,
                onBack = { navController.popBackStack() },
                onStreamSelected = { channel ->
                    val encodedUrl = Uri.encode(repository.buildStreamUrl(repository.baseUrl, channel.streamId.toString(), "live", channel.extension))
                    val encodedTitle = Uri.encode(channel.name ?: "Canal")
                    navController.navigate("player?url=$encodedUrl&type=live&title=$encodedTitle")
                }
            )
        }
        // The same savedStateHandle handoff as series, under the key "movie".
        composable("movies") {
            MoviesScreen(
                viewModel = moviesViewModel,
                onMovieClick = { stream ->
                    navController.currentBackStackEntry?.savedStateHandle?.set("movie", stream)
                    navController.navigate("movie_detail")
                },
                onBack = { navController.popBackStack() }
            )
        }
        // If no movie was handed over, the route draws nothing.
        composable("movie_detail") {
            val stream = navController.previousBackStackEntry?.savedStateHandle?.get<XtreamStream>("movie")
            if (stream != null) {
                // Unlike series, a movie is added to continue watching only when Play is pressed,
                // and never when its category is adult.
                MovieDetailContent(
                    stream = stream,
                    viewModel = moviesViewModel,
                    onPlayClick = { movie ->
                        val isAdultContent = repository.isAdultCategory(movie.categoryId, "movie")
                        if (!isAdultContent) {
                            repository.addContinueWatching(ContinueWatchingItem(
                                id = movie.streamId.toString(),
                                name = movie.name ?: "Filme",
                                icon = movie.icon,
                                type = "movie",
                                timestamp = System.currentTimeMillis(),
                                categoryId = movie.categoryId,
                                backdrop = ImageUrlHelper.backdropUrl(movie.backdropPath, null),
                                extension = movie.extension
                            ))
                        }
                        val encodedUrl = Uri.encode(repository.buildStreamUrl(repository.baseUrl, movie.streamId.toString(), "movie", movie.extension))
                        val encodedTitle = Uri.encode(movie.name ?: "Filme")
                        val encodedContentId = Uri.encode(movie.streamId.toString())
                        val isAdultParam = "&isAdult=$isAdultContent"
                        navController.navigate("player?url=$encodedUrl&type=movie&contentId=$encodedContentId&title=$encodedTitle$isAdultParam")
                    },
                    onMovieClick = { movie ->
                        navController.currentBackStackEntry?.savedStateHandle?.set("movie", movie)
                        navController.navigate("movie_detail")
                    },
                    onBack = { navController.popBackStack() }
                )
            }
        }

        // Every argument is an optional query parameter with a default, so callers can omit any of
        // them. The live route, for example, sends only url, type and title, leaving seriesId at
        // -1, the ids empty and isAdult false.
        composable(
            route = "player?url={url}&type={type}&seriesId={seriesId}&episodeId={episodeId}&contentId={contentId}&title={title}&isAdult={isAdult}",
            arguments = listOf(
                navArgument("url") { type = NavType.StringType; defaultValue = "" },
                navArgument("type") { type = NavType.StringType; defaultValue = "series" },
                navArgument("seriesId") { type = NavType.IntType; defaultValue = -1 },
                navArgument("episodeId") { type = NavType.StringType; defaultValue = "" },
                navArgument("contentId") { type = NavType.StringType; defaultValue = "" },
                navArgument("title") { type = NavType.StringType; defaultValue = "" },
                navArgument("isAdult") { type = NavType.BoolType; defaultValue = false }
            )
        ) { backStackEntry ->
            val url = backStackEntry.arguments?.getString("url") ?: ""
            // The fallbacks repeat the declared defaults in case arguments is null.
            val type = backStackEntry.arguments?.getString("type") ?: "series"
            val seriesId = backStackEntry.arguments?.getInt("seriesId") ?: -1
            val episodeId = backStackEntry.arguments?.getString("episodeId") ?: ""
            val contentId = backStackEntry.arguments?.getString("contentId") ?: ""
            val title = backStackEntry.arguments?.getString("title") ?: ""
            val isAdult = backStackEntry.arguments?.getBoolean("isAdult") ?: false

            // Keyed on seriesId, so the block runs again when the next-episode route brings a
            // different series id, but not on every recomposition.
            LaunchedEffect(seriesId) {
                SeriesPlayCoroutine(type, seriesId, seriesViewModel)
            }

            // Holds the episode after the current one; null hides the next-episode title and makes
            // onNextEpisode a no-op.
            var nextEpisode by remember { mutableStateOf<XtreamEpisode?>(null) }
            // Collecting detailState makes the next-episode lookup below rerun whenever the
            // episode list changes.
            val episodesState by seriesViewModel.detailState.collectAsState()

            // Resolve the episode that follows the current one once the episode list is known
            LaunchedEffect(episodesState, episodeId) {
                // Only series routes look for a next episode; movies and live streams keep
                // nextEpisode null.
                if (type == "series") {
                    nextEpisode = seriesViewModel.findNextEpisode(episodesState, episodeId)
                }
            }

            UniversalPlayer(
                streamUrl = url,
                contentType = type,
                contentId = contentId,
                seriesId = seriesId,
                title = title,
                nextEpisodeTitle = nextEpisode?.title,
                repository = repository,
                isAdult = isAdult,
                onBack = { navController.popBackStack() },
                onNextEpisode = {
                    val next = nextEpisode
                    val nextEpisodeId = next?.id
                    if (next != null && nextEpisodeId != null) {
                        // A null baseUrl is replaced with an empty string here before the stream
                        // URL is built.
                        val streamUrl = repository.buildStreamUrl(repository.baseUrl ?: "", nextEpisodeId, "series", next.extension)
                        val newUrl = Uri.encode(streamUrl)
                        val encodedEpisodeId = Uri.encode(nextEpisodeId)
                        // Drops the episode part of the current title. Example: "Show - Ep 2"
                        // becomes "Show", then the next episode's formatted title is appended
                        // after " - ".
                        var cleanSeriesName = title
                        if (cleanSeriesName.contains(" - ")) {
                            cleanSeriesName = cleanSeriesName.substringBefore(" - ")
                        }
                        val fullTitle = cleanSeriesName + " - " + seriesViewModel.cleanSeriesTitle(cleanSeriesName, next.title ?: "Episódio")
                        val newTitle = Uri.encode(fullTitle)
                        Log.d("PLAYER_DEBUG", "Navegando para o próximo: $nextEpisodeId com título: $fullTitle")
                        // The next episode is marked watched before navigation starts.
                        seriesViewModel.markEpisodeWatched(seriesId, nextEpisodeId)
                        // popUpTo home without inclusive pops every entry above home, including
                        // the current player, so Back from any chained episode returns to home;
                        // isAdult is carried over unchanged.
                        navController.navigate("player?url=$newUrl&type=series&seriesId=$seriesId&episodeId=$encodedEpisodeId&contentId=$encodedEpisodeId&title=$newTitle&isAdult=$isAdult") {
                            popUpTo("home") { saveState = false }
                        }
                    }
                }
            )
        }
    }
}

// ==========================================
// COMPONENTES CENTRALIZADOS
// ==========================================
@Composable
fun ErrorView(message: String) {
    // A full-screen centered column with a fixed red heading above the given message.
    Column(
        modifier = Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("ALERTA DE SISTEMA", color = Color.Red, fontSize = 20.sp)
        Spacer(modifier = Modifier.size(16.dp))
        Text(message, color = Color.White, textAlign = TextAlign.Center)
    }
}

/**
 * A full-screen loading state that shows the provider logo above the spinner when a repository
 * with a logo URL is given.
 */
@Composable
fun LoadingView(repository: XtreamRepository? = null) {
    // Without a repository, a fresh flow holding an empty string is collected, so the logo branch
    // below is skipped.
    val logoUrl by (repository?.providerLogoUrl ?: MutableStateFlow("")).collectAsState()
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFF0F0F0F)),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // An empty URL means no logo, so no image request is made.
            if (logoUrl.isNotEmpty()) {
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp).padding(bottom = 24.dp),
                    contentScale = ContentScale.Fit
                )
            }
            CircularProgressIndicator(color = Color(0xFF2196F3))
            Spacer(modifier = Modifier.size(16.dp))
            Text("Carregando sistema...", color = Color.Gray, fontSize = 14.sp)
        }
    }
}
