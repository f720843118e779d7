/*
 * Launches MainActivity under Robolectric against the servers StandInRule starts, and checks the
 * screen the app opens on. Without a session it opens at login, with a stored or just-entered
 * current account at home, with an expired account at the payment screen, and with a newer served
 * version at an update offer. Texts are awaited for up to 20 seconds, because startup reads the
 * session and calls the panel and backend asynchronously. createEmptyComposeRule finds the compose
 * content of whichever activity ActivityScenario launches.
 */
package unnamed

import android.content.Intent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import com.lorriza.player.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.UpdateServerStandIn

/** The app as it starts: MainActivity, AppNavigation and the stand-ins. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val standIns = StandInRule()
    // Effects resume on the main thread, as AndroidUiDispatcher makes them in the app.
    @get:Rule val compose = createEmptyComposeRule(Dispatchers.Main)

    /**
     * Counts nodes matching the text without asserting. A screen that never appears fails by
     * timeout.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Writes a session straight to storage, as an earlier login would, so the launch takes the
     * stored-session path. The panel address is passed twice, matching a login whose playback URL
     * equals the server URL, as RepositoryAccountTest checks.
     */
    private fun storeSession(user: String, pass: String) =
        SessionManager(standIns.context).saveSession(standIns.dns, standIns.dns, user, pass, "Lorriza Play", "", "#E91E63", "#121212", 2, true)

    @Test
    fun withoutASessionItOpensAtLoginAndACurrentAccountReachesHome() {
        standIns.renew("maria")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Entrar")
            // Each field is found by its label plus editability, because the label text alone can
            // match more than one node.
            compose.onNode(hasText("URL do servidor ou link M3U") and hasSetTextAction()).performTextInput(standIns.dns)
            compose.onNode(hasText("Usuário") and hasSetTextAction()).performTextInput("maria")
            compose.onNode(hasText("Senha") and hasSetTextAction()).performTextInput("m4ria")
            // Scrolls first, because the button can lie outside the visible area, and performClick
            // needs it displayed.
            compose.onNodeWithText("Entrar").performScrollTo().performClick()
            waitForText("TV AO VIVO")
        }
    }

    @Test
    fun aDirectM3uLoginReachesHomeAgainWhenTheAppIsStartedAgain() {
        standIns.renew("maria")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Entrar")
            // The credentials travel inside the link's path, and the user and password fields are
            // left empty.
            compose.onNode(hasText("URL do servidor ou link M3U") and hasSetTextAction())
                .performTextInput("${standIns.dns}/playlist/maria/m4ria.m3u")
            compose.onNodeWithText("Entrar").performScrollTo().performClick()
            waitForText("TV AO VIVO")
        }
        AppCache.clear() // a new process starts with no catalogue
        // The second launch must reach home from the stored session alone, since AppCache was
        // cleared above.
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("TV AO VIVO")
        }
    }

    @Test
    fun aStoredSessionOpensAtHome() {
        standIns.renew("maria")
        storeSession("maria", "m4ria")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("TV AO VIVO")
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun afterLeavingHomeTheLoginScreenKeepsWhatWasTyped() {
        standIns.renew("maria")
        storeSession("maria", "m4ria")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("TV AO VIVO")
            // Sair on home logs out. The login screen then lists the stored provider under the
            // name given in storeSession.
            compose.onNodeWithContentDescription("Sair").performClick()
            waitForText("Lorriza Play")
            // Scrolled into view like the other controls, because this test runs on a tall, narrow
            // phone layout.
            compose.onNodeWithText("Lorriza Play").performScrollTo().performClick()
            compose.onNode(hasText("Usuário") and hasSetTextAction()).performTextInput("maria")
            compose.onNode(hasText("Senha") and hasSetTextAction()).performTextInput("errada")
            // The provider's colour becomes the theme's: AppNavigation composes again, its start destination stays
            compose.onNodeWithText("Entrar").performScrollTo().performClick()
            waitForText("Usuário ou senha inválidos.")
            // After the failed login the user field still holds maria, so the recomposition kept
            // the login screen's typed state.
            compose.onNode(hasText("maria") and hasSetTextAction()).assertExists()
        }
    }

    @Test
    fun aStoredSessionWhoseSubscriptionHasExpiredOpensAtThePaymentScreen() {
        // demo is not renewed. Its sample expiry stays in the past, so startup routes to the
        // payment screen.
        storeSession("demo", "demo123")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("CONTA EXPIRADA")
        }
    }

    @Test
    fun aNewerVersionIsOfferedAndUpdatingEndsInTheInstallIntent() {
        // The property points the app's update check at this local server, which serves
        // update.json.
        val update = UpdateServerStandIn(StandInRule.sample("update.json")).start()
        System.setProperty("lorriza.update.url", update.url())
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                waitForText("1.0.66")
                compose.onNodeWithText("Atualizar").performClick()
                var install: Intent? = null
                compose.waitUntil(20_000) {
                    // Robolectric's nextStartedActivity removes the intent it returns. The ?:
                    // keeps the first non-null one across polls instead of losing it on the next
                    // call.
                    scenario.onActivity { install = install ?: shadowOf(it).nextStartedActivity }
                    install != null
                }
                // The install goes through an ACTION_VIEW intent with the APK MIME type. Its URI's
                // authority must be the app's file provider.
                assertEquals(Intent.ACTION_VIEW, install!!.action)
                assertEquals("application/vnd.android.package-archive", install!!.type)
                assertEquals("com.lorriza.player.fileprovider", install!!.data!!.authority)
            }
        } finally {
            // Cleared in finally, so later tests in the same JVM do not reach a stopped server.
            System.clearProperty("lorriza.update.url")
            update.stop()
        }
    }
}
