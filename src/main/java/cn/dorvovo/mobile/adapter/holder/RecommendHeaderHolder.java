/*
 * Updates a recommendation header: it sets the layout's visibility and writes either a
 * no-new-items message or a formatted unread count. The getters expose both views to callers.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;

public class RecommendHeaderHolder {
    private TextView lastInfoView;
    private Context context;
    private FrameLayout lastInfoLayout;

    public RecommendHeaderHolder(View contentView, Context context) {
        this.context = context;
        lastInfoView = (TextView) contentView.findViewById(R.id.last_info);
        lastInfoLayout = (FrameLayout) contentView.findViewById(R.id.last_info_layout);
    }

    public TextView getLastInfoView() {
        return lastInfoView;
    }

    public FrameLayout getLastInfoLayout() {
        return lastInfoLayout;
    }

    public void updateRecommendInfo(int layoutVisibility, int unreadCount) {
        // Each view is null-checked, so layouts lacking either one still work.
        if (lastInfoLayout != null) {
            lastInfoLayout.setVisibility(layoutVisibility);
        }

        // Zero gives the fixed no-new message; other counts go into title_recommend_info_new,
        // capped as text, so 120 shows "99+" and 7 shows "7".
        if (0 == unreadCount) {
            if (lastInfoView != null) {
                lastInfoView.setText(R.string.title_no_new_recommend);
            }
        } else if (lastInfoView != null) {
            String output = "" + unreadCount;
            if (unreadCount > 99) {
                output = "99+";
            }
            lastInfoView.setText(String.format(context.getString(R.string.title_recommend_info_new), output));
        }
    }

}
