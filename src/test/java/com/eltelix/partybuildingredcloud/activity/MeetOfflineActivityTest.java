/*
 * Robolectric test that follows an offline meeting from the meetings list into
 * MeetOfflineActivity. The stubbed list row carries two photo ids in OFFLINEIMAGE; the screen
 * shows the row's header text, builds one photo per id, downloads the first image through
 * file/download and opens it in a dialog when tapped. The file tab then asks meet_file_list for
 * the same meeting id and lists the returned file.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.MeetAndClassActivity;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An offline meeting's record (its photos and files), opened from the branch's meetings. */
@RunWith(RobolectricTestRunner.class)
public class MeetOfflineActivityTest {

    /**
     * Holds the stubbed replies and records every request the screens send.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** The RecyclerView that shows a list's rows. */
    private static RecyclerView rows(View list) {
        // A depth-first search of the view tree returns the first RecyclerView it finds, or null
        // when there is none, so the test does not depend on the containers wrapped around the
        // list.
        if (list instanceof RecyclerView) {
            return (RecyclerView) list;
        }
        if (list instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
                RecyclerView found = rows(((ViewGroup) list).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anOfflineRowShowsTheMeetingsPhotosAndFiles() throws Exception {
        Screens.signIn();
        // MEETINGTYPE 1 with TYPE 2 is shown as 支部党员大会-线下, and OFFLINEIMAGE lists the two photo
        // ids i1 and i2.
        backend.server.answer("rest/get_meet", "{\"code\":200,\"returnValue\":[{\"ID\":\"m2\",\"THEME\":\"五月党员大会\","
                + "\"ADDRESS\":\"三楼会议室\",\"BEGINTIME\":\"2024-05-02 09:00\",\"ENDTIME\":\"2024-05-02 10:00\",\"MEETINGTYPE\":\"1\","
                + "\"TYPE\":\"2\",\"OFFLINEIMAGE\":\"i1,i2\"}]}");
        backend.server.answer("rest/meet_file_list", "{\"code\":200,\"returnValue\":[{\"FILEID\":\"f7\",\"FILENAME\":\"会议纪要.pdf\"}]}");
        // Only i1 has an answer, so only the first photo's download is checked.
        backend.server.answer("file/download/i1", "photo 1");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Drops activities started during setup so nextScreen returns the one started by the grid
        // click.
        shadowOf(main).clearNextStartedActivities();
        ((GridView) main.findViewById(R.id.hongyun_module_grid)).performItemClick(null, 0, 0);
        MeetAndClassActivity list = Robolectric.buildActivity(MeetAndClassActivity.class, Screens.nextScreen(main)).setup().get();
        RecyclerView meetings = rows(list.findViewById(R.id.meetandclass_content));
        // Rows appear only after the list reply arrives, so the test polls for a title view.
        BackendRule.await(() -> meetings.findViewById(R.id.item_meetpartygroup_title) != null);
        assertEquals("会议类型：支部党员大会-线下", text(meetings.getChildAt(0), R.id.item_meetpartygroup_type));

        // This TYPE 2 row opens MeetOfflineActivity; the TYPE 1 row in MeetOnlineActivityTest
        // opens the online screen.
        meetings.getChildAt(0).performClick();
        Intent open = Screens.nextScreen(list);
        assertEquals(MeetOfflineActivity.class.getName(), open.getComponent().getClassName());
        MeetOfflineActivity activity = Robolectric.buildActivity(MeetOfflineActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        assertEquals("五月党员大会", text(screen, R.id.meet_title));
        assertEquals("会议类型：支部党员大会-线下", text(screen, R.id.meet_type));
        assertEquals("会议地址：三楼会议室", text(screen, R.id.meet_address));
        // Begin and end times are joined with a hyphen after the label.
        assertEquals("会议时间：2024-05-02 09:00-2024-05-02 10:00", text(screen, R.id.meet_time));

        RecyclerView photos = rows(activity.findViewById(R.id.meet_offline_content));
        BackendRule.await(() -> photos.getChildCount() > 0);
        // One adapter item per comma-separated id: "i1,i2" gives 2.
        assertEquals(2, photos.getAdapter().getItemCount());
        ImageView first = photos.getChildAt(0).findViewById(R.id.item_meetofflinecontent_image);
        // The image is set after its download completes, so the test waits for a drawable.
        BackendRule.await(() -> first.getDrawable() != null);
        assertEquals("GET", backend.server.last("file/download/i1").method);
        photos.getChildAt(0).performClick();
        // The viewer dialog may open after the tap returns, so the test waits for it.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(viewer.findViewById(R.id.image_dialog).isShown());

        activity.findViewById(R.id.meet_file_tab).performClick();
        BackendRule.await(() -> activity.findViewById(R.id.filename) != null);
        // The file list is requested with the meeting's ID from the list row, m2.
        assertEquals("m2", new JSONObject(backend.server.last("rest/meet_file_list").body).getString("meetingid"));
        assertEquals("会议纪要.pdf", text(screen, R.id.filename));
        // An offline file row offers a plain 下载 button.
        assertEquals("下载", text(screen, R.id.download_btn));
    }
}
