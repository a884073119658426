/*
 * Receives ListItem lists through showList for a first load and appendList afterwards.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.ListItem;

import java.util.List;

public interface ListItemView extends BaseView{
    void showList(List<ListItem> items);
    void appendList(List<ListItem> items);
}
