/*
 * Reaches a poor household's photo archive the way a member does: group members, a sub-team, the
 * household's row, its card, then the card's 影像资料 button. fromHouseholdCard performs that
 * navigation for a given identity and household personId and returns the archive intent, which
 * carries the household's povertyNo as ID. The first test lists the existing photo, uploads a new
 * one with a remark and date and checks the saved record. The second only compares whether the
 * floating menu shows for different identity and household pairs, each pair going through the
 * helper again.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.imglist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor.PoorMemDetailActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg.UploadImgActivity;
import com.github.clans.fab.FloatingActionButton;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo archive of a poor household, opened from its card (影像资料), and adding a photo to it. */
@RunWith(RobolectricTestRunner.class)
public class CheckImgActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The archive as the household's card in the member list opens it for a user of the given identity; personId of the household. */
    private Intent fromHouseholdCard(int identity, int householdPersonId) {
        // Registered first because the card loads during setup; the povertyNo it returns, P520001,
        // is what the archive later receives and queries by.
        backend.server.answer("rest/fp/poverty/queryPovertyDetailById", "{\"code\":200,\"returnValue\":{\"povertyNo\":\"P520001\",\"responsibleRealGroupMemberId\":21}}");
        GroupInfoActivity members = Screens.groupMembers(backend, identity);
        // The sub-team holds one member, 李大妈, whose personId is the household id passed in, so
        // callers can vary it.
        RecyclerView list = Screens.openSubTeam(backend, members, "{\"code\":200,\"returnValue\":[{\"id\":13,\"groupId\":5,\"personId\":"
                + householdPersonId + ",\"realName\":\"李大妈\",\"identity\":4,\"personImgUrl\":\"img/10.png\"}]}");
        Screens.tap(list, Screens.row(list, "李大妈"));
        PoorMemDetailActivity card = Robolectric.buildActivity(PoorMemDetailActivity.class, Screens.nextScreen(members)).setup().get();
        // The card loads asynchronously; waiting for P520001 ensures the button click forwards the
        // loaded number.
        BackendRule.await(() -> Screens.texts(card.getWindow().getDecorView()).contains("P520001"));
        Screens.click(card.findViewById(R.id.check_image));
        Intent archive = Screens.nextScreen(card);
        assertEquals(CheckImgActivity.class.getName(), archive.getComponent().getClassName());
        // ID carries the povertyNo string, not a numeric record id.
        assertEquals("P520001", archive.getStringExtra("ID"));
        return archive;
    }

    @Test
    public void aHelperSeesTheHouseholdsPhotosAndUploadsANewOne() throws Exception {
        backend.server.answer("rest/fp/poverty/queryPovertyImageInfoByPovertyNo", "{\"code\":200,\"returnValue\":["
                + "{\"id\":1,\"povertyNo\":\"P520001\",\"povertyImgs\":\"poverty/old.png\",\"remark\":\"修缮前的住房\",\"photoDate\":1700000000000}]}");
        CheckImgActivity archive = Robolectric.buildActivity(CheckImgActivity.class, fromHouseholdCard(2, 10)).setup().get();
        RecyclerView photos = archive.findViewById(R.id.recyclerView);
        BackendRule.await(() -> photos.getChildCount() == 1);
        assertTrue(Screens.texts(photos).contains("修缮前的住房"));
        JSONObject asked = new JSONObject(backend.server.last("queryPovertyImageInfoByPovertyNo").body);
        assertEquals("P520001", asked.getString("povertyNo"));
        // The first load asks for page 1, under the key pageno.
        assertEquals("1", asked.getString("pageno"));

        assertEquals(View.VISIBLE, archive.findViewById(R.id.menu_fab).getVisibility());
        // The floating menu is a view group; its round button is found by type through menuButton
        // and clicked to open the upload form.
        Screens.click(menuButton(archive.findViewById(R.id.menu_fab)));
        Intent add = Screens.nextScreen(archive);
        assertEquals(UploadImgActivity.class.getName(), add.getComponent().getClassName());
        UploadImgActivity upload = Robolectric.buildActivity(UploadImgActivity.class, add).setup().get();
        backend.server.answer("file/povertyApplication/service/common/uploadFile", "{\"success\":1,\"object\":{\"filePath\":\"poverty/2024/new.png\"}}");
        backend.server.answer("rest/fp/poverty/savePovertyImageInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        ((EditText) upload.findViewById(R.id.content)).setText("修缮后的住房");
        Screens.click(upload.findViewById(R.id.task_starttime_ll));
        Screens.pickDate(2024, 5, 20);
        // The date label shows the picked values as year-month-day with padding, e.g. 2024, 5, 20
        // becomes 2024-05-20, and that string is what the record carries as photoDate.
        assertEquals("2024-05-20", ((TextView) upload.findViewById(R.id.date)).getText().toString());
        RecyclerView grid = upload.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "new.png");
        BackendRule.await(() -> grid.getChildCount() == 2
                && grid.getChildAt(0).findViewById(R.id.ll_progress).getVisibility() == View.GONE);
        // Looked up by the endpoint's last segment; the multipart body must name the picked file.
        assertTrue(backend.server.last("uploadFile").body.contains("filename=\"new.png\""));
        Screens.click(upload.findViewById(R.id.submit));
        BackendRule.await(() -> "提交成功".equals(Screens.toastText()));

        // The saved record combines the povertyNo from the archive intent, the remark and date
        // from the form, and the path the upload returned rather than the local file name.
        JSONObject sent = new JSONObject(backend.server.last("savePovertyImageInfo").body);
        assertEquals("P520001", sent.getString("povertyNo"));
        assertEquals("修缮后的住房", sent.getString("remark"));
        assertEquals("2024-05-20", sent.getString("photoDate"));
        assertEquals("poverty/2024/new.png", sent.getString("povertyImgs"));
        // A successful save also closes the upload form.
        assertTrue(upload.isFinishing());
    }

    @Test
    public void onlyTheHouseholdsHelpersOrTheHouseholdItselfMayAddPhotos() {
        // An empty archive is enough here, since only the menu's visibility is checked.
        backend.server.answer("rest/fp/poverty/queryPovertyImageInfoByPovertyNo", "{\"code\":200,\"returnValue\":[]}");
        // Identity 3 viewing household 10 gets no floating menu.
        CheckImgActivity supervisor = Robolectric.buildActivity(CheckImgActivity.class, fromHouseholdCard(3, 10)).setup().get();
        assertEquals(View.GONE, supervisor.findViewById(R.id.menu_fab).getVisibility());

        // Identity 4 viewing household 7 gets the menu; the helper re-registers its answers, and a
        // later answer replaces an earlier one for the same endpoint.
        CheckImgActivity household = Robolectric.buildActivity(CheckImgActivity.class, fromHouseholdCard(4, 7)).setup().get();
        assertEquals(View.VISIBLE, household.findViewById(R.id.menu_fab).getVisibility());
    }

    /** The round button of a floating action menu. */
    private static View menuButton(ViewGroup menu) {
        // Scans direct children only and returns the first FloatingActionButton found.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu button");
    }
}
