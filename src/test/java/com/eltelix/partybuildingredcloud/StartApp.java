/*
 * Runs the app under Robolectric as a manual launcher rather than as a check. It starts the
 * backend server on files from stubs/server/data and grants every permission the manifest
 * requests. It then starts an activity and repeatedly lets the main looper run, printing each
 * screen's visible texts and following the activity it starts. Finally it draws the last screen
 * into target/screen.png.
 */
package com.eltelix.partybuildingredcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.BackendServer;

/**
 * The start command (see README), not a test: starts the backend stand-in on stubs/server/data/,
 * launches the app's launcher activity (or -Dstart=&lt;Activity&gt;) the way the phone does, follows the
 * screens it opens, prints what each screen shows and writes a picture of the last one to
 * target/screen.png. Like a user accepting the dialogs, it grants the permissions the app asks for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(Integer.parseInt(System.getProperty("app.host", "http://127.0.0.1:8080/").replaceAll(".*:(\\d+)/$", "$1")),
                new File("stubs/server/data"), new File("target/backend.log"));
        // The finally block stops the server even if launching, following screens or writing the
        // picture throws.
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS);
            // Once granted in the shadow application, permission checks report these permissions
            // as held, so screens proceed without request dialogs.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);

            // -Dstart names a class in the activity package, e.g. -Dstart=MainActivity1 loads
            // com.eltelix.partybuildingredcloud.activity.MainActivity1; an unknown name throws
            // ClassNotFoundException.
            String name = System.getProperty("start", "MainActivity");
            Class<?> start = Class.forName("com.eltelix.partybuildingredcloud.activity." + name);
            Activity activity = Robolectric.buildActivity(start.asSubclass(Activity.class)).setup().get();
            // The loop ends early once the current screen started no activity; each next screen is
            // built from the started intent, so its extras reach it.
            for (int screens = 0; screens < 5; screens++) {
                settle();
                print(activity);
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // The picture is of whichever screen the loop ended on, sized to its decor view after
            // layout under the configured 360x640 dp xhdpi qualifiers.
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: target/screen.png; requests the backend received: " + server.requests());
        } finally {
            server.stop();
        }
    }

    /** Lets the screen's timers (animations, the splash delay) and network replies run, for a few seconds. */
    private static void settle() throws InterruptedException {
        // Forty rounds of 100 ms advance the paused main-looper clock by 4 s, while each 25 ms
        // real sleep, 1 s in total, gives other threads time to deliver replies.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        printTexts(activity.getWindow().getDecorView(), "   ");
    }

    private static void printTexts(View view, String indent) {
        // A view that is not VISIBLE is skipped with its whole subtree, so texts inside hidden
        // containers are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A web view's page content is not part of the view tree, so its URL is printed instead.
        if (view instanceof WebView) {
            System.out.println(indent + "[web page " + ((WebView) view).getUrl() + "]");
        }
        // Empty texts are left out, and every line gets the same indent whatever its depth in the
        // tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
