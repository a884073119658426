/*
 * Extends EditText with a delete icon and, when isshowpassword is set, a password eye icon, both
 * painted by hand at the right of the text rather than set as compound drawables. The control
 * registers itself as its own focus and text listener, so focus changes and edits update the
 * focused flag and trigger redraws. onDraw paints the icons only while the field is focused and
 * non-empty. onTouchEvent hit-tests ACTION_UP x positions against matching horizontal bands to
 * clear the text or to flip passwordVisible and the input type.
 */
package com.velnonex.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velnonex.baselibrary.R;

/*
    给EditText增加删除和密码文本框

 */
public class ClearEditText extends EditText implements
        TextWatcher, View.OnFocusChangeListener {
    private Drawable deleteDrawable;             // 删除Icon
    private Drawable passwordDrawable;           // 小眼睛可见Icon
    private Drawable passwordDrawableInvisible;  // 小眼睛隐藏Icon
    /**
     * Gates both drawing and tap handling; set from onFocusChange or updateFocus, never read from
     * the view's own focus state.
     */
    private boolean focused = false;             // focused为TRUE表示当前文本框获取焦点
    private boolean showPassword = false;        // 是否显示小眼睛Icon
    /**
     * Flipped by taps on the eye icon; it picks which eye drawable is painted and which password
     * input type is set.
     */
    public boolean passwordVisible = false;     // 是否显示小眼睛Icon为可见状态
    private boolean iconCenter = false;          // 是否水平居中
    private Context context;
    private Paint paint;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        this.context = context;
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // 获取配置的参数
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.ClearEditText,defStyle,0);
        // Attributes are read before init runs, because init only fills in default drawables where
        // these lookups returned null.
        showPassword = array.getBoolean(R.styleable.ClearEditText_isshowpassword, false);
        deleteDrawable = array.getDrawable(R.styleable.ClearEditText_deleteDrawable);
        passwordDrawable = array.getDrawable(R.styleable.ClearEditText_passwordDrawable);
        passwordDrawableInvisible = array.getDrawable(R.styleable.ClearEditText_passwordDrawableInvisible);
        iconCenter = array.getBoolean(R.styleable.ClearEditText_iconCenter,false);
        array.recycle();

        init(context);
    }

    private void init(Context context) {
        this.context = context;
        if (deleteDrawable==null) {
            // Drawable初始化
            this.deleteDrawable = getResources().getDrawable(R.drawable.ic_mini_deletegray);
        }
        // Gives the delete icon its intrinsic size; onDraw sets fresh bounds on every draw anyway.
        this.deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(),
                deleteDrawable.getIntrinsicHeight());

        // 设置焦点变化的监听
        setOnFocusChangeListener(this);

        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);

        // 初始化小眼睛Icon
        if (showPassword &&  passwordDrawable == null) {
            // The eye drawables are loaded only when showPassword is true, and onDraw and
            // onTouchEvent only touch them in that case.
            passwordDrawable = getResources().getDrawable(R.drawable.ic_password_visible);
        }
        if (showPassword && passwordDrawableInvisible == null) {
            passwordDrawableInvisible = getResources().getDrawable(R.drawable.ic_password_invisible);
        }
    }


    /**
     * Icons are painted after super.onDraw, so they sit on top of the text.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With empty text no icon is painted, so clearing the field hides both icons.
        if (getText().length() == 0 ) {
            return;
        }
        // 一 删除使能
        if(!focused) {
            return; // 当前文本框没有焦点的情况下，不显示
        }

        // 1. 设置“删除”Icon
        // 根据EditText设置Rect
        // 1.1 计算Rect的top、right、bottom
        int contentRight = getMeasuredWidth() - getTotalPaddingRight();
        int viewHeight = getMeasuredHeight();

        // The clip's left edge moves with horizontal scrolling, so adding rect.left keeps the
        // icons at the visible right side of scrolled text.
        Rect rect =  canvas.getClipBounds();

        if (showPassword) {
            // 小眼睛的高度
            int iconPasswordTop = (getMeasuredHeight() - passwordDrawable.getIntrinsicHeight()) / 2;
            // 删除Icon的高度
            int iconDeleteTop = (getMeasuredHeight() - deleteDrawable.getIntrinsicHeight()) / 2;

            // 画小眼睛Icon
            float passwordLeft = contentRight - dpToPx(context,4) - passwordDrawable.getIntrinsicWidth() + rect.left;
            // With iconCenter the offset is (H - h) / 2, which centres the icon: H = 100 and h =
            // 24 give offset 38, top 38 and bottom 62. Otherwise the icon's bottom sits 16dp above
            // the view's bottom.
            float passwordTop = viewHeight - (iconCenter?iconPasswordTop:dpToPx(context,16)) - passwordDrawable.getIntrinsicHeight();
            float passwordRight = contentRight - dpToPx(context,4) + rect.left;
            float passwordBottom = viewHeight - (iconCenter?iconPasswordTop:dpToPx(context,16));
            // While the text is hidden passwordDrawable is painted; once toggled visible
            // passwordDrawableInvisible is painted in the same box.
            if(!passwordVisible) {
                passwordDrawable.setBounds((int)passwordLeft,(int)passwordTop,(int)passwordRight,(int)passwordBottom);
                passwordDrawable.draw(canvas);
            }else {
                passwordDrawableInvisible.setBounds((int)passwordLeft,(int)passwordTop,(int)passwordRight,(int)passwordBottom);
                passwordDrawableInvisible.draw(canvas);
            }

            // 画删除Icon
            float deleteLeft =  passwordLeft - dpToPx(context,17) - deleteDrawable.getIntrinsicWidth(); // 删除Icon的位置
            // This reduces to passwordLeft minus 17dp, so the delete icon ends 17dp left of the
            // eye. With passwordLeft 500, 17dp at density 2 (34px) and width 40, left is 426 and
            // right 466.
            float deleteRight = passwordLeft - dpToPx(context,17) - deleteDrawable.getIntrinsicWidth() + deleteDrawable.getIntrinsicWidth();
            // The delete icon uses a 14dp bottom offset where the eye uses 16dp.
            float deleteTop = viewHeight - (iconCenter?iconDeleteTop:dpToPx(context,14)) - deleteDrawable.getIntrinsicHeight();  // 删除Icon的位置
            float deleteBottom = viewHeight - (iconCenter?iconDeleteTop:dpToPx(context,14));
            deleteDrawable.setBounds((int)deleteLeft,(int)deleteTop,(int)deleteRight,(int)deleteBottom);
            deleteDrawable.draw(canvas);
        }else {
            // 删除Icon的高度
            int iconDeleteTop = (getMeasuredHeight() - deleteDrawable.getIntrinsicHeight()) / 2;

            // Without the eye, the delete icon takes the rightmost slot, 4dp in from the content
            // edge.
            float left = contentRight - dpToPx(context,4) - deleteDrawable.getIntrinsicWidth() + rect.left;
            float top = viewHeight - (iconCenter?iconDeleteTop:dpToPx(context,14)) - deleteDrawable.getIntrinsicHeight();  // 删除Icon的位置
            float bottom = viewHeight - (iconCenter?iconDeleteTop:dpToPx(context,14));
            float right = contentRight - dpToPx(context,4) + rect.left;
            deleteDrawable.setBounds((int)left,(int)top,(int)right,(int)bottom);
            deleteDrawable.draw(canvas);
        }

    }

    /** 设置当前小眼睛是否为可见状态*/
    private void setPasswordIconVisible(boolean visible){
        passwordVisible = visible;
    }

    /*
  由于我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
  当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
  EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑

   */

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The conditions match those in onDraw, so taps register only while the icons are shown.
        if (event.getAction() == MotionEvent.ACTION_UP && focused && getText().length() > 0) {

            // 1 判断删除或者密码是否可见或者隐藏，点击到点击区域中
            boolean passwordToggleTapped = false; // 是否点中小眼睛
            boolean deleteTapped = false; // 是否点中删除按钮
            // 1.1 删除
            int contentRight = getMeasuredWidth() - getTotalPaddingRight();  // 根据EditText设置Rect
            if(!showPassword ) {
                // Hit testing is horizontal only, in view coordinates, with bands measured 6dp in
                // from the content edge; strict comparisons leave the edge pixels out.
                float left = contentRight - dpToPx(context,6) - deleteDrawable.getIntrinsicWidth();
                float right = contentRight - dpToPx(context,6);
                deleteTapped = (event.getX() > left && (event.getX() < right));
            }else {
                // 1.2 密码小眼睛 和 删除Icon
                // 密码小眼睛
                float leftPassword = contentRight - dpToPx(context,6) - passwordDrawable.getIntrinsicWidth();
                float rightPassword = contentRight - dpToPx(context,6);
                passwordToggleTapped = (event.getX() > leftPassword && (event.getX() < rightPassword));

                // 删除Icon
                float leftDelete = leftPassword - dpToPx(context,17) - deleteDrawable.getIntrinsicWidth();
                float rightDelete = leftDelete + deleteDrawable.getIntrinsicWidth();
                deleteTapped =  event.getX() > (leftDelete) && (event.getX() < rightDelete);
            }

            // 2 如果点击删除，则删除所有文字；如果点击眼睛，则反转显示模式
            // 密码小眼睛
            if(passwordToggleTapped) {
                // 如果当前为可见状态，点击后，设为不可见；如果当前为不可见状态，点击后，设为可见
                passwordVisible = !passwordVisible; // 反转显示密码模式
                // Setting the input type rebuilds the text handling; both variants are passed
                // with TYPE_CLASS_TEXT.
                if(passwordVisible){
                    // 显示密码
                    ClearEditText.this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    // 不显示密码
                    ClearEditText.this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
            // 删除
            if(deleteTapped) {
                // Clearing the text fires onTextChanged, and the now-empty text stops onDraw from
                // painting the icons.
                setText("");    // 删除所有文字
            }
        }
        // The event always goes on to super, so cursor placement and keyboard handling still run
        // after an icon tap.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Redrawing shows or hides the icons as focus comes and goes.
        this.focused = hasFocus;
        invalidate();   // 如果焦点变化了，则重画EditText控件
        requestLayout();
    }

    /** 改变焦点，并且重画*/
    public void updateFocus(View v, boolean hasFocus) {
        // Does the same as onFocusChange for callers outside the listener, for example after
        // another focus listener has replaced this one.
        this.focused = hasFocus;
        invalidate();   // 如果焦点变化了，则重画EditText控件
        requestLayout();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Redraws only when focused, since the icons are not painted otherwise.
        if(focused) {
            invalidate();
            requestLayout();
        }
    }

    /**
     * Required by TextWatcher; left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    /**
     * Required by TextWatcher; left empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 4dp at density 2.75 gives 11.5,
     * which becomes 11.
     */
    public int dpToPx(Context context,float dp){
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
