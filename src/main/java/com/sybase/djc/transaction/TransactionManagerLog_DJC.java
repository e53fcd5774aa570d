/*
 * Concrete TransactionManagerLog that pairs each logging method with a public format_ helper that
 * builds its text. A format_ helper packs its arguments into an Object array and fetches the
 * message bundle named com.sybase.djc.log.LogMessageBundle. It then asks the bundle for the key
 * formed by the base class's full name, a dot and the method name. The logging method hands that
 * text, this object and its own method name to the shared static Log. formatTransactionNotCreated
 * is the one member that uses neither the bundle nor the log.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;

/**
 * Implementation of <code>TransactionManagerLog</code>. Messages are looked up
 * in the log message bundle. Error methods always format and return their
 * message; warn and info methods only format it when that level is enabled.
 */

public final class TransactionManagerLog_DJC extends TransactionManagerLog {

  /**
   * One Log for the whole class. It is fetched once during class initialization, keyed on the
   * abstract TransactionManagerLog class rather than this subclass, and every instance writes
   * through it.
   */
  static Log $djc_log = LogManager.getInstance().getLog(
      com.sybase.djc.transaction.TransactionManagerLog.class);

  /**
   * Formats first and logs second, so the caller receives the text even when the error level is
   * disabled and nothing is written.
   */
  public String errorAfterCompletion(Exception ex) {
    String $message = format_errorAfterCompletion(ex);

    // The level check guards only the write; the formatting above is paid for on every call.
    if ($djc_log.error()) {
      $djc_log.error(this, "errorAfterCompletion", $message);
    }

    return $message;
  }

  /**
   * Builds the errorAfterCompletion text without logging it; being public, it can also be called
   * directly when only the string is wanted.
   */
  public String format_errorAfterCompletion(Exception ex) {

    // The exception object itself is the single parameter, not its message or its stack trace.
    Object[] $params = new Object[] { ex };
    // The bundle is looked up again on every call; this class keeps no reference to it.
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    // The key is a fixed literal, so renaming the method does not update it, and the bundle must
    // then still hold an entry under the old name.
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorAfterCompletion",
            $params);

