/*
 * Receives Show lists through showShows and appendShows.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Show;

import java.util.List;

public interface ShowListView2 extends BaseView{
    void showShows(List<Show> shows);
    void appendShows(List<Show> shows);
}
