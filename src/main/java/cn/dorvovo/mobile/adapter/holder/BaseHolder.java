/*
 * Generic base for holders that keep a context, their root view and the last value handed to bind,
 * which subclasses can read.
 */
package cn.dorvovo.mobile.adapter.holder;

import android.content.Context;
import android.view.View;

public abstract class BaseHolder<T> {
    public View view;
    protected Context context;
    protected T value;

    public BaseHolder(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void bind(T value) {
        this.value = value;
    }

}
