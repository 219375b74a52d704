/*
 * Covers the login screen against the test server. It checks choosing a factory through a picker
 * fragment, logging in, and the extras handed to the main menu. It also checks input and server
 * errors, and how the saved ID and autologin settings shape the next start. Results are read from
 * the next started intent and from the latest toast.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.soltanex.inout_pda.menu.LoginActivity;
import com.soltanex.inout_pda.menu.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTest {

    /**
     * Strings are passed as given, empty ones included, so the screen's own checks can be tested.
     */
    static void login(LoginActivity a, String id, String pw) {
        ((EditText) a.findViewById(R.id.tbx_user_id)).setText(id);
        ((EditText) a.findViewById(R.id.tbx_user_pw)).setText(pw);
        a.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void picksFactoryThroughFragmentAndLogsIn() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView top = a.findViewById(R.id.btnlogo_top);
        assertEquals("남동", top.getText().toString());
        // the picker preselects the current factory and closes on a tap outside, the choice kept
        top.performClick();
        // The picker is added into frameLayout and removed when it closes, so its presence in that
        // container shows whether it is open.
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null);
        View outside = a.getSupportFragmentManager().findFragmentById(R.id.frameLayout).requireView();
        // The first radio button matches the factory the label shows.
        assertTrue(((RadioButton) outside.findViewById(R.id.radioButton1)).isChecked());
        outside.findViewById(R.id.outerSection).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null);
        assertEquals("남동", top.getText().toString());

        top.performClick();
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) != null);
        Fragment picker = a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // Picking the second option closes the picker and switches the label.
        picker.requireView().findViewById(R.id.radioButton2).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frameLayout) == null);
        assertEquals("송도", top.getText().toString());

        // This user belongs to the second factory, so the login succeeds only after the switch;
        // the error test tries the same account without it.
        login(a, "lee", "2222");
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("lee", main.getStringExtra("UserID"));
        assertEquals("송도", main.getStringExtra("Comp"));
        // Main receives the chosen factory's code along with the person number and name the server
        // returned for this user.
        assertEquals("002", main.getStringExtra("Comp_Code"));
        assertEquals("P0101", main.getStringExtra("PERSONNO"));
        assertEquals("이영희", main.getStringExtra("PERSONNAME"));
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheirMessages() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The ID is checked before the password, and each empty field gets its own toast.
        login(a, "", "");
        assertEquals(a.getString(R.string.login_error_empty_user_id), ShadowToast.getTextOfLatestToast());
        login(a, "admin", "");
        assertEquals(a.getString(R.string.login_error_empty_user_pw), ShadowToast.getTextOfLatestToast());
        login(a, "admin", "9999");
        // A wrong password shows the server's error text.
        await(() -> ShadowToast.getTextOfLatestToast().contains("ORA-20010"));
        // a user of another factory is refused too
        login(a, "lee", "2222");
        // Four toasts in all: two for empty fields, the wrong password, and the refusal of the
        // other factory's user.
        await(() -> ShadowToast.shownToastCount() == 4);
        // None of the attempts started another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void savedIdAndAutologinFollowSettings() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Turns autologin on in the same preferences file the settings screen writes.
        c.getSharedPreferences("SPG_PDA", Context.MODE_PRIVATE).edit().putBoolean("UseAutologin", true).commit();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) a.findViewById(R.id.cbx_save_id)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.cbx_autologin)).setChecked(true);
        login(a, "admin", "1234");
        await(() -> shadowOf(a).getNextStartedActivity() != null);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A second instance, given no input, logs in by itself with what the first stored and
        // reaches main with the admin's person number.
        await(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("P0001", shadowOf(again).getNextStartedActivity().getStringExtra("PERSONNO"));

        // Settings' "autologin delete" stores AUTOLOGIN false: the ID stays, no login happens
        c.getSharedPreferences("SPG_PDA", Context.MODE_PRIVATE).edit().putBoolean("AUTOLOGIN", false).commit();
        LoginActivity third = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> true);
        // With AUTOLOGIN false nothing starts, but the ID is refilled and the save box stays
        // ticked.
        assertNull(shadowOf(third).getNextStartedActivity());
        assertEquals("admin", ((EditText) third.findViewById(R.id.tbx_user_id)).getText().toString());
        assertTrue(((CheckBox) third.findViewById(R.id.cbx_save_id)).isChecked());
    }
}
