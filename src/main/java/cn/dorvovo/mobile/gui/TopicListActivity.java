/*
 * Lists the topics for the id in the intent in a RecyclerView that can grow page by page. initData
 * attaches the adapter and sends the first request only for a positive id. showTopics replaces the
 * adapter data, and appendTopics adds a page to the end. A scroll listener is given the layout
 * manager, and reloadVideos resets paging before requesting again.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.DiscoverTopicAdapter;
import cn.dorvovo.mobile.base.BaseSwipeActivity;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.TopicListBasePresenter;
import com.dorvovo.presenter.view.TopicListView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.Topic;

import java.util.List;

public class TopicListActivity extends BaseSwipeActivity implements TopicListView {
    /**
     * 0 when the intent has no "id" extra; only a positive id loads anything.
     */
    protected int topicId;
    protected TextView titleView;

    /**
     * Read once in initData when the adapter is configured, so a subclass must set it before
     * initData runs.
     */
    protected boolean showSummary = true;

    private RecyclerView topicList;
    private DiscoverTopicAdapter topicAdapter;
    private LinearLayoutManager layoutManager;
    TopicListBasePresenter topicPresenter;

    @Override
    protected void initViews() {
        topicList = (RecyclerView) findViewById(R.id.topic_list);
        titleView = (TextView) findViewById(R.id.title);
    }

    @Override
    protected void initData() {
        initToolbarWithHome();
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);
        topicId = getIntent().getIntExtra("id", 0);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        topicList.addItemDecoration(new DividerDecoration(this, DividerItemDecoration.VERTICAL, getResources().getDrawable(R.drawable.ic_separator_5)));
        topicList.setLayoutManager(layoutManager);
        topicAdapter = new DiscoverTopicAdapter(this, topicList);
        topicAdapter.setShowSummary(showSummary);
        topicList.setAdapter(topicAdapter);
        // The presenter reports back through showTopics, appendTopics and hideProgress.
        topicPresenter = PresenterFactory.getInstance().createPresenter(this);
        if (topicId > 0) {
            topicPresenter.onQualityChanged(topicId);
            // loadingView comes from the base activity and is shown only when a request actually
            // starts.
            loadingView.show();
        }
    }

    @Override
    protected void initListeners() {
        topicAdapter.setOnItemClickListener(new TopicListItemListener(this));
        topicList.addOnScrollListener(new TopicListScrollListener(this, layoutManager));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void showTopics(List<Topic> topics) {
        // Null-checked because the indicator belongs to the base activity.
        if (loadingView != null) {
            loadingView.hide();
        }
        // Replaces the whole list, which is what a first load or a reload from page zero needs.
        topicAdapter.setData(topics);
        stopRefreshIfActive();
    }

    @Override
    public void appendTopics(List<Topic> topics) {
        // Adds the page to the end of the existing rows, leaving earlier ones in place.
        topicAdapter.appendData(topics);
        stopRefreshIfActive();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {
        if (loadingView != null) {
            loadingView.hide();
        }
        stopRefreshIfActive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown so it stops reporting to this finished
        // screen.
        topicPresenter.destroy();
    }

    @Override
    public void reloadVideos() {
        // Without a valid id a refresh does nothing.
        if (topicId > 0) {
            // restart paging from the beginning before reloading
            topicPresenter.onTimeChanged(0L);
            topicPresenter.onQualityChanged(topicId);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
