package com.eltelix.partybuildingredcloud;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.HelpGroupFragment;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

/** What the tests share: a signed-in user, the screens they open, what those show, and a user's taps. */
public final class Screens {

    /** A one-pixel PNG picture. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private Screens() {
    }

    /** The user the login reply names, held by the app as after a login. */
    public static UserBean signIn() {
        UserBean user = new UserBean();
        user.setId("1001");
        user.setAccount("13800000001");
        user.setUserName("张党员");
        user.setMobile("13800000001");
        user.setDeptid("10");
        TwoLearnApplication.getInstance().setUserBean(user);
        return user;
    }

    /** The next activity the app started, past the permission dialogs it asked for; null if none. */
    public static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** The user answers the next system permission dialog the activity opened, with this answer to everything. */
    public static void answerPermissions(Activity activity, int answer) {
        Intent request;
        do {
            request = shadowOf(activity).getNextStartedActivity();
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.getAction()));
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        Arrays.fill(results, answer);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** The text of the latest toast, whether made with makeText or with the app's own toast view. */
    public static String toastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View message = view.findViewById(android.R.id.message);
        return ((TextView) (message != null ? message : view)).getText().toString();
    }

    /** Taps the home grid's tile with this name in a new main screen and returns the screen it starts. */
    public static Intent openFromHomeGrid(String tile) {
        return openFromHomeGrid(Robolectric.buildActivity(MainActivity1.class).setup().get(), tile);
    }

    /** Taps the home grid's tile with this name in the main screen and returns the screen it starts. */
    public static Intent openFromHomeGrid(MainActivity1 main, String tile) {
        shadowOf(main).clearNextStartedActivities();
        GridView grid = main.findViewById(R.id.hongyun_module_grid);
        int position = 0;
        while (!tile.equals(grid.getItemAtPosition(position))) {
            position++;
        }
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, grid.getItemIdAtPosition(position));
        return nextScreen(main);
    }

    /** The help module as the home grid's 干部帮扶 tile opens it. */
    public static GbHelpActivity openHelpModule() {
        Intent open = openFromHomeGrid("干部帮扶");
        assertEquals(GbHelpActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(GbHelpActivity.class, open).setup().get();
    }

    /** The help module as the home grid's 干部帮扶 tile opens it, on the tab at that position. */
    public static GbHelpActivity openHelpModule(int tab) {
        GbHelpActivity help = openHelpModule();
        ((TabLayout) help.findViewById(R.id.gb_help_tab)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return help;
    }

    /**
     * Signs in and taps help group 5 (石桥村帮扶群, team5) in the help module's group list, the server naming the
     * signed-in person 7 a member of that identity in the group (sub-team 3); the group chat the tap opens.
     */
    public static Intent groupChat(BackendRule backend, int identity) {
        signIn();
        backend.server.answer("rest/fp/group/findMyAssistGroupPage", "{\"code\":200,\"returnValue\":[{\"id\":5,\"tid\":\"team5\",\"groupName\":\"石桥村帮扶群\"}]}");
        backend.server.answer("rest/fp/group/findGroupMemberByPersonId", "{\"code\":200,\"returnValue\":{\"groupIngId\":3,\"personId\":7,\"identity\":" + identity + "}}");
        GbHelpActivity help = openHelpModule();
        RecyclerView groups = recycler(find(help.getSupportFragmentManager(), HelpGroupFragment.class).getView());
        BackendRule.await(() -> groups.getChildCount() == 1);
        tap(groups, groups.getChildAt(0));
        BackendRule.await(() -> shadowOf(help).peekNextStartedActivity() != null);
        return nextScreen(help);
    }

    /**
     * Help group 5's members as its chat's menu 群成员 opens them for person 7 of that identity (see groupChat),
     * once they show the sub-teams 未分组 and 第一分组 (id 3) and the screen has asked for my identity.
     */
    public static GroupInfoActivity groupMembers(BackendRule backend, int identity) {
        backend.server.answer("rest/fp/group/findGroupingInfo", "{\"code\":200,\"returnValue\":{\"group\":[{\"id\":3,\"groupId\":5,"
                + "\"groupIngName\":\"第一分组\",\"flag\":\"1\"}],\"notGroup\":{\"id\":0,\"groupId\":5,\"groupIngName\":\"未分组\",\"flag\":\"0\"}}}");
        Intent open = fromChatMenu(groupChat(backend, identity), "群成员");
        assertEquals(GroupInfoActivity.class.getName(), open.getComponent().getClassName());
        int asked = backend.count("findGroupMemberByPersonId");
        GroupInfoActivity members = Robolectric.buildActivity(GroupInfoActivity.class, open).setup().get();
        RecyclerView list = members.findViewById(R.id.recyclerView);
        BackendRule.await(() -> list.getChildCount() == 2 && backend.count("findGroupMemberByPersonId") > asked);
        return members;
    }

    /** Opens sub-team 第一分组 of the member list on the members of this findGroupMemberByGroupIngId reply; the list. */
    public static RecyclerView openSubTeam(BackendRule backend, GroupInfoActivity members, String reply) {
        backend.server.answer("rest/fp/group/findGroupMemberByGroupIngId", reply);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        tap(list, row(list, "第一分组"));
        BackendRule.await(() -> list.getChildCount() > 2);
        return list;
    }

    /** The screen the app opens when the user taps the notification of a coaching (moduletype 38) message. */
    public static Intent coachingNotificationTap(String message) {
        Application app = RuntimeEnvironment.getApplication();
        CustomNotification notification = new CustomNotification();
        notification.setContent("{\"moduletype\":\"38\",\"title\":\"驻村辅导\",\"message\":\"" + message + "\","
                + "\"description\":\"\",\"modulename\":\"驻村辅导\",\"parentmodule\":\"\"}");
        MemoryNim.get().receiveCustomNotification(app, notification);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Intent[] opens = shadowOf(shadowOf(notifications).getNotification(1000).contentIntent).getSavedIntents();
        return opens[opens.length - 1];
    }

    /** A tap on a button, once the screen has settled (ButterKnife drops a click that comes before the looper ran). */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on a row of the list or a view in it, as the list's touch listeners see it. */
    public static void tap(RecyclerView list, View view) {
        Rect r = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row holding this view (its nearest ancestor that takes clicks). */
    public static void tapRow(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The row of the latest popup menu whose title is label. */
    public static View menuItem(String label) {
        ViewGroup items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_ll);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i).findViewById(R.id.log_search_ll);
            if (label.equals(text(row, R.id.log_search_tv))) {
                return row;
            }
        }
        throw new AssertionError("no menu item " + label);
    }

    /** Opens the group chat this intent names, taps the entry of its 更多 menu and returns the screen it starts. */
    public static Intent fromChatMenu(Intent chat, String entry) {
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, chat).setup().get();
        activity.findViewById(R.id.more).performClick();
        menuItem(entry).performClick();
        return nextScreen(activity);
    }

    /** Taps the confirm button of the app's confirm dialog after checking its question. */
    public static void confirm(String question) {
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, text(dialog.getWindow().getDecorView(), R.id.tips_tv));
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    /** Taps the entry showing this text in the pick list the screen shows, and lets the list close. */
    public static void pick(Activity activity, String text) {
        BackendRule.until(() -> pick(activity.getWindow().getDecorView(), text));
        // the dialog leaves with an animation; another one shows only once it is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the entry showing this text in a list under view; false while none shows it. */
    public static boolean pick(View view, String text) {
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    int position = list.getPositionForView(list.getChildAt(i));
                    return list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pick(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the entry at the position in the list dialog the screen shows last, and lets the dialog close. */
    public static void pick(Activity activity, int position) {
        BackendRule.until(() -> dialogList(activity) != null && dialogList(activity).getChildCount() > position);
        ListView rows = dialogList(activity);
        rows.performItemClick(rows.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The list of the list dialog the screen shows last, or null. */
    public static ListView dialogList(Activity activity) {
        return dialogList(activity.getWindow().getDecorView());
    }

    private static ListView dialogList(View view) {
        ListView last = view.getId() == R.id.dialogplus_list ? (ListView) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView inner = dialogList(((ViewGroup) view).getChildAt(i));
            last = inner != null ? inner : last;
        }
        return last;
    }

    /** Sets the date in the date dialog just shown (month 1-12) and confirms it. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands the button on through its handler
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a picture alone in the device's pictures folder, where the gallery finds it. */
    public static File putPicture(String name) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (File old : folder.listFiles()) {
            old.delete();
        }
        File picture = new File(folder, name);
        Files.write(picture.toPath(), PNG);
        return picture;
    }

    /**
     * Puts a picture in the pictures folder of this storage and lets the app read it. Some screens upload the
     * lower-cased path, which a phone's shared storage (names matched without case) still finds; here the
     * picture is also kept under that name.
     */
    public static void putPicture(File storageRoot, String name) throws IOException {
        ShadowEnvironment.setExternalStoragePublicDirectory(storageRoot.toPath());
        File lowerCased = new File(putPicture(name).getPath().toLowerCase(Locale.ROOT));
        lowerCased.getParentFile().mkdirs();
        Files.write(lowerCased.toPath(), PNG);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Puts a picture in the pictures folder and picks it through the image grid's add cell. */
    public static void pickPhoto(RecyclerView grid, String name) throws IOException {
        putPicture(name);
        BackendRule.await(() -> grid.getChildCount() > 0);
        tap(grid, grid.getChildAt(grid.getChildCount() - 1));
    }

    /** The text of the text view of that id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view of that id on the screen. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** All texts under view, each followed by '|'. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The text view under view reading exactly this text, shown or not; null if none. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown text view under view reads exactly this text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The first recycler list under view, or null. */
    public static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list whose texts hold text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The row view at the position of the recycler list inside the view, once the list holds that many items. */
    public static View row(View list, int position) {
        RecyclerView recycler = recycler(list);
        BackendRule.await(() -> recycler.getAdapter() != null
                && ((UltimateViewAdapter) recycler.getAdapter()).getAdapterItemCount() > position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 720, 1280);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a recycler list under list that shows this text, or null. */
    public static View rowShowing(View list, String text) {
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            View child = ((ViewGroup) list).getChildAt(i);
            if (list instanceof RecyclerView && shows(child, text)) {
                return child;
            }
            View found = rowShowing(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list row that holds this view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The fragment of that type in the fragments or their children, or null. */
    public static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
