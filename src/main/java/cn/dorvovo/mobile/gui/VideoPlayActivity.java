/*
 * Presenters call back into this screen through the view interfaces it implements. initData
 * resolves the video and its id from the intent and requests the video and its comment count.
 * showVideo stores the loaded video, and refreshTabs loads it into the player and bottom bar and
 * then builds or updates the pages. Like, watch-later and comment results update the shared video
 * object and the bar, and showCount retitles the last tab. onNewIntent, a pull refresh and a login
 * event each request the video again, and onDestroy unregisters from EventBus and destroys every
 * presenter.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.CommentAdapter2;
import cn.dorvovo.mobile.adapter.FragmentsPagerAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ListDialog;
import cn.dorvovo.mobile.gui.fragment.CommentListFragment2;
import cn.dorvovo.mobile.gui.fragment.RelatedVideoFragment;
import cn.dorvovo.mobile.player.VideoPlayerPage;
import cn.dorvovo.mobile.share.SharePopupWindow;
import cn.dorvovo.mobile.ui.ActionBar;
import cn.dorvovo.mobile.ui.ActionView;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.CreateCountPresenter;
import com.dorvovo.presenter.presenter.CropView;
import com.dorvovo.presenter.presenter.ScrollView;
import com.dorvovo.presenter.presenter.SelectionView;
import com.dorvovo.presenter.presenter.SyncView;
import com.dorvovo.presenter.presenter.TopicCommentEditPresenter;
import com.dorvovo.presenter.utils.TypeEnum;
import com.dorvovo.presenter.view.CountTypeView;
import com.dorvovo.presenter.view.CreateCountView;
import com.dorvovo.presenter.view.CreateDeleteView;
import com.dorvovo.presenter.view.DeleteView;
import com.dorvovo.presenter.view.VideoCommentEditView;
import com.dorvovo.presenter.view.VideoView2;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;
import io.swagger.client.model.VideoComment;
import io.swagger.client.model.VideoCommentInsert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 视频详情
 * Video detail screen: player, bottom action bar, and pager tabs for related videos and
 * comments.
 */
