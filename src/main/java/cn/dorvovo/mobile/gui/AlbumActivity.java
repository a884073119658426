/*
 * Shows a vertical, paged list of albums through a presenter from PresenterFactory. initData
 * builds the layout manager, adapter and presenter, then sends the first request with 10.
 * showAlbums replaces the list and ends loading, appendAlbums adds to it, and reloadVideos resets
 * the page index to 0 before asking again. Scroll, item click and error-retry listeners are
 * attached in initListeners, which reads the layoutManager and adapter made in initData.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.AlbumAdapter;
import cn.dorvovo.mobile.base.BaseSwipeActivity;

import com.dorvovo.presenter.api.AlbumsPresenter;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.AlbumListPresenter;
import com.dorvovo.presenter.view.AlbumListView;

import io.swagger.client.model.Album;

import java.util.List;

public class AlbumActivity extends BaseSwipeActivity implements AlbumListView {

    private RecyclerView albumList;
    AlbumListPresenter presenter;
    private LinearLayoutManager layoutManager;
    private AlbumAdapter adapter;

    @Override
    protected void initViews() {
        albumList = (RecyclerView) findViewById(R.id.album_list);
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        albumList.setLayoutManager(layoutManager);
        adapter = new AlbumAdapter(this, albumList);
        albumList.setAdapter(adapter);

        presenter = PresenterFactory.getInstance().createPresenter(this);
        // Same call and argument that reloadVideos uses; the loading view stays up until
        // showAlbums hides it.
        presenter.onItemClicked(10);
        if (loadingView != null) {
            loadingView.show();
        }
    }

    @Override
    protected void initListeners() {
        albumList.addOnScrollListener(new AlbumScrollListener(this, layoutManager));
        adapter.setOnItemClickListener(new AlbumItemClickListener(this));
        errorView.setListener(new AlbumLoadListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void reloadVideos() {
        super.reloadVideos();
        ((AlbumsPresenter) presenter).setPageIndex(0);
        presenter.onItemClicked(10);
    }

    @Override
    public void showAlbums(List<Album> albums) {
        adapter.setData(albums);
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefreshIfActive();
    }

    @Override
    public void appendAlbums(List<Album> albums) {
        // Adds to the current list and leaves the loading view and refresh state as they are.
        adapter.appendData(albums);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideProgress() {
        // An error shows only when nothing is listed, so a failure after albums have arrived keeps
        // them on screen.
        if (adapter.getItemCount() == 0) {
            errorView.showError();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
