package com.eltelix.partybuildingredcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltelix.partybuildingredcloud.bean.UserBean;

import org.robolectric.shadows.ShadowToast;

/** What the job tests share: a signed-in user, the screen an activity opened, the toast shown. */
public final class Screens {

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
}
