/*
 * Builds the account profile screen in Jetpack Compose. ProfileScreen collects the view model's
 * load and action states and the repository's primary color, starts loadProfile once, and hands
 * everything to ProfileContent inside a Scaffold. ProfileContent shows a spinner, an error with a
 * retry button, or the details and actions cards, placed in a row or a column depending on a
 * forced flag and the screen's orientation and width. ProfileScreen remembers the dialog
 * visibility and the typed username and password as MutableState objects and passes them down, so
 * the small helper functions all read and write the same state. Action results come back through
 * actionState as a blocking spinner, a success dialog or an error dialog, and each is removed
 * through clearActionState.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Callback for the dialog's username field. It writes the typed text straight into the hoisted
 * state, so the field recomposes with the new value. No trimming or validation happens here.
 */
fun onUsernameChange(usernameState: MutableState<String>, value: String) {
    setUsername(usernameState, value)
}

/**
 * OK button of the success dialog. Clearing the action state through onSuccessDialogOk makes
 * ProfileContent stop composing that dialog.
 */
@Composable
fun ProfileSuccessOkButton(viewModel: ProfileViewModel) {
    Button(onClick = { onSuccessDialogOk(viewModel) }) {
        Text("OK")
    }
}

/**
 * One labelled row: a 36dp dark rounded tile holding an 18dp icon, then a small gray label above a
 * bold value. color tints the value text and iconColor tints the icon. Every caller here passes
 * the screen's primary color as iconColor, and the expiry row also overrides color with red or
 * green.
 */
@Composable
fun ProfileInfoItem(
    label: String,
    value: String,
    icon: ImageVector,
    color: ComposeColor = ComposeColor.White,
    iconColor: ComposeColor = ComposeColor(0xFF2196F3),
) {
    Row(
        modifier = Modifier.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(36.dp).background(ComposeColor(0xFF1E1E1E), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = iconColor)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(text = label, fontSize = 10.sp, color = ComposeColor.Gray)
            Text(text = value, fontSize = 15.sp, color = color, fontWeight = FontWeight.Bold)
        }
    }
}

@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    onNavigateBack: () -> Unit,
    onLogout: () -> Unit
) {
    val context = LocalContext.current
    // collectAsState needs a starting value. Until the view model's flows emit, the screen shows
    // Loading and no action overlay (Idle).
    val planState = viewModel.planState.collectAsState(ProfileLoadState.Loading)
    val actionState = viewModel.actionState.collectAsState(ProfileActionState.Idle)
    val clipboardManager = LocalClipboardManager.current
    val repo = viewModel.getRepository()

    val primaryColorHex = repo.primaryColor.collectAsState()
    // The parsed color is cached per hex string, so parsing reruns only when the repository emits
    // a different value. A missing '#' is added, so "2196F3" becomes "#2196F3". Text that
    // Color.parseColor rejects throws, and the catch falls back to the default blue 0xFF2196F3.
    val primaryColor = remember(getColorHex(primaryColorHex)) {
        try {
            ComposeColor(
                Color.parseColor(
                    if (getColorHex(primaryColorHex).startsWith("#")) getColorHex(primaryColorHex)
                    else "#" + getColorHex(primaryColorHex)
                )
            )
        } catch (e: Exception) {
            ComposeColor(0xFF2196F3)
        }
    }

    // remember has no key here, so the preference is read once when the screen enters composition.
    // A later change is not picked up until the screen leaves and re-enters. The value is passed
    // on as forceWideLayout.
    val isDark = remember { DevicePrefs.isDark(context) }

    // These states are hoisted here so the actions card, which opens the dialog, and the dialog
    // itself share the same state objects. They survive recomposition but not leaving the screen.
    val showChangePasswordDialog = remember { mutableStateOf(false) }
    val newUsername = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }

    // Keyed on Unit, the load runs once when the screen enters composition and is not repeated on
    // recomposition. The retry button calls loadProfile again through reloadProfile.
    LaunchedEffect(Unit) {
        viewModel.loadProfile(context)
    }

    Scaffold(
        containerColor = ComposeColor(0xFF0A0A0A),
        contentWindowInsets = WindowInsets.systemBars,
    ) { paddingValues ->
        ProfileContent(
            viewModel = viewModel,
            primaryColor = primaryColor,
            repo = repo,
            forceWideLayout = isDark,
            onNavigateBack = onNavigateBack,
            planState = planState,
            context = context,
            onLogout = onLogout,
            showChangePasswordDialog = showChangePasswordDialog,
            actionState = actionState,
            paddingValues = paddingValues,
        )
    }

    // The password dialog is composed outside the Scaffold content. Dismissing or cancelling only
    // hides it, so the typed username and password stay in their states. Only a confirm clears
    // them.
    if (isDialogVisible(showChangePasswordDialog)) {
        AlertDialog(
            onDismissRequest = { resetDialog(showChangePasswordDialog) },
            confirmButton = {
                ProfileConfirmButton(
                    viewModel = viewModel,
                    context = context,
                    usernameState = newUsername,
                    passwordState = newPassword,
                    dialogState = showChangePasswordDialog
                )
            },
            dismissButton = { ProfileDismissButton(showChangePasswordDialog) },
            title = { Text("Alterar Senha") },
            text = { ProfilePasswordFields(newUsername, newPassword) },
        )
    }
}

