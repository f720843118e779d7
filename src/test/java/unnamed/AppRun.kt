package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.lorriza.player.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standins.BackendStandIn
import standins.UpdateServerStandIn
import standins.XtreamPanelStandIn

/**
 * Not a test: the README's start command runs it. It starts the three stand-ins with the sample
 * data of stubs/data, points the app at them with the settings a run uses (the system properties
 * lorriza.backend.url and lorriza.update.url), starts MainActivity in its host, Robolectric, and
 * leaves a PNG of the screen it shows in target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppRun {
    @Test
    fun start() {
        val panel = XtreamPanelStandIn(StandInRule.sample("xtream.json")).start()
        val backend = BackendStandIn(StandInRule.sample("backend.json"), panel).start()
        val update = UpdateServerStandIn(StandInRule.sample("update.json")).start()
        System.setProperty(XtreamRepository.BACKEND_URL_PROPERTY, backend.url())
        System.setProperty("lorriza.update.url", update.url())
        println("Painel Xtream: ${panel.url()}  backend: ${backend.url()}  atualização: ${update.url()}")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The app's first calls (providers, device registration, update check) go over the network.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            val root = activity.window.decorView.rootView
            // createBitmap throws on a zero width or height, so this relies on setup() having laid
            // out the window.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen.png")
            // outputStream() throws if the target directory does not exist.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Tela: ${png.absolutePath}")
        } finally {
            update.stop()
            backend.stop()
            panel.stop()
        }
    }
}
