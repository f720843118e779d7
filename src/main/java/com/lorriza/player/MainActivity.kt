/*
 * Runs the whole Compose UI in one activity. onCreate builds the repository and update manager
 * first, then draws AppNavigation inside a dark Material theme whose primary color comes from the
 * primaryColor state. That state starts from the repository's stored value and is replaced
 * whenever the login callback reports a provider color. UpdateCheck runs alongside the navigation.
 * Screens call back into the activity to show an expiry toast, toggle immersive bars and flag an
 * open player, and onUserLeaveHint reads that flag to decide on picture-in-picture.
 */
package com.lorriza.player

import android.app.PictureInPictureParams
import android.os.Bundle
import android.util.Rational
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import unnamed.AppNavigation
import unnamed.AppUpdateManager
import unnamed.AppVersionHelper
import unnamed.UpdateDialog
import unnamed.UpdateInfo
import unnamed.UpdateState
import unnamed.XtreamRepository
import unnamed.accentColorOf

class MainActivity : ComponentActivity() {
    /**
     * Written only by setPlayerActive and read by onUserLeaveHint. It must be true while a player
     * is on screen, or leaving the app will not start picture-in-picture.
     */
    private var playerActive = false
    /**
     * Hex text of the theme's primary color, held as Compose state so that a write from the login
     * callback recomposes the theme with the new color.
     */
    private val primaryColor = mutableStateOf("#2196F3")

    /**
     * Both lateinit properties are assigned in onCreate, and reading either one before that
     * throws. Outside code can read them but only the activity can set them.
     */
    lateinit var repository: XtreamRepository
        private set
    lateinit var updateManager: AppUpdateManager
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The repository has to exist before its stored color is copied below and before
        // setContent passes it to AppNavigation.
        repository = XtreamRepository(this)
        updateManager = AppUpdateManager(applicationContext)
        // A one-time snapshot of the stored color. Later changes to repository.primaryColor are
        // not followed, and only the onLogin callback changes the theme after this.
        primaryColor.value = repository.primaryColor.value
        setContent {
            // Read through the delegate inside composition, so each new hex in primaryColor
            // rebuilds the color scheme.
            val primary by primaryColor
            MaterialTheme(colorScheme = darkColorScheme(primary = accentColorOf(primary), onPrimary = Color.White)) {
                val navController = rememberNavController()
                AppNavigation(
                    repository = repository,
                    // Marca do provedor escolhido no login: nome, logo, subtítulo, cores, id e tipo.
                    onLogin = { _, _, _, primaryHex, _, _, _ -> primaryColor.value = primaryHex },
                    navController = navController
                )
                // Composed inside the same theme as the navigation, so the update dialog uses the
                // current primary color.
                UpdateCheck()
            }
        }
    }

    /** Asks the update server once; a newer version shows UpdateDialog until it is installed or dismissed. */
    @Composable
    private fun UpdateCheck() {
        // Each new state both restarts the effect keyed on it and redraws the dialog with that
        // state.
        val state by updateManager.state.collectAsState()
        val scope = rememberCoroutineScope()
        // The pending offer. When it is non-null the dialog is shown. It survives recomposition
        // and is cleared only by dismissing an update that is not mandatory.
        var offered by remember { mutableStateOf<UpdateInfo?>(null) }
        // Keyed on Unit, so the check starts once when UpdateCheck enters composition and not on
        // every recomposition.
        LaunchedEffect(Unit) { updateManager.checkForUpdate() }
        // Available stores the offer. Completed starts installation straight away without waiting
        // for a tap. Every other state leaves the offer as it is.
        LaunchedEffect(state) {
            when (val current = state) {
                is UpdateState.Available -> offered = current.info
                is UpdateState.Completed -> updateManager.installApk(this@MainActivity)
                else -> {}
            }
        }
        // With no offer, nothing is drawn, but the two effects above keep running.
        val info = offered ?: return
        // The update button only retries installation once the download is complete. Otherwise it
        // starts downloadAndInstall in the composition's scope, which is cancelled if UpdateCheck
        // leaves composition. Dismiss does nothing for a mandatory update, so that dialog cannot
        // be closed.
        UpdateDialog(
            updateInfo = info,
            updateState = state,
            currentVersion = AppVersionHelper.versionName(this),
            onUpdate = {
                if (state is UpdateState.Completed) updateManager.installApk(this@MainActivity)
                else scope.launch { updateManager.downloadAndInstall(info.downloadUrl) }
            },
            onDismiss = {
                if (!info.mandatory) {
                    offered = null
                    updateManager.resetState()
                }
            }
        )
    }

    /**
     * Days 0 and 1 get their own wording. Any other value is printed as a number, so 5 gives "Sua
     * assinatura vence em 5 dias!".
     */
    fun showExpiryWarning(days: Long) {
        val text = when (days) {
            0L -> "Sua assinatura vence HOJE!"
            1L -> "Sua assinatura vence AMANHÃ!"
            else -> "Sua assinatura vence em $days dias!"
        }
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /** Enquanto o player está aberto, sair do app o leva para picture-in-picture. */
    fun setPlayerActive(active: Boolean) {
        playerActive = active
    }

    fun setImmersiveMode(on: Boolean) {
        // A new controller is fetched on each call. "On" sets the swipe behavior before hiding
        // both status and navigation bars, so a swipe shows them only briefly. "Off" simply shows
        // them again.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (on) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture needs both the player flag and the device feature; otherwise leaving
        // just backgrounds the app. The aspect ratio is fixed at 16:9 whatever the video's real
        // shape.
        if (playerActive && packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
        }
    }
}
