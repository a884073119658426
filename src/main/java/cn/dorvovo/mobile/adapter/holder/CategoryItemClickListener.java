/*
 * Starts CategoryDetailActivity with the clicked category under the "data" extra, using the
 * context given at construction; the click position plays no part.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.CategoryDetailActivity;

import io.swagger.client.model.Category;

class CategoryItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<Category> {
    final CategoryHolder owner;
    final Context context;

    CategoryItemClickListener(CategoryHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onItemClick(Category item, int position) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }
}
