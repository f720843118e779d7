/*
 * Renders PlayerSettingsPanel for a new ExoPlayer that has no media and checks that it opens on
 * the audio tab, showing its empty message. After switching to the "TELA" tab, it checks that
 * choosing "Zoom (Sem Bordas)" passes 4, just once, to the third argument.
 */
package com.lorriza.player.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerSettingsPanelTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun opensOnTheAudioTabAndTheZoomModeIsApplied() {
        val player = ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).build()
        val applied = mutableListOf<Int>()
        // The second argument is 0, the fourth does nothing, and the third records each mode the
        // panel applies.
        compose.setContent { PlayerSettingsPanel(player, 0, { applied += it }, {}) }

        // A player with no media has no audio tracks to list.
        compose.onNodeWithText("Opção não disponível no vídeo").assertExists()
        // The zoom option is absent until the TELA tab is chosen, which proves the panel did not
        // open on that tab.
        compose.onNodeWithText("Zoom (Sem Bordas)").assertDoesNotExist()
        compose.onNodeWithText("TELA").performClick()
        compose.onNodeWithText("Zoom (Sem Bordas)").performClick()
        assertEquals(listOf(4), applied)
        player.release()
    }
}
