// Stand-in of ijkplayer (tv.danmaku.ijk.media.player) for building and running the app on this
// machine; it is not the library itself. Playback goes through android.media.MediaPlayer (the
// device's decoders), so only what the device can decode plays; an ffconcat playlist, for one,
// ends in an error that reaches the error listener.
package tv.danmaku.ijk.media.player.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A video view: a FrameLayout holding the SurfaceView the video is drawn on. setVideoURI prepares
 * the media asynchronously; start() before the media is prepared starts it once it is. The
 * MediaPlayer's prepared, completion, error and info events reach the listeners set here with an
 * {@link IMediaPlayer} wrapping the player; its buffering updates feed getBufferPercentage().
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = "IjkVideoView";

    /** Aspect modes for {@link #setAspectRatio(int)}. */
    public static final int AR_ASPECT_FIT_PARENT = 0;
    public static final int AR_ASPECT_FILL_PARENT = 1;
    public static final int AR_ASPECT_WRAP_CONTENT = 2;
    public static final int AR_MATCH_PARENT = 3;
    public static final int AR_16_9_FIT_PARENT = 4;
    public static final int AR_4_3_FIT_PARENT = 5;

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;

    private Uri uri;
    private MediaPlayer mediaPlayer;
    private IMediaPlayer playerAdapter;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private int seekWhenPrepared;
    private int bufferPercentage;
    private int videoWidth;
    private int videoHeight;
    private int aspectRatio = AR_ASPECT_FIT_PARENT;

    private IMediaController mediaController;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;

    public IjkVideoView(Context context) {
        super(context);
        init();
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The picture is always drawn on this SurfaceView, whereas ijkplayer's IjkVideoView draws
        // through a render view that can be a SurfaceView or a TextureView.
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceHolder = holder;
                if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceHolder = null;
                if (mediaPlayer != null) mediaPlayer.setDisplay(null);
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    // ---- listeners and controller -------------------------------------------------------------

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        onInfoListener = l;
    }

    public void setMediaController(IMediaController controller) {
        if (mediaController != null) mediaController.hide();
        mediaController = controller;
        attachMediaController();
    }

    private void attachMediaController() {
        if (mediaController == null) return;
        mediaController.setMediaPlayer(this);
        View anchor = getParent() instanceof View ? (View) getParent() : this;
        mediaController.setAnchorView(anchor);
        mediaController.setEnabled(isInPlaybackState());
    }

    private void hideController() {
        if (mediaController != null && mediaController.isShowing()) mediaController.hide();
    }

    // ---- source and lifecycle ----------------------------------------------------------------

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (uri == null) return;
        release(false);
        ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        bufferPercentage = 0;
        videoWidth = 0;
        videoHeight = 0;
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        playerAdapter = new AndroidMediaPlayer(mp);
        mp.setOnPreparedListener(preparedListener);
        mp.setOnVideoSizeChangedListener(sizeChangedListener);
        mp.setOnCompletionListener(completionListener);
        mp.setOnErrorListener(errorListener);
        mp.setOnInfoListener(infoListener);
        mp.setOnBufferingUpdateListener(bufferingListener);
        try {
            mp.setDataSource(getContext(), uri);
            if (surfaceHolder != null) mp.setDisplay(surfaceHolder);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setScreenOnWhilePlaying(true);
            mp.prepareAsync();
            currentState = STATE_PREPARING;
            attachMediaController();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Unable to open " + uri, e);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            final int extra = e instanceof IOException ? IMediaPlayer.MEDIA_ERROR_IO : 0;
            // An open failure reaches the error listener only on a later turn of the main loop,
            // after setVideoURI has returned, and only if no other media was opened in between;
            // ijkplayer's view reports it at once, from inside the call. Here extra is
            // MEDIA_ERROR_IO for an IOException and 0 for any other exception.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer == mp) errorListener.onError(mp, IMediaPlayer.MEDIA_ERROR_UNKNOWN, extra);
                }
            });
        }
    }

    /** Stops playback and frees the player; setVideoURI starts again. */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started: nothing to stop
            }
        }
        release(true);
        hideController();
    }

    /** Drops the current media and its player: the view is back to idle with no source. */
    public void reset() {
        if (mediaPlayer != null) mediaPlayer.reset();
        release(true);
        uri = null;
        seekWhenPrepared = 0;
        hideController();
    }

    private void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playerAdapter = null;
            currentState = STATE_IDLE;
            if (clearTargetState) targetState = STATE_IDLE;
            ((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        }
    }

    // ---- MediaPlayer events --------------------------------------------------------------------

    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp != mediaPlayer) return;
            currentState = STATE_PREPARED;
            if (mediaController != null) mediaController.setEnabled(true);
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            requestLayout();
            if (onPreparedListener != null) onPreparedListener.onPrepared(playerAdapter);
            if (mediaPlayer != mp) return; // the listener replaced or stopped the media
            int seekTo = seekWhenPrepared;
            if (seekTo != 0) seekTo(seekTo);
            if (targetState == STATE_PLAYING) start();
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (mp != mediaPlayer) return;
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (mp != mediaPlayer) return;
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            hideController();
            if (onCompletionListener != null) onCompletionListener.onCompletion(playerAdapter);
        }
    };

    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (mp != mediaPlayer) return true;
            Log.w(TAG, "Error " + what + "," + extra + " playing " + uri);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            hideController();
            if (onErrorListener != null) onErrorListener.onError(playerAdapter, what, extra);
            // Handled either way: returning false would make MediaPlayer report completion too.
            return true;
        }
    };

    private final MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (mp != mediaPlayer) return false;
            return onInfoListener != null && onInfoListener.onInfo(playerAdapter, what, extra);
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            if (mp == mediaPlayer) bufferPercentage = percent;
        }
    };

    // ---- MediaPlayerControl --------------------------------------------------------------------

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    // ---- media keys ----------------------------------------------------------------------------

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isInPlaybackState() && mediaController != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (isPlaying()) pause();
                    else start();
                    mediaController.show();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    if (!isPlaying()) start();
                    mediaController.show();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    if (isPlaying()) pause();
                    mediaController.show();
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // ---- aspect ratio ----------------------------------------------------------------------------

    /** One of the AR_* modes; e.g. {@link #AR_16_9_FIT_PARENT} (4) fits a 16:9 picture inside. */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int[] size = surfaceSize(Math.max(w, 0), Math.max(h, 0));
        surfaceView.measure(MeasureSpec.makeMeasureSpec(size[0], MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size[1], MeasureSpec.EXACTLY));
    }

    /** Size of the picture inside a w x h area for the current mode and video size. */
    private int[] surfaceSize(int w, int h) {
        boolean videoKnown = videoWidth > 0 && videoHeight > 0;
        if (w == 0 || h == 0) return new int[]{w, h};
        switch (aspectRatio) {
            case AR_MATCH_PARENT:
                return new int[]{w, h};
            case AR_16_9_FIT_PARENT:
                return fit(w, h, 16f / 9f, false);
            case AR_4_3_FIT_PARENT:
                return fit(w, h, 4f / 3f, false);
            case AR_ASPECT_WRAP_CONTENT:
                if (!videoKnown) return new int[]{w, h};
                if (videoWidth <= w && videoHeight <= h) return new int[]{videoWidth, videoHeight};
                return fit(w, h, (float) videoWidth / videoHeight, false);
            case AR_ASPECT_FILL_PARENT:
                return videoKnown ? fit(w, h, (float) videoWidth / videoHeight, true) : new int[]{w, h};
            case AR_ASPECT_FIT_PARENT:
            default:
                return videoKnown ? fit(w, h, (float) videoWidth / videoHeight, false) : new int[]{w, h};
        }
    }

    /** Fits (or, with fill, covers) a w x h area with a picture of the given width / height. */
    private static int[] fit(int w, int h, float ratio, boolean fill) {
        boolean wider = (float) w / h > ratio;
        if (wider != fill) {
            return new int[]{Math.round(h * ratio), h};
        }
        return new int[]{w, Math.round(w / ratio)};
    }
}
