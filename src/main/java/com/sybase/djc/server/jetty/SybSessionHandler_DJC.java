/*
 * Builds and emits the log messages for the session handler's session-ID and client-IP checks.
 * Each public method pairs with a format_ method that assembles the text: the debug pair writes
 * only when debug logging is on and returns nothing, while the warning pair builds the text first,
 * logs it when warnings are on, and returns it to the caller. Debug text is assembled in a
 * FormatBuffer; warning text is looked up in the shared LogMessageBundle by a key that names the
 * handler method.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.FormatBuffer;

public final class SybSessionHandler_DJC extends SybSessionHandler {

  /**
   * The log is fetched for the SybSessionHandler class, so these entries share that class's log
   * settings rather than having their own.
   */
  static Log log = LogManager.getInstance().getLog(SybSessionHandler.class);

  /* methods */
  public SybSessionHandler_DJC() {

    /* do log message initializations */
    init();

  } // end constructor


  public void debugGotSessionIdFromCookie(String sessionId) {

    // The message is formatted only inside this check, so no string work is done when debug
    // logging is off.
    if (log.debug()) {

      String message = format_debugGotSessionIdFromCookie(sessionId);

      // The method name passed here tags the entry in the log output.
      log.debug(this, "debugGotSessionIdFromCookie", message);
    }

  }


  public String format_debugGotSessionIdFromCookie(String sessionId) {
    String result = null;

    // DJC-LOG: <method>debugGotSessionIdFromCookie</method>

    FormatBuffer buffer = new FormatBuffer();

    // DJC-LOG: <message>
    buffer.append("Got Session ID ");

    // DJC-LOG: <param>[SessionId???]</param>
    buffer.append("[SessionId???]");

    buffer.append(" from cookie.");

    // The text is assembled in a fixed order: the prefix, the bracketed placeholder, then the
    // suffix naming the cookie source.
    result = buffer.toString();

    return result;

  }

  public void debugGotSessionIdFromURL(String sessionId) {

    if (log.debug()) {

      String message = format_debugGotSessionIdFromURL(sessionId);

      log.debug(this, "debugGotSessionIdFromURL", message);
    }

  }


  public String format_debugGotSessionIdFromURL(String sessionId) {
    String result = null;

    // DJC-LOG: <method>debugGotSessionIdFromURL</method>

    FormatBuffer buffer = new FormatBuffer();

    // DJC-LOG: <message>
    buffer.append("Got Session ID ");

    // DJC-LOG: <param>[SessionId???]</param>
    buffer.append("[SessionId???]");

    // This suffix is the only text that differs from the cookie variant, which lets a reader tell
    // which source produced the ID.
    buffer.append(" from URL.");

    result = buffer.toString();

    return result;

  }

  public String warningIPAddressNotMatch(String remoteIP, String sessionIP,
      String sessionID) {

    // The message is formatted before the level check because it is returned even when warnings
    // are not logged.
    String message = format_warningIPAddressNotMatch(remoteIP, sessionIP, sessionID);

    if (log.warn()) {

      log.warn(this, "warningIPAddressNotMatch", message);
    }

    // Callers receive the same text that was logged and can pass it on.
    return message;

  }


  public String format_warningIPAddressNotMatch(String remoteIP, String sessionIP,
      String sessionID) {
    String result = null;

    // DJC-LOG: <method>warningIPAddressNotMatch</method>

    Object[] params = { remoteIP, sessionIP, sessionID };

    // The params array is positional, so the bundle entry must expect the remote IP, the session
    // IP and the session ID in that order.
    LogMessageBundle bundle = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    // DJC-LOG: <message>
    String formatted = bundle.getLogMessage(
        "com.sybase.djc.server.jetty.SybSessionHandler.warningIPAddressNotMatch",
        params);
    result = formatted;

    // DJC-LOG: <param>remoteIP</param>
    // DJC-LOG: <param>sessionIP</param>
    // DJC-LOG: <param>sessionID</param>

    return result;

  }

  public String warningSessionInvalidatedBecauseIPNotMatch(String sessionID) {

    String message = format_warningSessionInvalidatedBecauseIPNotMatch(sessionID);

    if (log.warn()) {

      log.warn(this, "warningSessionInvalidatedBecauseIPNotMatch", message);
    }

    // As with the IP-mismatch warning, the text is returned whether or not it was written to the
    // log.
    return message;

  }


  public String format_warningSessionInvalidatedBecauseIPNotMatch(
      String sessionID) {
    String result = null;

    // DJC-LOG: <method>warningSessionInvalidatedBecauseIPNotMatch</method>

    Object[] params = { sessionID };

    LogMessageBundle bundle = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");

    // DJC-LOG: <message>
    String formatted = bundle
        .getLogMessage(
            "com.sybase.djc.server.jetty.SybSessionHandler.warningSessionInvalidatedBecauseIPNotMatch",
            params);
    result = formatted;

    // DJC-LOG: <param>sessionID</param>

    return result;

  }

} // end class SybSessionHandler_DJC
