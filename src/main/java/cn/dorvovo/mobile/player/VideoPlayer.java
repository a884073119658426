/*
 * Plays local videos in a VideoView that it adds to a given container, stretched to all four
 * sides. The constructor creates the view, then installs listeners on it. These listeners loop on
 * completion while looping is set, absorb errors, and forward prepared events to an optional
 * PreparedCallback. Sources are a raw resource or a file in the app's external files directory,
 * and pause, stop and setLooping all act on the same view.
 */
package cn.dorvovo.mobile.player;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import org.xutils.common.util.DensityUtil;

public class VideoPlayer
{
    private Activity activity;
    private ViewGroup container;
    VideoView videoView;
    PreparedCallback preparedListener;
    boolean looping;

    public VideoPlayer(Activity activity, ViewGroup container)
    {
        this.container = container;
        this.activity = activity;
        // The view must exist before setupListeners registers listeners on it.
        createVideoView();
        setupListeners();
    }

    private void setupListeners()
    {
        videoView.setOnCompletionListener(new LoopCompletionListener(this));
        videoView.setOnPreparedListener(new LoopPreparedListener(this));
        videoView.setOnErrorListener(new LoopErrorListener(this));
    }

    private void createVideoView()
    {
        videoView = new VideoView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(videoView, params);
    }

    public void setLooping(boolean looping)
    {
        this.looping = looping;
    }

    public void playIntro()
    {
        // Only sets the source; nothing here starts playback.
        videoView.setVideoPath(activity.getExternalFilesDir(null) + "/intro.mp4");
    }

    public void setPreparedListener(PreparedCallback preparedListener)
    {
        this.preparedListener = preparedListener;
    }

    public void playRawResource(int id, boolean autoStart)
    {
        try
        {
            // Builds an android.resource URI from the package name and resource id, which
            // VideoView opens like any other URI.
            Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/" + id);
            videoView.setVideoURI(uri);
            // Fixes the surface size to the full screen size, whatever the size of the container.
            videoView.getHolder().setFixedSize(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
            if (autoStart)
            {
                videoView.start();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void pause()
    {
        // pause tolerates a missing view and any exception thrown while pausing; stop does
        // neither.
        if (videoView != null)
        {
            try
            {
                videoView.pause();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    }

    public void stop()
    {
        videoView.stopPlayback();
    }

    /**
     * Receives the underlying MediaPlayer once the current source is prepared.
     */
    public static interface PreparedCallback
    {
        public void onPrepared(MediaPlayer mediaPlayer);
    }
}
