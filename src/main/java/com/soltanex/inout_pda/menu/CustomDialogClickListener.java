/*
 * Callback contract for a dialog's positive, negative and checked actions.
 */
package com.soltanex.inout_pda.menu;

public interface CustomDialogClickListener {
    public void onPositiveClick();
    public void onNegativeClick();
    public void onChecked();

}
