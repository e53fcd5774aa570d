/*
 * Turns deploy-tool events into log entries whose text comes from a shared message bundle. Most
 * events have a pair of methods. The public void method checks whether its level (error, warn or
 * info) is enabled on the class-wide log, and only then calls the matching format_ method and
 * writes the result together with this instance and the event name. The format_ method packs its
 * arguments into an array in declaration order and asks the bundle for the message stored under
 * the DeployToolLog key ending in that event's name. Four format methods instead return fixed
 * English text, built directly or with a FormatBuffer, and touch neither the bundle nor the log.
 */
package com.sybase.djc.deploy;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

//-------------------------------------------------------------------
/**
 * The DeployToolLog does the logging for the DeployTool tool.
 */
//-------------------------------------------------------------------
public final class DeployToolLog_DJC extends DeployToolLog {

    /**
     * One Log is shared by every instance and looked up once when the class loads. It is requested
     * for the superclass DeployToolLog rather than for this subclass. Every logging method here
     * reads its level switches and writes through it, so changing this lookup changes where all
     * these messages go.
     */
    static Log log = LogManager.getInstance().getLog(DeployToolLog.class);


    /**
     * errorAltDdNotFound
     * java.lang.String this_interface, java.lang.String module_uri, java.lang.String ddfile
     *
     */
    public void errorAltDdNotFound(final java.lang.String this_interface, 
                                   final java.lang.String module_uri, final java.lang.String ddfile) {
        // Checking the level first means the bundle lookup and message formatting are skipped
        // entirely when error output is off; the method then simply returns.
        if(log.error()){
            String _message_ = format_errorAltDdNotFound(this_interface, 
                                                         module_uri, ddfile);
            // The second argument is a literal event name that matches both this method's name and
            // the last segment of the bundle key. Renaming the method without updating both would
            // leave the log entry and the message lookup out of step.
            log.error(this, "errorAltDdNotFound", _message_);
        }
    }

