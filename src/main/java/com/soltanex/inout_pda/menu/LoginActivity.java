/*
 * Handles sign-in. onCreate restores the saved factory, ID and autologin choice from the SPG_PDA
 * preferences and wires up the controls. login posts the factory code, ID and password to the
 * server, and the success handler stores the user's choices and starts MainActivity. The
 * gy_code/gy_name pair changes only through setGy, which every source of a choice goes through:
 * saved values, the radio buttons and the selection fragment.
 */
package com.soltanex.inout_pda.menu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.databinding.ActivityLoginBinding;
import com.soltanex.inout_pda.network.UbidomRestClient;
import com.soltanex.inout_pda.utils.CommonUtils;

import cz.msebera.android.httpclient.Header;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: factory (gy) choice, ID and password checked by SP_PDA_LOGIN, save-ID and autologin.
 */
public class LoginActivity extends AppCompatActivity {

    private final String PREFS_NAME = "SPG_PDA";
    SharedPreferences Prefs;
    SharedPreferences.Editor PrefsEditor;
    ActivityLoginBinding binding;
    Context mContext;
    /**
     * This instance owns the wait dialog that is shown while the login request runs.
     */
    CommonUtils Common = new CommonUtils();
    RadioButton[] gyButtons;
    /**
     * The current factory code (three digits, such as 001) and its display name, both set only by
     * setGy.
     */
    String gy_code, gy_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Any exception here, such as a missing action bar, is ignored so the screen still opens.
        try {
            getSupportActionBar().hide();
        } catch (Exception e) {
        }
        mContext = this;
        Prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        PrefsEditor = Prefs.edit();

