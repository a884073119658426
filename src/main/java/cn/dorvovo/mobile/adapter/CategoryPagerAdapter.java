/*
 * Feeds a view pager with one video-list fragment per page of a category: page 0 lists the whole
 * category and each later page one of its subcategories. Each fragment made in getItem is kept in
 * a position-keyed map until destroyItem drops it, so getFragment can reach the live page at a
 * position. Without a category the count is zero, so the pager shows no pages.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.gui.fragment.VideoListFragment;
import cn.dorvovo.mobile.gui.fragment.VideoListFragment3;

import io.swagger.client.model.Category;
import io.swagger.client.model.SubCategory;

import java.util.List;
import java.util.WeakHashMap;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private Category category;
    private List<SubCategory> subCategories;
    // Fragments created for each position, removed again when the page is destroyed.
    private WeakHashMap<Integer, Fragment> fragmentCache;

    public CategoryPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        fragmentCache = new WeakHashMap<>();
    }

    public CategoryPagerAdapter(FragmentManager fm, Context context, Category category) {
        super(fm);
        this.category = category;
        this.context = context;
        fragmentCache = new WeakHashMap<>();
    }

    public CategoryPagerAdapter(FragmentManager fm, Context context, Category category, List<SubCategory>
            subCategories) {
        super(fm);
        this.category = category;
        this.subCategories = subCategories;
        this.context = context;
        fragmentCache = new WeakHashMap<>();
    }

    public void setSubCategories(List<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * With a category, position 0 builds the category-wide list and position i maps to
     * subCategories[i - 1]; for three subcategories, positions 1..3 map to indices 0..2.
     */
    @Override
    public Fragment getItem(int i) {
        BaseSwipeFragment fragment;
        if (category != null) {
            if (i <= 0) {
                fragment = VideoListFragment.newInstance(category);
            } else {
                fragment = VideoListFragment3.newInstance(subCategories.get(i - 1));
            }
        } else {
            fragment = VideoListFragment3.newInstance(subCategories.get(i));
        }

        fragmentCache.put(i, fragment);
        return fragment;
    }

    /**
     * Titles follow the same shift as getItem: position 0 takes the fixed string resource and each
     * later position the name of subcategory position - 1.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (category != null) {
            return position <= 0 ? context.getString(R.string.title_updatelast) : subCategories.get(position - 1).getName();
        }
        return subCategories.get(position).getName();
    }

    /**
     * The count is one for the category page plus the subcategories, with a null list treated as
     * empty; for example, 3 subcategories give 4 pages.
     */
    @Override
    public int getCount() {
        return category != null ? 1 + (subCategories != null ? subCategories.size() : 0)
                : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragmentCache.remove(position);
    }

    /**
     * Returns null for a position whose fragment was never built or has already been destroyed.
     */
    public Fragment getFragment(int id) {
        return fragmentCache.get(id);
    }
}
