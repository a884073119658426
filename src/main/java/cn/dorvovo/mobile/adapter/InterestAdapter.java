/*
 * Shows a list of interest categories, binding each one's name and logo. A category's isSelected
 * flag picks the selected or plain logo and shows or hides a check icon after the name. The
 * adapter never creates footer rows.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageOptionsManager;

import io.swagger.client.model.Category;

import org.xutils.x;

/**
 * 兴趣
 */
public class InterestAdapter extends BaseRecyclerAdapter<Category, InterestAdapter.InterestViewHolder> {

    public InterestAdapter(Context context) {
        super(context, null);
    }

    @Override
    public InterestViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_interest, parent, false);
        return new InterestViewHolder(view);
    }

    @Override
    public void bindItem(InterestViewHolder viewHolder, int position) {
        Category cat = data.get(position);
        viewHolder.nameText.setText(cat.getName());
        // A null isSelected counts as not selected, which picks the plain logo URL.
        x.image().bind(viewHolder.avatarImage, cat.getIsSelected()!= null && cat.getIsSelected()? cat.getLogoSelectedImgFile().getUrl() : cat.getLogoImgFile().getUrl(), ImageOptionsManager.getInstance().getEmptyOptions());
        // From API 17 the check icon goes on the end side, given by resource id, where 0 means no
        // icon. Older versions put it on the right and set bounds by hand, because
        // setCompoundDrawables draws with the drawable's current bounds.
        if (Build.VERSION.SDK_INT >= 17){
            viewHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, cat.getIsSelected()!= null && cat.getIsSelected()? R.drawable.ic_select : 0, 0);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_select);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewHolder.nameText.setCompoundDrawables(null, null,cat.getIsSelected()!= null && cat.getIsSelected()? drawable : null, null);
        }


    }

    /**
     * 主题、兴趣
     */
    public class InterestViewHolder extends BaseViewHolder {
        private ImageView avatarImage;
        private TextView nameText;

        public InterestViewHolder(View itemView) {
            // Every holder is TYPE_ITEM because createItemHolder never asks for a footer view.
            super(itemView, TYPE_ITEM);
            avatarImage =  (ImageView) itemView.findViewById(R.id.image);
            nameText = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
