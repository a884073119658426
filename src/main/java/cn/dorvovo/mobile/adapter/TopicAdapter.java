/*
 * Renders a topic body as image and text rows, with item_end as the footer. getItemViewType splits
 * base item rows by item type, createItemHolder picks the matching layout, and bindItem fills it.
 * setData replaces the whole list and marks that nothing more will load.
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
import cn.dorvovo.mobile.media.DisplayUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import io.swagger.client.model.TopicItem;

import java.util.List;

public class TopicAdapter extends BaseRecyclerAdapter<TopicItem, TopicAdapter.TopicViewHolder> {

    private static final int TYPE_IMAGE = 13232;
    private static final int TYPE_TEXT = 212342;

    public TopicAdapter(Context context) {
        super(context, null);
        // Set in the constructor, before any holder exists, so the footer uses this layout.
        footerLayoutRes = R.layout.item_end;
    }

    public class TopicViewHolder extends BaseViewHolder {

        private TextView textView;
        private SimpleDraweeView imageView;

        public TopicViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            if (viewType != TYPE_FOOTER) {
                textView = (TextView) itemView.findViewById(R.id.text);
                imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            }
        }
    }

    @Override
    public TopicViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = createFooterView(parent, viewType);
        if (view == null) {
            // Only TYPE_IMAGE gets the image layout. Every other non-footer type uses the text
            // layout.
            int layoutRes = viewType == TYPE_IMAGE ?
                    R.layout.item_topic_image : R.layout.item_topic_text;
            view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        return new TopicViewHolder(view, viewType);
    }

    @Override
    public void bindItem(TopicViewHolder holder, int position) {
        // Positions outside data, such as the footer, are skipped. Each holder field is
        // null-checked because a layout may lack the other view.
        if (position < 0 || data == null || position >= data.size()) {
            return;
        }
        TopicItem item = data.get(position);
        if (item.getType() == TopicItem.TypeEnum.image && holder.imageView != null) {
            holder.imageView.setImageURI(Uri.parse(item.getUrl()));
            // 1f forces float division, so 800 by 600 gives 1.33 rather than the integer 1.
            holder.imageView.setAspectRatio(1f * item.getWidth() / item.getHeight());
        }
        if (item.getType() == TopicItem.TypeEnum.text && holder.textView != null) {
            // The content's font sizes are scaled through DisplayUtil before HtmlSpanner turns the
            // HTML into styled text.
            holder.textView.setText(
                    new HtmlSpanner().fromHtml(DisplayUtil.scaleFontSize(context, item.getContent())));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == TYPE_ITEM) {
            // Any type that isn't image, null included, becomes TYPE_TEXT.
            TopicItem.TypeEnum typeEnum = data.get(position).getType();
            type = typeEnum == TopicItem.TypeEnum.image ?
                    TYPE_IMAGE : TYPE_TEXT;
        }
        return type;
    }

    @Override
    public void setData(List<TopicItem> list) {
        // no more support in topic
        hasMore = false;
        this.data = list;
        notifyDataSetChanged();
    }

}
