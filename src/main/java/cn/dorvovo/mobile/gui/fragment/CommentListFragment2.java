/*
 * Shows the comments on one item in three sections, hot, starred and common, each loaded by its
 * own presenter keyed by showId, and handles likes through a fourth presenter. Each presenter
 * calls back showComments or appendComments with a CommentTypeEnum, which routes the list into the
 * matching adapter section. A like tap in CommentItemClickListener records pendingPosition before
 * calling likePresenter, and onCommentCreated or onCommentDeleted use it to patch that row. New
 * comments arrive as VideoComment events on the EventBus, and CommentScrollListener2 requests more
 * common comments and writes scrollOffset, which getMenuRes reports.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.CommentAdapter2;
import cn.dorvovo.mobile.base.BaseFragment;
import cn.dorvovo.mobile.event.BoolPair;
import cn.dorvovo.mobile.listener.CommentListHost;
import cn.dorvovo.mobile.ui.StateView;
import cn.dorvovo.mobile.ui.ViewStateManager;

import com.dorvovo.presenter.factory.PresenterFactory;
import com.dorvovo.presenter.presenter.FullscreenView;
import com.dorvovo.presenter.presenter.PlayToggleView;
import com.dorvovo.presenter.presenter.ToggleView;
import com.dorvovo.presenter.utils.CommentTypeEnum;
import com.dorvovo.presenter.view.ResponseActionView;
import com.dorvovo.presenter.view.VideoCommentView;
import com.velnonex.baselibrary.widget.DividerDecoration;

import io.swagger.client.model.CreateResponse;
import io.swagger.client.model.DeleteResponse;
import io.swagger.client.model.VideoComment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分享内容/合拍内容/活动内容的评论-热评列表
 */

