package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Hora (HH:mm) de um horário do EPG: segundos Unix ou "yyyy-MM-dd HH:mm:ss"; vazio sem horário. */
object EpgTimeFormatter {
    fun format(value: String?): String {
        // Surrounding whitespace is trimmed, so a padded number still counts as seconds.
        val seconds = value?.trim()?.toLongOrNull()
        // The seconds are converted to milliseconds and formatted in the device's default time
        // zone.
        if (seconds != null) return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(seconds * 1000))
        // Keeps the first five characters after the first space, so "d 08:15:00" becomes "08:15".
        // With no space, or null, the result is empty.
        return value?.substringAfter(' ', "")?.take(5).orEmpty()
    }
}
