/*
 * Drives the show header and horizontal video strip of an inflated detail view. It looks up the
 * child views once and installs click and scroll listeners that call back through its
 * package-visible show and listener fields. It fills itself from a ShowVideoListState: the caller
 * sets the listener, then calls bindState, which pushes the state's show, update count, adapter
 * and title into the views and hands the listener to the adapter. Subscription responses and video
 * loads arrive later through onSubscribeCreated, onSubscribeDeleted and scrollToCurrentVideo,
 * which act only on the bound show or on the initial load.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.presenter.ShowVideoListPresenter;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

import java.util.List;

public class ShowDetailView {

    private Context context;
    private View view;
    /**
     * Package-visible so that ScrollToCenterTask can scroll it directly.
     */
    RecyclerView videoList;
    private LinearLayoutManager layoutManager;
    private RelativeLayout showMsgLayout;
    private ImageView subscribeButton;
    private SimpleDraweeView logo;
    private TextView title;
    private TextView name;
    private TextView update;

    /**
     * show and listener are package-visible because the click and scroll listener classes read
     * them at event time rather than holding their own copies.
     */
    Show show;
    BaseRecyclerAdapter.OnItemClickListener listener;
    private ShowVideoListState state;

    public ShowDetailView(Context context, View view) {
        this.context = context;
        this.view = view;
        videoList = (RecyclerView) findView(R.id.show_video_list);
        // Horizontal and not reversed. The same manager instance is handed to VideoScrollListener
        // in bindListeners.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        videoList.setLayoutManager(layoutManager);
        // Nested scrolling is switched off, so this list's scrolls are not dispatched to a
        // scrolling parent.
        videoList.setNestedScrollingEnabled(false);

        showMsgLayout = (RelativeLayout) findView(R.id.layout_show_msg);
        subscribeButton = (ImageView) findView(R.id.subscribe);
        logo = (SimpleDraweeView) findView(R.id.logo);
        title = (TextView) findView(R.id.title);
        name = (TextView) findView(R.id.name);
        update = (TextView) findView(R.id.update);

        // Listeners are attached last, after every view they touch has been looked up.
        bindListeners();
    }

    private void bindListeners() {
        subscribeButton.setOnClickListener(new SubscribeClickListener(this));
        showMsgLayout.setOnClickListener(new ShowMsgClickListener(this));
        logo.setOnClickListener(new LogoClickListener(this));
        videoList.addOnScrollListener(new VideoScrollListener(this, layoutManager, true));
    }

    private View findView(int id) {
        // Returns null instead of throwing when no root view was given.
        return view != null ? view.findViewById(id) : null;
    }

    public void bindShow(Show show) {
        this.show = show;
        name.setText(show.getName());
        // The show must carry an upload image file. Its URL is parsed as given, without going
        // through ImageUrlBuilder.
        logo.setImageURI(Uri.parse(show.getUploadImgFile().getUrl()));
        // The null check treats a null subscribe flag as not subscribed, which picks the second
        // drawable.
        subscribeButton.setImageResource(show.getIsSubscribe() != null && show.getIsSubscribe() ? R.drawable.submit0024 : R.drawable.submit0001);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Each part of the state is applied only when it is set, so a partly filled state updates only
     * those views.
     */
    public void bindState(ShowVideoListState state) {
        this.state = state;
        if (this.state != null) {
            if (this.state.show != null) {
                bindShow(this.state.show);
            }
            if (this.state.count != null) {
                showUpdateCount(this.state.count);
            }
            // The adapter is attached only while the list has none yet.
            if (this.state.adapter != null && videoList.getAdapter() == null) {
                videoList.setAdapter(this.state.adapter);
            }
            if (this.state.title != null) {
                this.title.setText(this.state.title);
            }
        }

        // The state creates its adapter in its constructor, so the adapter is present here. The
        // listener is whatever setListener stored before this call, so setListener must come first
        // for item clicks to reach it.
        if (this.state != null) {
            this.state.adapter.setOnItemClickListener(listener);
        }
    }

    public void setListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void onSubscribeCreated(CreateResponse result, int showId) {
        // The bound show's id is compared with showId, so responses for other shows are ignored.
        if (show != null && show.getId() == showId) {
            // The flag is set before the animation so that a later bindShow of the same object
            // picks the subscribed drawable. The anim_submit resource must be an AnimationDrawable
            // for the cast below, and it has to be set before getDrawable is read.
            show.setIsSubscribe(true);
            // 播放动画
            subscribeButton.setImageResource(R.drawable.anim_submit);
            ((AnimationDrawable) subscribeButton.getDrawable()).start();
        }
    }

    public void onSubscribeDeleted(DeleteResponse result, int showId) {
        if (show != null && show.getId() == showId) {
            show.setIsSubscribe(false);
            // The flag was just cleared, so this always resolves to the unsubscribed drawable,
            // matching bindShow.
            subscribeButton.setImageResource(show.getIsSubscribe() != null && show.getIsSubscribe() ? R.drawable.submit0024 : R.drawable.submit0001);
        }
    }

    public void showUpdateCount(CountResponse count) {
        // The count fills the placeholder of the update_number string resource.
        update.setText(String.format(context.getString(R.string.update_number), count.getCount()));
    }

    public void scrollToCurrentVideo(List<Video> videos, ShowVideoListPresenter.VideoListType type) {
        // Only the initial load scrolls; lists added on the left or right leave the position
        // alone.
        if (type == ShowVideoListPresenter.VideoListType.init) {
            // Reads state.currentVideoId, so bindState must have supplied a state first. Example
            // with 7 videos: if index 3 holds the current id, the centering task runs; if index 1
            // holds it, the loop below stops at 1; if none holds it, the loop ends at 7.
            if (videos.get(videos.size() / 2).getId() == state.currentVideoId) {
                // Both branches post the scroll 500 ms later on the list's message queue instead
                // of scrolling at once.
                videoList.postDelayed(new ScrollToCenterTask(this, videos), 500);
            } else {
                // index of the current video, or the list size if it is not in the list
                int i = 0;
                while (i < videos.size() && videos.get(i).getId() != state.currentVideoId) {
                    i++;
                }
                videoList.postDelayed(new ScrollToPositionTask(this, i), 500);
            }
        }
    }
}
