/*
 * Tests the main menu opened as the admin user. Tiles and option-menu items start the input,
 * output and settings screens with the login extras, back asks before leaving, and a notice dialog
 * may open. The notice hinges on NotificationsDialogChecked, the number of the last notice the
 * user chose to hide: open() stores it, and in this test data a stored "1" or no value shows the
 * notice while "2" keeps it away. Each open waits for the REST client's progress flag to clear, so
 * the notice check has answered before dialogs are inspected.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.TextView;
import com.soltanex.inout_pda.menu.ConfigActivity;
import com.soltanex.inout_pda.menu.InputActivity;
import com.soltanex.inout_pda.menu.MainActivity;
import com.soltanex.inout_pda.menu.NotificationsDialog;
import com.soltanex.inout_pda.menu.OutputActivity;
import com.soltanex.inout_pda.network.UbidomRestClient;
import java.sql.Connection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    /**
     * The same private preferences file the activities read, written and read directly by the
     * tests.
     */
    final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("SPG_PDA", Context.MODE_PRIVATE);

    /** Opens the main menu as logged in admin, the last notice acknowledged being seen (null: none yet). */
    MainActivity open(String seen) throws Exception {
        // The theme is fixed to light on every open, so a theme left by another test doesn't
        // change the screen.
        SharedPreferences.Editor e = prefs.edit().putString("Theme", "SPG_PDA_LIGHT");
        (seen == null ? e.remove("NotificationsDialogChecked") : e.putString("NotificationsDialogChecked", seen)).commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class, afterLogin(MainActivity.class)).setup().get();
        await(() -> !UbidomRestClient.Common.ProgressStatus());
        return a;
    }

    /**
     * Takes the next started intent and checks its target and the three login extras every screen
     * receives.
     */
    static Intent next(MainActivity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals("admin", i.getStringExtra("UserID"));
        assertEquals("001", i.getStringExtra("Comp_Code"));
        assertEquals("P0001", i.getStringExtra("PERSONNO"));
        return i;
    }

    static NotificationsDialog notice() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the newest dialog is a notice still showing, so an earlier closed notice or
        // another kind of dialog doesn't count.
        return d instanceof NotificationsDialog && d.isShowing() ? (NotificationsDialog) d : null;
    }

    @Test
    public void showsVersionAndTilesOpenScreensWithLoginExtras() throws Exception {
        MainActivity a = open("2");
        assertEquals("Version.1", ((TextView) a.findViewById(R.id.tvVersion)).getText().toString());
        a.findViewById(R.id.imgMenu1).performClick();
        Intent in = next(a, InputActivity.class);
        assertEquals("남동", in.getStringExtra("Comp"));
        assertEquals("관리자", in.getStringExtra("PERSONNAME"));
        a.findViewById(R.id.imgMenu2).performClick();
        next(a, OutputActivity.class);
        a.findViewById(R.id.imgMenu6).performClick();
        assertEquals("관리자", next(a, ConfigActivity.class).getStringExtra("PERSONNAME"));
    }

    @Test
    public void optionsMenuOpensInputAndOutputWithTheWorker() throws Exception {
        MainActivity a = open("2");
        // clickMenuItem returns true when the item was handled.
        assertTrue(shadowOf(a).clickMenuItem(R.id.menu_add1));
        assertEquals("관리자", next(a, InputActivity.class).getStringExtra("PERSONNAME"));
        assertTrue(shadowOf(a).clickMenuItem(R.id.menu_add2));
        next(a, OutputActivity.class);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity a = open("2");
        // Only the key-down event is sent; the confirm dialog shows, and the task moves to the
        // back only after the positive button.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.common_exit_app), shadowOf(d).getMessage().toString());
        assertFalse(shadowOf(a).isTaskMovedToBack());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shadowOf(a).isTaskMovedToBack());
    }

    @Test
    public void newerNoticeShowsWithTextAndDateAndTextSizeStaysInRange() throws Exception {
        open("1");
        NotificationsDialog n = notice();
        TextView memo = n.findViewById(R.id.text_v1);
        assertEquals("외주 출고 시 LOT 바코드를 반드시 스캔해 주세요.", memo.getText().toString());
        assertEquals("2024-02-01 08:30:00", ((TextView) n.findViewById(R.id.writeDateTime)).getText().toString());
        // Twenty taps on plus reach the cap of 30, and one minus gives 29; thirty minus taps reach
        // the floor of 8, and one plus gives 9, so each tap moves by 1 and neither limit sticks.
        for (int k = 0; k < 20; k++) n.findViewById(R.id.btn_plus).performClick();
        assertEquals(30f, memo.getTextSize(), 0.01);
        n.findViewById(R.id.btn_minus).performClick();
        assertEquals(29f, memo.getTextSize(), 0.01);
        for (int k = 0; k < 30; k++) n.findViewById(R.id.btn_minus).performClick();
        assertEquals(8f, memo.getTextSize(), 0.01);
        n.findViewById(R.id.btn_plus).performClick();
        assertEquals(9f, memo.getTextSize(), 0.01);
    }

    @Test
    public void onlyDontShowAgainKeepsTheNoticeAway() throws Exception {
        open(null);
        assertTrue(notice() != null); // a fresh install shows the latest notice
        open("1");
        // Closing without ticking leaves the stored value at 1, so the notice would show again.
        notice().findViewById(R.id.option_codetype_dialog_positive).performClick();
        assertEquals("1", prefs.getString("NotificationsDialogChecked", null));
        open("1");
        NotificationsDialog n = notice();
        // Ticked through one view and unticked through the other, so the value still stays 1.
        n.findViewById(R.id.noview_check_flag).performClick(); // ticked, then unticked
        n.findViewById(R.id.noview_check).performClick();
        n.findViewById(R.id.option_codetype_dialog_positive).performClick();
        assertEquals("1", prefs.getString("NotificationsDialogChecked", null));
        open("1");
        n = notice();
        // Ticking and then closing dismisses the dialog and stores the shown notice's number, 2;
        // once 2 is stored no notice opens.
        n.findViewById(R.id.noview_check_flag).performClick();
        n.findViewById(R.id.option_codetype_dialog_positive).performClick();
        assertFalse(n.isShowing());
        assertEquals("2", prefs.getString("NotificationsDialogChecked", null));
        open("2");
        assertTrue(notice() == null);
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        try (Connection c = server.connection()) {
            // Dropping the notice table makes the check fail; its error text, which names the
            // table, is toasted and no notice opens.
            c.createStatement().execute("DROP TABLE UBI_NOTIFICATION");
        }
        open("1");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("UBI_NOTIFICATION"));
        assertTrue(notice() == null);
    }
}
