/*
 * Shows one showbox: a collapsing header with a blurred backdrop, icon and name above a paged list
 * of its shows. It starts from a full Showbox extra or from just an id; with an id only,
 * showShowbox fills the header and starts loading the shows. Three presenters from the factory
 * serve the show list, the showbox lookup and follow actions. Follow changes are shared with other
 * screens through EventBus ActionResult events tagged with position 2, and a BoolPair event
 * reloads the list. The EventBus registration in initListeners is paired with unregister in
 * onDestroy.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.ShowAdapter2;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.image.ImageUrlBuilder;
import cn.dorvovo.mobile.event.ActionResult;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.gui.dialog.ConfirmDialog;
import cn.dorvovo.mobile.share.ShareText;
import cn.dorvovo.mobile.share.SharePopupWindow;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.api.ShowboxShowsPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FollowPresenter;
import com.dorvovo.presenter.presenter.FollowView;
import com.dorvovo.presenter.presenter.LikeView;
import com.dorvovo.presenter.view.ActionResultView;
import com.dorvovo.presenter.view.ShowFlowView;
import com.dorvovo.presenter.view.ShowboxView;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Showbox;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 秀单页面
 */
public class ShowBoxActivity extends BaseSwipeActivity implements ShowboxView, ShowFlowView, ActionResultView {
    /**
     * Set from the "data" extra or later by showShowbox. Sharing and refresh do nothing while
     * it is null.
     */
    Showbox showbox;
    LikeView showPresenter;
    FollowPresenter subscribePresenter;
    ConfirmDialog confirmDialog;
    /**
     * The back-arrow drawable, the same one initData sets as the home indicator.
     */
    int imageResId;
    int pendingShowId;
    private SimpleDraweeView backdropView;
    private SimpleDraweeView iconView;
    private TextView titleView;
    private RecyclerView showList;
    private CollapsingToolbarLayout collapsingToolbar;
    private ShowAdapter2 showAdapter;
    /**
     * Holds -1 when no "id" extra is given, and is replaced by the showbox's own id when the full
     * object is passed.
     */
    private int showboxId;
    private FollowView showboxPresenter;
    private AppBarLayout appBar3;
    private LinearLayoutManager layoutManager;
    private SharePopupWindow shareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_box;
    }

    @Override
    protected void initViews() {
        appBar3 = (AppBarLayout) findViewById(R.id.appbar);
        titleView = (TextView) findViewById(R.id.title);
        backdropView = (SimpleDraweeView) findViewById(R.id.backdrop);
        showList = (RecyclerView) findViewById(R.id.show_list);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing);
        iconView = (SimpleDraweeView) findViewById(R.id.icon);
    }

    @Override
    protected void initData() {

        imageResId = R.drawable.ic_back_white;

        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        showbox = (Showbox) getIntent().getSerializableExtra("data");
        // getIntExtra returns -1 when the extra is absent, and the branch below then loads
        // nothing.
        showboxId = getIntent().getIntExtra("id", -1);

        showAdapter = new ShowAdapter2(this, showList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        showList.setLayoutManager(layoutManager);

        showPresenter = PresenterFactory.getInstance().createPresenter((ShowFlowView) this);
        showboxPresenter = PresenterFactory.getInstance().createPresenter((ShowboxView) this);
        subscribePresenter = PresenterFactory.getInstance().createPresenter((ActionResultView) this);

        showList.setAdapter(showAdapter);

        // A full Showbox extra lets shows load at once. With only an id, the box is fetched first
        // and its shows load in showShowbox.
        if(showbox != null) {
            showboxId = showbox.getId();
            if (showbox.getUploadImgFile() != null) {
                // The backdrop gets a blurred variant of the image URL, and the icon gets the
                // plain URL.
                backdropView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().blurUrl(showbox.getUploadImgFile().getUrl())));
                iconView.setImageURI(Uri.parse(showbox.getUploadImgFile().getUrl()));
            }
            collapsingToolbar.setTitle(showbox.getName());
            showPresenter.onLikeChanged(showbox.getId());
            // loadingView may be null; when shown, it is hidden again by showShows or
            // hideProgress.
            if(loadingView != null) loadingView.show();
        } else if (showboxId >= 0) {
            // Only the showbox is fetched here; its shows are requested once showShowbox receives
            // it.
            showboxPresenter.onFollowChanged(showboxId);
            if(loadingView != null) loadingView.show();
        }

        // Built here because initListeners attaches its callback. initListeners also uses
        // showAdapter and layoutManager, so it relies on initData having run first.
        confirmDialog = new ConfirmDialog(this, getString(R.string.confirm_cancel_subscribe), "");
    }

    @Override
    protected void initListeners() {

        appBar3.addOnOffsetChangedListener(new ShowBoxOffsetListener(this));

        confirmDialog.setCallback(new ShowBoxSubscribeCallback(this));

        showAdapter.setOnItemClickListener(new ShowBoxItemListener(this));

        showList.addOnScrollListener(new ShowBoxScrollListener(this, layoutManager));

        errorView.setListener(new ShowBoxRetryListener(this));

        // Registers this activity for ActionResult and BoolPair events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showShows(List<Show> shows) {
        // Replaces the whole list, for a first page or a reload, and ends both the loading view
        // and any pull-to-refresh.
        showAdapter.setData(shows);
        if(loadingView != null) loadingView.hide();
        stopRefreshIfActive();
    }

    @Override
    public void showMoreShows(List<Show> shows) {
        // Later pages are appended without touching the loading or refresh state.
        showAdapter.appendData(shows);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        if(loadingView != null) loadingView.hide();
        // An empty list once loading ends is shown as an error; its retry listener is set in
        // initListeners.
        if(showAdapter.getItemCount() <= 0){
            errorView.showError();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        showPresenter.destroy();
        showboxPresenter.destroy();
        EventBus.getDefault().unregister(this);

        subscribePresenter.destroy();
    }

    @Override
    public void showShowbox(final Showbox p) {
        // 显示信息
        this.showbox = p;

        // A null result is stored, but the header and list are left as they are.
        if(p != null) {
            // 显示视图
            if (p.getUploadImgFile() != null) {
                backdropView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().blurUrl(p.getUploadImgFile().getUrl())));
                iconView.setImageURI(Uri.parse(p.getUploadImgFile().getUrl()));
            }

            collapsingToolbar.setTitle(p.getName());
            // Starts the show load that initData could not start without the box.
            showPresenter.onLikeChanged(p.getId());
        }
    }

    @Override
    public void showFollowResult(CreateResponse subscribe, int id) {
        setFollowed(subscribe, id, false);
    }

    @Override
    public void onDeleted(DeleteResponse cancelSubscribe, int id) {
        setUnfollowed(cancelSubscribe, id, false);
    }

    private void setFollowed(CreateResponse response, int showId, boolean fromOtherActivity) {
        // Marks every show with a matching id, not only the first, and moves the adapter's
        // selection to it.
        if (showAdapter.getData() != null) {
            for (int i = 0; i < showAdapter.getData().size(); i++) {
                Show show = showAdapter.getData().get(i);
                if (show.getId().intValue() == showId) {
                    show.setIsSubscribe(true);
                    showAdapter.setSelectedPosition(i);
                    showAdapter.notifyItemChanged(i);
                }
            }
        }

        // Only a change made on this screen is broadcast, and position 2 marks it as coming from
        // here.
        if (!fromOtherActivity) {
            ActionResult result = new ActionResult(response, showId);
            result.setPosition(2);
            EventBus.getDefault().post(result);
        }
    }

    private void setUnfollowed(DeleteResponse response, int showId, boolean fromOtherActivity) {
        if (showAdapter.getData() != null) {
            for (int i = 0; i < showAdapter.getData().size(); i++) {
                Show show = showAdapter.getData().get(i);
                if (show.getId().intValue() == showId) {
                    show.setIsSubscribe(false);
                    // Unlike setFollowed, this leaves the adapter's selected position unchanged.
                    showAdapter.notifyItemChanged(i);
                }
            }
        }

        if (!fromOtherActivity) {
            ActionResult result = new ActionResult(response, showId);
            result.setPosition(2);
            EventBus.getDefault().post(result);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFollowEvent(ActionResult result) {
        // from outside this screen
        if (result.getPosition() != 2) {
            // This activity also receives its own posts, and the position check skips them. Events
            // from other screens are applied with fromOtherActivity set to true, so they are not
            // broadcast again.
            if(result.isCreated()){
                setFollowed(result.getCreateResponse(), result.getTargetId(), true);
            } else {
                setUnfollowed(result.getDeleteResponse(), result.getTargetId(), true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair event) {
        // For example, RegisterActivity posts this after a social login, and the list reloads.
        reloadVideos();
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_album_videolist;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        if (itemId == R.id.share) {
            // The popup is built once; its content is set from the show on every use.
            if (shareHelper == null) {
                shareHelper = new SharePopupWindow(this, backdropView);
            }

            if (showbox != null) {
                // 设置分享参数
                shareHelper.setShareContent(ShareText.showboxUrl(showbox.getId()), ShareText.defaultShareTitle(),
                        showbox.getShareImgFile() != null ? showbox.getShareImgFile().getUrl() : "", ShareText.withShareTitle(showbox.getName()), true, false);
                // Shown only when a showbox is known, so the share item does nothing until then.
                // An empty string is passed as the image URL when there is no share image.
                shareHelper.show();
            }

        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded only once the share popup has been built.
        if (shareHelper != null) {
            shareHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void reloadVideos() {
        super.reloadVideos();
        // Requests nothing without a loaded showbox, for example when only an id was given and the
        // lookup has not returned yet.
        if(showbox != null) {
            ((ShowboxShowsPresenter) showPresenter).setPageIndex(0);
            // The cast above expects showPresenter to be a ShowboxShowsPresenter. Resetting its
            // page to 0 makes this request the first page, which showShows then puts in place of
            // the whole list.
            showPresenter.onLikeChanged(showbox.getId());
        }
    }

}
