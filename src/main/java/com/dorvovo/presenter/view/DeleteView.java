/*
 * Receives results of delay actions: a creation or cancellation tied to a list position, and a
 * removal with no position.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;

public interface DeleteView extends BaseView {
    void onDelayed(CreateResponse response, int position);
    void onDelayCancelled(DeleteResponse response, int position);
    void onDelayRemoved(DeleteResponse response);
}
