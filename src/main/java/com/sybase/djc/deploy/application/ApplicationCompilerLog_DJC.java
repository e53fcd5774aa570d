/*
 * Turns deployment-compiler events into log messages by overriding each reporting method of
 * ApplicationCompilerLog and sending them through one shared Log obtained for the parent class.
 * Most reporting methods pair with a public format_ method that packs the caller's values into an
 * Object array and asks the LogMessageBundle for a pattern keyed by the parent class name plus the
 * method name. Methods returning void build text only after their level check passes. Methods
 * returning String build it first, so the caller always gets it, and log it only if the level is
 * on. Four format methods return text without using the bundle or the log.
 */
package com.sybase.djc.deploy.application;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class ApplicationCompilerLog_DJC extends com.sybase.djc.deploy.application.ApplicationCompilerLog{

//-------------------------------------------------------------------------
// Log for this class
//---
static Log $djc_log = LogManager.getInstance().getLog(
    com.sybase.djc.deploy.application.ApplicationCompilerLog.class);

//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorAltDdNotFound(String file, String type, String name) {
    // The level test comes before formatting, so when error output is disabled the call allocates
    // nothing, skips the bundle lookup and returns at once.
    if ( $djc_log.error() ) {
      // Despite its name, this local holds the finished message text from the bundle, not an
      // argument array.
      String args = format_errorAltDdNotFound(file, type, name);
      // The Log receives this instance, the method name as a plain string literal and the
      // formatted text. The literal must stay in step with the method name if either is renamed,
      // or log entries will point at the wrong event.
      $djc_log.error(this, "errorAltDdNotFound", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorAltDdNotFound(String file, String type, String name) {
    String msg;
    
    // Array order is the order the bundle pattern sees. For a call with file "app.ear", type "ejb"
    // and name "Orders", the pattern gets "app.ear" as argument 0, "ejb" as 1 and "Orders" as 2.
    // Reordering this list would silently put values into the wrong placeholders.
    Object[] args = new Object[] {
                        file, 
                        type, 
                        name, 
                      };
                       
    // The bundle is looked up by name on every call. This class keeps no reference to it, so each
    // formatted message pays for the lookup.
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    // The key is the parent class's fully qualified name followed by a dot and the method name.
    // Renaming the method without matching the bundle entry breaks this lookup.
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorAltDdNotFound",
          args);
            
    // The bundle's result is returned unchanged. This method neither checks the level nor logs, so
    // it can be called directly to obtain the text alone.
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorArchiveFileNotFound(String file) {
    // Same guard-then-format pattern as errorAltDdNotFound, with a single value. When error
    // logging is off, the file name is never formatted.
    if ( $djc_log.error() ) {
      String args = format_errorArchiveFileNotFound(file);
      $djc_log.error(this, "errorArchiveFileNotFound", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorArchiveFileNotFound(String file) {
    String msg;
    
    // A one-element array: the archive file name is argument 0 of the pattern.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorArchiveFileNotFound",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String errorBadAltDd(String altDd) {
    // Unlike the void methods, the text is built before the level check because it is returned.
    // The caller receives the message, for example to put into an exception or show to a user,
    // whether or not error logging is enabled.
    String args = format_errorBadAltDd(altDd);
    if ( $djc_log.error() ) {
      $djc_log.error(this, "errorBadAltDd", args);
    }
    // The returned string is the same object that was passed to the log, so what the caller
    // reports and what the log records match exactly.
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorBadAltDd(String altDd) {
    String msg;
    
    // The array holds the caller's altDd as argument 0 and a fixed string literal as argument 1.
    // The pattern therefore receives two values, although the method takes only one parameter.
    Object[] args = new Object[] {
                        altDd, 
                        "[aldDd???]", 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorBadAltDd",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String errorBadConfigFileName(String configFile) {
    // Formatting happens unconditionally so the returned text is available even with error logging
    // off. Logging is the optional side effect here.
    String args = format_errorBadConfigFileName(configFile);
    if ( $djc_log.error() ) {
      $djc_log.error(this, "errorBadConfigFileName", args);
    }
    // Callers get back the same localized text that was logged. If the bundle returns null, that
    // null is passed to the log and then returned.
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorBadConfigFileName(String configFile) {
    String msg;
    
    // The configuration file name is the only pattern argument, at position 0.
    Object[] args = new Object[] {
                        configFile, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorBadConfigFileName",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorCouldNotOpenFile(String file) {
    // Nothing is returned, so formatting is deferred until the error level is known to be enabled.
    if ( $djc_log.error() ) {
      String args = format_errorCouldNotOpenFile(file);
      $djc_log.error(this, "errorCouldNotOpenFile", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorCouldNotOpenFile(String file) {
    String msg;
    
    // Single argument: the file that could not be opened becomes placeholder 0.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorCouldNotOpenFile",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorModuleDeployedFailed(String name) {
    // Reports a module's deployment failure by name only. No exception detail travels with this
    // message.
    if ( $djc_log.error() ) {
      String args = format_errorModuleDeployedFailed(name);
      $djc_log.error(this, "errorModuleDeployedFailed", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorModuleDeployedFailed(String name) {
    String msg;
    
    // The module name is argument 0. Any cause of the failure would need
    // errorModuleFailedToDeployException instead.
    Object[] args = new Object[] {
                        name, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorModuleDeployedFailed",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorModuleFailedToDeployException(String exString) {
    // The exception arrives already turned into a String. The log records only what the caller
    // chose to render, not the stack trace or exception type.
    if ( $djc_log.error() ) {
      String args = format_errorModuleFailedToDeployException(exString);
      $djc_log.error(this, "errorModuleFailedToDeployException", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorModuleFailedToDeployException(String exString) {
    String msg;
    
    // The exception text is placed at position 0 like any other string argument, with no special
    // handling.
    Object[] args = new Object[] {
                        exString, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorModuleFailedToDeployException",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String errorMultipleConfigFiles(String file) {
    // This method and the two that follow share one shape: format first, log at error level if
    // enabled, then return the text. They differ only in their bundle key, so each can carry its
    // own wording.
    String args = format_errorMultipleConfigFiles(file);
    if ( $djc_log.error() ) {
      $djc_log.error(this, "errorMultipleConfigFiles", args);
    }
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorMultipleConfigFiles(String file) {
    String msg;
    
    // The duplicate configuration file name is argument 0.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorMultipleConfigFiles",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String errorMultipleSybAppConfigFiles(String file) {
    // Same format-first behaviour as errorMultipleConfigFiles, under its own key.
    String args = format_errorMultipleSybAppConfigFiles(file);
    if ( $djc_log.error() ) {
      $djc_log.error(this, "errorMultipleSybAppConfigFiles", args);
    }
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorMultipleSybAppConfigFiles(String file) {
    String msg;
    
    // The offending file name fills placeholder 0.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorMultipleSybAppConfigFiles",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String errorMultipleSybEAServerConfigFiles(String file) {
    // Third of the format, log and return trio for duplicate configuration files. The returned
    // text is independent of the log level.
    String args = format_errorMultipleSybEAServerConfigFiles(file);
    if ( $djc_log.error() ) {
      $djc_log.error(this, "errorMultipleSybEAServerConfigFiles", args);
    }
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorMultipleSybEAServerConfigFiles(String file) {
    String msg;
    
    // The file name is the only value the pattern receives.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorMultipleSybEAServerConfigFiles",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorNoDdFound(String file) {
    // Void reporting method: when error logging is off, the descriptor lookup failure leaves no
    // trace and costs nothing.
    if ( $djc_log.error() ) {
      String args = format_errorNoDdFound(file);
      $djc_log.error(this, "errorNoDdFound", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorNoDdFound(String file) {
    String msg;
    
    // The file in which no descriptor was found is argument 0.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorNoDdFound",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String errorSybEAServerConfigNotImplementedYet() {
    // There is no caller input, so the message depends only on the bundle pattern for this key. It
    // is still formatted every time because the text is returned.
    String args = format_errorSybEAServerConfigNotImplementedYet();
    if ( $djc_log.error() ) {
      $djc_log.error(this, "errorSybEAServerConfigNotImplementedYet", args);
    }
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorSybEAServerConfigNotImplementedYet() {
    String msg;
    
    // An empty array is still passed, so the lookup call has the same form as every other format_
    // method. A pattern with placeholders would find no values for them.
    Object[] args = new Object[] {
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorSybEAServerConfigNotImplementedYet",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorThrowable(Throwable ex) {
    // Formatting, including whatever rendering is applied to the Throwable, happens only when
    // error logging is enabled.
    if ( $djc_log.error() ) {
      String args = format_errorThrowable(ex);
      $djc_log.error(this, "errorThrowable", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorThrowable(Throwable ex) {
    String msg;
    
    // The Throwable object itself, not its message string, is argument 0. How it appears in the
    // final text depends on how the bundle formats an object in that slot.
    Object[] args = new Object[] {
                        ex, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorThrowable",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void errorUnknownArchiveType(String file) {
    // Guarded like the other void methods. An unrecognised archive is reported only when error
    // output is on.
    if ( $djc_log.error() ) {
      String args = format_errorUnknownArchiveType(file);
      $djc_log.error(this, "errorUnknownArchiveType", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_errorUnknownArchiveType(String file) {
    String msg;
    
    // The archive file name is placeholder 0.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.errorUnknownArchiveType",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory: returns a String without logging it.
//---
@Override
public String formatNoDeployableModulesFound() {
    // Fixed English text returned directly. It goes through neither the bundle nor the log, so
    // this class does not localize it and records nothing.
    String localizedString = "No deployable modules specified.";
    return localizedString;
}
                                         
//-------------------------------------------------------------------------
// Message Factory: returns a String without logging it.
//---
@Override
public String formatPleaseSetJaccFactory() {
    // Returns constant text naming the jacc.factory property. Like the other format methods with
    // no parameters, it never logs.
    String localizedString = "Please set the jacc.factory property in jacc-provider-info.xml";
    return localizedString;
}
                                         
//-------------------------------------------------------------------------
// Message Factory: returns a String without logging it.
//---
@Override
public String formatPleaseSetJaccPolicy() {
    // Counterpart of formatPleaseSetJaccFactory for the jacc.policy property. The same constant is
    // returned on every call.
    String localizedString = "Please set the jacc.policy property in jacc-provider-info.xml";
    return localizedString;
}
                                         
//-------------------------------------------------------------------------
// Message Factory: returns a String without logging it.
//---
@Override
public String formatZipFileNotExportConfiguration(String file) {
    // Builds the text piece by piece in a FormatBuffer instead of through the bundle. For file
    // "conf.zip", the result is "File: ", then the buffer's rendering of "conf.zip", then the
    // fixed suffix.
    FormatBuffer fmtBuf = new FormatBuffer();
    fmtBuf.append("File: "); 
    // The caller's value goes through format rather than append, so the buffer's own rules apply
    // to it, while the surrounding literals are added as they are.
    fmtBuf.format(file); 
    fmtBuf.append(" is not an EAServer ExportConfiguration File"); 
    // The assembled text is only returned. Nothing here writes to the log, so a caller that wants
    // it recorded must log it separately.
    String localizedString = fmtBuf.toString();
    return localizedString;
}
                                         
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String infoChangingPackageName(String newName, String oldName) {
    // Info-level counterpart of the format-first methods. The text is built regardless of the
    // level because it is returned.
    String args = format_infoChangingPackageName(newName, oldName);
    if ( $djc_log.info() ) {
      $djc_log.info(this, "infoChangingPackageName", args);
    }
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoChangingPackageName(String newName, String oldName) {
    String msg;
    
    // newName is argument 0 and oldName argument 1. The bundle pattern must refer to them in that
    // numbering, whatever order it prints them in.
    Object[] args = new Object[] {
                        newName, 
                        oldName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoChangingPackageName",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoCompilingGeneratedClasses(String packageName) {
    // Info messages are formatted only when info output is enabled. For a frequently called
    // progress message this avoids building unused strings.
    if ( $djc_log.info() ) {
      String args = format_infoCompilingGeneratedClasses(packageName);
      $djc_log.info(this, "infoCompilingGeneratedClasses", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoCompilingGeneratedClasses(String packageName) {
    String msg;
    
    // The package name is placeholder 0.
    Object[] args = new Object[] {
                        packageName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoCompilingGeneratedClasses",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoExtractingFilesFromArchive(String jarFile) {
    // Announces archive extraction at info level. Formatting and logging are both skipped when
    // that level is off.
    if ( $djc_log.info() ) {
      String args = format_infoExtractingFilesFromArchive(jarFile);
      $djc_log.info(this, "infoExtractingFilesFromArchive", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoExtractingFilesFromArchive(String jarFile) {
    String msg;
    
    // The jar file name is argument 0.
    Object[] args = new Object[] {
                        jarFile, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoExtractingFilesFromArchive",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoModuleDeployedOK(String name) {
    // Success counterpart of errorModuleDeployedFailed. It takes the same single module name, but
    // uses info level and its own key.
    if ( $djc_log.info() ) {
      String args = format_infoModuleDeployedOK(name);
      $djc_log.info(this, "infoModuleDeployedOK", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoModuleDeployedOK(String name) {
    String msg;
    
    // The module name fills placeholder 0.
    Object[] args = new Object[] {
                        name, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoModuleDeployedOK",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoReading(String fileName) {
    // Generic file-read progress message at info level. Nothing happens unless that level is
    // enabled.
    if ( $djc_log.info() ) {
      String args = format_infoReading(fileName);
      $djc_log.info(this, "infoReading", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoReading(String fileName) {
    String msg;
    
    // The file name is the only argument.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoReading",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoReadingDeploymentDescriptor(String fileName) {
    // Separate from infoReading so that descriptor reads can have their own wording in the bundle,
    // although the argument shape is identical.
    if ( $djc_log.info() ) {
      String args = format_infoReadingDeploymentDescriptor(fileName);
      $djc_log.info(this, "infoReadingDeploymentDescriptor", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoReadingDeploymentDescriptor(String fileName) {
    String msg;
    
    // The descriptor file name is placeholder 0.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoReadingDeploymentDescriptor",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoRunningConfigurationScript(String fileName) {
    // Progress message for running a configuration script, guarded by the info level.
    if ( $djc_log.info() ) {
      String args = format_infoRunningConfigurationScript(fileName);
      $djc_log.info(this, "infoRunningConfigurationScript", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoRunningConfigurationScript(String fileName) {
    String msg;
    
    // The script file name is argument 0.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoRunningConfigurationScript",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoSkipFileSameContents(String fileName) {
    // Reports that a file was skipped. It is logged at info rather than warn level, unlike the
    // other skip messages further down.
    if ( $djc_log.info() ) {
      String args = format_infoSkipFileSameContents(fileName);
      $djc_log.info(this, "infoSkipFileSameContents", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoSkipFileSameContents(String fileName) {
    String msg;
    
    // The skipped file name is placeholder 0.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoSkipFileSameContents",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoWriting(String fileName) {
    // Generic write progress message. Its argument shape matches infoReading, but it has its own
    // key.
    if ( $djc_log.info() ) {
      String args = format_infoWriting(fileName);
      $djc_log.info(this, "infoWriting", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoWriting(String fileName) {
    String msg;
    
    // The file being written is argument 0.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoWriting",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoWritingConfigurationScript(String fileName) {
    // Info-level notice for writing a configuration script. It is formatted only when info output
    // is on.
    if ( $djc_log.info() ) {
      String args = format_infoWritingConfigurationScript(fileName);
      $djc_log.info(this, "infoWritingConfigurationScript", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoWritingConfigurationScript(String fileName) {
    String msg;
    
    // The script file name fills placeholder 0.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoWritingConfigurationScript",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void infoWritingDeployedArchive(String fileName) {
    // Info-level notice for writing the deployed archive. Like the other void info methods, it
    // leaves no output when the level is disabled.
    if ( $djc_log.info() ) {
      String args = format_infoWritingDeployedArchive(fileName);
      $djc_log.info(this, "infoWritingDeployedArchive", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_infoWritingDeployedArchive(String fileName) {
    String msg;
    
    // The archive file name is the only argument.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.infoWritingDeployedArchive",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningArchiveFileNotFound(String file) {
    // Warning-level twin of errorArchiveFileNotFound. The two differ only in level and key, so
    // callers choose the severity by choosing the method.
    if ( $djc_log.warn() ) {
      String args = format_warningArchiveFileNotFound(file);
      $djc_log.warn(this, "warningArchiveFileNotFound", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningArchiveFileNotFound(String file) {
    String msg;
    
    // The archive file name is placeholder 0.
    Object[] args = new Object[] {
                        file, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningArchiveFileNotFound",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningEntityExists(String entity, String name, String archive) {
    // The guard uses the warn level. All three values are formatted only after it passes.
    if ( $djc_log.warn() ) {
      String args = format_warningEntityExists(entity, name, archive);
      $djc_log.warn(this, "warningEntityExists", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningEntityExists(String entity, String name, String archive) {
    String msg;
    
    // Position matters: entity is argument 0, name 1 and archive 2. With entity "Bean", name
    // "Cart" and archive "app.jar", the pattern sees them in exactly that order.
    Object[] args = new Object[] {
                        entity, 
                        name, 
                        archive, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningEntityExists",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public String warningIgnoredArchiveDoesNotExist(String archive) {
    // Formats before checking the warn level because the text is returned. A caller can report the
    // ignored archive even when warnings are not logged.
    String args = format_warningIgnoredArchiveDoesNotExist(archive);
    if ( $djc_log.warn() ) {
      $djc_log.warn(this, "warningIgnoredArchiveDoesNotExist", args);
    }
    return args;
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningIgnoredArchiveDoesNotExist(String archive) {
    String msg;
    
    // The archive name is argument 0.
    Object[] args = new Object[] {
                        archive, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningIgnoredArchiveDoesNotExist",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningModuleFailedToDeployException(String exString) {
    // Warning-level counterpart of errorModuleFailedToDeployException. It has the same single
    // pre-rendered exception string but a different level and key.
    if ( $djc_log.warn() ) {
      String args = format_warningModuleFailedToDeployException(exString);
      $djc_log.warn(this, "warningModuleFailedToDeployException", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningModuleFailedToDeployException(String exString) {
    String msg;
    
    // The exception text is passed through as placeholder 0.
    Object[] args = new Object[] {
                        exString, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningModuleFailedToDeployException",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningNSDBType(String name, String dbtype) {
    // Warns with two values. Neither is formatted unless the warn level is enabled.
    if ( $djc_log.warn() ) {
      String args = format_warningNSDBType(name, dbtype);
      $djc_log.warn(this, "warningNSDBType", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningNSDBType(String name, String dbtype) {
    String msg;
    
    // name is argument 0 and dbtype argument 1.
    Object[] args = new Object[] {
                        name, 
                        dbtype, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningNSDBType",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningNSEAS5Prop(String type, String name, String propName) {
    // Three-value warning, guarded by the warn level like the other void warning methods.
    if ( $djc_log.warn() ) {
      String args = format_warningNSEAS5Prop(type, name, propName);
      $djc_log.warn(this, "warningNSEAS5Prop", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningNSEAS5Prop(String type, String name, String propName) {
    String msg;
    
    // type, name and propName become placeholders 0, 1 and 2 in that order. Swapping parameters at
    // a call site would mislabel them in the output without any error.
    Object[] args = new Object[] {
                        type, 
                        name, 
                        propName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningNSEAS5Prop",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningOverwriteFile(String fileName) {
    // Warns that a file is being overwritten. It is recorded only when warn output is enabled.
    if ( $djc_log.warn() ) {
      String args = format_warningOverwriteFile(fileName);
      $djc_log.warn(this, "warningOverwriteFile", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningOverwriteFile(String fileName) {
    String msg;
    
    // The file name is placeholder 0.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningOverwriteFile",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningSkipFileNoEnv(String envName, String fileName) {
    // Two-value warning. The environment name comes first among the parameters and in the array.
    if ( $djc_log.warn() ) {
      String args = format_warningSkipFileNoEnv(envName, fileName);
      $djc_log.warn(this, "warningSkipFileNoEnv", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningSkipFileNoEnv(String envName, String fileName) {
    String msg;
    
    // envName is argument 0 and fileName argument 1.
    Object[] args = new Object[] {
                        envName, 
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningSkipFileNoEnv",
          args);
            
    return msg;
}
    
//-------------------------------------------------------------------------
// Message Factory.
//---
@Override
public void warningSkipFileNoOverwrite(String fileName) {
    // Warning for a file skipped instead of overwritten. Compare infoSkipFileSameContents, which
    // reports its skip at info level.
    if ( $djc_log.warn() ) {
      String args = format_warningSkipFileNoOverwrite(fileName);
      $djc_log.warn(this, "warningSkipFileNoOverwrite", args);
    }
}
                                         
//-------------------------------------------------------------------------
// Message formatting
//---                                           
public String format_warningSkipFileNoOverwrite(String fileName) {
    String msg;
    
    // The skipped file name is the only argument.
    Object[] args = new Object[] {
                        fileName, 
                      };
                       
    LogMessageBundle bundle = LogMessageBundle.
          getMessageBundle("com.sybase.djc.log.LogMessageBundle");
          
    // The key follows the same rule as every other message: the parent class name, a dot, then the
    // method name.
    msg = bundle.getLogMessage(
         "com.sybase.djc.deploy.application.ApplicationCompilerLog.warningSkipFileNoOverwrite",
          args);
            
    return msg;
}
    
}
