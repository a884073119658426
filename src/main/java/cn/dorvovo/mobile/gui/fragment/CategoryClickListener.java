/*
 * Item click handler for category cells in DiscoverNewFragment. It opens CategoryDetailActivity
 * with the clicked Category attached as the "data" extra; the position plays no part.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.CategoryDetailActivity;

import io.swagger.client.model.Category;

/**
 * 分类点击监听
 */
class CategoryClickListener implements BaseRecyclerAdapter.OnItemClickListener<Category> {
    final private DiscoverNewFragment fragment;

    CategoryClickListener(final DiscoverNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final Category category, final int position) {
        Intent intent = new Intent(this.fragment.getContext(),
                CategoryDetailActivity.class);
        // Same "data" extra key that AlbumClickListener uses for albums.
        intent.putExtra("data", category);
        this.fragment.startActivity(intent);
    }
}
