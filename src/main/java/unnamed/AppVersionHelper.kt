/*
 * Reads the installed package's version name and code and compares a remote version code against
 * the installed one.
 */
package unnamed

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** Versão instalada do app, lida do PackageManager. */
object AppVersionHelper {
    fun versionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * The long version code is cut to Int. isUpdateAvailable is true only when the remote code is
     * strictly greater, so an equal code means no update.
     */
    fun versionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    fun isUpdateAvailable(context: Context, remoteVersionCode: Int): Boolean = remoteVersionCode > versionCode(context)
}
