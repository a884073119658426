/*
 * Receives VideoComment lists, both a first load and appended data, each tagged with the
 * CommentTypeEnum they were loaded for.
 */
package com.dorvovo.presenter.view;

import com.dorvovo.presenter.utils.CommentTypeEnum;

import io.swagger.client.model.VideoComment;

import java.util.List;

public interface VideoCommentView extends BaseView {
    void showComments(List<VideoComment> data, CommentTypeEnum type);
    void appendComments(List<VideoComment> moreData, CommentTypeEnum type);
}
