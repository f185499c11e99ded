/*
 * Turns a push message's JSON content into a MessageBean, stores it with greenDAO and tells the UI
 * through the default EventBus. The "moduletype" string chooses the fields. Type "1" stores sender
 * and meeting fields and posts the bean itself. The listed types 0, 2 to 10 and 41 store message
 * and title, post UPDATE_MESSAGE and raise a launcher badge count kept in shared preferences under
 * "badgeNum". Type "20" does the same but marks the message read and posts UPDATE_MESSAGE_HOME.
 * Any other value is only logged.
 */
package com.eltelix.partybuildingredcloud.task;

import android.content.Context;

import com.socks.library.KLog;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.MessageBean;
import com.eltelix.partybuildingredcloud.dao.MessageBeanDao;
import com.eltelix.partybuildingredcloud.util.BadgeUtil;
import com.eltelix.partybuildingredcloud.util.JsonUtil;
import com.eltelix.partybuildingredcloud.util.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class NotificationRunnable implements Runnable {
    private Context context;
    private JSONObject content;
    private String title;
    private SharedPreferencesUtil sharedPreferencesUtil;

    public NotificationRunnable(Context context, JSONObject content, String title){
        this.context=context;
        this.content=content;
        this.title=title;
        sharedPreferencesUtil=new SharedPreferencesUtil(TwoLearnApplication.getInstance());
    }

    @Override
    public void run() {
        KLog.e("content===",content.toString());
        // A missing key yields "-1", which matches no branch, so nothing is stored or posted.
        String moduletype=JsonUtil.getStringValue(content, "moduletype", "-1");
        MessageBeanDao messageBeanDao= DaoManager.getInstance().getDaoSession(context.getApplicationContext()).getMessageBeanDao();
        MessageBean messageBean=new MessageBean();
        if(moduletype.equals("1")){
            //会议议程
            messageBean.setTo(JsonUtil.getStringValue(content, "meetingid", "-1"));
            messageBean.setIsMySend(false);
            messageBean.setFrom(JsonUtil.getStringValue(content, "userid", "-1"));
            messageBean.setFromNick(JsonUtil.getStringValue(content, "username", "-1"));
            messageBean.setPhoto(JsonUtil.getStringValue(content, "image", "-1"));
            messageBean.setType(moduletype);
            messageBean.setIsSuccess(true);
            messageBean.setMessage(JsonUtil.getStringValue(content, "message", "-1"));
            // The receive time is the device's local clock when this runs, at second precision,
            // not a time from the payload.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            messageBean.setReceiveTime(df.format(new Date()));
            messageBeanDao.insertOrReplace(messageBean);
            // Posts the bean itself, unlike the other branches, and leaves the badge count
            // unchanged.
            EventBus.getDefault().post(messageBean);
        }else if(moduletype.equals("0") || moduletype.equals("2") || moduletype.equals("3") || moduletype.equals("4") || moduletype.equals("41")
                || moduletype.equals("5") || moduletype.equals("6") || moduletype.equals("7") || moduletype.equals("8") || moduletype.equals("9") ||
                moduletype.equals("10")){
            messageBean.setMessage(JsonUtil.getStringValue(content, "message", "-1"));
            messageBean.setType(moduletype);
            messageBean.setTitle(title);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            messageBean.setReceiveTime(df.format(new Date()));
            messageBeanDao.insertOrReplace(messageBean);
            EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_MESSAGE);

            // Reads the stored count, 0 if absent, adds one, saves it and shows it on the launcher
            // icon; a stored 2 becomes 3.
            int num= (int) sharedPreferencesUtil.getParam("badgeNum",new Integer(0));
            sharedPreferencesUtil.setParam("badgeNum",num+1);
            BadgeUtil.setBadgeCount(TwoLearnApplication.getInstance(), num+1, R.mipmap.ic_launcher);
        }else if(moduletype.equals("20")){
            messageBean.setMessage(JsonUtil.getStringValue(content, "message", "-1"));
            messageBean.setType(moduletype);
            messageBean.setTitle(title);
            // Only this branch sets the unread flag explicitly, here to false.
            messageBean.setIsUnReaded(false);
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            messageBean.setReceiveTime(df.format(new Date()));
            messageBeanDao.insertOrReplace(messageBean);
            EventBus.getDefault().post(TwoLearnConstant.COMMANDS.UPDATE_MESSAGE_HOME);

            int num= (int) sharedPreferencesUtil.getParam("badgeNum",new Integer(0));
            sharedPreferencesUtil.setParam("badgeNum",num+1);
            BadgeUtil.setBadgeCount(TwoLearnApplication.getInstance(), num+1, R.mipmap.ic_launcher);
        }


    }

}
