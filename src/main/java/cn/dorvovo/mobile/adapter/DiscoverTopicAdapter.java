/*
 * Lists topics, handing each non-footer row's views and binding to a TopicHolder while the base
 * adapter supplies the footer.
 */
package cn.dorvovo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.holder.TopicHolder;
import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import io.swagger.client.model.Topic;

public class DiscoverTopicAdapter extends BaseRecyclerAdapter<Topic, DiscoverTopicAdapter.DiscoverTopicViewHolder> {

    private boolean showSummary = true;

    public DiscoverTopicAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Read only when a holder is constructed, and nothing is refreshed here, so rows already
     * created keep the old value. Set it before rows are created.
     */
    public void setShowSummary(boolean show) {
        showSummary = show;
    }

    @Override
    public DiscoverTopicViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = super.createFooterView(parent, viewType);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_dis_topic, parent, false);
        }
        return new DiscoverTopicViewHolder(view, viewType);
    }

    public class DiscoverTopicViewHolder extends BaseViewHolder {

        private TopicHolder topicView;

        public DiscoverTopicViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            if (viewType != TYPE_FOOTER) {
                topicView = new TopicHolder(context, itemView);
                topicView.setHighRes(showSummary);
            }
        }
    }

    @Override
    public void bindItem(DiscoverTopicViewHolder holder, int position) {
        // Positions at or past the data size, such as the footer, bind nothing. The footer holder
        // has no TopicHolder anyway.
        if (position < data.size()) {
            Topic topic = data.get(position);
            if (holder.topicView != null) {
                holder.topicView.bind(topic, "");
            }
        }
    }
}
