/*
 * Clears the disk caches of Fresco's image pipeline and then shows a short toast; memory caches
 * are not cleared by this handler.
 */
package cn.dorvovo.mobile.gui;

import android.view.View;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 清理缓存点击回调。
 */
class GeneralSettingCacheClickListener implements View.OnClickListener {

    final GeneralSettingActivity activity;

    GeneralSettingCacheClickListener(GeneralSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Fresco.getImagePipeline().clearDiskCaches();
        // The toast follows the call directly, without checking any result.
        Toast.makeText(activity, "清理缓存空间已完成", Toast.LENGTH_SHORT).show();
    }
}
