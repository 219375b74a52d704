/*
 * Drives the goods-receipt screen against the test database, reusing the output-screen test's
 * helpers to open the screen, scan, read fields and count grid rows. A lot scan adds a row to
 * PDA_OUTSIDE_IO with IO kind I: the first scan opens a batch number, and later scans join that
 * batch under the next set sequence. Other tests list a stored batch by its number, fill the
 * details from a tapped row, and clear or reset the form.
 */
package com.soltanex.inout_pda;

import static com.soltanex.inout_pda.OutputActivityTest.db;
import static com.soltanex.inout_pda.OutputActivityTest.open;
import static com.soltanex.inout_pda.OutputActivityTest.rows;
import static com.soltanex.inout_pda.OutputActivityTest.scan;
import static com.soltanex.inout_pda.OutputActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.soltanex.inout_pda.menu.InputActivity;
import com.ubidom.gridview.UbiGridView;
import java.sql.Connection;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class InputActivityTest extends ServerTest {

    /**
     * Joins the detail fields in screen order with single spaces, so an empty field leaves a
     * doubled or trailing space; the remark is last, hence the expected text that ends in a space.
     */
    static String details(InputActivity a) {
        return String.join(" ", text(a, R.id.tbx_mat), text(a, R.id.tbx_style), text(a, R.id.tbx_unit),
                text(a, R.id.tbx_LotNo), text(a, R.id.tbx_LotQty), text(a, R.id.tbx_jisisu), text(a, R.id.tbx_remark));
    }

    @Test
    public void receivesLotsIntoANewBatchAndJoinsIt() throws Exception {
        InputActivity a = open(InputActivity.class);
        scan(a, "WL24010100000001");
        // The test waits for the grid to show the row before reading any field.
        await(() -> rows(a) == 1);
        assertEquals("1", text(a, R.id.tbx_index));
        assertEquals(a.getString(R.string.tab1_save3), text(a, R.id.tbx_result));
        assertEquals("SCM440 기어 샤프트 Ø40x250 WL24010100000001 100 500 긴급", details(a));
        scan(a, "WL24010100000002");
        await(() -> rows(a) == 2);
        assertEquals("1", text(a, R.id.tbx_index));
        assertEquals("2", text(a, R.id.tbx_selInputSum1));
        // SEQ and SET_SEQ pairs in set order: both rows carry batch 1, with set sequences 1 and 2.
        assertEquals("1 1 1 2", db(this, "SELECT SEQ, SET_SEQ FROM PDA_OUTSIDE_IO WHERE IO_KIND='I' ORDER BY SET_SEQ"));
    }

    @Test
    public void findListsTheBatchTapShowsARowClearAndResetEmptyFields() throws Exception {
        InputActivity a = open(InputActivity.class);
        // The date field shows dashes; the inserted rows use the same date without them.
        String day = text(a, R.id.tbx_Date).replace("-", "");
        try (Connection c = server.connection()) {
            // Two rows of batch 7 for today in factory 001 with different customers; 7 is above
            // any batch an earlier scan in this test could create.
            c.createStatement().execute("INSERT INTO PDA_OUTSIDE_IO VALUES ('I','001','" + day + "',7,1,'WL24010100000004','C0003','P0001'),"
                    + " ('I','001','" + day + "',7,2,'WL24010100000005','C0001','P0001')");
        }
        a.findViewById(R.id.btn_find).performClick();
        // Find with an empty batch field only shows this toast.
        assertEquals(a.getString(R.string.SeqIsNull), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.tbx_index)).setText("7");
        a.findViewById(R.id.btn_find).performClick();
        await(() -> rows(a) == 2);
        RecyclerView headers = ((UbiGridView) a.findViewById(R.id.gridview1)).getRowHeaderRecyclerView();
        await(() -> headers.findViewHolderForAdapterPosition(1) != null);
        // Tapping row header 1 fills the details from the second row, whose remark is empty.
        headers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("SM45C 스핀들 Ø30x400 WL24010100000005 20 60 ", details(a));
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(R.id.gridview1).findViewsWithText(found, "신화연마", View.FIND_VIEWS_WITH_TEXT);
        // Only the second row's customer matches this name.
        assertEquals(1, found.size());

        EditText lot = a.findViewById(R.id.tbx_LOTnumber);
        lot.setText("WL2401");
        a.findViewById(R.id.btn_clr).performClick();
        assertEquals("", lot.getText().toString());
        // Reset empties the batch number, so the next scan opens a new batch, 8, one past the
        // highest stored.
        a.findViewById(R.id.btn_reset).performClick();
        assertEquals("", text(a, R.id.tbx_index));
        scan(a, "WL24010100000001");
        await(() -> rows(a) == 1);
        assertEquals("8", text(a, R.id.tbx_index));
    }

    @Test
    public void wrongLengthAndUnknownLotAreRefused() throws Exception {
        InputActivity a = open(InputActivity.class);
        // Uses the check shared with the output screen; the lot number given is one character too
        // long.
        OutputActivityTest.refusesBadLots(a, "WL240101000000011");
    }
}
