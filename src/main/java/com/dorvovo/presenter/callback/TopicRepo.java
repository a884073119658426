/*
 * Contract for loading one topic by id through an untyped Callback.
 */
package com.dorvovo.presenter.callback;

import com.dorvovo.presenter.common.Callback;

/**
 * Loads one topic.
 */
public interface TopicRepo {
    void load(int topicId, Callback callback);
}
