/*
 * Exercises three shared helpers and the custom combo box: left padding, the numeric check, the
 * reversible SQL text encoding, and a combo box that shows one column of its rows while keying on
 * another. The SQL test encodes Korean text and decodes it again with the same helper. It also
 * decodes the encoded form with a plain MIME Base64 decoder, so the sent form must stay UTF-8
 * Base64 that needs none of the app's code to read.
 */
package com.soltanex.inout_pda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.soltanex.inout_pda.ui.custom.ComboBox;
import com.soltanex.inout_pda.utils.CommonUtils;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void padLeftAndIsNumeric() {
        assertEquals("03", CommonUtils.padLeft("3", 2, "0"));
        assertEquals("12", CommonUtils.padLeft("12", 2, "0"));
        // Padding never truncates: a four-character input with width 2 comes back unchanged.
        assertEquals("2024", CommonUtils.padLeft("2024", 2, "0"));
        for (String n : new String[] {"1234", "12.5", "-3"}) assertTrue(n, CommonUtils.isNumeric(n));
        // A trailing dot, a thousands comma, an empty string and null are all rejected, while a
        // leading minus sign and one decimal point pass.
        for (String n : new String[] {"", "12a", "1,234", "1.", null}) assertFalse(n, CommonUtils.isNumeric(n));
    }

    @Test
    public void sqlTextRoundTripsAndServerDecodesIt() {
        String sql = "SELECT CUST_NAME FROM VEW_CUST WHERE CUST_NAME = '한국도금' -- 외주 출고 시 LOT 바코드를 반드시 스캔해 주세요.";
        // With false the text is encoded for sending; with true it is decoded.
        String sent = CommonUtils.ChangeSqlText(sql, false);
        assertEquals(sql, CommonUtils.ChangeSqlText(sent, true));
        // The MIME decoder skips line breaks that a Base64 encoder may insert into long output, so
        // the check holds for the long text used here.
        assertEquals(sql, new String(Base64.getMimeDecoder().decode(sent), StandardCharsets.UTF_8));
    }

    @Test
    public void comboBoxShowsNamesOrCodes() {
        List<HashMap<String, String>> rows = new ArrayList<>();
        String[][] cust = {{"C0002", "대성열처리"}, {"C0003", "신화연마"}, {"C0001", "한국도금"}};
        for (String[] r : cust) {
            HashMap<String, String> row = new HashMap<>();
            row.put("INTER_CODE", r[0]);
            row.put("INTER_NAME", r[1]);
            rows.add(row);
        }
        ComboBox name = new ComboBox(RuntimeEnvironment.getApplication(), null);
        ComboBox code = new ComboBox(RuntimeEnvironment.getApplication(), null);
        name.setComboBox("INTER_CODE", "INTER_NAME", rows);
        // The first argument is the key column and the second the shown column; this box swaps
        // them so it displays codes. Selecting position 2 gives the third row, so it shows C0001.
        code.setComboBox("INTER_NAME", "INTER_CODE", rows);
        name.setSelection(1);
        code.setSelection(2);
        // Idling the main looper runs queued selection work before getSelectedName is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("신화연마", name.getSelectedName());
        assertEquals("C0001", code.getSelectedName());
    }
}
