/*
 * Compose disposal handle that only logs a debug message when the player effect ends.
 */
package unnamed

import android.util.Log

import androidx.compose.runtime.DisposableEffectResult

class ImmersiveExitLogger : DisposableEffectResult {
    override fun dispose() {
        Log.d("PLAYER_IMERSIVO", "Saindo do player, mantendo barras ocultas.")
    }
}
