/*
 * Task that asks the server to add one interest category to a user's list. The callback goes to
 * CallbackTask through super, and the CreateResponse returned here is the result for that
 * callback.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.task.CallbackTask;
import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.CreateResponse;

class AddCategoryTask extends CallbackTask<CreateResponse>{
    final InterestCategoryRepo repo;
    final  int userId;
    final  int categoryId;
     AddCategoryTask(InterestCategoryRepo repo, Callback callback, int userId, int categoryId){
        super(callback);
        this.repo = repo;
        this.userId = userId;
        this.categoryId = categoryId;
    }
    @Override
    protected CreateResponse doBackground() throws Throwable {
        // Both ids are fixed at construction, so each task adds exactly the pair it was created
        // with.
        return DefaultApi.getInstance().usersUserIdInterestCategoriesCategoryIdPost(userId, categoryId);
    }
}
