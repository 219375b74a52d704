/*
 * Drives the settings screen and the calculator opened from it, on top of the shared server test
 * base. Helpers open an activity with the intent afterLogin builds, wait for the REST client's
 * progress flag to clear, tap calculator keys by their labels and read its result line. The theme
 * test saves each of nine radio choices through OK. After each save it reopens the main, input and
 * output screens to check they share one style that no other choice uses, and that settings shows
 * the saved choice again. The other tests cover saved options, a folding section, the manual link
 * and calculator arithmetic.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import com.soltanex.inout_pda.menu.CalculatorActivity;
import com.soltanex.inout_pda.menu.ConfigActivity;
import com.soltanex.inout_pda.menu.InputActivity;
import com.soltanex.inout_pda.menu.MainActivity;
import com.soltanex.inout_pda.menu.OutputActivity;
import com.soltanex.inout_pda.network.UbidomRestClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest extends ServerTest {

    /**
     * Tests write this private preferences file directly to preset state, and read it to check
     * what OK saved.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SPG_PDA", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> c) {
        // setup() drives the activity to the resumed state, so whatever its start-up code begins
        // has begun by the time this returns.
        return Robolectric.buildActivity(c, afterLogin(c)).setup().get();
    }

    /** The style c is drawn with when opened after login. */
    int themeOf(Class<? extends Activity> c) throws InterruptedException {
        Activity a = open(c);
        // For the output screen the wait also needs the customer spinner filled, so its loading
        // has finished before the theme is read.
        await(() -> !UbidomRestClient.Common.ProgressStatus()
                && (!(a instanceof OutputActivity) || ((Spinner) a.findViewById(R.id.cb_custname)).getCount() > 0));
        assertFalse(a.isFinishing());
        // callGetThemeResId reports the style resource the activity itself was given.
        return shadowOf(a).callGetThemeResId();
    }

    /** Taps the keys labelled as given, space-separated. */
    static void tap(Activity a, String keys) {
        for (String k : keys.split(" ")) {
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText matches by containment and ignores case, so tapping "0" would also
            // find the "00" key; the filter keeps only a Button whose whole text equals the key.
            a.getWindow().getDecorView().findViewsWithText(found, k, View.FIND_VIEWS_WITH_TEXT);
            // get() throws when no such button exists, which fails the test on an unknown label.
            found.stream().filter(v -> v instanceof Button && ((Button) v).getText().toString().equals(k))
                    .findFirst().get().performClick();
        }
    }

    static String result(Activity a) {
        return ((TextView) a.findViewById(R.id.text_view2)).getText().toString();
    }

    @Test
    public void everyThemeSavedInSettingsStylesMainInputOutput() throws Exception {
        // Starting from the light theme pins the state before the loop changes it.
        prefs().edit().putString("Theme", "SPG_PDA_LIGHT").commit();
        MainActivity main = open(MainActivity.class);
        await(() -> !UbidomRestClient.Common.ProgressStatus());
        main.findViewById(R.id.imgMenu6).performClick();
        // The intent main fired for the settings tile is reused for every settings instance, so
        // each one carries the same login extras.
        Intent settings = shadowOf(main).getNextStartedActivity();
        int[] radios = {R.id.RadioButton00, R.id.RadioButton01, R.id.RadioButton02, R.id.RadioButton03,
                R.id.RadioButton04, R.id.RadioButton05, R.id.RadioButton06, R.id.RadioButton07, R.id.RadioButton08};
        List<Integer> styles = new ArrayList<>();
        for (int id : radios) {
            // A fresh settings screen for each choice, so each save starts from what the previous
            // pass stored.
            ConfigActivity c = Robolectric.buildActivity(ConfigActivity.class, settings).setup().get();
            RadioButton rb = c.findViewById(id);
            rb.performClick();
            c.findViewById(R.id.buttonOK).performClick();
            String label = rb.getText().toString();
            // The stored value is the radio button's label text itself, which is why the label
            // also serves as the failure message.
            assertEquals(label, prefs().getString("Theme", null));
            int style = themeOf(MainActivity.class);
            assertEquals(label, style, themeOf(InputActivity.class));
            assertEquals(label, style, themeOf(OutputActivity.class));
            // No two choices may give the same style resource.
            assertFalse(label, styles.contains(style));
            styles.add(style);
            assertEquals(label, prefs().getString("Theme", null));
            c = Robolectric.buildActivity(ConfigActivity.class, settings).setup().get();
            // Reopening settings reads the saved theme back into the radio group.
            assertTrue(label, ((RadioButton) c.findViewById(id)).isChecked());
        }
        // Styles are collected in radio order, so the eighth choice must give the dark style and
        // the ninth the light one.
        assertEquals(R.style.Theme_SPG_PDA_DARK, (int) styles.get(7));
        assertEquals(R.style.Theme_SPG_PDA_LIGHT, (int) styles.get(8));
    }

    @Test
    public void saveStoresOptionsAndReopenShowsThem() {
        ConfigActivity c = open(ConfigActivity.class);
        c.findViewById(R.id.checked_noti).performClick();
        c.findViewById(R.id.LayoutTitleView04).performClick();
        c.findViewById(R.id.autologin_use).performClick();
        // After this sequence OK stores UseAutologin true but AUTOLOGIN false, as the checks below
        // show.
        c.findViewById(R.id.autologin_del).performClick();
        ((EditText) c.findViewById(R.id.edit1)).setText(" 127.0.0.1 ");
        ((EditText) c.findViewById(R.id.edit2)).setText("9100 ");
        // The address and port typed with spaces come back trimmed, so OK trims both fields before
        // saving.
        c.findViewById(R.id.buttonOK).performClick();
        assertEquals(c.getString(R.string.tab1_save3), ShadowToast.getTextOfLatestToast());
        SharedPreferences p = prefs();
        assertTrue(p.getBoolean("NotificationsView", false));
        assertEquals("0", p.getString("NotificationsDialogChecked", null));
        assertTrue(p.getBoolean("UseAutologin", false));
        assertFalse(p.getBoolean("AUTOLOGIN", true));
        assertEquals("127.0.0.1", p.getString("LabelPrintIP", null));
        assertEquals("9100", p.getString("LabelPrintPORT", null));
        // Cancel closes the screen without further changes.
        c.findViewById(R.id.buttonCannel).performClick();
        assertTrue(c.isFinishing());

        // reopened it shows what was saved; off and blank are stored too
        c = open(ConfigActivity.class);
        CheckBox noti = c.findViewById(R.id.checked_noti), use = c.findViewById(R.id.autologin_use);
        EditText ip = c.findViewById(R.id.edit1);
        assertTrue(noti.isChecked() && use.isChecked());
        assertEquals("127.0.0.1", ip.getText().toString());
        noti.performClick();
        use.performClick();
        // Input of spaces only is trimmed to an empty string and saved as such; the untouched port
        // keeps its saved value.
        ip.setText("  ");
        c.findViewById(R.id.buttonOK).performClick();
        assertFalse(p.getBoolean("NotificationsView", true) || p.getBoolean("UseAutologin", true));
        assertEquals("", p.getString("LabelPrintIP", null));
        assertEquals("9100", p.getString("LabelPrintPORT", null));
    }

    @Test
    public void themeSectionFoldsAndUnfolds() {
        ConfigActivity c = open(ConfigActivity.class);
        View title = c.findViewById(R.id.LayoutTitleView02), content = c.findViewById(R.id.LayoutContentView02);
        ImageView flag = c.findViewById(R.id.layoutViewFlag02);
        // The section starts folded; each tap on its title toggles the content and swaps the arrow
        // between up and down.
        assertEquals(View.GONE, content.getVisibility());
        title.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(R.drawable.ic_up, shadowOf(flag.getDrawable()).getCreatedFromResId());
        title.performClick();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(R.drawable.ic_down, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void manualButtonShowsManualInWebView() {
        ConfigActivity c = open(ConfigActivity.class);
        c.findViewById(R.id.btnEditString).performClick();
        // The manual button finishes settings and starts the PDF viewer with the manual address in
        // the URL extra, and the viewer loads exactly that address.
        assertTrue(c.isFinishing());
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(PDFWebViewClient.class.getName(), i.getComponent().getClassName());
        String url = c.getString(R.string.server_manual2);
        assertEquals(url, i.getStringExtra("URL"));
        PDFWebViewClient v = Robolectric.buildActivity(PDFWebViewClient.class, i).setup().get();
        assertEquals(url, shadowOf((WebView) v.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void calculatorOpensFromSettingsAndAdds() {
        ConfigActivity c = open(ConfigActivity.class);
        c.findViewById(R.id.TextView06).performClick();
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), i.getComponent().getClassName());
        CalculatorActivity k = Robolectric.buildActivity(CalculatorActivity.class, i).setup().get();
        // Keys are tapped one at a time: 12 + 30 = gives 42, and after C, 7 / 2 = gives 3.5, so a
        // whole result shows without a decimal part and a fraction keeps it.
        tap(k, "1 2 + 3 0 =");
        assertEquals("42", result(k));
        tap(k, "C 7 / 2 =");
        assertEquals("3.5", result(k));
        tap(k, "C");
        assertEquals("", result(k));
        // C clears the expression line as well as the result.
        assertEquals("", ((TextView) k.findViewById(R.id.text_view1)).getText().toString());
    }

    @Test
    public void calculatorRulesAndErrors() {
        // Built with no intent, so this calculator opens without login extras.
        CalculatorActivity k = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Multiplication binds tighter (2+3x4=14), subtraction runs left to right (10-2-3=5) and %
        // is the remainder (7%4=3). DEL removes the last digit, so "1 00 + 9 DEL 2" reads 100+2.
        // Division by zero, a trailing operator, a leading operator and a number with several
        // points each give Error.
        String[][] cases = {{"2 + 3 x 4", "14"}, {"1 0 - 2 - 3", "5"}, {"7 % 4", "3"}, {"1 00 + 9 DEL 2", "102"},
                {"5 / 0", "Error"}, {"5 +", "Error"}, {"x 5", "Error"}, {"1 . 2 . 3 . 4", "Error"}};
        for (String[] t : cases) {
            // Each case starts with C so no earlier result carries over.
            tap(k, "C " + t[0] + " =");
            assertEquals(t[0], t[1], result(k));
        }
    }
}
