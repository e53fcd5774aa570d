/*
 * Turns connector-deployment events into localized log text and writes it to one shared log at
 * error, info or warning level. Most messages are handled by a pair of methods. A format_ method
 * packs its arguments into an Object array and asks the LogMessageBundle for the text under a key
 * made of the ConnectorCompilerLog prefix plus the message name; a logging method calls it and
 * writes the result. Void logging methods test the level first and format only when that level is
 * enabled, while String-returning ones always format, log when enabled, and hand the text back. A
 * few fixed English messages are built with FormatBuffer instead of the bundle, and every logging
 * call goes through the static log field.
 */
package com.sybase.djc.deploy.connector;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

/**
 * Declared final and holding no instance fields of its own, so any instance behaves like any
 * other; all output state lives in the static log field at the end of the class, and the parent
 * ConnectorCompilerLog supplies the type callers see.
 */
public final class ConnectorCompilerLog_DJC extends ConnectorCompilerLog
{
	/**
	 * Testing log.error() before formatting means the bundle lookup and argument substitution are
	 * skipped entirely when error output is disabled; the three values reach the formatter in the
	 * order moduleName, moduleType, altDDUrl.
	 */
	public void errorAltDdNotFound(String moduleName, String moduleType, String altDDUrl)
	{
	    
		if (log.error()) 
		{
			String message = format_errorAltDdNotFound(moduleName,moduleType,altDDUrl);
			// The first argument is this instance and the second is the method name as a literal
			// string, so renaming the method leaves the old label in the log unless this string is
			// edited too.
			log.error(this, "errorAltDdNotFound", message);
		}
	}

	/**
	 * Same gate-then-format sequence as above with a single archive file name; the warning-level
	 * counterpart, warningArchiveFileNotFound, uses its own bundle key and gates on log.warn()
	 * instead.
	 */
	public void errorArchiveFileNotFound(String archiveFileName)
	{
	    
		if (log.error()) 
		{
			String message = format_errorArchiveFileNotFound(archiveFileName);
			log.error(this, "errorArchiveFileNotFound", message);
		}
	}

	/**
	 * Produces no output and does no formatting when error logging is off; the file name is the
	 * only value handed to the message.
	 */
	public void errorCouldNotOpenFile(String filename)
	{
	    
		if (log.error()) 
		{
			String message = format_errorCouldNotOpenFile(filename);
			log.error(this, "errorCouldNotOpenFile", message);
		}
	}

	/**
	 * The parameter is named bean and is forwarded unchanged to format_errorModuleDeployedFailed,
	 * which wraps it in a one-element argument array.
	 */
	public void errorModuleDeployedFailed(String bean)
	{
	    
		if (log.error()) 
		{
			String message = format_errorModuleDeployedFailed(bean);
			log.error(this, "errorModuleDeployedFailed", message);
		}
	}

	/**
	 * Formats the same single value as warningModuleFailedToDeployException but under a different
	 * bundle key and at error level, so the caller chooses the severity by choosing which of the
	 * two to call.
	 */
	public void errorModuleFailedToDeployException(String bean)
	{
	    
		if (log.error()) 
		{
			String message = format_errorModuleFailedToDeployException(bean);
			log.error(this, "errorModuleFailedToDeployException", message);
		}
	}

	/**
	 * Only the descriptor name is passed; any surrounding wording comes from the bundle entry for
	 * errorNoDdFound.
	 */
	public void errorNoDdFound(String deploymentDescriptorName)
	{
	    
		if (log.error()) 
		{
			String message = format_errorNoDdFound(deploymentDescriptorName);
			log.error(this, "errorNoDdFound", message);
		}
	}

	/**
	 * Hands the Throwable object itself, not its message or stack trace, to format_errorThrowable,
	 * so turning it into text is left to getLogMessage.
	 */
	public void errorThrowable(Throwable e)
	{
	    
		if (log.error()) 
		{
			String message = format_errorThrowable(e);
			log.error(this, "errorThrowable", message);
		}
	}

	/**
	 * One of the eight void error-level methods; like the others it returns nothing, so a caller
	 * that needs the text must call format_errorUnknownArchiveType directly.
	 */
	public void errorUnknownArchiveType(String archiveFileName)
	{
	    
		if (log.error()) 
		{
			String message = format_errorUnknownArchiveType(archiveFileName);
			log.error(this, "errorUnknownArchiveType", message);
		}
	}

