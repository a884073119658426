/*
 * Shows one topic, looked up by the id in the intent, with its content items, author line, like
 * bar and a comment list. Several presenters are created with this activity as their view, and
 * their results come back through the view callbacks implemented here. initData starts the topic
 * request and, only for a positive id, mounts CommentListFragment. showTopic stores the topic and
 * fills the header, and the like and unlike callbacks later adjust that stored topic in place.
 * hideProgress shows the error view only while no topic has arrived.
 */
package cn.dorvovo.mobile.gui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.CommentAdapter;
import cn.dorvovo.mobile.adapter.TopicAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.base.BaseSwipeActivity;
import cn.dorvovo.mobile.gui.fragment.CommentListFragment;
import cn.dorvovo.mobile.image.ImageUrlBuilder;
import cn.dorvovo.mobile.share.SharePopupWindow;
import cn.dorvovo.mobile.gui.dialog.ListDialog;
import cn.dorvovo.mobile.ui.ActionBar;
import cn.dorvovo.mobile.ui.ActionView;
import cn.dorvovo.mobile.ui.LoadingIndicator;
import cn.dorvovo.mobile.ui.ViewStubLoadingIndicator;

import com.facebook.drawee.view.SimpleDraweeView;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.CreateCountPresenter;
import com.dorvovo.presenter.presenter.ResultPresenter;
import com.dorvovo.presenter.presenter.TopicCommentEditPresenter;
import com.dorvovo.presenter.presenter.TopicPresenter;
import com.dorvovo.presenter.view.CreateCountView;
import com.dorvovo.presenter.view.ResultView;
import com.dorvovo.presenter.view.TopicCommentEditView;
import com.dorvovo.presenter.view.TopicView;
import com.velnonex.baselibrary.util.FormatUtils;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.Topic;
import io.swagger.client.model.TopicComment;
import io.swagger.client.model.TopicCommentInsert;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailActivity extends BaseSwipeActivity implements CommentAdapter.OnCommentLikeListener,
        TopicCommentEditView,TopicView, ResultView, CreateCountView {
    private SimpleDraweeView avatarView;
    private TextView titleView;
    private TextView dateView;
    private TextView editorView;
    private RecyclerView contentList;
    ActionView likeBar;
    private TopicPresenter topicPresenter;
    /**
     * -1 when the intent has no "id" extra. Every load path checks topicId > 0, so without a valid
     * id neither the topic nor the comments are requested.
     */
    int topicId;
    /**
     * Null until showTopic runs. hideProgress and both like callbacks test it to tell whether
     * content has loaded.
     */
    Topic topic;
    private TopicAdapter contentAdapter;
    SharePopupWindow sharePopup;

    ResultPresenter likePresenter;
    TopicCommentEditPresenter commentDetailPresenter;
    CreateCountPresenter reportPresenter;
    private BaseFragment commentFragment;
    private ListDialog commentMenu;
    private LoadingIndicator loadingView2;
    /**
     * Reset to false both when a comment post succeeds and when it fails.
     */
    boolean commentInFlight = false;

    @Override
    public void onItemClick(Object comment, final int position) {
        showCommentMenu((TopicComment) comment, position);
    }

    @Override
    public void onLikeClick(Object comment, final int position, int flag) {
        // Passes the comment, its position and the like flag on to onCommentItemChanged.
        onCommentItemChanged((TopicComment)comment, position, flag);
    }

    @Override
    protected void initViews() {
        avatarView = (SimpleDraweeView) findViewById(R.id.avatar);
        titleView = (TextView) findViewById(R.id.topic_title);
        dateView = (TextView) findViewById(R.id.date);
        editorView = (TextView) findViewById(R.id.editor);
        contentList = (RecyclerView) findViewById(R.id.topic_content);
        // Keeps the content list out of nested scrolling, so it does not scroll on its own inside
        // its parent.
        contentList.setNestedScrollingEnabled(false);
        contentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        initToolbarWithHome();
        // Placed after initToolbarWithHome so the back icon applies to the toolbar that call sets
        // up.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_gray);
    }

    @Override
    protected void initData() {
        // This is the app's own ActionBar class from cn.dorvovo.mobile.ui, not the platform one;
        // it wraps the bottom layout and the praise icon.
        likeBar = new ActionBar(this, findViewById(R.id.bottom_layout), (ImageView) findViewById(R.id.iv_praise));
        contentAdapter = new TopicAdapter(this);
        contentList.setAdapter(contentAdapter);

        topicId = getIntent().getIntExtra("id", -1);

        // The cast picks the createPresenter overload, because this activity implements several
        // view interfaces; the three presenters below are created the same way.
        topicPresenter = PresenterFactory.getInstance().createPresenter((TopicView) this);
        loadingView2 = new ViewStubLoadingIndicator((ViewStub) findViewById(R.id.loading_layout));
        // Shown before any request; showTopic or hideProgress hides it.
        loadingView2.show();
        if (topicId > 0) {
            topicPresenter.onRankChanged(topicId);
            commentFragment = CommentListFragment.newInstance(topicId);
            // Puts the comment list for this topic into the comment_fragment container; commit()
            // schedules the transaction rather than running it at once.
            getSupportFragmentManager().beginTransaction().replace(R.id.comment_fragment, commentFragment).commit();
        }

        likePresenter = PresenterFactory.getInstance().createPresenter((ResultView) this);
        commentDetailPresenter = PresenterFactory.getInstance().createPresenter((TopicCommentEditView) this);
        reportPresenter = PresenterFactory.getInstance().createPresenter((CreateCountView) this);
    }

    @Override
    protected void initListeners() {
        likeBar.setListener(new TopicDetailActionListener(this));
        // errorView is inherited from the base activity; its retry listener leads back to
        // reloading.
        errorView.setListener(new TopicDetailRetryListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    public void showTopic(Topic t) {
        // Stored first so that hideProgress and the like callbacks can see the loaded topic.
        this.topic = t;
        titleView.setText(t.getTitle());
        editorView.setText(t.getUser() == null ? "" : t.getUser().getNickname());
        dateView.setText(FormatUtils.formatTime(t.getUpdatedAt()));
        // A null user or a null avatar file gives an empty string, which still goes through
        // miniUrl before loading.
        String url = t.getUser() == null? "" : t.getUser().getAvatarFile() == null? "" : t.getUser().getAvatarFile().getUrl();
        avatarView.setImageURI(ImageUrlBuilder.getInstance().miniUrl(url));
        contentAdapter.setData(t.getItemList());
        likeBar.setPraiseCount(t.getLikedCount());
        // getIsLiked may be null, and null counts as not liked, so the Boolean is never unboxed
        // while null.
        likeBar.setLikeSelected(t.getIsLiked() != null && t.getIsLiked());
        loadingView2.hide();
        stopRefreshIfActive();
    }

    @Override
    public void hideProgress() {
        loadingView2.hide();
        // A failed first load shows the error view, while a failed reload after a successful one
        // leaves the old content showing.
        if (topic == null) {
            errorView.showError();
        }
        stopRefreshIfActive();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLiked(CreateResponse resp, int position) {
        // Ignored until a topic is loaded. For example, a count of 4 becomes 5, and the bar shows
        // the new count before the like animation plays.
        if (topic != null) {
            // A null count becomes 1.
            topic.setLikedCount(topic.getLikedCount() != null ? topic.getLikedCount() + 1 : 1);
            topic.setIsLiked(true);
            likeBar.setPraiseCount(topic.getLikedCount());
            likeBar.playLikeAnimation(true);
        }
    }

    @Override
    public void showUnliked(DeleteResponse resp, int position) {
        // For example, 3 becomes 2, and 0 stays 0.
        if (topic != null) {
            // The count never goes below 0; null becomes 0.
            topic.setLikedCount(topic.getLikedCount() != null ? Math.max(0, topic.getLikedCount() - 1) : 0);
            topic.setIsLiked(false);
            likeBar.setPraiseCount(topic.getLikedCount());
            likeBar.playLikeAnimation(false);
        }
    }

    @Override
    public void reloadVideos() {
        super.reloadVideos();
        if (topicId > 0) {
            topicPresenter.onRankChanged(topicId);
            if (commentFragment != null) {
                commentFragment.onLazyLoad();
            }
        }
    }

    @Override
    public void showDeleted(DeleteResponse response, int position) {

    }

    @Override
    public void showInserted(CreateResponse response, TopicCommentInsert topicCommentInsert) {
        // Only an insert for this topic starts the follow-up presenter call with the new comment
        // id. The reply input is closed and the flag cleared whatever topic the insert was for.
        if (topicId == topicCommentInsert.getTopicId()) {
            commentDetailPresenter.onUploadStarted(response.getId());
        }
        likeBar.showReplyInput(false, true, null, null);
        commentInFlight = false;
    }

    @Override
    public void showComment(TopicComment comment, int position) {
        // Broadcasts the comment on the default EventBus to any subscriber registered for
        // TopicComment.
        EventBus.getDefault().post(comment);
    }

    @Override
    public void onInsertFailed() {
        // A failed post clears the in-flight flag too, so the user can comment again.
        commentInFlight = false;
    }

    public void onCommentItemChanged(TopicComment comment, int position, int flag) {
    }

    /**
     * Built for the tapped comment on every call, so the menu acts on that comment.
     */
    public void showCommentMenu(TopicComment comment, int position) {
        commentMenu = new ListDialog(this, R.array.comment_action,
                new TopicCommentMenuListener(this, comment));
        commentMenu.show();
    }

    @Override
    public void onReportSuccess(CreateResponse response, int position) {
        Toast.makeText(this, R.string.report_success, Toast.LENGTH_SHORT).show();
    }
}
