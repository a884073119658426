/*
 * TextView that paints an extra drawable from the drawableLeft_Top attribute at the top-left, just
 * inside the left padding. addDrawablePadding widens the left padding by the icon's width once, so
 * the icon has room and the text starts after it.
 */
package com.velnonex.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velnonex.baselibrary.R;

/** 在TextView的左上方绘制Icon，并可为其预留相应Icon的宽度 */
public class MultiTextView extends TextView {
    /**
     * Guards addDrawablePadding so that repeated calls add the icon width only once.
     */
    private boolean paddingApplied = false; // 设置增加padding属性标志位

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (drawableLeftTop != null) {

            drawableLeftTop.setBounds(
                    0,
                    0,
                    drawableLeftTop.getIntrinsicWidth(),
                    drawableLeftTop.getIntrinsicHeight());

            // Save and restore keep the translate from shifting the text that super.onDraw paints
            // afterwards.
            canvas.save();
            // The icon's right edge lands on the left padding and its top a third of the text size
            // down. With padding 40 and icon width 24 it starts at x 16; with padding 0 it would
            // start at x -24, left of the view.
            canvas.translate(getPaddingLeft()-drawableLeftTop.getIntrinsicWidth(), getTextSize()/3);
            drawableLeftTop.draw(canvas);
            canvas.restore();

        }

        super.onDraw(canvas);
    }

    /** 在左方绘制Drawable*/
    private Drawable drawableLeftTop;
    public MultiTextView(Context context) {
        this(context, null);
    }

    public MultiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiTextView, defStyle, 0);
        this.drawableLeftTop = typedArray.getDrawable(R.styleable.MultiTextView_drawableLeft_Top);
        typedArray.recycle();

    }
    /** 增加TextView的单位距离padding（由于左侧实现Drawable绘制，会导致文字宽度偏移的现象）*/
    public void addDrawablePadding() {
        // Does nothing when no drawable was set or the padding was already added.
        if(this.drawableLeftTop != null && !paddingApplied) {
            paddingApplied = true;
            // setPadding triggers a new layout, with the text now starting after the icon width.
            this.setPadding(getPaddingLeft()+drawableLeftTop.getIntrinsicWidth(),getPaddingTop(),getPaddingRight(),getPaddingBottom());
        }
    }
}
