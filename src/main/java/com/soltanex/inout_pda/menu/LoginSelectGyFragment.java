/*
 * Shows an overlay of radio buttons for choosing a gy code and reports the choice to the parent
 * fragment manager. newInstance packs the current code and name into arguments, and onCreate
 * unpacks them. onViewCreated then checks the matching button, or removes the fragment when the
 * code has no match. Picking a button maps its label back to a three-digit code, posts gy_name and
 * gy_code under "requestKey", then removes the fragment. Tapping the outer area removes it without
 * posting.
 */
package com.soltanex.inout_pda.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.soltanex.inout_pda.R;
import com.soltanex.inout_pda.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginSelectGyFragment extends Fragment   {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    View mView;
    Context mContext;
    RadioGroup rg;
    RadioButton radioButton1,radioButton2,radioButton3,radioButton4,radioButton5,radioButton6,radioButton7,radioButton8;
    FrameLayout outerSection;
    String gy_gubun,gy_name;
    Fragment fragment;
    SharedPreferences Prefs;
    SharedPreferences.Editor PrefsEditor;
    private final String PREFS_NAME = "SPG_PDA";

    CommonUtils Common = new CommonUtils();
    ArrayList<HashMap> datalist;


    public LoginSelectGyFragment() {
    }

    /**
     * Arguments survive fragment re-creation, so the values travel through setArguments; param1 is
     * read as the code and param2 as the name in onViewCreated.
     */
    public static LoginSelectGyFragment newInstance(String param1, String param2) {
        LoginSelectGyFragment fragment = new LoginSelectGyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_select_gy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        radioButton1 = view.findViewById(R.id.radioButton1);
        radioButton2 = view.findViewById(R.id.radioButton2);
        radioButton3 = view.findViewById(R.id.radioButton3);
        radioButton4 = view.findViewById(R.id.radioButton4);
        outerSection = view.findViewById(R.id.outerSection);
        rg = view.findViewById(R.id.radioGroup);
        fragment = this;

        // mParam1 must be non-null here, since equals is called on it directly below.
        gy_gubun = mParam1;
        gy_name = mParam2;

        // Codes 001 to 008 select the button in the same position; any other code removes the
        // fragment at once.
        if(gy_gubun.equals("001")){
            radioButton1.setChecked(true);
        }else if(gy_gubun.equals("002")){
            radioButton2.setChecked(true);
        } else if(gy_gubun.equals("003")){
            radioButton3.setChecked(true);
        } else if(gy_gubun.equals("004")){
            radioButton4.setChecked(true);
        }
        else if(gy_gubun.equals("005")){
            radioButton5.setChecked(true);
        }
        else if(gy_gubun.equals("006")){
            radioButton6.setChecked(true);
        }    else if(gy_gubun.equals("007")){
            radioButton7.setChecked(true);
        }    else if(gy_gubun.equals("008")){
            radioButton8.setChecked(true);
        } else{
            Fragment_finish(fragment);
        }

        // Taps on the surrounding area close the overlay without posting a result.
        outerSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_finish(fragment);
            }
        });

        // Attached after the initial setChecked above, so preselecting the current code posts
        // nothing; only a change the user makes triggers a result.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = group.findViewById(checkedId);
                // The label text, not the view id, decides the code. The eight known labels map in
                // order to 001 through 008, and any other label gives 000. For example, the second
                // label in the chain posts gy_code 002.
                String gy = rb.getText().toString();

                if ("남동".equals(gy)) {
                    gy_gubun = "001";
                } else if ("송도".equals(gy)) {
                    gy_gubun = "002";
                }  else if ("양산".equals(gy)) {
                    gy_gubun = "003";
                }  else if ("모션".equals(gy)) {
                    gy_gubun = "004";
                } else if ("공장5".equals(gy)) {
                    gy_gubun = "005";
                } else if ("공장6".equals(gy)) {
                    gy_gubun = "006";
                } else if ("공장7".equals(gy)) {
                    gy_gubun = "007";
                } else if ("공장8".equals(gy)) {
                    gy_gubun = "008";
                } else {
                    gy_gubun = "000";
                }
                Bundle result = new Bundle();
                result.putString("gy_name", gy);
                result.putString("gy_code", gy_gubun);
                // Listeners registered for "requestKey" on the parent fragment manager receive the
                // label as gy_name and the code as gy_code.
                getParentFragmentManager().setFragmentResult("requestKey", result);
                Fragment_finish(fragment);
            }
        });

    }

    /**
     * Removes the given fragment through its host activity's support fragment manager.
     * getActivity() must be non-null, so the fragment has to be attached. commit() schedules the
     * removal rather than running it immediately.
     */
    public static void Fragment_finish( Fragment  fragment){
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
    }


}
