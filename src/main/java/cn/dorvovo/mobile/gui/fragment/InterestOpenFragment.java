/*
 * Intro screen for interest selection with an image and an open button. newInstance stores
 * openFlag in the arguments under "data", onCreate reads it back with false as the default, and
 * OpenClickListener uses it to pick the destination.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseFragment;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 兴趣选择引导页面
 */
public class InterestOpenFragment extends BaseFragment {
    public static final String TAG = "InterestOpenFragment";
    private SimpleDraweeView image;
    private Button openButton;

    /**
     * Package-private so OpenClickListener can read it; it stays false unless the arguments set
     * it.
     */
    boolean openFlag = false;

    public static InterestOpenFragment newInstance(boolean openFlag) {
        InterestOpenFragment fragment = new InterestOpenFragment();
        Bundle args = new Bundle();
        args.putBoolean("data", openFlag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            openFlag = getArguments().getBoolean("data", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interest_open;
    }

    @Override
    protected void initViews() {
        image = (SimpleDraweeView) findView(R.id.image);
        openButton = (Button) findView(R.id.open);
    }

    @Override
    protected void initData() {
        // Loads a drawable through the image library's res: URI scheme, which takes a numeric
        // resource id.
        image.setImageURI(Uri.parse("res:///2130837884"));
    }

    @Override
    protected void initListeners() {
        openButton.setOnClickListener(new OpenClickListener(this));
    }
}
