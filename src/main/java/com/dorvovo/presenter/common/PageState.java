/*
 * Holds list paging state: a page size defaulting to 10, a page index starting at 0 and a loading
 * flag. The page count here is always 0.
 */
package com.dorvovo.presenter.common;

public abstract class PageState {
    protected int pageSize = 10;
    public int pageIndex = 0;
    protected boolean loading = false;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageCount() {
        return 0;
    }
}
