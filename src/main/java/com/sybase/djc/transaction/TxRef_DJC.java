/*
 * Supplies the two log methods TxRef declares. Each builds its text from LogMessageBundle under a
 * key made of TxRef's class name and the method name, then writes it to the log for TxRef.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.log.LogMessageBundle;

public final class TxRef_DJC extends TxRef {
    static com.sybase.djc.log.Log $djc_log
        = com.sybase.djc.log.LogManager.getInstance().getLog(com.sybase.djc.transaction.TxRef.class);

    public void infoWriting (java.lang.String file) {
        // The level is checked first so the message is formatted only when info logging is on.
        if ($djc_log.info()) {
            java.lang.String $message_1 = format_infoWriting(file);
            $djc_log.info(this,"infoWriting",$message_1);
        }
    }

    public java.lang.String format_infoWriting (java.lang.String file) {
        // The file name is the only parameter, filling the message's placeholder.
        Object[] $params_1 = { file };
        LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String $fm_3 =
            $mb_2.getLogMessage("com.sybase.djc.transaction.TxRef.infoWriting",$params_1);
        java.lang.String $djc_result = $fm_3;
        return $djc_result;
    }

    public void warnNotEnabled () {
        if ($djc_log.warn()) {
            java.lang.String $message_1 = format_warnNotEnabled();
            $djc_log.warn(this,"warnNotEnabled",$message_1);
        }
    }

    public java.lang.String format_warnNotEnabled () {
        // There are no parameters, so the warning text is fixed.
        Object[] $params_1 = new Object[0];
        LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String $fm_3 =
            $mb_2.getLogMessage("com.sybase.djc.transaction.TxRef.warnNotEnabled",$params_1);
        java.lang.String $djc_result = $fm_3;
        return $djc_result;
    }
}
