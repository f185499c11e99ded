/*
 * Receives Baidu push callbacks and turns them into app state, notifications and activity
 * launches. Bind and unbind results live in the "eledu_bind" shared preferences. setBind writes
 * them, unBind clears them, and hasBind and getBind read them back. Pass-through messages go from
 * onMessage into showNotification. That method parses the payload, queues a NotificationRunnable
 * on the thread pool, then builds a notification whose tap intent depends on the moduletype field
 * and on whether a user is logged in. A tapped system notification goes through
 * onNotificationClicked to MeetOnlineActivity, carrying the meetingid from its custom content.
 */
package com.eltelix.partybuildingredcloud.activity;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.manager.ThreadPoolManager;
import com.eltelix.partybuildingredcloud.task.NotificationRunnable;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。onBind处理绑定结果；onMessage接收透传消息；
 * onSetTags、onDelTags、onListTags是tag相关操作的回调；
 * onNotificationClicked在通知被点击时回调； onUnbind是解绑结果回调
 */
public class PartyCloudPushMessageReceiver extends PushMessageReceiver {
	public static final String TAG = "PartyCloudPushMessageReceiver";
	/**
	 * Maximum number of characters per line when showNotification splits a long message into
	 * InboxStyle lines.
	 */
	public static final int TEXTSIZE = 18;
	/**
	 * 接收绑定结果的函数。
	 *
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		// The channel id is stored on the application even when errorCode is nonzero. Only the
		// event and the preference write below depend on success.
		TwoLearnApplication.getInstance().setChannelId(channelId);
		KLog.i(TAG, responseString);
		// Listeners of UPDATE_CHANNELID are told only when binding succeeded and a non-empty
		// channel id came back.
		if(errorCode == 0 && !StringUtils.isEmpty(channelId)){
			EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_CHANNELID);
		}
		// 绑定成功，设置已绑定flag
		if (errorCode == 0) {
			// This call runs only on success, so setBind always writes the "ok" flag when reached
			// from here.
			PartyCloudPushMessageReceiver.setBind(context, errorCode, appid,
					userId, channelId, requestId);
		}
	}

	/**
	 * 接收透传消息的函数。
	 *
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		KLog.d(TAG, messageString);

		// The message body itself must be a JSON object. A parse failure is only printed, and no
		// notification is shown.
		if (!TextUtils.isEmpty(message)) {
			try {

				JSONObject customJson = new JSONObject(message);
				showNotification(context, customJson);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 接收通知点击的函数。
	 *
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override 
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		KLog.d(TAG, notifyString);

		if (!TextUtils.isEmpty(customContentString)) {
			try {
				// The parsed object is discarded. This only prints a stack trace for malformed
				// custom content, and the navigation below happens either way.
				new JSONObject(customContentString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		gotoDistViewActivity(context, title, description, customContentString);

	}

	/**
	 * 接收通知到达的函数。
	 *
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		KLog.d(TAG, "onNotificationArrived==s=" + title + ",s1=" + description
				+ ",s2=" + customContentString);
	}

	/**
	 * setTags() 的回调函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		KLog.d(TAG, responseString);
	}

	/**
	 * delTags() 的回调函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		KLog.d(TAG, responseString);
	}

	/**
	 * listTags() 的回调函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param tags
	 *            当前应用设置的所有tag。
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		KLog.d(TAG, responseString);
	}

	/**
	 * 接收取消绑定的函数。
	 *
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示取消绑定成功
	 * @param requestId
	 *            请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		KLog.d(TAG, responseString);

		// 解绑定成功，设置未绑定flag，
		if (errorCode == 0) {
			PartyCloudPushMessageReceiver.unBind(context, errorCode, requestId);
		}
	}

	/**
	 * Starts MeetOnlineActivity from the application context, which needs FLAG_ACTIVITY_NEW_TASK
	 * because no calling activity exists. If the custom content is not valid JSON, the activity
	 * still starts, but without a meetingid extra.
	 */
	private void gotoDistViewActivity(Context context , String title, String description, String customContentString){
		Intent intent = new Intent();
		intent.setClass(context.getApplicationContext(), MeetOnlineActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String meetingid = null;
		try {
			JSONObject customJson = new JSONObject(customContentString);
			meetingid = JsonUtil.getStringValue(
					customJson, "meetingid", "");
			intent.putExtra("meetingid", meetingid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		context.getApplicationContext().startActivity(intent);
	}

	// 用share preference来实现是否绑定的开关。在onBind且成功时设置ok，unBind且成功时清除
	public static boolean hasBind(Context context) {
		// Uses the same preference file and keys as setBind, getBind and unBind. The flag
		// comparison ignores case.
		SharedPreferences sp = context.getSharedPreferences("eledu_bind",
				Context.MODE_PRIVATE);
		String flag = sp.getString("bind_flag", "");
		if ("ok".equalsIgnoreCase(flag)) {
			return true;
		}
		return false;
	}

	public static JSONObject getBind(Context context) {
		SharedPreferences sp = context.getSharedPreferences("eledu_bind",
				Context.MODE_PRIVATE);
		String flag = sp.getString("bind_flag", "");
		JSONObject ret = null;
		// Returns null when not bound, so callers must check for null before reading the three
		// ids.
		if ("ok".equalsIgnoreCase(flag)) {
			try {
				ret = new JSONObject();
				ret.put("bind_appId", sp.getString("bind_appId", ""));
				ret.put("bind_userId", sp.getString("bind_userId", ""));
				ret.put("bind_channelId", sp.getString("bind_channelId", ""));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	public static void unBind(Context context, int errorCode, String requestId) {
		// 解绑定成功，设置未绑定flag，
		SharedPreferences sp = context.getSharedPreferences("eledu_bind",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Clears every key in the file, not just the flag. Afterwards getBind returns null,
		// because the flag reads back as "" rather than "ok".
		editor.clear();
		editor.commit();
	}

	public static void setBind(Context context, int errorCode, String appId,
			String userId, String channelId, String requestId) {
		// A nonzero errorCode stores "not", which hasBind and getBind treat as unbound. The ids
		// are still written in that case.
		String flag = "not";
		// 绑定成功
		if (errorCode == 0) {
			flag = "ok";
		}
		SharedPreferences sp = context.getSharedPreferences("eledu_bind",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("bind_appId", appId);
		editor.putString("bind_userId", userId);
		editor.putString("bind_channelId", channelId);
		editor.putString("bind_flag", flag);
		// commit writes synchronously on the receiver's thread, so hasBind sees the new flag as
		// soon as this returns.
		editor.commit();
	}

    public void showNotification(Context context, JSONObject jsonObject) {
		NotificationCompat.Builder builder;
		PendingIntent resultPendingIntent = null;
		String title;
		try {
			title = JsonUtil.getStringValue(jsonObject, "description","" );
			JSONObject jsonData = null;
			// getJSONObject throws when custom_content is missing or is not an object. The catch
			// at the end then skips both the background task and the notification.
			jsonData = jsonObject.getJSONObject("custom_content");
			String meetingId = "";
			if (!jsonData.isNull("meetingid")) {
				meetingId = jsonData.getString("meetingid");
			}
			String message = "";
			if (!jsonData.isNull("message")) {
				message = jsonData.getString("message");
			}
			// Falls back to "-1", which matches no branch below, so the notification then has no
			// tap action. The value is trimmed before the string comparisons.
			String moduletype = JsonUtil.getStringValue(jsonData, "moduletype",
					"-1").trim();
			KLog.d(TAG,"--------------------------message="+jsonObject.toString());
			// Queued before the top-activity check, so the background task runs even when the
			// notification itself is suppressed.
			ThreadPoolManager.getInstance().addAsyncTask(
					new NotificationRunnable(context , jsonData, title));
			String meetonlineAct = new ComponentName(context, MeetOnlineActivity.class).toString();
			// Compared against ComponentName.toString() of the top task, so this name is built
			// the same way to keep the "ComponentInfo{package/class}" form.
			if(isTopActivy(meetonlineAct,TwoLearnApplication.getInstance())){
				// A meeting message (moduletype "1") shows no notification while
				// MeetOnlineActivity is already in front.
				if(moduletype.equals("1")){
					return;
				}
			}

			builder = new NotificationCompat.Builder(context)
					.setSmallIcon(R.mipmap.ic_launcher)
					.setContentTitle(title)
					.setContentText(message).setDefaults(Notification.DEFAULT_ALL)
					.setOngoing(false);
			builder.setAutoCancel(true);
			Intent[] intents = null;

			// 长消息按TEXTSIZE个字符分行显示
			int len = message.length();
			int length = 0;
			ArrayList arrays = new ArrayList();
			// Example with TEXTSIZE 18 and a 40-character message: the loop adds [0,18) and
			// [18,36), then stops at length 54, and the final add takes [36,40). A 36-character
			// message yields [0,18) and [18,36) with no empty tail. Messages of 18 characters or
			// fewer keep plain content text.
			if(len > TEXTSIZE){
				NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
				for(length=TEXTSIZE;length<len;length=length+TEXTSIZE){
					arrays.add(message.substring(length-TEXTSIZE,length));
				}
				arrays.add(message.substring(length-TEXTSIZE,len));
				 inboxStyle.setBigContentTitle(title);
				for(int i=0;i<arrays.size();i++){
					inboxStyle.addLine((CharSequence)arrays.get(i));
				}
				builder.setStyle(inboxStyle);
			}
			// Each branch builds an intent array for PendingIntent.getActivities. A MainActivity1
			// task restart sits at the root of the back stack, followed by the target. Without a
			// logged-in user, the target is SplashActivity with a PointActivity extra naming the
			// destination.
			if (moduletype.equals("1")) {
				// 功能1：跳转会议界面
				intents = new Intent[2];
				intents[0] = Intent.makeRestartActivityTask(new ComponentName(
						context, MainActivity1.class));
				if (TwoLearnApplication.getInstance().getUserBean() != null) {
					intents[1] = new Intent(context, MeetOnlineActivity.class);
					intents[1].putExtra("meetingid", meetingId);
					// Request code 0 with FLAG_CANCEL_CURRENT cancels any existing matching
					// pending intent before this one is created, so the older one stops working.
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				} else {
					intents[1] = new Intent(context, SplashActivity.class);
					intents[1].putExtra("PointActivity", 1);
					intents[1].putExtra("meetingid", meetingId);
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				}
			} else if (moduletype.equals("2")) {
				intents = new Intent[2];
				intents[0] = Intent.makeRestartActivityTask(new ComponentName(
						context, MainActivity1.class));
				if (TwoLearnApplication.getInstance().getUserBean() != null) {
					intents[1] = new Intent(context,
							StudyQuestionsActivity.class);
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				} else {
					intents[1] = new Intent(context, SplashActivity.class);
					intents[1].putExtra("PointActivity", 2);
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				}
			} else if (moduletype.equals("0") || moduletype.equals("3")
					|| moduletype.equals("4") || moduletype.equals("41")
					|| moduletype.equals("5") || moduletype.equals("6")
					|| moduletype.equals("7") || moduletype.equals("8")
					|| moduletype.equals("9")) {
				// In this single-intent case the root activity itself receives the message extra.
				// parseInt is only reached with the numeric module types listed in the condition,
				// so it cannot throw here.
				intents = new Intent[1];
				if (TwoLearnApplication.getInstance().getUserBean() != null) {
					intents[0] = Intent.makeRestartActivityTask(new ComponentName(
							context, MainActivity1.class));
					intents[0].putExtra("message", message);
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				} else {
					intents[0] = Intent.makeRestartActivityTask(new ComponentName(
							context, SplashActivity.class));
					intents[0].putExtra("PointActivity",
							Integer.parseInt(moduletype));
					intents[0].putExtra("message", message);
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				}
			} else if(moduletype.equals("20")){
				intents = new Intent[1];
				if (TwoLearnApplication.getInstance().getUserBean() != null) {
					intents[0] = Intent.makeRestartActivityTask(new ComponentName(
							context, MainActivity1.class));
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				} else {
					intents[0] = Intent.makeRestartActivityTask(new ComponentName(
							context, SplashActivity.class));
					intents[0].putExtra("PointActivity",
							Integer.parseInt(moduletype));
					resultPendingIntent = PendingIntent
							.getActivities(context, 0, intents,
									PendingIntent.FLAG_CANCEL_CURRENT);
				}
			}
			// This is null when moduletype matched no branch, and the notification then opens
			// nothing when tapped.
			builder.setContentIntent(resultPendingIntent);
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// The fixed id 1000 makes each new notification replace the previous one instead of
			// stacking.
			notificationManager.notify(1000, builder.build());

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Builds the same two-step back stack that showNotification uses: a MainActivity1 task restart
	 * followed by an intent for the given class.
	 */
	public Intent[] makeIntentStack(Context context,Class c){
		Intent[] intents = new Intent[2];
		intents[0] = Intent.makeRestartActivityTask(new ComponentName(
				context, MainActivity1.class));
		intents[1] = new Intent(context, c);
		return intents;
		
	}

	/**
	 * Compares the top activity of the first task from getRunningTasks, in ComponentName.toString
	 * form, with cmdName. It returns false when the list is null or empty. Since API 21 that call
	 * reports only the caller's own tasks.
	 */
	public boolean isTopActivy(String cmdName,Context context){

		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
		String packName = null;
		if(runningTaskInfos != null && !runningTaskInfos.isEmpty()){
			packName = runningTaskInfos.get(0).topActivity.toString();
		}
		String pckName = packName;
		if(pckName == null){
			return false;
		}else
			if(pckName.equals(cmdName)){
			return true;
		}else {
			return false;
		}
	}

}
