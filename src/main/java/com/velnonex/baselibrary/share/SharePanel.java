package com.velnonex.baselibrary.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen share popup over parentView. The window, the action factory and the listeners are
 * built once, in the constructor; subclasses replace initPopupWindow / initListeners with their
 * own panel. Content is set with setShareContent before show().
 */
public abstract class SharePanel {

    public Activity activity;
    public View parentView;
    public PopupWindow popupWindow;
    public RelativeLayout contentLayout;
    public ShareActionFactory shareActionFactory;
    public UMShareAPI shareApi;
    public UMShareListener shareCallback;
    public List<SharePlatform> platforms;
    public OnShareResultListener shareResultListener;

    private PlatformAdapter platformAdapter;

    public SharePanel(Activity activity, View parentView) {
        this.activity = activity;
        this.parentView = parentView;
        // Fetched for the constructing activity; onActivityResult asks the SDK again for the
        // activity it is given.
        this.shareApi = UMShareAPI.get(activity);
        this.shareCallback = new ShareResultListener(this);
        // A mutable copy of every platform, so a subclass can remove or reorder entries; the
        // adapter reads this list.
        this.platforms = new ArrayList<>(Arrays.asList(SharePlatform.values()));
        // Order matters: initListeners uses contentLayout and platformAdapter, which
        // initPopupWindow creates. These overridable calls run before a subclass's own field
        // initializers.
        initPopupWindow();
        initShareActionFactory();
        initListeners();
    }

    /**
     * Default panel: a row of the platforms at the bottom of a dimmed full-screen window.
     */
    protected void initPopupWindow() {
        contentLayout = new RelativeLayout(activity);
        RecyclerView platformList = new RecyclerView(activity);
        platformList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        platformList.setBackgroundColor(Color.WHITE);
        // The adapter holds the panel and reads panel.platforms at bind time.
        platformAdapter = new PlatformAdapter(this);
        platformList.setAdapter(platformAdapter);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.addView(platformList, lp);

        popupWindow = new PopupWindow(contentLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        // Without a background drawable, outside touches do not dismiss on older platforms; alpha
        // 0x80 is about half-transparent black.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public void initShareActionFactory() {
        shareActionFactory = new ShareActionFactory();
    }

    public void initListeners() {
        contentLayout.setOnTouchListener(new PanelTouchListener(this));
        // The field is set directly, so a subclass whose initPopupWindow creates no
        // platformAdapter must also replace this method.
        platformAdapter.itemClickListener = new PlatformClickListener(this);
    }

    /**
     * The content every platform shares: the link, its title, the picture's url ("" for none) and
     * the text. See ShareActionFactory for the two flags.
     */
    public void setShareContent(String url, String title, String imageUrl, String text,
                                boolean withImage, boolean textOnly) {
        shareActionFactory.setShareContent(url, title, imageUrl, text, withImage, textOnly);
    }

    public void show() {
        // parentView must be attached to a window, since its token anchors the popup.
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * To be called from the host activity's onActivityResult, so the SDK gets the client's answer.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Uses the SDK instance for the given activity, not the one kept in shareApi.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Told of each share's outcome after the panel's own toast; code is 200 on success.
     */
    public interface OnShareResultListener {
        void onResult(SHARE_MEDIA platform, int code);

        void onError(SHARE_MEDIA platform, int code);
    }

    public interface ItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /**
     * Rows of the default panel: one text per platform of panel.platforms.
     */
    public static class PlatformAdapter extends RecyclerView.Adapter<PlatformAdapter.PlatformViewHolder> {
        final SharePanel panel;
        ItemClickListener<SharePlatform> itemClickListener;

        PlatformAdapter(SharePanel panel) {
            this.panel = panel;
        }

        @Override
        public PlatformViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // 16dp in pixels, e.g. 24 at density 1.5; the cast truncates.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            PlatformViewHolder holder = new PlatformViewHolder(text);
            // Attached once per created holder, not on each bind.
            text.setOnClickListener(new ViewHolderClickListener(holder, this));
            return holder;
        }

        @Override
        public void onBindViewHolder(PlatformViewHolder holder, int position) {
            // setText with an int treats it as a string resource id.
            holder.name.setText(panel.platforms.get(position).getNameRes());
        }

        @Override
        public int getItemCount() {
            // Changing platforms after the adapter is built shows only after notifyDataSetChanged.
            return panel.platforms.size();
        }

        public static class PlatformViewHolder extends RecyclerView.ViewHolder {
            final TextView name;

            PlatformViewHolder(TextView itemView) {
                super(itemView);
                name = itemView;
            }
        }
    }
}
