/*
 * Shows one category passed as the "data" extra: a logo, a blurred backdrop and tabbed pages from
 * CategoryPagerAdapter. The presenter is sent the category id with 10, and showSubCategories puts
 * the result into the adapter and refreshes the pager and tabs. While the screen is resumed,
 * app-bar offset changes turn pull-to-refresh on in the current page only when the offset is 0.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.CategoryPagerAdapter;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.gui.fragment.VideoListFragment;
import cn.dorvovo.mobile.gui.fragment.VideoListFragment3;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.SeekView;
import com.dorvovo.presenter.view.SubCategoryView;

import io.swagger.client.model.Category;
import io.swagger.client.model.SubCategory;

import java.util.List;

public class CategoryDetailActivity extends BaseSwipeActivity implements AppBarLayout.OnOffsetChangedListener, SubCategoryView {

    private SimpleDraweeView iconView;
    private SimpleDraweeView backdropView;
    private SlidingTabLayout tabLayout;

    ViewPager viewPager;
    CategoryPagerAdapter pagerAdapter;
    Category category;

    SeekView categoryPresenter;

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pages);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);

        iconView = (SimpleDraweeView) findViewById(R.id.icon);
        backdropView = (SimpleDraweeView) findViewById(R.id.backdrop);
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        category = (Category) getIntent().getSerializableExtra("data");
        // The adapter and presenter are built even with a null category, but then no header is set
        // and nothing is requested.
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), this, category);

        categoryPresenter = PresenterFactory.getInstance().createPresenter(this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);

        if (category != null) {
            // The logo file must be non-null, while the backdrop is optional and skipped when
            // absent.
            iconView.setImageURI(Uri.parse(category.getNewLogoImgFile().getUrl()));
            if (category.getBackgroundImgFile() != null) {
                // The backdrop uses the blurred form of the URL from ImageUrlBuilder.blurUrl
                // rather than the original.
                backdropView.setImageURI(Uri.parse(ImageUrlBuilder.getInstance().blurUrl(category.getBackgroundImgFile().getUrl())));
            }
            categoryPresenter.onSeekTo(category.getId(), 10);
            if (loadingView != null) {
                loadingView.show();
            }
        }
    }

    @Override
    protected void initListeners() {
        errorView.setListener(new CategoryDetailRetryListener(this));
        viewPager.addOnPageChangeListener(new CategoryPageChangeListener(this));
    }

    int verticalOffset = 0;
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
        if(pagerAdapter!=null&&viewPager!=null){
            Fragment fragment = pagerAdapter.getFragment(viewPager.getCurrentItem());
            // Both fragment types get the same rule: refresh is on only at offset 0. Any other
            // page type is left as it is.
            if(fragment instanceof VideoListFragment3){
                ((VideoListFragment3) fragment).setRefreshEnabled(verticalOffset== 0);
            }
            if(fragment instanceof VideoListFragment){
                ((VideoListFragment) fragment).setRefreshEnabled(verticalOffset== 0);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_detail;
    }

    @Override
    public void showSubCategories(List<SubCategory> subCategories) {
        pagerAdapter.setSubCategories(subCategories);
        pagerAdapter.notifyDataSetChanged();
        // The tab strip is refreshed separately after the pager adapter so that its tabs match the
        // new pages.
        tabLayout.notifyDataSetChanged();
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showMoreSubCategories(List<SubCategory> subCategories) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        // Any count of 1 or less shows the error view and ends loading; only 2 or more pages count
        // as loaded.
        if (pagerAdapter.getCount() <= 1) {
            errorView.showError();
            loadingView.hide();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // appBar comes from the base class and may be null. Registering in onResume pairs with the
        // removal in onPause, so repeated resumes do not stack listeners.
        if(appBar!=null){
            appBar.addOnOffsetChangedListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(appBar!=null){
            appBar.removeOnOffsetChangedListener(this);
        }
    }
}
