package cn.dorvovo.mobile.gui;

import cn.dorvovo.mobile.R;

public class FeedbackActivity extends TopicListActivity{
    @Override
    protected void initData() {
        // Feedback reuses the topic list with fixed id 1 and without summaries. Both values must
        // be set before super.initData reads them.
        showSummary = false;
        getIntent().putExtra("id", 1);
        super.initData();
        if (titleView != null) {
            titleView.setText(R.string.title_feedback);
        }
    }
}
