/*
 * Meant to show up to three section rows, one each for ads, categories and albums. getItemCount
 * counts one row for each of these lists that is not null. Creating and binding rows are passed to
 * createSectionHolder and bindSection, which subclasses can override; here the first returns null
 * and the second does nothing.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import io.swagger.client.model.Ads;
import io.swagger.client.model.Album;
import io.swagger.client.model.Category;

import java.util.List;

public class CardSectionAdapter extends RecyclerView.Adapter<CardSectionAdapter.SectionHolder> {

    public class SectionHolder extends RecyclerView.ViewHolder {

        public SectionHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holder creation is left entirely to createSectionHolder.
        return createSectionHolder(parent, viewType);
    }

    public SectionHolder createSectionHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindSection(SectionHolder sectionHolder, int position) {
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        // Binding is left entirely to bindSection.
        bindSection(holder, position);
    }

    @Override
    public int getItemCount() {
        // Each non-null list adds one row whatever its length. With ads and albums set and
        // categories null, the count is 2, and an empty but non-null list still adds one.
        int size = 0;
        if (ads != null) {
            size++;
        }
        if (categories != null) {
            size++;
        }
        if (albums != null) {
            size++;
        }
        return size;
    }

    private final int TYPE_ADS = 1;
    private final int TYPE_CATEGORIES = 2;
    private final int TYPE_ALBUMS = 3;
    private final int TYPE_EXTRA = 4;

    private List<Ads> ads;
    private List<Category> categories;
    private List<Album> albums;

}
