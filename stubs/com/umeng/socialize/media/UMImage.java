// Stand-in of the UMeng share and sign-in SDK (com.umeng.socialize) for building and running the
// app on this machine; it is not the library itself.
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by URL, e.g. the thumbnail of a shared web page. */
public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String asUrlImage() {
        return url;
    }
}
