/*
 * Shows a radial menu around an anchor point. setMenuItemList rebuilds the children: a centre dot,
 * a top and a bottom hint view, and one ImageView per item. It must run before showAt, which uses
 * those views and the item list. showAt lays the items on an arc turned away from the nearest edge
 * and gives each item a straight open path and a close path. Each item is then animated along its
 * path by a ValueAnimator, whose update listener receives the view, the path and the item.
 * animateClose plays the close paths.
 */
package cn.dorvovo.mobile.quickmenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvovo.mobile.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class QuickMenuView extends FrameLayout {

    /**
     * 每个MenuItem的展开位置到展开中心点的距离
     */
    private int radius;

    private int spacing;

    /**
     * 图标尺寸
     */
    private int iconSize;

    private List<MenuItem2> menuItems;

    private View centerView;

    /**
     * 角度间隔
     */
    private int angleStep;

    private TextView topHintView;

    private TextView bottomHintView;

    /**
     * The showAt point in this view's coordinates; every path starts or ends here.
     */
    private int anchorX;

    private int anchorY;

    private int hintTextSize;

    private int hintTextColor;

    private int hintMargin;

    public enum Toward{
        left,right,top,bottom,center
    }

    public QuickMenuView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public QuickMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);

    }

    public QuickMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * Unset attributes fall back to a 70dp radius, 24dp icons, 12dp spacing, a 60° step, 24sp gray
     * hints and a 24dp hint margin.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.QuickMenuView, defStyle, 0);

        radius = typedArray.getDimensionPixelSize(R.styleable.QuickMenuView_menuRadius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getContext().getResources().getDisplayMetrics()));
        iconSize = typedArray.getDimensionPixelSize(R.styleable.QuickMenuView_menuIconSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics()));
        spacing = typedArray.getDimensionPixelSize(R.styleable.QuickMenuView_menuSpacing,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics()));
        angleStep = typedArray.getInt(R.styleable.QuickMenuView_menuAngleStep, 60);
        hintTextColor = typedArray.getColor(R.styleable.QuickMenuView_hintTextColor, Color.GRAY);
        hintTextSize = typedArray.getDimensionPixelSize(R.styleable.QuickMenuView_hintTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getContext().getResources().getDisplayMetrics()));
        hintMargin = typedArray.getDimensionPixelSize(R.styleable.QuickMenuView_hintMargin,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getContext().getResources().getDisplayMetrics()));

        typedArray.recycle();

    }

    /**
     * Removing all children first keeps repeated calls from stacking views. A null list becomes
     * empty. The centre and hint views are added before the items, so a FrameLayout draws the
     * items above them.
     */
    public void setMenuItemList(List<MenuItem2> items){
        this.removeAllViews();
        menuItems = items;

        if(menuItems == null)
            menuItems = new ArrayList<>();

        createViews();
        addItemViews();
    }

    /**
     * Clearing the hint also picks which hint view is visible for this anchor.
     */
    public void showAt(int x, int y){

        this.anchorX = x;
        this.anchorY = y;

        for(MenuItem2 item:menuItems) item.setCenter(x, y);

        setHintText("");

        layoutItems();

        animateOpen(true);
    }

    /**
     * 执行菜单式动画
     * @param open
     */
    private void animateOpen(boolean open) {

        // The centre dot is 40dp square, so translating by the anchor minus half its size centres
        // it on the anchor. For example, anchor (300,500) with w = 120 px gives (240,440).
        centerView.setAlpha(1f);
        int w = DensityUtil.dip2px(40);
        centerView.setTranslationX(anchorX-w/2);
        centerView.setTranslationY(anchorY-w/2);

        this.setVisibility(VISIBLE);

        for(MenuItem2 item:menuItems){

            PathMeasure pm;

            if(open)
                pm = item.getOpenPath();
            else
                pm = item.getClosePath();

            if(pm == null)
                continue;

            // Animates the distance along the path from 0 to its full length over 500 ms; the
            // overshoot interpolator carries values briefly past the end.
            ValueAnimator animator = ValueAnimator.ofFloat(0, pm.getLength());
            animator.setDuration(500);
            animator.setInterpolator(new OvershootInterpolator());
            animator.addUpdateListener(new OpenUpdateListener(this, pm, item));
            animator.start();
        }
    }

    public void animateClose(){

        // The centre dot is hidden at once, while the items travel back over 350 ms at constant
        // speed.
        centerView.setAlpha(0);

        for(MenuItem2 item:menuItems){

            PathMeasure pm = item.getClosePath();

            if(pm == null)
                continue;

            ValueAnimator animator = ValueAnimator.ofFloat(0, pm.getLength());
            animator.setDuration(350);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new CloseUpdateListener(this, pm, item));
            animator.start();
        }
    }

    /**
     * The fan is centred on the start angle: first angle = (180 - (n-1)*step)/2 + start. For
     * example, 3 items at 60° and start 0 give 30, 90 and 150. Points are anchorX + cos*radius and
     * anchorY - sin*radius, with y subtracted because screen y grows downward, so 90° points
     * straight up. Start 0 opens up, 180 down, 90 left and 270 right.
     */
    private void layoutItems() {
        int startAngle = computeStartAngle();

        int angle = (180-(menuItems.size()-1)* angleStep)/2+startAngle;

        Log.e("update_quick", angle + " " + angleStep + " " + startAngle);

        for(MenuItem2 item:menuItems){

            PathMeasure pm;
            PathMeasure pm2;

            Path p = new Path();

            p.moveTo(anchorX, anchorY);

            double startX = Math.cos(Math.toRadians(angle))*radius;
            double startY = Math.sin(Math.toRadians(angle))*radius;
            p.lineTo((float) (anchorX+Math.cos(Math.toRadians(angle))*radius), (float) (anchorY-Math.sin(Math.toRadians(angle))*radius));

            pm = new PathMeasure(p,false);

            Path p2 = new Path();

            // The close path starts at the item's open position and returns to the anchor.
            p2.moveTo((float) (anchorX+Math.cos(Math.toRadians(angle))*radius), (float) (anchorY-Math.sin(Math.toRadians(angle))*radius));
            p2.lineTo(anchorX, anchorY);

            angle += angleStep;

            pm2 = new PathMeasure(p2,false);

            item.setClosePath(pm2);
            item.setOpenPath(pm);
        }
    }

    /**
     * Checks the left, right, top and bottom edges in that order, and the first match wins; an
     * anchor near both the left and top edges gets 270. Before measurement the screen size stands
     * in for the view size.
     */
    private int computeStartAngle() {

        int angle = 0;

        int width = getMeasuredWidth()>0?getMeasuredWidth():DensityUtil.getScreenWidth();
        int height = getMeasuredHeight()>0?getMeasuredHeight():DensityUtil.getScreenHeight();

        if(anchorX - radius<0)
            angle = 270;
        else if(anchorX + radius>width)
            angle = 90;
        else if(anchorY- radius<0)
            angle = 180;
        else if(anchorY+radius>height)
            angle = 0;
        return angle;
    }

    private void createViews() {

        centerView = new View(getContext());
        int w = DensityUtil.dip2px(40);
        LayoutParams lp = new LayoutParams(w, w);
        centerView.setLayoutParams(lp);
        centerView.setBackgroundResource(R.drawable.bg_quickmenu_shape);
        addView(centerView);

        topHintView = new TextView(getContext());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(0, hintMargin, 0,0);
        topHintView.setLayoutParams(lp);
        topHintView.setTextColor(hintTextColor);
        // The size from attributes is already in pixels, so it is set with the pixel unit.
        topHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        addView(topHintView);
        topHintView.setVisibility(GONE);

        bottomHintView = new TextView(getContext());
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.setMargins(0, 0, 0,hintMargin);
        bottomHintView.setLayoutParams(lp);
        bottomHintView.setTextColor(hintTextColor);
        bottomHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        addView(bottomHintView);
        bottomHintView.setVisibility(GONE);
    }

    /**
     * 设置提示文本，按展开位置显示在上方或下方
     */
    public void setHintText(String text) {
        // The bottom hint shows only when the anchor is closer than radius to the top edge;
        // otherwise the top hint shows. Both receive the text.
        boolean top = anchorY- radius<0;
        bottomHintView.setVisibility(top?VISIBLE:GONE);
        topHintView.setVisibility(top?GONE:VISIBLE);
        topHintView.setText(text);
        bottomHintView.setText(text);
    }

    /**
     * Each item gets a wrap-content ImageView with the menu background, added with no gravity, so
     * it sits at the top-left until moved.
     */
    private void addItemViews(){
        for(MenuItem2 item:menuItems){

            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.drawable.bg_quickmenu);

            item.setImageView(imageView);

            addView(imageView);


        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the stored list itself: null before any set, and an empty list after a null was set.
     */
    public List<MenuItem2> getMenuItemList(){
        return menuItems;
    }
}
