/*
 * Lets the user pick an app theme, set notification and auto-login options, and enter LabelPrintIP
 * and LabelPrintPORT values, all kept in the SPG_PDA SharedPreferences file. onCreate first calls
 * setTheme(), which applies the saved style before the layout is inflated and records the matching
 * radio button in SelRadioBox. The widgets are then filled from the same preferences. onclick_Save
 * reads the widgets back, writes every value through the shared editor and commits synchronously.
 * Saving does not recreate the activity, so a new theme appears only the next time onCreate runs
 * setTheme().
 */
package com.soltanex.inout_pda.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanex.inout_pda.PDFWebViewClient;
import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.utils.CommonUtils;

import java.util.ArrayList;

public class ConfigActivity extends AppCompatActivity {



    Button btnEditString,buttonOK;
    CheckBox CK_noti, autologin_del ,autologin_use;
    LinearLayout LayoutTitleView02,LayoutContentView02,
                LayoutTitleView04,LayoutContentView04,
                LayoutTitleView06,LayoutContentView06;

    ImageView layoutViewFlag02, layoutViewFlag04,layoutViewFlag06;

    RadioButton  RB1,RB2,RB3,RB4,RB5,RB6,RB7,RB8,RB9;
    /**
     * Opened in setTheme() and reused by onCreate and onclick_Save; the editor collects every put
     * until the commit in onclick_Save.
     */
    SharedPreferences Prefs;
    SharedPreferences.Editor PrefsEditor;
    /**
     * Same file-name string as LoginSelectGyFragment's PREFS_NAME constant.
     */
    private final String PREFS_NAME = "SPG_PDA";
    /**
     * Tag of the radio button matching the saved theme (RB1 to RB9), set only by setTheme() and
     * left null when no Theme key exists.
     */
    String SelRadioBox;
    EditText edit1,edit2;
    Context mContext;
    Intent intent;

