/*
 * Receives TopicComment lists, both a first load and more data, each tagged with the
 * CommentTypeEnum they were loaded for.
 */
package com.dorvovo.presenter.view;

import com.dorvovo.presenter.utils.CommentTypeEnum;

import io.swagger.client.model.TopicComment;

import java.util.List;

public interface TopicCommentView extends BaseView {
    void showComments(List<TopicComment> data, CommentTypeEnum type);
    void showMoreComments(List<TopicComment> moreData, CommentTypeEnum type);
}
