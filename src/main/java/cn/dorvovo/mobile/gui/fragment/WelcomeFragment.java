/*
 * One page of a welcome sequence. newInstance stores a WelcomeBean in the arguments under "data",
 * onCreate reads it back, and initData shows its title image, main image and description from
 * resource ids. No listeners are set.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.bean.WelcomeBean;

public class WelcomeFragment extends BaseFragment {

    private WelcomeBean welcome;
    private ImageView imageView;
    private ImageView titleView;
    private TextView descView;
    private boolean visible;

    public static WelcomeFragment newInstance(WelcomeBean bean) {
        WelcomeFragment fragment = new WelcomeFragment();
        Bundle bundle = new Bundle();
        // putSerializable takes the bean as Serializable, and as part of the arguments it is
        // restored when the fragment is re-created.
        bundle.putSerializable("data", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void initViews() {
        imageView = (ImageView) findView(R.id.image);
        titleView = (ImageView) findView(R.id.title);
        descView = (TextView) findView(R.id.desc);
    }

    @Override
    protected void initData() {
        // With no bean in the arguments, the images and text keep their layout defaults.
        if (welcome != null) {
            titleView.setImageResource(welcome.getTitleResId());
            imageView.setImageResource(welcome.getImageResId());
            // setText with an int treats it as a string resource id.
            descView.setText(welcome.getDesResId());
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read in onCreate, before the view exists. A missing bundle or key leaves welcome
            // null.
            welcome = (WelcomeBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imageView != null) {
        }
    }
}
