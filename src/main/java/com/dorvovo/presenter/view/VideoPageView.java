/*
 * Receives Video lists: the first with its page number, later data through showMoreVideos.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Video;

import java.util.List;

public interface VideoPageView extends BaseView{
    void showVideos(List<Video> data, int pageNo);
    void showMoreVideos(List<Video> moreData);
}
