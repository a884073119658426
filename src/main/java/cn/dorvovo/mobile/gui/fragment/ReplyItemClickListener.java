package cn.dorvovo.mobile.gui.fragment;

import android.content.Intent;

import cn.dorvovo.mobile.base.BaseRecyclerAdapter;
import cn.dorvovo.mobile.gui.TopicDetailActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;

import io.swagger.client.model.ReplyMessage;

class ReplyItemClickListener implements BaseRecyclerAdapter.OnItemClickListener<ReplyMessage> {
    final ReplyMessageListFragment fragment;

    ReplyItemClickListener(ReplyMessageListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ReplyMessage replyMessage, int pos) {
        if (replyMessage != null && replyMessage.getCommentType() == ReplyMessage.CommentTypeEnum.video) {
            Intent intent = new Intent(fragment.getContext(), VideoPlayActivity.class);
            intent.putExtra("id", replyMessage.getTypeId());
            fragment.startActivity(intent);
        }
        if (replyMessage != null && replyMessage.getCommentType() == ReplyMessage.CommentTypeEnum.topic) {
            Intent intent = new Intent(fragment.getContext(), TopicDetailActivity.class);
            intent.putExtra("id", replyMessage.getTypeId());
            fragment.startActivity(intent);
        }
    }
}
