/*
 * Turns app-client compiler events into log messages. Each overriding event method has a public
 * format_ helper, which packs the event's arguments into an Object array and reads the text from
 * the LogMessageBundle named com.sybase.djc.log.LogMessageBundle. The key it reads is the
 * AppClientCompilerLog class name plus the method name. Methods returning void check the shared
 * static log's level first and build the text only when that level is on, then write it at error,
 * info or warn. Methods returning String build the text first, log it only if the level is on, and
 * return it either way. Four format methods build fixed text in code, without the bundle or the
 * log.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

/**
 * Concrete, final implementation; every logging override here writes through the one static log
 * below, so all instances share a single log.
 */
public final class AppClientCompilerLog_DJC extends AppClientCompilerLog {

  /**
   * Set once when the class initializes and read by every logging method to test whether a level
   * is enabled before writing.
   */
  static Log log; 

  static{
    // The log is requested for the parent AppClientCompilerLog class, not for this subclass, so
    // output is tied to the parent type.
    log = LogManager.getInstance().getLog(AppClientCompilerLog.class);
  }

  @Override
  public void errorAltDdNotFound(java.lang.String file,
      java.lang.String type, java.lang.String name) {

    // The level is tested before formatting, so the bundle lookup and text building are skipped
    // when error logging is off; the method returns nothing, so the text is never visible to the
    // caller.
    if (log.error()) {
      String msg = format_errorAltDdNotFound(file, type, name);
      log.error(this, "errorAltDdNotFound", msg);
    }
  }

