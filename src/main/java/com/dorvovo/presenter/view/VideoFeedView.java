/*
 * Receives Video lists through showVideos for a first load and appendVideos afterwards.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Video;

import java.util.List;

public interface VideoFeedView extends BaseView{
    void showVideos(List<Video> videos);
    void appendVideos(List<Video> videos);
}
