/*
 * Shows a scrolling list of comments built locally rather than fetched: initData builds a
 * CommentAdapter3 and fills it with ten generated comments, relying on initViews having already
 * found the RecyclerView. No listeners are set.
 */
package cn.dorvovo.mobile.gui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.adapter.CommentAdapter3;
import cn.dorvovo.mobile.base.BaseFragment;

import io.swagger.client.model.Comment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListFragment3 extends BaseFragment {

    private RecyclerView recyclerView;
    private CommentAdapter3 adapter;

    /**
     * The arguments bundle carries nothing; the fragment takes no parameters.
     */
    public static CommentListFragment3 newInstance() {
        CommentListFragment3 fragment = new CommentListFragment3();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_list;
    }

    @Override
    protected void initViews() {
        recyclerView = (RecyclerView) findView(R.id.comment_list);
    }

    @Override
    protected void initData() {
        adapter = new CommentAdapter3(getActivity());
        recyclerView.setAdapter(adapter);
        // appendData adds the generated comments to the adapter just attached to the list, so they
        // appear as soon as the list lays out.
        adapter.appendData(createComments());
    }

    /**
     * Builds ten comments for i from 0 to 9. Each has the current time, the same name, an empty
     * avatar URL and the same text, and its praise count equals i, so the praises run 0, 1, … 9.
     */
    private List<Comment> createComments() {
        List<Comment> comments = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Comment comment = new Comment();
            comment.setCreateDate(new Date());
            comment.setName("测试视频");
            comment.setAvatarUrl("");//user avatar
            comment.setPraise(i);
            comment.setComment("\u8f66\u51e4\u7426\u53d1\u5185\u670d\u4f60\u55ef\u8985\u989d\u4f60\u4e03\u725b\u8985\u989d");
            comments.add(comment);
        }
        return comments;
    }

    @Override
    protected void initListeners() {

    }
}
