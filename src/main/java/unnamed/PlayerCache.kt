package unnamed

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.lorriza.player.ui.PlayerManager

/** O player da prévia de um canal ao vivo, tocando assim que pronto; quem o cria o libera. */
object PlayerCache {
    fun create(context: Context, url: String): ExoPlayer =
        PlayerManager.attachPlayerSource(context, url).apply { playWhenReady = true }
}
