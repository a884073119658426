/*
 * Receives Show lists: showShows for a first list, showMoreShows for more.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Show;

import java.util.List;

public interface ShowFlowView extends BaseView{
    void showShows(List<Show> shows);
    void showMoreShows(List<Show> shows);
}
