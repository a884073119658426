/*
 * Pager adapter that builds one WelcomeFragment per WelcomeBean, taking the bean at the page's
 * position; a null list gives zero pages.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.dorvovo.mobile.bean.WelcomeBean;
import cn.dorvovo.mobile.gui.fragment.WelcomeFragment;

import java.util.List;

public class WelcomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;

    private List<WelcomeBean> welcomeBeans;

    public WelcomeFragmentPagerAdapter(FragmentManager fm, Context context, List<WelcomeBean> welcomeBeans) {
        super(fm);
        this.welcomeBeans = welcomeBeans;
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // A new fragment is created on each call, with i taken as an index into the bean list.
        return WelcomeFragment.newInstance(welcomeBeans.get(i));
    }

    @Override
    public int getCount() {
        return welcomeBeans == null ? 0 : welcomeBeans.size();
    }

}
