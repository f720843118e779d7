/*
 * Drives LoginContent, PinDialog, ProfileScreen and ExpiredPaymentScreen under Robolectric, with
 * view models built on repositories from the `standIns` rule. Tests set the account's state
 * through that rule (renew, setExpiry) and type into fields found by their label. They then wait
 * on screen text or on lists that the callbacks fill, because the view models finish their work
 * later on the main looper. account() gives a repository for maria, already logged in and synced,
 * for the profile and payment screens.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login, PIN, account and payment screens, driven through the real view models, repository and stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Supplies the repositories, context, panel, dns and account controls that every test here
     * uses.
     */
    @get:Rule val standIns = StandInRule()
    @get:Rule val compose = createComposeRule()

    /** Waits, letting the main looper run the view models' coroutines in between. */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(15_000) { compose.waitForIdle(); condition() }

    /**
     * fetchSemanticsNodes on no match returns an empty list instead of throwing, so the check can
     * be retried until the 15-second limit.
     */
    private fun waitForText(text: String) = waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * hasSetTextAction keeps only the editable field, not a plain text node that shows the same
     * label.
     */
    private fun field(label: String) = compose.onNode(hasText(label) and hasSetTextAction())

    /** maria renewed, logged in and her device synced with the backend. */
    private fun account(): XtreamRepository = runBlocking {
        // maria is renewed before logging in. getOrThrow fails the test if the device sync fails.
        standIns.renew("maria")
        standIns.loggedIn().also { it.syncDeviceUser(standIns.context, "maria", "m4ria", null).getOrThrow() }
    }

    @Test
    fun loginWithAProviderAndAValidAccountReportsItsDaysLeft() {
        // Expiry is in seconds: now plus 10 days plus one hour. The extra 3,600 s keeps more than
        // ten full days left while the test runs, and 10 is the count expected at 178.
        standIns.panel.setExpiry("maria", System.currentTimeMillis() / 1000 + 10 * 86_400 + 3_600)
        val branding = mutableListOf<List<Any>>()
        val results = mutableListOf<Pair<Boolean, Long>>()
        val viewModel = LoginViewModel(standIns.repository())
        compose.setContent {
            // The seven branding values are kept as one list, so 179 can compare them all and
            // check there was only one call.
            LoginContent(viewModel, { name, logo, subtitle, primary, secondary, id, isNative ->
                branding += listOf(name, logo, subtitle, primary, secondary, id, isNative)
            }) { isExpired, days -> results += isExpired to days }
        }
        // The provider list loads later, so the test waits for the "Lorriza Play" entry before
        // clicking it.
        waitForText("Lorriza Play")
        compose.onNodeWithText("Lorriza Play").performScrollTo().performClick()
        field("Usuário").performScrollTo().performTextInput("maria")
        field("Senha").performScrollTo().performTextInput("m4ria")
        // No server is typed here; the chosen provider supplies it.
        compose.onNodeWithText("Entrar").performScrollTo().performClick()
        waitFor { results.isNotEmpty() }
        assertEquals(listOf(false to 10L), results)
        // One branding call: name, empty logo and subtitle, the two colours, provider id 2, and
        // true.
        assertEquals(listOf("Lorriza Play", "", "", "#E91E63", "#121212", 2, true), branding.single())
    }

    @Test
    fun anEmptyServerAndAnExpiredAccountShowTheirMessages() {
        val results = mutableListOf<Pair<Boolean, Long>>()
        compose.setContent { LoginContent(LoginViewModel(standIns.repository()), { _, _, _, _, _, _, _ -> }) { e, d -> results += e to d } }
        // The first click, with no server and no provider, must only show the message asking for
        // the server.
        compose.onNodeWithText("Entrar").performScrollTo().performClick()
        waitForText("Preencha o campo do servidor (DNS)")
        // The "demo" account on standIns.dns is the expired one, as the message awaited at 192
        // shows.
        field("URL do servidor ou link M3U").performScrollTo().performTextInput(standIns.dns)
        field("Usuário").performScrollTo().performTextInput("demo")
        field("Senha").performScrollTo().performTextInput("demo123")
        compose.onNodeWithText("Entrar").performScrollTo().performClick()
        waitForText("Sua assinatura venceu. Entre em contato com seu revendedor para renovar.")
        // An expired account shows its message, and the result callback is never called.
        assertTrue(results.isEmpty())
    }

    @Test
    fun storedProviderCredentialsLogInByThemselvesUntilAManualLogout() {
        standIns.renew("maria")
        val repository = standIns.repository()
        // The provider switch stores the account the backend hands out (maria's, for provider 2)
        runBlocking {
            // registerDeviceDefaults comes before switchProvider, and each getOrThrow fails the
            // test if its call fails.
            repository.registerDeviceDefaults(standIns.context).getOrThrow()
            assertTrue(repository.switchProvider(standIns.context, 2).getOrThrow().success)
        }
        val viewModel = LoginViewModel(repository)
        val results = mutableListOf<Pair<Boolean, Long>>()
        // LoginContent is wrapped in key(visit), so incrementing visit drops it and composes it
        // again, like reopening the screen.
        var visit by mutableIntStateOf(0)
        compose.setContent {
            key(visit) { LoginContent(viewModel, { _, _, _, _, _, _, _ -> }) { e, d -> results += e to d } }
        }
        // Nothing is typed. The stored account alone must lead to one result that is not expired,
        // with maria in the session.
        waitFor { results.isNotEmpty() }
        assertFalse(results.single().first)
        assertEquals("maria", repository.sessionManager.sessionData?.user)

        // Logged out by hand, the login screen opens again and stays there
        repository.logout()
        // The view model is reset before the screen is composed again. The test then checks that
        // it stays Idle and that results does not grow.
        viewModel.resetState()
        visit++
        compose.waitForIdle()
        // These two seconds, with idle passes before and after, give any automatic login time to
        // happen. results must still hold only the first entry.
        Thread.sleep(2_000)
        compose.waitForIdle()
        assertEquals(1, results.size)
        assertEquals(LoginUiState.Idle, viewModel.uiState.value)
    }

    @Test
    fun pinDialogAcceptsTheRightPinAndStaysOpenOnAWrongOne() {
        val repository = standIns.repository()
        // The dialog is shown only while open is true. Both the right PIN and dismissing it set
        // open to false.
        var open by mutableStateOf(true)
        compose.setContent {
            // As home asks it before an adult item plays
            if (open) PinDialog(onPinEntered = { pin ->
                if (pin == repository.parentalControl.pin) {
                    repository.parentalControl.unlocked = true
                    open = false
                }
            }, onDismiss = { open = false })
        }
        // "1234" is rejected. "0000" matches repository.parentalControl.pin, as 243 to 246 show.
        field("Digite o PIN").performTextInput("1234")
        compose.onNodeWithText("Confirmar").performClick()
        compose.onNodeWithText("PIN incorreto").assertExists()
        assertFalse(repository.parentalControl.unlocked)
        field("Digite o PIN").performTextInput("0000")
        compose.onNodeWithText("Confirmar").performClick()
        // The dialog's title is gone, which shows the dialog closed.
        compose.onNodeWithText("Controle Parental").assertDoesNotExist()
        assertTrue(repository.parentalControl.unlocked)
    }

    @Test
    fun profileShowsTheBackendsDetailsAndAPasswordChangeSucceeds() {
        val viewModel = ProfileViewModel(account())
        compose.setContent { ProfileScreen(viewModel, onNavigateBack = {}, onLogout = {}) }
        // The backend's phone number appearing shows the profile has loaded. The user, status and
        // "2" are checked after it.
        waitForText("+55 11 99999-0000")
        compose.onNodeWithText("maria").assertExists()
        compose.onNodeWithText("Ativo").assertExists()
        compose.onNodeWithText("2").assertExists()
        // The password dialog asks for the user and the new password, and on success shows
        // "Sucesso" and "Senha atualizada".
        compose.onNodeWithText("ALTERAR SENHA").performScrollTo().performClick()
        field("Usuário").performTextInput("maria")
        field("Nova senha").performTextInput("nova-senha")
        compose.onNodeWithText("Confirmar").performClick()
        waitForText("Sucesso")
        compose.onNodeWithText("Senha atualizada").assertExists()
    }

    @Test
    fun paymentScreenListsPlansGeneratesAPixAndConfirmingLeavesItUnpaid() {
        val viewModel = ProfileViewModel(account())
        var approved = false
        // approved changes only if onApproved is called; 285 checks that it never was.
        compose.setContent { ExpiredPaymentScreen(viewModel, onDismiss = {}, onApproved = { approved = true }) }
        waitForText("Gerar PIX")
        // The plans (Anual, Trimestral, Mensal) appear only after "Gerar PIX" is clicked.
        compose.onNodeWithText("Gerar PIX").performClick()
        waitForText("Anual")
        compose.onNodeWithText("Trimestral").assertExists()
        compose.onNodeWithText("Mensal").performClick()
        waitForText("PAGAMENTO PIX GERADO")
        compose.onNodeWithContentDescription("QR Code PIX").assertExists()
        compose.onNodeWithText("Copiar codigo PIX").performScrollTo().performClick()
        val clipboard = standIns.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the start of the copied code is checked.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("000201"))

        compose.onNodeWithText("Confirmar pagamento").performScrollTo().performClick()
        // Confirming ends in Paid("pendente"). The screen still shows the generated PIX, and
        // onApproved is not called.
        waitFor { viewModel.paymentStatus.value is ProfileActionState.Paid }
        compose.waitForIdle()
        assertEquals(ProfileActionState.Paid("pendente"), viewModel.paymentStatus.value)
        assertFalse(approved)
        compose.onNodeWithText("PAGAMENTO PIX GERADO").assertExists()
    }
}
