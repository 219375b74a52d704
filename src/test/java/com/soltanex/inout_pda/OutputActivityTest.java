/*
 * Drives the shipping screen under Robolectric against the local test server that ServerTest
 * starts before each test. open builds the activity with a saved theme and a logged-in intent, and
 * scan imitates a barcode read. The text, rows and db helpers read back what the screen shows and
 * what the server stored. The tests check how the customer combos gate the lot field, how scans
 * build one batch and its grid rows, column sorting, refused lots, and the date that stamps the
 * batch.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.soltanex.inout_pda.gridview.output.GridViewOutputMainReqPopup;
import com.soltanex.inout_pda.menu.OutputActivity;
import com.soltanex.inout_pda.ui.custom.ComboBox;
import com.ubidom.gridview.UbiGridView;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class OutputActivityTest extends ServerTest {
    static <T extends Activity> T open(Class<T> c) {
        // commit() writes the preference synchronously, so it is in place before setup() runs the
        // activity's creation.
        RuntimeEnvironment.getApplication().getSharedPreferences("SPG_PDA", 0).edit().putString("Theme", "SPG_PDA_LIGHT").commit();
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views can be laid out and clicked.
        return Robolectric.buildActivity(c, afterLogin(c)).setup().visible().get();
    }

    /** A lot of the wrong length shows its length; an unknown lot shows the server's message and saves nothing. */
    static void refusesBadLots(Activity a, String wrongLength) throws InterruptedException {
        scan(a, wrongLength);
        // The toast is the length-error text with the scanned length appended; for "WL2401" that
        // is the message followed by 6.
        assertEquals(a.getString(R.string.com_barcode_lengtherror) + wrongLength.length(), ShadowToast.getTextOfLatestToast());
        // This lot has the same 16-character length as the lots the other tests accept, so only
        // the server can refuse it.
        scan(a, "WL24010100000101");
        // The server answers on another thread, so the test waits until the result box is filled
        // rather than checking at once.
        await(() -> text(a, R.id.tbx_result).length() > 0);
        assertEquals("ORA-20001: 등록되지 않은 LOT 입니다", ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.save_error), text(a, R.id.tbx_result));
        // An index that stays empty shows that no batch number was given.
        assertEquals("", text(a, R.id.tbx_index));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Imitates a scanner: it types the lot, then sends only an Enter key-down event, with no
     * key-up.
     */
    static void scan(Activity a, String lot) {
        EditText t = a.findViewById(R.id.tbx_LOTnumber);
        t.setText(lot);
        t.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static int rows(Activity a) {
        // Counts rows through the row-header list's adapter, which has one item per grid row.
        return ((UbiGridView) a.findViewById(R.id.gridview1)).getRowHeaderRecyclerView().getAdapter().getItemCount();
    }

    /**
     * Joins every column of every result row with single spaces and trims the end; an empty result
     * gives "".
     */
    static String db(ServerTest t, String sql) throws Exception {
        try (Connection c = t.server.connection(); ResultSet r = c.createStatement().executeQuery(sql)) {
            StringBuilder b = new StringBuilder();
            while (r.next()) for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) b.append(r.getString(i)).append(' ');
            return b.toString().trim();
        }
    }

    @Test
    public void shipsLotsToPickedCustomerInOneBatch() throws Exception {
        OutputActivity a = open(OutputActivity.class);
        ComboBox names = a.findViewById(R.id.cb_custname), codes = a.findViewById(R.id.cb_custcode);
        // The four entries are the "선택" placeholder plus three customers, listed by name rather
        // than by code.
        await(() -> names.getCount() == 4);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) shown.append(names.getItemAtPosition(i)).append(' ').append(codes.getItemAtPosition(i)).append(' ');
        assertEquals("선택 선택 대성열처리 C0002 신화연마 C0003 한국도금 C0001 ", shown.toString());
        EditText lot = a.findViewById(R.id.tbx_LOTnumber);
        // The lot field stays disabled until a real customer is chosen.
        assertFalse(lot.isEnabled());
        // Picking name index 2 moves the code combo to index 2 (C0003). Picking code 0, the
        // placeholder, then resets the name and disables the lot field again. Picking code 1
        // (대성열처리, C0002) selects the customer that the rows checked below are saved with.
        names.setSelection(2);
        await(() -> codes.getSelectedItemPosition() == 2);
        assertTrue(lot.isEnabled());
        codes.setSelection(0);
        await(() -> names.getSelectedItemPosition() == 0);
        assertFalse(lot.isEnabled());
        codes.setSelection(1);
        await(() -> lot.isEnabled());

        scan(a, "WL24010100000001");
        await(() -> rows(a) == 1);
        assertEquals("1", text(a, R.id.tbx_index));
        assertEquals(a.getString(R.string.tab1_save3), text(a, R.id.tbx_result));
        // Material, style, lot quantity, instruction quantity and remark are filled from the
        // server's answer for the scanned lot.
        assertEquals("SCM440 기어 샤프트 100 500 긴급", String.join(" ", text(a, R.id.tbx_mat), text(a, R.id.tbx_style),
                text(a, R.id.tbx_LotQty), text(a, R.id.tbx_jisisu), text(a, R.id.tbx_remark)));
        scan(a, "WL24010100000002");
        await(() -> rows(a) == 2);
        // The sum counts both scans while the index stays 1: both lots join the same batch.
        assertEquals("2", text(a, R.id.tbx_selInputSum1));
        assertEquals("1", text(a, R.id.tbx_index));
        // Both saved rows share SEQ 1 and customer C0002, and carry PERSONNO P0001 from the login
        // intent.
        assertEquals("1 C0002 P0001 1 C0002 P0001", db(this, "SELECT SEQ, CUST_CODE, PERSONNO FROM PDA_OUTSIDE_IO WHERE IO_KIND='O'"));

        // a long press on a column header opens the sort popup: descending by production lot puts row 1 first
        ArrayList<View> found = new ArrayList<>();
        // The long click is performed on the parent of the text view labelled "생산 LOT".
        a.findViewById(R.id.gridview1).findViewsWithText(found, "생산 LOT", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performLongClick();
        // The cast holds only because the app's long-press handler shows its own popup subclass.
        GridViewOutputMainReqPopup popup = (GridViewOutputMainReqPopup) ShadowPopupMenu.getLatestPopupMenu();
        // The menu item's handler is called directly rather than through a simulated tap.
        popup.onMenuItemClick(popup.getMenu().findItem(2));
        // Runs the work the sort posted, so the row-header holders show the new order.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rowHeaders = ((UbiGridView) a.findViewById(R.id.gridview1)).getRowHeaderRecyclerView();
        assertEquals("1", ((TextView) rowHeaders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_header_textview)).getText().toString());
    }

    @Test
    public void wrongLengthAndUnknownLotAreRefused() throws Exception {
        OutputActivity a = open(OutputActivity.class);
        ComboBox codes = a.findViewById(R.id.cb_custcode);
        await(() -> codes.getCount() == 4);
        codes.setSelection(3);
        // Index 3 is C0001 (한국도금).
        await(() -> a.findViewById(R.id.tbx_LOTnumber).isEnabled());
        refusesBadLots(a, "WL2401");
        // Neither refused lot added a grid row.
        assertEquals(0, rows(a));
    }

    @Test
    public void pickedDateIsPaddedAndDatesTheBatch() throws Exception {
        OutputActivity a = open(OutputActivity.class);
        // The date box starts at today in yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(a, R.id.tbx_Date));
        ComboBox codes = a.findViewById(R.id.cb_custcode);
        await(() -> codes.getCount() == 4);
        a.findViewById(R.id.tbx_stDateBtn).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March; the expected text "2024-03-05"
        // shows the month and day padded to two digits.
        d.updateDate(2024, 2, 5);
        // The positive button hands the chosen date to the activity's date listener.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-03-05", text(a, R.id.tbx_Date));
        codes.setSelection(1);
        await(() -> a.findViewById(R.id.tbx_LOTnumber).isEnabled());
        scan(a, "WL24010100000003");
        await(() -> rows(a) == 1);
        // The batch is stored with the picked date, not today's, written without dashes as
        // 20240305.
        assertEquals("20240305", db(this, "SELECT YYYYMMDD FROM PDA_OUTSIDE_IO"));
    }
}
