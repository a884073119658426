package cn.com.oblenex.venvy.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import cn.com.oblenex.venvy.R;

import com.velnonex.ijkplayer.adapter.ColorSpinnerAdapter;
import com.velnonex.ijkplayer.gesture.GestureController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.player.widget.media.IMediaController;

/**
 * Controller laid over an IjkVideoView: a panel with a top bar (back, system time), a bottom bar
 * (play/pause, time, seek bar, seek speed, quality, fullscreen) and a lock button, plus hint texts
 * for the gestures. The view adds it to its anchor; taps, drags and double taps on it go through a
 * GestureController. Handler messages: 1 hides the panel, 2 updates the progress (and repeats
 * while showing), 3 follows a hide, 4 hides the hint text.
 */
public class UsetMediaContoller extends FrameLayout implements IMediaController {

    static final int MSG_FADE_OUT = 1;
    static final int MSG_SHOW_PROGRESS = 2;
    static final int MSG_AFTER_HIDE = 3;
    static final int MSG_HIDE_TEXT = 4;

    /**
     * Default time in ms before show() hides the panel again.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * A drag seek moves startPosition this many ms per fastForward or rewind call; SEEK_STEP_FAST
     * is used after toggleSpeed.
     */
    private static final int SEEK_STEP = 1000;
    private static final int SEEK_STEP_FAST = 5000;

    Activity activity;
    MediaController.MediaPlayerControl player;
    Handler handler;
    AudioManager audioManager;

    /**
     * True from hide() until show() or c(). show() treats it as not showing, so a tap during the
     * out animation brings the bars back.
     */
    boolean controlsHidden;
    boolean isShowing;
    boolean locked;
    boolean isLive;
    boolean isSeeking;
    boolean muteWhileSeeking;

    View topBar;
    View bottomBar;
    View panelView;
    TextView seekHint;
    TextView gestureHint;
    TextView timeView;
    SeekBar seekBar;

    Animation topIn;
    Animation bottomIn;
    private Animation topOut;
    private Animation bottomOut;

    float startBrightness;
    int startVolume;
    int maxVolume;
    /**
     * Drag-seek target in ms, kept within 0..duration.
     */
    long startPosition;
    /**
     * Last positive duration reported by the player, in ms. It stays 0 until then, and drag
     * seeking does nothing while it is 0.
     */
    long duration;

    ColorSpinnerAdapter qualitySelector;
    b qualityChangeListener;

    private View anchor;
    private GestureController gestureController;
    private TextView playButton;
    private TextView lockButton;
    private TextView speedButton;
    private TextView directionView;
    private View backButton;
    private View systemInfoLayout;
    private TextView systemTimeView;
    private Spinner qualitySpinner;
    private boolean forbiddenSpeedSlide;
    private boolean fastSeek;
    /**
     * True while the anchor's size is set to MATCH_PARENT. It keeps a second landscape change from
     * saving the full-screen size as the portrait size.
     */
    private boolean fullscreenSized;
    private int portraitWidth;
    private int portraitHeight;

    /**
     * Listener of the page that plays the video; a(String) is told the newly chosen quality.
     */
    public interface b {
        void a(String quality);

        boolean a();
    }

