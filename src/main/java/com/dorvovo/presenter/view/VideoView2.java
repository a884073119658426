/*
 * Receives a single Video to display through showVideo.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Video;

public interface VideoView2 extends BaseView{
    void showVideo(Video video);
}
