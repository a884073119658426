/*
 * Receives one SegmentMsg object to display through showSegments.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.SegmentMsg;

public interface SegmentMsgView extends BaseView{
    void showSegments(SegmentMsg segmentMsg);
}
