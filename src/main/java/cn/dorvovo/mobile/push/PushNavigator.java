/*
 * Maps a system message or an ad to a screen and starts that screen. Both public methods pass the
 * action type's name, target id and url to open; only the system message also passes its title. A
 * "url" type opens WebViewActivity with the url under "data" and the title under "title". The
 * types video, show, showbox, album and topic open their screen with the id as an int under "id".
 */
package cn.dorvovo.mobile.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.dorvovo.mobile.gui.AlbumVideoActivity;
import cn.dorvovo.mobile.gui.ShowBoxActivity;
import cn.dorvovo.mobile.gui.ShowDetailActivity;
import cn.dorvovo.mobile.gui.TopicDetailActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.x5browser.WebViewActivity;

import io.swagger.client.model.Ads;
import io.swagger.client.model.SystemMessage;

/**
 * Opens what a system message or an ad points at: a video, show, show box, album or topic by its
 * id, or a web page by its url. Without a target nothing opens.
 */
public class PushNavigator {

    public static void openSystemMessage(Context context, SystemMessage message, boolean fromPush) {
        if (message == null || message.getActionType() == null) {
            return;
        }
        // name() gives the enum constant's name, which open compares with lower-case strings such
        // as "url" and "video". A constant with any other name falls to the default case, and
        // nothing opens.
        open(context, message.getActionType().name(), message.getActionTypeId(), message.getActionUrl(),
                message.getTitle(), fromPush);
    }

    public static void openAds(Context context, Ads ads, boolean fromPush) {
        if (ads == null || ads.getActionType() == null) {
            return;
        }
        // Ads have no title, so a web page opened from an ad gets a null "title" extra.
        open(context, ads.getActionType().name(), ads.getActionTypeId(), ads.getActionUrl(), null, fromPush);
    }

    private static void open(Context context, String type, Integer id, String url, String title,
                             boolean fromPush) {
        Intent intent;
        if ("url".equals(type)) {
            if (url == null) {
                return;
            }
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("data", url);
            intent.putExtra("title", title);
        } else {
            Class<?> screen;
            // A switch on a null String would throw; type is never null here because both callers
            // pass an enum's name().
            switch (type) {
                case "video":
                    screen = VideoPlayActivity.class;
                    break;
                case "show":
                    screen = ShowDetailActivity.class;
                    break;
                case "showbox":
                    screen = ShowBoxActivity.class;
                    break;
                case "album":
                    screen = AlbumVideoActivity.class;
                    break;
                case "topic":
                    screen = TopicDetailActivity.class;
                    break;
                default:
                    return;
            }
            // The id is an Integer and may be null; intValue() would throw on null, so the screen
            // does not open without an id.
            if (id == null) {
                return;
            }
            intent = new Intent(context, screen);
            intent.putExtra("id", id.intValue());
        }
        // A push opens the screen from outside any activity, so it needs a task of its own.
        if (fromPush || !(context instanceof Activity)) {
            // A non-activity context, such as the application context, needs this flag too,
            // because Android refuses startActivity from such a context without
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
