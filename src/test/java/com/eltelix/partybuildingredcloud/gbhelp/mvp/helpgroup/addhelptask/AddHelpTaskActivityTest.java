package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.addhelptask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J58: a group manager creates a help task (发任务) from the group chat's menu. */
@RunWith(RobolectricTestRunner.class)
public class AddHelpTaskActivityTest {

    static final String UPLOAD = "file/povertyApplication/service/common/uploadFile";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aFilledFormWithAPhotoCreatesTheTask() throws Exception {
        Screens.signIn();
        backend.server.answer(UPLOAD, "{\"success\":1,\"object\":{\"filePath\":\"upload/roof.jpg\"}}");
        backend.server.answer("rest/fp/ding/findDingInfoGroupMember", "{\"code\":200,\"returnValue\":["
                + "{\"id\":1,\"personId\":11,\"realName\":\"王五\"},{\"id\":2,\"personId\":12,\"realName\":\"赵六\"}]}");
        backend.server.answer("rest/fp/task/saveGroupTaskInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        AddHelpTaskActivity activity = openFromTheGroupMenu();

        type(activity, "请输入任务名称", "修缮房屋");
        chooseType(activity, R.id.task_type1, "{\"id\":1,\"name\":\"住房保障\"},{\"id\":2,\"name\":\"产业扶持\"}", "住房保障");
        chooseType(activity, R.id.task_type2, "{\"id\":11,\"name\":\"危房改造\"}", "危房改造");
        chooseType(activity, R.id.task_type3, "{\"id\":111,\"name\":\"屋顶\"}", "屋顶");
        JSONObject level3 = new JSONObject(backend.server.last("findEnum").body);
        assertEquals("taskType", level3.getString("enumTypeCode"));
        assertEquals("11", level3.getString("upperId"));
        pickDate(activity, R.id.task_starttime_ll, 2024, 0, 5);
        pickDate(activity, R.id.task_endtime_ll, 2024, 2, 31);
        activity.findViewById(R.id.task_respo_p).performClick();
        choose(activity, "赵六");
        assertEquals("5", new JSONObject(backend.server.last("findDingInfoGroupMember").body).getString("groupId"));
        type(activity, "请输入任务内容", "更换屋顶瓦片");
        type(activity, "请输入工作地点", "一村三组");
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        pickAPhoto(grid);
        BackendRule.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        View form = activity.getWindow().getDecorView();
        for (String text : new String[]{"住房保障", "危房改造", "屋顶", "2024-01-05", "2024-03-31", "赵六"}) {
            assertTrue(text, shows(form, text));
        }

        activity.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> activity.isFinishing());
        JSONObject sent = new JSONObject(backend.server.last("saveGroupTaskInfo").body);
        assertEquals("5", sent.getString("groupId"));
        assertEquals("修缮房屋", sent.getString("taskName"));
        assertEquals("1", sent.getString("firstTaskTypeId"));
        assertEquals("11", sent.getString("secontTaskTypeId"));
        assertEquals("111", sent.getString("thirdTaskTypeId"));
        assertEquals("2024-01-05", sent.getString("taskStartTime"));
        assertEquals("2024-03-31", sent.getString("taskEndTime"));
        assertEquals("12", sent.getString("chargeId"));
        assertEquals("赵六", sent.getString("chargeName"));
        assertEquals("更换屋顶瓦片", sent.getString("remark"));
        assertEquals("一村三组", sent.getString("workPlace"));
        assertEquals("upload/roof.jpg", sent.getString("taskImgUrls"));
        assertEquals("提交成功", Screens.toastText());
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndTypesGoLevelByLevel() throws Exception {
        Screens.signIn();
        AddHelpTaskActivity activity = openFromTheGroupMenu();
        activity.findViewById(R.id.submit).performClick();
        assertEquals("任务名称不能为空", Screens.toastText());
        type(activity, "请输入任务名称", "修缮房屋");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("任务类型不能为空", Screens.toastText());
        activity.findViewById(R.id.task_type2).performClick();
        assertEquals("请先选择一级任务类型", Screens.toastText());
        assertNull(backend.server.last("findEnum"));

        chooseType(activity, R.id.task_type1, "{\"id\":1,\"name\":\"住房保障\"},{\"id\":2,\"name\":\"产业扶持\"}", "住房保障");
        chooseType(activity, R.id.task_type2, "{\"id\":11,\"name\":\"危房改造\"}", "危房改造");
        chooseType(activity, R.id.task_type1, "{\"id\":1,\"name\":\"住房保障\"},{\"id\":2,\"name\":\"产业扶持\"}", "产业扶持");
        assertFalse(shows(activity.getWindow().getDecorView(), "危房改造"));
        activity.findViewById(R.id.submit).performClick();
        assertEquals("开始时间不能为空", Screens.toastText());
        assertNull(backend.server.last("saveGroupTaskInfo"));
    }

    /** The chat of group 5 as its group list opens it, and its menu's 发任务. */
    private static AddHelpTaskActivity openFromTheGroupMenu() {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("ID", "5").putExtra("TEAMTIP", "t5").putExtra("NAME", "帮扶一群")
                .putExtra("GroupIngId", "3").putExtra("IdentityName", "管理员");
        GroupChatActivity group = Robolectric.buildActivity(GroupChatActivity.class, chat).setup().get();
        group.findViewById(R.id.more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = popup.getContentView().findViewById(R.id.popup_ll);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i).findViewById(R.id.log_search_ll);
            if ("发任务".equals(((TextView) row.findViewById(R.id.log_search_tv)).getText().toString())) {
                row.performClick();
            }
        }
        Intent open = Screens.nextScreen(group);
        assertEquals(AddHelpTaskActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", open.getStringExtra("ID"));
        return Robolectric.buildActivity(AddHelpTaskActivity.class, open).setup().get();
    }

    /** Types text into the field whose hint is hint. */
    private static void type(AddHelpTaskActivity activity, String hint, String text) {
        View field = withHint(activity.getWindow().getDecorView(), hint);
        ((TextView) field).setText(text);
    }

    private static View withHint(View root, String hint) {
        if (root instanceof TextView && ((TextView) root).getHint() != null && hint.equals(((TextView) root).getHint().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a task-type row, the server listing types, and chooses name from the list shown. */
    private void chooseType(AddHelpTaskActivity activity, int row, String types, String name) {
        backend.server.answer("rest/fp/task/findEnum", "{\"code\":200,\"returnValue\":[" + types + "]}");
        activity.findViewById(row).performClick();
        choose(activity, name);
        assertEquals(name, ((TextView) activity.findViewById(row)).getText().toString());
    }

    /** Chooses the row reading text in the pick list the screen shows. */
    private static void choose(AddHelpTaskActivity activity, String text) {
        AbsListView[] shown = new AbsListView[1];
        BackendRule.await(() -> (shown[0] = shownList(activity.getWindow().getDecorView())) != null && shown[0].getChildCount() > 0);
        AbsListView list = shown[0];
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(list.getChildAt(i), position, list.getAdapter().getItemId(position));
                BackendRule.await(() -> shownList(activity.getWindow().getDecorView()) == null);
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    private static AbsListView shownList(View root) {
        if (root instanceof AbsListView && root.isShown()) {
            return (AbsListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                AbsListView found = shownList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a date row and sets the date in the picker it opens (month from 0). */
    private static void pickDate(AddHelpTaskActivity activity, int row, int year, int month, int day) {
        activity.findViewById(row).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the button on through its handler
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a photo in the device's pictures folder and picks it through the grid's add cell. */
    private static void pickAPhoto(RecyclerView grid) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "roof.jpg"))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        BackendRule.await(() -> grid.getChildCount() == 1);
        View add = grid.getChildAt(0);
        Rect r = new Rect(0, 0, add.getWidth(), add.getHeight());
        grid.offsetDescendantRectToMyCoords(add, r);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
    }

    /** Whether a shown text view under root reads text. */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
