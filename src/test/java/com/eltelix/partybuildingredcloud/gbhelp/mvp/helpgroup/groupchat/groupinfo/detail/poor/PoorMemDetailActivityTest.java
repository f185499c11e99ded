/*
 * Checks the card of a member with identity 4 opened directly with a GroupingMemBean extra,
 * without going through the list. The card fetches the detail with the bean's group and person,
 * and the detail's povertyNo then drives the family lookup. The detail's responsible member ID
 * drives the helper's card. The remove button stays hidden even though the bean's actions allow
 * adding.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.poor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.bean.GroupingMemBean;
import com.eltelix.partybuildingredcloud.gbhelp.bean.MemActionBean;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.other.OtherMemDetailActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The card of a poor household (帮扶对象) in a help group, its family and its responsible helper. */
@RunWith(RobolectricTestRunner.class)
public class PoorMemDetailActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aHouseholdsCardShowsItsDetailFamilyAndResponsibleHelper() throws Exception {
        Screens.signIn();
        // The detail answer supplies the povertyNo used for the family lookup and the
        // responsibleRealGroupMemberId 21 used to open the helper.
        backend.server.answer("rest/fp/poverty/queryPovertyDetailById", "{\"code\":200,\"returnValue\":{\"povertyNo\":\"P520001\","
                + "\"povertyReason\":\"因病致贫\",\"familyCount\":4,\"responsibleRealGroupMemberId\":21,\"responsibleRealName\":\"李四\"}}");
        backend.server.answer("rest/fp/poverty/findPovertyMemberByPovertyNo", "{\"code\":200,\"returnValue\":["
                + "{\"id\":1,\"name\":\"李小明\",\"relationShip\":\"儿子\",\"povertyNo\":\"P520001\"}]}");
        // The bean is built by hand with the same values a list row would carry, plus actions with
        // add set to true.
        GroupingMemBean household = new GroupingMemBean();
        household.setId(13);
        household.setGroupId(5);
        household.setPersonId(10);
        household.setPersonCode("p10");
        household.setRealName("李大妈");
        household.setIdentity(4);
        household.setIdentityName("帮扶对象");
        household.setPersonImgUrl("img/10.png");
        MemActionBean actions = new MemActionBean();
        actions.setAdd(true);
        household.setMemActionBean(actions);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PoorMemDetailActivity.class).putExtra("GroupMemberBean", household);
        PoorMemDetailActivity activity = Robolectric.buildActivity(PoorMemDetailActivity.class, open).setup().get();
        // The povertyNo appearing on screen marks the detail as loaded.
        BackendRule.await(() -> Screens.texts(activity.getWindow().getDecorView()).contains("P520001"));

        JSONObject asked = new JSONObject(backend.server.last("queryPovertyDetailById").body);
        assertEquals("5", asked.getString("groupId"));
        // The detail is asked for with the bean's groupId 5 and personId 10.
        assertEquals("10", asked.getString("personId"));
        String shown = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李大妈") && shown.contains("因病致贫") && shown.contains("李四"));
        assertEquals(View.GONE, activity.findViewById(R.id.remove).getVisibility());

        Screens.click(activity.findViewById(R.id.check_family));
        // The family dialog fills asynchronously, so this waits for both the dialog and the family
        // member's name in it.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("李小明"));
        // The family is fetched by the povertyNo that came from the detail answer, not by any
        // field of the bean.
        assertEquals("P520001", new JSONObject(backend.server.last("findPovertyMemberByPovertyNo").body).getString("povertyNo"));

        Screens.click(activity.findViewById(R.id.check_respon_per));
        Intent helper = Screens.nextScreen(activity);
        assertEquals(OtherMemDetailActivity.class.getName(), helper.getComponent().getClassName());
        // The helper's card gets the ID 21 as a string extra, taken from
        // responsibleRealGroupMemberId.
        assertEquals("21", helper.getStringExtra("ID"));
    }
}
