/*
 * Returns a new PlaybackParams with default settings on each call.
 */
package unnamed;

import android.media.PlaybackParams;

public final class PlaybackParamsFactory {
    public static PlaybackParams create() {
        return new PlaybackParams();
    }
}
