/*
 * Contract between a content screen and its action bar: the screen sets a listener for share,
 * praise, comment and send events and pushes state back through the setters.
 * ActionListenerWithLater adds the watch-later tap.
 */
package cn.dorvovo.mobile.ui;

import io.swagger.client.model.User;

public interface ActionView {

    interface ActionListener {
        void onShare();
        void onPraise();
        void onComment();
        void onSendComment(String text, Integer toUserId, Integer commentId);
    }

    interface ActionListenerWithLater extends ActionListener {
        void onLater();
    }

    void setListener(ActionListener listener);

    void setPraiseCount(int count);

    void setLaterSelected(boolean laterSelected);

    void setLikeSelected(boolean selected);

    void playLikeAnimation(boolean like);

    void showReplyInput(boolean show, boolean clearInput, User user, Integer commentId);

}
