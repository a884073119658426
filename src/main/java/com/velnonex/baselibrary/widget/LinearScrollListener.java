package com.velnonex.baselibrary.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener for a list with a LinearLayoutManager. A vertical list reports its scrolled
 * offset and asks for the next page near its end; a horizontal list reports reaching its left or
 * right end. Subclasses override the hooks they need.
 */
public abstract class LinearScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Rows left below the last visible one when the next page is asked for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private LinearLayoutManager layoutManager;
    private boolean horizontal;
    /**
     * Vertical distance scrolled from the top, in pixels; 0 means the list is at the top.
     */
    private int scrolledY = 0;
    private int currentPage = 0;
    /**
     * Item count when the last request was made. A request is pending until the count grows.
     */
    private int previousTotal = 0;
    private boolean loading = false;

    public LinearScrollListener(LinearLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public LinearScrollListener(LinearLayoutManager layoutManager, boolean horizontal) {
        this.layoutManager = layoutManager;
        this.horizontal = horizontal;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // A shrunk list (reload from the first page) starts the paging again.
        if (totalItemCount < previousTotal) {
            currentPage = 0;
            previousTotal = totalItemCount;
            loading = false;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        if (horizontal) {
            if (!loading && dx < 0 && layoutManager.findFirstVisibleItemPosition() == 0) {
                loading = true;
                previousTotal = totalItemCount;
                onScrollLeft(dx, dy);
            } else if (!loading && dx > 0 && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
                loading = true;
                previousTotal = totalItemCount;
                onScrollRight(dx, dy);
            }
            return;
        }

        scrolledY += dy;
        // Cannot go above the top, whatever the rounding of the reported deltas.
        if (scrolledY < 0 || layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            scrolledY = 0;
        }
        onScrollYChanged(scrolledY);

        if (!loading && dy > 0
                && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            loading = true;
            previousTotal = totalItemCount;
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    /**
     * The list is near its end: load the next page.
     */
    public void onLoadMore(int currentPage, int totalItemCount) {
    }

    /**
     * The vertical offset from the top changed; 0 means the list is at the top.
     */
    public void onScrollYChanged(int scrolledY) {
    }

    /**
     * A horizontal list was scrolled to its first item.
     */
    public void onScrollLeft(int dx, int dy) {
    }

    /**
     * A horizontal list was scrolled to its last item.
     */
    public void onScrollRight(int dx, int dy) {
    }

    public int getScrolledY() {
        return scrolledY;
    }
}
