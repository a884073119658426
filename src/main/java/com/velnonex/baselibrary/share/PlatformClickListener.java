/*
 * Handles a tap on a platform in the share panel. If the platform's client is unavailable, it
 * shows a not-installed toast and leaves the panel open. Otherwise it builds a share action with
 * the panel's callback, starts it and dismisses the panel.
 */
package com.velnonex.baselibrary.share;

import android.widget.Toast;

class PlatformClickListener implements SharePanel.ItemClickListener<SharePlatform> {
    final SharePanel panel;

    PlatformClickListener(SharePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(SharePlatform platform, int position) {
        if(! PlatformUtils.isPlatformAvailable(platform.getShareMedia(), panel.shareApi, panel.activity))
            Toast.makeText(panel.activity, PlatformUtils.getNotInstalledMessageId(platform.getShareMedia()), Toast.LENGTH_SHORT).show();
        else {
            panel.shareActionFactory.create(panel.activity, platform).setCallback(panel.shareCallback).share();
            panel.dismiss();
        }
    }
}
