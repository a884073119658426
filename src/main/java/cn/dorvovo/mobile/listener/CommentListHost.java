package cn.dorvovo.mobile.listener;

/**
 * Marks the screen that hosts a comment list; the list only keeps a reference to it.
 */
public interface CommentListHost {
}
