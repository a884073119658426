/*
 * Runs a search query for a target through SearchQueryVideosTask. When skip is negative, it
 * instead gives the callback an empty list and finishes at once without a request.
 */
package com.dorvovo.presenter.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.xutils.x;

import com.dorvovo.presenter.callback.TagSource;
import com.dorvovo.presenter.common.Callback;

public class TagRemoteSource extends PagingBase implements TagSource {
    @Override
    public void loadRecords(String target, Callback callback,
                            List<Header> headers) {
        if (skip < 0) {
            callback.onSuccess(new ArrayList());
            callback.onFinished();
        } else
            x.task().start(new SearchQueryVideosTask(this, callback, target, headers));
    }
}
