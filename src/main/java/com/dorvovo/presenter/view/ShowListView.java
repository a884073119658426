package com.dorvovo.presenter.view;

import io.swagger.client.model.Show;

import java.util.List;

/**
 * Shows a list of shows; the paged form also gets the page number.
 */
public interface ShowListView extends BaseView{
    void showShows(List<Show> data);
    void showShowsPage(List<Show> data, int pageNo);
}
