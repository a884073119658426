// Stand-in of ijkplayer (tv.danmaku.ijk.media.player) for building and running the app on this
// machine; it is not the library itself. Playback goes through android.media.MediaPlayer.
package tv.danmaku.ijk.media.player.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * The controller an {@link IjkVideoView} is given. The view hands itself over with
 * setMediaPlayer, anchors the controller to its parent, enables it once prepared, hides it on
 * completion / error / stop, and shows it on media keys. Touches are left to the controller.
 */
public interface IMediaController {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    /**
     * Lacks ijkplayer's show(int timeout) and showOnce(View).
     */
    void show();

    void hide();

    boolean isShowing();
}