    return $fm;
  };

  /**
   * Same format-then-log pattern, but nothing is substituted because the template has no
   * placeholders.
   */
  public String errorBeginFailedNestingNotSupported() {
    String $message = format_errorBeginFailedNestingNotSupported();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorBeginFailedNestingNotSupported", $message);
    }

    return $message;
  }

  public String format_errorBeginFailedNestingNotSupported() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorBeginFailedNestingNotSupported",
            $params);

    return $fm;
  };

  /**
   * The returned text embeds the commit exception whether or not the error level is enabled.
   */
  public String errorCommitFailed(Exception ex) {
    String $message = format_errorCommitFailed(ex);

    if ($djc_log.error()) {
      $djc_log.error(this, "errorCommitFailed", $message);
    }

    return $message;
  }

  /**
   * The array has exactly one element, the exception, matching the single ${ex} placeholder.
   */
  public String format_errorCommitFailed(Exception ex) {

    Object[] $params = new Object[] { ex };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb.getLogMessage(
        "com.sybase.djc.transaction.TransactionManagerLog.errorCommitFailed",
        $params);

    return $fm;
  };

  /**
   * Returns the formatted message even when the log write is skipped.
   */
  public String errorCommitFailedNoTransactionActive() {
    String $message = format_errorCommitFailedNoTransactionActive();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorCommitFailedNoTransactionActive", $message);
    }

    return $message;
  }

  public String format_errorCommitFailedNoTransactionActive() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorCommitFailedNoTransactionActive",
            $params);

    return $fm;
  };

  /**
   * Format-then-log with no parameters; the returned string is the caller's copy of the message.
   */
  public String errorInvokeAfterCompletion() {
    String $message = format_errorInvokeAfterCompletion();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorInvokeAfterCompletion", $message);
    }

    return $message;
  }

  public String format_errorInvokeAfterCompletion() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorInvokeAfterCompletion",
            $params);

    return $fm;
  };

  /**
   * Mirrors errorInvokeAfterCompletion; only the method name in the log call and the bundle key
   * differ.
   */
  public String errorInvokeBeforeCompletion() {
    String $message = format_errorInvokeBeforeCompletion();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorInvokeBeforeCompletion", $message);
    }

    return $message;
  }

  public String format_errorInvokeBeforeCompletion() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorInvokeBeforeCompletion",
            $params);

    return $fm;
  };

  /**
   * Always returns the Mandatory message; it is written only when the error level is on.
   */
  public String errorInvokeMandatory() {
    String $message = format_errorInvokeMandatory();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorInvokeMandatory", $message);
    }

    return $message;
  }

  public String format_errorInvokeMandatory() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorInvokeMandatory",
            $params);

    return $fm;
  };

  /**
   * Always returns the Never message; it is written only when the error level is on.
   */
  public String errorInvokeNever() {
    String $message = format_errorInvokeNever();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorInvokeNever", $message);
    }

    return $message;
  }

  public String format_errorInvokeNever() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorInvokeNever",
            $params);

    return $fm;
  };

  /**
   * Like the other parameterless error methods, the text is built before the level test.
   */
  public String errorResumeFailedTransactionActive() {
    String $message = format_errorResumeFailedTransactionActive();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorResumeFailedTransactionActive", $message);
    }

    return $message;
  }

  public String format_errorResumeFailedTransactionActive() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorResumeFailedTransactionActive",
            $params);

    return $fm;
  };

  /**
   * Carries the rollback exception into the message and returns it unconditionally.
   */
  public String errorRollbackFailed(Exception ex) {
    String $message = format_errorRollbackFailed(ex);

    if ($djc_log.error()) {
      $djc_log.error(this, "errorRollbackFailed", $message);
    }

    return $message;
  }

  public String format_errorRollbackFailed(Exception ex) {

    Object[] $params = new Object[] { ex };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb.getLogMessage(
        "com.sybase.djc.transaction.TransactionManagerLog.errorRollbackFailed",
        $params);

    return $fm;
  };

  /**
   * The key here ends in errorRollbackFailedNoTransactionActive, which is distinct from
   * errorRollbackFailed above.
   */
  public String errorRollbackFailedNoTransactionActive() {
    String $message = format_errorRollbackFailedNoTransactionActive();

    if ($djc_log.error()) {
      $djc_log.error(this, "errorRollbackFailedNoTransactionActive", $message);
    }

    return $message;
  }

  public String format_errorRollbackFailedNoTransactionActive() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.errorRollbackFailedNoTransactionActive",
            $params);

    return $fm;
  };

  /**
   * Returns a fixed English literal without touching the bundle or the log, so unlike the other
   * messages it is not looked up by key and has no format_ companion.
   */
  public String formatTransactionNotCreated() {

    return "Transaction Not Created";

  };

  /**
   * Unlike the error methods, the message is built inside the level check, so a disabled info
   * level costs only the info() test, and the caller never receives the text.
   */
  public void infoBeginNonTransaction(String txName, int txLevel, int txId) {

    if ($djc_log.info()) {
      String $message = format_infoBeginNonTransaction(txName, txLevel, txId);

      $djc_log.info(this, "infoBeginNonTransaction", $message);
    }
  }

  public String format_infoBeginNonTransaction(String txName,
      int txLevel, int txId) {

    // The int arguments are autoboxed to Integer. For infoBeginNonTransaction("batch", 2, 7) the
    // array is {"batch", 2, 7}, in the parameter order name, level, id.
    Object[] $params = new Object[] { txName, txLevel, txId };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.infoBeginNonTransaction",
            $params);

    return $fm;
  };

  /**
   * Nothing is formatted unless info is enabled; the text then goes to the log only.
   */
  public void infoBeginTransaction(String txName, int txLevel, int txId) {

    if ($djc_log.info()) {
      String $message = format_infoBeginTransaction(txName, txLevel,
          txId);

      $djc_log.info(this, "infoBeginTransaction", $message);
    }
  }

  public String format_infoBeginTransaction(String txName, int txLevel,
      int txId) {

    // Array order follows the parameter list txName, txLevel, txId, the same as in every info
    // helper.
    Object[] $params = new Object[] { txName, txLevel, txId };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.infoBeginTransaction",
            $params);

    return $fm;
  };

  /**
   * Same guarded pattern as infoBeginTransaction, differing only in the method name and bundle
   * key.
   */
  public void infoCommitTransaction(String txName, int txLevel, int txId) {

    if ($djc_log.info()) {
      String $message = format_infoCommitTransaction(txName, txLevel,
          txId);

      $djc_log.info(this, "infoCommitTransaction", $message);
    }
  }

  public String format_infoCommitTransaction(String txName, int txLevel,
      int txId) {

    Object[] $params = new Object[] { txName, txLevel, txId };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.infoCommitTransaction",
            $params);

    return $fm;
  };

  /**
   * The counterpart of infoBeginNonTransaction, using the same three arguments and guard.
   */
  public void infoEndNonTransaction(String txName, int txLevel, int txId) {

    if ($djc_log.info()) {
      String $message = format_infoEndNonTransaction(txName, txLevel, txId);

      $djc_log.info(this, "infoEndNonTransaction", $message);
    }
  }

  public String format_infoEndNonTransaction(String txName,
      int txLevel, int txId) {

    Object[] $params = new Object[] { txName, txLevel, txId };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.infoEndNonTransaction",
            $params);

    return $fm;
  };

  /**
   * Formats and writes only when info is enabled; the method itself returns nothing.
   */
  public void infoRollbackTransaction(String txName, int txLevel, int txId) {

    if ($djc_log.info()) {
      String $message = format_infoRollbackTransaction(txName, txLevel,
          txId);

      $djc_log.info(this, "infoRollbackTransaction", $message);
    }
  }

  public String format_infoRollbackTransaction(String txName,
      int txLevel, int txId) {

    Object[] $params = new Object[] { txName, txLevel, txId };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.infoRollbackTransaction",
            $params);

    return $fm;
  };

  /**
   * The exception is formatted only when the warn level is enabled, so a disabled level skips the
   * bundle lookup entirely.
   */
  public void warnAnonymousTransactionContext(Exception ex) {

    if ($djc_log.warn()) {
      String $message = format_warnAnonymousTransactionContext(ex);

      $djc_log.warn(this, "warnAnonymousTransactionContext", $message);
    }
  }

  public String format_warnAnonymousTransactionContext(Exception ex) {

    // The exception is the only parameter; the $SA template places it after a "Stack Trace:"
    // label.
    Object[] $params = new Object[] { ex };
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.warnAnonymousTransactionContext",
            $params);

    return $fm;
  };

  /**
   * Guarded by warn(); with no arguments, the text is the same on every call.
   */
  public void warnTransactionMarkedForRollback() {

    if ($djc_log.warn()) {
      String $message = format_warnTransactionMarkedForRollback();

      $djc_log.warn(this, "warnTransactionMarkedForRollback", $message);
    }
  }

  public String format_warnTransactionMarkedForRollback() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.warnTransactionMarkedForRollback",
            $params);

    return $fm;
  };

  /**
   * Same guarded warn pattern as warnTransactionMarkedForRollback.
   */
  public void warnTransactionTimedout() {

    if ($djc_log.warn()) {
      String $message = format_warnTransactionTimedout();

      $djc_log.warn(this, "warnTransactionTimedout", $message);
    }
  }

  /**
   * The last format_ helper, with an empty parameter array and its own bundle key.
   */
  public String format_warnTransactionTimedout() {

    Object[] $params = new Object[] {};
    LogMessageBundle $mb = LogMessageBundle
        .getMessageBundle("com.sybase.djc.log.LogMessageBundle");
    String $fm = $mb
        .getLogMessage(
            "com.sybase.djc.transaction.TransactionManagerLog.warnTransactionTimedout",
            $params);

    return $fm;
  };
}
