/*
 * Implements DatabaseType's logging hooks by building each message from LogMessageBundle and
 * sending it to a Log shared by all instances. Every hook has a format_ companion that packs the
 * arguments into an Object[] and asks the bundle for the text under the key
 * com.sybase.djc.sql.DatabaseType plus the hook's name. The error and warn hooks format first, log
 * only when that level is on, and return the message whether or not it was logged.
 * infoUsingDefaultProperties returns nothing, so it checks the info level before formatting and
 * skips the bundle lookup when info is off.
 */
package com.sybase.djc.sql;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.properties.PropertyMap;

public final class DatabaseType_DJC
    extends DatabaseType
{
    /**
     * Obtained for DatabaseType.class rather than this subclass, and held statically, so every
     * instance writes to the same log.
     */
    static Log $djc_log =
        LogManager.getInstance().getLog(DatabaseType.class);

    @Override
    public String errorDataSourceClassNotFound(String dsClass, Exception ex) {
        // Formatted before the level check because the caller gets the text back even when error
        // logging is off.
        final String $message_1 = format_errorDataSourceClassNotFound(dsClass, ex);
        if ($djc_log.error())
            $djc_log.error(this, "errorDataSourceClassNotFound",
                           $message_1);
        final String $djc_result = $message_1;
        return $djc_result;
    }
    
    public String format_errorDataSourceClassNotFound(String dsClass,
                                                      Exception ex) {
        // The argument order here, dsClass then ex, is the order in which the bundle receives them
        // for its message.
        final Object[] $params_1 = new Object[] { dsClass, ex };
        // The bundle is looked up by name on every call, and this class caches nothing.
        final LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle(
                "com.sybase.djc.log.LogMessageBundle");
        final String $fm_3 =
            $mb_2.
            getLogMessage(
                "com.sybase.djc.sql.DatabaseType.errorDataSourceClassNotFound",
                $params_1);
        final String $djc_result = $fm_3;
        return $djc_result;
    }

    @Override
    public String errorDriverClassNotFound(String driverClass, Exception ex) {
        final String $message_1 = format_errorDriverClassNotFound(driverClass, ex);
        // Same pattern as errorDataSourceClassNotFound: the returned string is the bundle text for
        // this hook's key, and it is logged only when error is enabled.
        if ($djc_log.error())
            $djc_log.error(this, "errorDriverClassNotFound",
                           $message_1);
        final String $djc_result = $message_1;
        return $djc_result;
    }
    
    public String format_errorDriverClassNotFound(String driverClass,
                                                  Exception ex) {
        final Object[] $params_1 = new Object[] { driverClass, ex };
        final LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle(
                "com.sybase.djc.log.LogMessageBundle");
        final String $fm_3 =
            $mb_2.
            getLogMessage(
                "com.sybase.djc.sql.DatabaseType.errorDriverClassNotFound",
                $params_1);
        final String $djc_result = $fm_3;
        return $djc_result;
    }
    
    @Override
    public void infoUsingDefaultProperties(PropertyMap props)
    {
        if ($djc_log.info()) {
            final String $message_1 =
                format_infoUsingDefaultProperties(props);
            $djc_log.info(this, "infoUsingDefaultProperties",
                          $message_1);
        }
    }
    
    public String format_infoUsingDefaultProperties(PropertyMap props) {
        final Object[] $params_1 = new Object[] { props };
        final LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle(
                "com.sybase.djc.log.LogMessageBundle");
        final String $fm_3 =
            $mb_2.
            getLogMessage(
                "com.sybase.djc.sql.DatabaseType.infoUsingDefaultProperties",
                $params_1);
        final String $djc_result = $fm_3;
        return $djc_result;
    }
    
    @Override
    public String warnMissingJavaTypeMapping(String property)
    {
        final String $message_1 =
            format_warnMissingJavaTypeMapping(property);
        if ($djc_log.warn())
            $djc_log.warn(this, "warnMissingJavaTypeMapping",
                          $message_1);
        final String $djc_result = $message_1;
        return $djc_result;
    }
    
    public String format_warnMissingJavaTypeMapping(String property) {
        final Object[] $params_1 = new Object[] { property };
        final LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle(
                "com.sybase.djc.log.LogMessageBundle");
        final String $fm_3 =
            $mb_2.
            getLogMessage(
                "com.sybase.djc.sql.DatabaseType.warnMissingJavaTypeMapping",
                $params_1);
        final String $djc_result = $fm_3;
        return $djc_result;
    }
    
    @Override
    public String warnMissingJdbcTypeMapping(String property)
    {
        final String $message_1 =
            format_warnMissingJdbcTypeMapping(property);
        if ($djc_log.warn())
            $djc_log.warn(this, "warnMissingJdbcTypeMapping",
                          $message_1);
        final String $djc_result = $message_1;
        return $djc_result;
    }
    
    public String format_warnMissingJdbcTypeMapping(String property) {
        final Object[] $params_1 = new Object[] { property };
        final LogMessageBundle $mb_2 =
            LogMessageBundle.getMessageBundle(
                "com.sybase.djc.log.LogMessageBundle");
        final String $fm_3 =
            $mb_2.
            getLogMessage(
                "com.sybase.djc.sql.DatabaseType.warnMissingJdbcTypeMapping",
                $params_1);
        final String $djc_result = $fm_3;
        return $djc_result;
    }
    
    /**
     * Calls DatabaseType's no-argument constructor, since this class adds no instance state beyond
     * the static log.
     */
    public DatabaseType_DJC() {
        super();
    }
}
