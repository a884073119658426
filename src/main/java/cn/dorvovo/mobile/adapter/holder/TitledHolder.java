/*
 * Base for holders that keep a value and show a title string in the view with id title_des; bind
 * stores the value and sets the title only if that view exists.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dorvovo.mobile.R;

public class TitledHolder<T> {
    protected Context context;
    protected View view;
    protected TextView titleView;
    protected T value;

    public TitledHolder(Context context, View view) {
        this.context = context;
        this.view = view;
        titleView = (TextView) view.findViewById(R.id.title_des);
    }

    public void bind(T value, String title) {
        this.value = value;
        if (titleView != null) {
            titleView.setText(title);
        }

    }

}
