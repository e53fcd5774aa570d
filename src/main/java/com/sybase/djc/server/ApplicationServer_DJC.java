/*
 * Builds and records the application server's startup, shutdown, licensing and failure messages,
 * and keeps a list of InstanceRefresh objects. Most events come as a pair: a public method checks
 * the level on the shared static log and, only if that level is on, calls its matching format_
 * method. The format_ method packs its arguments into an array and fetches the message text from
 * the log message bundle. Other format methods return fixed English text or text joined with
 * FormatBuffer, and log nothing. The refresh list is the only per-instance state, and add, remove
 * and the accessor all work on that one list.
 */
package com.sybase.djc.server;

/**
 * Declared final, so any other behaviour has to come from ApplicationServer or from code that uses
 * this class.
 */
public final class ApplicationServer_DJC extends com.sybase.djc.server.ApplicationServer
{
    /**
     * One static log serves every instance. It is obtained for the superclass rather than for this
     * class, so these entries are filed under ApplicationServer. Each helper passes this and its
     * own method name so that an entry shows where it came from.
     */
    static com.sybase.djc.log.Log log = com.sybase.djc.log.LogManager.getInstance().getLog(com.sybase.djc.server.ApplicationServer.class);
    /**
     * Starts empty and keeps insertion order. Because it is an ArrayList, the same InstanceRefresh
     * can appear more than once. The field is final, so the list object is never replaced; only
     * its contents change through add, remove or the reference the accessor hands out.
     */
    private final java.util.List cascadeRefreshTo = new java.util.ArrayList();

    /** 
     * @exclude
     */
    public void addCascadeRefresh(final com.sybase.djc.Component.InstanceRefresh orb)
    {
        // Appends without checking for an existing entry, so adding the same object twice leaves
        // two entries, and it then takes two removals to clear them.
        cascadeRefreshTo.add(orb);
    }

    /** 
     * @exclude
     * 
     * @return java.util.List
     */
    public java.util.List cascadeRefreshTo()
    {
        // Returns the field itself, not a copy. A caller that holds this reference sees later add
        // and remove calls, and any change the caller makes to it changes this server's list
        // directly.
        java.util.List cascadeRefreshTo_return = cascadeRefreshTo;
        return cascadeRefreshTo_return;
    }

