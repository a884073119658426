package com.dorvovo.presenter.utils;

/**
 * Whether a comment count is for a topic or for a video.
 */
public enum TypeEnum {
    /**
     * Names are lowercase, so valueOf needs "topic" or "video" exactly.
     */
    topic, video
}
