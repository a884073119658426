/*
 * Models one circular bubble in a floating menu: a center, radius, weight and per-step velocity,
 * plus an optional bitmap, text and bound data value. Callers advance it with move and keep it on
 * screen with bounceInBounds. The pairwise methods first check that two circles touch, then
 * rewrite both balls' velocities and positions. Selection scales radius and weight together, so
 * collision results depend on it. loadImage fills the bitmap field later through
 * FloatBallImageSubscriber, not on return.
 */
package cn.dorvovo.mobile.quickmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

public class FloatBall<T> {
    private float centerX, centerY; /*圆心x、y坐标*/
    private float radius;/*该FloatBall的半径*/
    private float weight;// 质量
    /**
     * Velocity in coordinate units per call to move; the pairwise collision methods rewrite these
     * on both balls.
     */
    private float rateX, rateY;/*FloatBall沿着x、y轴移动的速率*/

    private String imageUrl; // 图像链接
    private String text; // text

    private boolean selected = false; // 是否被选择
    /**
     * Package-private so FloatBallImageSubscriber can assign it when a load completes; until then
     * it keeps its previous value.
     */
    Bitmap bitmap; // 当前图像

    /**
     * Caller-owned payload; none of the motion or collision code reads it.
     */
    private T data; // 增加一个绑定的数据

    private Context context; // 上下文

    //缩放倍速
    private float scale = 1.2f;

    //移动动画之前保留的样本值
    private float savedX, savedY, savedRadius;

    //当前的排序
    private int order;

    /**
     * Selection starts false, so the given radius and weight are the unselected size.
     */
    public FloatBall(Context context, float x, float y, float radius, float weight, float rateX, float rateY) {
        this.context = context;
        this.centerX = x;
        this.centerY = y;
        this.radius = radius;
        this.weight = weight;
        this.rateX = rateX;
        this.rateY = rateY;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Records the URL and starts an asynchronous Fresco fetch; with CallerThreadExecutor the
     * subscriber runs on the thread that delivers the result and writes a copy into bitmap.
     */
    public void loadImage(String url) {
        this.imageUrl = url;
        ImageRequest imageRequest = ImageRequest.fromUri(Uri.parse(url));
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, context);
        dataSource.subscribe(new FloatBallImageSubscriber(this), CallerThreadExecutor.getInstance());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        // The guard stops repeated calls from compounding: radius 50 becomes 60 on select and
        // returns to 50 on deselect, while a second select leaves it at 60.
        if (selected != this.selected) {
            this.selected = selected;
            if (this.selected) {
                weight *= scale;
                radius *= scale;
            } else {
                weight /= scale;
                radius /= scale;
            }
        }
    }

    public float getWeight() {
        return weight;
    }

    public float getRadius() {
        return radius;
    }

    public float getRateX() {
        return rateX;
    }

    public void setRateX(float rateX) {
        this.rateX = rateX;
    }

    public float getRateY() {
        return rateY;
    }

