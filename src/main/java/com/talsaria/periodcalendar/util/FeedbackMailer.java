package com.talsaria.periodcalendar.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Feedback by mail to the app's feedback mailbox.
 */
public final class FeedbackMailer {
    public static void sendFeedback(Context context, String subject) {
        // ACTION_SENDTO with a mailto address offers only the apps that handle mail.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@app-site.example"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // If no mail app is installed, the tap is ignored.
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /** The installed version name and code. */
    public static String getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + "_" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package manager cannot find the app's own package.
            return "";
        }
    }
}
