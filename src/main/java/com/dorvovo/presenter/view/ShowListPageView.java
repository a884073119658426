/*
 * Receives Show lists: showShows for the first data, showMoreShows for further data.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Show;

import java.util.List;

public interface ShowListPageView extends BaseView{
    void showShows(List<Show> data);
    void showMoreShows(List<Show> moreData);
}