    public UsetMediaContoller(Activity activity) {
        super(activity);
        this.activity = activity;
        handler = new ControllerHandler(this);
        audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Read once; setVolume clamps to it.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        gestureController = new GestureController(activity);
        gestureController.setCallback(new GestureListener(this), true);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(activity).inflate(R.layout.layout_media_controller, this, true);
        panelView = findViewById(R.id.controller_panel);
        topBar = findViewById(R.id.controller_top_bar);
        bottomBar = findViewById(R.id.controller_bottom_bar);
        backButton = findViewById(R.id.controller_back);
        systemInfoLayout = findViewById(R.id.controller_system_info);
        systemTimeView = (TextView) findViewById(R.id.controller_system_time);
        playButton = (TextView) findViewById(R.id.controller_play);
        timeView = (TextView) findViewById(R.id.controller_time);
        seekBar = (SeekBar) findViewById(R.id.controller_seek_bar);
        speedButton = (TextView) findViewById(R.id.controller_speed);
        qualitySpinner = (Spinner) findViewById(R.id.controller_quality);
        directionView = (TextView) findViewById(R.id.controller_fullscreen);
        lockButton = (TextView) findViewById(R.id.controller_lock);
        gestureHint = (TextView) findViewById(R.id.controller_gesture_hint);
        seekHint = (TextView) findViewById(R.id.controller_seek_hint);

        topIn = AnimationUtils.loadAnimation(activity, R.anim.controller_top_in);
        bottomIn = AnimationUtils.loadAnimation(activity, R.anim.controller_bottom_in);
        topOut = AnimationUtils.loadAnimation(activity, R.anim.controller_top_out);
        bottomOut = AnimationUtils.loadAnimation(activity, R.anim.controller_bottom_out);
        // Only the bottom animation's end finishes a hide; hide() starts both animations together.
        bottomOut.setAnimationListener(new HideAnimationListener(this));

        ControllerClickListener barClickListener = new ControllerClickListener(this);
        topBar.setOnClickListener(barClickListener);
        bottomBar.setOnClickListener(barClickListener);
        backButton.setOnClickListener(new OrientationClickListener(this));
        directionView.setOnClickListener(new FullscreenClickListener(this));
        lockButton.setOnClickListener(new PlayerToggleClickListener(this));
        speedButton.setOnClickListener(new ControlsClickListener(this));
        playButton.setOnClickListener(new PlayPauseClickListener(this));
        // The progress is in thousandths of the duration. For example, 30000 ms of 120000 ms gives
        // 250.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        qualitySelector = new ColorSpinnerAdapter(activity, new ArrayList<String>(), R.id.spinner_text);
        qualitySpinner.setAdapter(qualitySelector);
        qualitySpinner.setOnItemSelectedListener(new ItemSelectedListener(this));
    }

