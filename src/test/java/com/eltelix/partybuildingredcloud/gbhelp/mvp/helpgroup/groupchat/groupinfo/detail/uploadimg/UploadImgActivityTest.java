/*
 * Checks that UploadImgActivity refuses to submit a household photo until it has content, a date
 * and a finished upload, in that order. Each missing item stops the submit with its own toast. The
 * upload is answered with HTTP 500 so the photo never finishes, and no save request is sent.
 */
package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What stops a household photo from being submitted. */
@RunWith(RobolectricTestRunner.class)
public class UploadImgActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPhotoNeedsARemarkADateAndAFinishedUpload() throws Exception {
        Screens.signIn();
        // The screen is opened for a household by its povertyNo.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UploadImgActivity.class).putExtra("povertyNo", "P520001");
        UploadImgActivity activity = Robolectric.buildActivity(UploadImgActivity.class, open).setup().get();

        Screens.click(activity.findViewById(R.id.submit));
        // Content is checked before the date.
        assertEquals("内容不能为空", Screens.toastText());
        ((EditText) activity.findViewById(R.id.content)).setText("修缮后的住房");
        Screens.click(activity.findViewById(R.id.submit));
        assertEquals("日期不能为空", Screens.toastText());

        Screens.click(activity.findViewById(R.id.task_starttime_ll));
        Screens.pickDate(2024, 5, 20);
        // The upload is answered with status 500 and an empty body, so the picked photo's upload
        // fails.
        backend.server.answer("file/povertyApplication/service/common/uploadFile", 500, "");
        RecyclerView grid = activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView);
        Screens.pickPhoto(grid, "broken.png");
        // After a failed upload the photo's tile shows 点我重试 in tv_progress, with two children in
        // the grid.
        BackendRule.await(() -> grid.getChildCount() == 2
                && "点我重试".equals(((TextView) grid.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString()));
        Screens.click(activity.findViewById(R.id.submit));
        // With content and date set, the unfinished upload is what blocks the submit.
        assertEquals("图片上传未完成", Screens.toastText());
        assertNull(backend.server.last("savePovertyImageInfo"));
        assertFalse(activity.isFinishing());
    }
}
