package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import java.util.List;

import org.apache.http.Header;

/**
 * Loads items for the tags string, with paging state kept through PagingContract.
 */
public interface TagSource extends PagingContract {
    void load(
            String tags,
            Callback callback,
            List<Header> headerList
    );
}
