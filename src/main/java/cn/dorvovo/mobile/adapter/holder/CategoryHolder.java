/*
 * Shows categories in a horizontal two-row grid. The constructor installs a CategoryAdapter whose
 * item clicks open CategoryDetailActivity, and bindCategories pushes each new list into that
 * adapter.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.CategoryAdapter;

import io.swagger.client.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryHolder {
    private RecyclerView recyclerView;
    Context context;
    private CategoryAdapter adapter;

    public CategoryHolder(View contentView, Context context) {
        this.context = context;
        recyclerView = (RecyclerView) contentView.findViewById(R.id.list_categoy);
        // Span 2 with HORIZONTAL orientation lays items out in two rows that scroll sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        adapter = new CategoryAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CategoryItemClickListener(this, context));
    }

    public void bindCategories(List<Category> categorys) {
        // Null is treated as an empty list, so the adapter always receives a list.
        if(categorys == null){
            categorys = new ArrayList<>();
        }

        // The adapter and its click listener are rebuilt only if the RecyclerView no longer has an
        // adapter; otherwise the constructor's adapter is reused.
        if (recyclerView.getAdapter() == null) {
            adapter = new CategoryAdapter(context);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CategoryListClickListener(this));
        }
        adapter.setData(categorys);
    }

}
