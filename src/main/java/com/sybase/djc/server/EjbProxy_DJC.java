/*
 * Implements the three abstract logging hooks of EjbProxy. Each info method first checks whether
 * info-level logging is enabled, and only then formats its message and writes it to the log kept
 * for EjbProxy. Formatting loads the shared message bundle and fetches a keyed message, passing
 * the parent server name as its only parameter. The format_ methods can also be called directly to
 * get the text without logging it.
 */
package com.sybase.djc.server;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

final public class EjbProxy_DJC extends EjbProxy
{
    /**
     * Shared by all instances and fetched once when the class loads. It is registered under
     * EjbProxy.class rather than this subclass, so the log settings for EjbProxy apply.
     */
    static Log $djc_log = LogManager.getInstance().getLog(EjbProxy.class);

    public void infoParentHasStopped(String parent)
    {
        // Skips the bundle lookup and formatting entirely when info logging is off.
        if ($djc_log.info())
        {
            String $message_1 = format_infoParentHasStopped(parent);
            $djc_log.info(this, "infoParentHasStopped", $message_1);
        }
    }

    public String format_infoParentHasStopped(String parent)
    {
        Object[] $params_1 = new Object[] { parent };
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle(
            "com.sybase.djc.log.LogMessageBundle");
        // The key is the fully qualified EjbProxy method name. The bundle substitutes the
        // parameter array into the stored message.
        String $fm_3 = $mb_2.getLogMessage(
            "com.sybase.djc.server.EjbProxy.infoParentHasStopped",
            $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public void infoParentNotRunning(String parent)
    {
        if ($djc_log.info())
        {
            String $message_1 = format_infoParentNotRunning(parent);
            $djc_log.info(this, "infoParentNotRunning", $message_1);
        }
    }

    public String format_infoParentNotRunning(String parent)
    {
        Object[] $params_1 = new Object[] { parent };
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle(
            "com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage(
            "com.sybase.djc.server.EjbProxy.infoParentNotRunning",
            $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public void infoWaitingForParent(String parent)
    {
        if ($djc_log.info())
        {
            String $message_1 = format_infoWaitingForParent(parent);
            $djc_log.info(this, "infoWaitingForParent", $message_1);
        }
    }

    public String format_infoWaitingForParent(String parent)
    {
        Object[] $params_1 = new Object[] { parent };
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle(
            "com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage(
            "com.sybase.djc.server.EjbProxy.infoWaitingForParent",
            $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }
}
