/*
 * Discover page with a capped category grid and a two-column album grid, each filled by its own
 * presenter through the CategoryView and AlbumListView callbacks. initViews finds the views,
 * initData sets up grids, adapters and presenters and starts both loads, and initListeners then
 * hooks up clicks and retry. Each onVisible reruns onLazyLoad and offers the first-run guide.
 * loadCount tracks successful sections and finishedCount tracks hideProgress calls: two successes
 * hide the loading view, and two finishes with fewer successes show the error panel.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.AlbumAdapter2;
import cn.dorvovo.mobile.adapter.CategoryAdapter;
import cn.dorvovo.mobile.base.BaseSwipeFragment;
import cn.dorvovo.mobile.media.PrefKeys;
import cn.dorvovo.mobile.ui.FirstRunGuide;
import cn.dorvovo.mobile.ui.GuideOverlay;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.api.AlbumsPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.EmptyView;
import com.dorvovo.presenter.presenter.AlbumListPresenter;
import com.dorvovo.presenter.view.AlbumListView;
import com.dorvovo.presenter.view.CategoryView;

import io.swagger.client.model.Album;
import io.swagger.client.model.Category;

import java.util.List;

public class DiscoverNewFragment extends BaseSwipeFragment implements AlbumListView, CategoryView {
    private RecyclerView categoryList;
    private RecyclerView albumList;
    private TextView albumTitle;
    private TextView categoryTitle;
    private TextView albumMore;
    private TextView searchTitle;
    NestedScrollView scrollView;

    private AlbumAdapter2 albumAdapter;
    private CategoryAdapter categoryAdapter;
    private AlbumListPresenter albumPresenter;
    private EmptyView categoryPresenter;
    /**
     * Discover guide, shown the first time the page becomes visible.
     */
    private GuideOverlay guidePage;
    long lastSearchClickTime = 0;
    private ImageView searchButton;

    public static DiscoverNewFragment newInstance() {
        return new DiscoverNewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_new;
    }

    @Override
    protected void initViews() {
        searchButton = (ImageView) findView(R.id.search);
        categoryList = (RecyclerView) findView(R.id.list_categoy);
        albumList = (RecyclerView) findView(R.id.list_album);

        RelativeLayout albumTitleLayout = (RelativeLayout) findView(R.id.title_album);
        albumTitle = (TextView) albumTitleLayout.findViewById(R.id.title);
        albumMore = (TextView) albumTitleLayout.findViewById(R.id.more);

        RelativeLayout categoryTitleLayout = (RelativeLayout) findView(R.id.title_category);
        categoryTitle = (TextView) categoryTitleLayout.findViewById(R.id.title);
        // The category header's more link is hidden; only the album header's more link is wired to
        // open AlbumActivity.
        categoryTitleLayout.findViewById(R.id.more).setVisibility(View.GONE);
        searchTitle = (TextView) findView(R.id.title);
        scrollView = (NestedScrollView) findView(R.id.scrollview);
        // Only the error layout is given, so stateView supplies the error panel while loading is
        // shown through loadingView.
        stateView = new ViewStateManager(null, findView(R.id.error_layout));

    }

    @Override
    protected void initData() {
        categoryTitle.setText(R.string.title_category);
        albumTitle.setText(R.string.tab_special);
        // Four columns pair with the eight-item cap in showCategories, giving at most 8 / 4 = 2
        // rows of categories.
        categoryList.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        albumList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));

        albumAdapter = new AlbumAdapter2(getContext());
        categoryAdapter = new CategoryAdapter(getContext());
        albumList.setAdapter(albumAdapter);
        // Nested scrolling is off on both lists so they scroll with the enclosing NestedScrollView
        // rather than on their own.
        albumList.setNestedScrollingEnabled(false);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setNestedScrollingEnabled(false);


        // The casts choose which createPresenter overload runs, since this fragment implements
        // both view interfaces.
        categoryPresenter = PresenterFactory.getInstance().createPresenter((CategoryView) this);
        albumPresenter = PresenterFactory.getInstance().createPresenter((AlbumListView) this);
        categoryPresenter.onEmptyShown();
        albumPresenter.onItemClicked(6);
        if (loadingView != null) loadingView.show();
        // The guide is only built here; onVisible dereferences it, so initData has to have run
        // before the page becomes visible.
        guidePage = new FirstRunGuide(PrefKeys.GUIDE_DISCOVER, R.drawable.guide_page10038);
    }

    @Override
    protected void initListeners() {
        albumMore.setOnClickListener(new DiscoverNewAlbumClickListener(this));
        searchButton.setOnClickListener(new DiscoverNewSearchClickListener(this));
        albumAdapter.setOnItemClickListener(new AlbumClickListener(this));
        categoryAdapter.setOnItemClickListener(new CategoryClickListener(this));
        searchTitle.setOnClickListener(new SearchClickListener(this));
        stateView.setListener(new RefreshListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        categoryPresenter.destroy();
        albumPresenter.destroy();
    }

    @Override
    public void onLazyLoad() {
        // The counters reset so the two-of-two thresholds measure this reload; without it, totals
        // from earlier rounds would already be at 2 and the loader would hide on the first result.
        loadCount = 0;
        finishedCount = 0;
        categoryPresenter.onEmptyShown();
        ((AlbumsPresenter) albumPresenter).setPageIndex(0);
        albumPresenter.onItemClicked(6);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        onLazyLoad();
        // The guide needs the host activity, so it is skipped while the fragment is detached.
        if (getActivity() != null) {
            guidePage.show(getActivity(), scrollView);
        }
    }

    @Override
    public void showAlbums(List<Album> albums) {
        albumAdapter.setData(albums);
        loadCount++;
        // Example: categories report first (loadCount 1, the loader stays), then albums make it 2
        // and the loader hides; the order of the two sections does not matter.
        if (loadingView != null && loadCount >= 2) loadingView.hide();
        stopRefresh();
    }

    @Override
    public void appendAlbums(List<Album> albums) {

    }

    @Override
    public void showCategories(List<Category> categories) {
        // Keeps the first eight by removing from the end of the caller's own list, so 11
        // categories lose the last 3. A null list skips the trimming and goes straight to setData.
        if(categories!=null&&categories.size()>8){
           while (categories.size()>8){
               categories.remove(categories.size() - 1);
           }

        }
        categoryAdapter.setData(categories);
        loadCount++;
        if (loadingView != null && loadCount >= 2) loadingView.hide();
        stopRefresh();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        // Example: albums succeed and categories fail, so after both hideProgress calls
        // finishedCount is 2 and loadCount is 1, and the error panel shows.
        finishedCount++;
        // Shows the error panel once two loads have finished and fewer than two succeeded.
        if (finishedCount >= 2 && loadCount < 2) {
            if (loadingView != null) loadingView.hide();
            stateView.showError();
        }
    }

    // successful and finished loads of the two sections (albums, categories)
    private int loadCount = 0, finishedCount = 0;
}
