/*
 * Process-wide static holders for PROCESS_OK, IDX, WRITEDATETIME and Memo, all null until
 * assigned.
 */
package com.soltanex.inout_pda.menu;

public class DataModel {
    public static Boolean PROCESS_OK;
    public static String IDX;
    public static String WRITEDATETIME;
    public static String Memo;
}
