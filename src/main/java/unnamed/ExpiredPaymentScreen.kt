/*
 * Shows a full-screen renewal flow for an expired subscription. It collects several flows from
 * ProfileViewModel and loads the profile once when the screen appears, then branches on the load
 * state. Picking a plan in the dialog calls generatePix with that plan's id. Once pixCode is
 * non-null, a card shows the base64 QR image with buttons to confirm, copy or clear. Every change
 * of paymentStatus is watched: Loading draws a dimming overlay, and a Paid status equal to
 * "aprovado" is reported through onApproved.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

/**
 * Tela exibida quando a assinatura está vencida.
 * Permite escolher um plano, gerar o pagamento PIX e confirmar o pagamento.
 */
@Composable
fun ExpiredPaymentScreen(viewModel: ProfileViewModel, onDismiss: () -> Unit, onApproved: () -> Unit) {
    val context = LocalContext.current
    // Each collectAsState initial value is what the first frames show until the flow emits, so the
    // screen starts on the spinner, with no PIX and an empty plan list.
    val planState by viewModel.planState.collectAsState(ProfileLoadState.Loading)
    val paymentStatus by viewModel.paymentStatus.collectAsState(ProfileActionState.Idle)
    val pixCode by viewModel.pixCode.collectAsState(initial = null)
    val pixImage by viewModel.pixImage.collectAsState(initial = null)
    val availablePlans by viewModel.availablePlans.collectAsState(initial = emptyList())
    val clipboardManager = LocalClipboardManager.current
    // Read once and remembered; it picks the card width here and the QR box size inside
    // PixPaymentContent.
    val isTv = remember { DevicePrefs.isTv(context) }
    // Local UI state held by remember, so the dialog starts closed again whenever the screen
    // re-enters composition.
    var showPlanSelector by remember { mutableStateOf(false) }

    // Carrega perfil ao abrir a tela
    LaunchedEffect(Unit) {
        // A Unit key runs this only on first composition, not on recomposition; the retry button
        // in the Error branch is the other caller of loadProfile.
        viewModel.loadProfile(context)
    }

    // Quando o pagamento é aprovado, avisa via callback
    LaunchedEffect(paymentStatus) {
        // Keyed on paymentStatus, so the effect restarts only when the collected value differs
        // from the previous one, and onApproved fires once per distinct approved state rather than
        // on every recomposition.
        when (val status = paymentStatus) {
            is ProfileActionState.Paid -> {
                // The comparison ignores case, so "APROVADO" or "Aprovado" trigger the callback,
                // while a Paid state with any other text does nothing.
                if (status.status.equals("aprovado", ignoreCase = true)) {
                    onApproved()
                }
            }
            else -> {}
        }
    }

    // The Box stacks the scrolling column and the processing overlay; the overlay is declared
    // later, so it is drawn on top.
    Box(modifier = Modifier.fillMaxSize().background(Color(0xFF0A0A0A))) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = Color(0xFFFFC107)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                "CONTA EXPIRADA",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium
            )
            Text(
                "Sua assinatura venceu. Renove agora para continuar assistindo.",
                color = Color.Gray,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(32.dp))

            // Conteúdo conforme o estado de carregamento do perfil
            when (val state = planState) {
                is ProfileLoadState.Loading -> {
                    CircularProgressIndicator(color = Color(0xFF2196F3))
                }
                is ProfileLoadState.Error -> {
                    Text("Erro ao carregar dados: ${state.message}", color = Color.Red)
                    Button(
                        onClick = { viewModel.loadProfile(context) },
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        Text("Tentar novamente")
                    }
                }
                is ProfileLoadState.Success -> {
                    // A null pixCode means no payment has been generated yet, so the button only
                    // opens the plan dialog; generation itself happens when a plan is tapped.
                    if (pixCode == null) {
                        Button(
                            onClick = { showPlanSelector = true },
                            modifier = Modifier.width(300.dp).height(56.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00C853))
                        ) {
                            Text("Gerar PIX")
                        }
                    } else {
                        // QR Code e botões de pagamento
                        Card(
                            modifier = Modifier.width(if (isTv) 500.dp else 350.dp),
                            colors = CardDefaults.cardColors(containerColor = Color(0xFF151515)),
                            border = BorderStroke(2.dp, Color(0xFF00C853))
                        ) {
                            // Plain collected values are passed down instead of flows, so the card
                            // recomposes whenever the parent's pixCode or pixImage changes.
                            PixPaymentContent(
                                isLarge = isTv,
                                viewModel = viewModel,
                                context = context,
                                pixCodeState = pixCode,
                                clipboard = clipboardManager,
                                pixImageState = pixImage
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(32.dp))
            TextButton(onClick = onDismiss) { Text("Fechar") }
        }

        // Sobreposição enquanto o pagamento é processado
        if (paymentStatus is ProfileActionState.Loading) {
            // Shown only while paymentStatus is Loading; it covers the column with 60% black and a
            // spinner.
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = Color(0xFF00C853))
            }
        }
    }

    // Dialog de seleção de planos
    if (showPlanSelector) {
        // The dialog sits outside the Box and has no confirm action, because tapping a plan both
        // starts generation and closes the dialog.
        AlertDialog(
            onDismissRequest = { showPlanSelector = false },
            confirmButton = {},
            dismissButton = { TextButton({ showPlanSelector = false }) { Text("Fechar") } },
            title = { Text("Escolha um plano") },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // With an empty plan list the dialog shows only the title and Fechar; each
                    // entry sends its own plan.id to generatePix.
                    availablePlans.forEach { plan ->
                        Surface(
                            onClick = { viewModel.generatePix(context, plan.id); showPlanSelector = false },
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            color = Color(0xFF2A2A2A),
                            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.1f))
                        ) {
                            PlanItemContent(plan)
                        }
                    }
                }
            },
            containerColor = Color(0xFF1E1E1E)
        )
    }
}

