package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.lorriza.player.network.RetrofitClient
import java.io.File
import org.junit.rules.ExternalResource
import standins.BackendStandIn
import standins.XtreamPanelStandIn

/**
 * Starts the panel and backend stand-ins on loopback ports (the sample data of stubs/data unless a
 * test gives its own) and points the app's backend at them, as a run does with the setting.
 */
class StandInRule(
    private val panelData: String = sample("xtream.json"),
    private val backendData: String = sample("backend.json")
) : ExternalResource() {
    /**
     * The backend reads the panel's accounts and URL while it serves, so the panel starts before
     * it and stops after it.
     */
    lateinit var panel: XtreamPanelStandIn
    lateinit var backend: BackendStandIn

    val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Without the trailing slash, "$dns/movie/..." has a single slash, as the panel's requests are
     * matched on.
     */
    val dns: String get() = panel.url().trimEnd('/')

    override fun before() {
        panel = XtreamPanelStandIn(panelData).start()
        backend = BackendStandIn(backendData, panel).start()
        // Points the app's backend at this run's port. Cleared in after(), so a later test without
        // this rule doesn't reach a stopped server.
        System.setProperty(XtreamRepository.BACKEND_URL_PROPERTY, backend.url())
        // Credentials and cached data left by an earlier test in the same process would otherwise
        // carry into this one.
        RetrofitClient.updateAuthCredentials("", "")
        AppCache.clear()
    }

    override fun after() {
        backend.stop()
        panel.stop()
        System.clearProperty(XtreamRepository.BACKEND_URL_PROPERTY)
        AppCache.clear()
    }

    /** The sample data's accounts have all expired: this gives [user] [days] more, as a renewal would. */
    fun renew(user: String, days: Long = 30) = panel.setExpiry(user, System.currentTimeMillis() / 1000 + days * 86_400)

    fun repository() = XtreamRepository(context)

    /** A repository logged in to the panel, the server chosen as LoginViewModel chooses it. */
    suspend fun loggedIn(user: String = "maria", pass: String = "m4ria", repository: XtreamRepository = repository()): XtreamRepository = repository.apply {
        registerProviderDefaults(RetrofitClient.createXtreamService(dns)!!, dns, "Lorriza Play", null, "#E91E63", "#121212", 2, true)
        login(user, pass).getOrThrow()
    }

    companion object {
        /**
         * The path is relative to the JVM's working directory, so tests must run from the folder
         * that holds stubs.
         */
        fun sample(name: String) = File("stubs/data/$name").readText()
    }
}
