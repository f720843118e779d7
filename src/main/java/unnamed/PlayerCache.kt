package unnamed

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** O player da prévia de um canal ao vivo; quem o cria o libera. */
object PlayerCache {
    fun create(context: Context, url: String): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            playWhenReady = true
            prepare()
        }
}
