package com.lorriza.player.ui

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

object PlayerManager {
    /** Um player novo com o stream da url como fonte, já em preparo; quem o pede o libera. */
    fun attachPlayerSource(context: Context, url: String): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            // prepare() starts loading right away, before the caller attaches the player to any
            // view.
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
}
