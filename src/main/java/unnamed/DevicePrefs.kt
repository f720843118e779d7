/*
 * Answers two questions from a Context: whether the UI mode manager reports a television, and
 * whether the current configuration has night mode on.
 */
package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

object DevicePrefs {
    fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    fun isDark(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
