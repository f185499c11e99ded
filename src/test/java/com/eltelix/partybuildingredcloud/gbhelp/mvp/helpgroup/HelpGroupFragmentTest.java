/*
 * Covers the help-group list inside the help module and the way into a group's chat.
 * openHelpModule signs in, logs the user into the in-memory IM and stubs the group list. It then
 * opens the module from the home grid and waits for the single group row. groups finds that list
 * in whichever attached fragment is a HelpGroupFragment. The first test also opens the
 * activity-rules dialog, enters the chat after a member lookup, and sends a message that must
 * reach both the IM team session and the server. The second test has the member lookup refused and
 * expects the server's error as a toast, with no screen opened.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.activity.MainActivity1;
import com.eltelix.partybuildingredcloud.bean.UserBean;
import com.eltelix.partybuildingredcloud.constants.TwoLearnConstant;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.GbHelpActivity;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.GroupChatActivity;
import com.netease.nimlib.memory.MemoryNim;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** The home tile 干部帮扶 lists my help groups; a group opens its chat, where a message is sent. */
@RunWith(RobolectricTestRunner.class)
public class HelpGroupFragmentTest {

    /**
     * One group. Id 5 is sent as groupId by the member lookup and the saved message, tid team51 is
     * the IM team session that holds the message, and groupName shows in the list and the chat
     * title.
     */
    static final String GROUPS = "{\"code\":200,\"returnValue\":[{\"id\":5,\"tid\":\"team51\",\"groupName\":\"石桥村帮扶群\",\"memberCount\":3}]}";

    @Rule
    public BackendRule backend = new BackendRule();

    /** Signs in, opens the help module from the home grid and waits for the group list. */
    private GbHelpActivity openHelpModule() {
        UserBean user = Screens.signIn();
        // The IM login uses the signed-in account, so the chat has a logged-in user to send as.
        MemoryNim.get().login(new LoginInfo(user.getAccount(), TwoLearnConstant.IM_TOKEN));
        backend.server.answer("rest/fp/group/findMyAssistGroupPage", GROUPS);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Clears intents started while the main screen was set up, so nextScreen returns the one
        // from the tile click.
        shadowOf(main).clearNextStartedActivities();
        ((GridView) main.findViewById(R.id.hongyun_module_grid)).performItemClick(null, 12, 12);
        Intent open = Screens.nextScreen(main);
        assertEquals(GbHelpActivity.class.getName(), open.getComponent().getClassName());
        GbHelpActivity help = Robolectric.buildActivity(GbHelpActivity.class, open).setup().get();
        // Waits until the list has bound exactly one child, the single group from GROUPS.
        BackendRule.await(() -> groups(help).getChildCount() == 1);
        return help;
    }

    private static RecyclerView groups(GbHelpActivity help) {
        for (Fragment fragment : help.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HelpGroupFragment) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails the test outright when no such fragment is attached, instead of returning null.
        throw new AssertionError("no HelpGroupFragment");
    }

    @Test
    public void aGroupFromTheHomeTileOpensItsChatAndASentMessageReachesTheImAndTheServer() throws Exception {
        // groupIngId 3 and identity 6 come back in the sent message's extension, as 3 and as the
        // name 项目责任人.
        backend.server.answer("rest/fp/group/findGroupMemberByPersonId", "{\"code\":200,\"returnValue\":{\"groupIngId\":3,\"personId\":7,\"identity\":6}}");
        backend.server.answer("rest/fp/group/saveFlockDynamicInfo", "{\"code\":200,\"returnValue\":\"success\"}");
        backend.server.answer("rest/fp/group/hydrule", "{\"code\":200,\"returnValue\":[{\"id\":1,\"name\":\"发言积分\",\"content\":\"每发一条消息加1分\",\"score\":1}]}");
        GbHelpActivity help = openHelpModule();
        RecyclerView groups = groups(help);
        assertTrue(Screens.texts(groups).contains("石桥村帮扶群"));
        JSONObject page = new JSONObject(backend.server.last("findMyAssistGroupPage").body);
        // The group list is requested as page 1 with 20 per page.
        assertEquals("1", page.getString("pageno"));
        assertEquals("20", page.getString("pagesize"));

        // hyd_ll opens the activity-rules dialog, filled from the hydrule answer; it is closed
        // with cancel before the group is tapped.
        Screens.click(help.findViewById(R.id.hyd_ll));
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("每发一条消息加1分"));
        Dialog rules = ShadowDialog.getLatestDialog();
        Screens.click(rules.findViewById(R.id.cancel));
        assertFalse(rules.isShowing());

        Screens.tap(groups, groups.getChildAt(0));
        // The chat opens only after the member lookup answers, so the test waits for a started
        // activity instead of reading it at once.
        BackendRule.await(() -> shadowOf(help).peekNextStartedActivity() != null);
        assertEquals("5", new JSONObject(backend.server.last("findGroupMemberByPersonId").body).getString("groupId"));
        Intent chat = Screens.nextScreen(help);
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());

        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, chat).setup().get();
        assertEquals("石桥村帮扶群", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("今天入户走访");
        Screens.click(activity.findViewById(R.id.buttonSendMessage));
        BackendRule.await(() -> backend.server.last("saveFlockDynamicInfo") != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/fp/group/saveFlockDynamicInfo").body);
        assertEquals("5", sent.getString("groupId"));
        assertEquals(TwoLearnConstant.TOKEN, sent.getString("token"));
        List<IMMessage> messages = MemoryNim.get().messages("team51", SessionTypeEnum.Team);
        // The last message in the team51 session is the one just sent.
        IMMessage message = messages.get(messages.size() - 1);
        assertEquals("今天入户走访", message.getContent());
        Map<String, Object> extension = message.getRemoteExtension();
        assertEquals("张党员", extension.get("username"));
        assertEquals("3", extension.get("groupIngId"));
        assertEquals("项目责任人", extension.get("identityname"));
        // The sent message must also appear in the chat's own message view.
        BackendRule.await(() -> Screens.texts(activity.findViewById(R.id.content)).contains("今天入户走访"));
    }

    @Test
    public void aGroupTheServerRefusesShowsItsErrorAndOpensNothing() throws Exception {
        backend.server.answer("rest/fp/group/findGroupMemberByPersonId", "{\"code\":500,\"error\":\"您已不在该群\",\"returnValue\":null}");
        GbHelpActivity help = openHelpModule();
        Screens.tap(groups(help), groups(help).getChildAt(0));
        BackendRule.await(() -> "您已不在该群".equals(Screens.toastText()));
        // nextScreen gives null here because no activity was started after the refused lookup.
        assertNull(Screens.nextScreen(help));
    }
}
