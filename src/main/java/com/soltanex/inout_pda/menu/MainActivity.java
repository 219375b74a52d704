/*
 * Main menu screen. It applies a stored theme before building its layout, reads the user and
 * company extras from the launching intent, and passes them on to the input, output and config
 * screens from the tiles or the options menu. On creation it asks a REST SQL endpoint for the
 * newest notice row and stores it in DataModel's static fields. CheckDialog then compares that
 * row's IDX with the last IDX saved in preferences and shows a NotificationsDialog only for a
 * newer notice. Clicked tiles are disabled and the progress bar is shown until onRestart restores
 * them.
 */
package com.soltanex.inout_pda.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.network.UbidomRestClient;
import com.soltanex.inout_pda.utils.CommonUtils;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

	Context mContext;
	
	/**
	 * Each tile disables itself on click so that a second tap cannot launch the same screen twice;
	 * onRestart turns all three back on.
	 */
	RelativeLayout imgMenu1, imgMenu2, imgMenu6;
	TextView tvVersion;
	ProgressBar mProgressBar;
	
	Intent intent;
	
	String UserID, comp, comp_code, stoCode;
	
	/**
	 * Preferences file shared by setTheme, which uses the key "Theme", and CheckDialog, which uses
	 * the key "NotificationsDialogChecked".
	 */
	private final String PREFS_NAME = "SPG_PDA";
	SharedPreferences Prefs;
	SharedPreferences.Editor PrefsEditor;
	
	protected int CURRENT_APP_VER;
	protected String CURRENT_APP_NAME;

	String PERSONNO = "";
	String PERSONNAME = "";

	@Override
	protected void onRestart() {
		super.onRestart();
		imgMenu1.setEnabled(true);
		imgMenu2.setEnabled(true);
		imgMenu6.setEnabled(true);
		mProgressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		View view = getCurrentFocus();
		// Only ACTION_UP and ACTION_MOVE on a focused EditText are checked; any other focus or
		// action goes straight to the normal dispatch.
		if (view != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
			int[] scrcoords = new int[2];
			view.getLocationOnScreen(scrcoords);
			// Converts raw screen coordinates into the parent's coordinate space so they compare
			// with getLeft/getRight. Example: view on screen at x=100 with getLeft()=20, touch at
			// raw x=90 gives 90+20-100=10, which is less than 20, so it is outside and the
			// keyboard hides.
			float x = event.getRawX() + view.getLeft() - scrcoords[0];
			float y = event.getRawY() + view.getTop() - scrcoords[1];
			if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
				((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
		}
		// The event is still dispatched normally whether or not the keyboard was hidden.
		return super.dispatchTouchEvent(event);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The theme must be set before setContentView, or the inflated views would not use it.
		setTheme();
		
		setContentView(R.layout.activity_main);
		
		// getSupportActionBar can return null; the resulting exception is swallowed so a missing
		// bar does not stop startup.
		try {
			getSupportActionBar().hide();
		} catch(Exception e) {
			
		}

		intent = getIntent();
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with them or the next line throws.
		Bundle bundle = intent.getExtras();
		
		UserID = bundle.getString("UserID");
		comp = bundle.getString("Comp");
		comp_code = bundle.getString("Comp_Code");
		PERSONNO = bundle.getString("PERSONNO");
		PERSONNAME = bundle.getString("PERSONNAME");

		mContext = this;
		
		imgMenu1 = findViewById(R.id.imgMenu1);
		imgMenu2 = findViewById(R.id.imgMenu2);
		imgMenu6 = findViewById(R.id.imgMenu6);
		mProgressBar = findViewById(R.id.mProgressBar);
		tvVersion = findViewById(R.id.tvVersion);

		PackageInfo info;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
			CURRENT_APP_VER = info.versionCode;
			CURRENT_APP_NAME = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			CURRENT_APP_VER = 0;
			CURRENT_APP_NAME = "";
		}
		// Shows versionCode, which is 0 if the package lookup failed.
		tvVersion.setText("Version." + CURRENT_APP_VER);

		imgMenu1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tile stays disabled and the bar visible until onRestart; the same extras are
				// forwarded unchanged.
				imgMenu1.setEnabled(false);
				mProgressBar.setVisibility(View.VISIBLE);
				intent = new Intent(mContext, InputActivity.class);
				intent.putExtra("UserID", UserID);
				intent.putExtra("Comp", comp);
				intent.putExtra("Comp_Code", comp_code);
				intent.putExtra("PERSONNO", PERSONNO);
				intent.putExtra("PERSONNAME", PERSONNAME);
				startActivity(intent);
			}
		});

		imgMenu2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgMenu2.setEnabled(false);
				mProgressBar.setVisibility(View.VISIBLE);
				intent = new Intent(mContext, OutputActivity.class);
				intent.putExtra("UserID", UserID);
				intent.putExtra("Comp", comp);
				intent.putExtra("Comp_Code", comp_code);
				intent.putExtra("PERSONNO", PERSONNO);
				intent.putExtra("PERSONNAME", PERSONNAME);
				startActivity(intent);
			}
		});

		imgMenu6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imgMenu6.setEnabled(false);
				mProgressBar.setVisibility(View.VISIBLE);
				intent = new Intent(mContext, ConfigActivity.class);
				intent.putExtra("UserID", UserID);
				intent.putExtra("Comp", comp);
				intent.putExtra("Comp_Code", comp_code);
				intent.putExtra("PERSONNO", PERSONNO);
				intent.putExtra("PERSONNAME", PERSONNAME);
				startActivity(intent);				
			}
		});

		// Started after all views are bound, because a successful response may open the notice
		// dialog.
		selUBI_NOTIFICATION();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens a confirmation instead of finishing; "yes" speaks a TTS message and moves the
		// task to the background, keeping the activity alive.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
              .setIcon(R.drawable.img_login_logo)
              .setTitle(getResources().getString(R.string.app_name))
              .setMessage(getString(R.string.common_exit_app))
              .setPositiveButton(getString(R.string.btn_yes), (dialog1, which) -> {
				  // 액션을 정의해주는 부분
				  CommonUtils.TTSSpeak(mContext, getString(R.string.end_TTS));
				  moveTaskToBack(true); // 태스크를 백그라운드로 이동
              }).setNegativeButton(getString(R.string.btn_no), null);
			// Dialog 열기
			dialog.show();
		}
		// True is returned for Back whatever the choice, so the default finish never runs; other
		// keys fall through to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	public void setMenuBackground() {

		// The factory handles only legacy icon menu item views; returning null for any other name
		// leaves inflation to the default path.
		getLayoutInflater().setFactory( new LayoutInflater.Factory() {
		    @Override
		    public View onCreateView(String name, Context context, AttributeSet attrs) {

		        if ( name.equalsIgnoreCase( "com.android.internal.view.menu.IconMenuItemView" ) ) {
		            try {
		                LayoutInflater inflater = getLayoutInflater();
		                final View view = inflater.createView(name, null, attrs) ;

		                // This background color substitutes the native background
		                new Handler().post(new Runnable() {
		                    public void run() {
		                        // Sets the Menu Item's background color
		                        view.setBackgroundColor( Color.BLUE );
		                    }
		                } ) ;
		                return view;
		            }
		            catch ( InflateException e ) { }
		            catch ( ClassNotFoundException e ) { }

		        }
		        return null;
		    }
		});
	}

	/**
	 * Last selected options item, kept so that only one item shows as checked.
	 */
	MenuItem PrevItem;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = new MenuInflater(this.getApplicationContext());

		inflater.inflate(R.menu.menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Unchecks the previous item before checking the new one, keeping a single checked entry.
		if (PrevItem != null)
			PrevItem.setChecked(false);

		PrevItem = item;
		PrevItem.setChecked(true);

		switch (item.getItemId()) {
			case R.id.menu_add1://입고
				intent = new Intent(this, InputActivity.class);
				intent.putExtra("UserID", UserID);
				intent.putExtra("Comp", comp);
				intent.putExtra("Comp_Code", comp_code);
				// Unlike the tile clicks, these launches also pass stoCode.
				intent.putExtra("stoCode", stoCode);
				intent.putExtra("PERSONNO", PERSONNO);
				intent.putExtra("PERSONNAME", PERSONNAME);
				startActivity(intent);
				return true;
			case R.id.menu_add2://출고
				intent = new Intent(this, OutputActivity.class);
				intent.putExtra("UserID", UserID);
				intent.putExtra("Comp", comp);
				intent.putExtra("Comp_Code", comp_code);
				intent.putExtra("stoCode", stoCode);
				intent.putExtra("PERSONNO", PERSONNO);
				intent.putExtra("PERSONNAME", PERSONNAME);
				startActivity(intent);
				return true;
			// Returning false leaves unhandled items to other handlers.
			default:
				return false;
		}
	}

	void setTheme() {
		Prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		PrefsEditor = Prefs.edit();

		try {
			// A missing key or an unknown value is replaced by "SPG_PDA_LIGHT". The activity then
			// finishes and restarts with the same intent, so the next onCreate reads a valid key;
			// this instance still runs the rest of onCreate.
			if(Prefs.contains("Theme")) {
				String theme = Prefs.getString("Theme", null);

				switch(theme) {
					case "SPG_PDA":
						setTheme(R.style.Theme_SPG_PDA);
						break;
					case "SPG_PDA_Dark":
						setTheme(R.style.Theme_SPG_PDA_DARK);
						break;
					case "SPG_PDA_LIGHT":
						setTheme(R.style.Theme_SPG_PDA_LIGHT);
						break;

					// material 테마
					case "Material3.DayNight":
						setTheme(com.google.android.material.R.style.Base_Theme_Material3_Light);
						break;
					case "Material3.Dark":
						setTheme(com.google.android.material.R.style.Base_V24_Theme_Material3_Dark);
						break;

					// design 테마
					case "Design.DayNight":
						setTheme(com.google.android.material.R.style.Theme_Design_Light);
						break;
					case "Design.Dark":
						setTheme(com.google.android.material.R.style.Theme_Design);
						break;

					// support 테마
					case "AppCompat.DayNight":
						setTheme(androidx.appcompat.R.style.Theme_AppCompat_DayNight);
						break;
					case "AppCompat.Dark":
						setTheme(androidx.appcompat.R.style.Base_Theme_AppCompat);
						break;

					default: {
						setTheme(R.style.Theme_SPG_PDA_LIGHT);
						PrefsEditor.putString("Theme", "SPG_PDA_LIGHT");
						PrefsEditor.commit();

						Intent intent = getIntent();
						finish();
						startActivity(intent);
						break;
					}
				}
			} else {
				PrefsEditor.putString("Theme", "SPG_PDA_LIGHT");
				PrefsEditor.commit();

				Intent intent = getIntent();
				finish();
				startActivity(intent);
			}
		} catch(Exception e) {
			PrefsEditor.putString("Theme", "SPG_PDA_LIGHT");
			PrefsEditor.commit();
		}
	}

	/**
	 * 팝업용 데이터 설정
	 */
	private void selUBI_NOTIFICATION(){
		// Resets the shared notice fields so that values from an earlier fetch do not linger if
		// this request fails.
		DataModel.IDX = "0";
		DataModel.Memo = "";
		DataModel.WRITEDATETIME = "";

		// The inner query sorts by IDX descending and ROWNUM=1 keeps only the newest notice, with
		// the write time formatted as text.
		String _selectSql = "SELECT * FROM (SELECT IDX,MEMO,TO_CHAR( WRITEDATETIME, 'YYYY-MM-DD HH24:MI:SS') AS WRITEDATE FROM UBI_NOTIFICATION ORDER BY IDX DESC) WHERE ROWNUM=1";
		String _sql = UbidomRestClient.Common.ChangeSqlText(_selectSql,false);

		RequestParams _saveParams = new RequestParams();
		_saveParams.put("encrypt", CommonUtils.encode("TEST"));
		_saveParams.put("sql", _sql);
		Log.d("spg", "sql=" + _selectSql);

		// A progress dialog opens before the request; every path in both callbacks stops it if it
		// is still running.
		UbidomRestClient.Common.ProgressDialogLib(MainActivity.this, 0, getString(R.string.com_wait));
		UbidomRestClient.post("/pda/selSql", _saveParams, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Every error path below sets DataModel.PROCESS_OK to this value, which is always
				// true.
				Boolean loginFlag = true;
				if (responseBody.length == 0) {

					if (UbidomRestClient.Common.ProgressStatus()) {
						UbidomRestClient.Common.ProgressStop();
					}

					CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
					DataModel.PROCESS_OK = loginFlag;
					return;
				}

				String _jsonString = "";
				try {
					_jsonString = new String(responseBody, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					if (UbidomRestClient.Common.ProgressStatus()) {
						UbidomRestClient.Common.ProgressStop();
					}
					CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
					e.printStackTrace();
					DataModel.PROCESS_OK = loginFlag;
					return;
				}
				if (_jsonString.length() > 0) {
					JSONArray jsonArr = null;
					try {
						JSONObject jObj = new JSONObject(_jsonString);
						String rtnCode = (String) jObj.get("rtnCode");
						// A server rtnCode of "-1" means an error; its errorMsg is shown instead
						// of the generic message.
						if (rtnCode.equals("-1")) {
							if (UbidomRestClient.Common.ProgressStatus()) {
								UbidomRestClient.Common.ProgressStop();
							}
							String errorMsg = (String) jObj.get("errorMsg");
							CommonUtils.showMessage(mContext, errorMsg);
							DataModel.PROCESS_OK = loginFlag;
							return;
						}
						jsonArr = (JSONArray) jObj.get("data");
					} catch (JSONException e) {
						if (UbidomRestClient.Common.ProgressStatus()) {
							UbidomRestClient.Common.ProgressStop();
						}
						CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
						e.printStackTrace();
						DataModel.PROCESS_OK = loginFlag;
						return;
					}
					Log.d("spg", "jsonArr Length = " + jsonArr.length());
					try {
						// An empty data array, meaning no notices, makes getJSONObject(0) throw
						// JSONException, which is handled below by showing the exception message.
						JSONObject data = jsonArr.getJSONObject(0);

						DataModel.IDX = data.getString("IDX");
						DataModel.Memo = data.getString("MEMO");
						DataModel.WRITEDATETIME = data.getString("WRITEDATE");

						if (UbidomRestClient.Common.ProgressStatus()) {
							UbidomRestClient.Common.ProgressStop();
						}

						// The dialog check runs only after DataModel holds the fetched row and the
						// progress dialog is closed.
						CheckDialog();

						return;
					} catch (JSONException e) {
						if (UbidomRestClient.Common.ProgressStatus()) {
							UbidomRestClient.Common.ProgressStop();
						}
						e.printStackTrace();
						CommonUtils.showMessage(mContext, e.getMessage());
						return;
					}
				} else {
					if (UbidomRestClient.Common.ProgressStatus()) {
						UbidomRestClient.Common.ProgressStop();
					}
					CommonUtils.showMessage(mContext, getString(R.string.login_error_not_match_user));
					DataModel.PROCESS_OK = loginFlag;
					return;
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				String alertMsg = "";

				if (UbidomRestClient.Common.ProgressStatus()) {
					UbidomRestClient.Common.ProgressStop();
				}
				// Network failures report the HTTP status code through a formatted string
				// resource.
				alertMsg = String.format(getString(R.string.out_error_network_msg), "[HTTP Status : " + statusCode + "]");
				CommonUtils.showMessage(mContext, alertMsg);
			}
		});
	}

	/**
	 * Shows the notice only if its IDX is greater than the stored one. Example: stored "5",
	 * fetched "7" shows the dialog; ticking the box and pressing OK stores "7", so the next launch
	 * sees 7>7 as false and skips it. Without the tick, "5" stays and the notice appears again.
	 */
	private void CheckDialog() {
		String IDX = DataModel.IDX;
		String notiMemo = DataModel.Memo;
		String notiWriteDateTime = DataModel.WRITEDATETIME;
		String oldIDX = "0";

		Prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		PrefsEditor = Prefs.edit();

		// On first use "0" is written, so any notice with a positive IDX is shown.
		if(Prefs.contains("NotificationsDialogChecked")) {
			oldIDX = Prefs.getString("NotificationsDialogChecked", "0");
		} else {
			PrefsEditor.putString("NotificationsDialogChecked", oldIDX);
			PrefsEditor.commit();
		}

		// Both IDX values must be decimal integers; otherwise parseInt throws
		// NumberFormatException.
		if (Integer.parseInt(IDX)>Integer.parseInt(oldIDX)) {
			// 저장된 IDX 보다 새 공지의 IDX 가 크면 다이얼로그 보여주기
			NotificationsDialog customDialog = new NotificationsDialog(mContext,notiMemo,notiWriteDateTime,new CustomDialogClickListener() {
				// Toggled on every checkbox click, starting unchecked, so it mirrors the box
				// state.
				Boolean checked = false;

				@Override
				public void onPositiveClick() {
					Log.d("spg", "OK click");
					if (checked) {
						PrefsEditor.putString("NotificationsDialogChecked", IDX);
						PrefsEditor.commit();
					}
				}
				@Override
				public void onNegativeClick() {
					Log.d("spg", "Cancel click");
				}
				@Override
				public void onChecked() {
					checked = !checked;
					Log.d("spg", "CheckBox click");
				}
			});
			// Touching outside and pressing Back cannot close the dialog, so only OK or Cancel end
			// it.
			customDialog.setCanceledOnTouchOutside(false);
			customDialog.setCancelable(false);
			customDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

			// After show, the window attributes are replaced with wrap-content and centered,
			// overriding the full-screen layout set just above.
			customDialog.show();
			WindowManager.LayoutParams windowlayoutParams = new WindowManager.LayoutParams();
			windowlayoutParams.copyFrom(customDialog.getWindow().getAttributes());
			windowlayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
			windowlayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			windowlayoutParams.gravity = Gravity.CENTER;
			customDialog.getWindow().setAttributes(windowlayoutParams);
		}
	}
}
