package com.eltelix.partybuildingredcloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Starts the backend stand-in for one test on the port that the app's HOST setting (system property
 * app.host) names, and waits for the app's network replies on the main looper.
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
}
