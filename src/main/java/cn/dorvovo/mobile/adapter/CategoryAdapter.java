/*
 * Binds Category models into discover-category tiles, each with a background image, a logo and a
 * name. One fixed layout and a TYPE_ITEM holder are used for every row. bindItem picks each image
 * URI from the category's files and falls back to an empty URI when a file is missing.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.image.ImageUrlBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import io.swagger.client.model.Category;

public class CategoryAdapter extends BaseRecyclerAdapter<Category, CategoryAdapter.CategoryHolder> {

    public CategoryAdapter(Context context) {
        super(context, null);
    }

    public class CategoryHolder extends BaseRecyclerAdapter.BaseViewHolder {

        private SimpleDraweeView backgroundView;
        private SimpleDraweeView logoView;
        private TextView titleView;

        public CategoryHolder(View itemView) {
            // Every holder is built as TYPE_ITEM, so each row is treated as a normal item.
            super(itemView, TYPE_ITEM);

            backgroundView = (SimpleDraweeView) itemView.findViewById(R.id.bg);
            logoView = (SimpleDraweeView) itemView.findViewById(R.id.icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }

    }

    @Override
    public CategoryHolder createItemHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_discover_category, parent, false);
        return new CategoryHolder(v);
    }

    @Override
    public void bindItem(CategoryHolder holder, int position) {
        Category category = data.get(position);
        holder.titleView.setText(category.getName());
        if (category.getBackgroundImgFile() != null) {
            // The background URL goes through squareUrl, while the logo below uses its raw URL.
            holder.backgroundView.setImageURI(Uri.parse(ImageUrlBuilder
                    .getInstance().squareUrl(category.getBackgroundImgFile().getUrl())));
        } else {
            // The empty URI is still set when there is no file, so a recycled tile does not keep
            // the image of the category it showed before.
            holder.backgroundView.setImageURI(Uri.parse(""));
        }
        if (category.getNewLogoImgFile() != null) {
            // The logo URL is passed without going through ImageUrlBuilder.
            holder.logoView.setImageURI(Uri.parse(category.getNewLogoImgFile().getUrl()));
        } else {
            // With no logo file, an empty URI replaces any logo left over from a recycled tile.
            holder.logoView.setImageURI(Uri.parse(""));
        }

    }

}
