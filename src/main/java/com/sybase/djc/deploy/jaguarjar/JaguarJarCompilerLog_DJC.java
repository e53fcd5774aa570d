/*
 * Concrete JaguarJarCompilerLog whose format methods return literal text. Each log method checks
 * whether its level is enabled on one shared Log, builds its message through the matching format_
 * helper, and passes it to the Log with its own method name. The helpers look up the message in a
 * LogMessageBundle under a key derived from the method, passing the arguments in parameter order.
 */
package com.sybase.djc.deploy.jaguarjar;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

public final class JaguarJarCompilerLog_DJC extends JaguarJarCompilerLog {
	/**
	 * One Log for all instances, fetched once at class load and keyed by
	 * JaguarJarCompilerLog.class rather than this subclass.
	 */
	static Log $djc_log = LogManager.getInstance().getLog(JaguarJarCompilerLog.class);

	public String formatNSComponentInPkg()
	{
		// Same text as the formatNSComponentInPkg FormatMethod attribute; no bundle lookup is
		// made.
		String $djc_result = "The Jaguar Jar Archive contains not supported components.";
		return $djc_result;
	}

	public String formatNoPkgPropFile()
	{
		String $djc_result = "No Package property file found.";
		return $djc_result;
	}

	public String formatNotHandlingPkgs()
	{
		String $djc_result = "Not handling multiple packages in a Jaguar Jar Archive.";
		return $djc_result;
	}

	public void infoWriteConfigXml(String filename)
	{
		// When info() returns false, nothing is formatted and the bundle is not consulted.
		if ($djc_log.info())
		{
			String $message_1 = format_infoWriteConfigXml(filename);
			$djc_log.info(this, "infoWriteConfigXml", $message_1);
		}
	}

	public String format_infoWriteConfigXml(String filename)
	{
		Object $params_1[] = {
			filename
		};
		LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		// The key is the fully qualified name of JaguarJarCompilerLog, a dot, then the method
		// name.
		String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.jaguarjar.JaguarJarCompilerLog.infoWriteConfigXml", $params_1);
		String $djc_result = $fm_3;
		return $djc_result;
	}

	public void warningEJBComponent(String name)
	{
		// When warn() returns false, both the bundle lookup and the log call are skipped.
		if ($djc_log.warn())
		{
			String $message_1 = format_warningEJBComponent(name);
			$djc_log.warn(this, "warningEJBComponent", $message_1);
		}
	}

	public String format_warningEJBComponent(String name)
	{
		Object $params_1[] = {
			name
		};
		LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.jaguarjar.JaguarJarCompilerLog.warningEJBComponent", $params_1);
		String $djc_result = $fm_3;
		return $djc_result;
	}

	public void warningNotSupportedType(String type, String name)
	{
		if ($djc_log.warn())
		{
			String $message_1 = format_warningNotSupportedType(type, name);
			$djc_log.warn(this, "warningNotSupportedType", $message_1);
		}
	}

	public String format_warningNotSupportedType(String type, String name)
	{
		// The array follows parameter order, so warningNotSupportedType("T", "N") builds {"T",
		// "N"}, with type at index 0 and name at index 1.
		Object $params_1[] = {
			type, name
		};
		LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.deploy.jaguarjar.JaguarJarCompilerLog.warningNotSupportedType", $params_1);
		String $djc_result = $fm_3;
		return $djc_result;
	}

	public JaguarJarCompilerLog_DJC()
	{
	}
}