/**
 * Reading State.value inside a composable subscribes that scope, so the body below recomposes
 * whenever the load state changes.
 */
private fun unwrapProfileState(planState: State<ProfileLoadState>): ProfileLoadState {
    return planState.value
}

private fun unwrapStatusState(actionState: State<ProfileActionState>): ProfileActionState {
    return actionState.value
}

private fun setUsername(usernameState: MutableState<String>, value: String) {
    usernameState.value = value
}

private fun getPassword(state: MutableState<String>): String = state.value

private fun setPassword(passwordState: MutableState<String>, value: String) {
    passwordState.value = value
}

private fun getColorHex(primaryColorHex: State<String>): String {
    return primaryColorHex.value
}

private fun isDialogVisible(state: MutableState<Boolean>): Boolean = state.value

private fun setDialogVisible(dialogState: MutableState<Boolean>, value: Boolean) {
    dialogState.value = value
}

private fun getUsername(usernameState: MutableState<String>): String {
    return usernameState.value
}

/**
 * Account section of the details card: username, expiry, status, WhatsApp and active screen count,
 * separated by faint dividers. The expiry shows the text before the first space. A null expiry
 * shows "N/A", but an empty one shows an empty value. The expiry is red when isExpired is true and
 * green otherwise. A null status or WhatsApp falls back to fixed Portuguese text.
 */
@Composable
private fun ProfileDetailsContent(
    primaryColor: ComposeColor,
    username: String,
    profile: ProfileDetails,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = "CONTA", fontSize = 11.sp, color = primaryColor, fontWeight = FontWeight.SemiBold)

        Spacer(modifier = Modifier.height(8.dp))

        ProfileInfoItem("Usuário", username, Icons.Default.Person, iconColor = primaryColor)
        HorizontalDivider(thickness = 1.dp, color = ComposeColor.White.copy(alpha = 0.05f))
        // Only the date part of the expiry timestamp is shown
        ProfileInfoItem(
            "Expira",
            profile.expiry?.split(" ")?.firstOrNull() ?: "N/A",
            Icons.Default.DateRange,
            if (profile.isExpired) ComposeColor.Red else ComposeColor(0xFF4CAF50),
            primaryColor
        )
        HorizontalDivider(thickness = 1.dp, color = ComposeColor.White.copy(alpha = 0.05f))
        ProfileInfoItem("Status", profile.status ?: "Ativo", Icons.Default.CheckCircle, iconColor = primaryColor)
        HorizontalDivider(thickness = 1.dp, color = ComposeColor.White.copy(alpha = 0.05f))
        ProfileInfoItem("WhatsApp", profile.whatsapp ?: "Não informado", Icons.Default.Phone, iconColor = primaryColor)
        HorizontalDivider(thickness = 1.dp, color = ComposeColor.White.copy(alpha = 0.05f))
        ProfileInfoItem("Telas Ativas", profile.screens.toString(), Icons.Default.Tv, iconColor = primaryColor)
    }
}