    public void setRateY(float rateY) {
        this.rateY = rateY;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getLeft() {
        return centerX - radius;
    }

    public float getRight() {
        return centerX + radius;
    }

    public float getBottom() {
        return centerY + radius;
    }

    public float getTop() {
        return centerY - radius;
    }

    /*
    * 使得Ball运动的公式
    */
    public void move() {
        centerX += rateX;
        centerY += rateY;
    }

    //保存当前的位置和半径
    public void saveState() {
        // setPositionAndScale scales from savedRadius, so this must run before an animation
        // starts.
        savedX = centerX;
        savedY = centerY;
        savedRadius = radius;
    }


    public void setPositionAndScale(float x, float y, float scale) {
        centerX = x;
        centerY = y;
        // The parameter shadows the scale field; values outside (0, 1] move the ball but keep its
        // radius. For example, 0.5 with a saved radius of 40 gives 20.
        if (scale > 0f && scale <= 1f) {
            radius = savedRadius * scale;
        }
    }


    @Deprecated
    public void translate(float dx, float dy) {
        centerX += dx;
        centerY += dy;
    }

    public void accelerate(float dx, float dy, float drx, float dry) {
        // Unlike move, this shifts the position directly and also changes the velocity, so the
        // effect persists in later steps.
        centerX += dx;
        centerY += dy;
        rateX += drx;
        rateY += dry;
    }

    /*
    * FloatBall和边界相碰时 相反轴方向上的速率取反
    */
    public void bounceInBounds(int minX, int maxX, int minY, int maxY) {
        // The else-if chain handles at most one edge per call, so a ball in a corner has only its
        // x edge corrected here. Clamping the center back inside keeps the flipped velocity from
        // being flipped again on the next call.
        if (getLeft() <= minX) {
            centerX = minX + radius;
            rateX = -rateX;
        } else if (getRight() >= maxX) {
            centerX = maxX - radius;
            rateX = -rateX;
        } else if (getTop() <= minY) {
            centerY = minY + radius;
            rateY = -rateY;
        } else if (getBottom() >= maxY) {
            centerY = maxY - radius;
            rateY = -rateY;
        }
    }

    /*
    * 两个floatBall相碰时恢复并没有相碰的状态
    */
    void separateFrom(FloatBall otherBall) {
        // x and y point from the other ball to this one, so the shares below push the two apart.
        // For radii 10 and 10 at 15 apart, the overlap is 5, each ball moves 2.5 and they end
        // exactly touching.
        float x = centerX - otherBall.centerX;
        float y = centerY - otherBall.centerY;
        float distance = (float) Math.sqrt(x * x + y * y);
        if (distance <= radius + otherBall.radius) {
            // 重叠的距离
            float overlap = this.radius + otherBall.radius - distance;
            // 每个ball沿连线方向需要移开的一半距离
            float overlapX = x / distance * overlap / 2;
            float overlapY = y / distance * overlap / 2;
            // 移动此ball的中心点
            centerX += overlapX;
            centerY += overlapY;
            // 反方向移动另一个ball
            otherBall.centerX -= overlapX;
            otherBall.centerY -= overlapY;
        }
    }


    /*
    * 两个FloatBall相碰时的速度
    */
    void averageVelocityWith(FloatBall otherBall) {
        // Takes the weight-weighted average of the two velocities, and both balls then move
        // together. Weights 1 and 3 with rateX 4 and 0 give (4 + 0) / 4 = 1 for both.
        float x = otherBall.centerX - centerX;
        float y = otherBall.centerY - centerY;
        float distance = (float) Math.sqrt(x * x + y * y);
        if (distance <= radius + otherBall.radius) {
            // 平均比率
            rateX = (weight * rateX + otherBall.weight * otherBall.rateX) /
                    (weight + otherBall.weight);
            rateY = (weight * rateY + otherBall.weight * otherBall.rateY) /
                    (weight + otherBall.weight);
            // Components within 0.001 of zero snap to zero, so a slowly drifting pair comes to
            // rest.
            if (Math.abs(rateX) <= 0.001) {
                rateX = 0;
            }

            if (Math.abs(rateY) <= 0.001) {
                rateY = 0;
            }
            otherBall.rateX = rateX;
            otherBall.rateY = rateY;


            // Ball移动的新位置
            centerX += rateX;
            centerY += rateY;
            otherBall.centerX += rateX;
            otherBall.centerY += rateY;
        }
    }

    /**
     * update by weight
     * <p>
     * <p>
     * <p>
     * <p>
     * Don't Try to understand the math
     *
     * @param otherBall other Ball
     *                  lol
     */
    void bounceOff(FloatBall otherBall) {
        // Applies the one-dimensional elastic formula to x and y separately, not along the line of
        // centers. With equal weights the velocities swap, so rateX 4 and 0 become 0 and 4.
        float x = otherBall.centerX - centerX;
        float y = otherBall.centerY - centerY;
        float distance = (float) Math.sqrt(x * x + y * y);
        if (distance <= radius + otherBall.radius) {
            float rateX1 = (weight - otherBall.weight) * rateX + 2 * otherBall.weight * otherBall.rateX;
            float rateX2 = 2 * weight * rateX + otherBall.rateX * (otherBall.weight - weight);
            // Both numerators were computed from the old velocities, so overwriting the fields
            // here is safe for the formula.
            this.rateX = rateX1 / (weight + otherBall.weight);
            otherBall.rateX = rateX2 / (weight + otherBall.weight);

            float rateY1 = (weight - otherBall.weight) * rateY + 2 * otherBall.weight * otherBall.rateY;
            float rateY2 = 2 * weight * rateY + otherBall.rateY * (otherBall.weight - weight);
            this.rateY = rateY1 / (weight + otherBall.weight);
            otherBall.rateY = rateY2 / (weight + otherBall.weight);


            // ball的新位置
            centerX += this.rateX;
            centerY += this.rateY;
            otherBall.centerX += otherBall.rateX;
            otherBall.centerY += otherBall.rateY;
        }
    }

    //点击在圆内时切换选中状态
    boolean handleTouch(float x, float y) {
        // A hit needs a distance strictly below the radius, so a touch exactly on the edge misses.
        // A hit toggles selection and so also resizes the ball.
        float distance = (float) Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
        Log.e("update_float", (distance + " " + radius));
        if (distance < radius) {
            setSelected(!selected);
        }
        return distance < radius;
    }


    /**
     * 判断两个FloatBall是否相交，如果相交则修正此FloatBall的xVal、yVal
     *
     * @param otherBall 另一个气泡
     */
    void resolveRotatedCollision(FloatBall otherBall) {
        // 基本属性部分
        float xDelta = otherBall.centerX - centerX;
        float yDelta = otherBall.centerY - centerY;
        float distance = (float) Math.sqrt(xDelta * xDelta + yDelta * yDelta);
        // 相交时，修改此FloatBall的xVal、yVal
        if (distance <= radius + otherBall.radius) {
            // sin and cos keep the signs of the deltas, so the rotated x axis points along the
            // line from this ball to the other ball. A distance of zero gives NaN
            // here.
            float sin = yDelta / distance;
            float cos = xDelta / distance;
            // 位置部分
            Vector2[] positions =
                    {
                            new Vector2(),
                            new Vector2()
                    };
            // The rotated frame's x axis runs from this ball to the other. This ball sits at the
            // origin (positions[0] stays zero) and the other at (distance, 0). For example, xDelta
            // 3 and yDelta 4 give cos 0.6 and sin 0.8, so x = 1.8 + 3.2 = 5 and y = 2.4 - 2.4 = 0.
            positions[1].x = cos * xDelta + sin * yDelta;
            positions[1].y = cos * yDelta - sin * xDelta;
            // 速度部分
            Vector2[] rates =
                    {
                            new Vector2(),
                            new Vector2()
                    };

            // Each velocity splits into a normal part along the line of centers (x) and a
            // tangential part across it (y).
            rates[0].x = rateX * cos + rateY * sin;
            rates[0].y = cos * rateY - sin * rateX;

            rates[1].x = cos * otherBall.rateX + sin * otherBall.rateY;
            rates[1].y = cos * otherBall.rateY - sin * otherBall.rateX;

            // 碰撞之后的速度部分
            Vector2[] rates2 =
                    {
                            new Vector2(),
                            new Vector2()
                    };

            // Only the normal parts exchange momentum through the elastic formula; the tangential
            // parts carry over unchanged.
            rates2[0].x = ((weight - otherBall.weight) * rates[0].x + 2 * otherBall.weight * rates[1].x) / (weight + otherBall.weight);
            rates2[0].y = rates[0].y;

            rates2[1].x = ((otherBall.weight - weight) * rates[1].x + 2 * weight * rates[0].x) / (weight + otherBall.weight);
            rates2[1].y = rates[1].y;

            // 碰撞之后的位置
            positions[0].x += rates2[0].x;
            positions[1].x += rates2[1].x;

            Vector2[] update = {new Vector2(), new Vector2()};
            // Rotating by the inverse angle returns positions and velocities to screen axes.
            update[0].x = cos * positions[0].x - sin * positions[0].y;
            update[0].y = cos * positions[0].y + sin * positions[0].x;

            update[1].x = cos * positions[1].x - sin * positions[1].y;
            update[1].y = cos * positions[1].y + sin * positions[1].x;
            // The other ball is placed relative to this ball's old center, so this must run before
            // this ball's center changes below.
            otherBall.centerX = centerX + update[1].x;
            otherBall.centerY = centerY + update[1].y;
            this.centerX += update[0].x;
            centerY += update[0].y;

            // 碰撞之后的速度
            rateX = cos * rates2[0].x - sin * rates2[0].y;
            rateY = cos * rates2[0].y + sin * rates2[0].x;

            otherBall.rateX = cos * rates2[1].x - sin * rates2[1].y;
            otherBall.rateY = cos * rates2[1].y + sin * rates2[1].x;


            if (Float.isNaN(this.centerX) && Float.isNaN(this.centerY)) {
                Log.e("update_float", getCenterX() + " " + getCenterY());
            }
            Log.e("update_float", order + " " + otherBall.order + " " + radius + " " + otherBall.radius + " " + distance + " " + describeRates() + " " +
                    otherBall.describeRates());
        }
    }


    /**
     * In this class, order is read only by the collision log output.
     */
    public void setOrder(int order) {
        this.order = order;
    }


    //debug
    public String describeRates() {
        return "FloatBall{" +
                ", rateX=" + rateX +
                ", rateY=" + rateY +
                '}';
    }

    @Override
    public String toString() {
        return "FloatBall{" +
                "centerX=" + centerX +
                ", centerY=" + centerY +
                ", radius=" + radius +
                ", mWeight=" + weight +
                ", rateX=" + rateX +
                ", rateY=" + rateY +
                ", imageUrl='" + imageUrl + '\'' +
                ", textStr='" + text + '\'' +
                ", isSelect=" + selected +
                ", imageBitmap=" + bitmap +
                ", scale=" + scale +
                '}';
    }


    /**
     * Scratch pair of floats for the rotated positions and velocities in resolveRotatedCollision.
     */
    static class Vector2 {
        // 横坐标
        float x;
        // 纵坐标
        float y;
    }


}
