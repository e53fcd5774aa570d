/*
 * Declares the ExceptionLog component's attributes. It marks the component as a shared object and
 * declares five format methods with their text templates, where each ${name} placeholder refers to
 * the method parameter of that name. The templates repeat those in the javadoc of ExceptionLog's
 * abstract format methods and the literal text built in ExceptionLog_DJC, so changing one wording
 * means changing all three to match.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ExceptionLog$SA extends AttributeFactory
{
    public static final Attribute[] attributes = {
    /*
     *: component: com.sybase.djc.log.ExceptionLog
     */
    SharedObject(),
    /*
     *: component: com.sybase.djc.log.ExceptionLog
     *: method: formatBelowThisPointAreFullStackTraces
     */
    FormatMethod("formatBelowThisPointAreFullStackTraces()")
      .format("Below this point the exceptions are repeated with full stack traces."),
    /*
     *: component: com.sybase.djc.log.ExceptionLog
     *: method: formatLogHeader
     */
    FormatMethod("formatLogHeader(java.util.Date time)")
      .format("Cumulative log of exceptions generated at ${time}.\nThis log is updated once per minute."),
    /*
     *: component: com.sybase.djc.log.ExceptionLog
     *: method: formatLoggingDistinctExceptions
     */
    FormatMethod("formatLoggingDistinctExceptions(java.lang.String logFile)")
      .format("Logging distinct exceptions to: ${logFile}"),
    /*
     *: component: com.sybase.djc.log.ExceptionLog
     *: method: formatExceptionCount
     */
    FormatMethod("formatExceptionCount(int count)")
      .format("exception count: ${count}"),
    /*
     *: component: com.sybase.djc.log.ExceptionLog
     *: method: formatNoExceptionsHaveBeenLogged
     */
    FormatMethod("formatNoExceptionsHaveBeenLogged()")
      .format("No exceptions have been logged.")
    };
}
