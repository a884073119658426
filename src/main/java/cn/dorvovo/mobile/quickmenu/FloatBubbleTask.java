/*
 * Runnable that calls the view's dismiss listener when run, if one is set.
 */
package cn.dorvovo.mobile.quickmenu;

class FloatBubbleTask implements Runnable {

    final FloatBubbleView view;

    FloatBubbleTask(FloatBubbleView floatBubbleView) {
        view = floatBubbleView;
    }

    @Override
    public void run() {
        if (view.dismissListener != null) {
            view.dismissListener.onDismiss();
        }
    }
}
