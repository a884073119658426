/*
 * Retry handler for the category detail screen: when a category is loaded, it resets the
 * sub-category presenter to page 0 and calls onSeekTo with the category id and 10.
 */
package cn.dorvovo.mobile.gui;

import com.dorvovo.presenter.api.SubCategoryPresenter;

import cn.dorvovo.mobile.ui.StateView;

/**
 * 分类详情重新加载回调。
 */
class CategoryDetailRetryListener implements StateView.ActionCallback {

    final CategoryDetailActivity activity;

    CategoryDetailRetryListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // With no category there is no id to pass, so the retry does nothing.
        if (activity.category != null) {
            ((SubCategoryPresenter) activity.categoryPresenter).setPageIndex(0);
            activity.categoryPresenter.onSeekTo(activity.category.getId(), 10);
        }
    }
}
