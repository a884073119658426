/*
 * Shows the fragment_special layout inside BaseSwipeFragment. It sets up no views, data or
 * listeners, and onRefresh is overridden empty without calling super, so a pull to refresh runs no
 * code here.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseSwipeFragment;

public class SpecialFragment extends BaseSwipeFragment {


    public static SpecialFragment newInstance() {
        return new SpecialFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_special;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onRefresh() {

    }
}
