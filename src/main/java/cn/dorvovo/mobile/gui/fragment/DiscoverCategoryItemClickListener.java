/*
 * Handles a tap on a category cell in DiscoverTestFragment by opening CategoryDetailActivity with
 * the tapped Category attached; the position argument is ignored.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.CategoryDetailActivity;

import io.swagger.client.model.Category;

class DiscoverCategoryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<Category> {
    final DiscoverTestFragment fragment;

    DiscoverCategoryItemClickListener(DiscoverTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Category entity, int i) {
        Intent intent = new Intent(fragment.getContext(), CategoryDetailActivity.class);
        // The Category goes in under the "data" key, so it must be a type an Intent extra can
        // hold.
        intent.putExtra("data", entity);
        fragment.startActivity(intent);
    }
}
