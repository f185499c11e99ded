/*
 * Handles custom IM notifications broadcast by the IM SDK. Each JSON payload is parsed, saved
 * through greenDAO as a NotificationBean and added to the launcher badge count. It is then shown
 * as a system notification whose tap opens a screen chosen by moduletype, and for some web pages
 * by parentmodule. Storage and the badge update happen before the notification is built, so they
 * take effect even when no routing branch supplies a tap target. Each routing branch posts the
 * saved bean on the default EventBus, and two of them also post UPDATE_MESSAGE. Whether the
 * application singleton holds a user decides between the target screen and SplashActivity with a
 * PointActivity extra.
 */
package com.eltelix.partybuildingredcloud.IM;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.activity.SplashActivity;
import com.eltelix.partybuildingredcloud.activity.StayVillageCoachLeaderActivity;
import com.eltelix.partybuildingredcloud.activity.StayVillageCoachNomalActivity;
import com.eltelix.partybuildingredcloud.activity.StayVillageCoachTutorActivity;
import com.eltelix.partybuildingredcloud.activity.StudyQuestionsActivity;
import com.eltelix.partybuildingredcloud.activity.TopicCommunityActivity;
import com.eltelix.partybuildingredcloud.bean.TopicUrlBean;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;
import com.eltelix.partybuildingredcloud.util.BadgeUtil;
import com.eltelix.partybuildingredcloud.util.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 类描述：自定义广播
 */
public class SystemNotificationReceiver extends BroadcastReceiver {

