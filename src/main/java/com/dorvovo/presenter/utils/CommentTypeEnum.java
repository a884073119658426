package com.dorvovo.presenter.utils;

/**
 * Which comment list a result belongs to.
 */
public enum CommentTypeEnum {
    /**
     * Names are lowercase, so valueOf needs these exact spellings.
     */
    common, hot, limited, star
}
