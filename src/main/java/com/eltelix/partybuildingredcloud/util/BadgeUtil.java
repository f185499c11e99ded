/*
 * Shows an unread count as a notification number that launchers may display as an icon badge.
 * setBadgeCount makes sure the channel exists on API 26 and above, then posts under a fixed id, so
 * each call replaces the previous notification. A count of 0 or less, or a call to
 * resetBadgeCount, cancels that same id.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 桌面图标角标：用一条带数字的通知显示未读数（桌面按通知的数字显示角标）
 */
public class BadgeUtil {
    private static final String CHANNEL_ID = "badge";
    private static final int NOTIFICATION_ID = 0x0BAD;

    /**
     * 设置角标数
     *
     * @param iconResId 通知的小图标
     */
    public static void setBadgeCount(Context context, int count, int iconResId) {
        if (count <= 0) {
            resetBadgeCount(context, iconResId);
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every call.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "未读消息", NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(true);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconResId)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText("您有" + count + "条未读消息")
                .setNumber(count)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setAutoCancel(true);
        // Tapping opens the app's launch activity, and autoCancel removes the notification, and
        // with it the badge, on that tap; FLAG_IMMUTABLE is required for pending intents on API 31
        // and above.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        Notification notification = builder.build();
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 清除角标
     */
    public static void resetBadgeCount(Context context, int iconResId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
