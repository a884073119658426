package cn.dorvovo.mobile.gui.fragment;

import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.view.BaseView;

class ReplyScrollListener extends RecyclerView.OnScrollListener {
    final ReplyMessageListFragment fragment;

    ReplyScrollListener(ReplyMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.getParentFragment() instanceof BaseView && fragment.recyclerView != null) {
            ((BaseView) fragment.getParentFragment()).onScrollChanged(fragment.recyclerView.computeVerticalScrollOffset());
        }
    }
}
