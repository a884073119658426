package com.dorvovo.presenter.view;

import io.swagger.client.model.Show;

import java.util.List;

/**
 * Shows a list of shows; the first page comes with the total count, later pages are appended.
 */
public interface ShowListView extends BaseView{
    void showMoreShows(List<Show> data);
    void showShows(List<Show> data, int total);
}
