package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ExpiryUtils {
    /** Dias inteiros até o vencimento (Unix em segundos); negativo depois de vencido, 999 se ilegível. */
    fun daysRemaining(expiry: String): Long {
        val expirySeconds = expiry.trim().toLongOrNull() ?: return 999
        // floorDiv rounds down, so one second past expiry already gives -1 rather than 0.
        return Math.floorDiv(expirySeconds - System.currentTimeMillis() / 1000, 86_400L)
    }
}

object DateFormatter {
    fun format(epochSeconds: Long): String =
        SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(epochSeconds * 1000))
}
