/*
 * Starts one xUtils task per add or remove request, passing this repo, the callback and both ids
 * to AddCategoryTask or DeleteCategoryTask.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.callback.InterestCategoryContract;
import com.dorvovo.presenter.common.Callback;

import org.xutils.x;

public class InterestCategoryRepo implements InterestCategoryContract{
    @Override
    public void addInterestCategory(int userId, int categoryId, Callback callback){
        x.task().start(new AddCategoryTask(this, callback, userId, categoryId));
    }
    @Override
    public void removeInterestCategory(int userId, int categoryId, Callback callback){
        x.task().start(new DeleteCategoryTask(this, callback, userId, categoryId));
    }

}
