package com.velnonex.baselibrary.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens other apps: the mail app and the app market. When no app handles the intent, nothing
 * opens.
 */
public class IntentHelper {

    /**
     * Opens a new mail to the address, with the subject filled in.
     */
    public static void sendEmail(Context context, String to, String subject) {
        // The address is put into the mailto uri as given, without encoding.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        start(context, intent);
    }

    /**
     * Opens this app's page in the app market, where it can be rated and updated.
     */
    public static void rateApp(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // With no handler, startActivity would throw ActivityNotFoundException; checking first
        // turns that case into a no-op.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
