/*
 * Presenter interface told the index of each item selected or deselected.
 */
package com.dorvovo.presenter.presenter;

public interface SelectionView extends BasePresenter{

    void onItemSelected(int index);

    void onItemDeselected(int index);
}
