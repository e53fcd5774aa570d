/*
 * Supplies the log hook of JcaRecoveryTask. infoUnableToRecover formats and writes a message only
 * when info logging is enabled. format_infoUnableToRecover looks up this method's key in the
 * LogMessageBundle bundle, with the module as its single parameter.
 */
package com.sybase.djc.connector;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class JcaRecoveryTask_DJC extends JcaRecoveryTask
{
    static Log $djc_log = LogManager.getInstance().getLog(JcaRecoveryTask.class);

    public void infoUnableToRecover(String module)
    {
        // Checking the level first skips the bundle lookup and formatting when info output is off.
        if ($djc_log.info())
        {
            String $message_1 = format_infoUnableToRecover(module);
            $djc_log.info(this, "infoUnableToRecover", $message_1);
        }
    }

    public String format_infoUnableToRecover(String module)
    {

        Object[] $params_1 = new Object[]
        {
            module
        };
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.connector.JcaRecoveryTask.infoUnableToRecover", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;

    }
}