/**
 * Wraps the account section in a full-width dark card with 16dp corners. The actions card uses the
 * same style.
 */
@Composable
private fun ProfileDetailsCard(
    primaryColor: ComposeColor,
    username: String,
    profile: ProfileDetails,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ComposeColor(0xFF151515)),
    ) {
        ProfileDetailsContent(
            primaryColor = primaryColor,
            username = username,
            profile = profile,
        )
    }
}

/**
 * Dismissing the error dialog by tapping outside or pressing back does the same as OK. Clearing
 * the action state removes the dialog.
 */
private fun onErrorDialogDismiss(viewModel: ProfileViewModel) {
    viewModel.clearActionState()
}

/**
 * Reads both fields and starts the change before clearing them. Reversing the order would send
 * empty strings. The dialog hides at once, without waiting for the result. Any result arrives
 * later through actionState and is shown by ProfileContent. Empty fields are passed along as they
 * are.
 */
private fun submitPasswordChange(
    viewModel: ProfileViewModel,
    context: Context,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    dialogState: MutableState<Boolean>,
) {
    viewModel.changePassword(context, getUsername(usernameState), getPassword(passwordState))
    setDialogVisible(dialogState, false)
    setUsername(usernameState, "")
    setPassword(passwordState, "")
}

private fun onSuccessDialogDismiss(viewModel: ProfileViewModel) {
    viewModel.clearActionState()
}

/**
 * Confirm button of the password dialog. All the work happens in submitPasswordChange.
 */
@Composable
private fun ProfileConfirmButton(
    viewModel: ProfileViewModel,
    context: Context,
    usernameState: MutableState<String>,
    passwordState: MutableState<String>,
    dialogState: MutableState<Boolean>,
) {
    Button(onClick = { submitPasswordChange(viewModel, context, usernameState, passwordState, dialogState) }) {
        Text("Confirmar")
    }
}

/**
 * ProfileContent composes this only after checking that the action state is Error, and the cast
 * relies on that check.
 */
@Composable
private fun ProfileErrorMessage(actionState: State<ProfileActionState>) {
    val state = unwrapStatusState(actionState)
    Text((state as ProfileActionState.Error).message)
}

/**
 * Two full-width 44dp buttons with zero content padding. "Change password" opens the shared dialog
 * by setting its state to true, and "logout" calls the caller's callback. iconOnly drops both
 * labels. ProfileContent passes its wide-layout flag here, so side-by-side cards get icon-only
 * buttons.
 */
@Composable
private fun ProfileActionsContent(
    onLogout: () -> Unit,
    showChangePasswordDialog: MutableState<Boolean>,
    iconOnly: Boolean,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = "AÇÕES", fontSize = 11.sp, color = ComposeColor.Gray, fontWeight = FontWeight.Bold)
        Button(
            onClick = { showDialog(showChangePasswordDialog) },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ComposeColor(0xFF1E1E1E)),
            border = BorderStroke(1.dp, ComposeColor.White.copy(alpha = 0.1f)),
            contentPadding = PaddingValues(0.dp),
        ) {
            ProfileChangePasswordContent(
                iconOnly = iconOnly,
            )
        }
        Button(
            onClick = { invokeCallback(onLogout) },
            modifier = Modifier.fillMaxWidth().height(44.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = ComposeColor(0xFFD32F2F).copy(alpha = 0.1f)),
            border = BorderStroke(1.dp, ComposeColor(0xFFD32F2F).copy(alpha = 0.3f)),
            contentPadding = PaddingValues(0.dp),
        ) {
            ProfileLogoutContent(
                iconOnly = iconOnly,
            )
        }
    }
}

