/*
 * Receives a Show list together with the int page number it belongs to.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Show;

import java.util.List;

public interface ShowPageView extends BaseView{
    void showShows(List<Show> data, int pageNo);
}
