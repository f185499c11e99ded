package com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.eltelix.partybuildingredcloud.BackendRule;
import com.eltelix.partybuildingredcloud.R;
import com.eltelix.partybuildingredcloud.Screens;
import com.eltelix.partybuildingredcloud.gbhelp.mvp.helpgroup.task.detail.SelfTaskDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J59: publishing volunteer posts for a task stops at the map location, which the screen has no
 * way to pick (its 服务地点 row does nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void submittingStopsAtTheMissingMapLocation() {
        Screens.signIn();
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), SelfTaskDetailActivity.class)
                .putExtra("ID", "9").putExtra("GroupId", "5");
        SelfTaskDetailActivity task = Robolectric.buildActivity(SelfTaskDetailActivity.class, detail).setup().get();
        task.findViewById(R.id.fab3).performClick();
        Intent open = Screens.nextScreen(task);
        assertEquals(ShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9", open.getStringExtra("ID"));

        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, open).setup().get();
        activity.findViewById(R.id.map_ll).performClick();
        assertNull(Screens.nextScreen(activity));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.submit).performClick();
        assertEquals("百度定位不能为空", Screens.toastText());
        assertNull(backend.server.last("savePersonMoudle"));
    }
}