public class VideoPlayActivity extends BaseSwipeActivity
        implements CommentAdapter2.OnCommentActionListener, VideoCommentEditView, DeleteView,
        VideoView2, CreateDeleteView, CountTypeView, CreateCountView {
    // ViewHolder
    private VideoPlayerPage videoPlayer;
    ViewPager pager;
    private TabLayout tabLayout;
    private RelativeLayout rootLayout;

    // 分享
    SharePopupWindow sharePopup;
    // 底部操作栏
    ActionView bottomBar;

    // 点赞
    SelectionView likePresenter;
    private ScrollView videoLoadPresenter;
    TopicCommentEditPresenter commentPostPresenter;
    CreateCountPresenter reportPresenter;
    SyncView watchLaterPresenter;
    private CropView commentCountPresenter;

    // Fragments
    List<BaseFragment> fragments;
    private FragmentsPagerAdapter pagerAdapter;

    // 评论对话框
    private ListDialog actionDialog;
    // Data
    Video video;
    private Show show;
    /**
     * Id of the shown video: the intent's id extra, or the video's id when that extra is 0 or
     * less; stays -1 or 0 if no video is given.
     */
    int videoId;
    /**
     * Cleared by onCommentPosted and onPostFailed.
     */
    boolean commenting = false;
    /**
     * Last positive count from showCount, otherwise 0; used to title the comment tab when
     * refreshTabs builds the pages.
     */
    private int commentCount = 0;

    @Override
    public void onItemClick(Object comment, int position) {
        showCommentMenu((VideoComment) comment, position);
    }

    @Override
    public void onCommentAction(Object comment, int position, int clickAction) {
        handleCommentAction((VideoComment) comment, clickAction, position);
    }

    @Override
    protected void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        pager = (ViewPager) findViewById(R.id.pages);

        videoPlayer = new VideoPlayerPage(this, rootLayout);

        bottomBar = new ActionBar(this, findViewById(R.id.bottom_layout), (ImageView)findViewById(R.id.iv_praise));

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // horizontal scroll
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setHorizontalScroll(true);
        }
    }

    @Override
    protected void initData() {
        // params
        video = (Video) getIntent().getSerializableExtra("video");
        show = (Show) getIntent().getSerializableExtra("show");
        // A missing id extra gives -1; an id of 0 or less falls back to the serialized video's id.
        videoId = getIntent().getIntExtra("id", -1);
        if (videoId <= 0 && video != null) {
            videoId = video.getId();
        }

        // presenters
        likePresenter = PresenterFactory.getInstance().createPresenter((CreateDeleteView) this);
        videoLoadPresenter = PresenterFactory.getInstance().createPresenter((VideoView2) this);
        commentPostPresenter = PresenterFactory.getInstance().createPresenter((VideoCommentEditView) this);
        reportPresenter = PresenterFactory.getInstance().createPresenter2((CreateCountView) this);
        watchLaterPresenter = PresenterFactory.getInstance().createPresenter((DeleteView) this);
        commentCountPresenter = PresenterFactory.getInstance().createPresenter2((CountTypeView) this);

        // On first creation pagerAdapter is still null here; refreshTabs creates the adapter and
        // sets it once the video is loaded.
        pager.setAdapter(pagerAdapter);

        // A video that already carries its liked flag is requested again by its id only when that
        // id is positive, and without the loading indicator. Otherwise any id of 0 or more is
        // requested, and the indicator is shown until showVideo hides it.
        if (video != null && video.getIsLiked() != null) {
            videoId = video.getId();
            if (videoId > 0) {
                videoLoadPresenter.onScrolled(videoId);
                commentCountPresenter.onCropChanged(videoId);
            }
        } else {
            if (videoId >= 0) {
                videoLoadPresenter.onScrolled(videoId);
                commentCountPresenter.onCropChanged(videoId);
                if (loadingView != null) {
                    loadingView.show();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new intent instead of the one that
        // started the activity.
        setIntent(intent);
        // params
        video = (Video) getIntent().getSerializableExtra("video");
        show = (Show) getIntent().getSerializableExtra("show");
        videoId = getIntent().getIntExtra("id", -1);
        if (videoId <= 0 && video != null) {
            videoId = video.getId();
        }
        // With a video in the new intent, reloadVideos replaces videoId with that video's id and
        // requests it. Without one, the id alone is requested below.
        reloadVideos();
        if (video == null && videoId >= 0) {
            videoLoadPresenter.onScrolled(videoId);
        }
        // The comment count of the new video, for the comment tab's title.
        if (videoId >= 0) {
            commentCountPresenter.onCropChanged(videoId);
        }
    }

    /**
     * Loads the current video into the player and bottom bar, then builds the pages on the first
     * call or updates the existing ones. Nothing happens while video is null.
     */
    private void refreshTabs() {
        if (video != null) {
            videoPlayer.loadVideo(video);
            // Null counts and flags from the server show as 0 and not selected.
            bottomBar.setPraiseCount(video.getLikedCount()!=null?video.getLikedCount():0);
            bottomBar.setLikeSelected(video.getIsLiked() != null ? video.getIsLiked() : false);
            bottomBar.setLaterSelected(video.getIsDelayed() != null ? video.getIsDelayed() : false);

            // Show id for the related tab: the video's own show first, then the show from the
            // intent, otherwise -1, which leaves the related tab out.
            int showId = -1;
            if (video != null && video.getShow() != null) {
                showId = video.getShow().getId();
            } else if (this.show != null) {
                showId = this.show.getId();
            }
            // First build: the related page goes first when a show id exists, and the comment page
            // always goes last.
            if (fragments == null) {
                fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // related video
                if (showId >= 0) {
                    fragments.add(RelatedVideoFragment.newInstance(showId, video));
                    titles.add(getString(R.string.tab_relative_video));
                }
                // video comment
                if (videoId >= 0) {
                    fragments.add(CommentListFragment2.newInstance(videoId));
                } else {
                    finish();
                    return;
                }

                pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
                pagerAdapter.setFragments(fragments);
                String commentTabTitle = getString(R.string.tab_comment);
                // One title per page: related (when present), then comments.
                if (commentCount > 0) {
                    commentTabTitle = String.format(getString(R.string.title_comment_count),
                            commentCount);
                }
                titles.add(commentTabTitle);
                pagerAdapter.setTitles(titles.toArray(new String[titles.size()]));
                pager.setAdapter(pagerAdapter);

                // The tabs take their titles from the pager adapter.
                tabLayout.setupWithViewPager(pager);
            } else {
                // Pages already exist. If only one page is present and the video now has a show, a
                // related page is inserted in front. This moves the comment page to index 1, where
                // it is pointed at the current video id and reloaded, and both titles are set
                // again.
                if (fragments.size() < 2 && video.getShow() != null) {
                    fragments.add(0, RelatedVideoFragment.newInstance(video.getShow().getId(), video));
                    if (fragments.get(1) instanceof CommentListFragment2) {
                        ((CommentListFragment2) fragments.get(1)).setCommentType(videoId);
                        fragments.get(1).onLazyLoad();
                    }
                    String commentTabTitle = commentCount > 0 ? String.format(
                            getString(R.string.title_comment_count), commentCount)
                            : getString(R.string.tab_comment);
                    pagerAdapter.setTitles(new String[]{
                            getString(R.string.tab_relative_video),
                            commentTabTitle
                    });
                    pagerAdapter.setFragments(fragments);
                } else {
                    // Otherwise every page is pointed at the current video and reloaded. The
                    // related page gets new arguments only for a positive show id.
                    for (BaseFragment fragment : fragments) {
                        if (fragment != null && fragment instanceof CommentListFragment2) {
                            ((CommentListFragment2) fragment).setCommentType(videoId);
                        }
                        if (fragment instanceof RelatedVideoFragment && showId > 0) {
                            ((RelatedVideoFragment) fragment).setArguments(showId, video);
                        }
                        fragment.onLazyLoad();
                    }
                }
            }
        }
    }


    /**
     * Also registers this activity with EventBus so onLoginEvent runs on the main thread;
     * onDestroy unregisters it.
     */
    @Override
    protected void initListeners() {
        bottomBar.setListener(new VideoPlayActionListener(this));
        pager.addOnPageChangeListener(new VideoPlayPageListener(this));
        // register on login event
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        // Ending the video request also stops a running pull refresh.
        stopRefreshIfActive();
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * A successful like marks the video liked, adds one to its count (e.g. 41 becomes 42), and
     * updates the bar with the like animation.
     */
    @Override
    public void showCreated(CreateResponse result) {
        video.setIsLiked(true);
        // A null count becomes 1 after a like.
        video.setLikedCount(video.getLikedCount() != null ? video.getLikedCount() + 1 : 1);
        bottomBar.setPraiseCount(video.getLikedCount());
        bottomBar.playLikeAnimation(true);
    }

    @Override
    public void showDeleted(DeleteResponse result) {
        video.setIsLiked(false);
        // A null count stays at 0; a known count is decremented, never below 0.
        video.setLikedCount(video.getLikedCount() != null ? Math.max(0, video.getLikedCount() - 1) : 0);
        bottomBar.setPraiseCount(video.getLikedCount());
        bottomBar.playLikeAnimation(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Each of the six presenters created in initData is destroyed here.
        likePresenter.destroy();
        videoLoadPresenter.destroy();
        commentCountPresenter.destroy();
        commentPostPresenter.destroy();
        reportPresenter.destroy();
        watchLaterPresenter.destroy();

        // The player is stopped after the presenters are destroyed.
        videoPlayer.stopPlayer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (sharePopup != null) {
            // Activity results are passed on to the share popup when one has been created.
            sharePopup.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void showVideo(Video relatedVideo) {
        // The loaded video replaces the current one, and refreshTabs rebuilds the player, bar and
        // pages from it.
        video = relatedVideo;
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefreshIfActive();
        refreshTabs();
    }


    @Override
    public void reloadVideos() {
        super.reloadVideos();
        // The video is requested again, which then reloads the pages; without a loaded video,
        // nothing is refreshed.
        if (video != null) {
            videoId = video.getId();
            videoLoadPresenter.onScrolled(videoId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // The player controller is released whenever the screen leaves the foreground.
            videoPlayer.releaseController();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only while the player controller is not showing. While it is
        // showing the press does nothing here, and super is not called.
        if (videoPlayer == null || !videoPlayer.isControllerShowing()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair result) {
        // Any BoolPair event requests the current video again, whatever its values.
        reloadVideos();
    }

    @Override
    public void onCommentUpdated(VideoComment comment, int position) {
        // The updated comment is posted on EventBus for any subscriber.
        EventBus.getDefault().post(comment);
    }

    @Override
    public void onCommentDeleted(DeleteResponse response, int position) {

    }

    @Override
    public void onCommentPosted(CreateResponse response, VideoCommentInsert insert) {
        // Follow-up requests with the new comment id and a recount happen only for a comment on
        // the video shown now. The reply input is reset and commenting is cleared in every case.
        if (videoId == insert.getVideoId()) {
            commentPostPresenter.onUploadStarted(response.getId());
            commentCountPresenter.onCropChanged(videoId);
        }
        bottomBar.showReplyInput(false, true, null, null);
        commenting = false;
    }

    @Override
    public void onPostFailed() {
        commenting = false;
    }

    @Override
    public void onReportSuccess(CreateResponse response, int position) {
        Toast.makeText(this, R.string.report_success, Toast.LENGTH_SHORT).show();
    }

    public void handleCommentAction(VideoComment comment, int clickAction, int position) {
    }

    public void showCommentMenu(VideoComment selectedComment, int selectedIndex) {
        // Built for the tapped comment on every call, so the menu acts on that comment.
        actionDialog = new ListDialog(this, R.array.comment_action,
                new CommentMenuListener(this, selectedComment));
        actionDialog.show();
    }

    /**
     * Pull refresh is enabled only when the app bar is fully expanded (offset 0) and the current
     * page's menu resource is 0. An offset of -30, or a page with a menu, disables it. A page
     * index outside the fragment list counts as no menu.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int fragmentMenuId = 0;
        if (fragments != null && fragments.size() > pager.getCurrentItem() &&
                pager.getCurrentItem() >= 0) {
            fragmentMenuId = fragments.get(pager.getCurrentItem()).getMenuRes();
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(offset == 0 && fragmentMenuId == 0);
        }
    }

    @Override
    public void onDelayed(CreateResponse response, int id) {
        // Results for another video id are ignored. Only for the current video are the bar and the
        // video's delayed flag set and a toast shown.
        if (bottomBar != null && id == videoId) {
            bottomBar.setLaterSelected(true);
            if (video != null) {
                video.setIsDelayed(true);
            }
            Toast.makeText(this, "加入稍后看成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDelayCancelled(DeleteResponse response, int id) {
        // Like onDelayed, this applies only to the current video id, but no toast is shown.
        if (bottomBar != null && id == videoId) {
            bottomBar.setLaterSelected(false);
            if (video != null) {
                video.setIsDelayed(false);
            }
        }
    }

    @Override
    public void onDelayRemoved(DeleteResponse response) {

    }

    @Override
    public void showCount(CountResponse count, TypeEnum type) {
        // A null, zero or negative count resets the tab to its plain title. The comment tab is
        // the last one.
        int commentTab = tabLayout.getTabCount() - 1;
        // E.g. a count of 12 is stored, and the last tab gets the formatted count title.
        if (count != null && count.getCount() != null && count.getCount() > 0) {
            commentCount = count.getCount();
            // update text
            if (commentTab >= 0) {
                tabLayout.getTabAt(commentTab).setText(String.format(
                        getString(R.string.title_comment_count), count.getCount()));
            }
        } else {
            commentCount = 0;
            if (commentTab >= 0) {
                tabLayout.getTabAt(commentTab).setText(R.string.tab_comment);
            }
        }
    }
}
