/*
 * Implements every abstract TraceLog log method, with a public format_ method per message that
 * builds its text. Each log method first asks the shared static log whether its level is enabled:
 * info for the truncation notice, trace for all the others. Only then does it call the format_
 * method and pass the result on with this and the method name. The trace formatters piece the text
 * together from literals and arguments with a FormatBuffer, following the TraceLog$SA templates.
 * The truncation notice instead looks up a keyed message in LogMessageBundle.
 */
package com.sybase.djc.log;

import com.sybase.djc.util.FormatBuffer;

public final class TraceLog_DJC extends TraceLog {

	/**
	 * Looked up once under TraceLog.class, not this subclass, so the levels and output configured
	 * for TraceLog apply to every message here.
	 */
	static Log $djc_log = LogManager.getInstance().getLog(TraceLog.class);
	
	@Override
	public void infoDataTruncation(int maxLength, String systemProperty)
	{
		// The level test comes first so the bundle lookup and formatting are skipped entirely when
		// info messages are off.
		if ($djc_log.info()) {
			String $message_1 = format_infoDataTruncation(maxLength, systemProperty);
			$djc_log.info(this, "infoDataTruncation", $message_1);
		}
	}

	public String format_infoDataTruncation(int maxLength, String systemProperty)
	{
		// The int is boxed because the bundle takes an Object array; the values follow the
		// parameter order maxLength, systemProperty.
		Object[] $params_1 = { 
			 Integer.valueOf(maxLength) ,
			 systemProperty 
		};
		
		LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
		// The key uses the declaring TraceLog class name, not TraceLog_DJC.
		String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.TraceLog.infoDataTruncation", $params_1);

		String $djc_result = $fm_3;
		return $djc_result;
	}
	
	@Override
	public void traceEnter(String indent, String method, String parameters)
	{
		// When trace level is off, the message is never assembled. This matters because enter and
		// exit fire on every traced call.
		if ($djc_log.trace()) {
			String $message_1 = format_traceEnter(indent, method, parameters);
			$djc_log.trace(this, "traceEnter", $message_1);
		}
	}

	/**
	 * Follows the template ${indent}> ${method}${parameters}. No separator goes before the
	 * parameters, because TraceLog.formatParameters already wraps them in parentheses, as in "(1,
	 * \"a\")".
	 */
	public String format_traceEnter(String indent, String method, String parameters)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("> ");
		$fb_1.format(method);
		$fb_1.append("");
		$fb_1.format(parameters);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	@Override
	public void traceExit(String indent, String method)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceExit(indent, method);
			$djc_log.trace(this, "traceExit", $message_1);
		}
	}

	/**
	 * The plain exit form: the same "< " prefix as the other exit variants, with no trailing part.
	 */
	public String format_traceExit(String indent, String method)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("< ");
		$fb_1.format(method);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	/**
	 * Of the three exception variants, this one is chosen by TraceLog.exitWithException when the
	 * throwable is an Error. The error text it receives is an already truncated stack trace.
	 */
	@Override
	public void traceExitWithError(String indent, String method, String error)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceExitWithError(indent, method, error);
			$djc_log.trace(this, "traceExitWithError", $message_1);
		}
	}

	public String format_traceExitWithError(String indent, String method, String error)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("< ");
		$fb_1.format(method);
		$fb_1.append(" - Error: ");
		$fb_1.format(error);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	/**
	 * Chosen for throwables that are neither an Error nor a RuntimeException, so this label marks
	 * checked exceptions.
	 */
	@Override
	public void traceExitWithException(String indent, String method, String exception)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceExitWithException(indent, method, exception);
			$djc_log.trace(this, "traceExitWithException", $message_1);
		}
	}

	public String format_traceExitWithException(String indent, String method, String exception)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("< ");
		$fb_1.format(method);
		$fb_1.append(" - Exception: ");
		$fb_1.format(exception);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	@Override
	public void traceExitWithResult(String indent, String method, String result)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceExitWithResult(indent, method, result);
			$djc_log.trace(this, "traceExitWithResult", $message_1);
		}
	}

	/**
	 * The result text arrives already formatted and possibly truncated, so quotes or "..." in it
	 * come from TraceLog, not from here.
	 */
	public String format_traceExitWithResult(String indent, String method, String result)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("< ");
		$fb_1.format(method);
		$fb_1.append(" = ");
		$fb_1.format(result);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	/**
	 * Differs from the other exception forms only in the literal label, so readers can tell the
	 * exception kinds apart.
	 */
	@Override
	public void traceExitWithRuntimeException(String indent, String method, String exception)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceExitWithRuntimeException(indent, method, exception);
			$djc_log.trace(this, "traceExitWithRuntimeException", $message_1);
		}
	}

	public String format_traceExitWithRuntimeException(String indent, String method, String exception)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("< ");
		$fb_1.format(method);
		$fb_1.append(" - RuntimeException: ");
		$fb_1.format(exception);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	@Override
	public void traceInstance(String indent, String instance)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceInstance(indent, instance);
			$djc_log.trace(this, "traceInstance", $message_1);
		}
	}

	/**
	 * The instance name is only sent by TraceLog.showInstance when both the instance and its name
	 * are non-null.
	 */
	public String format_traceInstance(String indent, String instance)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("| instance = ");
		$fb_1.format(instance);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	/**
	 * TraceLog.showKey passes at least two spaces of indent here even at the outermost level.
	 */
	@Override
	public void traceKey(String indent, String key)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceKey(indent, key);
			$djc_log.trace(this, "traceKey", $message_1);
		}
	}

	public String format_traceKey(String indent, String key)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("| key = ");
		$fb_1.format(key);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	@Override
	public void tracePrintLine(String indent, String line)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_tracePrintLine(indent, line);
			$djc_log.trace(this, "tracePrintLine", $message_1);
		}
	}

	/**
	 * The "| " prefix, shared with the instance, key and session lines, sets these lines apart
	 * from the ">" and "<" lines that mark method boundaries.
	 */
	public String format_tracePrintLine(String indent, String line)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("| ");
		$fb_1.format(line);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}

	/**
	 * The key it receives is the text TraceLog.showKey kept after the first ':' of a key beginning
	 * with "SessionKey:".
	 */
	@Override
	public void traceSession(String indent, String key)
	{
		if ($djc_log.trace()) {
			String $message_1 = format_traceSession(indent, key);
			$djc_log.trace(this, "traceSession", $message_1);
		}
	}

	public String format_traceSession(String indent, String key)
	{
		FormatBuffer $fb_1 = new FormatBuffer();
		$fb_1.append("");
		$fb_1.format(indent);
		$fb_1.append("| session = ");
		$fb_1.format(key);
		String $djc_result = $fb_1.toString();
		return $djc_result;
	}
}
