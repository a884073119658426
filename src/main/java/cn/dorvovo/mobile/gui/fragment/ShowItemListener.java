/*
 * Routes taps on ShowAdapter2 rows. A row tap opens ShowDetailActivity with the Show as the data
 * extra. A subscribe tap stores the row in ShowListFragment and opens its confirm dialog.
 * SubscribeConfirmListener and onDeleted later read the stored selectedShow and selectedIndex.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.adapter.ShowAdapter2;
import cn.dorvovo.mobile.gui.ShowDetailActivity;

import io.swagger.client.model.Show;

class ShowItemListener implements ShowAdapter2.ShowClickListener {
    final ShowListFragment fragment;

    ShowItemListener(ShowListFragment showListFragment) {
        this.fragment = showListFragment;
    }

    @Override
    public void onItemClick(Object obj, int i) {
        // The adapter hands over an Object, and the cast expects every row to hold a Show.
        openShowDetail((Show) obj, i);
    }

    @Override
    public void onSubscribeClick(Object obj, int i) {
        selectShow((Show) obj, i);
    }

    /**
     * Index and show are stored before the dialog opens so onDeleted can try the index first.
     * A null show is ignored.
     */
    public void selectShow(Show show, int i) {
        if (show != null) {
            this.fragment.selectedIndex = i;
            this.fragment.selectedShow = show;
            this.fragment.confirmDialog.show();
        }
    }

    public void openShowDetail(Show show, int i) {
        Intent intent = new Intent(this.fragment.getContext(), ShowDetailActivity.class);
        intent.putExtra("data", show);
        this.fragment.startActivity(intent);
    }
}
