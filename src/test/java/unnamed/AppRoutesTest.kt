/*
 * Hosts AppNavigation in a ComponentActivity and goes straight to the "profile_selection" or
 * "settings" route through the NavHostController taken from composition. Each test acts on the
 * screen, then checks the lazily built repository to see the effect on the session, profile
 * settings, history and cached categories. The repository is built on first use, after both rules
 * have run.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.lorriza.player.model.ContinueWatchingItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The profile-selection and settings routes of AppNavigation, with a logged-in account. */
@RunWith(RobolectricTestRunner::class)
class AppRoutesTest {
    /**
     * Order 0 makes standIns the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule(order = 0) val standIns = StandInRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Lazy, so maria is renewed, logged in and synced inside the test, after the rules have run.
     * getOrThrow fails the test if the sync fails.
     */
    private val repository by lazy {
        standIns.renew("maria")
        runBlocking { standIns.loggedIn().also { it.syncDeviceUser(standIns.context, "maria", "m4ria", null).getOrThrow() } }
    }

    private fun open(route: String) {
        // Assigned during composition; the navigate call at 331 relies on setContent having
        // composed first.
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            AppNavigation(repository, { _, _, _, _, _, _, _ -> }, navController)
        }
        // Navigation has to run on the UI thread.
        compose.runOnUiThread { navController.navigate(route) }
    }

    private fun waitFor(text: String) = compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun profilesAreCreatedDeletedAndTheChosenOneBecomesActive() {
        open("profile_selection")
        // A new account starts with no profiles.
        waitFor("Nenhum perfil ainda. Crie o primeiro.")
        // For each name: open the dialog, type into the editable "Nome" field, create, then wait
        // for the name to appear.
        for (name in listOf("Sala", "Quarto")) {
            compose.onNodeWithText("Novo perfil").performClick()
            compose.onNode(hasText("Nome") and hasSetTextAction()).performTextInput(name)
            compose.onNodeWithText("Criar").performClick()
            waitFor(name)
        }
        // The profile's password (the account's user, here) stays out of the log
        val sent = ShadowLog.getLogsForTag("ANDROMEDA_DEBUG").filter { "save_profile" in it.msg }
        assertTrue(sent.isNotEmpty() && sent.none { "maria" in it.msg })
        compose.onNodeWithContentDescription("Excluir Quarto").performClick()
        // Deletion is checked by waiting until no node shows "Quarto".
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Quarto")).fetchSemanticsNodes().isEmpty() }

        // Picking "Sala" leads to home, where "TV AO VIVO" appears. The session, activeProfileId
        // and fetchProfiles then all agree on Sala.
        compose.onNodeWithText("Sala").performClick()
        waitFor("TV AO VIVO")
        val chosen = repository.sessionManager.currentProfile!!
        assertEquals("Sala", chosen.name)
        assertEquals(chosen.id, repository.profileSettings.activeProfileId)
        assertEquals(listOf("Sala"), runBlocking { repository.fetchProfiles() }.map { it.name })

        // Deleting the current profile takes it out of the session
        runBlocking { repository.deleteProfile(chosen.id) }
        assertNull(repository.sessionManager.currentProfile)
        assertNull(repository.profileSettings.activeProfileId)
    }

    @Test
    fun settingsClearTheHistoryAndTheCacheAndSwitchingTheListLogsOut() {
        // A history item and cached live categories are added first, so both clear buttons have
        // something to remove.
        repository.addContinueWatching(ContinueWatchingItem("5001", "Perseguição na Serra", null, "movie", 1000))
        runBlocking { repository.getLiveCategories(false) }
        open("settings")
        waitFor("Limpar histórico")

        // Each click's effect is checked on the repository right after the click.
        compose.onNodeWithText("Limpar histórico").performClick()
        assertTrue(repository.favoritesRepository.getContinueWatchingItems().isEmpty())
        compose.onNodeWithText("Limpar cache").performClick()
        assertFalse(repository.hasLiveCategories())
        // Switching the list leads back to the login screen and clears the session data.
        compose.onNodeWithText("Trocar lista").performClick()
        waitFor("Entrar")
        assertNull(repository.sessionManager.sessionData)
    }
}
