/*
 * Placeholder fragment that only inflates the fragment_empty layout. Its view, data and listener
 * hooks are empty, so it holds no state and has no behaviour.
 */
package cn.dorvovo.mobile.gui.fragment;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty;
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
}
