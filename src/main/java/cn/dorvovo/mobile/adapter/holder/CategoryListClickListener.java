/*
 * Starts CategoryDetailActivity with the clicked category under the "data" extra, taking the
 * context from the owning CategoryHolder, which installs this listener when it rebuilds its
 * adapter.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.CategoryDetailActivity;

import io.swagger.client.model.Category;

class CategoryListClickListener implements BaseRecyclerAdapter.OnItemClickListener<Category> {
    final CategoryHolder owner;

    CategoryListClickListener(CategoryHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Category item, int position) {
        Intent intent = new Intent(owner.context, CategoryDetailActivity.class);
        intent.putExtra("data", item);
        owner.context.startActivity(intent);
    }
}