@Composable
private fun ProfileActionsCard(
    onLogout: () -> Unit,
    showChangePasswordDialog: MutableState<Boolean>,
    iconOnly: Boolean,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = ComposeColor(0xFF151515)),
    ) {
        ProfileActionsContent(
            onLogout = onLogout,
            showChangePasswordDialog = showChangePasswordDialog,
            iconOnly = iconOnly,
        )
    }
}

private fun onErrorDialogOk(viewModel: ProfileViewModel) {
    viewModel.clearActionState()
}

@Composable
private fun ProfileLogoutContent(iconOnly: Boolean) {
    val icon = Icons.AutoMirrored.Filled.ExitToApp
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = ComposeColor(0xFFD32F2F),
    )
    when {
        // The label and its spacer are composed only when iconOnly is false. Otherwise the
        // button shows just the icon.
        !iconOnly -> {
            Spacer(modifier = Modifier.width(8.dp))
            Text("SAIR", color = ComposeColor(0xFFD32F2F), fontSize = 12.sp)
        }
    }
}

/**
 * Used by the retry button in the error state. It calls the same loadProfile as the initial
 * LaunchedEffect.
 */
private fun reloadProfile(viewModel: ProfileViewModel, context: Context) {
    viewModel.loadProfile(context)
}

@Composable
private fun ProfileChangePasswordContent(iconOnly: Boolean) {
    val icon = Icons.Default.Lock
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
    )
    when {
        // Same rule as the logout button: the text is hidden when iconOnly is true.
        !iconOnly -> {
            Spacer(modifier = Modifier.width(8.dp))
            Text("ALTERAR SENHA", color = ComposeColor.White, fontSize = 12.sp)
        }
    }
}

/**
 * Like ProfileErrorMessage, this is composed only in the Success branch, where the cast matches
 * the state already checked.
 */
@Composable
private fun ProfileSuccessMessage(actionState: State<ProfileActionState>) {
    val state = unwrapStatusState(actionState)
    Text((state as ProfileActionState.Success).message)
}

@Composable
private fun ProfileDismissButton(dialogState: MutableState<Boolean>) {
    TextButton(onClick = { closeDialog(dialogState) }) {
        Text("Cancelar")
    }
}

/**
 * Lays out the header and the current load state in a vertically scrollable column, then adds the
 * action feedback. Box stacks its children in order, so the overlay or dialog composed after the
 * Column appears above the profile content.
 */