        try {
            // The versionCode shows as, for example, Version.12; the fallback covers a failed
            // package lookup.
            binding.tvVersion.setText("Version." + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            binding.tvVersion.setText("Version.0");
        }

        // 공장 선택: radioButton1..4 = 001..004, 또는 상단 버튼의 선택 화면
        gyButtons = new RadioButton[]{binding.radioButton1, binding.radioButton2, binding.radioButton3, binding.radioButton4};
        // Restores the last factory, falling back to 001 and the first radio button's label. The
        // radio listener is attached after this call, so this setGy does not re-enter.
        setGy(Prefs.getString("GY_CODE", "001"), Prefs.getString("GY_NAME", binding.radioButton1.getText().toString()));
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            if (rb != null && rb.isChecked()) {
                // The code is the button's position plus one, padded to three digits, so the third
                // child gives 003.
                setGy(CommonUtils.padLeft(String.valueOf(group.indexOfChild(rb) + 1), 3, "0"), rb.getText().toString());
            }
        });
        // The selection fragment reports its choice under requestKey as gy_code and gy_name.
        getSupportFragmentManager().setFragmentResultListener("requestKey", this,
                (requestKey, result) -> setGy(result.getString("gy_code"), result.getString("gy_name")));
        binding.btnlogoTop.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, LoginSelectGyFragment.newInstance(gy_code, gy_name)).commit());

        if (Prefs.getBoolean("SAVE_ID", false)) {
            binding.tbxUserId.setText(Prefs.getString("USER_ID", ""));
            binding.cbxSaveId.setChecked(true);
        }
        // 자동 로그인은 설정에서 사용으로 했을 때만
        boolean useAutologin = Prefs.getBoolean("UseAutologin", false);
        binding.cbxAutologin.setVisibility(useAutologin ? View.VISIBLE : View.GONE);
        binding.txtAutologin.setVisibility(useAutologin ? View.VISIBLE : View.GONE);
        binding.btnLogin.setOnClickListener(v -> login());

        // Autologin fills in the saved ID and password and submits at once. It runs only when it
        // is enabled in settings and was ticked at the last successful login.
        if (useAutologin && Prefs.getBoolean("AUTOLOGIN", false)) {
            binding.tbxUserId.setText(Prefs.getString("USER_ID", ""));
            binding.tbxUserPw.setText(Prefs.getString("USER_PW", ""));
            binding.cbxAutologin.setChecked(true);
            login();
        }
    }

    void setGy(String code, String name) {
        gy_code = code;
        gy_name = name;
        binding.btnlogoTop.setText(name);
        // Checking a radio button fires the group listener, which calls setGy again with the
        // position-derived code for that name. The second pass finds the button already checked,
        // so the calls stop there.
        for (RadioButton rb : gyButtons) {
            if (rb.getText().toString().equals(name)) rb.setChecked(true);
        }
        PrefsEditor.putString("GY_CODE", code);
        PrefsEditor.putString("GY_NAME", name);
        // commit writes synchronously, so the choice is stored before this method returns.
        PrefsEditor.commit();
    }

    void login() {
        String id = binding.tbxUserId.getText().toString().trim();
        String pw = binding.tbxUserPw.getText().toString().trim();
        // An empty field stops the login before any request and moves focus to that field.
        if (id.isEmpty()) {
            CommonUtils.showMessage(mContext, getString(R.string.login_error_empty_user_id));
            binding.tbxUserId.requestFocus();
            return;
        }
        if (pw.isEmpty()) {
            CommonUtils.showMessage(mContext, getString(R.string.login_error_empty_user_pw));
            binding.tbxUserPw.requestFocus();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("encrypt", CommonUtils.encode("TEST"));
        params.put("pName", "SP_PDA_LOGIN");
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(gy_code);
        arrayList.add(id);
        arrayList.add(pw);
        // The server receives the procedure name and its arguments as a list in the order factory
        // code, ID, password.
        params.put("paramArr", arrayList);
        // Only one wait dialog is opened, even if login runs again while one is still showing.
        if (!Common.ProgressStatus()) {
            Common.ProgressDialogLib(mContext, 0, getString(R.string.com_wait));
        }
        UbidomRestClient.post("/pda/selPrcs", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
                JSONObject data;
                // A missing key, a non-JSON body or an empty data array all raise JSONException
                // and are reported as a user mismatch. An rtnCode of -1 instead shows the server's
                // own errorMsg.
                try {
                    JSONObject jo = new JSONObject(new String(responseBody, StandardCharsets.UTF_8));
                    if (jo.getString("rtnCode").equals("-1")) {
                        CommonUtils.showMessage(mContext, jo.getString("errorMsg"));
                        return;
                    }
                    data = jo.getJSONArray("data").getJSONObject(0);
                } catch (JSONException e) {
                    CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
                    return;
                }
                boolean autologin = binding.cbxAutologin.isChecked();
                PrefsEditor.putBoolean("SAVE_ID", binding.cbxSaveId.isChecked());
                // The ID is kept when either save-ID or autologin is ticked. The password is kept
                // only with autologin and is cleared otherwise.
                PrefsEditor.putString("USER_ID", binding.cbxSaveId.isChecked() || autologin ? id : "");
                PrefsEditor.putBoolean("AUTOLOGIN", autologin);
                PrefsEditor.putString("USER_PW", autologin ? pw : "");
                PrefsEditor.commit();

                Intent intent = new Intent(mContext, MainActivity.class);
                intent.putExtra("UserID", id);
                intent.putExtra("Comp", gy_name);
                intent.putExtra("Comp_Code", gy_code);
                intent.putExtra("PERSONNO", data.optString("PERSONNO"));
                intent.putExtra("PERSONNAME", data.optString("PERSONNAME"));
                startActivity(intent);
                // finish removes this screen, so pressing Back from MainActivity does not return
                // to login.
                finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (Common.ProgressStatus()) {
                    Common.ProgressStop();
                }
                // The HTTP status code fills the format slot of the network error string.
                CommonUtils.showMessage(mContext, String.format(getString(R.string.out_error_network_msg), "[HTTP Status : " + statusCode + "]"));
            }
        });
    }
}
