/*
 * Static methods a WebView page calls into the host for going back, remembering a title picture
 * URL, launching video or audio capture, and saving or paging assist records in a local database
 * table; query results are pushed back to the page as JSON through a JavaScript callback. Each
 * static method first turns off password saving on the calling WebView.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.eltelix.partybuildingredcloud.activity.MainWebActivity;
import com.eltelix.partybuildingredcloud.dao.AssistBean;
import com.eltelix.partybuildingredcloud.dao.AssistBeanDao;
import com.eltelix.partybuildingredcloud.dao.DaoManager;

import java.util.List;

public class HostJsScope {

    /**
     * Static, so shared by every instance: setTitlePic and setTitlePicUrl write it, and
     * getTitlePicUrl reads it.
     */
    private static String titlePicUrl;

    public static void back(WebView view){

        view.getSettings().setSavePassword(false);

        // Acts only when the WebView's context is itself an Activity; otherwise the call does
        // nothing.
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).onBackPressed();
        }
    }

    public static void setTitlePic(WebView view, String url){

        view.getSettings().setSavePassword(false);

        HostJsScope.titlePicUrl = url;
    }

    public static void startVideo(WebView view) {

        view.getSettings().setSavePassword(false);

        if (view.getContext() instanceof Activity) {
            Activity activity = (Activity) view.getContext();
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0.5);
            // Request code 2 for video here and 3 for audio below let the Activity's
            // onActivityResult tell the two capture results apart.
            activity.startActivityForResult(intent, 2);
        }
    }

    public static void insertAssist(WebView view, String messageId, String userId,
                                    String messageGroupId, String messageTime,
                                    String messageType, String messageContent) {

        view.getSettings().setSavePassword(false);

        //保存数据库
        AssistBeanDao assistBeanDao = DaoManager.getInstance().getDaoSession(view.getContext()).getAssistBeanDao();

        AssistBean assist = new AssistBean();

        assist.setMessageId(messageId);
        assist.setUserId(userId);
        assist.setMessageGroupId(messageGroupId);
        assist.setMessageTime(messageTime);
        assist.setMessageType(messageType);
        assist.setMessageContent(messageContent);

        // insertOrReplace overwrites a record whose key already exists rather than adding a second
        // row.
        assistBeanDao.insertOrReplace(assist);
    }

    public static void queryAssist(WebView view, String messageGroupId,
                                   int pageIndex, int pageSize) {

        view.getSettings().setSavePassword(false);

        //查询数据库
        AssistBeanDao assistBeanDao = DaoManager.getInstance().getDaoSession(view.getContext()).getAssistBeanDao();

        // offset skips pageIndex rows and limit caps the result at pageSize rows, filtered to one
        // message group.
        List<AssistBean> assistBeans = assistBeanDao.queryBuilder()
                .offset(pageIndex).limit(pageSize)
                .where(AssistBeanDao.Properties.MessageGroupId.eq(messageGroupId))
                .build().list();

        Gson gson = new Gson();
        String assistBean = gson.toJson(assistBeans);

        // The JSON passes through MainWebActivity.jsString before being spliced into the
        // javascript: URL that calls fun_returnAssist on the page.
        view.loadUrl("javascript:fun_returnAssist(" + MainWebActivity.jsString(assistBean) + ")");
    }

    public static void startAudio(WebView view) {

        view.getSettings().setSavePassword(false);

        if (view.getContext() instanceof Activity) {
            Activity activity = (Activity) view.getContext();
            Intent audio = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            activity.startActivityForResult(audio, 3);
        }
    }

    public String getTitlePicUrl() {
        return titlePicUrl;
    }

    public void setTitlePicUrl(String titlePicUrl) {
        HostJsScope.titlePicUrl = titlePicUrl;
    }
}
