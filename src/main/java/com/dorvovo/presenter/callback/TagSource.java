package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

import java.util.List;

import org.apache.http.Header;

/**
 * Searches videos for the query text, with paging state kept through PagingContract; the
 * response headers are copied into headerList.
 */
public interface TagSource extends PagingContract {
    void loadRecords(String query, Callback callback, List<Header> headerList);
}
