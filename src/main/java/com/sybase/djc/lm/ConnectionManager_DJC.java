/*
 * Implements ConnectionManager's two abstract message methods. The log method writes an error
 * through a log obtained for ConnectionManager, taking its text from a message bundle, and the
 * format method assembles the limit-exceeded text piece by piece. The constructor runs init, so a
 * new instance starts with unlimited limits and zero counts.
 */
package com.sybase.djc.lm;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class ConnectionManager_DJC
    extends ConnectionManager
{
    /**
     * One log shared by every instance, looked up under the ConnectionManager class rather than
     * this subclass.
     */
    static Log $djc_log = LogManager.getInstance().getLog(ConnectionManager.class);

    public ConnectionManager_DJC()
    {
        super();
        init();
    }

    public void errorAttemptingToRemoveConnectionWhenNoneArePresent(final String protocol)
    {
        // The message is built only when error logging is enabled, so a disabled log skips the
        // bundle lookup.
        if ($djc_log.error()) {
            String $message_1 = format_errorAttemptingToRemoveConnectionWhenNoneArePresent(protocol);
            $djc_log.error(
                this,
                "errorAttemptingToRemoveConnectionWhenNoneArePresent", $message_1);
        }
    }

    /**
     * Looks up the text under a key made of the ConnectionManager class name and the method name,
     * passing protocol as the single parameter.
     */
    public String format_errorAttemptingToRemoveConnectionWhenNoneArePresent(final String protocol)
    {
        final Object $params_1[] = new Object[] {
            protocol
            };
        final LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.lm.ConnectionManager.errorAttemptingToRemoveConnectionWhenNoneArePresent", $params_1);
        final String $djc_result = $fm_3;
        return $djc_result;
    }

    /**
     * Appends the fixed text and the two arguments in turn, following the FormatMethod template in
     * ConnectionManager$SA; for example, protocol iiop and max 5 fill the two slots with iiop and
     * 5.
     */
    public String formatMaxConnectionsExceed(final String protocol, final String max)
    {
        FormatBuffer $fb_1 = new FormatBuffer();
        $fb_1.append("The number of max connections for protocol '");
        $fb_1.format(protocol);
        $fb_1.append("' has exceeded '");
        $fb_1.format(max);
        $fb_1.append(".");
        final String $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