    /**
     * errorAltDdNotFound
     * java.lang.String this_interface, java.lang.String module_uri, java.lang.String ddfile
     *
     */
    public String format_errorAltDdNotFound(final java.lang.String this_interface, 
                                            final java.lang.String module_uri, final java.lang.String ddfile) {
        // The array order is the order in which the bundle receives the values: this_interface
        // first, module_uri second, ddfile third. Reordering them here changes which value fills
        // which slot of the stored message. The trailing comma adds no element, so the array has
        // length 3.
        final Object _params_[] = {this_interface, module_uri, ddfile, };
        // The bundle is fetched by its fully qualified name on every call, and this class keeps no
        // reference to it between calls.
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // getLogMessage receives both the key and the parameters, so its return value is already
        // the filled-in message rather than a raw template, despite the variable name.
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorAltDdNotFound", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * errorArchiveFileNotFound
     * java.lang.String archive
     *
     */
    public void errorArchiveFileNotFound(final java.lang.String archive) {
        // This follows the same guard-then-format pattern with a single argument. Because the
        // format method is public, a caller can get the same text without writing it to the log.
        if(log.error()){
            String _message_ = format_errorArchiveFileNotFound(archive);
            log.error(this, "errorArchiveFileNotFound", _message_);
        }
    }

    /**
     * errorArchiveFileNotFound
     * java.lang.String archive
     *
     */
    public String format_errorArchiveFileNotFound(final java.lang.String archive) {
        // The array {archive, } has length 1, because Java ignores the trailing comma in an array
        // initializer.
        final Object _params_[] = {archive, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // This key differs from warningArchiveFileNotFound's key only in its last segment. The
        // same missing archive can therefore be reported at error level with one wording or at
        // warn level with another.
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorArchiveFileNotFound", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * errorCouldNotOpenFile
     * java.lang.String filename
     *
     */
    public void errorCouldNotOpenFile(final java.lang.String filename) {
        // No null check happens on the way in. A null filename reaches the bundle as a null array
        // element, and how it is rendered is left to the bundle.
        if(log.error()){
            String _message_ = format_errorCouldNotOpenFile(filename);
            log.error(this, "errorCouldNotOpenFile", _message_);
        }
    }

    /**
     * errorCouldNotOpenFile
     * java.lang.String filename
     *
     */
    public String format_errorCouldNotOpenFile(final java.lang.String filename) {
        final Object _params_[] = {filename, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorCouldNotOpenFile", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * errorModuleDeployedFailed
     * java.lang.String descriptor
     *
     */
    public void errorModuleDeployedFailed(final java.lang.String descriptor) {
        // This is the error-level counterpart of infoModuleDeployedOK. Both take the same
        // descriptor string but use separate keys and levels, so a failure and a success for one
        // module produce different entries.
        if(log.error()){
            String _message_ = format_errorModuleDeployedFailed(descriptor);
            log.error(this, "errorModuleDeployedFailed", _message_);
        }
    }

    /**
     * errorModuleDeployedFailed
     * java.lang.String descriptor
     *
     */
    public String format_errorModuleDeployedFailed(final java.lang.String descriptor) {
        final Object _params_[] = {descriptor, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorModuleDeployedFailed", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * errorModuleFailedToDeployException
     * java.lang.String ex
     *
     */
    public void errorModuleFailedToDeployException(final java.lang.String ex) {
        // The ex argument is a String, so callers pass exception text they have already converted.
        // errorThrowable takes the Throwable object itself instead.
        if(log.error()){
            String _message_ = format_errorModuleFailedToDeployException(ex);
            log.error(this, "errorModuleFailedToDeployException", _message_);
        }
    }

    /**
     * errorModuleFailedToDeployException
     * java.lang.String ex
     *
     */
    public String format_errorModuleFailedToDeployException(final java.lang.String ex) {
        // This uses the same single-argument shape as warningModuleFailedToDeployException, but
        // the key and the log level differ. Choosing between the two decides whether a failed
        // module counts as an error or a warning.
        final Object _params_[] = {ex, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorModuleFailedToDeployException", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * errorNoDdFound
     * java.lang.String ddfile
     *
     */
    public void errorNoDdFound(final java.lang.String ddfile) {
        // This reports a missing descriptor with only the ddfile name, whereas errorAltDdNotFound
        // also carries the interface and module URI.
        if(log.error()){
            String _message_ = format_errorNoDdFound(ddfile);
            log.error(this, "errorNoDdFound", _message_);
        }
    }

    /**
     * errorNoDdFound
     * java.lang.String ddfile
     *
     */
    public String format_errorNoDdFound(final java.lang.String ddfile) {
        final Object _params_[] = {ddfile, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorNoDdFound", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * errorThrowable
     * java.lang.Throwable t
     *
     */
    public void errorThrowable(final java.lang.Throwable t) {
        if(log.error()){
            String _message_ = format_errorThrowable(t);
            log.error(this, "errorThrowable", _message_);
        }
    }

    /**
     * errorThrowable
     * java.lang.Throwable t
     *
     */
    public String format_errorThrowable(final java.lang.Throwable t) {
        // The Throwable goes into the array as a plain Object. How it becomes text, for example
        // its class and message or only its toString, is decided by the bundle's formatting, not
        // by code here.
        final Object _params_[] = {t, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorThrowable", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * errorUnknownArchiveType
     * java.lang.String archive
     *
     */
    public void errorUnknownArchiveType(final java.lang.String archive) {
        // The guard is the same as for the other error methods. Only the key and the single
        // archive argument distinguish this entry from errorArchiveFileNotFound.
        if(log.error()){
            String _message_ = format_errorUnknownArchiveType(archive);
            log.error(this, "errorUnknownArchiveType", _message_);
        }
    }

    /**
     * errorUnknownArchiveType
     * java.lang.String archive
     *
     */
    public String format_errorUnknownArchiveType(final java.lang.String archive) {
        final Object _params_[] = {archive, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.errorUnknownArchiveType", _params_);
        final String result = _template_;
        return result;
    }




    /**
     * formatNoDeployableModulesFound
     */
    public String formatNoDeployableModulesFound() {
             // Unlike the bundle-backed methods, this returns a fixed English string with no
             // lookup. It has no level check and logs nothing; it only supplies text to the
             // caller.
             String result = "No deployable modules specified.";
           return result;
    }



    /**
     * formatPleaseSetJaccFactory
     */
    public String formatPleaseSetJaccFactory() {
             // The fixed text names the jacc.factory property and the jacc-provider-info.xml file.
             // Any other language or wording has to be changed here, because no bundle key is
             // involved.
             String result = "Please set the jacc.factory property in jacc-provider-info.xml";
           return result;
    }



    /**
     * formatPleaseSetJaccPolicy
     */
    public String formatPleaseSetJaccPolicy() {
             // This matches formatPleaseSetJaccFactory except that it names the jacc.policy
             // property. Keep the two in step if the file name changes.
             String result = "Please set the jacc.policy property in jacc-provider-info.xml";
           return result;
    }



    /**
     * formatZipFileNotExportConfiguration
     * java.lang.String file
     */
    public String formatZipFileNotExportConfiguration(final java.lang.String file) {
                // A new buffer is created on each call, so nothing is shared between calls.
                FormatBuffer _fb_ = new FormatBuffer();
                // The fixed text goes through append, while the file name goes through format. For
                // a file named app.zip, the result is "File: ", then app.zip as rendered by
                // format, then the closing phrase saying it is not an export configuration file.
                _fb_.append("File: ");_fb_.format(file);_fb_.append(" is not an EAServer ExportConfiguration File");
             String result = _fb_.toString();
           return result;
    }




    /**
     * infoCompilingGeneratedClasses
     * java.lang.String packageName
     *
     */
    public void infoCompilingGeneratedClasses(final java.lang.String packageName) {
        // This is the info-level guard. When info output is off, none of the info messages is
        // formatted or looked up.
        if(log.info()){
            String _message_ = format_infoCompilingGeneratedClasses(packageName);
            log.info(this, "infoCompilingGeneratedClasses", _message_);
        }
    }

    /**
     * infoCompilingGeneratedClasses
     * java.lang.String packageName
     *
     */
    public String format_infoCompilingGeneratedClasses(final java.lang.String packageName) {
        // The package name is passed through unchanged as the only element.
        final Object _params_[] = {packageName, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoCompilingGeneratedClasses", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoExtractingFilesFromArchive
     * java.lang.String archive
     *
     */
    public void infoExtractingFilesFromArchive(final java.lang.String archive) {
        // This is logged at info level with the archive name only. errorUnknownArchiveType and
        // errorArchiveFileNotFound report problems with the same kind of argument at error level.
        if(log.info()){
            String _message_ = format_infoExtractingFilesFromArchive(archive);
            log.info(this, "infoExtractingFilesFromArchive", _message_);
        }
    }

    /**
     * infoExtractingFilesFromArchive
     * java.lang.String archive
     *
     */
    public String format_infoExtractingFilesFromArchive(final java.lang.String archive) {
        final Object _params_[] = {archive, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoExtractingFilesFromArchive", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoModuleDeployedOK
     * java.lang.String descriptor
     *
     */
    public void infoModuleDeployedOK(final java.lang.String descriptor) {
        // This uses the same descriptor argument as errorModuleDeployedFailed but logs at info
        // level under its own key.
        if(log.info()){
            String _message_ = format_infoModuleDeployedOK(descriptor);
            log.info(this, "infoModuleDeployedOK", _message_);
        }
    }

    /**
     * infoModuleDeployedOK
     * java.lang.String descriptor
     *
     */
    public String format_infoModuleDeployedOK(final java.lang.String descriptor) {
        final Object _params_[] = {descriptor, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoModuleDeployedOK", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoReading
     * java.lang.String file
     *
     */
    public void infoReading(final java.lang.String file) {
        // infoReading and infoReadingDeploymentDescriptor each take one file name but use separate
        // keys. Choosing between them only selects a different stored message.
        if(log.info()){
            String _message_ = format_infoReading(file);
            log.info(this, "infoReading", _message_);
        }
    }

    /**
     * infoReading
     * java.lang.String file
     *
     */
    public String format_infoReading(final java.lang.String file) {
        final Object _params_[] = {file, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoReading", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoReadingDeploymentDescriptor
     * java.lang.String ddFileName
     *
     */
    public void infoReadingDeploymentDescriptor(final java.lang.String ddFileName) {
        // The ddFileName value becomes the only element of the parameter array.
        if(log.info()){
            String _message_ = format_infoReadingDeploymentDescriptor(ddFileName);
            log.info(this, "infoReadingDeploymentDescriptor", _message_);
        }
    }

    /**
     * infoReadingDeploymentDescriptor
     * java.lang.String ddFileName
     *
     */
    public String format_infoReadingDeploymentDescriptor(final java.lang.String ddFileName) {
        final Object _params_[] = {ddFileName, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoReadingDeploymentDescriptor", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoRunningConfigurationScript
     * java.lang.String script
     *
     */
    public void infoRunningConfigurationScript(final java.lang.String script) {
        // Running a configuration script and writing one (infoWritingConfigurationScript) are
        // separate events with separate keys. Both take the script as their only argument.
        if(log.info()){
            String _message_ = format_infoRunningConfigurationScript(script);
            log.info(this, "infoRunningConfigurationScript", _message_);
        }
    }

    /**
     * infoRunningConfigurationScript
     * java.lang.String script
     *
     */
    public String format_infoRunningConfigurationScript(final java.lang.String script) {
        final Object _params_[] = {script, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoRunningConfigurationScript", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoSkipFileSameContents
     * java.lang.String file
     *
     */
    public void infoSkipFileSameContents(final java.lang.String file) {
        // This is the info-level member of the skip and overwrite group. Files skipped because
        // their contents match are logged at info, while warningSkipFileNoOverwrite,
        // warningSkipFileNoEnv and warningOverwriteFile use warn.
        if(log.info()){
            String _message_ = format_infoSkipFileSameContents(file);
            log.info(this, "infoSkipFileSameContents", _message_);
        }
    }

    /**
     * infoSkipFileSameContents
     * java.lang.String file
     *
     */
    public String format_infoSkipFileSameContents(final java.lang.String file) {
        final Object _params_[] = {file, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoSkipFileSameContents", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoWriting
     * java.lang.String file
     *
     */
    public void infoWriting(final java.lang.String file) {
        // This has the same single-file shape as infoReading. Only the key differs.
        if(log.info()){
            String _message_ = format_infoWriting(file);
            log.info(this, "infoWriting", _message_);
        }
    }

    /**
     * infoWriting
     * java.lang.String file
     *
     */
    public String format_infoWriting(final java.lang.String file) {
        final Object _params_[] = {file, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoWriting", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoWritingConfigurationScript
     * java.lang.String script
     *
     */
    public void infoWritingConfigurationScript(final java.lang.String script) {
        if(log.info()){
            String _message_ = format_infoWritingConfigurationScript(script);
            log.info(this, "infoWritingConfigurationScript", _message_);
        }
    }

    /**
     * infoWritingConfigurationScript
     * java.lang.String script
     *
     */
    public String format_infoWritingConfigurationScript(final java.lang.String script) {
        final Object _params_[] = {script, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoWritingConfigurationScript", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * infoWritingDeployedArchive
     * java.lang.String archive
     *
     */
    public void infoWritingDeployedArchive(final java.lang.String archive) {
        // The archive name is the only value sent to the bundle for this message.
        if(log.info()){
            String _message_ = format_infoWritingDeployedArchive(archive);
            log.info(this, "infoWritingDeployedArchive", _message_);
        }
    }

    /**
     * infoWritingDeployedArchive
     * java.lang.String archive
     *
     */
    public String format_infoWritingDeployedArchive(final java.lang.String archive) {
        final Object _params_[] = {archive, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.infoWritingDeployedArchive", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningArchiveFileNotFound
     * java.lang.String archive
     *
     */
    public void warningArchiveFileNotFound(final java.lang.String archive) {
        // This is the warn-level guard. When warnings are off, this method and every other warning
        // method in the class return without formatting anything.
        if(log.warn()){
            String _message_ = format_warningArchiveFileNotFound(archive);
            log.warn(this, "warningArchiveFileNotFound", _message_);
        }
    }

    /**
     * warningArchiveFileNotFound
     * java.lang.String archive
     *
     */
    public String format_warningArchiveFileNotFound(final java.lang.String archive) {
        final Object _params_[] = {archive, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningArchiveFileNotFound", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningEntityExists
     * java.lang.String type, java.lang.String name, java.lang.String nsHost
     *
     */
    public void warningEntityExists(final java.lang.String type, 
                                    final java.lang.String name, final java.lang.String nsHost) {
        // This is a three-argument warning. The order is type, name, nsHost, and the format method
        // builds its array in the same order.
        if(log.warn()){
            String _message_ = format_warningEntityExists(type, name, 
                                                          nsHost);
            log.warn(this, "warningEntityExists", _message_);
        }
    }

    /**
     * warningEntityExists
     * java.lang.String type, java.lang.String name, java.lang.String nsHost
     *
     */
    public String format_warningEntityExists(final java.lang.String type, 
                                             final java.lang.String name, final java.lang.String nsHost) {
        // The array order fixes the slots: type first, name second, nsHost third. Swapping name
        // and type here would swap them in the written message.
        final Object _params_[] = {type, name, nsHost, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningEntityExists", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningModuleFailedToDeployException
     * java.lang.String ex
     *
     */
    public void warningModuleFailedToDeployException(final java.lang.String ex) {
        if(log.warn()){
            // This has the same string argument as errorModuleFailedToDeployException, but it is
            // written through log.warn, so it appears only when warnings are enabled.
            String _message_ = format_warningModuleFailedToDeployException(ex);
            log.warn(this, "warningModuleFailedToDeployException", _message_);
        }
    }

    /**
     * warningModuleFailedToDeployException
     * java.lang.String ex
     *
     */
    public String format_warningModuleFailedToDeployException(final java.lang.String ex) {
        final Object _params_[] = {ex, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningModuleFailedToDeployException", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningNSDBType
     * java.lang.String dstype, java.lang.String dbtype
     *
     */
    public void warningNSDBType(final java.lang.String dstype, 
                                final java.lang.String dbtype) {
        // There are two arguments, in the order dstype then dbtype, and they reach the bundle in
        // that order.
        if(log.warn()){
            String _message_ = format_warningNSDBType(dstype, dbtype);
            log.warn(this, "warningNSDBType", _message_);
        }
    }

    /**
     * warningNSDBType
     * java.lang.String dstype, java.lang.String dbtype
     *
     */
    public String format_warningNSDBType(final java.lang.String dstype, 
                                         final java.lang.String dbtype) {
        final Object _params_[] = {dstype, dbtype, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningNSDBType", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningNSEAS5Prop
     * java.lang.String type, java.lang.String propval, java.lang.String val
     *
     */
    public void warningNSEAS5Prop(final java.lang.String type, 
                                  final java.lang.String propval, final java.lang.String val) {
        // There are three string arguments, in the order type, propval, val, and they reach the
        // bundle in that order.
        if(log.warn()){
            String _message_ = format_warningNSEAS5Prop(type, propval, 
                                                        val);
            log.warn(this, "warningNSEAS5Prop", _message_);
        }
    }

    /**
     * warningNSEAS5Prop
     * java.lang.String type, java.lang.String propval, java.lang.String val
     *
     */
    public String format_warningNSEAS5Prop(final java.lang.String type, 
                                           final java.lang.String propval, final java.lang.String val) {
        final Object _params_[] = {type, propval, val, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningNSEAS5Prop", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningOverwriteFile
     * java.lang.String file
     *
     */
    public void warningOverwriteFile(final java.lang.String file) {
        // This reports that a file will be or has been overwritten. warningSkipFileNoOverwrite
        // reports that it was left alone, so the two keys describe opposite outcomes for the same
        // file argument.
        if(log.warn()){
            String _message_ = format_warningOverwriteFile(file);
            log.warn(this, "warningOverwriteFile", _message_);
        }
    }

    /**
     * warningOverwriteFile
     * java.lang.String file
     *
     */
    public String format_warningOverwriteFile(final java.lang.String file) {
        final Object _params_[] = {file, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningOverwriteFile", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningSkipFileNoEnv
     * java.lang.String file, java.lang.String env
     *
     */
    public void warningSkipFileNoEnv(final java.lang.String file, 
                                     final java.lang.String env) {
        // The file comes first and the env value second. Both values are needed for this message,
        // unlike the other skip warnings, which carry only the file.
        if(log.warn()){
            String _message_ = format_warningSkipFileNoEnv(file, env);
            log.warn(this, "warningSkipFileNoEnv", _message_);
        }
    }

    /**
     * warningSkipFileNoEnv
     * java.lang.String file, java.lang.String env
     *
     */
    public String format_warningSkipFileNoEnv(final java.lang.String file, 
                                              final java.lang.String env) {
        final Object _params_[] = {file, env, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningSkipFileNoEnv", _params_);
        final String result = _template_;
        return result;
    }


    /**
     * warningSkipFileNoOverwrite
     * java.lang.String file
     *
     */
    public void warningSkipFileNoOverwrite(final java.lang.String file) {
        // This single-argument warning is the last event in the class. Like the others, it does no
        // formatting work when warn output is disabled.
        if(log.warn()){
            String _message_ = format_warningSkipFileNoOverwrite(file);
            log.warn(this, "warningSkipFileNoOverwrite", _message_);
        }
    }

    /**
     * warningSkipFileNoOverwrite
     * java.lang.String file
     *
     */
    public String format_warningSkipFileNoOverwrite(final java.lang.String file) {
        final Object _params_[] = {file, };
        final LogMessageBundle _bundle_ = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        final String _template_ = _bundle_.getLogMessage("com.sybase.djc.deploy.DeployToolLog.warningSkipFileNoOverwrite", _params_);
        final String result = _template_;
        return result;
    }


}
