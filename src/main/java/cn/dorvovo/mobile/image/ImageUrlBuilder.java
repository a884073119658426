/*
 * Builds image URLs by appending server-side image-processing parameters, sized in device pixels
 * converted from dp, to a source URL. Every method joins with "&" if the URL already has a "?" and
 * with "?" otherwise. The combined forms append to the output of the simpler ones.
 */
package cn.dorvovo.mobile.image;

import org.xutils.common.util.DensityUtil;

public class ImageUrlBuilder {
    private static ImageUrlBuilder instance = new ImageUrlBuilder();

    public static ImageUrlBuilder getInstance() {
        return instance;
    }

    private ImageUrlBuilder() {

    }

    /**
     * At a density of 2, dip2px(60) is 120, so "a.jpg" becomes "a.jpg?imageView2/0/w/120" and
     * "a.jpg?v=1" becomes "a.jpg?v=1&imageView2/0/w/120". A null rawUrl throws at contains.
     */
    public String tinyUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(60);
    }

    public String iconUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(22);
    }
    public String largeUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(300);
    }

    public String mediumUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(180);
    }
    public String coverUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(142);
    }
    /**
     * Scales to 180 dp wide while keeping the top edge (gravity North), then crops to 180 by 75
     * dp.
     */
    public String cropUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageMogr2/gravity/North/thumbnail/"
                + DensityUtil.dip2px(180) + "x/crop/" + DensityUtil.dip2px(180) + "x" + DensityUtil.dip2px(75);
    }

    public String blurUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageMogr2/blur/26x10";
    }

    /**
     * Extends the imageMogr2 chain from cropUrl with a slash instead of starting a new parameter,
     * so the blur applies after the crop.
     */
    public String cropBlurUrl(String rawUrl) {
        return cropUrl(rawUrl) + "/blur/26x10";
    }

    /**
     * mediumUrl always contains "?", so the blur is joined as a separate "&imageMogr2/..."
     * parameter.
     */
    public String mediumBlurUrl(String rawUrl) {
        String rawUrl2 = mediumUrl(rawUrl);
        return rawUrl2 + (rawUrl2.contains("?") ? "&" : "?") + "imageMogr2/blur/26x10";
    }


    /**
     * Identical to mediumUrl: 180 dp wide.
     */
    public String thumbnailUrl(String rawUrl) {
        return mediumUrl(rawUrl);
    }
    public String squareUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(90);
    }
    public String miniUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(30);
    }


    public String hugeUrl(String rawUrl) {
        return rawUrl + (rawUrl.contains("?") ? "&" : "?") + "imageView2/0/w/" + DensityUtil.dip2px(300);
    }
}
