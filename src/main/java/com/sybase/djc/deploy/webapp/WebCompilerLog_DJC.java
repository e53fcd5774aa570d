/*
 * Turns web-deployment compiler events into log text and writes it at error, info or warn level.
 * Most messages come in pairs of methods. A format_ method puts its arguments into an Object array
 * and asks the message bundle for the text stored under the WebCompilerLog class name plus that
 * method's name. The paired method checks the level on the shared static log and, if it is
 * enabled, hands the text to that log with this instance and the method name as a tag. The void
 * variants build text only when the level is on, while the String variants always build it and
 * return it to the caller. A few format methods return fixed English text or build it with
 * FormatBuffer, so they never reach the bundle or the log.
 */
package com.sybase.djc.deploy.webapp;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

// Logging methods for WebCompilerLog; messages come from the log message bundle.
public final class WebCompilerLog_DJC extends WebCompilerLog
{

	/**
	 * Looked up once, when the class initialises, and keyed by the parent WebCompilerLog class
	 * rather than this subclass. Every instance shares it, and each level check reads it again on
	 * every call, so a level change made through it affects all callers at once.
	 */
	static Log log = LogManager.getInstance().getLog(WebCompilerLog.class);
	
		
	/**
	 * Lazy pattern: the bundle is consulted only after log.error() reports that the level is
	 * enabled, so a disabled error level costs one check and no formatting. Nothing is returned,
	 * so callers needing the text must call the format_ method themselves.
	 */
	public void errorAltDdNotFound(String altDD, String dd,String moduleName)
	{
		if(log.error()) {
			String msg = format_errorAltDdNotFound(altDD,dd,moduleName);

			// The second argument is a hand-written copy of the method name and is not derived
			// from the method, so renaming the method leaves this tag unchanged unless it is
			// edited too.
			log.error(this, "errorAltDdNotFound",msg);
		}
	}
	 		
	/**
	 * The three arguments go into the array in their declared order, which is the order the bundle
	 * receives them. For example, ("alt.xml", "web.xml", "shop") becomes {"alt.xml", "web.xml",
	 * "shop"} under the key ending in errorAltDdNotFound.
	 */
	public String format_errorAltDdNotFound(String altDD,String dd,String moduleName){
		Object[] msgParams = { altDD,dd,moduleName };

        	// The bundle is fetched by name on every call, and nothing is cached in this class.
        	// The key joins the parent class name with the method name, so the bundle entry must
        	// exist under exactly this string.
        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorAltDdNotFound", msgParams);
	}
	 	
	/**
	 * Error-level counterpart of warningArchiveFileNotFound, with the same single file argument
	 * but a separate bundle key and a separate level check.
	 */
	public void errorArchiveFileNotFound(String file)
	{
		if(log.error()) {
			String msg = format_errorArchiveFileNotFound(file);

			log.error(this, "errorArchiveFileNotFound",msg);
		}
	}
	 		
	public String format_errorArchiveFileNotFound(String file){
		Object[] msgParams = { file };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorArchiveFileNotFound", msgParams);
	}
	 	
	/**
	 * Eager pattern: the text is formatted before the level check, so the bundle lookup happens
	 * even when error logging is off. This ensures the returned string is always the formatted
	 * message whether or not anything was logged.
	 */
	public String errorBadConfigFileName(String file)
	{
		String msg = format_errorBadConfigFileName(file);
 	 		// Only the write depends on the level; msg is already built at this point and is
 	 		// returned either way.
 	 		if(log.error()) {
 	 			
			log.error(this, "errorBadConfigFileName",msg);
		}
		return msg;
	}
	 		
	/**
	 * A single file name fills a one-element array, for example {"server.cfg"}, under the
	 * errorBadConfigFileName key.
	 */
	public String format_errorBadConfigFileName(String file){
            Object[] msgParams = {file};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorBadConfigFileName", msgParams);
	}

	 	/**
	 	 * Returns void even though it sits among String-returning error methods, so callers cannot
	 	 * reuse its text without calling format_errorCouldNotOpenFile.
	 	 */
	 	public void errorCouldNotOpenFile(String file)
	{
		if(log.error()) {
			String msg = format_errorCouldNotOpenFile(file);

			log.error(this, "errorCouldNotOpenFile",msg);
		}
	}
	 		