@Composable
fun ProfileContent(
    viewModel: ProfileViewModel,
    primaryColor: ComposeColor,
    repo: XtreamRepository,
    forceWideLayout: Boolean,
    onNavigateBack: () -> Unit,
    planState: State<ProfileLoadState>,
    context: Context,
    onLogout: () -> Unit,
    showChangePasswordDialog: MutableState<Boolean>,
    actionState: State<ProfileActionState>,
    paddingValues: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 12.dp)) {
            Row(
                modifier = Modifier.padding(bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onNavigateBack) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = ComposeColor.White,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = LocalizedStrings.get("profile", repo).uppercase(),
                    color = ComposeColor.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
            }
            // Each load state picks one body: a centered 300dp-tall spinner in the primary color,
            // a red error with a retry button, or the two cards.
            when (val state = unwrapProfileState(planState)) {
                is ProfileLoadState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(300.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = primaryColor)
                    }
                }
                is ProfileLoadState.Error -> {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = ComposeColor.Red,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = "Erro: " + state.message,
                            color = ComposeColor.Red,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(onClick = { reloadProfile(viewModel, context) }) {
                            Text("Tentar novamente")
                        }
                    }
                }
                is ProfileLoadState.Success -> {
                    val profile = state.details
                    // sessionData may be null, and then the username fallback below skips straight
                    // to "N/A". For example, a blank profile username with no session gives "N/A".
                    val account = repo.sessionManager.sessionData
                    // Falls back to the logged-in account when the profile has no usable name
                    val username = profile.username?.takeIf { !it.isBlank() } ?: account?.user ?: "N/A"
                    val isLandscape =
                        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
                    // Cards go side by side when forced or on wide landscape screens
                    val useWideLayout = if (forceWideLayout) {
                        true
                    } else if (isLandscape) {
                        // The comparison is strict. A landscape screen exactly 600dp wide stays in
                        // the column layout, and 601dp or more gets the row. Portrait never goes
                        // wide unless the layout is forced.
                        LocalConfiguration.current.screenWidthDp > 600
                    } else {
                        false
                    }
                    // Both cards are built as lambdas so the same content can be placed in either
                    // the row or the column below.
                    val detailsCard: @Composable () -> Unit = {
                        ProfileDetailsCard(primaryColor, username, profile)
                    }
                    val actionsCard: @Composable () -> Unit = {
                        ProfileActionsCard(onLogout, showChangePasswordDialog, useWideLayout)
                    }
                    if (useWideLayout) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // The weights 1.2 and 1.0 split the width left after the 16dp gap. The
                            // details card gets 1.2/2.2, about 55%, and the actions card about
                            // 45%.
                            Box(modifier = Modifier.weight(1.2f)) {
                                detailsCard()
                            }
                            Box(modifier = Modifier.weight(1.0f)) {
                                actionsCard()
                            }
                        }
                    } else {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            detailsCard()
                            actionsCard()
                        }
                    }
                }
            }
        }
        // The checks run in order, and a state matches at most one branch. So at most one of the
        // overlay, success dialog or error dialog is shown, and Idle shows none. The Loading
        // overlay fills the Box with a half-transparent black layer that covers the cards.
        if (unwrapStatusState(actionState) is ProfileActionState.Loading) {
            Box(
                modifier = Modifier.fillMaxSize().background(ComposeColor.Black.copy(alpha = 0.5f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else if (unwrapStatusState(actionState) is ProfileActionState.Success) {
            AlertDialog(
                onDismissRequest = { onSuccessDialogDismiss(viewModel) },
                confirmButton = { ProfileSuccessOkButton(viewModel) },
                title = { Text("Sucesso") },
                text = { ProfileSuccessMessage(actionState) },
            )
        } else if (unwrapStatusState(actionState) is ProfileActionState.Error) {
            AlertDialog(
                onDismissRequest = { onErrorDialogDismiss(viewModel) },
                confirmButton = { ProfileErrorOkButton(viewModel) },
                title = { Text("Erro") },
                text = { ProfileErrorMessage(actionState) },
            )
        }
    }
}

@Composable
private fun ProfileErrorOkButton(viewModel: ProfileViewModel) {
    Button(onClick = { onErrorDialogOk(viewModel) }) {
        Text("OK")
    }
}

/**
 * Both fields are controlled. Their text comes from the hoisted states, and each keystroke writes
 * back through onUsernameChange and onPasswordChange.
 */
@Composable
private fun ProfilePasswordFields(usernameState: MutableState<String>, passwordState: MutableState<String>) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val username = getUsername(usernameState)
        OutlinedTextField(
            value = username,
            onValueChange = { onUsernameChange(usernameState, it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Usuário") },
        )
        val password = getPassword(passwordState)
        OutlinedTextField(
            value = password,
            onValueChange = { onPasswordChange(passwordState, it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Nova senha") },
        )
    }
}

private fun closeDialog(dialogState: MutableState<Boolean>) {
    setDialogVisible(dialogState, false)
}

/**
 * Used for onDismissRequest, which fires on an outside tap or back. Like closeDialog, it only
 * hides the dialog.
 */
private fun resetDialog(dialogState: MutableState<Boolean>) {
    setDialogVisible(dialogState, false)
}

private fun onSuccessDialogOk(viewModel: ProfileViewModel) {
    viewModel.clearActionState()
}

private fun onPasswordChange(passwordState: MutableState<String>, value: String) {
    setPassword(passwordState, value)
}

/**
 * Runs the logout callback as given. No confirmation step comes first.
 */
private fun invokeCallback(callback: Function0<Unit>) {
    callback()
}

/**
 * Setting the hoisted state to true makes ProfileScreen compose the password dialog on the next
 * recomposition.
 */
private fun showDialog(dialogState: MutableState<Boolean>) {
    setDialogVisible(dialogState, true)
}
