/*
 * Draws a field of round bubbles, each bound to a recommended tag or category, that drift, bounce
 * inside a bounding rectangle, push each other apart and share velocity on every frame. onMeasure
 * must run first, because it sets the content rectangle, the bounds, the centre and the base
 * speeds. Each of the two list setters builds bubbles just outside the left and right edges from
 * those values, then sends message 1 to the handler. A tap hit-tests the bubbles and reports the
 * hit to the selection listener, and a drag nudges every bubble. beginAnimation switches drawing
 * from physics to a timed sweep of every bubble along a curve to the bottom centre.
 */
package cn.dorvovo.mobile.quickmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import cn.dorvovo.mobile.R;

import io.swagger.client.model.Category;
import io.swagger.client.model.RecommendTag;

import java.util.ArrayList;
import java.util.List;

public class FloatBubbleView extends View {

    /**
     * Replaced as a whole by createBubbles; index i in this list matches index i in the tag or
     * category list passed to a setter.
     */
    private List<FloatBall> bubbles = new ArrayList<>();

    private int bubbleRadius = 00;

    private int bubbleSpacing = 00;

    private int textSize;

    private int textColor;

    private Paint textPaint;

    private int selectedColor;

    private int unselectedColor;

    private Paint selectedPaint;

    private Paint unselectedPaint;

    /**
     * true: 始终显示文字，false:仅未选中状态下显示文字
     */
    private boolean alwaysText = false;

    /**
     * 内容有效左边距，减去画布左padding
     */
    private int contentLeft;

    /**
     * 内容有效上边距，减去画布上padding
     */
    private int contentTop;

    /**
     * 内容有效的右边距
     */
    private int contentRight ;

    /**
     * 内容有效底边距
     */
    private int contentBottom;

    /**
     * 内容宽（去除padding）
     */
    private int contentWidth;

    /**
     * 内容高（去除padding）
     */
    private int contentHeight;

    /**
     * 内容中间位置x（去除padding）
     */
    private int centerX;

    /**
     * 内容中间位置y（去除padding）
     */
    private int centerY;

    /**
     * Rectangle the bubbles bounce inside. onMeasure sets it equal to the content rectangle, and
     * expandBounds may widen it; a later onMeasure resets it.
     */
    private int boundLeft;
    private int boundTop;
    private int boundRight ;
    private int boundBottom;

    /**
     * 球初始平均移动速度
     */
    private float speedX;

    /**
     * 球初始平均移动速度
     */
    private float speedY;

    private int extraCount = 0;

    /**
     * 最后一次移动的X偏移（dx）
     */
    private float moveX = 0;

    /**
     * 最后一次移动的Y偏移（dy）
     */
    private float moveY = 0;

    /**
     * Set true on ACTION_DOWN and cleared by the first ACTION_MOVE that carries history; together
     * with moveCount it decides whether ACTION_UP counts as a tap.
     */
    private boolean moved = false;

    /**
     * Number of ACTION_MOVE events since the last ACTION_DOWN.
     */
    private int moveCount =0;

    private int perRow;
    private SelectionListener floatBallListener;

