package com.soltanex.inout_pda;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.soltanex.inout_pda.network.UbidomRestClient;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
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

    /** The intent a screen gets after admin's login to factory 001. */
    public static Intent afterLogin(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("UserID", "admin").putExtra("Comp", "남동")
                .putExtra("Comp_Code", "001").putExtra("PERSONNO", "P0001").putExtra("PERSONNAME", "관리자");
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
