package cn.dorvovo.mobile.quickmenu;

import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

class FloatBallImageSubscriber extends BaseBitmapDataSubscriber {
    final FloatBall owner;

    FloatBallImageSubscriber(FloatBall floatBall) {
        super();
        owner = floatBall;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        // Stores a copy of the bitmap, since the delivered one stays valid only as long as the
        // pipeline keeps it.
        owner.bitmap = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // On failure only a log line is written, and the bitmap keeps its previous value, possibly
        // null.
        Log.e("update_float_image", dataSource.toString());
    }
}
