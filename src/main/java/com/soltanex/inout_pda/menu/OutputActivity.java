/*
 * Registers a scanned 16-character LOT code for a chosen customer and date on the server, then
 * shows the rows stored under the returned sequence in a grid. onCreate applies the stored theme,
 * binds the views, reads the caller's extras and starts the customer lookup in initComboBox.
 * Pressing Enter in the LOT field calls SetDBQuery. On success it writes the returned SEQ into
 * tbx_index and calls GetDBQuery, which turns each returned object into a row map and hands the
 * list to GridDataArrayList. All three requests post through UbidomRestClient and share one
 * progress dialog held by the Common helper, opened only when none is showing and stopped on each
 * response path.
 */
package com.soltanex.inout_pda.menu;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.holder.ColumnHeaderViewHolder;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.soltanex.inout_pda.gridview.model.ColumnHeader;
import com.soltanex.inout_pda.gridview.model.RowHeader;
import com.soltanex.inout_pda.gridview.output.GridViewOutputMainReqAdapter;
import com.soltanex.inout_pda.gridview.output.GridViewOutputMainReqPopup;
import com.soltanex.inout_pda.network.UbidomRestClient;
import com.soltanex.inout_pda.ui.custom.ComboBox;
import com.soltanex.inout_pda.utils.CommonUtils;
import com.ubidom.gridview.UbiGridView;
import com.ubidom.gridview.listener.IGridViewListener;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutputActivity extends AppCompatActivity implements IGridViewListener {
    /**
     * Preference file that setTheme both reads and writes under the "Theme" key.
     */
    private static final String PREFS_NAME = "SPG_PDA";
    /**
     * Prefs and PrefsEditor are assigned in setTheme, which onCreate calls before setContentView.
     */
    SharedPreferences Prefs;
    SharedPreferences.Editor PrefsEditor;
    /**
     * Set false when SetDBQuery sends a save and back to true when any of its response paths
     * finishes (empty body, encoding error, rtnCode -1, success, JSON error or network failure).
     * Before the first save it holds Java's default false.
     */
    public boolean SetDBQuery_Check;
    /**
     * Layout of the date text. clickStDate reads the year, month and day back out by fixed
     * character positions, and the dashes are stripped before the date goes to the server.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

    //Time , 실시간 시간
    Date mDate;
    /**
     * Read once in onCreate to put today's date into tbx_Date.
     */
    long mNow;
    /**
     * Holds the progress dialog state. Every request checks ProgressStatus before opening or
     * stopping it, so overlapping requests reuse one dialog instead of stacking several.
     */
    CommonUtils Common = new CommonUtils();
    /**
     * Both are read from the launching Intent's extras in onCreate.
     */
    String comp, UserID;
    /**
     * Company code, sent as the first positional argument of both stored-procedure calls.
     */
    String comp_code;
    /**
     * Context for dialogs and messages. It is set in onCreate and overwritten with the LOT field's
     * context on every key event in that field.
     */
    Context mContext;
    String sql;
    //메인 매개변수
    Intent intent;
    //조회, 초기화
    Button btn_clr, btn_find;
    /**
     * Detail labels are filled either from a tapped grid row or from the listed row whose
     * WORK_LOT_NO equals the scanned text. tbx_selInputCnt1 and tbx_selInputSum1 show the
     * row-count caption and number, and tbx_result shows the outcome of the last save.
     */
    TextView tbx_itemNo,
            tbx_qty,
            tbx_jisisu,
            tbx_LotNo,
            tbx_LotQty,
            tbx_mat,
            tbx_style,
            tbx_unit,
            tbx_remark,

    tbx_selInputCnt1, tbx_selInputSum1, tbx_result;
    /**
     * Grid that displays the list from GetDBQuery. This activity is registered as its listener for
     * header and cell events.
     */
    UbiGridView mUbiGridView1;
    /**
     * Adapter holding the grid's headers, row headers and cells; each full refill goes through its
     * setAllItems.
     */
    GridViewOutputMainReqAdapter mGridViewOutputSelAdapter1;
    /**
     * tbx_Date holds the work date as yyyy-MM-dd, tbx_index holds the sequence returned by a save
     * and used to reload the list, and tbx_LOTnumber receives the scanned code.
     */
    EditText tbx_Date, tbx_index, tbx_LOTnumber;
    //날짜검색
    DatePickerDialog.OnDateSetListener stDateListener;
    LinearLayout llgridview1;
    ImageButton tbx_stDateBtn;
    /**
     * Paired combos filled from one list, so the same index names the same customer in both; each
     * combo's listener moves the other to its position.
     */
    ComboBox cb_custcode, cb_custname;
    // Grid Header Column
    List<ColumnHeader> mGridHeader1 = new ArrayList<>();
    /**
     * Header data values in column order. GetDBQuery uses them as row-map keys and the grid
     * builders use them as cell column ids; indexes 7 and 14 are equal because both headers were
     * built with "WORK_LOT_NO".
     */
    String[] mGridColumns1;
    /**
     * Person number from the extras, sent as the last argument of every save.
     */
    String PERSONNO = "";
    String PERSONNAME = "";
    /**
     * Cleared in GetDBQuery when a listed row matches the scanned LOT text.
     */
    boolean ClearCHK = true;
    /**
     * Only the date-picker callback is built here. It touches tbx_Date only when a date is picked,
     * which is after onCreate has bound the field.
     */
    public OutputActivity() {

        // DatePicker months are zero based, so month + 1 gives the calendar month. clickStDate
        // later reads the month at characters 5-7 and the day at 8-10, so both parts must come out
        // two characters wide, which is why they pass through padLeft with width 2 and "0".
        stDateListener = (view, year, month, day) -> {
            String msg = year
                    + "-"
                    + CommonUtils.padLeft(String.valueOf(month + 1),2,"0")
                    + "-"
                    + CommonUtils.padLeft(String.valueOf(day),2,"0");
            tbx_Date.setText(msg);
        };

    }

    /**
     * Hides the soft keyboard when a finger lifts or moves outside the focused EditText. The event
     * is then always passed to the superclass, so normal touch handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        View view = getCurrentFocus();

        // Checks only an EditText that has focus, and skips views whose class name starts with
        // android.webkit.
        if (view != null &&
                (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) &&
                view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {

            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);

            // Converts the raw screen point into the view's parent coordinates: raw X plus the
            // view's left edge minus its on-screen X. Example: a view with left 20 at screen X
            // 100, touched at raw X 90, gives 10, which is left of 20, so the keyboard is hidden.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];

            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }

        return super.dispatchTouchEvent(ev);

    }
    /*
    -------------------------------------------------------------------------------------------
    | 함수명         : onCreate 화면 초기화                                                        |
    | 기능           : 화면 생성되면서 초기화 하는 기능                                               |
    -------------------------------------------------------------------------------------------
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView inflates the layout, or the chosen style
        // would not reach the views.
        setTheme();
        setContentView(R.layout.activity_output);
        try{
            // getSupportActionBar returns null under a theme without an action bar; the resulting
            // NullPointerException is caught and ignored.
            getSupportActionBar().hide();
        }catch (Exception ex){

        }
        //메인부분 get ID
        intent = getIntent();

        tbx_stDateBtn = findViewById(R.id.tbx_stDateBtn);
        tbx_Date = findViewById(R.id.tbx_Date);
        tbx_index = findViewById(R.id.tbx_index);
        tbx_LOTnumber = findViewById(R.id.tbx_LOTnumber);

        btn_clr = findViewById(R.id.btn_clr);
        btn_find = findViewById(R.id.btn_find);

        tbx_itemNo = findViewById(R.id.tbx_itemNo);
        tbx_qty = findViewById(R.id.tbx_qty);
        tbx_jisisu = findViewById(R.id.tbx_jisisu);
        tbx_LotNo = findViewById(R.id.tbx_LotNo);
        tbx_LotQty = findViewById(R.id.tbx_LotQty);
        tbx_mat = findViewById(R.id.tbx_mat);
        tbx_style = findViewById(R.id.tbx_style);
        tbx_unit = findViewById(R.id.tbx_unit);
        tbx_remark = findViewById(R.id.tbx_remark);

        llgridview1 = findViewById(R.id.llgridview1);
        tbx_selInputCnt1 = findViewById(R.id.tbx_selInputCnt1);
        tbx_selInputSum1 = findViewById(R.id.tbx_selInputSum1);
        cb_custcode = findViewById(R.id.cb_custcode);
        cb_custname = findViewById(R.id.cb_custname);
        tbx_result = findViewById(R.id.tbx_result);

        // Precondition: the launching Intent carries extras. Comp_Code and PERSONNO from here are
        // sent with every save.
        Bundle extras = intent.getExtras();
        UserID = extras.getString("UserID");
        comp = extras.getString("Comp");
        comp_code = extras.getString("Comp_Code");
        PERSONNO = extras.getString("PERSONNO");
        PERSONNAME = extras.getString("PERSONNAME");
        mContext = this;

        // Position 0 is the placeholder that initComboBox puts first, so the LOT field stays
        // disabled until a real customer is picked. The code combo is moved to the same index to
        // keep the pair aligned.
        cb_custname.setOnItemSelectedListener(new ComboBox.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cb_custcode.setSelection(position);

                if (position == 0) {
                    tbx_LOTnumber.setEnabled(false);
                } else {
                    tbx_LOTnumber.setEnabled(true);
                }

            }
        });

        // Mirror of the name combo's listener. Both combos share one source list, so equal
        // positions mean the same customer.
        cb_custcode.setOnItemSelectedListener(new ComboBox.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cb_custname.setSelection(position);

                if (position == 0) {
                    tbx_LOTnumber.setEnabled(false);
                } else {
                    tbx_LOTnumber.setEnabled(true);
                }
            }
        });

        // Today's date becomes the default work date.
        mNow = System.currentTimeMillis();
        mDate = new Date(mNow);
        //현재 날짜
        tbx_Date.setText(mFormat.format(mDate));

        // Opens the date picker, starting from the date currently in the field.
        tbx_stDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickStDate();
            }
        });


        // Clears only the LOT field and puts focus back there for the next scan; the detail
        // labels, sequence and grid are left as they are.
        btn_clr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tbx_LOTnumber.setText("");
                tbx_LOTnumber.requestFocus();
            }
        });

        // Reloads the grid for the sequence in tbx_index. GetDBQuery itself rejects an empty date
        // or sequence with a message.
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!tbx_index.getText().equals("")){
                    GetDBQuery();
                }

            }
        });


        // Acts only on the Enter key's down action, so the matching up action does not submit the
        // scan a second time. Other keys return false and reach the field's normal handling.
        tbx_LOTnumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                mContext = v.getContext();
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            Log.d("ubidom", "Enter Key");

                            // Only a code of exactly 16 characters after trimming is submitted. A
                            // 15-character scan shows the length error with 15 appended and sends
                            // nothing.
                            int bcod_length = tbx_LOTnumber.getText().toString().trim().length();
                            if (bcod_length == 16) {
                                // Old details and the previous result text are blanked before the
                                // save, so they cannot be read as this scan's outcome.
                                clearForm();

                                // The customer value is the code combo's selected name. The date
                                // goes out without dashes, so yyyy-MM-dd becomes yyyyMMdd.
                                String sCust = cb_custcode.getSelectedName();
                                String sLot = tbx_LOTnumber.getText().toString();
                                String dDate = tbx_Date.getText().toString().replace("-", "");

                                SetDBQuery(comp_code, dDate, sCust, sLot, PERSONNO);

                            } else {
                                CommonUtils.showMessage(mContext, getString(R.string.com_barcode_lengtherror) + bcod_length);
                            }

                            // Runs whether or not the scan was valid: the keyboard is hidden and
                            // the text is selected so the next scan replaces it. Returning true
                            // consumes the Enter event.
                            CommonUtils.keyboardHide(v, mContext);
                            tbx_LOTnumber.selectAll();
                            tbx_LOTnumber.requestFocus();
                            return true;
                        default:
                            throw new IllegalStateException("Unexpected value: " + keyCode);
                    }
                }
                return false;
            }
        });
        //KeyListener END
        //FocusChangeListener
        tbx_LOTnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Swaps the LOT field's background between the focus and gray drawables to show
            // whether it has focus.
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    tbx_LOTnumber.setBackgroundResource(R.drawable.rectangle_edittext_focus);
                } else {
                    tbx_LOTnumber.setBackgroundResource(R.drawable.rectangle_edittext_gray);
                }
            }
        });

        mUbiGridView1 = findViewById(R.id.gridview1);
        mGridViewOutputSelAdapter1 = new GridViewOutputMainReqAdapter(this);
        //붙히는 부분 입니다.
        mUbiGridView1.setAdapter(mGridViewOutputSelAdapter1);
        // Grid clicks and long presses arrive at this activity's IGridViewListener methods below.
        mUbiGridView1.setTableViewListener(this);
        // Grid Header Column
        mGridHeader1.add(new ColumnHeader("SET_SEQ", "순번"));
        // Header order fixes the cell indexes that onRowHeaderClicked reads and the mGridColumns1
        // positions that GetDBQuery writes, so inserting or moving a header shifts both.
        mGridHeader1.add(new ColumnHeader("MATR", "재질"));
        mGridHeader1.add(new ColumnHeader("ITEM_NAME", "품명"));
        mGridHeader1.add(new ColumnHeader("ITEM_SPEC", "규격"));
        mGridHeader1.add(new ColumnHeader("CAN_QTY", "깡통수"));
        mGridHeader1.add(new ColumnHeader("LOT_NO", "LOT NO"));
        mGridHeader1.add(new ColumnHeader("INDI_QTY", "지시수량"));
        mGridHeader1.add(new ColumnHeader("WORK_LOT_NO", "생산 LOT"));
        mGridHeader1.add(new ColumnHeader("QTY", "수량"));
        mGridHeader1.add(new ColumnHeader("HEAT_NO", "Heat No"));
        mGridHeader1.add(new ColumnHeader("HRD", "열처리경도"));
        mGridHeader1.add(new ColumnHeader("CUST_NAME", "고객명"));
        mGridHeader1.add(new ColumnHeader("RMK", "비고"));
        mGridHeader1.add(new ColumnHeader("INDI_WORK_KEY", "작업지시번호"));
        // This second "WORK_LOT_NO" header gives index 14 the same data value as index 7.
        mGridHeader1.add(new ColumnHeader("WORK_LOT_NO", "생산LOT번호"));
        //그리드 색상 변환 부분
        mUbiGridView1.setSelectedColor(getResources().getColor(R.color.Pink));
        //그리드 해더 설정 부분
        String ColumnNames[] = new String[mGridHeader1.size()];
        // Collects each header's data value, in header order.
        for (int i = 0; i < mGridHeader1.size(); i++) {
            ColumnNames[i] = mGridHeader1.get(i).getData().toString();
        }
        // Copies exactly the first 15 names, matching the 15 headers added above; adding a header
        // also needs an entry here.
        mGridColumns1 = new String[]{ColumnNames[0], ColumnNames[1], ColumnNames[2], ColumnNames[3],
                ColumnNames[4], ColumnNames[5], ColumnNames[6], ColumnNames[7],
                ColumnNames[8], ColumnNames[9], ColumnNames[10], ColumnNames[11],
                ColumnNames[12], ColumnNames[13], ColumnNames[14]};
        mUbiGridView1.setShowCornerView(true);
        //빈 그리드 설정
        initEmptyNullGrid();
        //모양 사이즈 조절
        resizeColumns(0);
        cb_custcode.setBackgroundColor(getColor(R.color.calmSky));
        cb_custname.setBackgroundColor(getColor(R.color.calmSky));

        // Fills both customer combos from the server. The result is applied later, in the
        // asynchronous response callback.
        initComboBox();

    }

    /*
-------------------------------------------------------------------------------------------
| 함수명         : initEmptyGrid                                                      |
| 기능           : 공백 한 줄짜리 그리드 설정                                           |
-------------------------------------------------------------------------------------------
 */
    private void initEmptyGrid() {
        // Builds one blank row: a single "No" row header and one empty cell for each name in
        // mGridColumns1. The count value is then set to "1".
        List<RowHeader> mRowHeader = new ArrayList<>();
        mRowHeader.add(new RowHeader("No", ""));

        List<List<Cell>> mCell = new ArrayList<>();
        List<Cell> mCellItems = new ArrayList<>();
        for (int i = 0; i < mGridColumns1.length; i++) {
            final String mInColumn = mGridColumns1[i];
            mCellItems.add(new Cell(mInColumn, ""));
        }
        mCell.add(mCellItems);
        mGridViewOutputSelAdapter1.setAllItems(mGridHeader1, mRowHeader, mCell);
        tbx_selInputCnt1.setText(getString(R.string.tbl_allrowcnt));
        tbx_selInputSum1.setText("1");
    }

    /*
    -------------------------------------------------------------------------------------------
    | 함수명         : initEmptyNullGrid                                                  |
    | 기능           : 행이 없는 빈 그리드 설정                                             |
    -------------------------------------------------------------------------------------------
     */
    private void initEmptyNullGrid() {
        // Resets the grid to its headers with no rows and sets the count value to "0".
        // GridDataArrayList calls this before loading new rows.
        List<RowHeader> mRowHeader = new ArrayList<>();

        List<List<Cell>> mCell = new ArrayList<>();
        mGridViewOutputSelAdapter1.setAllItems(mGridHeader1, mRowHeader, mCell);
        tbx_selInputCnt1.setText(getString(R.string.tbl_allrowcnt));
        tbx_selInputSum1.setText("0");
    }


    /*
    -------------------------------------------------------------------------------------------
    | 함수명         : clickStDate 달력기능                                                   |
    | 기능           : 달력 조회창 불러 오기                                                       |
    -------------------------------------------------------------------------------------------
     */

    public void clickStDate() {
        // When the date field is empty, the first day of the current month is written into it, so
        // the parsing below always has text to read.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), 1);
        if (tbx_Date.getText().toString().trim().isEmpty()) tbx_Date.setText(mFormat.format(date.getTime()));

        // Fixed positions of yyyy-MM-dd: characters 0-4 are the year, 5-7 the month and 8-10 the
        // day. Text shorter than ten characters makes substring throw, and non-digits make
        // parseInt throw.
        int YYYY = Integer.parseInt(tbx_Date.getText().toString().trim().substring(0, 4));
        int MM = Integer.parseInt(tbx_Date.getText().toString().trim().substring(5, 7));
        int DD = Integer.parseInt(tbx_Date.getText().toString().trim().substring(8, 10));

        // DatePickerDialog expects a zero-based month, so a field month of 03 is passed as 2.
        final DatePickerDialog date_showing_dialog =
                new DatePickerDialog(
                        mContext,
                        stDateListener,
                        YYYY,
                        MM - 1,
                        DD
                );
        // Dates before this fixed minimum cannot be picked in the dialog.
        final Calendar cal2 = Calendar.getInstance();
        cal2.set(2014, Calendar.NOVEMBER, 20);
        date_showing_dialog.getDatePicker().setMinDate(cal2.getTimeInMillis());
        date_showing_dialog.show();
    }


    /**
     * Picks the style named by the stored "Theme" value. A missing key stores "SPG_PDA_LIGHT" with
     * a synchronous commit, then finishes and restarts this activity with its own Intent, so the
     * next start finds a known value. An exception stores the same default without restarting.
     */
    void setTheme() {
        Prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        PrefsEditor = Prefs.edit();
        try {
            // If the value under Theme is not a String, getString throws ClassCastException, which
            // the catch below turns into the stored default.
            if (Prefs.contains("Theme")) {
                switch (Prefs.getString("Theme", null)) {
                    case "SPG_PDA":
                        setTheme(R.style.Theme_SPG_PDA);
                        break;
                    case "SPG_PDA_LIGHT":
                        setTheme(R.style.Theme_SPG_PDA_LIGHT);
                        break;
                    case "SPG_PDA_Dark":
                        setTheme(R.style.Theme_SPG_PDA_DARK);
                        break;
                    case "AppCompat.DayNight":
                        setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight);
                        break;
                    case "AppCompat.Dark":
                        setTheme(androidx.appcompat.R.style.Base_Theme_AppCompat);
                        break;
                    case "Design.Dark":
                        setTheme(com.google.android.material.R.style.Theme_Design);
                        break;
                    case "Design.DayNight":
                        setTheme(com.google.android.material.R.style.Theme_Design_Light);
                        break;
                    case "Material3.Dark":
                        setTheme(com.google.android.material.R.style.Base_V24_Theme_Material3_Dark);
                        break;
                    case "Material3.DayNight":
                        setTheme(com.google.android.material.R.style.Base_Theme_Material3_Light);
                        break;
                    default:
                        // An unrecognised name gets the light theme for this run as well, then the
                        // same store-and-restart as a missing key.
                        setTheme(R.style.Theme_SPG_PDA_LIGHT);
                        PrefsEditor.putString("Theme", "SPG_PDA_LIGHT");
                        // commit writes synchronously, so the new value is saved before finish and
                        // the restarted activity reads it.
                        PrefsEditor.commit();
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                        break;
                }
            } else {
                PrefsEditor.putString("Theme", "SPG_PDA_LIGHT");
                PrefsEditor.commit();
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
        } catch (Exception e) {
            PrefsEditor.putString("Theme", "SPG_PDA_LIGHT");
            PrefsEditor.commit();
        }
    }

    /*
 -------------------------------------------------------------------------------------------
 | 함수명         : onRowHeaderClicked 그리드부분 클릭이벤트 부분              |
 | 기능           : 서버에서 받은 데이터 클릭 부분                     |
 -------------------------------------------------------------------------------------------
  */
    @Override
    public void onRowHeaderClicked(RecyclerView.ViewHolder shownRowHeaderViewHolder, int row) {
        // Copies the tapped row's cells into the detail labels by fixed index: 13 to itemNo, 4 to
        // qty, 6 to jisisu, 7 to LotNo, 8 to LotQty, 1 to mat, 2 to style, 3 to unit and 12 to
        // remark, following the header order from onCreate. A row with fewer than 14 cells throws
        // IndexOutOfBoundsException here.
        List<Cell> cellRowItems = mGridViewOutputSelAdapter1.getCellRowItems(row);
        String tbxItemNo = cellRowItems.get(13).getData().toString();
        tbx_itemNo.setText(tbxItemNo);

        String tbxQty = cellRowItems.get(4).getData().toString();
        tbx_qty.setText(tbxQty);

        String tbxJisisu = cellRowItems.get(6).getData().toString();
        tbx_jisisu.setText(tbxJisisu);

        String tbxLotNo = cellRowItems.get(7).getData().toString();
        tbx_LotNo.setText(tbxLotNo);

        String tbxLotQty = cellRowItems.get(8).getData().toString();
        tbx_LotQty.setText(tbxLotQty);

        String tbxMat = cellRowItems.get(1).getData().toString();
        tbx_mat.setText(tbxMat);

        String tbxStyle = cellRowItems.get(2).getData().toString();
        tbx_style.setText(tbxStyle);

        String tbxUnit = cellRowItems.get(3).getData().toString();
        tbx_unit.setText(tbxUnit);

        String tbxRemark = cellRowItems.get(12).getData().toString();
        tbx_remark.setText(tbxRemark);



    }

    /*
 -------------------------------------------------------------------------------------------
 | 함수명         : onColumnHeaderClicked 그리드부분 헤더클릭이벤트 부분        |
 | 기능           : 서버에서 받은 데이터 헤더 클릭 부분                     |
 -------------------------------------------------------------------------------------------
  */
    @Override
    public void onColumnHeaderClicked(RecyclerView.ViewHolder shownColumnHeaderViewHolder, int column) {
        // Not Used.
    }

    /*
-------------------------------------------------------------------------------------------
| 함수명         : GetDBQuery 그리드부분 서버에서 데이터 로드                       |
| 기능           : 서버에서 받은 데이터 로드                     |
-------------------------------------------------------------------------------------------
 */
    void GetDBQuery() {
        // The date is sent without dashes. An empty date or sequence stops here with a message and
        // focus on the empty field, before any dialog opens.
        String DATE = tbx_Date.getText().toString().replace("-", "");
        String sSEQ = tbx_index.getText().toString().trim();
        if (TextUtils.isEmpty(DATE)) {
            CommonUtils.showMessage(mContext, getString(R.string.com_format_date));
            tbx_Date.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(sSEQ)) {
            CommonUtils.showMessage(mContext, getString(R.string.SeqIsNull));
            tbx_index.requestFocus();
            return;
        }
        // Opens the shared progress dialog only when none is up, so a call from inside
        // SetDBQuery's success path does not stack a second one.
        if (!Common.ProgressStatus()) {
            Common.ProgressDialogLib(mContext, 0, getString(R.string.com_wait));
        }
        // Request body: an encrypt token, the stored procedure name, and its positional arguments
        // company code, date and sequence, in the order the procedure takes them.
        RequestParams params = new RequestParams();
        params.put("encrypt", CommonUtils.encode("TEST"));
        params.put("pName", "SP_PDA_OUTSIDE_OUT_LIST");
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(comp_code);
        arrayList.add(DATE);
        arrayList.add(sSEQ);
        params.put("paramArr", arrayList);
        UbidomRestClient.post("/pda/selPrcs", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // An empty body counts as a failed query: a message is shown and the dialog
                // closed.
                if (responseBody.length == 0) {
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    if (Common.ProgressStatus()) {
                        Common.ProgressStop();
                    }
                    return;

                }
                Log.e("ubidom", responseBody.toString());
                String response = null;
                try {
                    // Java guarantees UTF-8 support, so this catch only satisfies the checked
                    // exception.
                    response = new String(responseBody, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    e.printStackTrace();
                    if (Common.ProgressStatus()) {
                        Common.ProgressStop();
                    }
                    return;
                }
                if (response.length() > 0) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        // Reply shape: rtnCode "-1" carries errorMsg, and any other code carries a
                        // data array of row objects. A missing key throws JSONException, which the
                        // catch below turns into the query error message.
                        String rtnCode = (String) jo.get("rtnCode");
                        if (rtnCode.equals("-1")) {
                            if (Common.ProgressStatus()) {
                                Common.ProgressStop();
                            }
                            String errorMsg = (String) jo.get("errorMsg");
                            CommonUtils.showMessage(mContext, errorMsg);
                            return;
                        } else {
                            JSONArray data = (JSONArray) jo.get("data");
                            // Reading index 0 first makes an empty data array throw JSONException.
                            // An empty result therefore shows the query error message and leaves
                            // the grid's earlier rows in place.
                            jo = data.getJSONObject(0);
                            ArrayList<HashMap<String, String>> list = new ArrayList<>();

                            for (int i = 0; i < data.length(); i++) {
                                jo = data.getJSONObject(i);
                                HashMap<String, String> map = new HashMap<>();

                                // String.valueOf turns a JSON null into the text "null", which the
                                // replace blanks, so missing values show as empty cells.
                                String SET_SEQ = String.valueOf(jo.get("SET_SEQ")).replace("null", "");
                                map.put(mGridColumns1[0],SET_SEQ);//SET_SEQ
                                String MATR = String.valueOf(jo.get("MATR")).replace("null", "");
                                map.put(mGridColumns1[1],MATR);
                                String ITEM_NAME = String.valueOf(jo.get("ITEM_NAME")).replace("null", "");
                                map.put(mGridColumns1[2],ITEM_NAME);//ITEM_NAME
                                String ITEM_SPEC = String.valueOf(jo.get("ITEM_SPEC")).replace("null", "");
                                map.put(mGridColumns1[3],ITEM_SPEC);//ITEM_SPEC
                                String CAN_QTY = String.valueOf(jo.get("CAN_QTY")).replace("null", "");
                                map.put(mGridColumns1[4],CAN_QTY);//CAN_QTY
                                String LOT_NO = String.valueOf(jo.get("LOT_NO")).replace("null", "");
                                map.put(mGridColumns1[5],LOT_NO);//LOT_NO
                                String INDI_QTY = String.valueOf(jo.get("INDI_QTY")).replace("null", "");
                                map.put(mGridColumns1[6],INDI_QTY);//INDI_QTY
                                String WORK_LOT_NO = String.valueOf(jo.get("WORK_LOT_NO")).replace("null", "");
                                map.put(mGridColumns1[7],WORK_LOT_NO);//WORK_LOT_NO
                                String QTY = String.valueOf(jo.get("QTY")).replace("null", "");
                                map.put(mGridColumns1[8],QTY);//QTY
                                String HEAT_NO = String.valueOf(jo.get("HEAT_NO")).replace("null", "");
                                map.put(mGridColumns1[9],HEAT_NO);//HEAT_NO
                                String HRD = String.valueOf(jo.get("HRD")).replace("null", "");
                                map.put(mGridColumns1[10],HRD);//HRD
                                String CUST_NAME = String.valueOf(jo.get("CUST_NAME")).replace("null", "");
                                map.put(mGridColumns1[11],CUST_NAME);//CUST_NAME
                                String RMK = String.valueOf(jo.get("RMK")).replace("null", "");
                                map.put(mGridColumns1[12],RMK);//RMK
                                String INDI_WORK_KEY = String.valueOf(jo.get("INDI_WORK_KEY")).replace("null", "");
                                map.put(mGridColumns1[13],INDI_WORK_KEY);//INDI_WORK_KEY
                                //작업지시LOT 체크부분
                                String ITEM_CODE = String.valueOf(jo.get("WORK_LOT_NO")).replace("null", "");
                                map.put(mGridColumns1[14],ITEM_CODE);//WORK_LOT_NO

                                // A row whose WORK_LOT_NO equals the LOT field text exactly fills
                                // the detail labels. If several rows match, each one overwrites
                                // the labels, so the last match is what stays shown.
                                if (tbx_LOTnumber.getText().toString().equals(ITEM_CODE)){
                                    tbx_itemNo.setText(ITEM_CODE);
                                    tbx_qty.setText(CAN_QTY);
                                    tbx_jisisu.setText(INDI_QTY);
                                    tbx_LotNo.setText(ITEM_CODE);
                                    tbx_LotQty.setText(QTY);
                                    tbx_mat.setText(MATR);
                                    tbx_style.setText(ITEM_NAME);
                                    tbx_unit.setText(ITEM_SPEC);
                                    tbx_remark.setText(RMK);
                                    ClearCHK = false;
                                }

                                list.add(map);
                            }
                            // Reached only with at least one row, because an empty array threw
                            // above.
                            GridDataArrayList(list);
                        }
                    } catch (JSONException e) {
                        CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                        e.printStackTrace();
                    }
                }

                // Shared close of the dialog for the success path and the JSON-error path; the
                // rtnCode -1 branch closed it before returning.
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Shows the exception text when there is one, otherwise the query_error format
                // filled with the HTTP status.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    CommonUtils.showMessage(mContext, e.getMessage());
                } else {

                    CommonUtils.showMessage(mContext, String.format(getString(R.string.query_error), "[HTTP Status : " + statusCode + "]"));
                }
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
            }
        });
    }

    /*
    -------------------------------------------------------------------------------------------
    | 함수명         : GridDataArrayList 그리드부분 서버에서 데이터 로드               |
    | 기능           : 서버에서 받은 데이터 로드 헤더 설정 리스트 부분           |
    -------------------------------------------------------------------------------------------
     */
    private void GridDataArrayList(ArrayList<HashMap<String, String>> list) {
        // Turns the row maps into row headers numbered from 0 and one Cell list per row. lColumn
        // is the number of keys in the first map, and the loops use that many leading names from
        // mGridColumns1 as keys. Any exception is swallowed, so the grid keeps whatever state it
        // had reached.
        try {
            int lRow = list.size();
            int lColumn = list.get(0).size();
            ArrayList<Object> rowData = new ArrayList<>();

            List<RowHeader> mRowHeader = new ArrayList<>();
            List<List<Cell>> mCell = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                mRowHeader.add(new RowHeader(String.valueOf(i), "" + i));
            }

            // Clears the grid first, so the row count checked below is read after the reset.
            initEmptyNullGrid();
            //셀 아이템 넣어 준다.
            if (mGridViewOutputSelAdapter1.getRowHeaderRecyclerViewAdapter().getItemCount() == 0) { //첫번쨰 부분은 백터로 넣어 줌
                for (int j = 0; j < lRow; j++) {
                    List<Cell> mCellItems = new ArrayList<>();
                    for (int i = 0; i < lColumn; i++) {
                        final String mInColumn = mGridColumns1[i];
                        final Object mItemData = list.get(j).get(mGridColumns1[i]);
                        mCellItems.add(new Cell(mInColumn, mItemData));
                    }
                    mCell.add(mCellItems);

                }
                mGridViewOutputSelAdapter1.setAllItems(mGridHeader1, mRowHeader, mCell);
            } else { //2번쨰  부분은 한줄 한줄 넣어 주는 부분
                List<Cell> mCellItems = new ArrayList<>();
                for (int i = 0; i < lColumn; i++) {
                    final String mInColumn = mGridColumns1[i];
                    final Object mItemData = list.get(0).get(mGridColumns1[i]);
                    rowData.add(mItemData);
                    mCellItems.add(new Cell(mInColumn, mItemData));
                }
                CommonUtils.GridViewAddRow(mUbiGridView1, mGridViewOutputSelAdapter1, mGridHeader1, rowData);
            }
            // The count label shows the adapter's row count after loading.
            resizeColumns(mGridViewOutputSelAdapter1.getRowHeaderRecyclerViewAdapter().getItemCount());

        } catch (Exception Ex) {

        }
    }

    /*
-------------------------------------------------------------------------------------------
| 함수명         : resizeColumns 그리드부분  화면구성 모양 자동구성               |
| 기능           : 화면 사이즈 및 크기 모양 자동구성               |
-------------------------------------------------------------------------------------------
 */
    private void resizeColumns(int count) {
        // Sets the first two column widths to 200 and writes count into the row-count label;
        // onCreate passes 0 for the empty grid.
        mUbiGridView1.setColumnWidth(0, 200);
        mUbiGridView1.setColumnWidth(1, 200);

        tbx_selInputCnt1.setText(getString(R.string.tbl_allrowcnt));
        tbx_selInputSum1.setText(String.valueOf(count));

    }

    @Override
    public void onColumnHeaderDoubleClicked(RecyclerView.ViewHolder shownColumnHeaderViewHolder, int column) {
        // Not Used.
    }

    @Override
    public void onColumnHeaderLongPressed(RecyclerView.ViewHolder shownColumnHeaderViewHolder, int column) {
        // Long-pressing a column header opens the column popup. The holder is cast, so the grid
        // must supply a ColumnHeaderViewHolder for column headers.
        new GridViewOutputMainReqPopup((ColumnHeaderViewHolder) shownColumnHeaderViewHolder, mUbiGridView1).show();
    }


    @Override
    public void onRowHeaderDoubleClicked(RecyclerView.ViewHolder shownRowHeaderViewHolder, int row) {
        // Not Used.
    }

    @Override
    public void onRowHeaderLongPressed(RecyclerView.ViewHolder shownRowHeaderViewHolder, int row) {
        // Not Used.
    }


    @Override
    public void onCellClicked(RecyclerView.ViewHolder shownCellViewHolder, int row, int column) {
        // Not Used.
    }


    @Override
    public void onCellDoubleClicked(RecyclerView.ViewHolder shownCellViewHolder, int row, int column) {
        // Not Used.
    }

    @Override
    public void onCellLongPressed(RecyclerView.ViewHolder shownCellViewHolder, int row, int column) {
        // Not Used.
    }

    /**
     * Blanks every detail label and the save result, leaving the LOT, date and sequence fields as
     * they are.
     */
    private void clearForm() {

        tbx_itemNo.setText("");
        tbx_qty.setText("");
        tbx_style.setText("");
        tbx_jisisu.setText("");
        tbx_LotNo.setText("");
        tbx_LotQty.setText("");
        tbx_unit.setText("");
        tbx_mat.setText("");
        tbx_remark.setText("");
        tbx_result.setText("");

    }

    /*
 -------------------------------------------------------------------------------------------
 | 함수명         : SetDBQuery 그 해당 데이터 등록 하는 부분                          |
 | 기능           : 등록 로직 부분                     |
 -------------------------------------------------------------------------------------------
  */
    void SetDBQuery(String Comp_Code, String DATE, String CUST_CODE, String WORK_LOT_NO, String PERSONNO) {

        // Marks a save as in flight until one of the response paths below sets the flag back to
        // true.
        SetDBQuery_Check = false;

        if (!Common.ProgressStatus()) {
            Common.ProgressDialogLib(mContext, 0, getString(R.string.com_wait));
        }

        // Positional arguments in procedure order: company code, yyyyMMdd date, customer value,
        // scanned LOT and person number.
        RequestParams params = new RequestParams();
        params.put("encrypt", CommonUtils.encode("TEST"));
        params.put("pName", "SP_PDA_OUTSIDE_OUT");
        ArrayList arrayList = new ArrayList<>();
        arrayList.add(Comp_Code);
        arrayList.add(DATE);
        arrayList.add(CUST_CODE);
        arrayList.add(WORK_LOT_NO);
        arrayList.add(PERSONNO);
        params.put("paramArr", arrayList);
        UbidomRestClient.post("/pda/selPrcs", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Each failure path sets SetDBQuery_Check, shows a message, writes save_error to
                // tbx_result and puts focus back on the LOT field for a rescan.
                if (responseBody.length == 0) {
                    SetDBQuery_Check = true;
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    if (Common.ProgressStatus()) {
                        Common.ProgressStop();
                    }
                    tbx_result.setText(R.string.save_error);
                    tbx_LOTnumber.requestFocus();
                    return;

                }
                Log.e("ubidom", responseBody.toString());
                String response = null;
                try {
                    response = new String(responseBody, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    SetDBQuery_Check = true;
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    e.printStackTrace();
                    if (Common.ProgressStatus()) {
                        Common.ProgressStop();
                    }
                    tbx_result.setText(R.string.save_error);
                    tbx_LOTnumber.requestFocus();
                    return;
                }
                if (response.length() > 0) {
                    try {
                        JSONObject jo = new JSONObject(response);
                        String rtnCode = (String) jo.get("rtnCode");
                        if (rtnCode.equals("-1")) {
                            if (Common.ProgressStatus()) {
                                Common.ProgressStop();
                            }
                            SetDBQuery_Check = true;
                            String errorMsg = (String) jo.get("errorMsg");
                            // Show the message from the first "ORA-" on, when present
                            String[] ArrMsg = errorMsg.split("ORA-");
                            // Example: "pre ORA-first ORA-second" splits into three parts and
                            // shows "ORA-first ", the text between the first and second marker. A
                            // message without the marker is shown whole.
                            if (ArrMsg.length > 1) {
                                errorMsg = "ORA-" + ArrMsg[1];
                            }
                            CommonUtils.showMessage(mContext, errorMsg);
                            tbx_result.setText(R.string.save_error);
                            tbx_LOTnumber.requestFocus();
                            return;
                        } else {
                            JSONArray jsonArray = (JSONArray) jo.get("data");
                            jo = jsonArray.getJSONObject(0);
                            // The first data object's SEQ becomes the sequence in tbx_index.
                            // GetDBQuery then reloads the grid for that sequence, using the date
                            // still in tbx_Date.
                            String SEQ = jo.getString("SEQ");
                            tbx_index.setText(SEQ);

                            if (Common.ProgressStatus()) {
                                Common.ProgressStop();
                            }
                            tbx_result.setText(R.string.tab1_save3);
                            if (!tbx_index.getText().equals("")){
                                GetDBQuery();
                            }
                            if (Common.ProgressStatus()) {

                                Common.ProgressStop();
                            }
                            tbx_LOTnumber.requestFocus();

                        }
                    } catch (JSONException e) {
                        // A JSON error blanks the sequence, so a later reload is refused instead
                        // of using the old value. It does not return, so the shared tail below
                        // still runs.
                        CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));

                        e.printStackTrace();
                        tbx_index.setText("");
                        tbx_LOTnumber.requestFocus();
                    }
                }
                // Shared tail for the success and JSON-error paths: closes the dialog, marks the
                // save finished and refocuses the LOT field.
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
                SetDBQuery_Check = true;
                tbx_LOTnumber.requestFocus();

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A network failure also clears the sequence and writes save_error, but leaves
                // focus where it is.
                tbx_index.setText("");
                SetDBQuery_Check = true;

                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    CommonUtils.showMessage(mContext, e.getMessage());
                } else {

                    CommonUtils.showMessage(mContext, String.format(getString(R.string.query_error), "[HTTP Status : " + statusCode + "]"));
                }
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
                tbx_result.setText(R.string.save_error);
            }
        });

    }

    /**
     * Loads customers whose CUST_KIND is 'M', ordered by name. The SQL text passes through
     * CommonUtils.ChangeSqlText and is posted to /pda/selSql.
     */
    private void initComboBox() {

        String sql = CommonUtils.ChangeSqlText("SELECT CUST_CODE, CUST_NAME, OUTSIDE_TASK FROM VEW_CUST WHERE CUST_KIND ='M' ORDER BY CUST_NAME", false);

        RequestParams params = new RequestParams();
        params.put("encrypt", CommonUtils.encode("TEST"));
        params.put("sql", sql);
        Log.d("ubidom", "sql=" + "SELECT CUST_CODE, CUST_NAME, OUTSIDE_TASK FROM VEW_CUST WHERE CUST_KIND ='M' ORDER BY CUST_NAME");
        if (!Common.ProgressStatus()) {
            Common.ProgressDialogLib(mContext, 0, getString(R.string.com_wait));
        }

        UbidomRestClient.post("/pda/selSql", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // An empty body, an encoding failure, unparseable JSON and empty response text all
                // close the dialog and show the same login_error_not_match_user message.
                if (responseBody.length == 0) {
                    if (Common.ProgressStatus()) {
                        Common.ProgressStop();
                    }
                    CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                    return;

                }
                String response = null;
                try {
                    response = new String(responseBody, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    if (Common.ProgressStatus()) {
                        Common.ProgressStop();
                    }
                    CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));

                    e.printStackTrace();
                    return;
                }
                if (response.length() > 0) {
                    JSONObject jo = null;
                    JSONArray data;
                    try {
                        jo = new JSONObject(response);
                        String rtnCode = (String) jo.get("rtnCode");
                        if (rtnCode.equals("-1")) {
                            if (Common.ProgressStatus()) {
                                Common.ProgressStop();
                            }
                            String errorMsg = (String) jo.get("errorMsg");
                            CommonUtils.showMessage(mContext, errorMsg);
                            return;
                        } else {
                            data = (JSONArray) jo.get("data");
                        }
                    } catch (JSONException e) {
                        if (Common.ProgressStatus()) {
                            Common.ProgressStop();
                        }
                        CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                        e.printStackTrace();
                        return;
                    }
                    try {
                        // A placeholder built from R.string.select goes first, at position 0. The
                        // combo listeners treat that position as no customer and disable the LOT
                        // field.
                        ArrayList<HashMap<String, String>> WCList = new ArrayList<>();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("INTER_CODE", getString(R.string.select));
                        map.put("INTER_NAME", getString(R.string.select));
                        WCList.add(map);
                        for (int i = 0; i < data.length(); i++) {
                            jo = data.getJSONObject(i);
                            map = new HashMap<>();
                            map.put("INTER_CODE", jo.getString("CUST_CODE"));
                            map.put("INTER_NAME", jo.getString("CUST_NAME"));
                            WCList.add(map);
                        }

                        // Both combos get the same list with the two key arguments swapped, so
                        // their indexes line up for the paired selection listeners.
                        cb_custname.setComboBox("INTER_CODE", "INTER_NAME", WCList);
                        cb_custcode.setComboBox("INTER_NAME", "INTER_CODE", WCList);

                        if (Common.ProgressStatus()) {
                            Common.ProgressStop();
                        }
                    } catch (JSONException e) {
                        if (Common.ProgressStatus()) {
                            Common.ProgressStop();
                        }
                        e.printStackTrace();
                        CommonUtils.showMessage(mContext, e.getMessage());
                    }
                } else {
                    if (Common.ProgressStatus()) {
                        Common.ProgressStop();
                    }
                    CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
                // On a network failure the dialog is closed and the network error message is shown
                // with the HTTP status.
                CommonUtils.showMessage(mContext, String.format(getString(R.string.out_error_network_msg), "[HTTP Status : " + statusCode + "]"));
            }
        });

    }
}
