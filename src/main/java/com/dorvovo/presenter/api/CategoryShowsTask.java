/*
 * Requests the shows of one category through the generated API client. It delivers them to a
 * ResultCallback together with the category id, so the receiver knows which category a list
 * belongs to.
 */
package com.dorvovo.presenter.api;

import com.dorvovo.presenter.common.Callback;
import com.dorvovo.presenter.common.ResultCallback;
import com.dorvovo.presenter.task.CallbackTask;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.Show;

import java.util.List;

class CategoryShowsTask extends CallbackTask<List<Show>> {
    final CategoryShowsModel model;
    final int categoryId;
    final ResultCallback resultCallback;

    CategoryShowsTask(CategoryShowsModel categoryShowsModel,Callback cb, int id, ResultCallback callback){
        super(cb);
        model = categoryShowsModel;
        categoryId = id;
        resultCallback = callback;
    }
    @Override
    protected List<Show> doBackground() throws Throwable {
        DefaultApi api = DefaultApi.getInstance();
        // Only the category id and the true flag are set; the other optional query arguments are
        // passed as null.
        return api.categoriesCategoryIdShowsGet(categoryId, true, null, null, null, null, null);
    }


    @Override
    protected void onSuccess(List<Show> result) {
        resultCallback.onResult(result, categoryId);
    }
}
