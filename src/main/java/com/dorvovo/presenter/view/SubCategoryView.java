/*
 * Receives SubCategory lists: showSubCategories for a first list, showMoreSubCategories for
 * further data.
 */
package com.dorvovo.presenter.view;

import io.swagger.client.model.SubCategory;

import java.util.List;

public interface SubCategoryView extends BaseView{
    void showSubCategories(List<SubCategory> data);
    void showMoreSubCategories(List<SubCategory> data);
}