    /**
     * Copied from the launching intent's SaveChecked extra; when true, onStart shows the saved
     * message.
     */
    boolean SaveChecked;
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every start, including a return from the background, so the message
        // repeats each time while SaveChecked is true.
        if(SaveChecked) {
            CommonUtils.showMessage(mContext ,getString(R.string.tab1_save3) );
        }
    }
    /**
     * Hides the soft keyboard when a finger lifts or moves outside the focused EditText; edit
     * classes from android.webkit are excluded. The event is always passed to super afterwards, so
     * normal touch handling still happens.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View v = getCurrentFocus();
        if ( v != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && v instanceof EditText && !v.getClass().getName().startsWith("android.webkit.")) {
            int[] sourceCoordinates = new int[2];
            v.getLocationOnScreen(sourceCoordinates);
            // Converts the screen point into the parent's coordinates as raw + left - screen
            // position. With the field at screen x 100, left 20 and right 220, a touch at raw x
            // 130 gives 50, which is inside. Raw x 350 gives 270, which is past 220 and closes the
            // keyboard.
            float x = ev.getRawX() + v.getLeft() - sourceCoordinates[0];
            float y = ev.getRawY() + v.getTop() - sourceCoordinates[1];
            if (x < v.getLeft() || x > v.getRight() || y < v.getTop() || y > v.getBottom()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent( ev );
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a theme set after inflation does not restyle
        // views already created; it also fills SelRadioBox, which is used below.
        setTheme();
        setContentView(R.layout.activity_config);
        mContext = this;

        intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras() is dereferenced directly, so this activity must be launched with extras; a
        // missing SaveChecked key reads as false.
        SaveChecked = bundle.getBoolean("SaveChecked");

        Prefs = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Replaces the editor created in setTheme(); later puts go to this one.
        PrefsEditor = Prefs.edit();
        RB1 = findViewById(R.id.RadioButton00);
        RB2 = findViewById(R.id.RadioButton01);
        RB3 = findViewById(R.id.RadioButton02);
        RB4 = findViewById(R.id.RadioButton03);
        RB5 = findViewById(R.id.RadioButton04);
        RB6 = findViewById(R.id.RadioButton05);
        RB7 = findViewById(R.id.RadioButton06);
        RB8 = findViewById(R.id.RadioButton07);
        RB9 = findViewById(R.id.RadioButton08);
        CK_noti = findViewById(R.id.checked_noti);
        autologin_del = findViewById(R.id.autologin_del);
        btnEditString = findViewById(R.id.btnEditString);
        autologin_use = findViewById(R.id.autologin_use);

        LayoutTitleView02 = findViewById(R.id.LayoutTitleView02);
        LayoutContentView02 = findViewById(R.id.LayoutContentView02);
        layoutViewFlag02 = findViewById(R.id.layoutViewFlag02);

        LayoutTitleView04 = findViewById(R.id.LayoutTitleView04);
        LayoutContentView04 = findViewById(R.id.LayoutContentView04);
        layoutViewFlag04 = findViewById(R.id.layoutViewFlag04);

        LayoutTitleView06 = findViewById(R.id.LayoutTitleView06);
        layoutViewFlag06 = findViewById(R.id.layoutViewFlag06);

        edit1 = findViewById(R.id.edit1);
        edit2 = findViewById(R.id.edit2);

        buttonOK = findViewById(R.id.buttonOK);

        // Hides the action bar when one is present; any exception here, such as from a null bar,
        // is swallowed.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }

 
        // CK_noti's final state comes from the NotificationsView check further down, which runs
        // after this one.
        if (Prefs.contains("NotificationsDialogChecked")) {
            CK_noti.setChecked(true);
        }

        // No radio button is selected when no theme has been saved yet
        if (SelRadioBox != null) {

            switch (SelRadioBox){
                case "RB1":
                    RB1.setChecked(true);
                    break;
                case "RB2":
                    RB2.setChecked(true);
                    break;
                case "RB3":
                    RB3.setChecked(true);
                    break;
                case "RB4":
                    RB4.setChecked(true);
                    break;
                case "RB5":
                    RB5.setChecked(true);
                    break;
                case "RB6":
                    RB6.setChecked(true);
                    break;
                case "RB7":
                    RB7.setChecked(true);
                    break;
                case "RB8":
                    RB8.setChecked(true);
                    break;
                case "RB9":
                    RB9.setChecked(true);
                    break;

            }

        }
        // With auto-login off, both boxes are cleared; when it is on, autologin_del keeps its
        // layout default.
        if(Prefs.getBoolean("UseAutologin", false)) autologin_use.setChecked(true);
        else {
            autologin_use.setChecked(false);
            autologin_del.setChecked(false);
        }

        if(Prefs.getBoolean("NotificationsView", false)) CK_noti.setChecked(true);
        else CK_noti.setChecked(false);

        // The fields are filled only when the keys exist. onclick_Save always writes both keys,
        // storing an empty string for blank input, so after any save they exist even if empty.
        if(Prefs.contains("LabelPrintIP")) {
            String labelPrintIp = Prefs.getString("LabelPrintIP", "");
            edit1.setText(labelPrintIp);
        }
        if(Prefs.contains("LabelPrintPORT")) {
            String labelPrintPort = Prefs.getString("LabelPrintPORT", "");
            edit2.setText(labelPrintPort);
        }


        btnEditString.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules this screen's removal, so the context is still usable
                // for the startActivity call that follows. The new screen gets the server_manual2
                // string as URL and SaveChecked false.
                finish();
                String material = getString(R.string.server_manual2);
                intent = new Intent(mContext, PDFWebViewClient.class);
                intent.putExtra("URL", material);
                intent.putExtra("SaveChecked", false);
                startActivity(intent);

            }
        });


        // Sections 02 and 04 start collapsed. Tapping a title toggles its content between GONE and
        // VISIBLE and swaps the arrow icon to match, ic_up when open.
        LayoutContentView02.setVisibility(View.GONE);
        LayoutTitleView02.setOnClickListener(new LinearLayout.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(LayoutContentView02.getVisibility() == View.GONE){
                    LayoutContentView02.setVisibility(View.VISIBLE);
                    layoutViewFlag02.setImageResource(R.drawable.ic_up);
                }
                else{
                    LayoutContentView02.setVisibility(View.GONE);
                    layoutViewFlag02.setImageResource(R.drawable.ic_down);
                }
            }
        });

        LayoutContentView04.setVisibility(View.GONE);
        LayoutTitleView04.setOnClickListener(new LinearLayout.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(LayoutContentView04.getVisibility() == View.GONE){
                    LayoutContentView04.setVisibility(View.VISIBLE);
                    layoutViewFlag04.setImageResource(R.drawable.ic_up);
                }
                else{
                    LayoutContentView04.setVisibility(View.GONE);
                    layoutViewFlag04.setImageResource(R.drawable.ic_down);
                }
            }
        });

        LayoutTitleView06.setOnClickListener(new LinearLayout.OnClickListener(){
            @Override
            public void onClick(View v) {
            }
        });



        // Swaps between the focus and gray rectangle backgrounds as each field gains or loses
        // focus.
        edit1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    edit1.setBackgroundResource(R.drawable.rectangle_edittext_focus);
                }
                else{
                    edit1.setBackgroundResource(R.drawable.rectangle_edittext_gray);
                }
            }
        });
        edit2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    edit2.setBackgroundResource(R.drawable.rectangle_edittext_focus);
                }
                else{
                    edit2.setBackgroundResource(R.drawable.rectangle_edittext_gray);
                }
            }
        });





        buttonOK.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick_Save(v);
            }
        });

    }

    /**
     * Takes the label of the first checked button, in RB1 to RB9 order, as the theme name, so the
     * labels must match the case strings in setTheme(). With none checked, the theme is saved as
     * an empty string.
     */
    public void onclick_Save(View v) {
        String theme = "";
        if (RB1.isChecked()) {
            theme = (String)RB1.getText();
        } else if (RB2.isChecked()) {
            theme = (String)RB2.getText();
        }else if (RB3.isChecked()) {
            theme = (String)RB3.getText();
        }else if (RB4.isChecked()) {
            theme = (String)RB4.getText();
        }
        else if (RB5.isChecked()) {
            theme = (String)RB5.getText();
        }
        else if (RB6.isChecked()) {
            theme = (String)RB6.getText();
        }
        else if (RB7.isChecked()) {
            theme = (String)RB7.getText();
        }
        else if (RB8.isChecked()) {
            theme = (String)RB8.getText();
        }
        else if (RB9.isChecked()) {
            theme = (String)RB9.getText();
        }


        PrefsEditor.putString("Theme", theme);

        // An unchecked box leaves AUTOLOGIN as it was; only a checked box turns it off.
        if(autologin_del.isChecked()){
            PrefsEditor.putBoolean("AUTOLOGIN", false);
        }

        // Checking also writes NotificationsDialogChecked as "0". Unchecking does not remove that
        // key, so once it is written the contains() test in onCreate stays true.
        if(CK_noti.isChecked()) {
            PrefsEditor.putString("NotificationsDialogChecked", "0");
            PrefsEditor.putBoolean("NotificationsView", true);
        }
        else{
            PrefsEditor.putBoolean("NotificationsView", false);
        }

        if(autologin_use.isChecked()) {
            PrefsEditor.putBoolean("UseAutologin", true);
        }
        else{
            PrefsEditor.putBoolean("UseAutologin", false);
        }

        // Input is trimmed before the blank test and before storing, so input of only spaces is
        // saved as an empty string.
        if(!edit1.getText().toString().trim().equals("")) {
            PrefsEditor.putString("LabelPrintIP", edit1.getText().toString().trim());
        }
        else{
            PrefsEditor.putString("LabelPrintIP", "");
        }
        if(!edit2.getText().toString().trim().equals("")) {
            PrefsEditor.putString("LabelPrintPORT", edit2.getText().toString().trim());
        }
        else{
            PrefsEditor.putString("LabelPrintPORT","");
        }

        // commit() writes synchronously and covers every put above, including the theme.
        PrefsEditor.commit();

        CommonUtils.showMessage(mContext ,getString(R.string.tab1_save3) );
    }

    /**
     * Public with a single View parameter, the signature that an android:onClick layout attribute
     * requires.
     */
    public void onclick_Cancel(View v) {
        finish();
    }

    /**
     * Back finishes the activity; false is returned for every key, and super is not called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Applies the style named by the saved Theme string and records the matching radio tag. With
     * no Theme key, nothing is applied, SelRadioBox stays null and the activity keeps its default
     * theme.
     */
    void setTheme() {

        Prefs = this.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        PrefsEditor = Prefs.edit();
        if (Prefs.contains("Theme")) {
            String savedTheme = Prefs.getString("Theme", null);

            switch (savedTheme) {
                case "SPG_PDA_LIGHT":
                    setTheme(R.style.Theme_SPG_PDA_LIGHT);
                    SelRadioBox = "RB9";
                    break;
                case "SPG_PDA":
                    setTheme(R.style.Theme_SPG_PDA);
                    SelRadioBox = "RB7";
                    break;
                case "SPG_PDA_Dark":
                    setTheme(R.style.Theme_SPG_PDA_DARK);
                    SelRadioBox = "RB8";
                    break;
                case "Material3.Dark":
                    setTheme(com.google.android.material.R.style.Base_Theme_Material3_Dark);
                    SelRadioBox = "RB3";
                    break;
                case "Material3.DayNight":
                    setTheme(com.google.android.material.R.style.Base_Theme_Material3_Light);
                    SelRadioBox = "RB4";
                    break;
                case "AppCompat.Dark":
                    setTheme(androidx.appcompat.R.style.Base_Theme_AppCompat);
                    SelRadioBox = "RB1";
                    break;
                case "AppCompat.DayNight":
                    setTheme(androidx.appcompat.R.style.Base_Theme_AppCompat_Light);
                    SelRadioBox = "RB2";
                    break;
                case "Design.Dark":
                    setTheme(com.google.android.material.R.style.Theme_Design);
                    SelRadioBox = "RB5";
                    break;
                case "Design.DayNight":
                    setTheme(com.google.android.material.R.style.Theme_Design_Light);
                    SelRadioBox = "RB6";
                    break;
                // Any unrecognised name, including the empty string saved when no button is
                // checked, falls back to SPG_PDA_LIGHT and RB9.
                default:
                    setTheme(R.style.Theme_SPG_PDA_LIGHT);
                    SelRadioBox = "RB9";
                    break;

            }

        }

    }


    /**
     * Closes this screen and opens CalculatorActivity with SaveChecked false; the signature fits
     * an android:onClick layout attribute.
     */
    public void onCalculator(View view) {
        finish();

        intent = new Intent(mContext, CalculatorActivity.class);
        intent.putExtra("SaveChecked", false);
        startActivity(intent);
    }

    /**
     * Builds a new raw-typed list of six month labels, JAN through JUN, on each call.
     */
    private ArrayList getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("JAN");
        xAxis.add("FEB");
        xAxis.add("MAR");
        xAxis.add("APR");
        xAxis.add("MAY");
        xAxis.add("JUN");
        return xAxis;
    }


}
