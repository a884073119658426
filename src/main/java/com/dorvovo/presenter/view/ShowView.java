/*
 * Receives a single Show object to display through showShow.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Show;

public interface ShowView extends BaseView{
    void showShow(Show show);
}
