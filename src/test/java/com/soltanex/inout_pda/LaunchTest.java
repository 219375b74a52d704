/*
 * Resolves the launcher intent from the package manager and opens that activity. It then lays out
 * and draws the window at 360 by 640 pixels into a bitmap, which it writes as a PNG. NATIVE
 * graphics mode makes drawing produce real pixels. The last check compares a corner pixel with one
 * inside the login button, so a screen that paints nothing, or a button with no visible fill,
 * fails.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.soltanex.inout_pda.menu.LoginActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the manifest's launcher activity, drawn to target/launch.png (README: mvn test -Dtest=LaunchTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchTest extends ServerTest {
    @Test
    public void launcherShowsLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View root = a.getWindow().getDecorView();
        // Exact measure and layout must come before draw, or the views have no size and nothing is
        // painted; at mdpi one dp is one pixel, so 360 by 640 matches the qualifier.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        Bitmap bmp = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/launch.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value has no effect; compress returns false if
            // encoding or writing fails.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        View login = a.findViewById(R.id.btn_login);
        int[] at = new int[2];
        login.getLocationInWindow(at);
        // Samples 12 pixels in from the button's left edge at half its height, against the pixel
        // at (5,5) near the window's top-left corner.
        assertNotEquals(bmp.getPixel(5, 5), bmp.getPixel(at[0] + 12, at[1] + login.getHeight() / 2));
    }
}
