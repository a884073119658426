/*
 * Drives a welcome pager with views built once: the constructor inflates one page per WelcomeBean
 * into pageViews, and instantiateItem and destroyItem only attach and detach those same views. The
 * view itself is the page key, which isViewFromObject checks by identity. startPageAnimation
 * starts the frame animation of a page's image when its drawable is an AnimationDrawable.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.bean.WelcomeBean;

import java.util.ArrayList;
import java.util.List;

public class WelcomeViewPagerAdapter extends PagerAdapter {
    /**
     * 当前视图集合
     */
    private List<View> pageViews;

    private Context context;
    private List<WelcomeBean> welcomeBeans;

    public WelcomeViewPagerAdapter(Context context, List<WelcomeBean> welcomeBeans) {
        this.welcomeBeans = welcomeBeans;
        this.context = context;
        pageViews = new ArrayList<>();
        // A null list is replaced by an empty one, so getCount returns 0 and populatePages adds
        // nothing.
        if (this.welcomeBeans == null) {
            this.welcomeBeans = new ArrayList<>();
        }
        populatePages();
    }

    private void populatePages() {
        // 检查子页面数据是否正常
        if (welcomeBeans == null || welcomeBeans.size() == 0) {
            return;
        }

        for (WelcomeBean bean : welcomeBeans) {
            pageViews.add(createPage(bean));
        }
    }

    private View createPage(WelcomeBean bean) {
        // Each page fills its image, title and description from the bean's resource ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_welcom, null);
        ((ImageView) view.findViewById(R.id.image)).setImageResource(bean.getImageResId());
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView descView = (TextView) view.findViewById(R.id.desc);
        titleView.setText(bean.getTitleResId());
        descView.setText(bean.getDesResId());
        return view;
    }

    @Override
    public int getCount() {
        return welcomeBeans == null ? 0 : welcomeBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes the full width of the pager.
        return 1f;
    }

    /**
     * 从ViewGroup中移出当前View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detached views stay in pageViews, so the pager reattaches the same instance when the
        // page comes back.
        container.removeView(pageViews.get(position));
    }

    /**
     * ViewGroup中加载当前View
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pageViews.get(position);
        container.addView(view);
        return view;
    }

    public void startPageAnimation(int position) {
        // Out-of-range positions, including any position on an empty list, are ignored.
        if (position < 0 || position >= pageViews.size()) {
            return;
        }
        ImageView imageView = (ImageView) pageViews.get(position).findViewById(R.id.image);
        if (imageView.getDrawable() == null) {
            return;
        }
        if (imageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) imageView.getDrawable()).start();
        }
    }
}
