/*
 * TextView that shifts its whole drawing so that the text, or the left compound drawable plus its
 * padding plus the text, is centred horizontally.
 */
package com.velnonex.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 内容+Icon居中显示的TextView，图标显示在内容文字的左边
 */
public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas){
        Drawable[] drawables = this.getCompoundDrawables(); // 获取四个方向的Drawable
        if(drawables != null){
            // 只考虑左侧Drawable，Drawable宽度 + Drawable边距 + Text宽度之和作为整体，进行偏移绘制
            Drawable drawable = drawables[0];
            // The whole string is measured as one line, so the centring assumes single-line text.
            float textWidth = getPaint().measureText(getText().toString());
            if(drawable != null){
                int drawablePadding = getCompoundDrawablePadding();
                // With a width of 300, text 100, drawable 24 and padding 8, the body is 132 and
                // the shift is (300 - 132) / 2 = 84.
                float bodyWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding;
                canvas.translate( (getWidth() - bodyWidth ) / 2, 0);
            }else {
                canvas.translate((getWidth() - textWidth) / 2, 0);
            }
        }
        // super draws after the translate, so the text and the left drawable move together.
        super.onDraw(canvas);
    }
}
