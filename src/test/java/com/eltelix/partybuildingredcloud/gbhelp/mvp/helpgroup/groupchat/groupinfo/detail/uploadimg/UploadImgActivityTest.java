package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.groupchat.groupinfo.detail.uploadimg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** J55: what stops a household photo from being submitted. */
@RunWith(RobolectricTestRunner.class)
public class UploadImgActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void aPhotoNeedsARemarkADateAndAFinishedUpload() throws Exception {
        Screens.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), UploadImgActivity.class).putExtra("povertyNo", "P520001");
        UploadImgActivity activity = Robolectric.buildActivity(UploadImgActivity.class, open).setup().get();

        click(activity.findViewById(R.id.submit));
        assertEquals("内容不能为空", Screens.toastText());
        ((EditText) activity.findViewById(R.id.content)).setText("修缮后的住房");
        click(activity.findViewById(R.id.submit));
        assertEquals("日期不能为空", Screens.toastText());

        click(activity.findViewById(R.id.task_starttime_ll));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2024, 4, 20);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        backend.server.answer("file/povertyApplication/service/common/uploadFile", 500, "");
        pickPhoto(activity.findViewById(R.id.img_grid).findViewById(R.id.recyclerView), "broken.png");
        BackendRule.await(() -> backend.server.last("uploadFile") != null);
        click(activity.findViewById(R.id.submit));
        assertEquals("图片上传未完成", Screens.toastText());
        assertNull(backend.server.last("savePovertyImageInfo"));
        assertFalse(activity.isFinishing());
    }

    /** Puts a photo in the device's pictures folder and picks it through the image grid's add cell. */
    static void pickPhoto(RecyclerView grid, String name) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (File old : pictures.listFiles()) {
            old.delete();
        }
        FileOutputStream out = new FileOutputStream(new File(pictures, name));
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        BackendRule.await(() -> grid.getChildCount() > 0);
        tap(grid, grid.getChildAt(grid.getChildCount() - 1));
    }

    /** A single tap on a view inside a list row, delivered as touches through the list. */
    static void tap(RecyclerView list, View target) {
        int[] origin = new int[2];
        list.getLocationInWindow(origin);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a button, once the screen has settled (ButterKnife drops a click that comes before the looper ran). */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
