/*
 * View contract that adds to VideoListView one method, taking videos together with a
 * ShowVideoListPresenter.VideoListType.
 */
package com.dorvovo.presenter.view;

import com.dorvovo.presenter.presenter.ShowVideoListPresenter;

import io.swagger.client.model.Video;

import java.util.List;

public interface ShowVideoListView extends VideoListView{
    void showVideosByType(List<Video> videos, ShowVideoListPresenter.VideoListType type);
}
