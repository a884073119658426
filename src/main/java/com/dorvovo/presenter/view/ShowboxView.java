/*
 * Receives a single Showbox to display through showShowbox.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Showbox;

public interface ShowboxView extends BaseView{
    void showShowbox(Showbox showbox);
}