    // ---- IMediaController ----------------------------------------------------------------------

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
    }

    /**
     * Lays the controller over the given view (the video's parent) and takes its touches.
     */
    @Override
    public void setAnchorView(View view) {
        // The same anchor again is neither re-added nor given a new touch listener.
        if (anchor == view) {
            return;
        }
        anchor = view;
        // A view can have only one parent; addView would throw if the controller were still in the
        // old one.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.setOnTouchListener(new TouchListener(this));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        playButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        qualitySpinner.setEnabled(enabled);
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the panel (only the lock button while locked); it hides after timeout ms, or stays
     * with 0.
     */
    public void show(int timeout) {
        // Runs when hidden or while hiding, so the bars animate in again. A second show() while
        // fully showing only restarts the timers.
        if (!isShowing || controlsHidden) {
            panelView.setVisibility(View.VISIBLE);
            // While locked only the panel with the lock button shows, without animation.
            if (locked) {
                topBar.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            } else {
                topBar.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                topBar.startAnimation(topIn);
                bottomBar.startAnimation(bottomIn);
            }
            controlsHidden = false;
            setShowing(true);
        }
        // The clock is set only when the controls show; it does not tick by itself.
        systemTimeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
        // A pending after-hide would stop the progress updates that start just below.
        handler.removeMessages(MSG_AFTER_HIDE);
        handler.removeMessages(MSG_SHOW_PROGRESS);
        // Updates the progress at once; ControllerHandler repeats it every second while showing.
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        // Any earlier fade-out is dropped. With timeout 0 none is set, and the panel stays until
        // hide().
        handler.removeMessages(MSG_FADE_OUT);
        if (timeout != 0) {
            handler.sendEmptyMessageDelayed(MSG_FADE_OUT, timeout);
        }
    }

    /**
     * Slides the bars out; the panel goes when the animation ends (HideAnimationListener).
     */
    @Override
    public void hide() {
        // Dropped first, so a pending fade-out cannot run hide() again.
        handler.removeMessages(MSG_FADE_OUT);
        // Already hidden or hiding: the animation is not restarted.
        if (!isShowing || controlsHidden) {
            return;
        }
        // Locked: the panel goes at once without animation, and the progress updates stop 3000 ms
        // later.
        if (locked) {
            panelView.setVisibility(View.GONE);
            setShowing(false);
            handler.removeMessages(MSG_AFTER_HIDE);
            handler.sendEmptyMessageDelayed(MSG_AFTER_HIDE, 3000);
            return;
        }
        // Set before the animations start, so a second hide() returns early.
        controlsHidden = true;
        topBar.startAnimation(topOut);
        bottomBar.startAnimation(bottomOut);
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    // ---- called by VideoPlayerPage -------------------------------------------------------------

    public void setOnMediaControllerListener(b listener) {
        qualityChangeListener = listener;
    }

    /**
     * Fills the quality spinner; the quality chosen before stays chosen if the list has it,
     * otherwise the first one is.
     */
    public void setQualityList(List<String> qualities) {
        // Read before setItems, since the new items change what the spinner has selected.
        String current = getQualityPosition();
        qualitySelector.setItems(qualities);
        // A null current (the old list was empty) or a label the new list lacks gives -1, so the
        // first item is chosen.
        int index = qualities.indexOf(current);
        if (index < 0) {
            index = 0;
        }
        qualitySpinner.setSelection(index);
        qualitySelector.setSelectedPosition(index);
    }

    /**
     * The chosen quality label, or null while the list is empty.
     */
    public String getQualityPosition() {
        return (String) qualitySpinner.getSelectedItem();
    }

    /**
     * Updates the progress after delay ms.
     */
    public void a(int delay) {
        // Replaces any pending update, so only one chain of updates runs.
        handler.removeMessages(MSG_SHOW_PROGRESS);
        handler.sendEmptyMessageDelayed(MSG_SHOW_PROGRESS, delay);
    }

    /**
     * Hides the controls if they are showing; true when they were (the back key is then used up).
     */
    public boolean d() {
        if (isShowing) {
            hide();
            return true;
        }
        return false;
    }

    /**
     * Releases the controller when the screen pauses: the video is paused, the panel hidden at
     * once and pending messages dropped.
     */
    public void c() {
        // A null token removes every message: fade-out, progress, after-hide and hint.
        handler.removeCallbacksAndMessages(null);
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        // Stops the bars' animations; the panel is hidden here directly.
        topBar.clearAnimation();
        bottomBar.clearAnimation();
        panelView.setVisibility(View.GONE);
        gestureHint.setVisibility(View.GONE);
        seekHint.setVisibility(View.GONE);
        // Both flags are reset, so the next show() shows and animates the bars.
        controlsHidden = false;
        setShowing(false);
    }

    public View getDirectionView() {
        return directionView;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getSystemInfoLayout() {
        return systemInfoLayout;
    }

    /**
     * True turns off seeking by a horizontal drag.
     */
    public void setForbiddenSpeedSlide(boolean forbidden) {
        forbiddenSpeedSlide = forbidden;
    }

    public boolean isLocked() {
        return locked;
    }

    // ---- gestures and controls -----------------------------------------------------------------

    /**
     * Gestures before the video is ready are left to the views below; while locked a touch only
     * shows or hides the lock button.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled controller leaves the touches to the views below.
        if (!isEnabled()) {
            return false;
        }
        if (locked) {
            // Only the down event toggles, so one touch shows or hides once. The rest of the touch
            // is still consumed.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (isShowing) {
                    hide();
                } else {
                    show();
                }
            }
            return true;
        }
        // Consuming every event, the down included, keeps the rest of the touch coming here for
        // the gesture controller.
        gestureController.handleTouch(event);
        return true;
    }

    /**
     * Switches the step of a drag seek between normal and fast.
     */
    public void toggleSpeed() {
        fastSeek = !fastSeek;
        speedButton.setText(fastSeek ? R.string.player_speed_fast : R.string.player_speed_normal);
        // The new label shows as a hint for 1500 ms.
        showText(speedButton.getText().toString(), 1500);
    }

    public void setBrightness(float brightness) {
        // Kept within 0.01..1. A negative screenBrightness would make the window follow the system
        // setting instead.
        if (brightness > 1.0f) {
            brightness = 1.0f;
        } else if (brightness < 0.01f) {
            brightness = 0.01f;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }

    /**
     * Shows the brightness (0..1) as a percentage until the finger lifts.
     */
    public void setBrightnessScale(float scale) {
        // For example, 0.456 shows 45.
        showGestureHint(getResources().getString(R.string.player_brightness, (int) (scale * 100)));
    }

    public void setVolume(int volume) {
        if (volume > maxVolume) {
            volume = maxVolume;
        } else if (volume < 0) {
            volume = 0;
        }
        // Flags 0 show no system volume panel; the hint text below shows the level instead.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        // For example, 7 of 15 gives 46. A max of 0 shows 0 instead of dividing by zero.
        int percent = maxVolume > 0 ? volume * 100 / maxVolume : 0;
        showGestureHint(getResources().getString(R.string.player_volume, percent));
    }

    /**
     * Moves the drag-seek target (startPosition) forward; GestureListener seeks to it when the
     * finger lifts.
     */
    public void fastForward() {
        if (forbiddenSpeedSlide || duration <= 0) {
            return;
        }
        // Capped at the duration. For example, 58000 + 5000 of 60000 gives 60000.
        startPosition = Math.min(startPosition + (fastSeek ? SEEK_STEP_FAST : SEEK_STEP), duration);
        showSeekHint();
    }

    public void rewind() {
        if (forbiddenSpeedSlide || duration <= 0) {
            return;
        }
        // Never below 0.
        startPosition = Math.max(startPosition - (fastSeek ? SEEK_STEP_FAST : SEEK_STEP), 0);
        showSeekHint();
    }

    /**
     * Shows a hint text in the middle of the video for ms milliseconds.
     */
    public void showText(String text, int ms) {
        gestureHint.setText(text);
        gestureHint.setVisibility(View.VISIBLE);
        handler.removeMessages(MSG_HIDE_TEXT);
        handler.sendEmptyMessageDelayed(MSG_HIDE_TEXT, ms);
    }

    private void showGestureHint(String text) {
        // Cancels a pending hide from showText, so the hint stays visible.
        handler.removeMessages(MSG_HIDE_TEXT);
        gestureHint.setText(text);
        gestureHint.setVisibility(View.VISIBLE);
    }

    private void showSeekHint() {
        seekHint.setText(formatTime(startPosition) + "/" + formatTime(duration));
        seekHint.setVisibility(View.VISIBLE);
    }

    /**
     * Reads position, duration and buffer from the player into the seek bar and the time text.
     */
    void setProgress() {
        // While the user drags the seek bar, its thumb and the time text are not overwritten.
        if (player == null || isSeeking) {
            return;
        }
        int position = player.getCurrentPosition();
        int total = player.getDuration();
        // With a duration of 0 or less the seek bar and the last known duration are left as they
        // are.
        if (total > 0) {
            duration = total;
            // The long keeps 1000 * position from overflowing int, which would happen past 2147483
            // ms.
            seekBar.setProgress((int) (1000L * position / total));
        }
        // The buffer percent 0..100 times 10 matches the 0..1000 scale.
        seekBar.setSecondaryProgress(player.getBufferPercentage() * 10);
        timeView.setText(formatTime(position) + "/" + formatTime(duration));
        updatePausePlay();
    }

    void updatePausePlay() {
        boolean playing = player != null && player.isPlaying();
        playButton.setText(playing ? R.string.player_pause : R.string.player_play);
        playButton.setCompoundDrawablesWithIntrinsicBounds(
                playing ? R.drawable.ic_player_pause : R.drawable.ic_player_play, 0, 0, 0);
    }

    /**
     * In landscape the video's container fills its parent; back in portrait it gets its size
     * again.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        directionView.setText(landscape ? R.string.player_exit_fullscreen : R.string.player_fullscreen);
        // Without an anchor or its layout params only the label changes. Nothing is done when the
        // size already matches the orientation.
        if (anchor == null || anchor.getLayoutParams() == null || landscape == fullscreenSized) {
            return;
        }
        ViewGroup.LayoutParams params = anchor.getLayoutParams();
        if (landscape) {
            // Saved so the return to portrait gets this size back.
            portraitWidth = params.width;
            portraitHeight = params.height;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            params.width = portraitWidth;
            params.height = portraitHeight;
        }
        fullscreenSized = landscape;
        anchor.setLayoutParams(params);
    }

    // ---- statics used by the listeners ---------------------------------------------------------

    /**
     * Turns the screen to landscape (full screen), or from landscape back to portrait.
     */
    public static void setScreenlandscape(Activity activity) {
        // Only exactly SCREEN_ORIENTATION_LANDSCAPE counts as full screen. Any other requested
        // orientation switches to landscape.
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public static void seekToPosition(UsetMediaContoller controller, long position) {
        // The position is in ms and must fit an int. show() brings the panel up with the normal
        // timeout.
        controller.player.seekTo((int) position);
        controller.show();
    }

    public static void setLocked(UsetMediaContoller controller, boolean locked) {
        // Changes no visibility itself; the next show() or touch uses it.
        controller.locked = locked;
        controller.lockButton.setText(locked ? R.string.player_unlock : R.string.player_lock);
        controller.lockButton.setCompoundDrawablesWithIntrinsicBounds(
                locked ? R.drawable.ic_player_lock : R.drawable.ic_player_unlock, 0, 0, 0);
    }

    /**
     * "mm:ss", or "h:mm:ss" from one hour on; e.g. 225000 gives "03:45".
     */
    public static String formatTime(long ms) {
        // Negative times show as 0. For example, 3725000 gives "1:02:05". Locale.US keeps the
        // digits ASCII.
        long totalSeconds = Math.max(ms, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
