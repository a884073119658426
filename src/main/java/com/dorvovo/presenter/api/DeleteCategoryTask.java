/*
 * Task that asks the server to remove one interest category from a user's list. It returns the
 * DeleteResponse for the callback handed to CallbackTask.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.DeleteResponse;

class DeleteCategoryTask extends CallbackTask<DeleteResponse>{
    final InterestCategoryRepo repo;
    final  int userId;
    final  int categoryId;
     DeleteCategoryTask(InterestCategoryRepo repo, Callback callback, int userId, int categoryId){
        super(callback);
        this.repo = repo;
        this.userId = userId;
        this.categoryId = categoryId;
    }
    @Override
    protected DeleteResponse doBackground() throws Throwable {
        // The user and category ids are fixed at construction, so a task always deletes the pair
        // it was created for.
        return DefaultApi.getInstance().usersUserIdInterestCategoriesCategoryIdDelete(userId, categoryId);
    }
}
