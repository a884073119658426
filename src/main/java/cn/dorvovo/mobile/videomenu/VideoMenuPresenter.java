/*
 * Shows a quick menu for one Video at a time and reflects server results back into that Video. The
 * constructor builds the menu and two presenters, one for the later list and one for likes. show4
 * stores the target video and sets the checked state of items. MenuClickListener reads the
 * package-private fields to send requests, and the callbacks below update the stored Video's flags
 * so the next show4 and the next tap see the new state. release must be called to destroy both
 * presenters.
 */
package cn.dorvovo.mobile.videomenu;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.dorvovo.mobile.quickmenu.QuickMenu;
import cn.dorvovo.mobile.share.SharePopupWindow;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.SelectionView;
import com.dorvovo.presenter.presenter.SyncView;
import com.dorvovo.presenter.view.CreateDeleteView;
import com.dorvovo.presenter.view.DeleteView;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Video;

public class VideoMenuPresenter implements DeleteView, CreateDeleteView {

    private QuickMenu quickMenu;
    SyncView laterPresenter;
    SelectionView likePresenter;
    Context context;
    View anchorView;
    public VideoMenuPresenter(Context context, View anchorView) {
        this.context = context;
        this.anchorView = anchorView;
        initMenu();
    }

    /**
     * The factory receives this object as a DeleteView for the later presenter and as a
     * CreateDeleteView for the like presenter. The listener is attached after setupMenuItems.
     */
    private void initMenu() {
        quickMenu = new QuickMenu(context, anchorView);
        laterPresenter = PresenterFactory.getInstance().createPresenter((DeleteView)this);
        likePresenter = PresenterFactory.getInstance().createPresenter((CreateDeleteView)this);
        quickMenu.setupMenuItems();
        quickMenu.setOnMenuItemClickListener(new MenuClickListener(this));
    }

    /**
     * Set only by show4 and read by MenuClickListener and the callbacks; null until the first
     * show.
     */
    Video video;

    /**
     * Item 1 shows the liked state and item 2 the later state; a null flag shows as unchecked.
     */
    public void show4(Video video, View cent, int scrollX, int scrollY) {
        this.video = video;
        quickMenu.setItemChecked(1, video.getIsLiked() != null && video.getIsLiked());
        quickMenu.setItemChecked(2, video.getIsDelayed() != null && video.getIsDelayed());
        quickMenu.show(cent, scrollX, scrollY);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onDelayed(CreateResponse result, int videoId) {
        // Drops results for any other video id, so a late reply does not change a video the menu
        // has since moved to.
        if (video == null || videoId != video.getId()) {
            return;
        }
        video.setIsDelayed(true);
        Toast.makeText(context, "加入稍后看成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDelayCancelled(DeleteResponse result, int id) {
        // Same id check as onDelayed: only the currently stored video's flag is cleared.
        if (video == null || id != video.getId()) {
            return;
        }
        video.setIsDelayed(false);
    }

    @Override
    public void onDelayRemoved(DeleteResponse result) {
    }

    @Override
    public void hideProgress() {

    }

    /**
     * Created lazily by MenuClickListener and kept for later shares.
     */
    SharePopupWindow shareDialog;

    /**
     * Updates whatever video is current when the reply arrives; the id is not compared here.
     */
    @Override
    public void showCreated(CreateResponse result) {
        if (video != null) {
            video.setIsLiked(true);
            Toast.makeText(context, "加入喜欢成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDeleted(DeleteResponse result) {
        if (video != null) {
            video.setIsLiked(false);
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Destroys both presenters; the menu and popup are not released here.
     */
    public void release() {
        laterPresenter.destroy();
        likePresenter.destroy();
    }
}
