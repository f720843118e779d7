/*
 * Builds the home screen from repository state. Provider logo, name and color come from state
 * flows, and accentColorOf turns the color text into the accent used by tiles and cards. The
 * unread count comes from the notifications view model, which is loaded once. The
 * continue-watching row is read a single time per entry into the screen. Every button only
 * forwards to a callback from the caller. HomeTile draws the three equal section tiles.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.SwitchAccount
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.lorriza.player.model.ContinueWatchingItem
import java.util.Locale

/** A cor de destaque do provedor ("#E91E63" ou "E91E63"); azul quando a cor não é válida. */
fun accentColorOf(hex: String): Color = try {
    // A missing leading "#" is added first, so "E91E63" becomes "#E91E63". parseColor accepts
    // forms such as #RRGGBB and #AARRGGBB and throws on anything else, including an empty string.
    Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
} catch (e: Exception) {
    // Any parse failure ends here with opaque blue, the same blue the login screen uses.
    Color(0xFF2196F3)
}

/**
 * Tela inicial: atalhos de TV ao vivo, filmes e séries, a fileira "Continuar Assistindo" (tocar
 * abre o player, o botão de info abre a página do filme ou da série) e as ações da conta. Os view
 * models de filmes e séries vêm da chamada da rota, que os lê na ação de info; a tela não os usa.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeContent(
    repository: XtreamRepository,
    moviesViewModel: MoviesViewModel,
    seriesViewModel: SeriesViewModel,
    onLiveChannelsClick: () -> Unit,
    onMoviesClick: () -> Unit,
    onSeriesClick: () -> Unit,
    onClearCache: () -> Unit,
    onSettingsClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onContinueWatchingClick: (ContinueWatchingItem) -> Unit,
    onContinueWatchingInfoClick: (ContinueWatchingItem) -> Unit,
    onSwitchProfileClick: () -> Unit,
    onProfileClick: () -> Unit,
    notificationsViewModel: NotificationsViewModel,
    onNotificationsClick: () -> Unit,
    onGamesClick: () -> Unit
) {
    val context = LocalContext.current
    // Evaluated once and kept for the life of this composition.
    val isTv = remember { DevicePrefs.isTv(context) }
    val logoUrl by repository.providerLogoUrl.collectAsState()
    val providerName by repository.providerName.collectAsState()
    val primaryColor by repository.primaryColor.collectAsState()
    // Recomputed only when the provider color text changes.
    val accentColor = remember(primaryColor) { accentColorOf(primaryColor) }
    // Drives the badge on the notifications button.
    val unreadCount by notificationsViewModel.unreadCount.collectAsState()
    // O contador é o do provedor da sessão aberta, que só existe depois do login
    LaunchedEffect(Unit) { notificationsViewModel.loadNotifications() }
    // Lido ao entrar na tela: voltar do player mostra a fileira atualizada
    val continueWatching = remember { repository.favoritesRepository.getContinueWatchingItems() }

    // The background is drawn before scrolling and padding after it. The dark fill covers the
    // whole screen, and the 24dp padding scrolls with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Without a logo URL the image and its spacer are skipped, so the name starts at the
            // left edge.
            if (logoUrl.isNotEmpty()) {
                AsyncImage(
                    model = logoUrl,
                    contentDescription = "Provider Logo",
                    modifier = Modifier.size(40.dp),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
            // Locale.ROOT keeps the uppercase result the same whatever the device language is. The
            // weight lets the name take the remaining width and end in an ellipsis.
            Text(
                text = providerName.uppercase(Locale.ROOT),
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleLarge
            )
        }
        // Os botões numa linha própria: o nome do provedor fica legível na largura de um telefone
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = onGamesClick) {
                Icon(Icons.Filled.SportsSoccer, contentDescription = "Jogos", tint = Color.White)
            }
            IconButton(onClick = onNotificationsClick) {
                // The badge appears only for a positive count, so zero unread shows a bare bell.
                BadgedBox(badge = { if (unreadCount > 0) Badge { Text(unreadCount.toString()) } }) {
                    Icon(Icons.Filled.Notifications, contentDescription = "Notificações", tint = Color.White)
                }
            }
            IconButton(onClick = onProfileClick) {
                Icon(Icons.Filled.Person, contentDescription = "Meu Perfil", tint = Color.White)
            }
            IconButton(onClick = onSwitchProfileClick) {
                Icon(Icons.Filled.SwitchAccount, contentDescription = "Trocar Perfil", tint = Color.White)
            }
            IconButton(onClick = onSettingsClick) {
                Icon(Icons.Filled.Settings, contentDescription = "Configurações", tint = Color.White)
            }
            // The toast is shown as soon as onClearCache returns, whatever that callback did.
            IconButton(onClick = {
                onClearCache()
                Toast.makeText(context, "Cache limpo", Toast.LENGTH_SHORT).show()
            }) {
                Icon(Icons.Filled.DeleteSweep, contentDescription = "Limpar Cache", tint = Color.White)
            }
            IconButton(onClick = onLogoutClick) {
                Icon(Icons.AutoMirrored.Filled.Logout, contentDescription = "Sair", tint = Color.White)
            }
        }

        Spacer(modifier = Modifier.height(24.dp))
        // Equal weights split the row width evenly among the three tiles.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            HomeTile("TV AO VIVO", Icons.Filled.LiveTv, accentColor, Modifier.weight(1f), onLiveChannelsClick)
            HomeTile("FILMES", Icons.Filled.Movie, accentColor, Modifier.weight(1f), onMoviesClick)
            HomeTile("SÉRIES", Icons.Filled.Tv, accentColor, Modifier.weight(1f), onSeriesClick)
        }

        // With no entries, the heading and row are left out entirely.
        if (continueWatching.isNotEmpty()) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = "CONTINUAR ASSISTINDO",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(modifier = Modifier.height(12.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The key type:id is unique because addContinueWatching keeps one entry per id and
                // type. The same id under two types therefore still gives distinct keys.
                items(continueWatching, key = { "${it.type}:${it.id}" }) { item ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Tapping the poster plays the entry.
                        VerticalPosterCard(item, accentColor, isTv) { onContinueWatchingClick(item) }
                        // Canais ao vivo não têm página de informações
                        if (item.type != "live") {
                            // The info button hands the whole entry to the caller.
                            IconButton(onClick = { onContinueWatchingInfoClick(item) }) {
                                Icon(Icons.Filled.Info, contentDescription = "Informações", tint = Color.Gray)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A clickable tile of fixed height whose width comes from the caller's modifier. Its fill is the
 * accent at 25% opacity behind a white icon and label.
 */
@Composable
private fun HomeTile(title: String, icon: ImageVector, accentColor: Color, modifier: Modifier, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = modifier.height(120.dp),
        shape = RoundedCornerShape(16.dp),
        color = accentColor.copy(alpha = 0.25f)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // No content description: the label below already names the tile.
            Icon(icon, contentDescription = null, modifier = Modifier.size(40.dp), tint = Color.White)
            Spacer(modifier = Modifier.height(8.dp))
            Text(title, color = Color.White, fontWeight = FontWeight.Bold)
        }
    }
}
