/*
 * Exercises XtreamRepository's account paths against the panel and backend servers that
 * StandInRule starts. It covers a login and the session it saves, the three failure messages, and
 * device registration storing a security code and token. It also covers a sync that meets stale
 * credentials and registers again before retrying. Backend requests are read back from
 * BackendStandIn.calls() to check their paths, order and headers.
 */
package unnamed

import com.lorriza.player.network.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login, device registration and the backend's security headers, through XtreamRepository. */
@RunWith(RobolectricTestRunner::class)
class RepositoryAccountTest {
    /**
     * Inserts a banned account, rui, with password r and expiry 0, ahead of joao in the panel
     * data, for the banned-login case.
     */
    @get:Rule val standIns = StandInRule(StandInRule.sample("xtream.json").replace(
        "{\"username\": \"joao\"", "{\"username\": \"rui\", \"password\": \"r\", \"exp_date\": 0, \"status\": \"Banned\"}, {\"username\": \"joao\""))

    @Test
    fun loginStoresTheSessionAndThePlaybackUrl() = runBlocking {
        standIns.renew("maria")
        val repository = standIns.loggedIn("maria", "m4ria")

        val session = repository.sessionManager.sessionData!!
        assertEquals(listOf("maria", "m4ria", standIns.dns), listOf(session.user, session.pass, session.dns))
        assertEquals(standIns.dns, session.playbackUrl)
        assertEquals("${standIns.dns}/movie/maria/m4ria/5001.mkv", repository.buildStreamUrl(repository.baseUrl, "5001", "movie", "mkv"))
        assertTrue(repository.loggedInFlow.value)
    }

    @Test
    fun expiredBannedAndWrongPasswordAccountsFail() = runBlocking {
        val repository = standIns.repository()
        // Registers the panel without logging in, so each login below starts with no session.
        repository.registerProviderDefaults(RetrofitClient.createXtreamService(standIns.dns)!!, standIns.dns, "P", null, null, "#000", -1, true)
        assertEquals("Sua assinatura venceu. Entre em contato com seu revendedor para renovar.", repository.login("demo", "demo123").exceptionOrNull()?.message)
        assertEquals("Sua conta foi banida. Entre em contato com o suporte.", repository.login("rui", "r").exceptionOrNull()?.message)
        assertEquals("Usuário ou senha inválidos.", repository.login("demo", "errada").exceptionOrNull()?.message)
        // None of the three failures leaves a session behind.
        assertEquals(null, repository.sessionManager.sessionData)
    }

    @Test
    fun registrationStoresCodeAndTokenAndTheBackendGetsTheHeaders() = runBlocking {
        standIns.renew("maria")
        val repository = standIns.loggedIn()
        val context = standIns.context
        // The device id keys the code and token that the backend recorded when it issued them.
        val deviceId = PreferencesStore.getDeviceId(context)

        assertTrue(repository.registerDeviceDefaults(context).getOrThrow().isRegistered)
        assertEquals(standIns.backend.issuedCode(deviceId), PreferencesStore.getSecurityCode(context))
        assertEquals(standIns.backend.issuedToken(deviceId), PreferencesStore.getDeviceToken(context))

        assertTrue(repository.syncDeviceUser(context, "maria", "m4ria", null).isSuccess)
        val sync = standIns.backend.calls().last { it.path == "/api/device/sync_user" }
        // The sync must carry the freshly issued values, so registration also updated the
        // credentials that requests send.
        assertEquals(standIns.backend.issuedCode(deviceId), sync.header("X-Security-Code"))
        assertEquals(standIns.backend.issuedToken(deviceId), sync.header("X-Device-Token"))
    }

    @Test
    fun syncAfterA401RegistersAgainAndRetriesOnce() = runBlocking {
        standIns.renew("maria")
        val repository = standIns.loggedIn()
        val context = standIns.context
        PreferencesStore.saveCode(context, "CODIGO-ANTIGO")
        PreferencesStore.saveToken(context, "token-antigo")
        // The old values are set both in storage and in RetrofitClient, so the first sync really
        // goes out with them.
        RetrofitClient.updateAuthCredentials("CODIGO-ANTIGO", "token-antigo")

        assertTrue(repository.syncDeviceUser(context, "maria", "m4ria", null).isSuccess)
        val paths = standIns.backend.calls().map { it.path }.filter { it.startsWith("/api/device/") }
        // Exactly one recovery round: sync, register, then one more sync. A retry loop would add
        // further paths.
        assertEquals(listOf("/api/device/sync_user", "/api/device/register", "/api/device/sync_user"), paths)
        assertNotEquals("CODIGO-ANTIGO", PreferencesStore.getSecurityCode(context))
    }
}