/**
 * Draws one plan row, with name and screen count on the left and the price on the right.
 */
@Composable
private fun PlanItemContent(plan: PlanItem) {
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the name column take all the width the price text leaves, which pushes
        // the price to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(plan.name, color = Color.White, fontWeight = FontWeight.Bold)
            // A count of 2 renders as "2 Tela(s)".
            Text("${plan.count} Tela(s)", color = Color.Gray, fontSize = 12.sp)
        }
        // String.format uses the device's default locale, so a price of 29.9 prints as "R$ 29,90"
        // on a Brazilian locale and "R$ 29.90" on a US one.
        Text("R$ ${String.format("%.2f", plan.price)}", color = Color(0xFF00C853), fontWeight = FontWeight.Bold)
    }
}

/**
 * Holds no state except the remembered bitmap; every action is forwarded to the view model or the
 * clipboard passed in.
 */
@Composable
private fun PixPaymentContent(
    isLarge: Boolean,
    viewModel: ProfileViewModel,
    context: Context,
    pixCodeState: String?,
    clipboard: ClipboardManager,
    pixImageState: String?
) {
    Column(modifier = Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("PAGAMENTO PIX GERADO", color = Color(0xFF00C853), fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(16.dp))

        // QR Code do backend ou indicador de carregamento
        Box(
            Modifier.size(if (isLarge) 200.dp else 240.dp).background(Color.White, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            val imageData = pixImageState
            if (imageData != null) {
                // Decodifica base64 para imagem exibida no QR code
                val bitmap = remember(imageData) {
                    try {
                        // substringAfter drops a data-URI prefix such as "data:image/png;base64,";
                        // if the marker is absent it returns the whole string, so plain base64
                        // also decodes. The remember key means decoding reruns only when the
                        // string changes.
                        val bytes = Base64.decode(imageData.substringAfter("base64,"), Base64.DEFAULT)
                        // Base64.decode throws on malformed input, which the catch turns into
                        // null; decodeByteArray also returns null when the bytes are not an image.
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (e: Exception) { null }
                }
                // When decoding failed, the white box stays empty with no spinner, since the
                // spinner shows only while pixImageState is null.
                if (bitmap != null) AsyncImage(model = bitmap, contentDescription = "QR Code PIX", modifier = Modifier.padding(8.dp))
            } else {
                CircularProgressIndicator()
            }
        }

        // Confirming hands off to the view model; its result returns only through paymentStatus,
        // which drives the overlay and the approval effect in ExpiredPaymentScreen.
        Spacer(Modifier.height(16.dp))

        // Botão confirmar pagamento
        Button(
            { viewModel.confirmPayment(context) },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00C853))
        ) {
            Text("Confirmar pagamento")
        }

        Spacer(Modifier.height(8.dp))

        // Botão copiar código PIX
        OutlinedButton(
            onClick = {
                val code = pixCodeState
                if (code != null) {
                    // pixCodeState is the value captured when this composed; the null check keeps
                    // a tap from writing anything when no code is present.
                    clipboard.setText(AnnotatedString(code))
                }
            },
            modifier = Modifier.fillMaxWidth().height(48.dp)
        ) {
            Text("Copiar codigo PIX")
        }

        // Closing goes through the view model rather than local state; the parent swaps back to
        // the Gerar PIX button only once pixCode becomes null.
        TextButton({ viewModel.clearPixState() }) {
            Text("Fechar")
        }
    }
}
