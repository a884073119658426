/*
 * Holds what a ShowDetailView needs to redraw one show's video strip: the show, update count,
 * title, current video id and a video adapter created along with the state.
 * ShowDetailView.bindState and scrollToCurrentVideo read the package-visible fields directly. The
 * presenter's results flow in through the setters, the subscribe callbacks and dispatchVideos.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;

import cn.dorvovo.mobile.adapter.SimpleVideoAdapter;

import com.dorvovo.presenter.presenter.ShowVideoListPresenter;

import io.swagger.client.model.CountResponse;
import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Show;
import io.swagger.client.model.Video;

import java.util.List;

public class ShowVideoListState {

    Show show;
    Video video;
    CountResponse count;
    int videoPosition;
    String title;
    /**
     * Created in the constructor, so it is present from the start and bindState can use it without
     * a check.
     */
    SimpleVideoAdapter adapter;
    /**
     * Read by ShowDetailView.scrollToCurrentVideo to locate the video to scroll to; it starts at
     * 0.
     */
    int currentVideoId;

    public ShowVideoListState(Context context) {
        adapter = new SimpleVideoAdapter(context);
    }

    public void setVideoAt(int position, Video video) {
        videoPosition = position;
        this.video = video;
    }

    public void setShow(Show show) {
        this.show = show;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void onSubscribeCreated(CreateResponse result, int showId) {
        applySubscribe(result, showId, false);
    }

    private void applySubscribe(CreateResponse result, int showId, boolean subscribe) {
        // Only the state's own show changes; responses carrying another show id leave it
        // untouched.
        if (show != null && show.getId() == showId) {
            show.setIsSubscribe(true);
        }
    }

    public void onSubscribeDeleted(DeleteResponse result, int showId) {
        applyUnsubscribe(result, showId, false);
    }

    private void applyUnsubscribe(DeleteResponse result, int showId, boolean unsubscribe) {
        if (show != null && show.getId() == showId) {
            show.setIsSubscribe(false);
        }
    }

    public void setCount(CountResponse count) {
        this.count = count;
    }

    /**
     * Each list type maps to one adapter call: init to setData, left to addItems and right to
     * appendData. Any other type does nothing.
     */
    public void dispatchVideos(List<Video> videos, ShowVideoListPresenter.VideoListType type) {
        if (type == ShowVideoListPresenter.VideoListType.init) {
            adapter.setData(videos);
        }
        if (type == ShowVideoListPresenter.VideoListType.left) {
            adapter.addItems(videos);
        }
        if (type == ShowVideoListPresenter.VideoListType.right) {
            adapter.appendData(videos);
        }
    }

    public void setCurrentVideoId(int currentVideoId) {
        // The id is kept here for scrolling and is also passed to the adapter through
        // setPlayingVideoId.
        this.currentVideoId = currentVideoId;
        adapter.setPlayingVideoId(currentVideoId);
    }
}
