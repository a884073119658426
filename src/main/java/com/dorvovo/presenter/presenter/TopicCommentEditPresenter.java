package com.dorvovo.presenter.presenter;

/**
 * Adds to BasePresenter upload start, result and cancel methods, the result taking four nullable
 * values.
 */
public interface TopicCommentEditPresenter extends BasePresenter {

    void onUploadStarted(int id);

    void onUploadResult(Integer maxSize, Integer progress, Integer code, String msg);

    void onUploadCancelled(int id);
}