    public FloatBubbleView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public FloatBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public FloatBubbleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    /**
     * Unset attributes fall back to a 32dp radius, 0 spacing, 13sp white text, and the two fill
     * colours given here. The TypedArray is recycled only after every value has been read.
     */
    private void initAttributes(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.FloatBubbleView, defStyle, 0);
        bubbleRadius = typedArray.getDimensionPixelSize(R.styleable.FloatBubbleView_bubbleRadius,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getContext().getResources().getDisplayMetrics()));
        bubbleSpacing = typedArray.getDimensionPixelSize(R.styleable.FloatBubbleView_bubbleSpacing, 0);
        textSize = typedArray.getDimensionPixelSize(R.styleable.FloatBubbleView_bubbleTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getContext().getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(R.styleable.FloatBubbleView_bubbleTextColor, Color.WHITE);
        selectedColor = typedArray.getColor(R.styleable.FloatBubbleView_bubbleSelectedColor, 0xff00adef);
        unselectedColor = typedArray.getColor(R.styleable.FloatBubbleView_bubbleUnselectedColor, 0xffd4d5dd);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(false);
        textPaint.setTextSize(textSize);

        unselectedPaint = new Paint();
        unselectedPaint.setAntiAlias(true);
        unselectedPaint.setColor(unselectedColor);

        selectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);

        typedArray.recycle();

    }

    private Paint imagePaint;

    /**
     * Per frame: advanceAnimation runs first. Without an exit animation each bubble moves, is
     * drawn, then bounces off the bounds, and after all are drawn the pairs are separated and
     * their velocities averaged, in that order.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        boolean animated = advanceAnimation();

        for (int i = 0; i < bubbles.size(); i++) {
            FloatBall bubble = bubbles.get(i);

            // While the exit animation runs, advanceAnimation has already placed the bubble, so
            // the physics step is skipped.
            if(!animated)
                bubble.move();

            // A selected bubble that has a bitmap is drawn as that image, scaled into the square
            // that bounds its circle; otherwise a filled circle is drawn.
            if (bubble.isSelected() && bubble.getBitmap()!=null) {
                imagePaint = new Paint();
                imagePaint.setAntiAlias(true);
                Rect rect = new Rect();
                rect.top = (int) (bubble.getCenterY()-bubble.getRadius());
                rect.bottom = (int) (bubble.getCenterY()+bubble.getRadius());
                rect.left = (int) (bubble.getCenterX()-bubble.getRadius());
                rect.right = (int) (bubble.getCenterX()+bubble.getRadius());
                canvas.drawBitmap(bubble.getBitmap(), null, rect, selectedPaint);
            }else {
                canvas.drawCircle(bubble.getCenterX(), bubble.getCenterY(), bubble.getRadius(), bubble.isSelected() ? selectedPaint : unselectedPaint);
            }
            // Text is centred with its measured bounds, x = centerX - width/2 and baseline y =
            // centerY + height/2. For example, bounds 40x16 at centre (100,200) draw at (80,208).
            if (!TextUtils.isEmpty(bubble.getText()) && (alwaysText || !bubble.isSelected())) {
                Rect rect = new Rect();
                textPaint.getTextBounds(bubble.getText(), 0, bubble.getText().length(), rect);
                canvas.drawText(bubble.getText(), bubble.getCenterX() - rect.width() / 2, bubble.getCenterY() + rect.height() / 2, textPaint);
            }

            if(!animated)
                bubble.bounceInBounds(boundLeft, boundRight, boundTop, boundBottom);
        }
        if(!animated) {

            // j starts at i and i == j is skipped, so each unordered pair is visited once; for 3
            // bubbles that is (0,1), (0,2), (1,2).
            for (int i = 0; i < bubbles.size(); i++) {
                for (int j = i; j < bubbles.size(); j++) {
                    if (i != j) {
                        FloatBall l = bubbles.get(i);
                        FloatBall r = bubbles.get(j);
                        l.separateFrom(r);
                    }
                }
            }

            for (int i = 0; i < bubbles.size(); i++) {
                for (int j = i; j < bubbles.size(); j++) {
                    if (i != j) {
                        FloatBall l = bubbles.get(i);
                        FloatBall r = bubbles.get(j);
                        l.averageVelocityWith(r);
                    }
                }
            }
        }
    }

    /**
     * Widens the bounds past the content rectangle by width/incre on each side and
     * height/(incre*1.5) above and below. For example, content 900x1200 with incre 6 gives 150 px
     * sideways and 133 px vertically. incre must be at least 1, since the width step is an integer
     * division.
     */
    public void expandBounds(int incre){

        int width = (contentRight- contentLeft)/incre;

        boundLeft = contentLeft - width;
        boundRight = contentRight + width;
        int height = (int) ((contentBottom-contentTop)/(incre*1.5));
        boundTop = contentTop - height;
        boundBottom = contentBottom + height;

    }

    public void setAlwaysText(boolean alwaysText) {
        this.alwaysText = alwaysText;
    }

    /**
     * A null list is treated as empty. Resetting animStartTime to -1 ends any exit animation, so
     * onDraw goes back to physics. A null isSelected flag counts as unselected.
     */
    public void setFloatBallListByTag(List<RecommendTag> tags) {

        if (tags==null)
            tags = new ArrayList<>();

        // Only more than 25 tags widen the bounds; 30 tags give incre 12-6=6. From 55 tags on,
        // incre stays at 1, the widest expansion.
        if(tags.size()>25)
            expandBounds(Math.max(1, 12-tags.size()/5));

        animStartTime = -1;

        createBubbles(tags.size());

        for (int i = 0; i < bubbles.size(); i++) {
            FloatBall bubble = bubbles.get(i);
            RecommendTag tag = tags.get(i);
            bubble.setData(tag);
            bubble.setSelected(tag.getIsSelected() != null && tag.getIsSelected());
            bubble.setText(tags.get(i).getName());
        }

        stopped = false;

        handler.sendEmptyMessage(1);
    }

    /**
     * Same flow as the tag setter, except the bounds are never widened here.
     */
    public void setFloatBallListByCategory(List<Category> catList) {

        if (catList == null)
            catList = new ArrayList<>();

        animStartTime = -1;

        createBubbles(catList.size());

        for (int i = 0; i < bubbles.size(); i++) {
            FloatBall bubble = bubbles.get(i);
            Category cat = catList.get(i);
            bubble.setData(cat);
            bubble.setSelected(cat.getIsSelected() != null && cat.getIsSelected());
            bubble.setText(cat.getName());
            // The image loads only when both the new logo file and the selected logo file are set.
            if(cat.getNewLogoImgFile() != null && cat.getLogoSelectedImgFile() != null)
                bubble.loadImage(cat.getLogoSelectedImgFile().getUrl());
        }

        stopped = false;

        handler.sendEmptyMessage(1);
    }

    private boolean hasPending = false;

    /**
     * perRow is the number of bubble cells of width 2*spacing + 2*radius that fit. For example,
     * 1080 px with radius 96 and spacing 12 gives 1080/216 = 5. Throws when the radius is not
     * positive or not even one cell fits.
     */
    private void computeColumns(int measuredWidth) {
        if (bubbleRadius <= 0)
            throw new RuntimeException("Bubble radius must grand than 0");
        perRow = measuredWidth / (2 * bubbleSpacing + 2 * bubbleRadius);
        if (perRow <= 0)
            throw new RuntimeException("Bubble radius is too big to layout");
    }

    /**
     * Tells taps from drags. ACTION_UP counts as a tap while moved is still true or at most one
     * move arrived; it then hit-tests at the touch point shifted by the last move offset. With a
     * listener set, the first bubble that reports a hit is passed on and the loop stops. A non-tap
     * ACTION_UP returns false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean process = true;

        Log.e("update_float", event.toString());

        if(event.getAction() == MotionEvent.ACTION_DOWN){
            moved = true;
            moveCount =0;
        } else if(event.getAction() == MotionEvent.ACTION_UP){

            if(moved || moveCount<=1){
                moved = false;
                moveCount=0;
                Log.e("update_float", "uppp" + event.toString());
                for (int i = 0; i < bubbles.size(); i++) {
                    FloatBall bubble = bubbles.get(i);
                    if (bubble.handleTouch(event.getX()+moveX, event.getY()+moveY)&&floatBallListener != null) {
                        floatBallListener.onSelected(i, bubble.getData(), bubble.isSelected());
                        break;
                    }
                }
            } else {
                moveCount =0;
                process = false;
            }
        } else {
            if(event.getAction() == MotionEvent.ACTION_MOVE){

                int history = event.getHistorySize();

                moveCount++;

                Log.e("update_float", "move " + history + " " + event.toString());

                if(history>0){

                    moved = false;

                    // The offset runs from the last historical point in this batch to the current
                    // point.
                    moveX = event.getX() - event.getHistoricalX(history-1);
                    moveY = event.getY() - event.getHistoricalY(history-1);

                    for(FloatBall bubble: bubbles){

                        // Adds a jitter in [0,2) in the drag direction only when that axis moved
                        // more than 5 px. For example, moveX = -8 gives rx in (-2,0], and moveX =
                        // 3 gives 0.
                        float rx = (float) (Math.random()*(Math.abs(moveX)>5?2:0)*(moveX>0?1:-1));
                        float ry = (float) (Math.random()*(Math.abs(moveY)>5?2:0)*(moveY>0?1:-1));

                        bubble.accelerate(moveX,moveY,rx,ry);
                    }
                }
            }

            // Every event except ACTION_UP takes its return value from the base View.
            process = super.onTouchEvent(event);
        }

        return process;
    }

    public void setFloatBallListener(SelectionListener floatBallListener) {
        this.floatBallListener = floatBallListener;
    }

    /**
     * Bounds and content both become the padded area, and the centre is its midpoint. Speeds use
     * integer division before widening to float, so a content width of 1000 gives speedX 12.0 and
     * a height of 1600 gives speedY 4.0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        boundLeft = getPaddingLeft();
        contentLeft = boundLeft;
        boundRight = getMeasuredWidth()- getPaddingRight();
        contentRight = boundRight;
        boundTop = getPaddingTop();
        contentTop = boundTop;
        boundBottom = getMeasuredHeight()- getPaddingBottom();
        contentBottom = boundBottom;

        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        contentHeight = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();

        centerX = getPaddingLeft() + contentWidth/2;
        centerY = getPaddingTop() + contentHeight/2;

        speedX = contentWidth / 80;
        speedY = contentHeight / 400;
    }

    /**
     * Even indices start left of the left padding moving right; odd ones start past the right edge
     * moving left. i%4 < 2 places a bubble one radius above centre with an upward-random speedY,
     * and the rest one radius below. The horizontal offset grows by 2*radius every 4 bubbles. For
     * example, radius 96, spacing 0, i = 5 gives offW 192 on the right side, above centre. Before
     * onMeasure the speeds, centre and width are all zero.
     */
    private void createBubbles(int count) {
        bubbles = new ArrayList<>();
        for(int i=0;i<count;i++){
            float speedX = i%2==0?FloatBubbleView.this.speedX:-FloatBubbleView.this.speedX;
            float speedY = i%4<2?(float) Math.random()*FloatBubbleView.this.speedY:-(float) Math.random()*FloatBubbleView.this.speedY;
            float centerY = i%4<2?this.centerY-bubbleRadius:this.centerY+bubbleRadius;
            int offW = i/4*2*bubbleRadius + bubbleSpacing*2;
            float offX =  i%2==0?getPaddingLeft() - offW :offW+getMeasuredWidth()-getPaddingRight();
            FloatBall bubble = new FloatBall(getContext(), offX, centerY, bubbleRadius, 100, speedX, speedY);
            bubble.setOrder(i);
            bubbles.add(bubble);
        }
    }

    public interface DismissListener{
        void onDismiss();
    }

    DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private List<PathMeasure> paths = new ArrayList<>();

    /**
     * Builds the exit paths now and posts a FloatBubbleTask to run 1200 ms later.
     */
    public void beginAnimation() {
        prepareAnimation();

        postDelayed(new FloatBubbleTask(this), 1200);
    }

    boolean stopped = true;

    /**
     * Each bubble gets a quadratic curve from its current centre, bending through (centerX, its
     * own y), down to the horizontal centre at the bottom of the view. saveState is called per
     * bubble, and setting animStartTime activates advanceAnimation.
     */
    private void prepareAnimation() {
        paths = new ArrayList<>();
        for(int i=0;i<bubbles.size();i++){
            FloatBall bubble = bubbles.get(i);
            Path path = new Path();
            path.moveTo(bubble.getCenterX(), bubble.getCenterY());
            path.quadTo(centerX, bubble.getCenterY(), centerX, getMeasuredHeight());
            PathMeasure pm = new PathMeasure(path, false);
            paths.add(pm);
            bubble.saveState();
        }

        animStartTime = System.currentTimeMillis();
    }

    private long animStartTime = -1;

    private static final long ANIM_LENGTH = 1000;

    /**
     * Returns false when no animation is active. Otherwise it places each bubble at fraction
     * time/1000 of its path length, with scale 1 - fraction; at 250 ms that is a quarter along and
     * scale 0.75. Time is not capped here, and it keeps returning true until a list setter resets
     * animStartTime.
     */
    private boolean advanceAnimation(){
        if(paths == null || animStartTime<=0)
            return false;
        for (int i = 0; i < bubbles.size(); i++) {
            FloatBall bubble = bubbles.get(i);
            long time = System.currentTimeMillis() - animStartTime;
            // Stops at bubbles for which no path was built.
            if(i>=paths.size())
                break;
            PathMeasure pm = paths.get(i);
            float[] cur = new float[2];
            pm.getPosTan(pm.getLength()*time/ANIM_LENGTH, cur, null);
            bubble.setPositionAndScale(cur[0],cur[1],1-time*1.0f/ANIM_LENGTH);
        }
        return true;
    }

    public void setStop(boolean stop) {
        this.stopped = stop;
    }

    private final int stepCount = 1;

    /**
     * Receives message 1 from both list setters.
     */
    private Handler handler = new FloatBubbleHandler(this);
}
