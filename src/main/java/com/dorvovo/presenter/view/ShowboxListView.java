/*
 * Receives Showbox lists: showShowboxes for a first list, showMoreShowboxes for more.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Showbox;

import java.util.List;

public interface ShowboxListView extends BaseView{
    void showShowboxes(List<Showbox> shows);
    void showMoreShowboxes(List<Showbox> shows);
}
