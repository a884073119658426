/*
 * Shows one show's header (name, description, blurred backdrop, icon and follow button) above a
 * list of its videos, which is split into numbered page ranges. The show arrives either whole in
 * the "data" intent extra or as an "id" that showByIdPresenter fetches and hands to showShow.
 * Binding the show requests its video count. showCount then builds the range tabs, sets the
 * presenter's page size and offset, and requests the videos, which arrive in showVideos or
 * appendVideos. Follow changes go through subscribePresenter and are shared with other screens
 * over EventBus, where tag 3 marks the events this screen posted.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.ShowIndexAdapter;
import cn.dorvovo.mobile.adapter.VideoListAdapter4;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.bean.IntPair;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.api.VideoListPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.CollectView;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.presenter.ReportView;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.CountView;
import com.dorvovo.presenter.view.ShowView;
import com.dorvovo.presenter.view.VideoListView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowDetailActivity extends BaseSwipeActivity implements ShowView, ActionResultView, CountView, VideoListView {
    private RecyclerView videoList;
    private RecyclerView tagList;
    private ImageView subscribeButton;
    private TextView descView;
    private SimpleDraweeView backdropView;
    private AppBarLayout appBar4;
    private CollapsingToolbarLayout collapsingToolbar;
    private SimpleDraweeView iconView;
    private LinearLayoutManager layoutManager;
    private VideoListAdapter4 videoAdapter;
    private ShowIndexAdapter tagAdapter;
    Show show;
    /**
     * Holds -1 when no id extra was given, and is replaced by the show's own id when a Show object
     * is passed.
     */
    int showId;
    ShowVideoListPresenter videoPresenter;
    FollowPresenter subscribePresenter;
    ReportView videoCountPresenter;
    CollectView showByIdPresenter;
    int backIconRes;
    ConfirmDialog cancelDialog;
    /**
     * 20 by default; showCount raises it to 40 when the show has 200 or more videos.
     */
    private int pageSize = 20;
    private int totalCount = 0;

    @Override
    protected void initViews() {
        videoList = (RecyclerView) findViewById(R.id.video_list);
        tagList = (RecyclerView) findViewById(R.id.tags);
        subscribeButton = (ImageView) findViewById(R.id.subscribe);
        descView = (TextView) findViewById(R.id.desc);
        backdropView = (SimpleDraweeView) findViewById(R.id.backdrop);
        appBar4 = (AppBarLayout) findViewById(R.id.appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing);
        iconView = (SimpleDraweeView) findViewById(R.id.icon);
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        backIconRes = R.drawable.ic_back_white;
        getSupportActionBar().setHomeAsUpIndicator(backIconRes);
        show = (Show) getIntent().getSerializableExtra("data");
        // The default of -1 fails the showId >= 0 check below, so a missing id loads nothing.
        showId = getIntent().getIntExtra("id", -1);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        videoList.setLayoutManager(layoutManager);
        tagList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new ShowIndexAdapter(this);
        tagList.setAdapter(tagAdapter);
        // Stops the horizontal tab strip from passing its scrolling to the parent, so scrolling
        // the tabs does not move the collapsing app bar.
        tagList.setNestedScrollingEnabled(false);
        videoList.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL));
        videoPresenter = PresenterFactory.getInstance().createPresenter((VideoListView) this);
        ((VideoListPresenter) videoPresenter).setPageSize(pageSize);
        subscribePresenter = PresenterFactory.getInstance().createPresenter((ActionResultView) this);
        videoCountPresenter = PresenterFactory.getInstance().createPresenter((CountView) this);
        showByIdPresenter = PresenterFactory.getInstance().createPresenter((ShowView) this);
        videoAdapter = new VideoListAdapter4(this, videoList, false, false);
        videoList.setAdapter(videoAdapter);
        // A passed Show takes priority over the id: its header binds at once and only the count is
        // fetched. With only an id, the show is loaded first and bindShowData runs later from
        // showShow. With neither, nothing loads and no loading view appears.
        if (show != null) {
            showId = show.getId();
            bindShowData();
            if (loadingView != null) {
                loadingView.show();
            }
        } else if (showId >= 0) {
            showByIdPresenter.onCollectChanged(showId);
            if (loadingView != null) {
                loadingView.show();
            }
        }
        cancelDialog = new ConfirmDialog(this, "", getString(R.string.confirm_cancel_subscribe));
    }

    private void bindShowData() {
        if (show != null) {
            // A null subscribe flag counts as not subscribed; submit0024 is shown only for an
            // explicit true.
            subscribeButton.setImageResource((show.getIsSubscribe() != null && show.getIsSubscribe()) ? R.drawable.submit0024 : R.drawable.submit0001);
            descView.setText(show.getDesc());
            collapsingToolbar.setTitle(show.getName());
            if (show.getBackgroundImgFile() != null) {
                // The backdrop loads a blurred variant of the background image URL, while the icon
                // below uses its URL unchanged.
                backdropView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().blurUrl(show.getBackgroundImgFile().getUrl())));
            }
            if (show.getUploadImgFile() != null) {
                iconView.setImageURI(Uri.parse(show.getUploadImgFile().getUrl()));
            }
            // Requests the video count; showCount builds the page tabs and then loads the
            // videos.
            videoCountPresenter.onReported(show.getId());
        }
    }

    @Override
    protected void initListeners() {
        subscribeButton.setOnClickListener(new ShowDetailSubscribeListener(this));
        videoAdapter.setOnItemClickListener(new ShowDetailVideoListener(this));
        appBar4.addOnOffsetChangedListener(new ShowDetailOffsetListener(this));
        tagAdapter.setOnItemClickListener(new ShowDetailCommentPageListener(this));
        cancelDialog.setCallback(new ShowDetailRetryCallback(this));
        errorView.setListener(new ShowDetailRetryListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_detail;
    }


    @Override
    public void showVideos(List<Video> videos) {
        // Show the loaded videos in reverse order
        List<Video> temp = new ArrayList<>();
        // Example: videos [a, b, c] are handed to the adapter as [c, b, a].
        for (int i = videos.size() - 1; i >= 0; i--) {
            temp.add(videos.get(i));
        }
        videoAdapter.setData(temp);
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefreshIfActive();
    }

    @Override
    public void appendVideos(List<Video> videos) {
        // Builds the reversed list in the same way as showVideos and passes it to setData.
        List<Video> temp = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) {
            temp.add(videos.get(i));
        }
        videoAdapter.setData(temp);
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefreshIfActive();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideProgress() {
        // Because && binds tighter than ||, this reads as show == null || (videoAdapter != null &&
        // count <= 0). The error view appears when no show was loaded, or when the video list is
        // still empty.
        if (show == null || videoAdapter != null && videoAdapter.getItemCount() <= 0) {
            errorView.showError();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showFollowResult(CreateResponse response, int targetShowId) {
        applyFollowCreated(response, targetShowId, false);
    }

    private void applyFollowCreated(CreateResponse response, int targetShowId, boolean isExternal) {
        // Responses for other shows are ignored.
        if (show != null && show.getId() == targetShowId) {
            show.setIsSubscribe(true);
            // anim_submit must be an AnimationDrawable resource, or the cast on the next line
            // throws ClassCastException.
            subscribeButton.setImageResource(R.drawable.anim_submit);
            ((AnimationDrawable) subscribeButton.getDrawable()).start();
            // Changes from another screen update the button but are not posted again, so the two
            // screens do not echo each other's events.
            if (!isExternal) {
                // Tagged with 3 so this screen ignores its own event
                final ActionResult result = new ActionResult(response, targetShowId);
                result.setPosition(3);
                EventBus.getDefault().post(result);
            }
        }
    }

    @Override
    public void onDeleted(DeleteResponse response, int targetShowId) {
        applyFollowDeleted(response, targetShowId, false);
    }

    private void applyFollowDeleted(DeleteResponse response, int targetShowId, boolean isExternal) {
        if (show != null && show.getId() == targetShowId) {
            show.setIsSubscribe(false);
            // The flag was just set to false, so this always picks submit0001.
            subscribeButton.setImageResource((show.getIsSubscribe() != null && show.getIsSubscribe()) ? R.drawable.submit0024 : R.drawable.submit0001);
            if (!isExternal) {
                final ActionResult result = new ActionResult(response, targetShowId);
                result.setPosition(3);
                EventBus.getDefault().post(result);
            }
        }
    }

    @Override
    public void showCount(CountResponse response) {
        totalCount = response.getCount();
        List<IntPair> tempList = new ArrayList<>();
        int offset = 0;
        // Reset on every count, so a later count below 200 builds the tabs with 20-item ranges
        // again.
        pageSize = 20;
        if (response.getCount() >= 200) {
            pageSize = 40;
            ((VideoListPresenter) videoPresenter).setPageSize(pageSize);
        }
        // One item range per page, the last page first
        for (int i = 0; i < Math.ceil(response.getCount() * 1.0 / pageSize); i++) {
            IntPair range = new IntPair();
            range.setFirst(i * pageSize + 1);
            // The last range is clipped to the count so it never runs past the final video, e.g.
            // 41-45 rather than 41-60.
            range.setSecond((i * pageSize + pageSize) <= response.getCount() ? i * pageSize + pageSize : (response.getCount()));
            tempList.add(0, range);
            offset = i * pageSize;
        }
        ((VideoListPresenter) videoPresenter).setOffset(offset);
        tagAdapter.setData(tempList);
        // A count of 0 builds no tabs and requests no videos.
        if (response.getCount() > 0) {
            videoPresenter.onVideoSelected(show.getId());
        }
    }

    @Override
    public void showShow(Show currentShow) {
        // Stores the fetched show so that bindShowData, hideProgress and the follow handlers can
        // use it.
        show = currentShow;
        bindShowData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        showByIdPresenter.destroy();
        subscribePresenter.destroy();
        videoCountPresenter.destroy();
        videoPresenter.destroy();
    }

    @Override
    public void reloadVideos() {
        // Retries from the furthest step reached: with a show, from the count request; otherwise
        // from fetching the show by its id.
        super.reloadVideos();
        if (show != null) {
            videoCountPresenter.onReported(show.getId());
        } else if (showId >= 0) {
            showByIdPresenter.onCollectChanged(showId);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult result) {
        // Results tagged 3 were posted by this screen and have already been applied.
        if (result.getPosition() == 3) {
            return;
        }
        if (result.isCreated()) {
            applyFollowCreated(result.getCreateResponse(), result.getTargetId(), true);
        } else {
            applyFollowDeleted(result.getDeleteResponse(), result.getTargetId(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair pair) {
        // Any BoolPair triggers the reload, whatever its values.
        reloadVideos();
    }
}
