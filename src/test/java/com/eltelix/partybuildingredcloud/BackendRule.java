package com.eltelix.partybuildingredcloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Starts the backend stand-in for one test on the port that the app's HOST setting (system property
 * app.host) names, waits for the app's network replies on the main looper, and closes the screens a test
 * opened through it.
 */
public class BackendRule extends ExternalResource {

    static {
        if (System.getProperty("app.host") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("app.host", "http://127.0.0.1:" + socket.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public BackendServer server;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        // Each test is a fresh start of the app, but statics outlive a test in Robolectric: ButterKnife
        // ignores a click until the main looper has run after the previous one, the screens of an earlier
        // test stay subscribed to the default EventBus, and the database session stays open.
        reset("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        reset("de.greenrobot.event.EventBus", "defaultInstance", null);
        reset("com.eltelix.partybuildingredcloud.dao.DaoManager", "instance", null);
        String host = System.getProperty("app.host");
        int port = Integer.parseInt(host.replaceAll(".*:(\\d+)/$", "$1"));
        server = new BackendServer(port, null, null);
    }

    @Override
    protected void after() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        server.stop();
    }

    private static void reset(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Like await, but also lets the screen draw: the paused clock moves 20 ms a poll, so frames and timers run. */
    public static void until(BooleanSupplier condition) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Starts the screen; it is closed after the test, as screens left open stay on the app's event bus. */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** How many requests went to the path. */
    public int count(String path) {
        return (int) server.requests().stream().filter(r -> r.path.endsWith(path)).count();
    }

    /** Waits until the screen has the reply to its request: the request was sent and its progress toast (更新...) is gone. */
    public void loaded(Activity screen, String path) {
        until(() -> server.last(path) != null && !showsProgress(screen.getWindow().getDecorView()));
    }

    private static boolean showsProgress(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith("更新")) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsProgress(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** The value of one field of a multipart form body. */
    public static String formField(String body, String name) {
        String part = body.substring(body.indexOf("name=\"" + name + "\""));
        part = part.substring(part.indexOf("\r\n\r\n") + 4);
        return part.substring(0, part.indexOf("\r\n"));
    }
}
