package com.soltanex.inout_pda.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.soltanex.inout_pda.gridview.model.Cell;
import com.soltanex.inout_pda.gridview.model.ColumnHeader;
import com.soltanex.inout_pda.gridview.model.RowHeader;
import com.ubidom.gridview.UbiGridView;
import com.ubidom.gridview.adapter.AbstractTableAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shared helpers of the screens: messages, the wait dialog, text formats, the SQL encoding of
 * the /pda/selSql post and grid rows.
 */
public class CommonUtils {

    private ProgressDialog mProgressDialog;
    private static TextToSpeech mTTS;

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * SQL travels Base64-encoded: false encodes the SQL text for the server, true decodes it back.
     */
    public static String ChangeSqlText(String sql, boolean decode) {
        if (decode) {
            return new String(Base64.decode(sql, Base64.NO_WRAP), StandardCharsets.UTF_8);
        }
        return encode(sql);
    }

    public static void keyboardHide(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Pads text on the left with pad until it is length long, e.g. padLeft("7", 2, "0") is "07".
     */
    public static String padLeft(String text, int length, String pad) {
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < length) {
            sb.insert(0, pad);
        }
        return sb.toString();
    }

    public static boolean isNumeric(String text) {
        return text != null && text.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Adds one row after the grid's last row: a row header numbered like the others and one cell
     * per column header.
     */
    public static void GridViewAddRow(UbiGridView gridView, AbstractTableAdapter adapter, List<ColumnHeader> columnHeaders, List<Object> rowData) {
        int row = adapter.getRowHeaderRecyclerViewAdapter().getItemCount();
        List<Cell> cells = new ArrayList<>();
        for (int i = 0; i < rowData.size(); i++) {
            cells.add(new Cell(columnHeaders.get(i).getData().toString(), rowData.get(i)));
        }
        adapter.addRow(row, new RowHeader(String.valueOf(row), "" + row), cells);
    }

    public static void TTSSpeak(Context context, String text) {
        mTTS = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                mTTS.setLanguage(Locale.KOREAN);
                mTTS.speak(text, TextToSpeech.QUEUE_FLUSH, null, "TTS");
            }
        });
    }

    public void ProgressDialogLib(Context context, int style, String message) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(style);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public boolean ProgressStatus() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    public void ProgressStop() {
        mProgressDialog.dismiss();
    }
}
