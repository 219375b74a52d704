package com.soltanex.inout_pda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.soltanex.inout_pda.network.UbidomRestClient;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import stub.server.PdaServer;

/** Starts the server stand-in for each test and points the app at it. */
public abstract class ServerTest {
    protected PdaServer server;

    @Before
    public void startServer() {
        server = PdaServer.start(0);
        UbidomRestClient.BASE_URL = "http://127.0.0.1:" + server.port();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds: the app's posts are answered on other threads. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
