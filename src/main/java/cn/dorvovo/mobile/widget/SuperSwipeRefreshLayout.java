package cn.dorvovo.mobile.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh and push-to-load-more layout. It wraps exactly one content child. A header
 * container sits above the content and moves down with it while pulling; a footer shows below the
 * content while pushing up at its bottom.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();
    }

    private static final float DRAG_RATE = .5f;
    private static final int INVALID_POINTER = -1;
    private static final int SCALE_DOWN_DURATION = 150;
    private static final int ANIMATE_TO_START_DURATION = 200;
    private static final int ANIMATE_TO_TRIGGER_DURATION = 200;

    OnPullRefreshListener refreshListener;
    OnPushLoadMoreListener loadMoreListener;
    FrameLayout headViewContainer;
    ProgressView defaultProgressView;
    boolean usingDefaultHeader = true;
    boolean refreshing;
    boolean notifyRefresh;
    boolean loadingMore;
    boolean scale;
    boolean usingCustomStart;
    boolean refreshAnimationFinished = true;
    int originalOffsetTop;
    int currentTargetOffsetTop;
    int from;
    int pushDistance;
    float spinnerFinalOffset;
    float startingScale;

    private View target;
    private final ProgressView footerView;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private final int mediumAnimationDuration;
    private final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2f);
    private float totalDragDistance;
    private boolean horizontalScroll;
    private boolean beingDragged;
    private boolean pushing;
    private int activePointerId = INVALID_POINTER;
    private float initialDownX;
    private float initialDownY;
    private float initialMotionY;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = (int) (64 * density);
        footerHeight = (int) (50 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mediumAnimationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        spinnerFinalOffset = totalDragDistance = headerHeight;
        originalOffsetTop = currentTargetOffsetTop = -headerHeight;

        headViewContainer = new FrameLayout(context);
        headViewContainer.setVisibility(View.GONE);
        defaultProgressView = new ProgressView(context);
        headViewContainer.addView(defaultProgressView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(headViewContainer);
        footerView = new ProgressView(context);
        addView(footerView);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setHeaderView(View header) {
        if (header == null) {
            return;
        }
        usingDefaultHeader = false;
        defaultProgressView.setOnDraw(false);
        headViewContainer.removeAllViews();
        headViewContainer.addView(header, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderViewBackgroundColor(int color) {
        headViewContainer.setBackgroundColor(color);
    }

    public void setDistanceToTriggerSync(int distance) {
        totalDragDistance = distance;
    }

    public void setHorizontalScroll(boolean horizontal) {
        horizontalScroll = horizontal;
    }

    /**
     * Reports a refresh or a load-more in progress; setRefreshing(false) ends either.
     */
    public boolean isRefreshing() {
        return refreshing || loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing) {
            // Shown without a callback: the header jumps to its resting place and scales in.
            this.refreshing = true;
            notifyRefresh = false;
            int endTarget = usingCustomStart ? (int) spinnerFinalOffset
                    : (int) (spinnerFinalOffset + originalOffsetTop);
            headViewContainer.setVisibility(View.VISIBLE);
            setTargetOffsetTopAndBottom(endTarget - currentTargetOffsetTop, true);
            if (usingDefaultHeader) {
                defaultProgressView.setOnDraw(true);
                new Thread(defaultProgressView).start();
            }
            startScaleUpAnimation(new ReturnAnimationListener(this));
        } else if (!refreshing) {
            if (loadingMore) {
                loadingMore = false;
                footerView.setOnDraw(false);
                // Posted, so that the content first lays out what was loaded.
                post(new ResetRunnable(this));
            }
            if (this.refreshing) {
                this.refreshing = false;
                notifyRefresh = false;
                defaultProgressView.setOnDraw(false);
                animateOffsetToStartPosition(currentTargetOffsetTop, new ReturnAnimationListener(this));
            }
        }
    }

    // ---- called by the helper animations and listeners ----

    void setAnimationProgress(float progress) {
        ViewCompat.setScaleX(headViewContainer, progress);
        ViewCompat.setScaleY(headViewContainer, progress);
    }

    /**
     * Moves the header by offset pixels, and the content with it.
     */
    void setTargetOffsetTopAndBottom(int offset, boolean requiresUpdate) {
        headViewContainer.offsetTopAndBottom(offset);
        if (target != null) {
            target.offsetTopAndBottom(offset);
        }
        currentTargetOffsetTop += offset;
        if (requiresUpdate) {
            invalidate();
        }
    }

    void notifyOffsetChanged() {
        if (refreshListener != null) {
            refreshListener.onPullDistance(currentTargetOffsetTop - originalOffsetTop);
        }
    }

    void moveToStart(float interpolatedTime) {
        int targetTop = from + (int) ((originalOffsetTop - from) * interpolatedTime);
        setTargetOffsetTopAndBottom(targetTop - headViewContainer.getTop(), false);
    }

    void startScaleDownAnimation(Animation.AnimationListener listener) {
        startHeaderAnimation(new ReverseProgressAnimation(this), SCALE_DOWN_DURATION, listener);
    }

    /**
     * Lays the content and the footer out for the current pushDistance.
     */
    void applyPushDistance() {
        if (target != null) {
            int top = getPaddingTop() + currentTargetOffsetTop - originalOffsetTop - pushDistance;
            target.offsetTopAndBottom(top - target.getTop());
        }
        footerView.offsetTopAndBottom(getHeight() - pushDistance - footerView.getTop());
    }

    void resetTargetLayout() {
        pushDistance = 0;
        applyPushDistance();
    }

    // ---- animations ----

    private void startHeaderAnimation(Animation animation, int duration, Animation.AnimationListener listener) {
        animation.setDuration(duration);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        headViewContainer.clearAnimation();
        headViewContainer.startAnimation(animation);
        // The header may lie above the top edge: redraw this layout so the animation gets a frame.
        invalidate();
    }

    private void startScaleUpAnimation(Animation.AnimationListener listener) {
        headViewContainer.setVisibility(View.VISIBLE);
        startHeaderAnimation(new ProgressAnimation(this), mediumAnimationDuration, listener);
    }

    private void animateOffsetToCorrectPosition(int from, Animation.AnimationListener listener) {
        this.from = from;
        Animation animation = new ScrollToTargetAnimation(this);
        animation.setInterpolator(decelerateInterpolator);
        startHeaderAnimation(animation, ANIMATE_TO_TRIGGER_DURATION, listener);
    }

    private void animateOffsetToStartPosition(int from, Animation.AnimationListener listener) {
        this.from = from;
        if (scale) {
            startingScale = ViewCompat.getScaleX(headViewContainer);
            startHeaderAnimation(new ShrinkProgressAnimation(this), SCALE_DOWN_DURATION, listener);
        } else {
            Animation animation = new ScrollOffsetAnimation(this);
            animation.setInterpolator(decelerateInterpolator);
            startHeaderAnimation(animation, ANIMATE_TO_START_DURATION, listener);
        }
    }

    private void animatePushDistance(int to, int direction) {
        ValueAnimator animator = ValueAnimator.ofInt(pushDistance, to);
        animator.setDuration(ANIMATE_TO_START_DURATION);
        animator.setInterpolator(decelerateInterpolator);
        animator.addUpdateListener(new OffsetUpdateListener(this));
        animator.addListener(new RefreshEndAnimatorListener(this, direction));
        animator.start();
    }

    // ---- layout ----

    private void ensureTarget() {
        for (int i = 0; target == null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headViewContainer && child != footerView) {
                target = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        headViewContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(footerHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (target != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop() + currentTargetOffsetTop - originalOffsetTop - pushDistance;
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        headViewContainer.layout(0, currentTargetOffsetTop, width, currentTargetOffsetTop + headerHeight);
        footerView.layout(0, height - pushDistance, width, height - pushDistance + footerHeight);
    }

    // ---- touch ----

    private boolean canDrag() {
        Animation animation = headViewContainer.getAnimation();
        return isEnabled() && target != null && !refreshing && !loadingMore && refreshAnimationFinished
                && (animation == null || animation.hasEnded());
    }

    private void startDragging(float x, float y) {
        float dy = y - initialDownY;
        if (beingDragged || (horizontalScroll && Math.abs(x - initialDownX) > Math.abs(dy))) {
            return;
        }
        float targetX = initialDownX - target.getLeft();
        float targetY = initialDownY - target.getTop();
        if (dy > touchSlop && !canScroll(target, targetX, targetY, -1)) {
            pushing = false;
        } else if (-dy > touchSlop && loadMoreListener != null && !canScroll(target, targetX, targetY, 1)) {
            pushing = true;
        } else {
            return;
        }
        initialMotionY = initialDownY + (pushing ? -touchSlop : touchSlop);
        beingDragged = true;
    }

    /**
     * Whether the view, or the view under the point inside it (a pager's page, the list in a page),
     * can scroll vertically in that direction.
     */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (ViewCompat.canScrollVertically(view, direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()) {
                    return canScroll(child, childX, childY, direction);
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!canDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownX = ev.getX();
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                startDragging(ev.getX(index), ev.getY(index));
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                activePointerId = INVALID_POINTER;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                beingDragged = false;
                initialDownX = ev.getX();
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return false;
                }
                float y = ev.getY(index);
                startDragging(ev.getX(index), y);
                if (beingDragged && pushing) {
                    pushDistance = (int) Math.max(0, Math.min((initialMotionY - y) * DRAG_RATE, footerHeight * 2));
                    applyPushDistance();
                } else if (beingDragged) {
                    moveSpinner(Math.max(0, (y - initialMotionY) * DRAG_RATE));
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:
                activePointerId = ev.getPointerId(ev.getActionIndex());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (pushing) {
                        finishPush();
                    } else {
                        finishSpinner();
                    }
                }
                activePointerId = INVALID_POINTER;
                return false;
        }
        return true;
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int pointerIndex = ev.getActionIndex();
        if (ev.getPointerId(pointerIndex) == activePointerId) {
            activePointerId = ev.getPointerId(pointerIndex == 0 ? 1 : 0);
        }
    }

    private void moveSpinner(float overscrollTop) {
        headViewContainer.setVisibility(View.VISIBLE);
        if (scale) {
            setAnimationProgress(Math.min(1f, overscrollTop / totalDragDistance));
        } else {
            setAnimationProgress(1f);
        }
        int targetTop = originalOffsetTop + (int) Math.min(overscrollTop, totalDragDistance * 2);
        setTargetOffsetTopAndBottom(targetTop - currentTargetOffsetTop, true);
        notifyOffsetChanged();
    }

    private void finishSpinner() {
        if (currentTargetOffsetTop - originalOffsetTop > totalDragDistance) {
            refreshing = true;
            notifyRefresh = true;
            animateOffsetToCorrectPosition(currentTargetOffsetTop, new ReturnAnimationListener(this));
        } else {
            animateOffsetToStartPosition(currentTargetOffsetTop, scale ? null : new ResetAnimationListener(this));
        }
    }

    private void finishPush() {
        if (pushDistance >= footerHeight && loadMoreListener != null) {
            footerView.setOnDraw(true);
            new Thread(footerView).start();
            animatePushDistance(footerHeight, 1);
        } else {
            animatePushDistance(0, -1);
        }
    }

    /**
     * The default header and the load-more footer: an arc that spins while setOnDraw(true) holds
     * and a thread runs it.
     */
    static class ProgressView extends View implements Runnable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final float radius;
        private volatile boolean onDraw;
        private volatile int angle;
        private volatile int generation;

        ProgressView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            radius = 12 * density;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * density);
            paint.setColor(0xFF2196F3);
        }

        void setOnDraw(boolean onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            generation++;
            if (onDraw) {
                new Thread(this).start();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            generation++;
            super.onDetachedFromWindow();
        }

        @Override
        public void run() {
            int current = generation;
            while (onDraw && current == generation) {
                angle = (angle + 12) % 360;
                postInvalidate();
                SystemClock.sleep(30);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            canvas.drawArc(oval, angle, 270, false, paint);
        }
    }
}
