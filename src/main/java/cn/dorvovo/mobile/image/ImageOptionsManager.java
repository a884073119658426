/*
 * Lazily created singleton that holds reusable xUtils ImageOptions presets for image loading. Each
 * preset is built once, when the singleton is constructed, and then handed out by reference to
 * every caller. The presets differ in scale type, placeholder and failure drawables, corner radius
 * or circle clipping, cropping to a fixed size, and memory caching.
 */
package cn.dorvovo.mobile.image;

import android.widget.ImageView;

import cn.dorvovo.mobile.R;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

public class ImageOptionsManager {
    private static ImageOptionsManager instance;

    /**
     * Double-checked locking: the unlocked test skips synchronisation once the instance exists,
     * and the test inside the lock stops two threads that both saw null from each building one.
     */
    public static ImageOptionsManager getInstance() {
        if (instance == null) {
            synchronized (ImageOptionsManager.class) {
                if (instance == null) {
                    instance = new ImageOptionsManager();
                }
            }
        }
        return instance;
    }

    private ImageOptionsManager(){

    }

    private ImageOptions defaultOptions;
    private ImageOptions secondaryOptions;
    private ImageOptions tertiaryOptions;
    /**
     * Built when the singleton is constructed, so xUtils (DensityUtil reads its context) must
     * already be initialised by then.
     */
    private ImageOptions roundedOptions = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.drawable.weibo)
            .setFailureDrawableId(R.drawable.weibo)
            .setRadius(DensityUtil.dip2px(6))
            .build();
    /**
     * Clips to a circle and turns off the memory cache, so every load with this preset decodes
     * again instead of reusing a cached bitmap.
     */
    private ImageOptions circleOptions = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setCircular(true)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.drawable.weibo)
            .setFailureDrawableId(R.drawable.weibo)
            .setUseMemCache(false)
            .build();

    /**
     * Uses the same empty-state drawable both while loading and on failure.
     */
    private ImageOptions emptyOptions = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.drawable.ic_empty_show)
            .setFailureDrawableId(R.drawable.ic_empty_show)
            .build();

    /**
     * Crops to 142 by 81 dp with 4 dp corners. The width matches the 142 dp that
     * ImageUrlBuilder.coverUrl requests from the server.
     */
    private ImageOptions cropOptions = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.drawable.weibo)
            .setFailureDrawableId(R.drawable.weibo)
            .setRadius(DensityUtil.dip2px(4))
            .setCrop(true)
            .setUseMemCache(true)
            .setSize(DensityUtil.dip2px(142), DensityUtil.dip2px(81))
            .build();

    /**
     * FIT_START anchors the image at the top-left instead of centring it. The 180 by 75 dp crop
     * matches the box that ImageUrlBuilder.cropUrl asks the server for.
     */
    private ImageOptions wideOptions = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.FIT_START)
            .setPlaceholderScaleType(ImageView.ScaleType.FIT_START)
            .setLoadingDrawableId(R.drawable.weibo)
            .setFailureDrawableId(R.drawable.weibo)
            .setCrop(true)
            .setUseMemCache(true)
            .setRadius(DensityUtil.dip2px(6))
            .setSize(DensityUtil.dip2px(180), DensityUtil.dip2px(75))
            .build();

    /**
     * Same as the rounded preset but with no radius and with the memory cache on.
     */
    private ImageOptions plainOptions = new ImageOptions.Builder()
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .setPlaceholderScaleType(ImageView.ScaleType.CENTER_CROP)
            .setLoadingDrawableId(R.drawable.weibo)
            .setUseMemCache(true)
            .setFailureDrawableId(R.drawable.weibo)
            .build();

    public ImageOptions getDefaultOptions() {
        return defaultOptions;
    }

    public ImageOptions getSecondaryOptions() {
        return secondaryOptions;
    }

    public ImageOptions getCircleOptions() {
        return circleOptions;
    }

    public ImageOptions getEmptyOptions() {
        return emptyOptions;
    }

    public ImageOptions getCropOptions() {
        return cropOptions;
    }

    public ImageOptions getRoundedOptions() {
        return roundedOptions;
    }

    public ImageOptions getWideOptions() {
        return wideOptions;
    }

    public ImageOptions getPlainOptions() {
        return plainOptions;
    }

    public ImageOptions getTertiaryOptions() {
        return tertiaryOptions;
    }
}
