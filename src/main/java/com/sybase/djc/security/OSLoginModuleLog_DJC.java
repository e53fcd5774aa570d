/*
 * Implements OSLoginModuleLog. Each log method first asks the shared Log whether its level is
 * enabled and builds text only then, so disabled messages cost no formatting. A format_ helper
 * puts the arguments into an Object array in parameter order and looks the text up in
 * LogMessageBundle under the base class name followed by the method name. The five error methods
 * log at error level and infoProcessHasPrivilege at info level. The two methods declared as format
 * methods skip the bundle and return fixed literals.
 */
package com.sybase.djc.security;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * Implementation class for OSLoginModuleLog
 */
public final class OSLoginModuleLog_DJC extends OSLoginModuleLog
{
    /**
     * One Log shared by every instance, obtained for OSLoginModuleLog.class rather than for this
     * subclass.
     */
    static Log $djc_log = LogManager.getInstance().getLog(OSLoginModuleLog.class);
    public void errorCouldNotLoginUser(String username)
    {
        // When error logging is off, the method returns without building the message.
        if ($djc_log.error())
        {
            String $message_1;

            $message_1 = format_errorCouldNotLoginUser(username);

            // The instance and the method name go to the log together with the formatted text.
            $djc_log.error(this, "errorCouldNotLoginUser", $message_1);
        }
    }

    public String format_errorCouldNotLoginUser(String username)
    {
        Object[] $params_1 = new Object[1];
        // Arguments are passed by position, so slot 0 holds username.
        $params_1[0] = username;
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key is the base class's full name plus the method name, so renaming either breaks
        // the lookup.
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.security.OSLoginModuleLog.errorCouldNotLoginUser", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public void errorEAServerNotRunningAsAdministrator()
    {
        if ($djc_log.error())
        {
            String $message_1;

            $message_1 = format_errorEAServerNotRunningAsAdministrator();

            $djc_log.error(this, "errorEAServerNotRunningAsAdministrator", $message_1);
        }
    }

    public String format_errorEAServerNotRunningAsAdministrator()
    {
        // Zero-length because this message takes no arguments.
        Object[] $params_1 = new Object[0];
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.security.OSLoginModuleLog.errorEAServerNotRunningAsAdministrator", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public void errorInvalidUser(String username)
    {
        if ($djc_log.error())
        {
            String $message_1;

            $message_1 = format_errorInvalidUser(username);

            $djc_log.error(this, "errorInvalidUser", $message_1);
        }
    }

    public String format_errorInvalidUser(String username)
    {
        Object[] $params_1 = new Object[1];
        $params_1[0] = username;
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.security.OSLoginModuleLog.errorInvalidUser", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public void errorPasswordMismatch(String username)
    {
        if ($djc_log.error())
        {
            String $message_1;

            $message_1 = format_errorPasswordMismatch(username);

            $djc_log.error(this, "errorPasswordMismatch", $message_1);
        }
    }

    public String format_errorPasswordMismatch(String username)
    {
        Object[] $params_1 = new Object[1];
        $params_1[0] = username;
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.security.OSLoginModuleLog.errorPasswordMismatch", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public void errorProcessDoesNotHavePrivilege(String privName)
    {
        if ($djc_log.error())
        {
            String $message_1;

            $message_1 = format_errorProcessDoesNotHavePrivilege(privName);

            $djc_log.error(this, "errorProcessDoesNotHavePrivilege", $message_1);
        }
    }

    public String format_errorProcessDoesNotHavePrivilege(String privName)
    {
        Object[] $params_1 = new Object[1];
        $params_1[0] = privName;
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.security.OSLoginModuleLog.errorProcessDoesNotHavePrivilege", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

    public String formatIncorrectLoginInformation()
    {
        // Returns the literal directly instead of consulting the message bundle, so editing the
        // bundle does not change this text.
        String $djc_result = "Incorrect username or password.";
        return $djc_result;
    }

    public String formatNotRunningAsAdministrator()
    {
        String $djc_result = "The server process is not running as an Administrator, so it does not have permission to check passwords.";
        return $djc_result;
    }

    public void infoProcessHasPrivilege(String privName, String privDispName)
    {
        // Checks the info level, not the error level.
        if ($djc_log.info())
        {
            String $message_1;

            $message_1 = format_infoProcessHasPrivilege(privName, privDispName);

            $djc_log.info(this, "infoProcessHasPrivilege", $message_1);
        }
    }

    public String format_infoProcessHasPrivilege(String privName, String privDispName)
    {
        Object[] $params_1 = new Object[2];
        $params_1[0] = privName;
        // privName is slot 0 and privDispName slot 1, the same order as the placeholders in the
        // declared template.
        $params_1[1] = privDispName;
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.security.OSLoginModuleLog.infoProcessHasPrivilege", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
    }

}
