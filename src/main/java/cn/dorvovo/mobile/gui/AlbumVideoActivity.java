/*
 * Shows one album as a header (title, cover image, video count) over a pager of its videos. The
 * album comes either as a serialized extra or as an id. With an id, albumLoadPresenter is asked
 * for it and showAlbum then builds the header and pager. Once the pager exists,
 * albumVideosPresenter is sent the album id and video count, and showVideos loads the returned
 * list into pagerAdapter. hideProgress turns a missing album or an empty pager into the error
 * view, and the share menu item fills a popup from the album.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.AlbumPagerAdapter;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.share.ShareText;
import cn.dorvovo.mobile.share.SharePopupWindow;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.AlbumPresenter;
import com.dorvovo.presenter.presenter.VideoPresenter;
import com.dorvovo.presenter.view.AlbumView;
import com.dorvovo.presenter.view.VideoPageView2;
import com.velnonex.baselibrary.widget.MultiTextView;
import com.velnonex.view.CustomBottomPageIndicator;

import io.swagger.client.model.Album;
import io.swagger.client.model.Video;

import java.util.List;

public class AlbumVideoActivity extends BaseActivity implements AlbumView, VideoPageView2 {

    private ViewPager viewPager;
    private CustomBottomPageIndicator pageIndicator;
    private MultiTextView titleView;
    private TextView numbersView;
    private SimpleDraweeView backgroundView;
    private SharePopupWindow shareHelper;

    private AlbumPagerAdapter pagerAdapter;

    private Album album;
    private int albumId;

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pages);
        pageIndicator = (CustomBottomPageIndicator) findViewById(R.id.indicator);
        pageIndicator.setIndicatorDrawable(0, getResources().getDrawable(R.drawable.ic_album_desc));
        titleView = (MultiTextView) findViewById(R.id.title);
        numbersView = (TextView) findViewById(R.id.numbers);
        backgroundView = (SimpleDraweeView) findViewById(R.id.bg);
    }

    @Override
    protected void initListeners() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);

        album = (Album) getIntent().getSerializableExtra("data");
        // -1 marks the id as absent; refreshAlbumView accepts any id from 0 up.
        albumId = getIntent().getIntExtra("id", -1);

        // The factory overload is picked by the cast. albumVideosPresenter is built from the
        // VideoPageView2 view and albumLoadPresenter from the AlbumView view.
        albumVideosPresenter = PresenterFactory.getInstance().createPresenter((VideoPageView2) this);
        albumLoadPresenter = PresenterFactory.getInstance().createPresenter((AlbumView) this);

        // Runs after both presenters are assigned, since either branch of refreshAlbumView calls
        // one of them.
        refreshAlbumView();
    }

    /**
     * With an album it fills the header, builds the pager and requests its videos. With only an id
     * it requests the album, and showAlbum later does the same setup. With neither, nothing is
     * requested.
     */
    final void refreshAlbumView() {
        if (album != null) {
            titleView.setText(album.getName());
            // getUploadImgFile() must be non-null here and in showAlbum.
            backgroundView.setImageURI(Uri.parse(album.getUploadImgFile().getUrl()));
            // The count string here takes only the video count; showAlbum uses
            // album_content_number, which also takes the editor.
            numbersView.setText(String.format(getString(R.string.content_number), album.getVideoCount()));

            pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager(), album);
            viewPager.setAdapter(pagerAdapter);
            pageIndicator.setViewPager(viewPager);

            albumVideosPresenter.onCellChanged(album.getId(), album.getVideoCount());
            if (loadingView != null) {
                loadingView.show();
            }

            titleView.addDrawablePadding();
        } else if(albumId >= 0){
            albumLoadPresenter.onFeedChanged(albumId);
            if(loadingView!=null) loadingView.show();
        }
    }

    /**
     * Declared after use but assigned in initListeners. Both are destroyed in onDestroy, so
     * initListeners must have run before the activity is destroyed.
     */
    private AlbumPresenter albumVideosPresenter;
    private VideoPresenter albumLoadPresenter;

    @Override
    protected void initData() {
        // Retry handling lives in AlbumVideoRetryListener, which is given this activity.
        errorView.setListener(new AlbumVideoRetryListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_video;
    }

    @Override
    public void showVideos(List<Video> videos) {
        // pagerAdapter is set here because the only video requests in this class are sent right
        // after it is built.
        pagerAdapter.setVideos(videos);
        pagerAdapter.notifyDataSetChanged();
        // The indicator is refreshed after the adapter notification so that it counts the new
        // pages.
        pageIndicator.refresh();
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void appendVideos(List<Video> videos) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        // No album means nothing usable was passed or loaded, so the error view shows.
        if(album==null){
            errorView.showError();
        } else if (pagerAdapter != null) {
            // With an album, the error shows only if the pager has no pages; a null pagerAdapter
            // shows nothing.
            if (pagerAdapter.getCount() == 0) {
                errorView.showError();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_album_videolist;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        albumVideosPresenter.destroy();
        albumLoadPresenter.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is consumed (returns true) even while album is still null, in which case
        // no popup appears.
        if(item.getItemId()== R.id.share){
            // Built on the first share tap and reused; filled from the album on every tap. A
            // missing share image is passed as "".
            if (shareHelper == null) {
                shareHelper = new SharePopupWindow(this, viewPager);
            }
            if (album != null) {
                shareHelper.setShareContent(
                        ShareText.albumUrl(album.getId()),
                        ShareText.defaultShareTitle(),
                        album.getShareImgFile()==null?"":album.getShareImgFile().getUrl(),
                        ShareText.withShareTitle(album.getName()),
                        true, false);
                shareHelper.show();
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the popup exists, that is, after the first share tap.
        if(shareHelper!=null){
            shareHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void showAlbum(Album album) {
        // Stored even when null, so a later hideProgress shows the error view.
        this.album = album;
        if (album != null) {
            titleView.setText(album.getName());
            backgroundView.setImageURI(Uri.parse(album.getUploadImgFile().getUrl()));
            numbersView.setText(String.format(getString(R.string.album_content_number), album.getEditor(), album.getVideoCount()));

            pagerAdapter = new AlbumPagerAdapter(getSupportFragmentManager(), album);
            viewPager.setAdapter(pagerAdapter);
            pageIndicator.setViewPager(viewPager);

            albumVideosPresenter.onCellChanged(album.getId(), album.getVideoCount());
        }
    }
}