public class CommentListFragment2 extends BaseFragment implements
        VideoCommentView, ResponseActionView {

    private RecyclerView recyclerView;
    CommentAdapter2 adapter;
    /**
     * Id whose comments are loaded. It is -1 when the argument is missing, and keeps the int
     * default 0 when the fragment has no arguments at all, which still passes the showId >= 0
     * checks.
     */
    int showId;
    private CommentListHost listener;
    private LinearLayoutManager layoutManager;
    FullscreenView commonPresenter;
    private PlayToggleView starPresenter;
    private PlayToggleView hotPresenter;
    private StateView emptyState;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment CommentListFragment2.
     */
    public static CommentListFragment2 newInstance(int id) {
        CommentListFragment2 fragment = new  CommentListFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 评论的视频id
        if (getArguments() != null) {
            showId = getArguments().getInt("id", -1);
        }

        if (getContext() instanceof CommentListHost)
            listener = (CommentListHost) getContext();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    /**
     * Adapter position of the last comment whose like was toggled, -1 until the first tap; the
     * like callbacks read it to reach that row directly.
     */
    int pendingPosition = -1;

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.comment_list);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        emptyState = new ViewStateManager(null, null, findView(R.id.empty_layout));
    }

    @Override
    protected void initData() {
        adapter = new CommentAdapter2(getActivity());
        recyclerView.setAdapter(adapter);
        // The casts pick which createPresenter overload applies, since this fragment implements
        // both VideoCommentView and ResponseActionView.
        commonPresenter = PresenterFactory.getInstance().createPresenter((VideoCommentView) this);
        hotPresenter = PresenterFactory.getInstance().createPresenter2((VideoCommentView) this);
        starPresenter = PresenterFactory.getInstance().createPresenter4(this);
        likePresenter = PresenterFactory.getInstance().createPresenter((ResponseActionView) this);
        // A negative showId starts no load, but all four presenters are still created so
        // onLazyLoad and onDestroyView find them.
        if (showId >= 0) {
            commonPresenter.onPlayToggled(showId);
            hotPresenter.onPlayToggled(showId);
            starPresenter.onPlayToggled(showId);
        }
    }

    ToggleView likePresenter;

    @Override
    protected void initListeners() {

        // Registered here and unregistered in onDestroyView; adapter and layoutManager must
        // already exist, since these lines use them.
        EventBus.getDefault().register(this);
        adapter.setOnItemClickListener(new CommentItemClickListener(this));
        recyclerView.addOnScrollListener(new CommentScrollListener2(this, layoutManager));
    }

    int pageCount = 0;

    @Override
    public void showComments(List<VideoComment> result, CommentTypeEnum type) {

        // Each type replaces only its own section, so the responses can arrive in any order.
        // Example: if hot arrives empty before anything else, getItemCount is 0 and the
        // placeholder shows; when common comments arrive later, it is hidden again.
        if (type == CommentTypeEnum.hot) {
            adapter.setHotComments(result);
            pageCount++;
        }

        if (type == CommentTypeEnum.star) {
            adapter.setSelectedComments(result);
            pageCount++;
        }

        if (type == CommentTypeEnum.common) {
            adapter.setData(result);
            pageCount++;
        }

        if (adapter.getItemCount() <= 0)
            emptyState.showPlaceholder();
        else
            emptyState.hidePlaceholder();

    }

    @Override
    public void appendComments(List<VideoComment> result, CommentTypeEnum type) {
        // An empty page changes nothing, and result must not be null. Hot and starred pages
        // replace their section, while common pages are added after the existing ones.
        if (result.size() != 0) {
            if (type == CommentTypeEnum.hot) {
                adapter.setHotComments(result);
            }

            if (type == CommentTypeEnum.star) {
                adapter.setSelectedComments(result);
            }

            if (type == CommentTypeEnum.common) {
                adapter.appendData(result);
            }
        }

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

        EventBus.getDefault().unregister(this);
        commonPresenter.destroy();
        hotPresenter.destroy();
        starPresenter.destroy();
        likePresenter.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(VideoComment comment) {
        // Without an adapter the event is ignored.
        if (adapter != null) {
            adapter.addComment(comment);
            if (adapter.getItemCount() <= 0)
                emptyState.showPlaceholder();
            else
                emptyState.hidePlaceholder();
            // The common presenter's next offset follows the common data size; 0 when the adapter
            // has no data.
            commonPresenter.setPageIndex(adapter.getData() == null? 0 : adapter.getData().size());
        }
    }

    @Override
    public void onCommentCreated(CreateResponse response, int targetId) {
        // pendingPosition may point at another comment by the time the response comes back; when
        // the id differs, the adapter is asked to update the comment by targetId instead. Example:
        // likeCount 4 becomes 5, and a null count becomes 1.
        VideoComment comment = adapter.getComment(pendingPosition);
        if (comment != null && comment.getId() == targetId) {
            comment.setLikeCount(comment.getLikeCount() != null? comment.getLikeCount() + 1 : 1);
            comment.setIsLiked(true);

            adapter.notifyItemChanged(pendingPosition);
        } else {
            adapter.updateLiked(true, targetId);
        }
    }

    @Override
    public void onCommentDeleted(DeleteResponse response, int targetId) {
        // Same matching as onCommentCreated, but the count goes down by one (for example 4 to 3),
        // and a null count becomes 0.
        VideoComment comment = adapter.getComment(pendingPosition);
        if (comment != null && comment.getId() == targetId) {
            comment.setLikeCount(comment.getLikeCount() != null? comment.getLikeCount() - 1 : 0);
            comment.setIsLiked(false);

            adapter.notifyItemChanged(pendingPosition);
        } else {
            adapter.updateLiked(false, targetId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(BoolPair loginEvent) {
        // Any login event, whatever its value, reloads all three sections for the current showId.
        onLazyLoad();
    }

    /**
     * Only stores the id; nothing reloads until onLazyLoad or initData runs.
     */
    public void setCommentType(int sceneId) {
        showId = sceneId;
    }

    @Override
    public void onLazyLoad() {
        // The null checks let this run before initData has created the presenters, in which case
        // nothing is requested. Only commonPresenter gets onTimeChanged(0) before its reload; hot
        // and starred are simply requested again.
        if (showId >= 0) {
            if (commonPresenter != null) {
                commonPresenter.onTimeChanged(0);
                commonPresenter.onPlayToggled(showId);
            }
            if (hotPresenter != null) {
                hotPresenter.onPlayToggled(showId);
            }
            if (starPresenter != null) {
                starPresenter.onPlayToggled(showId);
            }
        }
    }

    /**
     * Scroll offset of the list in pixels, 0 at the top; updated by CommentScrollListener2.
     */
    int scrollOffset = 0;

    @Override
    public int getMenuRes() {
        // Reports the list's scroll offset, or 0 before the views exist.
        return recyclerView != null ? scrollOffset : 0;
    }
}
