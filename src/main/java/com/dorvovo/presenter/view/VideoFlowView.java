/*
 * Receives Video lists for a flow through showVideos and appendVideos.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Video;

import java.util.List;

public interface VideoFlowView extends BaseView{
    void showVideos(List<Video> videos);
    void appendVideos(List<Video> videos);
}
