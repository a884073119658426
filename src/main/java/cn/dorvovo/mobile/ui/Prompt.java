/*
 * Contract for a prompt view that shows, hides and reports whether it may be dismissed.
 */
package cn.dorvovo.mobile.ui;

public interface Prompt {

    void show();

    void hide();

    boolean isDismissable();

}
