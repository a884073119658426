/*
 * A prompt inflated from a ViewStub the first time it is shown. Its open button goes through
 * OpenPromptClickListener, which reads the context field to call AccountNavigator. isDismissable
 * always returns false.
 */
package cn.dorvovo.mobile.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import cn.dorvovo.mobile.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class OpenPrompt implements Prompt {

    Context context;
    private ViewStub promptStub;
    private View promptView;
    private Button openButton;

    public OpenPrompt(Context context, ViewStub promptStub) {
        this.promptStub = promptStub;
        this.context = context;
    }

    @Override
    public void show() {
        // Checking promptView keeps the stub from being inflated a second time; later calls only
        // make the existing view visible again.
        if (promptStub != null && promptView == null) {
            promptView = promptStub.inflate();
            openButton = (Button) promptView.findViewById(R.id.open);
            SimpleDraweeView imageView = (SimpleDraweeView) promptView.findViewById(R.id.image);
            Uri uri = Uri.parse("res:///2130837884");
            imageView.setImageURI(uri);
            openButton.setOnClickListener(new OpenPromptClickListener(this));
        }
        if (promptView != null) {
            promptView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hide() {
        if (promptView != null) {
            promptView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDismissable() {
        return false;
    }
}