    public void debugFailedToStartResource(final java.lang.String resourceType, final java.lang.String resourceName, final java.lang.Throwable t)
    {
        // The debug check comes first so that the message is only built when debug output is
        // enabled. The throwable is still passed in by the caller either way.
        if (log.debug())
        {
            // Unlike most messages here, this text is not looked up in the bundle. It is assembled
            // by the format method below, so changing its wording means editing that method.
            java.lang.String msg = format_debugFailedToStartResource(resourceType, resourceName, t);
            log.debug(this, "debugFailedToStartResource", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param resourceType
     * @param resourceName
     * @param t
     * @return java.lang.String
     */
    public java.lang.String format_debugFailedToStartResource(final java.lang.String resourceType, final java.lang.String resourceName, final java.lang.Throwable t)
    {
        // The text is built piece by piece. For a resource type T, a name N and a throwable X, the
        // pieces are "Failed to Start Resource : ", then T, ":", N, " : ", X, and a final single
        // space. How each formatted value is rendered is up to FormatBuffer.format.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("Failed to Start Resource : ");
        b.format(resourceType);
        b.append(":");
        b.format(resourceName);
        b.append(" : ");
        b.format(t);
        // This last append leaves one trailing space at the end of the finished text. Anything
        // that compares or trims this message has to allow for it.
        b.append(" ");
        java.lang.String format_debugFailedToStartResource_return = b.toString();
        return format_debugFailedToStartResource_return;
    }

    public void errorCreatingServerSocket(final java.lang.String listenerUrl, final java.lang.Exception ex)
    {
        // Error-level guard. The socket message is only formatted and logged when error output is
        // enabled, so a disabled level costs only this check.
        if (log.error())
        {
            java.lang.String msg = format_errorCreatingServerSocket(listenerUrl, ex);
            log.error(this, "errorCreatingServerSocket", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param listenerUrl
     * @param ex
     * @return java.lang.String
     */
    public java.lang.String format_errorCreatingServerSocket(final java.lang.String listenerUrl, final java.lang.Exception ex)
    {
        // The listener URL comes first and the exception second. The order of this array is the
        // order in which the bundle message receives its parameters, so the bundle entry for this
        // key must expect them in the same order.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { listenerUrl, ex
        };
        // The bundle is fetched by name on every call, not held in a field. Every format_ method
        // in this class names the same bundle.
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The lookup key is the superclass's qualified name, a dot, and the method name. Each
        // event therefore needs a matching entry in the bundle under that exact key.
        java.lang.String format_errorCreatingServerSocket_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.errorCreatingServerSocket", i18nParameters);
        return format_errorCreatingServerSocket_return;
    }

    public java.lang.String errorFailedToStartWebServer(final java.lang.Throwable t)
    {
        // This message is formatted before the level is checked, unlike the void helpers. The
        // reason is that the text is returned to the caller, so it has to exist even when error
        // logging is off.
        java.lang.String s = format_errorFailedToStartWebServer(t);
        if (log.error())
        {
            log.error(this, "errorFailedToStartWebServer", s);
        }
        // The same string is returned whether or not it was logged. The caller always receives the
        // bundle text for this throwable.
        java.lang.String errorFailedToStartWebServer_return = s;
        return errorFailedToStartWebServer_return;
    }

    /** 
     * @exclude
     * 
     * @param t
     * @return java.lang.String
     */
    public java.lang.String format_errorFailedToStartWebServer(final java.lang.Throwable t)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { t
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_errorFailedToStartWebServer_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.errorFailedToStartWebServer", i18nParameters);
        return format_errorFailedToStartWebServer_return;
    }

    public java.lang.String errorMultipleClusters(final java.util.List clusters)
    {
        // As with the web server failure, the text is built up front because it is returned. A
        // caller can use it even when the error level is disabled.
        java.lang.String s = format_errorMultipleClusters(clusters);
        if (log.error())
        {
            log.error(this, "errorMultipleClusters", s);
        }
        java.lang.String errorMultipleClusters_return = s;
        return errorMultipleClusters_return;
    }

    /** 
     * @exclude
     * 
     * @param clusters
     * @return java.lang.String
     */
    public java.lang.String format_errorMultipleClusters(final java.util.List clusters)
    {
        // The whole list is passed as one parameter rather than one parameter per element. How the
        // clusters appear in the message therefore depends on how the bundle renders a List
        // object.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { clusters
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_errorMultipleClusters_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.errorMultipleClusters", i18nParameters);
        return format_errorMultipleClusters_return;
    }

    public void errorServerAlreadyRunning(final java.lang.String url)
    {
        // Logs only. Nothing is returned, so formatting is skipped entirely when error output is
        // off.
        if (log.error())
        {
            java.lang.String msg = format_errorServerAlreadyRunning(url);
            log.error(this, "errorServerAlreadyRunning", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param url
     * @return java.lang.String
     */
    public java.lang.String format_errorServerAlreadyRunning(final java.lang.String url)
    {
        // The URL is the only parameter for this message.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { url
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_errorServerAlreadyRunning_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.errorServerAlreadyRunning", i18nParameters);
        return format_errorServerAlreadyRunning_return;
    }

    public void errorSwitchingBackUserGroupIds()
    {
        // This message takes no arguments. It reports that the user and group ids could not be
        // switched back.
        if (log.error())
        {
            java.lang.String msg = format_errorSwitchingBackUserGroupIds();
            log.error(this, "errorSwitchingBackUserGroupIds", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @return java.lang.String
     */
    public java.lang.String format_errorSwitchingBackUserGroupIds()
    {
        // An empty array, not null, is passed for messages that have no placeholders. Every
        // format_ method hands the bundle a real array, including this one.
        java.lang.Object[] i18nParameters = new java.lang.Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_errorSwitchingBackUserGroupIds_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.errorSwitchingBackUserGroupIds", i18nParameters);
        return format_errorSwitchingBackUserGroupIds_return;
    }

    public void errorSwitchingUserGroupIds(final java.lang.String user, final java.lang.String group)
    {
        // The user and group names are passed through to the message. The switch itself happens
        // elsewhere; this only reports that it failed.
        if (log.error())
        {
            java.lang.String msg = format_errorSwitchingUserGroupIds(user, group);
            log.error(this, "errorSwitchingUserGroupIds", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param user
     * @param group
     * @return java.lang.String
     */
    public java.lang.String format_errorSwitchingUserGroupIds(final java.lang.String user, final java.lang.String group)
    {
        // User comes first and group second. The bundle entry has to place its placeholders in
        // this order.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { user, group
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_errorSwitchingUserGroupIds_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.errorSwitchingUserGroupIds", i18nParameters);
        return format_errorSwitchingUserGroupIds_return;
    }

    /**
     * This is a separate key from errorSwitchingUserGroupIds, so the two failures can carry
     * different wording. This one has no arguments.
     */
    public void errorSwitchingUserGroupIdsNoLib()
    {
        if (log.error())
        {
            java.lang.String msg = format_errorSwitchingUserGroupIdsNoLib();
            log.error(this, "errorSwitchingUserGroupIdsNoLib", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @return java.lang.String
     */
    public java.lang.String format_errorSwitchingUserGroupIdsNoLib()
    {
        // No parameters, so the array is empty.
        java.lang.Object[] i18nParameters = new java.lang.Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_errorSwitchingUserGroupIdsNoLib_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.errorSwitchingUserGroupIdsNoLib", i18nParameters);
        return format_errorSwitchingUserGroupIdsNoLib_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatAdvancedEdition()
    {
        // A fixed English literal returned directly, with no bundle lookup and no logging. The
        // other edition names below follow the same pattern.
        java.lang.String formatAdvancedEdition_return = "Advanced Edition";
        return formatAdvancedEdition_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatAlreadyRunning(final java.lang.String serverName)
    {
        // Wraps the server name in single quotes. For a name alpha the pieces are "Server '", then
        // the formatted name, then "' is already running.".
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("Server '");
        b.format(serverName);
        b.append("' is already running.");
        java.lang.String formatAlreadyRunning_return = b.toString();
        return formatAlreadyRunning_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatDebugServerStarted()
    {
        // Returns fixed text only. Logging it, if it happens at all, is left to the caller.
        java.lang.String formatDebugServerStarted_return = "Debug Server Started";
        return formatDebugServerStarted_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatExpressEdition()
    {
        // Fixed text. It differs from formatProductEdition, which builds an edition name from its
        // argument.
        java.lang.String formatExpressEdition_return = "Express Edition";
        return formatExpressEdition_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatHttpListeners(final java.lang.String httpListeners)
    {
        // A fixed label followed by the listener string as given. Nothing here splits or validates
        // the list of listeners.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("HTTP Listeners: ");
        b.format(httpListeners);
        java.lang.String formatHttpListeners_return = b.toString();
        return formatHttpListeners_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatIiopListeners(final java.lang.String iiopListeners)
    {
        // Same shape as the HTTP version, with a different label in front of the listener string.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("IIOP Listeners: ");
        b.format(iiopListeners);
        java.lang.String formatIiopListeners_return = b.toString();
        return formatIiopListeners_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatLicenseExpireDate(final java.lang.String date)
    {
        // The date arrives as a string, so this method does no parsing or date formatting of its
        // own. It places the value between the label and a final period.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("Current license will expire on: ");
        b.format(date);
        b.append(".");
        java.lang.String formatLicenseExpireDate_return = b.toString();
        return formatLicenseExpireDate_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatLicenseNotice(final java.lang.String msg)
    {
        // Appending an empty string adds nothing. The result is the formatted message followed by
        // a period: a message of "Trial license" gives "Trial license.", provided
        // FormatBuffer.format writes a plain string unchanged.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("");
        b.format(msg);
        // The period is always added. A message that already ends in a period will therefore end
        // with two.
        b.append(".");
        java.lang.String formatLicenseNotice_return = b.toString();
        return formatLicenseNotice_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatMobileEdition()
    {
        java.lang.String formatMobileEdition_return = "Mobile Edition";
        return formatMobileEdition_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatPbServerConfigurationException()
    {
        // A short fixed heading, returned as is. It carries no detail about what in the
        // configuration was wrong.
        java.lang.String formatPbServerConfigurationException_return = "Configuration Error";
        return formatPbServerConfigurationException_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatPbServerIsNotConfigured()
    {
        // The angle-bracket part is literal text in the returned message, for the user to replace
        // with a real server name. It is not a placeholder that this method fills in.
        java.lang.String formatPbServerIsNotConfigured_return = "Please run 'configure pb-server-<targetservername>'";
        return formatPbServerIsNotConfigured_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatProductEdition(final java.lang.String productEdition)
    {
        // Adds " Edition" after the argument, so "Express" becomes "Express Edition". The leading
        // empty append contributes nothing to the result.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("");
        b.format(productEdition);
        b.append(" Edition");
        java.lang.String formatProductEdition_return = b.toString();
        return formatProductEdition_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatRestartingServer()
    {
        // Fixed text for console or caller use. It is separate from infoRestartingServer, which
        // logs a message taken from the bundle.
        java.lang.String formatRestartingServer_return = "Restarting server...";
        return formatRestartingServer_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatServerAdminPasswordNotSet(final java.lang.String command)
    {
        // The result starts with a newline. The command sits on its own line indented by four
        // spaces between blank lines, and a closing instruction follows after another blank line.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("\nThe system 'admin' password has not yet been set.\nPlease set it using the following command:\n\n    ");
        b.format(command);
        b.append("\n\nThen start the server again.");
        java.lang.String formatServerAdminPasswordNotSet_return = b.toString();
        return formatServerAdminPasswordNotSet_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatServerLogFile(final java.lang.String serverLogFile)
    {
        // Label plus path exactly as given. Nothing here checks that the file exists.
        com.sybase.djc.util.FormatBuffer b = new com.sybase.djc.util.FormatBuffer();
        b.append("Server Log File: ");
        b.format(serverLogFile);
        java.lang.String formatServerLogFile_return = b.toString();
        return formatServerLogFile_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatServerStarted()
    {
        // Fixed text. There is no bundle lookup and no logging.
        java.lang.String formatServerStarted_return = "Server Started";
        return formatServerStarted_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatStartingServices()
    {
        // Fixed text, returned to the caller.
        java.lang.String formatStartingServices_return = "Starting services...";
        return formatStartingServices_return;
    }

    /** 
     * @exclude
     */
    public java.lang.String formatStoppingServer()
    {
        // Fixed text. The logged counterpart is infoStoppingServer, which uses its own bundle key.
        java.lang.String formatStoppingServer_return = "Stopping server...";
        return formatStoppingServer_return;
    }

    public void infoBuildDate()
    {
        // Info-level guard. The build information message is only formatted when info output is
        // enabled.
        if (log.info())
        {
            java.lang.String msg = format_infoBuildDate();
            log.info(this, "infoBuildDate", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @return java.lang.String
     */
    public java.lang.String format_infoBuildDate()
    {
        // The single parameter is a fixed literal rather than a caller argument, so every call
        // logs the same value.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { "2010-10-15"
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoBuildDate_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoBuildDate", i18nParameters);
        return format_infoBuildDate_return;
    }

    public void infoClusterID(final java.lang.String clusterId)
    {
        // The cluster id is passed straight through as a string, with no check that it is empty or
        // null.
        if (log.info())
        {
            java.lang.String msg = format_infoClusterID(clusterId);
            log.info(this, "infoClusterID", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param clusterId
     * @return java.lang.String
     */
    public java.lang.String format_infoClusterID(final java.lang.String clusterId)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { clusterId
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoClusterID_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoClusterID", i18nParameters);
        return format_infoClusterID_return;
    }

    public void infoJavaClassPath(final java.lang.String classpath)
    {
        // Classpath strings can be long. The level check keeps the bundle formatting of that
        // string from running when info output is off.
        if (log.info())
        {
            java.lang.String msg = format_infoJavaClassPath(classpath);
            log.info(this, "infoJavaClassPath", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param classpath
     * @return java.lang.String
     */
    public java.lang.String format_infoJavaClassPath(final java.lang.String classpath)
    {
        // The whole classpath is passed as one parameter.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { classpath
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoJavaClassPath_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoJavaClassPath", i18nParameters);
        return format_infoJavaClassPath_return;
    }

    public void infoJavaStartupOptions(final java.lang.String options)
    {
        // Logs the startup options string exactly as the caller supplies it.
        if (log.info())
        {
            java.lang.String msg = format_infoJavaStartupOptions(options);
            log.info(this, "infoJavaStartupOptions", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param options
     * @return java.lang.String
     */
    public java.lang.String format_infoJavaStartupOptions(final java.lang.String options)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { options
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoJavaStartupOptions_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoJavaStartupOptions", i18nParameters);
        return format_infoJavaStartupOptions_return;
    }

    /**
     * Takes four separate strings, so the caller decides which system values to pass. This method
     * reads no system properties itself.
     */
    public void infoJavaVirtualMachine(final java.lang.String version, final java.lang.String vmName, final java.lang.String vmVendor, final java.lang.String vmVersion)
    {
        if (log.info())
        {
            java.lang.String msg = format_infoJavaVirtualMachine(version, vmName, vmVendor, vmVersion);
            log.info(this, "infoJavaVirtualMachine", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param version
     * @param vmName
     * @param vmVendor
     * @param vmVersion
     * @return java.lang.String
     */
    public java.lang.String format_infoJavaVirtualMachine(final java.lang.String version, final java.lang.String vmName, final java.lang.String vmVendor, final java.lang.String vmVersion)
    {
        // The order is version, VM name, vendor and then VM version. The bundle message's
        // placeholders must follow that order, or the values will land in the wrong places.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { version, vmName, vmVendor, vmVersion
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoJavaVirtualMachine_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoJavaVirtualMachine", i18nParameters);
        return format_infoJavaVirtualMachine_return;
    }

    public void infoLegalInfo(final java.lang.String legalInfo)
    {
        // The legal text is logged at info level, so it disappears when info output is disabled.
        if (log.info())
        {
            java.lang.String msg = format_infoLegalInfo(legalInfo);
            log.info(this, "infoLegalInfo", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param legalInfo
     * @return java.lang.String
     */
    public java.lang.String format_infoLegalInfo(final java.lang.String legalInfo)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { legalInfo
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoLegalInfo_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoLegalInfo", i18nParameters);
        return format_infoLegalInfo_return;
    }

    public void infoLicenseEditionType(final java.lang.String edition, final java.lang.String type)
    {
        // The edition and the license type are both passed as strings and are not interpreted
        // here.
        if (log.info())
        {
            java.lang.String msg = format_infoLicenseEditionType(edition, type);
            log.info(this, "infoLicenseEditionType", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param edition
     * @param type
     * @return java.lang.String
     */
    public java.lang.String format_infoLicenseEditionType(final java.lang.String edition, final java.lang.String type)
    {
        // Edition comes first and type second.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { edition, type
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoLicenseEditionType_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoLicenseEditionType", i18nParameters);
        return format_infoLicenseEditionType_return;
    }

    public void infoLicenseExpireDate(final java.lang.String date)
    {
        // The logged counterpart of formatLicenseExpireDate. This one uses the bundle rather than
        // fixed English text.
        if (log.info())
        {
            java.lang.String msg = format_infoLicenseExpireDate(date);
            log.info(this, "infoLicenseExpireDate", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param date
     * @return java.lang.String
     */
    public java.lang.String format_infoLicenseExpireDate(final java.lang.String date)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { date
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoLicenseExpireDate_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoLicenseExpireDate", i18nParameters);
        return format_infoLicenseExpireDate_return;
    }

    public void infoLicenseNotice(final java.lang.String notice)
    {
        // Logs the notice through the bundle, whereas formatLicenseNotice only builds a string
        // ending in a period.
        if (log.info())
        {
            java.lang.String msg = format_infoLicenseNotice(notice);
            log.info(this, "infoLicenseNotice", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param notice
     * @return java.lang.String
     */
    public java.lang.String format_infoLicenseNotice(final java.lang.String notice)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { notice
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoLicenseNotice_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoLicenseNotice", i18nParameters);
        return format_infoLicenseNotice_return;
    }

    public void infoOperatingSystem(final java.lang.String osArch, final java.lang.String osName, final java.lang.String osVersion)
    {
        // Logs operating system details that the caller supplies.
        if (log.info())
        {
            java.lang.String msg = format_infoOperatingSystem(osArch, osName, osVersion);
            log.info(this, "infoOperatingSystem", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param osArch
     * @param osName
     * @param osVersion
     * @return java.lang.String
     */
    public java.lang.String format_infoOperatingSystem(final java.lang.String osArch, final java.lang.String osName, final java.lang.String osVersion)
    {
        // The order is architecture, name and then version. Note that the architecture comes
        // first, unlike the order often used when printing these values.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { osArch, osName, osVersion
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoOperatingSystem_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoOperatingSystem", i18nParameters);
        return format_infoOperatingSystem_return;
    }

    public void infoPrintLine(final java.lang.String line)
    {
        // Logs an arbitrary line through the bundle. The bundle entry decides how that line is
        // framed in the log.
        if (log.info())
        {
            java.lang.String msg = format_infoPrintLine(line);
            log.info(this, "infoPrintLine", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param line
     * @return java.lang.String
     */
    public java.lang.String format_infoPrintLine(final java.lang.String line)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { line
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoPrintLine_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoPrintLine", i18nParameters);
        return format_infoPrintLine_return;
    }

    public void infoProcessID(final java.lang.String id)
    {
        // The process id is passed as a string, so the caller does any conversion from a number.
        if (log.info())
        {
            java.lang.String msg = format_infoProcessID(id);
            log.info(this, "infoProcessID", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param id
     * @return java.lang.String
     */
    public java.lang.String format_infoProcessID(final java.lang.String id)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { id
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoProcessID_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoProcessID", i18nParameters);
        return format_infoProcessID_return;
    }

    public void infoProductEdition(final java.lang.String edition)
    {
        // Logs an edition name taken from the bundle. This is separate from formatProductEdition,
        // which adds " Edition" itself.
        if (log.info())
        {
            java.lang.String msg = format_infoProductEdition(edition);
            log.info(this, "infoProductEdition", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param edition
     * @return java.lang.String
     */
    public java.lang.String format_infoProductEdition(final java.lang.String edition)
    {
        // One parameter: the edition string as given.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { edition
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoProductEdition_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoProductEdition", i18nParameters);
        return format_infoProductEdition_return;
    }

    public void infoProductVersionEdition(final java.lang.String productName, final java.lang.String productVersion, final java.lang.String productEdition)
    {
        // Three values are combined into one log entry.
        if (log.info())
        {
            java.lang.String msg = format_infoProductVersionEdition(productName, productVersion, productEdition);
            log.info(this, "infoProductVersionEdition", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param productName
     * @param productVersion
     * @param productEdition
     * @return java.lang.String
     */
    public java.lang.String format_infoProductVersionEdition(final java.lang.String productName, final java.lang.String productVersion, final java.lang.String productEdition)
    {
        // Name, version and edition, in that order.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { productName, productVersion, productEdition
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoProductVersionEdition_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoProductVersionEdition", i18nParameters);
        return format_infoProductVersionEdition_return;
    }

    public void infoRestarting()
    {
        // A parameterless message. It has its own key, separate from infoRestartingServer, so the
        // two can carry different text.
        if (log.info())
        {
            java.lang.String msg = format_infoRestarting();
            log.info(this, "infoRestarting", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @return java.lang.String
     */
    public java.lang.String format_infoRestarting()
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoRestarting_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoRestarting", i18nParameters);
        return format_infoRestarting_return;
    }

    public void infoRestartingServer()
    {
        // A parameterless message under its own key.
        if (log.info())
        {
            java.lang.String msg = format_infoRestartingServer();
            log.info(this, "infoRestartingServer", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @return java.lang.String
     */
    public java.lang.String format_infoRestartingServer()
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoRestartingServer_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoRestartingServer", i18nParameters);
        return format_infoRestartingServer_return;
    }

    public void infoStartingHttpListeners(final java.lang.String httpListeners)
    {
        // Logs the listener string supplied by the caller. The matching console text comes from
        // formatHttpListeners.
        if (log.info())
        {
            java.lang.String msg = format_infoStartingHttpListeners(httpListeners);
            log.info(this, "infoStartingHttpListeners", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param httpListeners
     * @return java.lang.String
     */
    public java.lang.String format_infoStartingHttpListeners(final java.lang.String httpListeners)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { httpListeners
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoStartingHttpListeners_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoStartingHttpListeners", i18nParameters);
        return format_infoStartingHttpListeners_return;
    }

    public void infoStartingIiopListeners(final java.lang.String iiopListeners)
    {
        // The same pattern as the HTTP listener message, with its own bundle key.
        if (log.info())
        {
            java.lang.String msg = format_infoStartingIiopListeners(iiopListeners);
            log.info(this, "infoStartingIiopListeners", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param iiopListeners
     * @return java.lang.String
     */
    public java.lang.String format_infoStartingIiopListeners(final java.lang.String iiopListeners)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { iiopListeners
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoStartingIiopListeners_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoStartingIiopListeners", i18nParameters);
        return format_infoStartingIiopListeners_return;
    }

    public void infoStartingModule(final java.lang.String moduleName)
    {
        // Called once for each module name the caller reports. Each call makes one info entry when
        // info is enabled.
        if (log.info())
        {
            java.lang.String msg = format_infoStartingModule(moduleName);
            log.info(this, "infoStartingModule", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param moduleName
     * @return java.lang.String
     */
    public java.lang.String format_infoStartingModule(final java.lang.String moduleName)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { moduleName
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoStartingModule_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoStartingModule", i18nParameters);
        return format_infoStartingModule_return;
    }

    public void infoStartingResource(final java.lang.String resourceName)
    {
        // One entry for each resource name. The failure counterparts below log at warn or debug
        // level instead.
        if (log.info())
        {
            java.lang.String msg = format_infoStartingResource(resourceName);
            log.info(this, "infoStartingResource", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param resourceName
     * @return java.lang.String
     */
    public java.lang.String format_infoStartingResource(final java.lang.String resourceName)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { resourceName
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoStartingResource_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoStartingResource", i18nParameters);
        return format_infoStartingResource_return;
    }

    public void infoStoppingServer()
    {
        // A parameterless info message logged under its own key.
        if (log.info())
        {
            java.lang.String msg = format_infoStoppingServer();
            log.info(this, "infoStoppingServer", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @return java.lang.String
     */
    public java.lang.String format_infoStoppingServer()
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[0];
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoStoppingServer_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoStoppingServer", i18nParameters);
        return format_infoStoppingServer_return;
    }

    public void infoSwitchedUserGroupIds(final java.lang.String user, final java.lang.String group)
    {
        // Reports a successful switch of user and group. It is the info counterpart of
        // errorSwitchingUserGroupIds and passes its arguments in the same order.
        if (log.info())
        {
            java.lang.String msg = format_infoSwitchedUserGroupIds(user, group);
            log.info(this, "infoSwitchedUserGroupIds", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param user
     * @param group
     * @return java.lang.String
     */
    public java.lang.String format_infoSwitchedUserGroupIds(final java.lang.String user, final java.lang.String group)
    {
        // User comes first and group second, matching the error message's array.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { user, group
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_infoSwitchedUserGroupIds_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.infoSwitchedUserGroupIds", i18nParameters);
        return format_infoSwitchedUserGroupIds_return;
    }

    /** 
     * @exclude
     */
    public void removeCascadeRefresh(final com.sybase.djc.Component.InstanceRefresh orb)
    {
        // Removes only the first entry equal to the argument. If the object was added twice, one
        // copy stays. If it is absent, the list is left unchanged and no exception is raised.
        cascadeRefreshTo.remove(orb);
    }

    public void warnFailedToStartResource(final java.lang.String resourceType, final java.lang.String resourceName)
    {
        // Warn-level guard. This failure message carries no throwable, unlike
        // debugFailedToStartResource.
        if (log.warn())
        {
            java.lang.String msg = format_warnFailedToStartResource(resourceType, resourceName);
            log.warn(this, "warnFailedToStartResource", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param resourceType
     * @param resourceName
     * @return java.lang.String
     */
    public java.lang.String format_warnFailedToStartResource(final java.lang.String resourceType, final java.lang.String resourceName)
    {
        // Resource type comes first and resource name second.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { resourceType, resourceName
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_warnFailedToStartResource_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.warnFailedToStartResource", i18nParameters);
        return format_warnFailedToStartResource_return;
    }

    public void warnPropertyAlreadySet(final java.lang.String property, final java.lang.String serverName)
    {
        // Both the property name and the server name are passed to the message so the warning can
        // name each of them.
        if (log.warn())
        {
            java.lang.String msg = format_warnPropertyAlreadySet(property, serverName);
            log.warn(this, "warnPropertyAlreadySet", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param property
     * @param serverName
     * @return java.lang.String
     */
    public java.lang.String format_warnPropertyAlreadySet(final java.lang.String property, final java.lang.String serverName)
    {
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { property, serverName
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_warnPropertyAlreadySet_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.warnPropertyAlreadySet", i18nParameters);
        return format_warnPropertyAlreadySet_return;
    }

    public void warnStartResourceFailed(final java.lang.String resourceName, final java.lang.Exception ex)
    {
        // Takes an Exception rather than a Throwable. Unlike warnFailedToStartResource, it passes
        // the exception through to the message.
        if (log.warn())
        {
            java.lang.String msg = format_warnStartResourceFailed(resourceName, ex);
            log.warn(this, "warnStartResourceFailed", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param resourceName
     * @param ex
     * @return java.lang.String
     */
    public java.lang.String format_warnStartResourceFailed(final java.lang.String resourceName, final java.lang.Exception ex)
    {
        // The resource name comes first and the exception second. How the exception is rendered
        // depends on the bundle's formatting of that object.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { resourceName, ex
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_warnStartResourceFailed_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.warnStartResourceFailed", i18nParameters);
        return format_warnStartResourceFailed_return;
    }

    public void warnUnknownResourceType(final java.lang.String resourceType)
    {
        // Warns about a resource type it does not recognise, passing the type string through
        // unchanged.
        if (log.warn())
        {
            java.lang.String msg = format_warnUnknownResourceType(resourceType);
            log.warn(this, "warnUnknownResourceType", msg);
        }
    }

    /** 
     * @exclude
     * 
     * @param resourceType
     * @return java.lang.String
     */
    public java.lang.String format_warnUnknownResourceType(final java.lang.String resourceType)
    {
        // The unrecognised type is the only parameter for this message.
        java.lang.Object[] i18nParameters = new java.lang.Object[]
        { resourceType
        };
        com.sybase.djc.log.LogMessageBundle bundle = com.sybase.djc.log.LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        java.lang.String format_warnUnknownResourceType_return = bundle.getLogMessage("com.sybase.djc.server.ApplicationServer.warnUnknownResourceType", i18nParameters);
        return format_warnUnknownResourceType_return;
    }
}
