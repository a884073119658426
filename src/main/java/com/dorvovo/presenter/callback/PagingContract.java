/*
 * Paging state a loader keeps: pages, timestamp and count are read-write, while total is
 * read-only.
 */
package com.dorvovo.presenter.callback;

public interface PagingContract {
    int getPages();

    void setPages(int pages);

    void setTimestamp(long timestamp);

    long getTimestamp();

    void setCount(int count);

    int getCount();

    int getTotal();
}
