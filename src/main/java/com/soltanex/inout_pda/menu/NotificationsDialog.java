/*
 * Dialog that shows a notice memo and its write time, with OK and Cancel buttons and a "don't show
 * again" checkbox. Every click is passed to the supplied CustomDialogClickListener; both buttons
 * call it first and then dismiss. Plus and minus buttons change the memo text size one step at a
 * time within 8 to 30.
 */
package com.soltanex.inout_pda.menu;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltanex.inout_pda.R;

public class NotificationsDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvMemo;
    private TextView tvPositive;
    private TextView tvNegative;
    private String memo;

    private TextView tvWriteDateTime;
    private String writeDateTime;
    private CheckBox ck;
    private Button BTplus, BTminus;

    private TextView noview_check_flag;

    Context context;
    private CustomDialogClickListener customDialogClickListener;

    /**
     * Memo text size in sp, starting at 15; it takes effect only after the first plus or minus
     * press, so the layout's own size shows until then.
     */
    int tSize=15;

    public NotificationsDialog(Context context, String memo, String writeDateTime, CustomDialogClickListener customDialogClickListener) {
        super(context);

        this.context=context;
        this.customDialogClickListener = customDialogClickListener;
        this.memo = memo;
        this.writeDateTime = writeDateTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_codetype_dialog);

        tvTitle = findViewById(R.id.option_codetype_dialog_title_tv);
        tvPositive = findViewById(R.id.option_codetype_dialog_positive);
        tvNegative = findViewById(R.id.option_codetype_dialog_negative);

        tvMemo = findViewById(R.id.text_v1);
        tvWriteDateTime = findViewById(R.id.writeDateTime);

        ck = findViewById(R.id.noview_check);
        BTplus = findViewById(R.id.btn_plus);
        BTminus = findViewById(R.id.btn_minus);
        noview_check_flag = findViewById(R.id.noview_check_flag);
        tvMemo.setText(memo);
        tvMemo.setMovementMethod(new ScrollingMovementMethod()); // Scroll 적용
        tvWriteDateTime.setText(writeDateTime);

        // Tapping the label clicks the checkbox through performClick, which also fires its
        // listener, so onChecked runs as if the box itself was tapped.
        noview_check_flag.setOnClickListener(view -> {
            ck.performClick();
        });

        tvPositive.setOnClickListener(view -> {
            customDialogClickListener.onPositiveClick();
            dismiss();
        });
        tvNegative.setOnClickListener(view -> {
            customDialogClickListener.onNegativeClick();
            dismiss();
        });
        ck.setOnClickListener(view -> {
            customDialogClickListener.onChecked();
        });

        // 글자 크기 버튼 이벤트 추가 (8 ~ 30 범위)
        BTplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one and then applies the new size only within range. Example: 15 becomes 16
                // and is applied; at 30 the value reaches 31 and is clamped back to 30 without
                // changing the text.
                tSize=tSize+1;
                if (tSize >= 8 && tSize <= 30) {
                    tvMemo.setTextSize(tSize);
                } else {
                    if (tSize < 8) tSize = 8;
                    if (tSize > 30) tSize = 30;
                }
            }
        });
        BTminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the plus handler: at 8 the value drops to 7 and is clamped back to 8,
                // leaving the text size unchanged.
                tSize=tSize-1;
                if (tSize >= 8 && tSize <= 30) {
                    tvMemo.setTextSize(tSize);
                } else {
                    if (tSize < 8) tSize = 8;
                    if (tSize > 30) tSize = 30;
                }
            }
        });
    }
}