  public String format_errorAltDdNotFound(java.lang.String file,
      java.lang.String type, java.lang.String name) {

    // The order in p must match the order the bundle message expects: file, then type, then name;
    // swapping entries swaps the values in the text.
    Object[] p = { file, type, name };
    // The bundle is looked up by name on every call rather than kept in a field, so each format_
    // helper does its own lookup.
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    // The key is the parent class's qualified name followed by the method name; renaming the
    // method without changing this literal keeps the old text, and what a missing key yields is
    // left to getLogMessage.
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorAltDdNotFound",
            p);
    return result;
  }

  @Override
  public void errorArchiveFileNotFound(java.lang.String file) {

    // Same pattern as above with one argument: formatting happens only when error logging is on.
    if (log.error()) {
      String msg = format_errorArchiveFileNotFound(file);
      log.error(this, "errorArchiveFileNotFound", msg);
    }
  }

  public String format_errorArchiveFileNotFound(java.lang.String file) {

    // A single-element array, so only one placeholder value is available to the bundle text.
    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorArchiveFileNotFound",
            p);
    return result;
  }

  @Override
  public java.lang.String errorBadConfigFileName(java.lang.String configFile) {

    // Unlike the void methods, the text is built before the level check because it is returned.
    // With error logging off, a call for a config file named x.cfg still returns the bundle text
    // filled with x.cfg, though nothing is written.
    java.lang.String msg = format_errorBadConfigFileName(configFile);
    // Logging is optional here, but the return value below is not, so callers can rely on getting
    // the text whatever the level.
    if (log.error())
      log.error(this, "errorBadConfigFileName", msg);
    return msg;
  }

  public String format_errorBadConfigFileName(java.lang.String configFile) {

    // The config file name is the only argument and fills the message's single value.
    Object[] p = { configFile };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorBadConfigFileName",
            p);
    return result;
  }

  @Override
  public void errorCouldNotOpenFile(java.lang.String file) {

    // Formatting is gated on the error level; a file that cannot be opened is only reported when
    // error logging is on.
    if (log.error()) {
      String msg = format_errorCouldNotOpenFile(file);
      log.error(this, "errorCouldNotOpenFile", msg);
    }
  }

  public String format_errorCouldNotOpenFile(java.lang.String file) {

    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorCouldNotOpenFile",
            p);
    return result;
  }

  @Override
  public java.lang.String errorFileNotFound(java.lang.String fileName) {

    // Same build-then-check order as errorBadConfigFileName: the returned message does not depend
    // on the log level.
    java.lang.String msg = format_errorFileNotFound(fileName);
    if (log.error())
      log.error(this, "errorFileNotFound", msg);
    return msg;
  }

  public String format_errorFileNotFound(java.lang.String fileName) {

    // fileName is the sole value passed to the bundle text.
    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorFileNotFound",
            p);
    return result;
  }

  @Override
  public void errorModuleDeployedFailed(java.lang.String name) {

    // Reports a failed module deployment at error level; no text is built when that level is off.
    if (log.error()) {
      String msg = format_errorModuleDeployedFailed(name);
      log.error(this, "errorModuleDeployedFailed", msg);
    }
  }

  public String format_errorModuleDeployedFailed(java.lang.String name) {

    Object[] p = { name };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorModuleDeployedFailed",
            p);
    return result;
  }

  @Override
  public void errorModuleFailedToDeployException(java.lang.String exString) {

    // The exception arrives already turned into a string, so the bundle receives text, not the
    // exception object.
    if (log.error()) {
      String msg = format_errorModuleFailedToDeployException(exString);
      log.error(this, "errorModuleFailedToDeployException", msg);
    }
  }

  public String format_errorModuleFailedToDeployException(java.lang.String exString) {

    // exString is placed in p unchanged, so whatever the caller put into the string appears in the
    // message.
    Object[] p = { exString };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorModuleFailedToDeployException",
            p);
    return result;
  }

  @Override
  public java.lang.String errorMultipleConfigFiles(java.lang.String file) {

    // Builds and returns the text even when error logging is off, then logs it only if enabled.
    java.lang.String msg = format_errorMultipleConfigFiles(file);
    if (log.error())
      log.error(this, "errorMultipleConfigFiles", msg);
    return msg;
  }

  public String format_errorMultipleConfigFiles(java.lang.String file) {

    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorMultipleConfigFiles",
            p);
    return result;
  }

  @Override
  public java.lang.String errorMultipleSybClientConfigFiles(
      java.lang.String file) {

    // Same return-always pattern as errorMultipleConfigFiles, with its own key, so the two
    // messages can differ in wording.
    java.lang.String msg = format_errorMultipleSybClientConfigFiles(file);
    if (log.error())
      log.error(this, "errorMultipleSybClientConfigFiles", msg);
    return msg;
  }

  public String format_errorMultipleSybClientConfigFiles(java.lang.String file) {

    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorMultipleSybClientConfigFiles",
            p);
    return result;
  }

  @Override
  public java.lang.String errorMultipleSybEAServerConfigFiles(
      java.lang.String file) {

    // Same return-always pattern; only the bundle key differs from the two methods above.
    java.lang.String msg = format_errorMultipleSybEAServerConfigFiles(file);
    if (log.error())
      log.error(this, "errorMultipleSybEAServerConfigFiles", msg);
    return msg;
  }

  public String format_errorMultipleSybEAServerConfigFiles(java.lang.String file) {

    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorMultipleSybEAServerConfigFiles",
            p);
    return result;
  }

  @Override
  public void errorNoDdFound(java.lang.String file) {

    // Error-level report for a file with no deployment descriptor found; skipped entirely when
    // error logging is off.
    if (log.error()) {
      String msg = format_errorNoDdFound(file);
      log.error(this, "errorNoDdFound", msg);
    }
  }

  public String format_errorNoDdFound(java.lang.String file) {

    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorNoDdFound",
            p);
    return result;
  }

  @Override
  public java.lang.String errorSybEAServerConfigNotImplementedYet() {

    // Takes no arguments, yet still goes through the bundle and returns the text whatever the log
    // level.
    java.lang.String msg = format_errorSybEAServerConfigNotImplementedYet();
    if (log.error())
      log.error(this, "errorSybEAServerConfigNotImplementedYet", msg);
    return msg;
  }

  public String format_errorSybEAServerConfigNotImplementedYet() {

    // The empty array means the bundle message has no values to fill, but a non-null array is
    // still passed.
    Object[] p = {};
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorSybEAServerConfigNotImplementedYet",
            p);
    return result;
  }

  @Override
  public void errorThrowable(java.lang.Throwable ex) {

    // Logs an exception at error level; formatting, and so any rendering of the exception, happens
    // only when that level is on.
    if (log.error()) {
      String msg = format_errorThrowable(ex);
      log.error(this, "errorThrowable", msg);
    }
  }

  public String format_errorThrowable(java.lang.Throwable ex) {

    // The Throwable itself, not its message, goes into p, so how it appears depends on how the
    // bundle renders an object argument.
    Object[] p = { ex };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorThrowable",
            p);
    return result;
  }

  @Override
  public void errorUnknownArchiveType(java.lang.String file) {

    if (log.error()) {
      // Error-level report for a file whose archive type is not recognised; no work is done when
      // the level is off.
      String msg = format_errorUnknownArchiveType(file);
      log.error(this, "errorUnknownArchiveType", msg);
    }
  }

  public String format_errorUnknownArchiveType(java.lang.String file) {

    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.errorUnknownArchiveType",
            p);
    return result;
  }

  /**
   * Format: No deployable modules specified.
   */
  @Override
  public java.lang.String formatNoDeployableModulesFound() {

    // A fixed English literal: it is not read from the bundle and not logged, so the caller
    // decides what to do with it.
    return "No deployable modules specified.";
  }

  /**
   * Format: Please set the jacc.factory property in
   * jacc-provider-info.xml
   */
  @Override
  public java.lang.String formatPleaseSetJaccFactory() {

    // A fixed literal naming the jacc.factory property; it is neither localized through the bundle
    // nor written to the log.
    return "Please set the jacc.factory property in jacc-provider-info.xml";
  }

  /**
   * Format: Please set the jacc.policy property in
   * jacc-provider-info.xml
   */
  @Override
  public java.lang.String formatPleaseSetJaccPolicy() {

    // Matches formatPleaseSetJaccFactory but names the jacc.policy property; it is also neither
    // logged nor looked up.
    return "Please set the jacc.policy property in jacc-provider-info.xml";
  }

  /**
   * Format: File: {0} is not an EAServer ExportConfiguration File
   */
  @Override
  public java.lang.String formatZipFileNotExportConfiguration(
      java.lang.String file) {

    // Builds the text from three pieces instead of a bundle key, so the wording is fixed in code.
    FormatBuffer fb = new FormatBuffer();
    fb.append("File: ");
    // The file name goes through format rather than append, so it may be rendered differently from
    // the two literal parts around it.
    fb.format(file);
    fb.append(" is not an EAServer ExportConfiguration File");
    // For a file a.zip the result is "File: ", then whatever format produced for a.zip, then the
    // closing phrase.
    String result = fb.toString();
    return result;
  }

  @Override
  public java.lang.String infoChangingPackageName(java.lang.String newName,
      java.lang.String oldName) {

    // Info level, but it follows the return-always pattern: the text is built and returned even
    // when info logging is off.
    java.lang.String msg = format_infoChangingPackageName(newName, oldName);
    if (log.info())
      log.info(this, "infoChangingPackageName", msg);
    return msg;
  }

  public String format_infoChangingPackageName(java.lang.String newName,
      java.lang.String oldName) {

    // newName comes first and oldName second; the bundle text must expect them in that order or
    // the names come out swapped.
    Object[] p = { newName, oldName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoChangingPackageName",
            p);
    return result;
  }

  @Override
  public void infoCompilingGeneratedClasses(java.lang.String packageName) {

    // Info-level notice that gated formatting skips when info logging is disabled.
    if (log.info()) {
      String msg = format_infoCompilingGeneratedClasses(packageName);
      log.info(this, "infoCompilingGeneratedClasses", msg);
    }
  }

  public String format_infoCompilingGeneratedClasses(java.lang.String packageName) {

    // The package name is the message's only value.
    Object[] p = { packageName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoCompilingGeneratedClasses",
            p);
    return result;
  }

  @Override
  public void infoExtractingFilesFromArchive(java.lang.String jarFile) {

    // Info-level notice for archive extraction; built only if info logging is on.
    if (log.info()) {
      String msg = format_infoExtractingFilesFromArchive(jarFile);
      log.info(this, "infoExtractingFilesFromArchive", msg);
    }
  }

  public String format_infoExtractingFilesFromArchive(java.lang.String jarFile) {

    Object[] p = { jarFile };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoExtractingFilesFromArchive",
            p);
    return result;
  }

  @Override
  public void infoModuleDeployedOK(java.lang.String name) {

    // Info-level success notice; it pairs with errorModuleDeployedFailed, which reports the
    // failure case at error level.
    if (log.info()) {
      String msg = format_infoModuleDeployedOK(name);
      log.info(this, "infoModuleDeployedOK", msg);
    }
  }

  public String format_infoModuleDeployedOK(java.lang.String name) {

    Object[] p = { name };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoModuleDeployedOK",
            p);
    return result;
  }

  @Override
  public void infoReading(java.lang.String fileName) {

    // Info-level notice that a file is being read; built only when info logging is on.
    if (log.info()) {
      String msg = format_infoReading(fileName);
      log.info(this, "infoReading", msg);
    }
  }

  public String format_infoReading(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoReading",
            p);
    return result;
  }

  @Override
  public void infoReadingDeploymentDescriptor(java.lang.String fileName) {

    // A separate key from infoReading, so descriptor reads get their own wording while the level
    // gating is the same.
    if (log.info()) {
      String msg = format_infoReadingDeploymentDescriptor(fileName);
      log.info(this, "infoReadingDeploymentDescriptor", msg);
    }
  }

  public String format_infoReadingDeploymentDescriptor(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoReadingDeploymentDescriptor",
            p);
    return result;
  }

  @Override
  public void infoRunningConfigurationScript(java.lang.String fileName) {

    // Info-level notice for running a configuration script; no text is built when info is off.
    if (log.info()) {
      String msg = format_infoRunningConfigurationScript(fileName);
      log.info(this, "infoRunningConfigurationScript", msg);
    }
  }

  public String format_infoRunningConfigurationScript(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoRunningConfigurationScript",
            p);
    return result;
  }

  @Override
  public void infoSkipFileSameContents(java.lang.String fileName) {

    // Info-level notice that a file was skipped because its contents were the same; built only
    // when enabled.
    if (log.info()) {
      String msg = format_infoSkipFileSameContents(fileName);
      log.info(this, "infoSkipFileSameContents", msg);
    }
  }

  public String format_infoSkipFileSameContents(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoSkipFileSameContents",
            p);
    return result;
  }

  @Override
  public void infoWriting(java.lang.String fileName) {

    // Info-level notice for a file write, gated the same way as infoReading.
    if (log.info()) {
      String msg = format_infoWriting(fileName);
      log.info(this, "infoWriting", msg);
    }
  }

  public String format_infoWriting(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoWriting",
            p);
    return result;
  }

  @Override
  public void infoWritingConfigurationScript(java.lang.String fileName) {

    // A separate key from infoWriting for configuration scripts; same info gating.
    if (log.info()) {
      String msg = format_infoWritingConfigurationScript(fileName);
      log.info(this, "infoWritingConfigurationScript", msg);
    }
  }

  public String format_infoWritingConfigurationScript(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoWritingConfigurationScript",
            p);
    return result;
  }

  @Override
  public void infoWritingDeployedArchive(java.lang.String fileName) {

    // Info-level notice for writing the deployed archive; formatting is skipped when info is off.
    if (log.info()) {
      String msg = format_infoWritingDeployedArchive(fileName);
      log.info(this, "infoWritingDeployedArchive", msg);
    }
  }

  public String format_infoWritingDeployedArchive(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.infoWritingDeployedArchive",
            p);
    return result;
  }

  @Override
  public void warningArchiveFileNotFound(java.lang.String file) {

    // Warn level, unlike errorArchiveFileNotFound, which logs the same kind of event at error
    // level under a different key.
    if (log.warn()) {
      String msg = format_warningArchiveFileNotFound(file);
      log.warn(this, "warningArchiveFileNotFound", msg);
    }
  }

  public String format_warningArchiveFileNotFound(java.lang.String file) {

    // The file name is the single value; this key is separate from the error variant, so the two
    // texts can differ.
    Object[] p = { file };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningArchiveFileNotFound",
            p);
    return result;
  }

  @Override
  public void warningEntityExists(java.lang.String entity,
      java.lang.String name, java.lang.String archive) {

    // Warn-level report with three values; text is built only when warn logging is on.
    if (log.warn()) {
      String msg = format_warningEntityExists(entity, name, archive);
      log.warn(this, "warningEntityExists", msg);
    }
  }

  public String format_warningEntityExists(java.lang.String entity,
      java.lang.String name, java.lang.String archive) {

    // Order is entity, name, archive; the bundle message must expect that order.
    Object[] p = { entity, name, archive };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningEntityExists",
            p);
    return result;
  }

  @Override
  public void warningModuleFailedToDeployException(java.lang.String exString) {

    // Warn-level counterpart of errorModuleFailedToDeployException, with its own key and the same
    // pre-stringified exception argument.
    if (log.warn()) {
      String msg = format_warningModuleFailedToDeployException(exString);
      log.warn(this, "warningModuleFailedToDeployException", msg);
    }
  }

  public String format_warningModuleFailedToDeployException(java.lang.String exString) {

    Object[] p = { exString };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningModuleFailedToDeployException",
            p);
    return result;
  }

  @Override
  public void warningNSDBType(java.lang.String name,
      java.lang.String dbtype) {

    // Warn level with two values, name then dbtype; formatting is gated on warn.
    if (log.warn()) {
      String msg = format_warningNSDBType(name, dbtype);
      log.warn(this, "warningNSDBType", msg);
    }
  }

  public String format_warningNSDBType(java.lang.String name,
      java.lang.String dbtype) {

    Object[] p = { name, dbtype };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningNSDBType",
            p);
    return result;
  }

  @Override
  public void warningNSEAS5Prop(java.lang.String type,
      java.lang.String name, java.lang.String propName) {

    // Warn level with three values passed in the order type, name, propName.
    if (log.warn()) {
      String msg = format_warningNSEAS5Prop(type, name, propName);
      log.warn(this, "warningNSEAS5Prop", msg);
    }
  }

  public String format_warningNSEAS5Prop(java.lang.String type,
      java.lang.String name, java.lang.String propName) {

    Object[] p = { type, name, propName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningNSEAS5Prop",
            p);
    return result;
  }

  @Override
  public void warningOverwriteFile(java.lang.String fileName) {

    // Warn-level notice about overwriting a file; the text is built only when warn is enabled.
    if (log.warn()) {
      String msg = format_warningOverwriteFile(fileName);
      log.warn(this, "warningOverwriteFile", msg);
    }
  }

  public String format_warningOverwriteFile(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningOverwriteFile",
            p);
    return result;
  }

  @Override
  public void warningSkipFileNoEnv(java.lang.String envName,
      java.lang.String fileName) {

    // Two values, envName before fileName; reversing them in a call swaps them in the text.
    if (log.warn()) {
      String msg = format_warningSkipFileNoEnv(envName, fileName);
      log.warn(this, "warningSkipFileNoEnv", msg);
    }
  }

  public String format_warningSkipFileNoEnv(java.lang.String envName,
      java.lang.String fileName) {

    Object[] p = { envName, fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningSkipFileNoEnv",
            p);
    return result;
  }

  @Override
  public void warningSkipFileNoOverwrite(java.lang.String fileName) {

    // Warn-level notice that a file was skipped without being overwritten; gated on warn.
    if (log.warn()) {
      String msg = format_warningSkipFileNoOverwrite(fileName);
      log.warn(this, "warningSkipFileNoOverwrite", msg);
    }
  }

  /**
   * Declared with java.lang.String instead of String; both are the same type, so the method
   * behaves like the other format_ helpers.
   */
  public java.lang.String format_warningSkipFileNoOverwrite(java.lang.String fileName) {

    Object[] p = { fileName };
    LogMessageBundle mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String result = mb
        .getLogMessage(
            "com.sybase.djc.deploy.appclient.AppClientCompilerLog.warningSkipFileNoOverwrite",
            p);
    return result;
  }

}
