/*
 * Routes the sync tool's error and warning events to the shared log. Each overridden event method
 * first checks whether the matching level is enabled, and only then calls its public format_
 * counterpart. That counterpart wraps the argument in a one-element parameter array and looks up a
 * message in the LogMessageBundle, under a key made of the base class name plus the event name.
 * The format_ methods can also be called directly to get the text without logging it.
 */
package com.sybase.djc.properties.sync;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * SyncPropsLog For physical log
 * 
 *
 */
public final class SyncPropsLog_DJC extends SyncPropsLog {

	/**
	 * One logger serves every instance, and it is requested for the base class SyncPropsLog rather
	 * than for this subclass.
	 */
	static Log log = LogManager.getInstance().getLog(SyncPropsLog.class);
	
	/**
	 * Message template - errorCaughtException
	 */
	@Override
	public void errorCaughtException(java.lang.Throwable e) {
		// Checking the level first means the bundle lookup and formatting are skipped entirely
		// when error output is off.
		if (log.error()) {
			String msg = format_errorCaughtException(e);
			log.error(this, "errorCaughtException", msg);
		}
	}

	public String format_errorCaughtException(java.lang.Throwable e) {
		Object[] params = { 
			e 
		};
		
		// The bundle is fetched by name on each call. The key, for example
		// "com.sybase.djc.properties.sync.SyncPropsLog.errorCaughtException", must exist in that
		// bundle for the message to resolve.
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String msg = bundle.getLogMessage(
			"com.sybase.djc.properties.sync.SyncPropsLog.errorCaughtException",
			params);
		return msg;
	}

	/**
	 * Message template - errorUnknowFormat
	 */
	@Override
	public void errorUnknowFormat(java.lang.String value) {
		if (log.error()) {
			String msg = format_errorUnknowFormat(value);
			log.error(this, "errorUnknowFormat", msg);
		}
	}

	public String format_errorUnknowFormat(java.lang.String value) {
		Object[] params = { 
			value 
		};
		
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String msg = bundle.getLogMessage(
			"com.sybase.djc.properties.sync.SyncPropsLog.errorUnknowFormat",
			params);
		return msg;
	}

	/**
	 * Message template - warnMissingPropertyName
	 */
	@Override
	public void warnMissingPropertyName(java.lang.String propertyName) {
		// Warning events are gated on the warn level, so they can be silenced separately from the
		// error events above.
		if (log.warn()) {
			String msg = format_warnMissingPropertyName(propertyName);
			log.warn(this, "warnMissingPropertyName", msg);
		}
	}

	public String format_warnMissingPropertyName(java.lang.String propertyName) {
		Object[] params = { 
			propertyName
		};
		
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String msg = bundle.getLogMessage(
			"com.sybase.djc.properties.sync.SyncPropsLog.warnMissingPropertyName",
			params);
		return msg;
	}

	/**
	 * Message template - warnMissingTagName
	 */
	@Override
	public void warnMissingTagName(java.lang.String value) {
		if (log.warn()) {
			String msg = format_warnMissingTagName(value);
			log.warn(this, "warnMissingTagName", msg);
		}
	}

	/**
	 * The value is passed as the message's only parameter, just as in the other format_ methods.
	 */
	public String format_warnMissingTagName(java.lang.String value) {
		Object[] params = { 
			value
		};
		
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String msg = bundle.getLogMessage(
			"com.sybase.djc.properties.sync.SyncPropsLog.warnMissingTagName",
			params);
		return msg;
	}

	/**
	 * Message template - warnWrongBingFormat
	 */
	@Override
	public void warnWrongBingFormat(java.lang.String value) {
		if (log.warn()) {
			String msg = format_warnWrongBingFormat(value);
			log.warn(this, "warnWrongBingFormat", msg);
		}
	}

	public String format_warnWrongBingFormat(java.lang.String value) {
		Object[] params = { 
			value
		};
		
		LogMessageBundle bundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		String msg = bundle.getLogMessage(
			"com.sybase.djc.properties.sync.SyncPropsLog.warnWrongBingFormat",
			params);
		return msg;
	}
}
