/*
 * Maps a module-type code string to the in-app screen, web page or external app it opens.
 * nextActivity fetches the notification DAO and the current user, then its switch fills one Intent
 * for the matched code and starts it. Some branches first call setRead, which resets the unread
 * count of matching notification rows to zero on a background thread. Web branches send url, title
 * and sometimes isShowTitle extras to MainWebActivity. Code "34" and unknown codes start nothing.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eltelix.partybuildingredcloud.MeetAndClassActivity;
import com.eltelix.partybuildingredcloud.TwoLearnApplication;
import com.eltelix.partybuildingredcloud.activity.BranchActivity;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.activity.PersonalInfoActivity;
import com.eltelix.partybuildingredcloud.activity.StayVillageWorkActivity;
import com.eltelix.partybuildingredcloud.activity.StudyQuestionsActivity;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.Constants;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.dao.DaoManager;
import com.eltelix.partybuildingredcloud.dao.NotificationBean;
import com.eltelix.partybuildingredcloud.dao.NotificationBeanDao;

import java.net.URLEncoder;
import java.util.List;

/**
 * 跳转应用内页面工具class
 */
public class ActivityUtils {
    /**
     * 
     * @param activity 当前Activity
     * @param moduletype 应用拓展的匹配字段
     */
    public static void nextActivity(Activity activity, String moduletype) {
        // Both lookups run on every call, even for branches that use neither; codes 25, 30 and 36
        // read userBean, so a user must be loaded by then.
        NotificationBeanDao notificationBeanDao = DaoManager.getInstance().getDaoSession(activity).getNotificationBeanDao();
        UserBean userBean = TwoLearnApplication.getInstance().getUserBean();
        Intent intent = new Intent();

        String url = "";
        // Switching on a String needs a non-null moduletype, or a NullPointerException is thrown.
        switch (moduletype) {
            case "25": // 身边好党员
                // setRead returns at once, so the next screen can open before the count reset is
                // written.
                setRead("25", notificationBeanDao);
                intent.setClass(activity, MainWebActivity.class);
                // The user id is appended as-is, without URL encoding.
                url = TwoLearnConstant.MAIN_SBHDY_URL + "?userId=" + userBean.getId();
                intent.putExtra("url", url);
                intent.putExtra("title", "身边好党员");
                activity.startActivity(intent);
                break;
            case "32": // 学习问答
                // The notification row is matched against this constant, not the case label "32",
                // so the stored moduletype must equal the constant.
                setRead(Constants.STUDY_QUESTIONS_TYPE_SO, notificationBeanDao);
                intent.setClass(activity, StudyQuestionsActivity.class);
                activity.startActivity(intent);
                break;
            case "33": // 分支机构
                intent.setClass(activity, BranchActivity.class);
                activity.startActivity(intent);
                break;
            case "34":
                break;
            case "35": // 个人信息
                intent.setClass(activity, PersonalInfoActivity.class);
                activity.startActivity(intent);
                break;
            case "36": { // 红色贵阳
                intent.setClass(activity, MainWebActivity.class);
                String encryptResult = "";
                try {
                    // The account is encrypted, a constant suffix is added, and the whole is
                    // URL-encoded because Base64 output can hold '+', '/' and '='. If encryption
                    // throws, encryptResult stays empty and the URL is still built with an empty
                    // ucode.
                    encryptResult = AESUtils.getInstance().encrypt(userBean.getAccount()) +TwoLearnConstant.ENCRYPT;
                    encryptResult = URLEncoder.encode(encryptResult, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The op and status query values are fixed for every user.
                url = TwoLearnConstant.RED_GY_URL + "?ucode=" + encryptResult + "&op=8cbc0f933bad11e6b24e000c29fb996a&status=0";
                intent.putExtra("url", url);
                intent.putExtra("title", "红色贵阳");
                // False tells MainWebActivity not to show its own title bar.
                intent.putExtra("isShowTitle", false);
                activity.startActivity(intent);
            }
                break;
            case "30": // 远程教育
                setRead("30", notificationBeanDao);
                intent.setClass(activity, MainWebActivity.class);
                String faEncryptResult = "";
                try {
                    // Same encryption and encoding as code 36; on failure faEncryptResult stays
                    // empty.
                    faEncryptResult = AESUtils.getInstance().encrypt(userBean.getAccount()) +TwoLearnConstant.ENCRYPT;
                    faEncryptResult = URLEncoder.encode(faEncryptResult, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The password from UserBean is appended as stored, without encoding.
                url = TwoLearnConstant.MAIN_YUANJIAOYUN_URL + "?MyUserName=" + faEncryptResult + "&MyPassword=" + userBean.getPassword();
                intent.putExtra("url", url);
                intent.putExtra("title", "远程教育");
                intent.putExtra("isShowTitle", false);
                activity.startActivity(intent);
                break;
            case "37": { // 打开 com.digitalchina.guiyang 应用，未安装时打开下载页
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry; then a download page opens in a browser instead.
                Intent indentLauch = activity.getPackageManager().getLaunchIntentForPackage("com.digitalchina.guiyang");
                if (indentLauch != null) {
                    activity.startActivity(indentLauch);
                }else{
                    Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.digitalchina.guiyang");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }   
            }
                break;
            case "27":// 驻村工作
                intent.setClass(activity, StayVillageWorkActivity.class);
                activity.startActivity(intent);
            	break;
            case "26":// 三会一课
                setRead("26", notificationBeanDao);
                intent.setClass(activity, MeetAndClassActivity.class);
                intent.putExtra("title", "三会一课");
                // 筛选用的会议类型
                String[] isPartyManClasses = new String[]{"全部","支部党员大会","支部委员会","党小组会","党课"};
                intent.putExtra("party_filter",isPartyManClasses);

                // 创建时可选的会议类型
                String[] isPartyWomanClasses = new String[]{"支部党员大会","支部委员会","党小组会","党课"};
                intent.putExtra("party_filter_create",isPartyWomanClasses);

                activity.startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * type may be one String, matched by equality and expected to find at most one row, or an
     * Object[] matched with IN so that every row found is reset. Any other type changes nothing.
     * The work runs on a new thread and signals nothing when done.
     */
    private static void setRead(Object type,NotificationBeanDao notificationBeanDao){
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(type instanceof String){
                    NotificationBean notificationBean = notificationBeanDao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.eq(type)).unique();
                    if (notificationBean == null) {
                        return;
                    }
                    notificationBean.setCount(0);
                    notificationBeanDao.update(notificationBean);
                }else if(type instanceof Object[]){
                    List<NotificationBean> lists = notificationBeanDao.queryBuilder().where(NotificationBeanDao.Properties.Moduletype.in((Object[])type)).build().list();
                    for(NotificationBean bean:lists){
                        // A null entry ends the whole loop, leaving any later rows unchanged.
                        if (bean == null) {
                            return;
                        }
                        bean.setCount(0);
                        notificationBeanDao.update(bean);
                    }
                }

            }
        }).start();
    }
}
