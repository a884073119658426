/*
 * Shows a single guide image whose drawable resource id comes from the "data" intent extra, and
 * hands taps on the image to UserGuideCloseListener.
 */
package cn.dorvovo.mobile.gui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;

public class UserGuideActivity extends BaseActivity {
    private ImageView guideImage;
    private RelativeLayout rootLayout;

    @Override
    protected void initViews() {
        rootLayout = (RelativeLayout)findViewById(R.id.root);
        guideImage = (ImageView)findViewById(R.id.iv);
    }

    @Override
    protected void initListeners() {
        int guideRes = getIntent().getIntExtra("data", 0);
        // 0 means the extra is absent, and the layout's own image is left in place.
        if (guideRes != 0) {
            guideImage.setImageResource(guideRes);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void initData() {
        guideImage.setOnClickListener(new UserGuideCloseListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_guide;
    }
}
