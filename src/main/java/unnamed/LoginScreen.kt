/*
 * Builds the login form. Server, user and password are held in local state, and picking a provider
 * from the view model's list fills the server field. On first composition it refreshes the device
 * status and then asks the view model to try an automatic login. A separate effect watches uiState
 * and reports a Success through onLoginResult. The submit button sends the chosen provider's
 * branding through onLoginSubmit before starting the login, so the theme changes ahead of the
 * request.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorriza.player.model.ProviderConfig

/**
 * Login: servidor (DNS ou link M3U), usuário e senha, ou um provedor da lista do backend. Ao abrir,
 * atualiza o registro do dispositivo e tenta o login automático.
 */
@Composable
fun LoginContent(
    viewModel: LoginViewModel,
    onLoginSubmit: (String, String, String, String, String, Int, Boolean) -> Unit,
    onLoginResult: (Boolean, Long) -> Unit
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    val providers by viewModel.providers.collectAsState()
    // Held with remember, so the typed values are lost when this composable leaves composition.
    var dns by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Null means the server was typed by hand. At submit time this decides isNative and
    // providerId.
    var provider by remember { mutableStateOf<ProviderConfig?>(null) }

    // Keyed on Unit, so the device refresh and auto-login are started once per entry into the
    // screen, in that order.
    LaunchedEffect(Unit) {
        viewModel.refreshDeviceStatus(context)
        // The adapter turns a null logo into an empty string, because onLoginSubmit takes a
        // non-null logo.
        viewModel.checkAutoLogin(context, { name, logo, subtitle, primary, secondary, id, isNative ->
            onLoginSubmit(name, logo ?: "", subtitle, primary, secondary, id, isNative)
        }, onLoginResult)
    }

    // Re-runs whenever uiState changes. A Success passes its expiry flag and time left to the
    // caller.
    LaunchedEffect(uiState) {
        // Copied to a local so the type check can smart-cast; a delegated property cannot be
        // smart-cast.
        val state = uiState
        if (state is LoginUiState.Success) onLoginResult(state.isExpired, state.timeLeft)
    }

    // One color set shared by the three text fields.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        focusedBorderColor = Color(0xFF2196F3),
        unfocusedBorderColor = Color.Gray.copy(alpha = 0.3f)
    )

    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0A)), contentAlignment = Alignment.Center) {
        // The width is capped at 420dp on wide screens. Scrolling keeps the button reachable when
        // the keyboard shrinks the space.
        Column(
            modifier = Modifier
                .widthIn(max = 420.dp)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("ENTRAR", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)

            // Escolher um provedor preenche o servidor dele; editar o servidor desfaz a escolha
            if (providers.isNotEmpty()) {
                Text("Escolha seu provedor", color = Color.Gray, fontSize = 12.sp)
                // Selection is compared by id, so the highlight follows the provider even if the
                // list is rebuilt.
                providers.forEach { item ->
                    val selected = provider?.id == item.id
                    // Selecting overwrites whatever server text was typed.
                    Surface(
                        onClick = { provider = item; dns = item.dnsUrl },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color = if (selected) Color(0xFF2196F3).copy(alpha = 0.2f) else Color(0xFF151515),
                        border = BorderStroke(1.dp, if (selected) Color(0xFF2196F3) else Color.White.copy(alpha = 0.1f))
                    ) {
                        Text(item.name, color = Color.White, modifier = Modifier.padding(14.dp))
                    }
                }
            }

            // Typing here clears the provider, so the login is then sent with isNative false and
            // no providerId.
            OutlinedTextField(
                value = dns,
                onValueChange = { dns = it; provider = null },
                label = { Text("URL do servidor ou link M3U") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                colors = fieldColors
            )
            OutlinedTextField(
                value = username,
                onValueChange = { username = it },
                label = { Text("Usuário") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
                colors = fieldColors
            )
            // Masked on screen and sent without trimming, unlike the server and user fields.
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = { Text("Senha") },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth(),
                colors = fieldColors
            )

            // Same local copy for smart casts; it also drives the button below.
            val state = uiState
            if (state is LoginUiState.Error) {
                Text(state.message, color = Color(0xFFFF5252), textAlign = TextAlign.Center)
            }

            Button(
                onClick = {
                    val chosen = provider
                    // A marca do provedor escolhido vai para o tema antes do login
                    if (chosen != null) {
                        // Missing provider colors default to blue primary and dark grey secondary,
                        // and the subtitle is empty. Manual entry skips this call.
                        onLoginSubmit(chosen.name, chosen.logo ?: "", "", chosen.primaryColor ?: "#2196F3", chosen.secondaryColor ?: "#1E1E1E", chosen.id, true)
                    }
                    viewModel.login(context, dns.trim(), username.trim(), password, isNative = chosen != null, providerId = chosen?.id)
                },
                enabled = state !is LoginUiState.Loading,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2196F3))
            ) {
                // While Loading the button is disabled and shows a spinner, so repeated taps
                // cannot start a second login.
                if (state is LoginUiState.Loading) {
                    CircularProgressIndicator(color = Color.White, modifier = Modifier.size(24.dp))
                } else {
                    Text("Entrar")
                }
            }
        }
    }
}
