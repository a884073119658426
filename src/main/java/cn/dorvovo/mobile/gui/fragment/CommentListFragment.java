/*
 * Shows the comments of one topic in a vertical list. Three presenters fill different parts of one
 * CommentAdapter with ordinary, hot and selected (star) comments, and a fourth presenter sends
 * like and unlike requests. The topic id arrives in the arguments bundle; initData starts all
 * three loads when it is not negative, and onLazyLoad and a login event reload them.
 * CommentItemListener and CommentScrollListener reach straight into the package-private fields
 * adapter, topicId, commentPresenter, likePresenter and pendingPosition. The fragment registers
 * with EventBus in initListeners and unregisters in onDestroyView, receiving new comments and
 * login events on the main thread.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.CommentAdapter;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.ui.StateView;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FullscreenView;
import com.dorvovo.presenter.presenter.PlayToggleView;
import com.dorvovo.presenter.presenter.ToggleView;
import com.dorvovo.presenter.utils.CommentTypeEnum;
import com.dorvovo.presenter.view.ResponseActionView;
import com.dorvovo.presenter.view.TopicCommentView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.TopicComment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评论
 */

public class CommentListFragment extends BaseFragment implements TopicCommentView, ResponseActionView {

    private RecyclerView commentList;
    private StateView emptyState;
    CommentAdapter adapter; // comments
    /**
     * Topic whose comments are listed; -1 when the arguments lack the "id" key, which turns off
     * every load.
     */
    int topicId;
    FullscreenView commentPresenter;
    private PlayToggleView hotPresenter; // hot comments
    private PlayToggleView starPresenter; // selected comments
    ToggleView likePresenter; // like action
    /**
     * Starts at -1 before any like tap; the response handlers check the comment's id against the
     * target id before updating that row.
     */
    int pendingPosition = -1; // 正在点赞操作的节点
    private LinearLayoutManager layoutManager;

    /**
     * The id travels under the key "id" in the arguments and is read back in onCreate, including
     * when the system recreates the fragment.
     */
    public static CommentListFragment newInstance(int topicId) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", topicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            topicId = getArguments().getInt("id", -1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void initViews() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        commentList = (RecyclerView) findView(R.id.comment_list);
        commentList.setLayoutManager(layoutManager);
        commentList.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Only the last slot of the state manager, the empty layout, is filled here.
        emptyState = new ViewStateManager(null, null, findView(R.id.empty_layout));
    }

    @Override
    protected void initData() {
        adapter = new CommentAdapter(getActivity());
        commentList.setAdapter(adapter);

        // The casts pick the factory overload; createPresenter2 is called with two different view
        // types to get both the hot-comment and the like presenter.
        commentPresenter = PresenterFactory.getInstance().createPresenter((TopicCommentView) this);
        hotPresenter = PresenterFactory.getInstance().createPresenter2((TopicCommentView) this);
        starPresenter = PresenterFactory.getInstance().createPresenter4(this);
        likePresenter = PresenterFactory.getInstance().createPresenter2((ResponseActionView) this);
        // A negative topic id skips the initial load, but the presenters are created either way.
        if (topicId >= 0) {
            commentPresenter.onPlayToggled(topicId);
            hotPresenter.onPlayToggled(topicId);
            starPresenter.onPlayToggled(topicId);
        }
    }

    @Override
    protected void initListeners() {
        // Paired with the unregister in onDestroyView, so events are received between these two
        // points.
        EventBus.getDefault().register(this);
        // 点赞监听器
        adapter.setOnItemClickListener(new CommentItemListener(this));
        // 分页监听
        commentList.addOnScrollListener(new CommentScrollListener(this, layoutManager));
    }

    /**
     * The three presenters answer separately, so this runs once per type. Hot and star fill their
     * own sections and common sets the main list. The empty check after each call sees whatever
     * the adapter holds at that moment, so the placeholder can change as later types arrive.
     */
    @Override
    public void showComments(List<TopicComment> topicComments, CommentTypeEnum type) {
        if (type == CommentTypeEnum.hot)
            adapter.setHotComments(topicComments);
        if (type == CommentTypeEnum.star)
            adapter.setSelectedComments(topicComments);
        if (type == CommentTypeEnum.common)
            adapter.setData(topicComments);

        if (adapter.getItemCount() <= 0) {
            emptyState.showPlaceholder();
        } else {
            emptyState.hidePlaceholder();
        }
    }

    @Override
    public void showMoreComments(List<TopicComment> topicComments, CommentTypeEnum type) {
        // An empty page leaves the adapter untouched. For hot and star a further page replaces the
        // section, while common pages are appended after what is already loaded.
        if (topicComments.size() == 0)
            return;
        if (type == CommentTypeEnum.hot)
            adapter.setHotComments(topicComments);
        if (type == CommentTypeEnum.star)
            adapter.setSelectedComments(topicComments);
        if (type == CommentTypeEnum.common)
            adapter.appendData(topicComments);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The three loading presenters are destroyed after unregistering; likePresenter is left as
        // is.
        EventBus.getDefault().unregister(this);
        commentPresenter.destroy();
        hotPresenter.destroy();
        starPresenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(TopicComment topicComment) {
        if (adapter != null) {
            adapter.addComment(topicComment);
        }
        if (adapter.getItemCount() <= 0) {
            emptyState.showPlaceholder();
        } else {
            emptyState.hidePlaceholder();
        }
        // The ordinary-comment presenter's page index is set to the size of adapter.getData(), or
        // to 0 when that list is null; for example, a list of 21 comments passes 21.
        commentPresenter.setPageIndex(adapter.getData() == null ? 0 : adapter.getData().size());

    }

    @Override
    public void onCommentCreated(CreateResponse createResponse, int targetId) {
        // If the remembered row still holds the liked comment, it is updated in place; otherwise
        // updateLikeState is handed the target id.
        TopicComment comment = adapter.getComment(pendingPosition);
        if (comment != null && comment.getId() == targetId) {
            // A null like count becomes 1; for example, 4 becomes 5.
            comment.setLikeCount(comment.getLikeCount() != null ? comment.getLikeCount() + 1 : 1);
            comment.setIsLiked(true);
            adapter.notifyItemChanged(pendingPosition);
        } else {
            adapter.updateLikeState(true, targetId);
        }
    }

    @Override
    public void onCommentDeleted(DeleteResponse deleteResponse, int targetId) {
        TopicComment comment = adapter.getComment(pendingPosition);
        if (comment != null && comment.getId() == targetId) {
            // Mirror of onCommentCreated for an unlike: 5 becomes 4, and a null count becomes 0.
            comment.setLikeCount(comment.getLikeCount() != null ? comment.getLikeCount() - 1 : 0);
            comment.setIsLiked(false);
            adapter.notifyItemChanged(pendingPosition);
        } else {
            adapter.updateLikeState(false, targetId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair boolPair) {
        // 刷新评论
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        if (topicId >= 0) {
            if (commentPresenter != null) {
                // The ordinary-comment presenter gets onTimeChanged(0L) before its query; the hot
                // and star presenters are queried without it.
                commentPresenter.onTimeChanged(0L);
                commentPresenter.onPlayToggled(topicId); //查询评论列表
            }
            if (hotPresenter != null)
                hotPresenter.onPlayToggled(topicId); //热门评论
            if (starPresenter != null)
                starPresenter.onPlayToggled(topicId); //精选评论
        }
    }
}
