/*
 * Provides the screen where a worker scans 16-character LOT barcodes and registers each one
 * against a date and a sequence number, then shows the matching list in a grid. Each Enter in the
 * LOT field calls SetDBQuery, which posts SP_PDA_OUTSIDE_IN with the login values taken from the
 * launching Intent. On success it writes the returned SEQ into tbx_index and calls GetDBQuery,
 * which posts SP_PDA_OUTSIDE_IN_LIST for that date and SEQ and rebuilds the grid through
 * GridDataArrayList. Tapping a row header copies that row's cells into the detail TextViews. The
 * progress dialog, the result label and tbx_index are shared by both request chains.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.gridview.input.GridViewInputMainReqAdapter;
import com.soltanex.inout_pda.gridview.model.Cell;
import com.soltanex.inout_pda.gridview.model.ColumnHeader;
import com.soltanex.inout_pda.gridview.model.RowHeader;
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

public class InputActivity extends AppCompatActivity implements IGridViewListener {
    // PREFS SETTINGS
    SharedPreferences Prefs;
    /**
     * Opened in setTheme before the layout is inflated, and used only to store the theme key.
     */
    SharedPreferences.Editor PrefsEditor;
    /**
     * Name of the preferences file that holds the "Theme" key read by setTheme.
     */
    private final String PREFS_NAME = "SPG_PDA";

    /**
     * Set to this activity in onCreate, but the LOT key listener replaces it with the view's
     * context on every key, so dialogs and messages use whichever was set last.
     */
    Context mContext;
    Date mDate;
    long mNow;
    /**
     * Fixed yyyy-MM-dd layout. clickStDate slices tbx_Date by character position, so any text
     * written to tbx_Date has to keep this layout.
     */
    SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Instance used only for the progress dialog calls (ProgressStatus, ProgressDialogLib,
     * ProgressStop). Static helpers are called on the class itself.
     */
    CommonUtils Common = new CommonUtils();
    /**
     * Set to false when SetDBQuery sends its request and back to true on every exit path of both
     * response callbacks, so it reads true whenever no save is pending.
     */
    public boolean SetDBQuery_Check;

    ImageButton tbx_stDateBtn;
    EditText tbx_Date;
    EditText tbx_index;
    EditText tbx_LOTnumber;
    Button btn_clr, btn_find;
    Button btn_reset;
    TextView tbx_itemNo;            // 품번
    TextView tbx_qty;               // 수량
    TextView tbx_jisisu;            // 지시수량
    TextView tbx_LotNo;             // LOT NO
    TextView tbx_LotQty;            // 생산 LOT 수량
    TextView tbx_mat;               // 재질
    TextView tbx_style;             // 품명
    TextView tbx_unit;              // 규격
    TextView tbx_remark;            // 비고
    TextView tbx_result;            // 결과

    LinearLayout llgridview1;
    UbiGridView mUbiGridView1;

    GridViewInputMainReqAdapter mGridViewInputSelAdapter1;
    /**
     * Column definitions in display order. The position of each entry is the cell index that
     * onRowHeaderClicked reads, so reordering them changes which value lands in each detail field.
     */
    List<ColumnHeader> mGridHeader1 =new ArrayList<>();
    /**
     * Column ids copied from mGridHeader1 in onCreate. They are used as the HashMap keys in
     * GetDBQuery and as the Cell ids in GridDataArrayList.
     */
    String[] mGridColumns1;
    TextView tbx_selInputCnt1, tbx_selInputSum1;

    Intent intent;
    String UserID;
    String sql;
    /**
     * Filled from the Intent extras. It is sent as the last parameter of every save request.
     */
    String PERSONNO = "";
    String PERSONNAME = "";
    ComboBox cb_custcode, cb_custname;
    String comp;
    /**
     * Company code from the Intent. It is the first parameter of both stored-procedure calls.
     */
    String comp_code;

    /**
     * Hides the soft keyboard when a touch ends or moves outside the focused EditText. The screen
     * position is turned into the parent's coordinates so it can be compared with
     * getLeft/getRight. Example: a field at screen x 100 with getLeft 20, touched at raw x 90,
     * gives x = 90 + 20 - 100 = 10, which is less than 20, so the touch is outside and the
     * keyboard closes. The event is always passed on to super, so the touch still reaches its
     * target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 입력 Form 밖을 터치하면 SoftKeyboard 제거
        View v = getCurrentFocus();
        if ( v != null &&(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && v instanceof EditText &&!v.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            v.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + v.getLeft() - scrcoords[0];
            float y = ev.getRawY() + v.getTop() - scrcoords[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom() )
                ((InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Builds the screen. The launching Intent must carry the extras UserID, Comp, Comp_Code,
     * PERSONNO and PERSONNAME, because getExtras() is read without a null check. setTheme runs
     * before setContentView so the chosen style applies to the inflated layout. The grid starts
     * with no rows and a count of 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme();

        setContentView(R.layout.activity_input);
        // getSupportActionBar() can return null with some themes. The exception from hide() is
        // swallowed so the screen still opens without an action bar.
        try {
            getSupportActionBar().hide();
        } catch (Exception e){}

        intent = getIntent();

        tbx_stDateBtn = findViewById(R.id.tbx_stDateBtn);    //입고일자 버튼
        tbx_Date = findViewById(R.id.tbx_Date);              //입고일자
        tbx_index = findViewById(R.id.tbx_index);            //선택LOT번호
        tbx_LOTnumber = findViewById(R.id.tbx_LOTnumber);    //lot번호입력
        btn_clr = findViewById(R.id.btn_clr);                // Clear 버튼
        btn_find = findViewById(R.id.btn_find);              // 조회 버튼
        btn_reset = findViewById(R.id.btn_reset);            // 화면갱신 버튼
        tbx_itemNo = findViewById(R.id.tbx_itemNo); //품번
        tbx_qty = findViewById(R.id.tbx_qty); //수량
        tbx_jisisu = findViewById(R.id.tbx_jisisu); //지시수량
        tbx_LotNo = findViewById(R.id.tbx_LotNo); //LOT NO
        tbx_LotQty = findViewById(R.id.tbx_LotQty); //생산 LOT 수량
        tbx_mat = findViewById(R.id.tbx_mat); //재질
        tbx_style = findViewById(R.id.tbx_style); //품명
        tbx_unit = findViewById(R.id.tbx_unit); //규격
        tbx_remark = findViewById(R.id.tbx_remark); //비고


        //입력카운트
        llgridview1 = findViewById(R.id.llgridview1);
        tbx_selInputCnt1 = findViewById(R.id.tbx_selInputCnt1);
        tbx_selInputSum1 = findViewById(R.id.tbx_selInputSum1);


        // SPINNER ComboBox
        cb_custcode = findViewById(R.id.cb_custcode);
        cb_custname = findViewById(R.id.cb_custname);

        tbx_result = findViewById(R.id.tbx_result);         //작업결과

        // Intent로 넘어 온 Login 정보 고정
        Bundle extras = intent.getExtras();
        UserID = extras.getString("UserID");
        comp = extras.getString("Comp");
        comp_code = extras.getString("Comp_Code");
        PERSONNO = extras.getString("PERSONNO");// 담당자코드
        PERSONNAME = extras.getString("PERSONNAME");// 담당자명

        mContext = this;

        // 현재 날짜를 입고일자에 자동 set
        mNow = System.currentTimeMillis();
        // Today's date goes into the field in the same yyyy-MM-dd layout that clickStDate later
        // parses.
        mDate = new Date(mNow);
        tbx_Date.setText(mFormat.format(mDate));
        tbx_stDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickStDate();
            }
        });

        // Clear 버튼
        btn_clr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the LOT text is cleared. tbx_index keeps its value, so the next scan is
                // still saved under the current sequence.
                tbx_LOTnumber.setText("");
                tbx_LOTnumber.requestFocus();
            }
        });

        // 조회 버튼 event
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GetDBQuery checks the date and the sequence itself and shows a message if either
                // is empty.
                if(!tbx_index.getText().equals("")){
                    GetDBQuery();
                }
            }
        });

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the selected sequence makes the next scan send an empty index to
                // SP_PDA_OUTSIDE_IN. The SEQ that comes back then becomes the new tbx_index.
                tbx_index.setText(""); // LOT번호 선택값 reset
                tbx_LOTnumber.requestFocus(); // 커서 UP
            }
        });

        // LOT번호 키 입력시 포커스 이동 이벤트 (enter)
        tbx_LOTnumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The reassigned context is the one used by the messages shown from here and from
                // the request callbacks started by this key.
                mContext = v.getContext();
                // Only the key-down half of Enter is handled, so one scan sends a single request.
                // Every other key returns false and is typed into the field as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)){

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            Log.d("ubidom", "Enter Key");
                            int lotnumlength = tbx_LOTnumber.getText().toString().trim().length();
                            // Scanned LOT numbers must be exactly 16 characters after trimming.
                            // Any other length shows the length error followed by the actual
                            // count, for example 15, and nothing is sent.
                            if (lotnumlength == 16) {
                                // Details from the previous scan are cleared before the request so
                                // stale values are not shown if the save fails.
                                clearForm();    //clear

                                cb_custcode.getSelectedName();
                                String lotnumber = tbx_LOTnumber.getText().toString();
                                // The server receives the date without dashes, so yyyy-MM-dd
                                // becomes yyyyMMdd.
                                String startDate = tbx_Date.getText().toString().replace("-", "");
                                String index = tbx_index.getText().toString();
                                SetDBQuery(comp_code, startDate, index, lotnumber, PERSONNO);
                            } else {
                                CommonUtils.showMessage(mContext, getString(R.string.com_barcode_lengtherror) + lotnumlength);
                            }
                            // Enter 이후 커서 재이동 및 전체선택(다음 LOT 넘버를 바로 입력하기 위해)
                            CommonUtils.keyboardHide(v, mContext); // 키패드 제거 후 전체 선택
                            // Selecting all the text lets the next scan overwrite the previous LOT
                            // number instead of appending to it.
                            tbx_LOTnumber.selectAll();
                            tbx_LOTnumber.requestFocus(); // 커서 UP

                            // Returning true consumes Enter, so it does not also insert a line
                            // break or move focus.
                            return true;
                        default:
                            throw new IllegalStateException("Unexpected value: " + keyCode);
                    }
                }

                return false;
            }
        });


        tbx_LOTnumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The background swaps between the focus and gray drawables to show when the
                    // LOT field is ready for a scan.
                    tbx_LOTnumber.setBackgroundResource(R.drawable.rectangle_edittext_focus);
                } else {
                    tbx_LOTnumber.setBackgroundResource(R.drawable.rectangle_edittext_gray);
                }
            }
        });



        // Main Request grid - 시작.

        // UbidomGridView 정의하고
        mUbiGridView1 = findViewById(R.id.gridview1);

        // GridViewAdapter 클래스 instance 생성해서 mGridViewInputSelAdapter1 초기화 하고,
        mGridViewInputSelAdapter1 = new GridViewInputMainReqAdapter(this);
        // The activity registers itself as the grid listener. Only onRowHeaderClicked does any
        // work; the other callbacks are empty.
        mUbiGridView1.setAdapter(mGridViewInputSelAdapter1);
        mUbiGridView1.setTableViewListener(this);

        // INPUT Select Columns
        mGridHeader1.add(new ColumnHeader("SET_SEQ", "순번")); //0
        // The trailing numbers in these comments are the cell indexes that GetDBQuery and
        // onRowHeaderClicked rely on. WORK_LOT_NO is used as the id for both index 7 and index 11.
        mGridHeader1.add(new ColumnHeader("MATR", "재질")); //1
        mGridHeader1.add(new ColumnHeader("ITEM_NAME", "품명")); //2
        mGridHeader1.add(new ColumnHeader("ITEM_SPEC", "규격")); //3
        mGridHeader1.add(new ColumnHeader("CAN_QTY", "깡통수")); //4
        mGridHeader1.add(new ColumnHeader("LOT_NO", "LOT NO")); //5
        mGridHeader1.add(new ColumnHeader("INDI_QTY", "지시수량")); //6
        mGridHeader1.add(new ColumnHeader("WORK_LOT_NO", "생산 LOT")); //7
        mGridHeader1.add(new ColumnHeader("QTY", "수량")); //8
        mGridHeader1.add(new ColumnHeader("RMK", "비고")); //9
        mGridHeader1.add(new ColumnHeader("INDI_WORK_KEY", "작업지시번호"));
        mGridHeader1.add(new ColumnHeader("WORK_LOT_NO", "생산LOT번호"));
        mGridHeader1.add(new ColumnHeader("PROG", "공정"));
        mGridHeader1.add(new ColumnHeader("ORDER_KEY", "주문번호"));
        mGridHeader1.add(new ColumnHeader("CUST_NAME", "고객명"));

        // Selected rows are highlighted with the Lime color resource.
        mUbiGridView1.setSelectedColor(getResources().getColor(R.color.Lime));

        // Columns 명은 UPPER CASE 로 입력 할것....
        // Grid COLUM HEADER
        String[] ColumnName = new String[mGridHeader1.size()];
        for (int i = 0; i < mGridHeader1.size(); i++){
            ColumnName[i] = mGridHeader1.get(i).getData().toString();
        }

        // Grid COLUM
        mGridColumns1 = new String[]{ColumnName[0], ColumnName[1], ColumnName[2], ColumnName[3], ColumnName[4], ColumnName[5], ColumnName[6], ColumnName[7], ColumnName[8], ColumnName[9], ColumnName[10], ColumnName[11], ColumnName[12], ColumnName[13], ColumnName[14]};

        // RowHeader 보여주는 옵션.
        mUbiGridView1.setShowCornerView(true);
        // The grid starts empty, and resizeColumns(0) sets the fixed column widths and shows a row
        // count of 0.
        initEmptyNullGrid();
        resizeColumns(0);
    }


    // 초기 화면 대로 로드
    private void initEmptyGrid() {
        // Loads one blank row labeled "No", with an empty Cell for every column id, and sets the
        // count label to 1.
        List<RowHeader> mRowHeader = new ArrayList<RowHeader>();
        mRowHeader.add(new RowHeader("No", ""));   //0 row

        List<List<Cell>> mCell;
        mCell = new ArrayList<>();

        List<Cell> mCellRows = new ArrayList<Cell>();
        for (int i = 0; i < mGridColumns1.length; i++) {
            String cId = mGridColumns1[i];
            mCellRows.add(new Cell(cId, ""));    //""
        }
        mCell.add(mCellRows);

        mGridViewInputSelAdapter1.setAllItems(mGridHeader1, mRowHeader, mCell); // 초기화 화면
        tbx_selInputCnt1.setText(getString(R.string.tbl_allrowcnt));
        tbx_selInputSum1.setText("1");
    }

    // 초기 화면 대로 로드
    private void initEmptyNullGrid() {
        // Replaces all rows and cells with empty lists while keeping the column headers, and sets
        // the count label to 0. GridDataArrayList calls this before it refills the grid.
        ArrayList<RowHeader> mRowHeader = new ArrayList<RowHeader>();

        ArrayList<List<Cell>> mCell;
        mCell = new ArrayList<>();

        mGridViewInputSelAdapter1.setAllItems(mGridHeader1, mRowHeader, mCell); // 초기화 화면
        tbx_selInputCnt1.setText(getString(R.string.tbl_allrowcnt));
        tbx_selInputSum1.setText("0");
    }

    @Override
    public void onRowHeaderLongPressed(RecyclerView.ViewHolder cellView, int row) {

    }

    /*
     * 입고일자  시작일
     */
    public void clickStDate() {
        // Fallback value: the first day of the current month, used only when the date field is
        // empty.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.getInstance().get(Calendar.YEAR),Calendar.getInstance().get(Calendar.MONTH), 1);
        if (tbx_Date.getText().toString().trim().isEmpty()) tbx_Date.setText(mFormat.format(cal.getTime()));
        // Characters 0-4, 5-7 and 8-10 of a yyyy-MM-dd string are parsed. Any other layout throws
        // NumberFormatException or StringIndexOutOfBoundsException here.
        int year = Integer.parseInt(tbx_Date.getText().toString().trim().substring(0, 4));
        int month = Integer.parseInt(tbx_Date.getText().toString().trim().substring(5, 7));
        int day = Integer.parseInt(tbx_Date.getText().toString().trim().substring(8, 10));

        // DatePickerDialog counts months from 0, so a text month of 07 is passed as 6.
        DatePickerDialog dpd = new DatePickerDialog(mContext, stDateListener, year, (month - 1), day);
        cal = Calendar.getInstance();
        // Earlier dates cannot be picked because of this fixed minimum.
        cal.set(2014, Calendar.NOVEMBER, 20);
        dpd.getDatePicker().setMinDate(cal.getTimeInMillis());
        dpd.show();
    }

    /**
     * Writes the picked date back in yyyy-MM-dd. monthOfYear + 1 undoes the picker's 0-based
     * month, and padLeft with width 2 and "0" keeps the positions that clickStDate slices, so
     * month 7 is written as "07".
     */
    DatePickerDialog.OnDateSetListener stDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String format_date = year + "-" + CommonUtils.padLeft(String.valueOf(monthOfYear + 1), 2, "0") + "-" + CommonUtils.padLeft(String.valueOf(dayOfMonth), 2, "0");
            tbx_Date.setText(format_date);
        }
    };

    /**
     * Applies the style stored under "Theme". A missing or unknown value stores SPG_PDA_LIGHT and
     * restarts the activity with the same Intent, so the saved style is used on the next onCreate.
     * If reading or switching fails, for example on a null value, the default is stored without a
     * restart.
     */
    void setTheme() {
        Prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        PrefsEditor = Prefs.edit();
        try {
            if (Prefs.contains("Theme")) {
                String mTheme = Prefs.getString("Theme", null);
                // The stored string is matched exactly, including case, against the names listed
                // below.
                switch (mTheme) {
                    case "SPG_PDA_LIGHT":
                        setTheme(R.style.Theme_SPG_PDA_LIGHT);
                        break;
                    case "SPG_PDA_Dark":
                        setTheme(R.style.Theme_SPG_PDA_DARK);
                        break;
                    case "SPG_PDA":
                        setTheme(R.style.Theme_SPG_PDA);
                        break;
                    case "AppCompat.Dark":
                        setTheme(androidx.appcompat.R.style.Base_Theme_AppCompat);
                        break;
                    case "Design.DayNight":
                        setTheme(com.google.android.material.R.style.Theme_Design_Light);
                        break;
                    case "Design.Dark":
                        setTheme(com.google.android.material.R.style.Theme_Design);
                        break;
                    case "Material3.DayNight":
                        setTheme(com.google.android.material.R.style.Base_Theme_Material3_Light);
                        break;
                    case "Material3.Dark":
                        setTheme(com.google.android.material.R.style.Base_V24_Theme_Material3_Dark);
                        break;
                    case "AppCompat.DayNight":
                        setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight);
                        break;
                    default:
                        // 알 수 없는 Theme 값이면 기본 Theme로 저장 후 재시작
                        setTheme(R.style.Theme_SPG_PDA_LIGHT);
                        PrefsEditor.putString("Theme", "SPG_PDA_LIGHT");
                        // commit() writes synchronously, so the value is saved before finish() and
                        // the restart read it again.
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

    @Override
    public void onCellDoubleClicked(RecyclerView.ViewHolder cellView, int column, int row) {
    }

    @Override
    public void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column) {
    }

    @Override
    public void onColumnHeaderDoubleClicked(RecyclerView.ViewHolder columnHeaderView, int column) {
    }

    @Override
    public void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column) {
    }

    @Override
    public void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row) {
    }

    @Override
    public void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row) {
    }

    /**
     * Copies the tapped row into the detail TextViews using fixed cell positions: 13 (ORDER_KEY)
     * into tbx_itemNo, 4 (CAN_QTY) into tbx_qty, 6 into tbx_jisisu, 7 into tbx_LotNo, 8 into
     * tbx_LotQty, 1, 2 and 3 into material, name and spec, and 9 into remark. A row with fewer
     * cells throws IndexOutOfBoundsException.
     */
    @Override
    public void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row) {

        // 품번 idx 13
        // 재질 idx 1 // 품명 idx 2 // 규격 idx 3 // 깡통수 idx 4 // 지시 수량 idx 6 // LOT NO idx 7
        // 생산 LOT 수량 idx 8 // 비고 idx 9
        List<Cell> selectedRowCell = mGridViewInputSelAdapter1.getCellRowItems(row);
        String ItemNo = selectedRowCell.get(13).getData().toString();
        tbx_itemNo.setText(ItemNo);
        String qty = selectedRowCell.get(4).getData().toString();
        tbx_qty.setText(qty);
        String indi_qty = selectedRowCell.get(6).getData().toString();
        tbx_jisisu.setText(indi_qty);
        String lotNo = selectedRowCell.get(7).getData().toString();
        tbx_LotNo.setText(lotNo);
        String lotQty = selectedRowCell.get(8).getData().toString();
        tbx_LotQty.setText(lotQty);
        String mat = selectedRowCell.get(1).getData().toString();
        tbx_mat.setText(mat);
        String style = selectedRowCell.get(2).getData().toString();
        tbx_style.setText(style);
        String unit = selectedRowCell.get(3).getData().toString();
        tbx_unit.setText(unit);
        String remark = selectedRowCell.get(9).getData().toString();
        tbx_remark.setText(remark);

    }
    @Override
    public void onRowHeaderDoubleClicked(RecyclerView.ViewHolder rowHeaderView, int row) {

    }

    // 바코드 입력 시 AsyncHttp select prcs 실행 및 MainRequest GridView data 실시간 출력
    void GetDBQuery() {
        // Loads every row for the chosen date and sequence. It needs a non-empty date and a
        // non-empty tbx_index; otherwise it shows a message, moves focus to the empty field and
        // sends nothing.
        String strtDate = tbx_Date.getText().toString().replace("-", "");
        String selectedIndex = tbx_index.getText().toString().trim();

        //입고일자
        if (TextUtils.isEmpty(strtDate)) {
            CommonUtils.showMessage(mContext, getString(R.string.com_format_date));
            tbx_Date.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(selectedIndex)) {
            CommonUtils.showMessage(mContext, getString(R.string.SeqIsNull));
            tbx_index.requestFocus();
            return;
        }

        // Progress wheel load
        if (!Common.ProgressStatus()) {
            Common.ProgressDialogLib(mContext, 0, getString(R.string.com_wait));
        }

        RequestParams Params = new RequestParams();
        // Every request in this class sends the same encoded value and names the stored procedure
        // in pName. Its arguments are sent in order in paramArr.
        Params.put("encrypt", CommonUtils.encode("TEST"));
        Params.put("pName", "SP_PDA_OUTSIDE_IN_LIST");
        ArrayList paramArr = new ArrayList();
        paramArr.add(comp_code);
        paramArr.add(strtDate);
        paramArr.add(selectedIndex);
        Params.put("paramArr", paramArr);
        UbidomRestClient.post("/pda/selPrcs", Params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // An empty body is treated like a failed query, and the dialog is closed before
                // returning.
                if (response.length == 0) {
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    if (Common.ProgressStatus()) Common.ProgressStop();
                    return;
                }
                Log.e("ubidom", response.toString());
                String result = "";

                // convert to string & decode
                try {
                    result = new String(response, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    e.printStackTrace();
                    if (Common.ProgressStatus()) Common.ProgressStop();
                    return;
                }

                if (result.length() > 0) {
                    try {
                        // Parse JSON via JSONObject
                        JSONObject jsonObj = new JSONObject(result);
                        // rtnCode "-1" means the server reported an error, and its errorMsg is
                        // shown as is. The cast assumes rtnCode is a JSON string.
                        if (((String) jsonObj.get("rtnCode")).equals("-1")) {
                            if (Common.ProgressStatus()) Common.ProgressStop();
                            String errorMsg = (String) jsonObj.get("errorMsg");
                            CommonUtils.showMessage(mContext, errorMsg);
                            return;
                        }
                        // Any JSONException from here on, including the one from an empty data
                        // array, goes to the catch block. It shows the generic error and leaves
                        // the grid as it was.
                        JSONArray mVouArray = (JSONArray) jsonObj.get("data");
                        // 결과가 비어 있으면 JSONException 발생
                        mVouArray.getJSONObject(0);

                        ArrayList<HashMap<String, String>> GridArray = new ArrayList<>();
                        // Grid에서 쓰는 column의 명이 json array object에 없을 경우 data key에 값을 리턴 받지 못하므로 오류 발생함.
                        // Loop to set ArrayList
                        for (int i = 0; i < mVouArray.length(); i++) {

                            // JSONObject to get Row Object
                            JSONObject mVouRow = mVouArray.getJSONObject(i);

                            // One map per row, keyed by column id. JSONObject.NULL prints as
                            // "null", so replace("null","") turns missing values into empty
                            // strings.
                            HashMap<String, String> res_arr = new HashMap<>();

                            res_arr.put(mGridColumns1[0], String.valueOf(mVouRow.get("SET_SEQ")).replace("null",""));
                            String mat = String.valueOf(mVouRow.get("MATR")).replace("null","");
                            res_arr.put(mGridColumns1[1], mat);
                            String style = String.valueOf(mVouRow.get("ITEM_NAME")).replace("null","");
                            res_arr.put(mGridColumns1[2], style);
                            String unit = String.valueOf(mVouRow.get("ITEM_SPEC")).replace("null","");
                            res_arr.put(mGridColumns1[3], unit);
                            String qty = String.valueOf(mVouRow.get("CAN_QTY")).replace("null","");
                            res_arr.put(mGridColumns1[4], qty);
                            res_arr.put(mGridColumns1[5], String.valueOf(mVouRow.get("LOT_NO")).replace("null",""));
                            String indiQty = String.valueOf(mVouRow.get("INDI_QTY")).replace("null","");
                            res_arr.put(mGridColumns1[6], indiQty);
                            String workLotNo = String.valueOf(mVouRow.get("WORK_LOT_NO")).replace("null","");
                            res_arr.put(mGridColumns1[7], workLotNo);
                            String lotQty = String.valueOf(mVouRow.get("QTY")).replace("null","");
                            res_arr.put(mGridColumns1[8], lotQty);
                            String remark = String.valueOf(mVouRow.get("RMK")).replace("null","");
                            res_arr.put(mGridColumns1[9], remark);
                            res_arr.put(mGridColumns1[10], String.valueOf(mVouRow.get("INDI_WORK_KEY")).replace("null",""));
                            res_arr.put(mGridColumns1[11], String.valueOf(mVouRow.get("WORK_LOT_NO")).replace("null",""));
                            res_arr.put(mGridColumns1[12], String.valueOf(mVouRow.get("PROG")).replace("null",""));
                            res_arr.put(mGridColumns1[13], String.valueOf(mVouRow.get("ORDER_KEY")).replace("null",""));
                            res_arr.put(mGridColumns1[14], String.valueOf(mVouRow.get("CUST_NAME")).replace("null",""));

                            // 입력한 LOT번호와 생산 LOT번호가 일치하면
                            // 아래 textView에 출력.
                            if(tbx_LOTnumber.getText().toString().equals(workLotNo)){
                                // When several rows match the scanned LOT, the last one wins.
                                // tbx_itemNo gets the work LOT number here, while
                                // onRowHeaderClicked fills it from cell 13.
                                tbx_itemNo.setText(workLotNo); //품번
                                tbx_qty.setText(qty); //수량
                                tbx_jisisu.setText(indiQty); //지시수량
                                tbx_LotNo.setText(workLotNo); //LOT NO
                                tbx_LotQty.setText(lotQty); //생산 LOT 수량
                                tbx_mat.setText(mat); //재질
                                tbx_style.setText(style); //품명
                                tbx_unit.setText(unit); //규격
                                tbx_remark.setText(remark); //비고
                            }

                            GridArray.add(res_arr);

                        }

                        // Rows are handed over only after the whole array has been parsed, so a
                        // bad row leaves the grid unchanged.
                        GridDataArrayList(GridArray);

                    } catch (JSONException e) {
                        CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                        e.printStackTrace();
                    }
                }
                // progress stop.
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
            } // onSuccess Close

            // When the response returned by REST has Http response code other than '200'
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                // The library's error message is preferred. Without one, the HTTP status is placed
                // into the query_error text.
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    CommonUtils.showMessage(mContext, error.getMessage());
                }else{
                    CommonUtils.showMessage(mContext, String.format(getString(R.string.query_error), "[HTTP Status : " + statusCode + "]"));
                }
                // progress stop.
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
            }
        });
    }

    /**
     * Turns the parsed rows into grid cells. An empty list throws at get(0), and that error is
     * swallowed, leaving the grid as it was. The column count comes from the first map's size, and
     * the cells are looked up by id in mGridColumns1 order.
     */
    private void GridDataArrayList(ArrayList<HashMap<String, String>> mGridDataSet) {
        try {
            int fRowCnt = mGridDataSet.size(); //Row 수
            int fColCnt = mGridDataSet.get(0).size(); // Column 수 (Row의 첫번째 Item 기준)

            ArrayList<Object> mCellList1 = new ArrayList<>();
            List<RowHeader> mRowHeader = new ArrayList<>();

            for (int r = 0; r < mGridDataSet.size(); r++) {
                // RowHeader default text 배치.
                mRowHeader.add(new RowHeader(String.valueOf(r), r + ""));
            }
            // The grid is cleared first, so the row-header count checked next reflects the adapter
            // after this reset.
            initEmptyNullGrid();

            // Grid가 아무것도 안찍혀있으면 루프 돈다.
            if (mGridViewInputSelAdapter1.getRowHeaderRecyclerViewAdapter().getItemCount() == 0) {
                // Builds the cell matrix row by row. Rows are labeled 0 to n-1, and setAllItems
                // replaces the whole grid with them.
                List<List<Cell>> mCell = new ArrayList<>();

                // Cell 에 넣을 데이터 리스트를 생성
                for (int j = 0; j < fRowCnt; j++) {
                    List<Cell> mCellRows = new ArrayList<>();

                    for (int i = 0; i < fColCnt; i++) {
                        String cId = mGridColumns1[i];

                        Object data = mGridDataSet.get(j).get(mGridColumns1[i]);
                        mCellRows.add(new Cell(cId, data));
                    }
                    // 행 데이터를 주 리스트에 add
                    mCell.add(mCellRows);
                }
                mGridViewInputSelAdapter1.setAllItems(mGridHeader1, mRowHeader, mCell);
            } else { // Grid가 이미 찍혀 있는 상태면 1 row 추가 기능
                // Only the first map is used. Its values go both into Cells and into a plain list
                // that CommonUtils.GridViewAddRow receives to append one row.
                List<Cell> mCellRows = new ArrayList<>();
                for (int i = 0; i < fColCnt; i++) {
                    String cId = mGridColumns1[i];
                    Object data = mGridDataSet.get(0).get(mGridColumns1[i]);
                    mCellList1.add(data);
                    mCellRows.add(new Cell(cId, data));
                }
                CommonUtils.GridViewAddRow(mUbiGridView1, mGridViewInputSelAdapter1, mGridHeader1, mCellList1);
            }
            // The count label shows the adapter's row count after loading, not the size of the
            // list passed in.
            resizeColumns(mGridViewInputSelAdapter1.getRowHeaderRecyclerViewAdapter().getItemCount());

        } catch (Exception e) {
        }
    }

    private void resizeColumns(int rowcount) {
        // Only the first two columns get a fixed width of 200. The others keep the grid's own
        // sizing.
        mUbiGridView1.setColumnWidth(0,200);
        mUbiGridView1.setColumnWidth(1,200);
        tbx_selInputCnt1.setText(getString(R.string.tbl_allrowcnt));
        tbx_selInputSum1.setText(String.valueOf(rowcount));
    }

    // lot 번호로 넘어오는 값
    private void clearForm() {
        // Empties every detail field and the result label. It runs before each save so a failed
        // scan shows no leftover values.
        tbx_itemNo.setText("");         // 품번
        tbx_qty.setText("");        // 수량
        tbx_style.setText("");           // 품명
        tbx_jisisu.setText("");         // 지시수량
        tbx_LotNo.setText("");          // LOT NO
        tbx_LotQty.setText("");         // 생산 LOT 수량
        tbx_unit.setText("");           // 규격
        tbx_mat.setText("");            // 재질
        tbx_remark.setText("");         // 비고
        tbx_result.setText("");         // 작업결과
    }

    // LOT번호 바코드 read Button 추출 후 AsyncHttp select prcs 실행 SAVE
    void SetDBQuery(String comp_code, String strtDate, String SeqNo, String lotnumber, String Personno) {

        // Saves one scanned LOT under the given company, date (yyyyMMdd), sequence and worker. The
        // five parameters must stay in the order SP_PDA_OUTSIDE_IN expects. On success the
        // returned SEQ becomes tbx_index and the list is reloaded. Every failure path writes
        // save_error to the result label and returns focus to the LOT field for the next scan.
        SetDBQuery_Check = false;

        // Progress wheel load
        if (!Common.ProgressStatus()) {
            Common.ProgressDialogLib(mContext, 0, getString(R.string.com_wait));
        }

        RequestParams Params = new RequestParams();
        Params.put("encrypt", CommonUtils.encode("TEST"));
        Params.put("pName", "SP_PDA_OUTSIDE_IN");
        ArrayList paramArr = new ArrayList();
        paramArr.add(comp_code);
        paramArr.add(strtDate);
        paramArr.add(SeqNo);
        paramArr.add(lotnumber);
        paramArr.add(Personno);
        Params.put("paramArr", paramArr);
        UbidomRestClient.post("/pda/selPrcs", Params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                // An empty body counts as a failed save: the dialog closes, save_error is shown
                // and focus returns to the LOT field.
                if (response.length == 0) {
                    SetDBQuery_Check = true;
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    if (Common.ProgressStatus()) Common.ProgressStop();
                    tbx_result.setText(R.string.save_error);
                    tbx_LOTnumber.requestFocus();
                    return;
                }
                Log.e("ubidom", response.toString());
                String result = "";

                // convert to string & decode
                try {
                    result = new String(response, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    SetDBQuery_Check = true;
                    CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                    e.printStackTrace();
                    if (Common.ProgressStatus()) Common.ProgressStop();
                    tbx_result.setText(R.string.save_error);
                    tbx_LOTnumber.requestFocus();
                    return;
                }

                if (result.length() > 0) {
                    String newSEQ;
                    try {
                        // Parse JSON via JSONObject
                        JSONObject jsonObj = new JSONObject(result);
                        // rtnCode "-1" is a failed save, and its errorMsg is shown after the
                        // Oracle trimming below.
                        if (((String) jsonObj.get("rtnCode")).equals("-1")) {
                            if (Common.ProgressStatus()) Common.ProgressStop();
                            SetDBQuery_Check = true;
                            String errorMsg = (String) jsonObj.get("errorMsg");

                            // Oracle 오류면 "ORA-" 이후 부분만 표시
                            String[] splitted = errorMsg.split("ORA-");
                            // Keeps only the text between the first and second "ORA-", with the
                            // prefix added back. For example, "wrapper ORA-xxxxx: text" becomes
                            // "ORA-xxxxx: text". Messages without "ORA-" are shown unchanged.
                            if(splitted.length > 1){
                                errorMsg = "ORA-" + splitted[1];
                            }
                            CommonUtils.showMessage(mContext, errorMsg);
                            tbx_result.setText(R.string.save_error);
                            tbx_LOTnumber.requestFocus();
                            return;
                        }

                        JSONArray mVouArray = (JSONArray) jsonObj.get("data");

                        // The first data row must carry SEQ. An empty array or a missing key
                        // throws JSONException, which clears tbx_index.
                        JSONObject mVouObj = mVouArray.getJSONObject(0);
                        newSEQ = mVouObj.getString("SEQ");
                        // Later scans reuse this sequence, and GetDBQuery reads it to load the
                        // list.
                        tbx_index.setText(newSEQ);

                        // The dialog is closed before GetDBQuery so that GetDBQuery can open its
                        // own dialog for the reload.
                        if (Common.ProgressStatus()) {
                            Common.ProgressStop();
                        }
                        tbx_result.setText(R.string.tab1_save3);

                        // The reload runs after the success text is set. Its own callback later
                        // fills the grid and the detail fields.
                        if (!tbx_index.getText().equals("")) {
                            GetDBQuery();
                        }

                        // progress stop.
                        if (Common.ProgressStatus()) {
                            Common.ProgressStop();
                        }
                    } catch (JSONException e) {
                        CommonUtils.showMessage(mContext, getString(R.string.com_sel_err_msg));
                        e.printStackTrace();

                        // After a parse error the sequence is dropped, so the next scan starts
                        // without one.
                        tbx_index.setText("");
                        tbx_LOTnumber.requestFocus();
                    }
                }
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
                // Success and parse-error paths both end here, clearing the pending flag and
                // returning focus for the next scan.
                SetDBQuery_Check = true;
                // 초기화
                tbx_LOTnumber.requestFocus();
            } // onSuccess Close

            // When the response returned by REST has Http response code other than '200'
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                // A network or HTTP failure also drops the current sequence, so the next save is
                // sent without one.
                tbx_index.setText("");
                SetDBQuery_Check = true;

                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    CommonUtils.showMessage(mContext, error.getMessage());
                } else {
                    CommonUtils.showMessage(mContext, String.format(getString(R.string.query_error), "[HTTP Status : " + statusCode + "]"));
                }

                // progress stop.
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
                tbx_result.setText(R.string.save_error);
                tbx_LOTnumber.requestFocus();
            }
        });
    }

    private void initComboBox() {
        // Loads the customer rows with plain SQL through /pda/selSql, not through a stored
        // procedure. The text is passed through ChangeSqlText before sending.
        String QUERYSTR = "SELECT CUST_CODE, CUST_NAME, OUTSIDE_TASK FROM VEW_CUST WHERE CUST_KIND ='M'";
        String SQLTEXT = CommonUtils.ChangeSqlText(QUERYSTR,false);

        RequestParams Params = new RequestParams();
        Params.put("encrypt", CommonUtils.encode("TEST"));
        Params.put("sql", SQLTEXT);
        Log.d("ubidom","sql=" + QUERYSTR);

        if (!Common.ProgressStatus()) {
            Common.ProgressDialogLib(mContext, 0, getString(R.string.com_wait));
        }
        UbidomRestClient.post("/pda/selSql", Params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Every failure here shows the login_error_not_match_user text, apart from the
                // server's own errorMsg and JSON errors raised while building the list.
                if (response.length == 0) {
                    if (Common.ProgressStatus()) Common.ProgressStop();
                    CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                    return;
                }

                String result = "";
                // convert to string & decode
                try {
                    result = new String(response, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    if (Common.ProgressStatus()) Common.ProgressStop();
                    CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                    e.printStackTrace();
                    return;
                }

                if (result.length() > 0) {
                    JSONObject jsonObj;
                    JSONArray mVouArray;
                    try {
                        // Parse JSON via JSONObject
                        jsonObj = new JSONObject(result);
                        if (((String) jsonObj.get("rtnCode")).equals("-1")) {
                            if (Common.ProgressStatus()) Common.ProgressStop();
                            CommonUtils.showMessage(mContext, (String) jsonObj.get("errorMsg"));
                            return;
                        }
                        mVouArray = (JSONArray) jsonObj.get("data");
                    } catch (JSONException e) {
                        if (Common.ProgressStatus()) Common.ProgressStop();
                        CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                        e.printStackTrace();
                        return;
                    }

                    try {
                        ArrayList<HashMap<String, String>> GridArray = new ArrayList<>();

                        // The first entry is a placeholder holding the "select" text under both
                        // keys, so both combo boxes start with it. Customer rows follow in server
                        // order.
                        HashMap<String, String> res_arr = new HashMap<>();
                        res_arr.put("INTER_CODE", getString(R.string.select));
                        res_arr.put("INTER_NAME", getString(R.string.select));
                        GridArray.add(res_arr);
                        // Loop to set ArrayList
                        for (int i = 0; i < mVouArray.length(); i++) {
                            // JSONObject to get Row Object
                            JSONObject mVouRow = mVouArray.getJSONObject(i);
                            HashMap<String, String> res_arr2 = new HashMap<>();
                            // getString throws JSONException when either column is missing. The
                            // catch closes the dialog and shows that message.
                            res_arr2.put("INTER_CODE",  mVouRow.getString("CUST_CODE"));  //CUST_CODE
                            res_arr2.put("INTER_NAME",  mVouRow.getString("CUST_NAME"));  // CUST_NAME
                            GridArray.add(res_arr2);
                        }
                        // Both boxes share the same list with the key arguments swapped:
                        // cb_custname is called with INTER_CODE first and cb_custcode with
                        // INTER_NAME first.
                        cb_custname.setComboBox("INTER_CODE", "INTER_NAME", GridArray);
                        cb_custcode.setComboBox("INTER_NAME", "INTER_CODE", GridArray);

                        if (Common.ProgressStatus()) Common.ProgressStop();
                    } catch (JSONException e) {
                        if (Common.ProgressStatus()) Common.ProgressStop();
                        e.printStackTrace();
                        CommonUtils.showMessage(mContext,  e.getMessage());
                    }
                } else {
                    if (Common.ProgressStatus()) Common.ProgressStop();
                    CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                }
            } // onSuccess Close

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
                if (Common.ProgressStatus()) Common.ProgressStop();
                CommonUtils.showMessage(mContext, String.format(getString(R.string.out_error_network_msg), "[HTTP Status : " + statusCode + "]"));
            }
        });
    }
}
