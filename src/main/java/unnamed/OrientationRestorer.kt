/*
 * Compose disposal handle that tells the main activity the player is inactive and immersive mode
 * is off, then may restore the saved orientation.
 */
package unnamed

import android.app.Activity

import androidx.compose.runtime.DisposableEffectResult

import com.lorriza.player.MainActivity

class OrientationRestorer(
    private val mainActivity: MainActivity?,
    private val isFullscreen: Boolean,
    private val isInPip: Boolean,
    private val activity: Activity?,
    private val originalOrientation: Int
) : DisposableEffectResult {
    override fun dispose() {
        mainActivity?.setPlayerActive(false)
        mainActivity?.setImmersiveMode(false)
        // Orientation is left alone when fullscreen or in picture-in-picture; both flags are fixed
        // at construction, not read at dispose time.
        if (!isFullscreen && !isInPip) {
            activity?.requestedOrientation = originalOrientation
        }
    }
}
