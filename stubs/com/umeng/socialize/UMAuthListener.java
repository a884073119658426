// Stand-in of the UMeng share and sign-in SDK (com.umeng.socialize) for building and running the
// app on this machine; it is not the library itself.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Result of an authorize / delete-authorization / profile request; called on the main thread. */
public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