	/**
	 * Info-level methods keep the same test-then-format order but gate on log.info(), so nothing
	 * is formatted while info output is disabled even if errors and warnings are still logged.
	 */
	public void infoCompilingGeneratedClasses(String packageName)
	{
	    
		if (log.info()) 
		{
			String message = format_infoCompilingGeneratedClasses(packageName);
			log.info(this, "infoCompilingGeneratedClasses", message);
		}
	}

	/**
	 * The archive file name is the single value passed into the infoExtractingFilesFromArchive
	 * message.
	 */
	public void infoExtractingFilesFromArchive(String archiveFileName)
	{
	    
		if (log.info()) 
		{
			String message = format_infoExtractingFilesFromArchive(archiveFileName);
			log.info(this, "infoExtractingFilesFromArchive", message);
		}
	}

	/**
	 * moduleName is forwarded into the parameter that format_infoModuleDeployedOK names bean; the
	 * value passes through unchanged.
	 */
	public void infoModuleDeployedOK(String moduleName)
	{
	    
		if (log.info()) 
		{
			String message = format_infoModuleDeployedOK(moduleName);
			log.info(this, "infoModuleDeployedOK", message);
		}
	}

	/**
	 * Logs a generic read event with just the file name; infoReadingDeploymentDescriptor below is
	 * the separate message for descriptor files.
	 */
	public void infoReading(String filename)
	{
	    
		if (log.info()) 
		{
			String message = format_infoReading(filename);
			log.info(this, "infoReading", message);
		}
	}
	
	public void infoReadingDeploymentDescriptor(String deploymentDescriptorFileName)
	{
	    
		if (log.info()) 
		{
			String message = format_infoReadingDeploymentDescriptor(deploymentDescriptorFileName);
			log.info(this, "infoReadingDeploymentDescriptor", message);
		}
	}

	/**
	 * Pairs with infoWritingConfigurationScript below; each uses its own bundle key though both
	 * take only a file name.
	 */
	public void infoRunningConfigurationScript(String filename)
	{
	    
		if (log.info()) 
		{
			String message = format_infoRunningConfigurationScript(filename);
			log.info(this, "infoRunningConfigurationScript", message);
		}
	}

	/**
	 * Logged at info level, not warning, for the same-contents skip, while the two warningSkipFile
	 * methods below report other skip reasons at warn level.
	 */
	public void infoSkipFileSameContents(String filename)
	{
	    
		if (log.info()) 
		{
			String message = format_infoSkipFileSameContents(filename);
			log.info(this, "infoSkipFileSameContents", message);
		}
	}

	public void infoWriting(String filename)
	{
	    
		if (log.info()) 
		{
			String message = format_infoWriting(filename);
			log.info(this, "infoWriting", message);
		}
	}

	public void infoWritingConfigurationScript(String filename)
	{
	    
		if (log.info()) 
		{
			String message = format_infoWritingConfigurationScript(filename);
			log.info(this, "infoWritingConfigurationScript", message);
		}
	}

	/**
	 * The archive file name is the only value substituted; the call is dropped silently when info
	 * output is off.
	 */
	public void infoWritingDeployedArchive(String archiveFileName)
	{
	    
		if (log.info()) 
		{
			String message = format_infoWritingDeployedArchive(archiveFileName);
			log.info(this, "infoWritingDeployedArchive", message);
		}
	}

