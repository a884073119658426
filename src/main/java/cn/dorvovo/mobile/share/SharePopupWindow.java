/*
 * Builds and drives the share panel. On first show it inflates a full-screen layout with three
 * share items and a cancel button, wraps it in a focusable PopupWindow, and then posts the
 * bounce-in of the items. Every way of closing goes through startDismissAnimation, which slides
 * the items out and hides the window 600 ms later. The item fields are package-visible so the
 * runnables and listeners can animate them.
 */
package cn.dorvovo.mobile.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;

import com.velnonex.baselibrary.share.ShareActionFactory;
import com.velnonex.baselibrary.share.SharePanel;

public class SharePopupWindow extends SharePanel {

	View wechatItem;
	View weiboItem;
	View circleItem;

	private ImageView wechatIcon;
	private ImageView weiboIcon;
	private ImageView circleIcon;

	private TextView cancelButton;

	public SharePopupWindow(Activity context, View parentView) {
		super(context, parentView);
	}

	@Override
	protected void initPopupWindow() {
		contentLayout = (RelativeLayout) LayoutInflater.from(this.activity).inflate(R.layout
				.popup_share_layout, null);

		wechatItem = contentLayout.findViewById(R.id.wechat);
		wechatIcon = bindShareItem(wechatItem, R.drawable.ic_weixin_active, R
				.string.share_wechat);

		weiboItem = contentLayout.findViewById(R.id.weibo);
		weiboIcon = bindShareItem(weiboItem, R.drawable.ic_weibo_active, R.string.share_weibo);

		circleItem = contentLayout.findViewById(R.id.circle);
		circleIcon = bindShareItem(circleItem, R.drawable.ic_circle_active, R.string.share_circle);

		cancelButton = (TextView) contentLayout.findViewById(R.id.cancel);

		popupWindow = new PopupWindow(this.activity);
		popupWindow.setContentView(contentLayout);
		// Matching the parent both ways makes contentLayout cover the screen, which is what lets
		// BackgroundClickListener catch taps beside the items.
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.update();
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The drawable resource must be a ColorDrawable, or this cast throws ClassCastException.
		ColorDrawable dw = (ColorDrawable) activity.getResources().getDrawable(R.drawable.popupwindow_background);
		popupWindow.setBackgroundDrawable(dw);
		contentLayout.setFocusableInTouchMode(true);

	}

	/**
	 * Each item layout must contain item_share_iv and item_share_tv. This fills them with the icon
	 * and label and returns the icon view.
	 */
	private ImageView bindShareItem(View container, int icon, int txt) {
		ImageView image = (ImageView) container.findViewById(R.id.item_share_iv);
		TextView text = (TextView) container.findViewById(R.id.item_share_tv);
		image.setImageResource(icon);
		text.setText(txt);
		return image;
	}

	@Override
	public void initShareActionFactory() {
		shareActionFactory = new ShareActionFactory();
	}

	@Override
	public void initListeners() {
		contentLayout.setOnClickListener(new BackgroundClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		wechatItem.setOnClickListener(new WechatShareClickListener(this));
		weiboItem.setOnClickListener(new WeiboShareClickListener(this));
		circleItem.setOnClickListener(new CircleShareClickListener(this));
	}

	final void startDismissAnimation() {
		contentLayout.post(new ShowItemsRunnable(this));
		// 600 ms is longer than the 500 ms slide-out, so the window hides only after the items
		// finish moving.
		contentLayout.postDelayed(new DismissRunnable(this), 600);
	}

	@Override
	public void show() {
		if (popupWindow == null) {
			initPopupWindow();
		}
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// Posting defers the bounce to the layout's message queue instead of running it inside
		// show.
		contentLayout.post(new BounceItemsRunnable(this));
	}
}
