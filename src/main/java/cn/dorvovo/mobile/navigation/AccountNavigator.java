/*
 * Static helpers that start screens from a Context or push fragments onto the hosting activity.
 * Each builds an explicit Intent, adds any extras under fixed keys such as "data", "id", "video"
 * and "user_data", and calls startActivity. Some methods return early on a null context or user,
 * while others assume non-null. The two fragment helpers add their page to R.id.root and put it on
 * the back stack.
 */
package cn.dorvovo.mobile.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.dorvovo.mobile.R;
import cn.dorvovo.mobile.gui.DelayListActivity;
import cn.dorvovo.mobile.gui.FeedbackActivity;
import cn.dorvovo.mobile.gui.GeneralSettingActivity;
import cn.dorvovo.mobile.gui.HistoryActivity;
import cn.dorvovo.mobile.gui.HomeActivity;
import cn.dorvovo.mobile.gui.IntroduceVideoActivity;
import cn.dorvovo.mobile.gui.LikeListActivity;
import cn.dorvovo.mobile.gui.LoginActivity;
import cn.dorvovo.mobile.gui.MessageActivity;
import cn.dorvovo.mobile.gui.NewInterestActivity;
import cn.dorvovo.mobile.gui.RecommendActivity;
import cn.dorvovo.mobile.gui.UserSettingActivity;
import cn.dorvovo.mobile.gui.VideoListActivity;
import cn.dorvovo.mobile.gui.VideoPlayActivity;
import cn.dorvovo.mobile.gui.fragment.InterestKeywordFragment;
import cn.dorvovo.mobile.gui.fragment.InterestSelectFragment;

import io.swagger.client.model.IndexPageSeg;
import io.swagger.client.model.User;
import io.swagger.client.model.Video;

import java.util.List;

public class AccountNavigator {

    public static void openFeedback(Context context){
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    public static void openGeneralSetting(Context context) {
        Intent intent = new Intent(context, GeneralSettingActivity.class);
        context.startActivity(intent);
    }

    public static void openHistory(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    public static void openLikes(Context context) {
        Intent intent = new Intent(context, LikeListActivity.class);
        context.startActivity(intent);
    }

    public static void openLater(Context context){
        Intent intent = new Intent(context, DelayListActivity.class);
        context.startActivity(intent);
    }

    public static void openLogin(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Alias for openLogin with identical behaviour.
     */
    public static void startLogin(Context context){
        openLogin(context);
    }

    public static void openMessages(Context context){
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    /**
     * Extras are optional: a null video or an id of 0 or less is left out, so the receiver sees
     * only what was supplied.
     */
    public static void openVideo(Context context, Video video, int videoId){
        Intent intent = new Intent(context, VideoPlayActivity.class);
        if(video!=null){
            intent.putExtra("video", video);
        }
        if(videoId>0){
            intent.putExtra("id", videoId);
        }
        context.startActivity(intent);
    }

    public static void openUserInfo(Context context, User u){
        // With no user it returns before building the Intent, so nothing opens.
        if(u==null) return;

        Intent intent = new Intent(context, UserSettingActivity.class);
        intent.putExtra("user_data", u);
        context.startActivity(intent);
    }

    public static void openActivity(Context context, Class clazz){
        context.startActivity(new Intent(context, clazz));
    }

    public static void openActivityWithExtras(Context context, Class clazz, Bundle extras){
        // Every entry of the given Bundle is added to the Intent.
        Intent intent = new Intent(context, clazz);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    /**
     * Unlike openInterests, this always sends the boolean "data" extra.
     */
    public static void open(Context context, boolean data){
        if(context==null) return;
        Intent intent = new Intent(context, NewInterestActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void openInterests(Context context){
        Intent intent = new Intent(context, NewInterestActivity.class);
        context.startActivity(intent);
    }

    public static void showInterestKeywordFragment(Fragment fragment, User user, List<Integer> keywordIds){
        // add, not replace, keeps the current fragment beneath the new one. The new page enters
        // with right_in and leaves on back with right_out, and the page underneath has no
        // animation. The fragment must be attached, since getActivity() supplies the manager.
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, 0, 0, R.anim.right_out)
                .add(R.id.root, InterestKeywordFragment.newInstance(user, keywordIds))
                .addToBackStack("InterestKeywordFragment")
                .commit();
    }

    /**
     * Opens the keyword page with no user and no chosen ids: the page fetches the user itself and
     * starts from an empty selection.
     */
    public static void openInterestKeywords(Fragment fragment){
        showInterestKeywordFragment(fragment, null, null);
    }

    public static void showInterestSelectFragment(Fragment fragment){
        // Same transaction shape as showInterestKeywordFragment, with the select page created by
        // newInstance(false).
        fragment.getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.right_in, 0, 0, R.anim.right_out)
                .add(R.id.root, InterestSelectFragment.newInstance(false))
                .addToBackStack("InterestSelectFragment")
                .commit();
    }

    public static void enterHome(Context context){
        if(context==null) return;
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * The flag is not used: the main screen takes no extras.
     */
    public static void openMain(Context context, boolean data){
        enterHome(context);
    }

    /**
     * A new account is shown the interest prompt with the flag whose button leads on to the main
     * screen (the only caller of that branch; the prompt inside the app passes false).
     */
    public static void afterRegister(Context context){
        open(context, true);
    }

    public static void openProfile(Context context){
        if(context==null) return;
        Intent intent = new Intent(context, RecommendActivity.class);
        context.startActivity(intent);
    }

    public static void openSegmentAction(Context context, IndexPageSeg.ActionTypeEnum actionTypeEnum, int id, String search, String title, int searchSize ){
        if(context==null) return;
        Intent intent = new Intent(context, VideoListActivity.class);
        // The action is sent as its ordinal, so the receiver must map it back by position, and
        // reordering the enum changes its meaning. actionTypeEnum must be non-null.
        intent.putExtra("action", actionTypeEnum.ordinal());
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("data", search);

        // searchsize is sent only for the search action. For example, openSegmentAction(ctx,
        // search, 0, "cats", "Cats", 20) adds it as 20, while other actions send only action,
        // title, id and data.
        if(actionTypeEnum== IndexPageSeg.ActionTypeEnum.search){
            intent.putExtra("searchsize", searchSize);
        }
        context.startActivity(intent);
    }

    public static void openIntroduceVideo(Context context, boolean data) {
        if(context==null) return;
        Intent intent = new Intent(context, IntroduceVideoActivity.class);
        // Like open, this always sends the boolean under "data".
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
