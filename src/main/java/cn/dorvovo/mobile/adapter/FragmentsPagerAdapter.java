/*
 * Supplies a list of fragments and optional titles to a ViewPager through
 * FragmentStatePagerAdapter. getItem and getCount read the current list, and setFragments replaces
 * it and calls notifyDataSetChanged. When forceRecreate is set, every page reports POSITION_NONE,
 * so the pager drops and rebuilds its fragments on each refresh.
 */
package cn.dorvovo.mobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.dorvovo.mobile.base.BaseFragment;

import java.util.List;

/**
 * Fragment适配器。
 */
public class FragmentsPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> fragments;
    private String[] titles;

    private boolean forceRecreate = false;

    public FragmentsPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        // The list is kept by reference, not copied.
        this.fragments = fragments;
    }

    public FragmentsPagerAdapter(FragmentManager fm, List fragments, boolean forceRecreate) {
        super(fm);
        this.fragments = fragments;
        this.forceRecreate = forceRecreate;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager that each existing fragment is gone, so after
        // notifyDataSetChanged every page is rebuilt through getItem. Otherwise the base default
        // keeps the pages.
        return forceRecreate ? POSITION_NONE : super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or too few titles give null. For example, with two titles, position 2 gets null.
        return (titles == null || titles.length <= position) ? null : titles[position];
    }


    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means zero pages.
        return fragments != null ? fragments.size() : 0;
    }

}