	public String format_errorCouldNotOpenFile(String file){
		Object[] msgParams = { file };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorCouldNotOpenFile", msgParams);
	}
	 	
	/**
	 * Same eager shape as errorBadConfigFileName: callers get the formatted text back even when
	 * the error level is disabled.
	 */
	public String errorListenerClassNotFound(String listener)
	{
		String msg = format_errorListenerClassNotFound(listener);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorListenerClassNotFound",msg);
		}
		return msg;
	}
	 		
	public String format_errorListenerClassNotFound(String listener){
            Object[] msgParams = {listener};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorListenerClassNotFound", msgParams);
	}

	 	/**
	 	 * Eager variant again; the listener string is formatted once, and that single string is
	 	 * both logged and returned.
	 	 */
	 	public String errorListenerHasNoInterfaces(String listener)
	{
		String msg = format_errorListenerHasNoInterfaces(listener);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorListenerHasNoInterfaces",msg);
		}
		return msg;
	}
	 		
	public String format_errorListenerHasNoInterfaces(String listener){
            Object[] msgParams = {listener};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorListenerHasNoInterfaces", msgParams);
	}

	 	/**
	 	 * Lazy variant: with error logging off, format_errorModuleDeployedFailed is never called
	 	 * and no message string is created.
	 	 */
	 	public void errorModuleDeployedFailed(String moduleName)
	{
		if(log.error()) {
			String msg = format_errorModuleDeployedFailed(moduleName);

			log.error(this, "errorModuleDeployedFailed",msg);
		}
	}
	 		
	public String format_errorModuleDeployedFailed(String moduleName){
		Object[] msgParams = { moduleName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorModuleDeployedFailed", msgParams);
	}
	 	
	/**
	 * Despite its name, e is a String that goes into the bundle as given, not an exception, so the
	 * caller decides what text stands for the failure.
	 */
	public void errorModuleFailedToDeployException(String e)
	{
		if(log.error()) {
			String msg = format_errorModuleFailedToDeployException(e);

			log.error(this, "errorModuleFailedToDeployException",msg);
		}
	}
	 		
	public String format_errorModuleFailedToDeployException(String e){
		Object[] msgParams = { e };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorModuleFailedToDeployException", msgParams);
	}
	 	
	/**
	 * Returned text lets the caller report the duplicate entries while the same message is logged
	 * at error level if that level is enabled.
	 */
	public String errorMultipleConfigEntries(String file)
	{
		String msg = format_errorMultipleConfigEntries(file);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorMultipleConfigEntries",msg);
		}
		return msg;
	}
	 		
	public String format_errorMultipleConfigEntries(String file){
            Object[] msgParams = {file};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorMultipleConfigEntries", msgParams);
	}

	 	/**
	 	 * Eager variant; if the bundle lookup fails, the failure happens before any level check
	 	 * and so occurs whether or not error logging is on.
	 	 */
	 	public String errorMultipleConfigFiles(String file)
	{
		String msg = format_errorMultipleConfigFiles(file);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorMultipleConfigFiles",msg);
		}
		return msg;
	}
	 		
	public String format_errorMultipleConfigFiles(String file){
            Object[] msgParams = {file};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorMultipleConfigFiles", msgParams);
	}

	 	/**
	 	 * Same pattern as errorMultipleConfigFiles but with its own bundle key, so the two can
	 	 * carry different texts for the same file argument.
	 	 */
	 	public String errorMultipleSybEAServerConfigFiles(String file)
	{
		String msg = format_errorMultipleSybEAServerConfigFiles(file);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorMultipleSybEAServerConfigFiles",msg);
		}
		return msg;
	}
	 		
	public String format_errorMultipleSybEAServerConfigFiles(String file){
            Object[] msgParams = {file};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorMultipleSybEAServerConfigFiles", msgParams);
	}


	 	/**
	 	 * Third of the multiple-config-file methods; each keeps its own literal tag and key
	 	 * string, which must be kept in step with the method name.
	 	 */
	 	public String errorMultipleSybWebConfigFiles(String file)
	{
		String msg = format_errorMultipleSybWebConfigFiles(file);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorMultipleSybWebConfigFiles",msg);
		}
		return msg;
	}
	 		
	public String format_errorMultipleSybWebConfigFiles(String file){
            Object[] msgParams = {file};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorMultipleSybWebConfigFiles", msgParams);
	}


	 	/**
	 	 * Lazy variant; its className argument is only formatted when log.error() reports that the
	 	 * level is enabled.
	 	 */
	 	public void errorNoDdFound(String className)
	{
		if(log.error()) {
			String msg = format_errorNoDdFound(className);

			log.error(this, "errorNoDdFound",msg);
		}
	}
	 		
	public String format_errorNoDdFound(String className){
		Object[] msgParams = { className };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorNoDdFound", msgParams);
	}
	 	
	/**
	 * Takes a Class object rather than a name, and the object itself is stored in the array, so
	 * how it appears in the text is up to the bundle's formatting.
	 */
	public String errorNotWebApplication(Class jarClass)
	{
		String msg = format_errorNotWebApplication(jarClass);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorNotWebApplication",msg);
		}
		return msg;
	}
	 		
	public String format_errorNotWebApplication(Class jarClass){
            // The array holds the Class reference unchanged; no conversion to a string happens in
            // this class.
            Object[] msgParams = {jarClass};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorNotWebApplication", msgParams);
	}

	 	public String errorServletClassNotFound(String className)
	{
		String msg = format_errorServletClassNotFound(className);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorServletClassNotFound",msg);
		}
		return msg;
	}
	 		
	public String format_errorServletClassNotFound(String className){
            Object[] msgParams = {className};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorServletClassNotFound", msgParams);
	}
	 	
	/**
	 * Takes no arguments, so the message is fixed by the bundle entry alone, but it is still built
	 * before the level check and returned.
	 */
	public String errorSybEAServerConfigNotImplementedYet()
	{
		String msg = format_errorSybEAServerConfigNotImplementedYet();
 	 		if(log.error()) {
 	 			
			log.error(this, "errorSybEAServerConfigNotImplementedYet",msg);
		}
		return msg;
	}
	 		
	public String format_errorSybEAServerConfigNotImplementedYet(){
		// An empty array is passed rather than null, so the bundle always receives a parameter
		// array, even one with zero elements.
		Object[] msgParams = {  };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorSybEAServerConfigNotImplementedYet", msgParams);
	}

	 	/**
	 	 * Lazy variant for arbitrary throwables; the Throwable is formatted only when error
	 	 * logging is enabled.
	 	 */
	 	public void errorThrowable(Throwable t)
	{
		if(log.error()) {
			String msg = format_errorThrowable(t);

			log.error(this, "errorThrowable",msg);
		}
	}
	 		
	public String format_errorThrowable(Throwable t){
		// The Throwable object itself goes into the array, so its rendering, whether message only
		// or more, depends on the bundle's formatting.
		Object[] msgParams = { t };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorThrowable", msgParams);
	}
	 	
	/**
	 * Lazy error variant for an archive name whose type was not recognised; nothing is returned to
	 * the caller.
	 */
	public void errorUnknownArchiveType(String name)
	{
		if(log.error()) {
			String msg = format_errorUnknownArchiveType(name);

			log.error(this, "errorUnknownArchiveType",msg);
		}
	}
	 		
	public String format_errorUnknownArchiveType(String name){
		Object[] msgParams = { name };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.errorUnknownArchiveType", msgParams);
	}
	 	
	/**
	 * Eager variant; the interface string is formatted, logged if enabled, and returned for the
	 * caller's own use.
	 */
	public String errorUnknownListenerInterface(String iface)
	{
		String msg = format_errorUnknownListenerInterface(iface);
 	 		if(log.error()) {
 	 			
			log.error(this, "errorUnknownListenerInterface",msg);
		}
		return msg;
	}
	 		
	public String format_errorUnknownListenerInterface(String iface){
            Object[] msgParams = {iface};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.errorUnknownListenerInterface", msgParams);
	}

	/**
	 * Returns fixed English text without touching the bundle or the log, so this message cannot be
	 * changed through bundle entries.
	 */
	public String formatNoDeployableModulesFound() {
		return "No deployable modules specified.";
	}

	/**
	 * Fixed text naming the jacc.factory property; like its neighbours it only returns the string
	 * and logs nothing.
	 */
	public String formatPleaseSetJaccFactory() {
		return "Please set the jacc.factory property in jacc-provider-info.xml";
	}

	public String formatPleaseSetJaccPolicy() {
		return "Please set the jacc.policy property in jacc-provider-info.xml";
	}

	/**
	 * Builds the text directly instead of going through the bundle. The two append calls surround
	 * whatever format(zipFile) adds, so with "conf.zip" the literal parts read "File: " before it
	 * and " is not an EAServer ExportConfiguration File" after it.
	 */
	public String formatZipFileNotExportConfiguration(String zipFile) {
            FormatBuffer buf = new FormatBuffer();

            buf.append("File: ");
            buf.format(zipFile);
            buf.append(" is not an EAServer ExportConfiguration File");
            return buf.toString();
	}

    
	/**
	 * Info-level eager variant: both package names are formatted before log.info() is checked, and
	 * the string is returned even when info logging is off.
	 */
	public String infoChangingPackageName(String pkgFrom,String pkgTo)
	{
 	 	String msg = format_infoChangingPackageName(pkgFrom,pkgTo);
 	 		if(log.info()) {
 	 			
			log.info(this, "infoChangingPackageName",msg);
		}
		return msg;
	}
	 		
	public String format_infoChangingPackageName(String pkgFrom,String pkgTo){
            // Order matters: pkgFrom goes first and pkgTo second, so swapping the arguments swaps
            // their places in the message.
            Object[] msgParams = {pkgFrom,pkgTo};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.infoChangingPackageName", msgParams);
	}

	 	/**
	 	 * Eager info variant; the TLD name and directory are formatted, logged if info is enabled,
	 	 * and returned.
	 	 */
	 	public String infoCheckingTldFileInDir(String tldName,String dirName)
	{
 	 	String msg = format_infoCheckingTldFileInDir(tldName,dirName);
 	 		if(log.info()) {
 	 			
			log.info(this, "infoCheckingTldFileInDir",msg);
		}
		return msg;
	}
	 		
	public String format_infoCheckingTldFileInDir(String tldName,String dirName){
            Object[] msgParams = {tldName,dirName};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.infoCheckingTldFileInDir", msgParams);
	}

	 	/**
	 	 * Twin of infoCheckingTldFileInDir for a jar file, with a separate key and the jar name in
	 	 * the second position.
	 	 */
	 	public String infoCheckingTldFileInJar(String tldName,String jarFile)
	{
 	 	String msg = format_infoCheckingTldFileInJar(tldName,jarFile);
 	 		if(log.info()) {
 	 			
			log.info(this, "infoCheckingTldFileInJar",msg);
		}
		return msg;
	}
	 		
	public String format_infoCheckingTldFileInJar(String tldName,String jarFile){
            Object[] msgParams = {tldName,jarFile};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.infoCheckingTldFileInJar", msgParams);
	}

	 	/**
	 	 * Info-level lazy variant: the path is formatted only when log.info() is true, and the
	 	 * method returns nothing.
	 	 */
	 	public void infoCompilingGeneratedClasses(String path)
	{
		if(log.info()) {
			String msg = format_infoCompilingGeneratedClasses(path);

			log.info(this, "infoCompilingGeneratedClasses",msg);
		}
	}
	 		
	public String format_infoCompilingGeneratedClasses(String path){
		Object[] msgParams = { path };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoCompilingGeneratedClasses", msgParams);
	}
	 	
	public void infoExtractingFilesFromArchive(String archive)
	{
		if(log.info()) {
			String msg = format_infoExtractingFilesFromArchive(archive);

			log.info(this, "infoExtractingFilesFromArchive",msg);
		}
	}
	 		
	public String format_infoExtractingFilesFromArchive(String archive){
		Object[] msgParams = { archive };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoExtractingFilesFromArchive", msgParams);
	}
	 	
	/**
	 * Eager info variant; the returned string is the same text that is logged when info is
	 * enabled.
	 */
	public String infoFoundListenerClass(String listener)
	{
		String msg = format_infoFoundListenerClass(listener);
 	 		if(log.info()) {
 	 			
			log.info(this, "infoFoundListenerClass",msg);
		}
		return msg;
	}
	 		
	public String format_infoFoundListenerClass(String listener){
            Object[] msgParams = {listener};

            return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage("com.sybase.djc.deploy.webapp.WebCompilerLog.infoFoundListenerClass", msgParams);
	}

	 	/**
	 	 * Lazy info variant, the success counterpart of errorModuleDeployedFailed with the same
	 	 * moduleName argument.
	 	 */
	 	public void infoModuleDeployedOK(String moduleName)
	{
		if(log.info()) {
			String msg = format_infoModuleDeployedOK(moduleName);

			log.info(this, "infoModuleDeployedOK",msg);
		}
	}
	 		
	public String format_infoModuleDeployedOK(String moduleName){
		Object[] msgParams = { moduleName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoModuleDeployedOK", msgParams);
	}
	 	
	/**
	 * Lazy info variant; the only difference from infoReadingDeploymentDescriptor is the bundle
	 * key and tag.
	 */
	public void infoReading(String file)
	{
		if(log.info()) {
			String msg = format_infoReading(file);

			log.info(this, "infoReading",msg);
		}
	}
	 		
	public String format_infoReading(String file){
		Object[] msgParams = { file };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoReading", msgParams);
	}
	 	
	public void infoReadingDeploymentDescriptor(String file)
	{
		if(log.info()) {
			String msg = format_infoReadingDeploymentDescriptor(file);

			log.info(this, "infoReadingDeploymentDescriptor",msg);
		}
	}
	 		
	public String format_infoReadingDeploymentDescriptor(String file){
		Object[] msgParams = { file };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoReadingDeploymentDescriptor", msgParams);
	}
	 	
	public void infoRunningConfigurationScript(String script)
	{
		if(log.info()) {
			String msg = format_infoRunningConfigurationScript(script);

			log.info(this, "infoRunningConfigurationScript",msg);
		}
	}
	 		
	public String format_infoRunningConfigurationScript(String script){
		Object[] msgParams = { script };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoRunningConfigurationScript", msgParams);
	}
	 	
	/**
	 * Lazy info variant; the file name is formatted only when info logging is enabled, and nothing
	 * is returned.
	 */
	public void infoSkipFileSameContents(String fileName)
	{
		if(log.info()) {
			String msg = format_infoSkipFileSameContents(fileName);

			log.info(this, "infoSkipFileSameContents",msg);
		}
	}
	 		
	public String format_infoSkipFileSameContents(String fileName){
		Object[] msgParams = { fileName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoSkipFileSameContents", msgParams);
	}
	 	
	/**
	 * Lazy info variant; its key and tag differ from infoWritingDeployedArchive, which logs the
	 * same kind of single file name.
	 */
	public void infoWriting(String file)
	{
		if(log.info()) {
			String msg = format_infoWriting(file);

			log.info(this, "infoWriting",msg);
		}
	}
	 		
	public String format_infoWriting(String file){
		Object[] msgParams = { file };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoWriting", msgParams);
	}
	 	
	public void infoWritingConfigurationScript(String script)
	{
		if(log.info()) {
			String msg = format_infoWritingConfigurationScript(script);

			log.info(this, "infoWritingConfigurationScript",msg);
		}
	}
	 		
	public String format_infoWritingConfigurationScript(String script){
		Object[] msgParams = { script };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoWritingConfigurationScript", msgParams);
	}
	 	
	public void infoWritingDeployedArchive(String fileName)
	{
		if(log.info()) {
			String msg = format_infoWritingDeployedArchive(fileName);

			log.info(this, "infoWritingDeployedArchive",msg);
		}
	}
	 		
	public String format_infoWritingDeployedArchive(String fileName){
		Object[] msgParams = { fileName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.infoWritingDeployedArchive", msgParams);
	}
	 	
	/**
	 * Warn-level lazy variant: log.warn() gates both the formatting and the write.
	 */
	public void warningArchiveFileNotFound(String file)
	{
		if(log.warn()) {
			String msg = format_warningArchiveFileNotFound(file);

			log.warn(this, "warningArchiveFileNotFound",msg);
		}
	}
	 		
	public String format_warningArchiveFileNotFound(String file){
		Object[] msgParams = { file };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningArchiveFileNotFound", msgParams);
	}
	 	
	/**
	 * Three-argument warning; the type, name and module name go into the array in that order.
	 */
	public void warningEntityExists(String type,String name,String modName)
	{
		if(log.warn()) {
			String msg = format_warningEntityExists(type,name,modName);

			log.warn(this, "warningEntityExists",msg);
		}
	}
	 		
	public String format_warningEntityExists(String type,String name,String modName){
		Object[] msgParams = { type,name,modName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningEntityExists", msgParams);
	}
	 	
	/**
	 * Warn-level counterpart of errorModuleFailedToDeployException. It has the same String
	 * argument but its own key, so the same failure text can be reported at either level.
	 */
	public void warningModuleFailedToDeployException(String e)
	{
		if(log.warn()) {
			String msg = format_warningModuleFailedToDeployException(e);

			log.warn(this, "warningModuleFailedToDeployException",msg);
		}
	}
	 		
	public String format_warningModuleFailedToDeployException(String e){
		Object[] msgParams = { e };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningModuleFailedToDeployException", msgParams);
	}
	 	
	/**
	 * Two-argument warning; type goes first and name second in the array given to the bundle.
	 */
	public void warningNSDBType(String type,String name)
	{
		if(log.warn()) {
			String msg = format_warningNSDBType(type,name);

			log.warn(this, "warningNSDBType",msg);
		}
	}
	 		
	public String format_warningNSDBType(String type,String name){
		Object[] msgParams = { type,name };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningNSDBType", msgParams);
	}
	 	
	/**
	 * Three-argument warning; infoType, ds and prop fill array positions 0, 1 and 2 in that order.
	 */
	public void warningNSEAS5Prop(String infoType,String ds,String prop)
	{
		if(log.warn()) {
			String msg = format_warningNSEAS5Prop(infoType,ds,prop);

			log.warn(this, "warningNSEAS5Prop",msg);
		}
	}
	 		
	public String format_warningNSEAS5Prop(String infoType,String ds,String prop){
		Object[] msgParams = { infoType,ds,prop };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningNSEAS5Prop", msgParams);
	}
	 	
	/**
	 * Lazy warn variant. It is paired in name with warningSkipFileNoOverwrite, but each has its
	 * own key and tag.
	 */
	public void warningOverwriteFile(String fileName)
	{
		if(log.warn()) {
			String msg = format_warningOverwriteFile(fileName);

			log.warn(this, "warningOverwriteFile",msg);
		}
	}
	 		
	public String format_warningOverwriteFile(String fileName){
		Object[] msgParams = { fileName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningOverwriteFile", msgParams);
	}
	 	
	/**
	 * The environment name comes before the file name in the array, the reverse of how many
	 * callers might think of the pair.
	 */
	public void warningSkipFileNoEnv(String envName,String fileName)
	{
		if(log.warn()) {
			String msg = format_warningSkipFileNoEnv(envName,fileName);

			log.warn(this, "warningSkipFileNoEnv",msg);
		}
	}
	 		
	public String format_warningSkipFileNoEnv(String envName,String fileName){
		Object[] msgParams = { envName,fileName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningSkipFileNoEnv", msgParams);
	}
	 	
	/**
	 * Last of the lazy warn variants; the file name is formatted only when log.warn() reports that
	 * warnings are enabled.
	 */
	public void warningSkipFileNoOverwrite(String fileName)
	{
		if(log.warn()) {
			String msg = format_warningSkipFileNoOverwrite(fileName);

			log.warn(this, "warningSkipFileNoOverwrite",msg);
		}
	}
	 		
	public String format_warningSkipFileNoOverwrite(String fileName){
		Object[] msgParams = { fileName };

        	return LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle").getLogMessage( "com.sybase.djc.deploy.webapp.WebCompilerLog.warningSkipFileNoOverwrite", msgParams);
	}
}