    /**
     * Acts only on this package's custom-notification action and does everything else
     * synchronously: parse, store, badge, build, route and post.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The expected action is built from the running package name, so here it is
        // com.eltelix.partybuildingredcloud.ACTION.RECEIVE_CUSTOM_NOTIFICATION; any other action
        // falls through with nothing done.
        if ((context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION").equals(intent.getAction())) {
            // The two string pieces join into one extra key, and the value read under it is the
            // SDK's CustomNotification, whose content is the JSON payload.
            CustomNotification message = (CustomNotification) intent.getSerializableExtra("com.netease.nim" +
                    ".EXTRA.BROADCAST_MSG");
            // Only fastjson's JSONException is caught. Any other runtime exception below leaves
            // onReceive, for example one from Integer.parseInt on a non-numeric moduletype.
            try {
                // getString gives null for an absent key. moduletype is dereferenced by the
                // routing checks below, so the payload must carry it.
                JSONObject jsonObject = JSONObject.parseObject(message.getContent());
                NotificationBeanDao notificationBeanDao = DaoManager.getInstance().getDaoSession(context
                        .getApplicationContext()).getNotificationBeanDao();
                // This preferences wrapper holds the running badge total across broadcasts.
                SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(TwoLearnApplication.getInstance());
                String moduletype = jsonObject.getString("moduletype");
                String title = jsonObject.getString("title");
                String content = jsonObject.getString("message");
                String description = jsonObject.getString("description");
                String modulename = jsonObject.getString("modulename");
                String parentmodule = jsonObject.getString("parentmodule");
                NotificationBean notificationBean = null;
                // Module types outside this list keep one row each: the stored row for that
                // moduletype is looked up and reused, so repeated pushes update it and raise its
                // count. Types 0, 2 to 9 and 41 always get a new bean, so every push of those
                // types is stored as its own entry.
                if (!"2".equals(moduletype) && !"0".equals(moduletype) && !"3".equals(moduletype) && !"4".equals
                        (moduletype) && !"41".equals(moduletype) && !"5".equals(moduletype) && !"6".equals
                        (moduletype) && !"7".equals(moduletype) && !"8".equals(moduletype) && !"9".equals
                        (moduletype)) {
                    notificationBean = notificationBeanDao.queryBuilder().where(NotificationBeanDao
                            .Properties.Moduletype.eq(moduletype)).build().unique();
                } else {
                    notificationBean = new NotificationBean();
                }

                // A deduplicated type that has no stored row yet also starts from a fresh bean.
                if (notificationBean == null) {
                    notificationBean = new NotificationBean();
                }
                notificationBean.setMessage(content);
                notificationBean.setModuletype(moduletype);
                notificationBean.setDescription(description);
                notificationBean.setModulename(modulename);
                notificationBean.setParentmodule(parentmodule);
                notificationBean.setTitle(title);
                // A fresh bean has a null count and starts at 1. A reused row whose count is 3
                // becomes 4.
                notificationBean.setCount(notificationBean.getCount() == null ? 1 : notificationBean.getCount() +
                        1);
                // The send time is the device's local time at arrival, stored as text in
                // year-month-day and 24-hour hour:minute:second form.
                notificationBean.setSendtime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                // A fresh bean is written as a new row, and a reused bean overwrites the row it
                // was read from. This keeps a single row per deduplicated moduletype.
                notificationBeanDao.insertOrReplace(notificationBean);
                // The badge total lives in preferences and is not derived from the table. A stored
                // 4 becomes 5, is saved back and then pushed to the launcher icon. The int cast
                // relies on getParam returning an Integer for an int default.
                int badgeNum = (int) sharedPreferencesUtil.getParam("badgeNum", 0) + 1;
                sharedPreferencesUtil.setParam("badgeNum", badgeNum);
                BadgeUtil.setBadgeCount(TwoLearnApplication.getInstance(), badgeNum, R.mipmap.ic_launcher);


                //创建通知对象（兼容库的方式创建实例）
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setDefaults(Notification.DEFAULT_ALL)   //通知的默认效果
                        .setOngoing(false);
                // Tapping the notification also dismisses it.
                builder.setAutoCancel(true);
                // This replaces the title set in the builder chain. A title "Notice" with
                // description "Branch A" displays as "Notice Branch A".
                builder.setContentTitle(title + " " + description);

                builder.setContentText(content);
                // pendingIntent stays null when moduletype matches none of the branches below. The
                // notification is still posted, just without a tap action.
                PendingIntent pendingIntent = null;

                // A null user is treated as not logged in. Each branch then sends the tap through
                // SplashActivity, passing the numeric moduletype as PointActivity.
                UserBean user = TwoLearnApplication.getInstance().getUserBean();

                // This is a two-intent stack. getActivities shows the last intent on top and
                // leaves the restarted MainActivity1 beneath it, so Back from the target screen
                // lands on the main screen.
                if (moduletype.equals("2")) {
                    Intent[] intent1 = new Intent[2];
                    intent1[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity1.class));
                    if (user != null) {
                        intent1[1] = new Intent(context, StudyQuestionsActivity.class);
                        // Every branch uses request code 0 with FLAG_CANCEL_CURRENT. Building a
                        // new PendingIntent therefore cancels the one held by the previous
                        // notification, and only the newest tap target stays live.
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    } else {
                        intent1[1] = new Intent(context, SplashActivity.class);
                        // Integer.parseInt turns moduletype "2" into PointActivity 2 for
                        // SplashActivity to read.
                        intent1[1].putExtra("PointActivity", Integer.parseInt(moduletype));
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    }
                    // This branch and the next post both the bean and UPDATE_MESSAGE. The later
                    // branches post only the bean.
                    EventBus.getDefault().post(notificationBean);
                    EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_MESSAGE);
                } else if (moduletype.equals("0") || moduletype.equals("3") || moduletype.equals("4") || moduletype
                        .equals("41") || moduletype.equals("5") || moduletype.equals("6") ||
                        moduletype.equals("7") || moduletype.equals("8") || moduletype.equals("9")) {
                    // These types open the main screen alone, with the message text as an extra
                    // and no second activity on top.
                    Intent[] intent1 = new Intent[1];
                    if (user != null) {
                        intent1[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity1.class));
                        intent1[0].putExtra("message", content);
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    } else {
                        // Without a user, SplashActivity becomes the single restarted task root
                        // and receives both the module number and the message text.
                        intent1[0] = Intent.makeRestartActivityTask(new ComponentName(context, SplashActivity
                                .class));
                        intent1[0].putExtra("PointActivity", Integer.parseInt(moduletype));
                        intent1[0].putExtra("message", content);
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    }

                    EventBus.getDefault().post(notificationBean);
                    EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_MESSAGE);

                } else if (moduletype.equals("21") || moduletype.equals("22") || moduletype.equals("23") ||
                        moduletype.equals("25") || moduletype.equals("29") || moduletype.equals("30") ||
                        moduletype.equals("31") || parentmodule.equals("32") || parentmodule.equals("33") ||
                        parentmodule.equals("34") || parentmodule.equals("35")
                        || parentmodule.equals("36") || parentmodule.equals("37") || parentmodule.equals("39")) {
                    // This branch is entered when moduletype is 21, 22, 23, 25, 29, 30 or 31, or
                    // when parentmodule is one of 32 to 37 or 39. parentmodule is only
                    // dereferenced for types that none of the earlier branches caught, so those
                    // payloads must carry it.
                    Intent[] intent1 = new Intent[2];
                    intent1[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity1.class));
                    if (user != null) {
                        // The inner chain tests moduletype before parentmodule, so moduletype 23
                        // with parentmodule 32 opens the 23 page. A moduletype of 20 reaches this
                        // chain only through a matching parentmodule, and its page then wins over
                        // the parentmodule page.
                        intent1[1] = new Intent(context, MainWebActivity.class);
                        if (moduletype.equals("21")) {
                            intent1[1].putExtra("url", TwoLearnConstant.MAIN_LZQH_URL + "?userId=" + user.getId());
                            intent1[1].putExtra("title", "六中全会");
                        } else if (moduletype.equals("22")) {
                            intent1[1].putExtra("url", TwoLearnConstant.MAIN_QWFB_URL + "?userId=" + user.getId());
                            intent1[1].putExtra("title", "省党代会");
                        } else if (moduletype.equals("20")) {
                            // Pages 20, 29 and 30 build their URL from the account rather than the
                            // id, and they hide the web activity's title bar through isShowTitle
                            // false.
                            intent1[1].putExtra("url", TwoLearnConstant.JZBF_WEB_URL + "?ucode=" + user.getAccount
                                    () + "&op=YOUR_OP_KEY");
                            intent1[1].putExtra("title", "精准扶贫");
                            intent1[1].putExtra("isShowTitle", false);
                        } else if (moduletype.equals("23")) {
                            intent1[1].putExtra("url", TwoLearnConstant.MAIN_XXDT_URL + "?userId=" + user.getId
                                    ());
                            intent1[1].putExtra("title", "学习动态");
                        } else if (moduletype.equals("25")) {
                            intent1[1].putExtra("url", TwoLearnConstant.MAIN_SBHDY_URL + "?userId=" + user.getId
                                    ());
                            intent1[1].putExtra("title", "身边好党员");
                        } else if (moduletype.equals("29")) {
                            intent1[1].putExtra("url", TwoLearnConstant.VOLUNTEER_WEB_URL + "?ucode=" + user.getAccount
                                    () + "&op=YOUR_OP_KEY");
                            intent1[1].putExtra("title", "党员志愿者");
                            intent1[1].putExtra("isShowTitle", false);
                        } else if (moduletype.equals("30")) {
                            // This URL carries the user's account and password as query
                            // parameters.
                            intent1[1].putExtra("url", TwoLearnConstant.MAIN_YUANJIAOYUN_URL + "?MyUserName=" +
                                    user.getAccount() + "&MyPassword=" + user.getPassword());
                            intent1[1].putExtra("title", "远教云");
                            intent1[1].putExtra("isShowTitle", false);
                        } else if (moduletype.equals("31")) {
                            intent1[1].putExtra("url", TwoLearnConstant.MAIN_XXZLK_URL + "?userId=" + user.getId
                                    ());
                            intent1[1].putExtra("title", "学习资料库");
                        } else if (parentmodule.equals("32")) {
                            intent1[1].putExtra("url", TwoLearnConstant.CREATING_DYNAMIC + "?userId=" + user
                                    .getId());
                            intent1[1].putExtra("title", "创新动态");
                        } else if (parentmodule.equals("33")) {
                            intent1[1].putExtra("url", TwoLearnConstant.CREATING_LIST + "?userId=" + user.getId
                                    ());
                            intent1[1].putExtra("title", "创新清单");
                        } else if (parentmodule.equals("34")) {
                            intent1[1].putExtra("url", TwoLearnConstant.CREATING_COMMUNITATION + "?userId=" +
                                    user.getId());
                            intent1[1].putExtra("title", "创新大家谈");
                        } else if (parentmodule.equals("35")) {
                            // Page 35 also appends the user's department id to the query.
                            intent1[1].putExtra("url", TwoLearnConstant.DEMO_ZONE + "?userId=" + user.getId() +
                                    "&deptId=" + user.getDeptid());
                            intent1[1].putExtra("title", "联系点专区");
                        } else if (parentmodule.equals("36")) {
                            intent1[1].putExtra("url", TwoLearnConstant.MEDIA_ATTENTION + "?userId=" + user
                                    .getId());
                            intent1[1].putExtra("title", "媒体关注");
                        } else if (parentmodule.equals("37")) {
                            intent1[1].putExtra("url", TwoLearnConstant.STAYVILLAGE_DYNAMIC_URL + "?userId="
                                    + user.getId());
                            intent1[1].putExtra("title", "工作动态");
                        } else if (parentmodule.equals("39")) {
                            intent1[1].putExtra("url", TwoLearnConstant.STAYVILLAGE_ZCFILE_URL + "?userId=" +
                                    user.getId());
                            intent1[1].putExtra("title", "政策文件");
                        }
                        // Every entry condition of this branch has a matching inner test, so the
                        // web activity always receives a url and title, plus this moduletype
                        // extra.
                        intent1[1].putExtra("moduletype", moduletype);
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    } else {
                        intent1[1] = new Intent(context, SplashActivity.class);
                        // The logged-out path stacks SplashActivity over the main screen, with
                        // moduletype parsed as its PointActivity.
                        intent1[1].putExtra("PointActivity", Integer.parseInt(moduletype));
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    }
                    EventBus.getDefault().post(notificationBean);
                } else if (moduletype.equals("20")) {
                    Intent[] intent1 = new Intent[1];
                    if (user != null) {
                        intent1[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity1.class));
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    } else {
                        intent1[0] = new Intent(context, SplashActivity.class);
                        intent1[0].putExtra("PointActivity", Integer.parseInt(moduletype));
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    }

                    EventBus.getDefault().post(notificationBean);

                } else if (moduletype.equals("38")) {

                    Intent[] intent1 = new Intent[2];
                    intent1[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity1.class));
                    if (user != null) {
                        // zctutor "0" opens the tutor screen and "1" opens the leader screen. Any
                        // other value, null included, opens the normal screen.
                        if ("0".equals(user.getZctutor())) {
                            intent1[1] = new Intent(context, StayVillageCoachTutorActivity.class);

                        } else if ("1".equals(user.getZctutor())) {
                            intent1[1] = new Intent(context, StayVillageCoachLeaderActivity.class);
                        } else {
                            intent1[1] = new Intent(context, StayVillageCoachNomalActivity.class);
                        }
                        // The chosen coach screen receives the module type just like the web pages
                        // do.
                        intent1[1].putExtra("moduletype", moduletype);
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    } else {
                        intent1[1] = new Intent(context, SplashActivity.class);
                        intent1[1].putExtra("PointActivity", Integer.parseInt(moduletype));
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    }

                    // No UPDATE_MESSAGE is posted for this type, only the stored bean.
                    EventBus.getDefault().post(notificationBean);

                }

                // This is a separate if, not part of the chain above. Type 28 usually matches
                // nothing earlier. If its parentmodule is one of 32 to 37 or 39, however, the web
                // branch runs first, and this block then replaces that PendingIntent and posts the
                // bean a second time.
                if (moduletype.equals("28")) {
                    Intent[] intent1 = new Intent[2];
                    intent1[0] = Intent.makeRestartActivityTask(new ComponentName(context, MainActivity1.class));
                    if (user != null) {
                        intent1[1] = new Intent(context, TopicCommunityActivity.class);
                        intent1[1].putExtra("moduletype", String.valueOf(moduletype));
                        // The topic screen receives the community title from resources plus the
                        // endpoint constants for all topics, the user's topics, commenting,
                        // praising, posting, deleting topics and comments, and the hot list.
                        intent1[1].putExtra("TopicUrlBean", new TopicUrlBean(context.getString(R.string
                                        .topiccommunity),
                                TwoLearnConstant.GET_TOPIC_ALL, TwoLearnConstant.GET_TOPIC_MINE,
                                TwoLearnConstant.SEND_COMMENT_TOPIC, TwoLearnConstant.SEND_PRAISE_TOPIC, TwoLearnConstant
                                .SEND_TOPIC_CONTENT,
                                TwoLearnConstant.TOPIC_DELETE, TwoLearnConstant.TOPIC_COMMENT_DELETE, TwoLearnConstant
                                .TOPIC_HOT_LIST));
                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    } else {
                        intent1[1] = new Intent(context, SplashActivity.class);
                        // Type 28 parses to PointActivity 28 for the logged-out path.
                        intent1[1].putExtra("PointActivity", Integer.parseInt(moduletype));

                        pendingIntent = PendingIntent.getActivities(context, 0, intent1, PendingIntent
                                .FLAG_CANCEL_CURRENT);
                    }

                    EventBus.getDefault().post(notificationBean);
                }


                // The notification below is always posted under the fixed id 1000, so each new
                // push replaces the previous one in the shade instead of stacking.
                builder.setContentIntent(pendingIntent);

                //获取NotificationManager对象
                NotificationManager manager = (NotificationManager) context.getSystemService((Context
                        .NOTIFICATION_SERVICE));

                //发送通知
                manager.notify(1000, builder.build());
            } catch (JSONException ex) {
                // A payload that fails to parse is only logged. Nothing is stored, counted or
                // shown for it.
                LogUtil.e("demo", ex.getMessage());
            }

            // This line sits after the try block, so the raw content and its session are logged
            // whether or not parsing succeeded.
            LogUtil.i("demo", "receive custom notification: " + message.getContent() +
                    " from :" + message.getSessionId() + "/" + message.getSessionType());
        }
    }
}
