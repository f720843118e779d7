/*
 * Three account screens share one dark layout. SettingsScreen lists actions passed in as
 * callbacks. NotificationsContent draws the states of a NotificationsViewModel.
 * ProfileSelectionScreen lists, creates, deletes and picks viewer profiles through
 * ProfileViewModel. The two view-model screens start their load once in a LaunchedEffect keyed on
 * Unit, then only read collected state, so new data appears through recomposition. ScreenHeader
 * and SettingsItem are the private back-row and option-row pieces they share.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Configurações, notificações e "Quem está assistindo?".

@Composable
private fun ScreenHeader(title: String, onBack: () -> Unit) {
    // The arrow only calls onBack; any navigation is left to the caller.
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Voltar", tint = Color.White)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Text(title, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
private fun SettingsItem(label: String, icon: ImageVector, onClick: () -> Unit) {
    // The whole row is one clickable Surface, so a tap on the icon, label or padding all fire
    // onClick.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = Color(0xFF151515),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.1f))
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = Color(0xFF2196F3))
            Spacer(modifier = Modifier.width(12.dp))
            Text(label, color = Color.White)
        }
    }
}

@Composable
fun SettingsScreen(
    repository: XtreamRepository,
    onBack: () -> Unit,
    onClearHistory: () -> Unit,
    onClearCache: () -> Unit,
    onSwitchPlaylist: () -> Unit
) {
    // The provider name is observed, but the username below is a plain read from the repository
    // and does not trigger recomposition by itself.
    val providerName by repository.providerName.collectAsState()
    // Confirmation text for the last action; null shows nothing. A later action replaces it, and
    // it stays until the screen leaves composition.
    var done by remember { mutableStateOf<String?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0A0A0A))
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ScreenHeader("CONFIGURAÇÕES", onBack)
        Text("Lista atual: $providerName (${repository.username})", color = Color.Gray, fontSize = 12.sp)
        // The callback runs first and the message is set right after, without checking any result
        // of the clear.
        SettingsItem("Limpar histórico", Icons.Default.History) { onClearHistory(); done = "Histórico limpo" }
        SettingsItem("Limpar cache", Icons.Default.Delete) { onClearCache(); done = "Cache limpo" }
        // Shows no confirmation text; everything about switching is left to the callback.
        SettingsItem("Trocar lista", Icons.Default.SwapHoriz, onSwitchPlaylist)
        done?.let { Text(it, color = Color(0xFF4CAF50)) }
    }
}

@Composable
fun NotificationsContent(viewModel: NotificationsViewModel, onBack: () -> Unit) {
    val state by viewModel.state.collectAsState()
    // The unread count is collected apart from the list state, so the mark-all button follows it
    // even while the list is loading or failed.
    val unread by viewModel.unreadCount.collectAsState()

    // Loads once on entry; after that, reloads come only from the retry in the error view.
    LaunchedEffect(Unit) {
        viewModel.loadNotifications()
    }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0A)).padding(24.dp)) {
        ScreenHeader("NOTIFICAÇÕES", onBack)
        // Hidden when the unread count is zero or below; the marking itself is done by the view
        // model.
        if (unread > 0) {
            TextButton(onClick = { viewModel.markAllAsRead() }, modifier = Modifier.align(Alignment.End)) { Text("Marcar todas como lidas") }
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Idle is drawn as a spinner, so the screen shows loading until the first result arrives.
        // Error hands its message to ErrorView, whose retry calls loadNotifications again.
        when (val current = state) {
            is NotificationsState.Idle -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFF2196F3))
            }
            is NotificationsState.Error -> ErrorView(current.message) { viewModel.loadNotifications() }
            is NotificationsState.Loaded -> if (current.notifications.isEmpty()) {
                // A loaded but empty list gets a centered message instead of an empty LazyColumn.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("Nenhuma notificação", color = Color.Gray)
                }
            } else {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(current.notifications) { item ->
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(containerColor = Color(0xFF151515))
                        ) {
                            Row(modifier = Modifier.padding(16.dp)) {
                                Icon(Icons.Default.Notifications, contentDescription = null, tint = Color(0xFF2196F3))
                                Spacer(modifier = Modifier.width(12.dp))
                                Column {
                                    Text(item.title, color = Color.White, fontWeight = FontWeight.Bold)
                                    Text(item.message, color = Color.LightGray, fontSize = 13.sp)
                                    // createdAt arrives as text, and the date line appears only
                                    // when the whole text parses as a Long. For example, "12345"
                                    // is passed to DateFormatter, while text with dashes or
                                    // letters shows no date.
                                    item.createdAt.toLongOrNull()?.let {
                                        Text(DateFormatter.format(it), color = Color.Gray, fontSize = 11.sp)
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

/** Os perfis da conta; o escolhido vira o perfil atual da sessão. */
@Composable
fun ProfileSelectionScreen(viewModel: ProfileViewModel, onProfileSelected: () -> Unit) {
    // Profiles and the result of the last create or delete are collected separately, so an error
    // can show under a list that is still intact.
    val profiles by viewModel.profiles.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    // Typed text stays in newName after Cancel or dismiss and is cleared only after Criar.
    var showCreate by remember { mutableStateOf(false) }
    var newName by remember { mutableStateOf("") }

    // Profiles are requested once when the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadProfiles()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0A0A0A))
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("Quem está assistindo?", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
        // The hint sits above the create button; the list below it is simply empty.
        if (profiles.isEmpty()) Text("Nenhum perfil ainda. Crie o primeiro.", color = Color.Gray)
        profiles.forEach { profile ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Selects the profile in the view model and calls onProfileSelected at once,
                // without waiting for anything selectProfile may start.
                Surface(
                    onClick = { viewModel.selectProfile(profile); onProfileSelected() },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(12.dp),
                    color = Color(0xFF151515),
                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.1f))
                ) {
                    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.Person, contentDescription = null, tint = Color(0xFF2196F3), modifier = Modifier.size(28.dp))
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(profile.name, color = Color.White, fontSize = 16.sp)
                    }
                }
                // Deletes right away, with no confirmation step. The outcome shows only as an
                // error line if actionState becomes Error.
                IconButton(onClick = { viewModel.deleteProfile(profile) }) {
                    Icon(Icons.Default.Delete, contentDescription = "Excluir ${profile.name}", tint = Color.Gray)
                }
            }
        }
        // Only opens the dialog below; nothing is created until Criar is tapped.
        OutlinedButton(onClick = { showCreate = true }) {
            Icon(Icons.Default.Add, contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text("Novo perfil")
        }
        (actionState as? ProfileActionState.Error)?.let { Text(it.message, color = Color(0xFFFF5252)) }
    }

    // Drawn outside the scrolling Column. Criar stays disabled while the name is blank. The name
    // is trimmed before createProfile and sent with the repository's current username, so "  Kids
    // " is created as "Kids".
    if (showCreate) {
        AlertDialog(
            onDismissRequest = { showCreate = false },
            title = { Text("Novo perfil") },
            text = {
                OutlinedTextField(value = newName, onValueChange = { newName = it }, label = { Text("Nome") }, singleLine = true)
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.createProfile(newName.trim(), viewModel.getRepository().username)
                        newName = ""
                        showCreate = false
                    },
                    enabled = newName.isNotBlank()
                ) { Text("Criar") }
            },
            dismissButton = { TextButton(onClick = { showCreate = false }) { Text("Cancelar") } }
        )
    }
}
