/*
 * Opens 个人公开信息 from the home grid, edits the 设岗定责 row and checks that the slogan save sends only
 * that field, trimmed and URL-encoded, with the other three fields empty. It then primes a
 * code-500 reply and checks that its error text is shown as a toast.
 */
package com.eltelix.partybuildingredcloud.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.bean.UserBean;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

/** The user opens 个人公开信息 from the home grid and writes a public commitment (设岗定责). */
@RunWith(RobolectricTestRunner.class)
public class PersonalOpenInfoActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void anEditedCommitmentIsSavedAlone() throws Exception {
        UserBean user = Screens.signIn();
        // Set before opening, so row 1 shows it, yet extend_cnjn below is still sent empty.
        user.setCnjn("按时参加组织生活");
        backend.server.answer("rest/submit_user_slogan", "{\"code\":200,\"returnValue\":{\"STATUS\":\"1\"}}");
        PersonalOpenInfoActivity info = Robolectric.buildActivity(PersonalOpenInfoActivity.class, Screens.openFromHomeGrid("个人公开信息")).setup().get();
        ListView rows = info.findViewById(R.id.me_personal_info_list);
        assertEquals("设岗定责", ((TextView) rows.getChildAt(0).findViewById(R.id.me_partymempromise_tv)).getText().toString());
        assertEquals("按时参加组织生活", ((EditText) rows.getChildAt(1).findViewById(R.id.me_partymempromise_et)).getText().toString());

        EditText duty = rows.getChildAt(0).findViewById(R.id.me_partymempromise_et);
        duty.requestFocus();
        // The & sign and the trailing space test encoding and trimming.
        duty.setText("负责支部宣传 & 党员教育 ");
        // Tapping 保存 takes focus off the field, which starts the save.
        info.findViewById(R.id.rl_more).performClick();
        BackendRule.await(() -> backend.server.last("rest/submit_user_slogan") != null);

        JSONObject sent = new JSONObject(backend.server.last("rest/submit_user_slogan").body);
        assertEquals("1001", sent.getString("userid"));
        // URLEncoder turns spaces into "+" and & into "%26", so the expected value is built the
        // same way.
        assertEquals(URLEncoder.encode("负责支部宣传 & 党员教育", "UTF-8"), sent.getString("extend_sgdz"));
        assertEquals("", sent.getString("extend_cnjn"));
        assertEquals("", sent.getString("extend_dysfg"));
        assertEquals("", sent.getString("extend_dyzrq"));
        assertEquals("负责支部宣传 & 党员教育", duty.getText().toString());
        // The user bean keeps the trimmed text.
        assertEquals("负责支部宣传 & 党员教育", user.getSgdz());

        // A refused save shows the server's reason.
        backend.server.answer("rest/submit_user_slogan", "{\"code\":500,\"error\":\"内容含敏感词\"}");
        duty.requestFocus();
        duty.setText("负责支部宣传");
        info.findViewById(R.id.rl_more).performClick();
        // The error field of the refused reply becomes the toast.
        BackendRule.await(() -> "内容含敏感词".equals(Screens.toastText()));
    }
}
