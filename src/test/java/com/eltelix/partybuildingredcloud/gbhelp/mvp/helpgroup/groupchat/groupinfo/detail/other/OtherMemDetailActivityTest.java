/*
 * Checks a group member's detail card, opened by tapping a row in the member list, and its two
 * edit dialogs. openCard answers queryGroupMemberById with a record whose personId and remark the
 * test picks, opens the list as identity 6, taps the row, and waits until the card shows the work
 * place. The remark dialog saves through updateGroupMemberByRemark and the card then reloads. The
 * personal-info dialog appears only for personId 7 and saves through updatePovertyDetailById.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.GroupInfoActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A group member's card: the remark I keep on a member, and my own personal info. */
@RunWith(RobolectricTestRunner.class)
public class OtherMemDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** The card as the member list opens it to the group's manager for member 张三 (not a friend). */
    private OtherMemDetailActivity openCard(int recordPersonId, String remark) {
        // recordPersonId sets the personId of the fetched record, which decides whether
        // edit_person_info appears; remark is placed into the answer as given.
        backend.server.answer("rest/fp/group/queryGroupMemberById", "{\"code\":200,\"returnValue\":{\"id\":11,\"personId\":" + recordPersonId
                + ",\"realName\":\"张三\",\"politiLandscape\":\"中共党员\",\"workPlace\":\"县委组织部\",\"position\":\"干事\","
                + "\"mobile\":\"13800000008\",\"remark\":\"" + remark + "\",\"personImgUrl\":\"img/8.png\"}}");
        GroupInfoActivity members = Screens.groupMembers(backend, 6);
        // The list holds a single member with isFriend 0.
        RecyclerView list = Screens.openSubTeam(backend, members, "{\"code\":200,\"returnValue\":[{\"id\":11,\"groupId\":5,\"personId\":8,"
                + "\"personCode\":\"p8\",\"realName\":\"张三\",\"identity\":3,\"identityName\":\"民生监督员\",\"personImgUrl\":\"img/8.png\",\"isFriend\":0}]}");
        Screens.tap(list, Screens.row(list, "张三"));
        OtherMemDetailActivity activity = Robolectric.buildActivity(OtherMemDetailActivity.class, Screens.nextScreen(members)).setup().get();
        // The card fills in after its fetch, so the work place appearing marks it as loaded.
        BackendRule.await(() -> Screens.texts(activity.getWindow().getDecorView()).contains("县委组织部"));
        return activity;
    }

    @Test
    public void aRemarkOnAMemberIsSavedAndShownOnTheCard() throws Exception {
        OtherMemDetailActivity activity = openCard(8, "老张");
        String shown = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("民生监督员") && shown.contains("13800000008") && shown.contains("老张"));
        // The card is fetched by the row's id 11, not by its personId.
        assertEquals("11", new JSONObject(backend.server.last("queryGroupMemberById").body).getString("id"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.add_friend).getVisibility());
        // Because the member is not a friend, add_friend is shown and chat is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.chat).getVisibility());

        backend.server.answer("rest/fp/group/updateGroupMemberByRemark", "{\"code\":200,\"returnValue\":\"success\"}");
        Screens.click(activity.findViewById(R.id.edit_remark));
        // The fetch answer is replaced before the dialog is confirmed, so the card's reload after
        // saving returns the new remark.
        backend.server.answer("rest/fp/group/queryGroupMemberById", "{\"code\":200,\"returnValue\":{\"id\":11,\"personId\":8,"
                + "\"realName\":\"张三\",\"workPlace\":\"县委组织部\",\"remark\":\"驻村第一书记\"}}");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("驻村第一书记");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> "修改成功".equals(Screens.toastText()));

        JSONObject sent = new JSONObject(backend.server.last("updateGroupMemberByRemark").body);
        // The remark is saved against record id 11.
        assertEquals("11", sent.getString("id"));
        assertEquals("驻村第一书记", sent.getString("remark"));
        // The new remark reaches the card only after the reload, hence the wait.
        BackendRule.await(() -> Screens.texts(activity.getWindow().getDecorView()).contains("驻村第一书记"));
    }

    @Test
    public void onlyMyOwnCardOffersToEditThePersonalInfo() throws Exception {
        // With personId 8 the personal-info edit is hidden; with 7 it is shown.
        assertEquals(View.GONE, openCard(8, "").findViewById(R.id.edit_person_info).getVisibility());

        OtherMemDetailActivity mine = openCard(7, "");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.edit_person_info).getVisibility());
        backend.server.answer("rest/fp/poverty/updatePovertyDetailById", "{\"code\":200,\"returnValue\":\"success\"}");
        Screens.click(mine.findViewById(R.id.edit_person_info));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.getCustomView().findViewById(R.id.work_place)).setText("乡政府");
        ((TextView) dialog.getCustomView().findViewById(R.id.position)).setText("副乡长");
        ((TextView) dialog.getCustomView().findViewById(R.id.mobile)).setText("13900000007");
        // Confirming sends all three fields of the dialog's custom view in one request.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        BackendRule.await(() -> "修改成功".equals(Screens.toastText()));

        JSONObject sent = new JSONObject(backend.server.last("updatePovertyDetailById").body);
        assertEquals("乡政府", sent.getString("workPlace"));
        assertEquals("副乡长", sent.getString("position"));
        assertEquals("13900000007", sent.getString("mobile"));
    }
}