	/**
	 * Warning-level variant of errorArchiveFileNotFound, separated by bundle key and by the
	 * log.warn() gate.
	 */
	public void warningArchiveFileNotFound(String archiveFileName)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningArchiveFileNotFound(archiveFileName);
			log.warn(this, "warningArchiveFileNotFound", message);
		}
	}

	/**
	 * Three values are passed in the order entity, name, archiveFileName; swapping arguments at a
	 * call site changes which value lands in which position of the message.
	 */
	public void warningEntityExists(String entity, String name, String archiveFileName)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningEntityExists(entity,name,archiveFileName);
			log.warn(this, "warningEntityExists", message);
		}
	}

	public void warningModuleFailedToDeployException(String bean)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningModuleFailedToDeployException(bean);
			log.warn(this, "warningModuleFailedToDeployException", message);
		}
	}

	/**
	 * Two values go into the array in parameter order, first NSDBType_Name and then dbtype.
	 */
	public void warningNSDBType(String NSDBType_Name, String dbtype)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningNSDBType(NSDBType_Name,dbtype);
			log.warn(this, "warningNSDBType", message);
		}
	}

	/**
	 * Passes adapterType, connectorRes and propertyName in that order to the warningNSEAS5Prop
	 * message.
	 */
	public void warningNSEAS5Prop(String adapterType, String connectorRes, String propertyName)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningNSEAS5Prop(adapterType,connectorRes,propertyName);
			log.warn(this, "warningNSEAS5Prop", message);
		}
	}

	/**
	 * The single argument is named archiveName here and in the format method; it is forwarded
	 * unchanged.
	 */
	public void warningOverwriteFile(String archiveName)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningOverwriteFile(archiveName);
			log.warn(this, "warningOverwriteFile", message);
		}
	}

	/**
	 * The environment variable name comes first and the file name second in the argument array.
	 */
	public void warningSkipFileNoEnv(String envVar, String filename)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningSkipFileNoEnv(envVar,filename);
			log.warn(this, "warningSkipFileNoEnv", message);
		}
	}

	/**
	 * Last of the void methods; like every warning method it does no formatting work unless
	 * log.warn() returns true.
	 */
	public void warningSkipFileNoOverwrite(String filename)
	{
	    
		if (log.warn()) 
		{
			String message = format_warningSkipFileNoOverwrite(filename);
			log.warn(this, "warningSkipFileNoOverwrite", message);
		}
	}

    /**
     * Format an internationalized message for the errorAltDdNotFound message.
     *
     * @param moduleName
     * @param moduleType
     * @param altDDUrl

     * 
     * @return formatted String
     */
    public String format_errorAltDdNotFound(String moduleName, String moduleType, String altDDUrl)
    {
        // Every format_ method follows these same three steps: build the argument array, fetch the
        // bundle by name, and ask it for the message under a fixed key.
        String result = null;
          
        // The array order is the order the values are handed to getLogMessage, so it must stay in
        // step with the bundle entry for this key.
        Object[] args = { moduleName,moduleType, altDDUrl  };
    
        // The bundle is looked up by its fully qualified name on each call; this class keeps no
        // reference to it between calls.
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key prefix is the ConnectorCompilerLog name, not this subclass's name, followed by
        // the message name; the suffix must match an entry in the bundle exactly.
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorAltDdNotFound", args);
  
        return result;
    }

    /**
     * Format an internationalized message for the errorArchiveFileNotFound message.
     *
     * @param archiveFileName

     * 
     * @return formatted String
     */
    public String format_errorArchiveFileNotFound(String archiveFileName)
    {
        String result = null;
          
        // One-element array holding the archive file name.
        Object[] args = { archiveFileName  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorArchiveFileNotFound", args);
  
        return result;
    }

    /**
     * Format an internationalized message for the errorBadConfigFileName message.
     *
     * @param archiveFileNameRepeated

     * 
     * @return formatted String
     */
    public String format_errorBadConfigFileName(String archiveFileNameRepeated)
    {
        String result = null;
          
        // The single value goes in as given; nothing here trims or checks it.
        Object[] args = { archiveFileNameRepeated  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorBadConfigFileName", args);
  
        return result;
    }
    
    /**
     * Unlike the void methods, formatting happens before the level check, so the returned
     * localized text is available to the caller even when error logging is disabled.
     */
    public String errorBadConfigFileName(String optionValue){
        
        // Formatted once and reused both for the log call and for the return value, so the two are
        // always the same string.
        String logMessage = format_errorBadConfigFileName(optionValue);
        if (log.error()) 
        {
            log.error(this, "errorBadConfigFileName", logMessage);
        }
        return logMessage;
    }

    /**
     * Format an internationalized message for the errorCouldNotOpenFile message.
     *
     * @param filename

     * 
     * @return formatted String
     */
    public String format_errorCouldNotOpenFile(String filename)
    {
        String result = null;
          
        Object[] args = { filename  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorCouldNotOpenFile", args);
  
        return result;
    }

    /**
     * Format an internationalized message for the errorModuleDeployedFailed message.
     *
     * @param bean

     * 
     * @return formatted String
     */
    public String format_errorModuleDeployedFailed(String bean)
    {
        String result = null;
          
        // The value named bean is wrapped as the only argument.
        Object[] args = { bean  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorModuleDeployedFailed", args);
  
        return result;
    }

    /**
     * Format an internationalized message for the errorModuleFailedToDeployException message.
     *
     * @param exString

     * 
     * @return formatted String
     */
    public String format_errorModuleFailedToDeployException(String exString)
    {
        String result = null;
          
        // Uses its own bundle key, distinct from the warning variant at the end of the class, even
        // though both take one string.
        Object[] args = { exString  };
        
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorModuleFailedToDeployException", args);
  
        return result;
    }

    /**
     * Format an internationalized message for the errorMultipleConfigFiles message.
     *
     * @param usage

     * 
     * @return formatted String
     */
    public String format_errorMultipleConfigFiles(String usage)
    {
        String result = null;
          
        // The value received as usage is the only argument; its caller errorMultipleConfigFiles
        // passes its optionValue into this slot.
        Object[] args = { usage  };
     
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorMultipleConfigFiles", args);
  
        return result;
    }
    
    /**
     * Returns the formatted text whether or not it was logged.
     */
    public String errorMultipleConfigFiles(String optionValue){
        String logMessage = format_errorMultipleConfigFiles(optionValue);
        if (log.error()) 
        {
           log.error(this, "errorMultipleConfigFiles", logMessage);
        }
        return logMessage ;
    }

    /**
     * Format an internationalized message for the errorMultipleSybEAServerConfigFiles message.
     *
     * @param configFileName

     * 
     * @return formatted String
     */
    public String format_errorMultipleSybEAServerConfigFiles(
            String configFileName)
    {
        String result = null;
          
        Object[] args = { configFileName  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorMultipleSybEAServerConfigFiles", args);
 
        return result;
    }
    
    /**
     * Same format-first, log-if-enabled, return-always sequence as errorBadConfigFileName, keyed
     * on errorMultipleSybEAServerConfigFiles.
     */
    public String errorMultipleSybEAServerConfigFiles(String optionValue){
        String logMessage = format_errorMultipleSybEAServerConfigFiles(optionValue);
        if (log.error()) 
        {
           log.error(this, "errorMultipleSybEAServerConfigFiles", logMessage);
        }
        return logMessage ;
    }

    /**
     * Format an internationalized message for the errorMultipleSybJcaConfigFiles message.
     *
     * @param configFileName

     * 
     * @return formatted String
     */
    public String format_errorMultipleSybJcaConfigFiles(String configFileName)
    {
        String result = null;
          
        Object[] args = { configFileName  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorMultipleSybJcaConfigFiles", args);
  
        return result;
    }

    /**
     * Identical in shape to errorMultipleSybEAServerConfigFiles but formats under the
     * errorMultipleSybJcaConfigFiles key.
     */
    public String errorMultipleSybJcaConfigFiles(String optionValue){
        String logMessage = format_errorMultipleSybJcaConfigFiles(optionValue);
        if (log.error()) 
        {
           log.error(this, "errorMultipleSybJcaConfigFiles", logMessage);
        }
        return logMessage ;
    } 
	
    /**
     * Format an internationalized message for the errorNoDdFound message.
     *
     * @param deploymentDescriptorName

     * 
     * @return formatted String
     */
    public String format_errorNoDdFound(String deploymentDescriptorName)
    {
        String result = null;
          
        // Also reached through errorNoDdFound, which calls this only after log.error() has
        // returned true.
        Object[] args = { deploymentDescriptorName  };
  
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorNoDdFound", args);
   
        return result;
    }

    /**
     * Format an internationalized message for the errorNoEISType message.
     *

     * 
     * @return formatted String
     */
    public String format_errorNoEISType()
    {
        String result = null;
          
        // An empty array is still passed, so getLogMessage is always given an array, never null,
        // even for messages with no values.
        Object[] args = { };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorNoEISType", args);
   
        return result;
    }

    /**
     * Takes no arguments; the whole text comes from the bundle entry for errorNoEISType.
     */
    public String errorNoEISType(){
        String logMessage = format_errorNoEISType();
        if (log.error()) 
        {
           log.error(this, "errorNoEISType", logMessage);
        }
        return logMessage ;
    }
    
    /**
     * Format an internationalized message for the errorNotConnector message.
     *
     * @param theClass

     * 
     * @return formatted String
     */
    public String format_errorNotConnector(Class theClass)
    {
        String result = null;
          
        // The Class object itself goes into the array; producing its text form is left to
        // getLogMessage.
        Object[] args = { theClass  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorNotConnector", args);
 
        return result;
    }
    
    
    /**
     * Returns the same text it logs, so the caller can reuse it after logging.
     */
    public String errorNotConnector(Class theClass){
        
        String logMessage = format_errorNotConnector(theClass);
        if (log.error()) 
        {
            log.error(this, "errorNotConnector", logMessage);
        }
        return logMessage;
    }

    /**
     * Format an internationalized message for the errorRANotDefined message.
     *

     * 
     * @return formatted String
     */
    public String format_errorRANotDefined()
    {
        String result = null;
          
        // No values to substitute, so the message is the bundle entry as stored for
        // errorRANotDefined.
        Object[] args = { };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorRANotDefined", args);
  
        return result;
    }

    /**
     * Formats before checking the level, so the text comes back even with error logging off.
     */
    public String errorRANotDefined(){
        
        String logMessage = format_errorRANotDefined();
        if (log.error()) 
        {
            log.error(this, "errorRANotDefined", logMessage);
        }
        return logMessage;
    }
    /**
     * Format an internationalized message for the errorSybEAServerConfigNotImplementedYet message.
     *

     * 
     * @return formatted String
     */
    public String format_errorSybEAServerConfigNotImplementedYet()
    {
        String result = null;
          
        Object[] args = { };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorSybEAServerConfigNotImplementedYet", args);
   
        return result;
    }
    
    /**
     * Follows the same format, conditional log and return steps as errorRANotDefined, under its
     * own key.
     */
    public String errorSybEAServerConfigNotImplementedYet(){
        
        String logMessage = format_errorSybEAServerConfigNotImplementedYet();
        if (log.error()) 
        {
            log.error(this, "errorSybEAServerConfigNotImplementedYet", logMessage);
        }
        return logMessage;
    }
    /**
     * Format an internationalized message for the errorThrowable message.
     *
     * @param e

     * 
     * @return formatted String
     */
    public String format_errorThrowable(Throwable e)
    {
        String result = null;
          
        // The Throwable is stored as an object, not converted to a string, before formatting.
        Object[] args = { e  };
        
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorThrowable", args);
  
        return result;
    }

    /**
     * Format an internationalized message for the errorUnknownArchiveType message.
     *
     * @param archiveFileName

     * 
     * @return formatted String
     */
    public String format_errorUnknownArchiveType(String archiveFileName)
    {
        String result = null;
          
        // Single archive file name as the only value; errorUnknownArchiveType calls this only once
        // the error level is confirmed.
        Object[] args = { archiveFileName  };
 
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.errorUnknownArchiveType", args);
  
        return result;
    }

    /**
     * Format the fixed formatNoDeployableModulesFound message.
     *

     * 
     * @return formatted String
     */
    public String formatNoDeployableModulesFound()
    {
        // Fixed English text built with FormatBuffer rather than the bundle, so it needs no
        // resource entry and does not vary with the bundle's messages.
        FormatBuffer result = new FormatBuffer();
        result.append("No deployable modules specified.");
        return result.toString();
    }

    /**
     * Format the fixed formatPleaseSetJaccFactory message.
     *

     * 
     * @return formatted String
     */
    public String formatPleaseSetJaccFactory()
    {
        // Returns the text only; nothing in this class logs it, so writing it out is up to the
        // caller.
        FormatBuffer result = new FormatBuffer();
    
        result.append("Please set the jacc.factory property in jacc-provider-info.xml");
    
        return result.toString();
    }

    /**
     * Format the fixed formatPleaseSetJaccPolicy message.
     *

     * 
     * @return formatted String
     */
    public String formatPleaseSetJaccPolicy()
    {
        FormatBuffer result = new FormatBuffer();
    
        // Same fixed-text approach as formatPleaseSetJaccFactory, differing only in the property
        // named.
        result.append("Please set the jacc.policy property in jacc-provider-info.xml");
    
        return result.toString();
    }

    /**
     * Format the formatZipFileNotExportConfiguration message.
     *
     * @param zipFileName

     * 
     * @return formatted String
     */
    public String formatZipFileNotExportConfiguration(String zipFileName)
    {
        FormatBuffer result = new FormatBuffer();
    
        result.append("File: ");
        // The file name is inserted with format rather than append, between the two literal
        // fragments, so the result reads as prefix, name, suffix.
        result.format(zipFileName);
        result.append(" is not an EAServer ExportConfiguration File");
    
        return result.toString();
    }

    /**
     * Format an internationalized message for the infoChangingPackageName message.
     *
     * @param newPackageName
     * @param oldPackageName

     * 
     * @return formatted String
     */
    public String format_infoChangingPackageName(String newPackageName,
            String oldPackageName)
    {
        String result = null;
          
        // newPackageName goes first and oldPackageName second, matching the parameter order.
        Object[] args = { newPackageName,oldPackageName  };
     
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoChangingPackageName", args);
   
        return result;
    }

    /**
     * The only info-level method that returns its text; it formats before the level check, so the
     * caller receives the string even with info output off.
     */
    public String infoChangingPackageName(String newPackageName, String oldPackageName){
        
        String logMessage = format_infoChangingPackageName(newPackageName, oldPackageName);
        if (log.info()) 
        {
            log.info(this, "infoChangingPackageName", logMessage);
        }
        return logMessage;
    }

	/**
	 * Format an internationalized message for the infoCompilingGeneratedClasses message.
	  *
	  * @param packageName

	  * 
	  * @return formatted String
	 */
	public String format_infoCompilingGeneratedClasses(String packageName) {
		String result = null;
          
        // Reached from infoCompilingGeneratedClasses only after log.info() is true, but being
        // public it can also be called directly to get the text without logging it.
        Object[] args = { packageName  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoCompilingGeneratedClasses", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the infoExtractingFilesFromArchive message.
	  *
	  * @param archiveFileName

	  * 
	  * @return formatted String
	 */
	public String format_infoExtractingFilesFromArchive(String archiveFileName) {
		String result = null;
          
        Object[] args = { archiveFileName  };
 
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoExtractingFilesFromArchive", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the infoModuleDeployedOK message.
	  *
	  * @param bean

	  * 
	  * @return formatted String
	 */
	public String format_infoModuleDeployedOK(String bean) {
		String result = null;
          
        // The parameter is named bean here while its caller passes moduleName; the value is the
        // same.
        Object[] args = { bean  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoModuleDeployedOK", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the infoReading message.
	  *
	  * @param filename

	  * 
	  * @return formatted String
	 */
	public String format_infoReading(String filename) {
		String result = null;
          
        Object[] args = { filename  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoReading", args);
   
        return result;
	}

    /**
     * Receives the descriptor file name under the parameter name filename and forwards it
     * unchanged as the only argument.
     */
    public String format_infoReadingDeploymentDescriptor(String filename) {
        String result = null;
          
        Object[] args = { filename  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoReadingDeploymentDescriptor", args);
   
        return result;
    }
    
	/**
	 * Format an internationalized message for the infoRunningConfigurationScript message.
	  *
	  * @param filename

	  * 
	  * @return formatted String
	 */
	public String format_infoRunningConfigurationScript(String filename) {
		String result = null;
          
        // Single file name argument under the infoRunningConfigurationScript key.
        Object[] args = { filename  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoRunningConfigurationScript", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the infoSkipFileSameContents message.
	  *
	  * @param filename

	  * 
	  * @return formatted String
	 */
	public String format_infoSkipFileSameContents(String filename) {
		String result = null;
          
        Object[] args = { filename  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
  
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoSkipFileSameContents", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the infoWriting message.
	  *
	  * @param filename

	  * 
	  * @return formatted String
	 */
	public String format_infoWriting(String filename) {
		String result = null;
          
        // One-element array; infoWriting and infoWritingConfigurationScript use separate keys
        // although both pass only a file name.
        Object[] args = { filename  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoWriting", args);
   
        return result;
	}


 
 
  /**
   * Format an internationalized message for the infoWritingConfigurationScript message.
   *
   * @param filename

   * 
   * @return formatted String
  */
 public String format_infoWritingConfigurationScript(String filename) {
		String result = null;
          
      // Only the file name is substituted into this message.
      Object[] args = { filename  };
   
      LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
      result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoWritingConfigurationScript", args);
   
      return result;
 }


	/**
	 * Format an internationalized message for the infoWritingDeployedArchive message.
	  *
	  * @param archiveFileName

	  * 
	  * @return formatted String
	 */
	public String format_infoWritingDeployedArchive(String archiveFileName) {
		String result = null;
          
        Object[] args = { archiveFileName  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.infoWritingDeployedArchive", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the warningArchiveFileNotFound message.
	  *
	  * @param archiveFileName

	  * 
	  * @return formatted String
	 */
	public String format_warningArchiveFileNotFound(String archiveFileName) {
		String result = null;
          
        // Key differs from format_errorArchiveFileNotFound only in its warning prefix, so the two
        // texts are kept as separate bundle entries.
        Object[] args = { archiveFileName  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningArchiveFileNotFound", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the warningEntityExists message.
	  *
	  * @param entity
	  * @param name
	  * @param archiveFileName

	  * 
	  * @return formatted String
	 */
	public String format_warningEntityExists(String entity, String name, String archiveFileName) {
		String result = null;
          
        // Array order entity, name, archiveFileName must stay consistent with warningEntityExists,
        // which passes its arguments straight through.
        Object[] args = { entity,name,archiveFileName  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
  
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningEntityExists", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the warningModuleFailedToDeployException message.
	  *
	  * @param exString

	  * 
	  * @return formatted String
	 */
	public String format_warningModuleFailedToDeployException(String exString) {
		String result = null;
          
        // Formats the same kind of single string value as the error variant but under the warning
        // key.
        Object[] args = { exString  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningModuleFailedToDeployException", args);
   
        return result;
	}

    /**
     * Format an internationalized message for the warningNSDBType message.
     *
     * @param NSDBType_Name
     * @param dbtype

     * 
     * @return formatted String
     */
    public String format_warningNSDBType(String NSDBType_Name, String dbtype)
    {
        String result = null;
          
        // Two values in parameter order.
        Object[] args = { NSDBType_Name,dbtype };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningNSDBType", args);
   
        return result;
    }
    
	/**
	 * Format an internationalized message for the warningNSEAS5Prop message.
	  *
	  * @param adapterType
	  * @param connectorRes
	  * @param propertyName

	  * 
	  * @return formatted String
	 */
	public String format_warningNSEAS5Prop(String adapterType, String connectorRes, String propertyName) {
		String result = null;
          
        // Three values kept in parameter order: adapterType, connectorRes, propertyName.
        Object[] args = { adapterType,connectorRes,propertyName  };
   
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningNSEAS5Prop", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the warningOverwriteFile message.
	  *
	  * @param archiveName

	  * 
	  * @return formatted String
	 */
	public String format_warningOverwriteFile(String archiveName) {
		String result = null;
          
        // The archive name is the only value passed.
        Object[] args = { archiveName  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningOverwriteFile", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the warningSkipFileNoEnv message.
	  *
	  * @param envVar
	  * @param filename

	  * 
	  * @return formatted String
	 */
	public String format_warningSkipFileNoEnv(String envVar, String filename) {
		String result = null;
          
        // envVar occupies the first position and filename the second, in the same order
        // warningSkipFileNoEnv receives them.
        Object[] args = { envVar,filename  };
  
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningSkipFileNoEnv", args);
   
        return result;
	}


	/**
	 * Format an internationalized message for the warningSkipFileNoOverwrite message.
	  *
	  * @param filename

	  * 
	  * @return formatted String
	 */
	public String format_warningSkipFileNoOverwrite(String filename) {
		String result = null;
          
        // Single file name for the warningSkipFileNoOverwrite message.
        Object[] args = { filename  };
    
        LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
   
        result = bundle.getLogMessage("com.sybase.djc.deploy.connector.ConnectorCompilerLog.warningSkipFileNoOverwrite", args);
   
        return result;
	}

    /**
     * Package-private and static, so every instance shares one Log, fetched for
     * ConnectorCompilerLog.class rather than this subclass; Java sets it during class
     * initialization, before any method here can run, so its position at the end of the class does
     * not matter.
     */
    static Log log = LogManager.getInstance().getLog(ConnectorCompilerLog.class);

   
}
