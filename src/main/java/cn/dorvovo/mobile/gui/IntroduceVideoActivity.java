/*
 * Plays a bundled intro video on loop behind an enter button, starting playback on each resume,
 * pausing on pause and stopping on destroy. The click and prepared listeners receive this activity
 * to act on it.
 */
package cn.dorvovo.mobile.gui;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.base.BaseActivity;
import cn.dorvovo.mobile.player.VideoPlayer;

public class IntroduceVideoActivity extends BaseActivity {
    private VideoPlayer player;
    Button enterButton;
    TextView introduceText;
    boolean autoEnter = false;

    @Override
    protected void initViews() {
        player = new VideoPlayer(this, (RelativeLayout) findViewById(R.id.video_layout));
        enterButton = (Button) findViewById(R.id.enter);
        introduceText = (TextView) findViewById(R.id.introduce);
    }

    @Override
    protected void initListeners() {
        // A missing "data" extra counts as true.
        autoEnter = getIntent().getBooleanExtra("data", true);
        player.setLooping(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the video plays again when the screen comes back to the
        // foreground.
        player.playRawResource(R.raw.introduce_video, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void initData() {
        enterButton.setOnClickListener(new IntroduceVideoCloseClickListener(this));
        player.setPreparedListener(new IntroduceVideoPreparedListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduce_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the stop in case the player was never created.
        if (player != null) {
            player.stop();
        }
    }
}
