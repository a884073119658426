/*
 * Receives the Category list to display through showCategories.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.Category;

import java.util.List;

public interface CategoryView extends BaseView{
    void showCategories(List<Category> categories);
}
