package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.gui.fragment.InterestOpenFragment;

/**
 * Interest setting: starts on the open prompt in R.id.root; the category and keyword pages are
 * added on top of it (AccountNavigator). The boolean "data" extra goes on to the prompt.
 */
public class NewInterestActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_interest;
    }

    @Override
    protected void initViews() {
        initToolbarWithHome();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // After a recreation the fragment manager has already restored the pages.
        if (getSupportFragmentManager().findFragmentById(R.id.root) == null) {
            // The "data" extra defaults to false when it is absent. The TAG lets the prompt be
            // found again in the fragment manager.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root, InterestOpenFragment.newInstance(getIntent().getBooleanExtra("data", false)),
                            InterestOpenFragment.TAG)
                    .commit();
        }
    }
}
