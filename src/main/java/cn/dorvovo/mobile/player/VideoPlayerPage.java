/*
 * Drives an ijkplayer page for one video at a time. loadVideo records the video and asks the
 * presenter for its segments, unless the Wi-Fi-only setting is on without Wi-Fi, which shows a
 * start hint first. The presenter answers through showSegments, which fills the controller's
 * quality list and plays the segments of the chosen quality. The listeners share the page's
 * package-private fields: the prepared listener restores resumePosition, the quality listener sets
 * it and replays, and the error listener re-requests segments once per video using retried. The
 * constructor runs initViews before bindListeners, which needs those views.
 */
package cn.dorvovo.mobile.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.oblenex.venvy.widget.UsetMediaContoller;
import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.media.PrefKeys;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.SortView;
import com.dorvovo.presenter.view.SegmentMsgView;
import com.velnonex.baselibrary.encoding.NetworkUtils;
import com.velnonex.baselibrary.encoding.PrefsConstants;
import com.velnonex.baselibrary.encoding.PrefsStore;
import com.velnonex.ijkplayer.widget.IJKVideoRelativeLayout;

import io.swagger.client.model.Segment;
import io.swagger.client.model.SegmentMsg;
import io.swagger.client.model.Video;

import java.util.List;

import tv.danmaku.ijk.media.player.widget.media.IjkVideoView;

/**
 * Binds an IjkVideoView page to the presenter: segments arrive via showSegments and are turned
 * into a playable URL.
 */
public class VideoPlayerPage implements SegmentMsgView {
    private ViewGroup rootView;
    private TextView progressText;
    private ImageView startButton;

    Activity activity;
    TextView bufferText;
    IjkVideoView player;
    /**
     * Quality key reported by the controller, used to pick segments out of segmentMsg.
     */
    String quality;
    View progressLayout;
    UsetMediaContoller mediaController;
    View loadingLayout;
    View startLayout;

    SortView presenter;
    /**
     * Null until segments for the current video arrive; loadVideo clears it, which lets the start
     * button request them again.
     */
    SegmentMsg segmentMsg;
    Video video;
    /**
     * Position in milliseconds to seek to once the stream is prepared; 0 means start from the
     * beginning.
     */
    int resumePosition;
    // Set once an error has re-requested the segments of the loaded video.
    boolean retried;
    private boolean wifiOnly = true;
    /**
     * True until the first loadVideo, so the start hint can appear at most once per page.
     */
    private boolean startHintPending = true;

    public VideoPlayerPage(Activity activity, ViewGroup rootView) {
        this.rootView = rootView;
        this.activity = activity;

        PrefsStore prefs = new PrefsStore(activity, PrefsConstants.PREFS_NAME);
        // The Wi-Fi-only switch of the general settings; off when no preference is stored.
        wifiOnly = prefs.getBoolean(PrefKeys.WIFI_ONLY, false);
        // Created with this page as its view, so presenter results come back through the
        // SegmentMsgView methods below.
        presenter = PresenterFactory.getInstance().createPresenter(this);
        initViews();
        bindListeners();
    }

    public boolean isControllerShowing() {
        // Reports the controller as not showing when there is no controller.
        return mediaController != null ? mediaController.d() : false;
    }

    private void bindListeners() {
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
        player.setOnErrorListener(new PlaybackErrorListener(this));
        player.setOnInfoListener(new PlaybackInfoListener(this));
        player.setOnPreparedListener(new PlaybackPreparedListener(this));
        IJKVideoRelativeLayout fl = (IJKVideoRelativeLayout) rootView.findViewById(R.id.video_layout);
        fl.setJjToFront(rootView);

        mediaController = new UsetMediaContoller(activity);
        mediaController.setOnMediaControllerListener(new QualitySelectionListener(this));
        startButton.setOnClickListener(new StartClickListener(this));
        player.setMediaController(mediaController);

    }

    public void loadVideo(Video video) {
        this.video = video;
        // Clearing segmentMsg and retried resets per-video state: the start button may request
        // again, and the first error may retry again.
        segmentMsg = null;
        retried = false;
        // Only the first load may show the start hint, and only with Wi-Fi-only on and no Wi-Fi;
        // later loads fetch segments directly.
        if (wifiOnly && !NetworkUtils.isWifiConnected() && startHintPending) {
            startLayout.setVisibility(View.VISIBLE);
            startHintPending = false;
        } else {
            // Asks the presenter for segments; the result comes back through showSegments.
            presenter.onSortChanged(this.video.getId());
            startLayout.setVisibility(View.GONE);
            startHintPending = false;
        }
    }

    private void initViews() {
        player = (IjkVideoView) rootView.findViewById(R.id.video);

        // >> 使用它来改变ijkplayer显示的比例
        player.setAspectRatio(IjkVideoView.AR_16_9_FIT_PARENT);

        progressLayout = rootView.findViewById(R.id.sdk_ijk_progress_bar_layout);
        progressText = (TextView) rootView.findViewById(R.id.sdk_ijk_progress_bar_text);

        loadingLayout = rootView.findViewById(R.id.sdk_load_layout);
        bufferText = (TextView) rootView.findViewById(R.id.sdk_sdk_ijk_load_buffer_text);
        bufferText.setTextColor(Color.WHITE);

        startLayout = rootView.findViewById(R.id.sdk_start_layout);
        startButton = (ImageView) rootView.findViewById(R.id.start);
    }

    public void hideControllerExtras() {

        // Each controller part may be absent, so each is hidden only when present.
        if (mediaController.getDirectionView() != null) {
            // 方向按钮
            mediaController.getDirectionView().setVisibility(View.GONE);
        }

        if (mediaController.getBackButton() != null) {
            // 控制器  更多 中的 back 按钮
            mediaController.getBackButton().setVisibility(View.GONE);
        }
        if (mediaController.getSystemInfoLayout() != null) {
            // 系统信息
            mediaController.getSystemInfoLayout().setVisibility(View.GONE);
        }
        mediaController.setForbiddenSpeedSlide(true);
    }

    public void releaseController() {
        if (mediaController != null) {
            mediaController.c();
        }
    }

    public void stopPlayer()
    {
        player.stopPlayback();
    }

    public void resetPlayer()
    {
        player.reset();
    }

    @Override
    public void showSegments(SegmentMsg segmentMsg) {
        this.segmentMsg = segmentMsg;
        // A new segment set always starts from the beginning; only a quality switch keeps a
        // position.
        resumePosition = 0;

        // Without a controller nothing plays, though segmentMsg is still stored.
        if(mediaController!=null){
            mediaController.setQualityList(segmentMsg.getSegmentQuality());
            // Takes the quality the controller reports after receiving the new list.
            quality = mediaController.getQualityPosition();
            play(segmentMsg.getSegmentList(quality));
        }

    }

    /**
     * Plays the segments of one quality. Nothing plays when they give no URL: the quality has no
     * segments, or their playlist could not be written.
     */
    void play(List<Segment> segmentList) {
        // A single segment plays from its own URL, and several play from a local ffconcat
        // playlist.
        String url = VideoUrls.buildPlaybackUrl(activity, segmentList);
        if (url == null) {
            return;
        }
        player.setVideoURI(Uri.parse(url));
        // Preparation finishes later in PlaybackPreparedListener, which hides the overlays and
        // seeks to resumePosition.
        player.start();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public Context getContext() {
        // Returns the page's activity as the view's context.
        return activity;
    }
}
