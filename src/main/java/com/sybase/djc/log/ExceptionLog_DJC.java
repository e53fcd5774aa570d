/*
 * Supplies ExceptionLog's text templates as fixed strings. Messages with parameters are built in a
 * FormatBuffer: the literal template text is appended, and each parameter is added with format
 * where its ${...} placeholder stands. Logging and file writing come entirely from ExceptionLog.
 */
package com.sybase.djc.log;

import com.sybase.djc.util.FormatBuffer;

import java.util.Date;

public final class ExceptionLog_DJC extends ExceptionLog
{

    // **********************************************************************
    // Constructors
    // **********************************************************************

    public ExceptionLog_DJC()
    {
        // Do nothing
    }

    // **********************************************************************
    // Format instance methods
    // **********************************************************************

    public String formatBelowThisPointAreFullStackTraces()
    {
        // This text, like the other templates here, must match the wording declared in
        // ExceptionLog$SA and in ExceptionLog's javadoc.
        String result = "Below this point the exceptions are repeated with full stack traces.";
        return result;
    }

    public String formatExceptionCount(int count)
    {
        FormatBuffer buffer = new FormatBuffer();

        buffer.append("exception count: ");
        // The count is rendered by FormatBuffer.format right after the fixed prefix.
        buffer.format(count);
        String result = buffer.toString();
        return result;
    }

    public String formatLogHeader(Date time)
    {
        FormatBuffer buffer = new FormatBuffer();

        buffer.append("Cumulative log of exceptions generated at ");
        buffer.format(time);
        // The embedded newline makes the header two lines in the summary file, and writeLog adds
        // one more newline after it.
        buffer.append(".\nThis log is updated once per minute.");
        String result = buffer.toString();
        return result;
    }

    public String formatLoggingDistinctExceptions(String logFile)
    {
        FormatBuffer buffer = new FormatBuffer();

        buffer.append("Logging distinct exceptions to: ");
        buffer.format(logFile);
        String result = buffer.toString();
        return result;
    }

    public String formatNoExceptionsHaveBeenLogged()
    {
        String result = "No exceptions have been logged.";
        return result;
    }

}
