/*
 * Opens the topic detail screen for a tapped topic, passing only its id under "id"; the position
 * is not used.
 */
package cn.dorvovo.mobile.gui;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;

import io.swagger.client.model.Topic;

class TopicListItemListener implements BaseRecyclerAdapter.OnItemClickListener<Topic> {

    final TopicListActivity activity;

    TopicListItemListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Topic data, int position) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("id", data.getId());
        activity.startActivity(intent);
    }
}
