/*
 * Declares, as static attribute data, the message text for every abstract method of
 * TransactionManagerLog. The array starts with a SharedObject() entry, then has one LogMethod
 * entry per error, warn and info method and one FormatMethod entry for
 * formatTransactionNotCreated. Each entry names a method by its full signature, including
 * parameter names, and its template refers to those names through ${...} placeholders. A renamed
 * parameter or a changed signature therefore has to be mirrored here.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * SharedObject, LogMethod and FormatMethod are called unqualified from a static initializer
 * without static imports, so they are static methods of AttributeFactory or one of its supertypes.
 */
public class  TransactionManagerLog$SA extends AttributeFactory {
    /**
     * The array groups entries as error, warn, info, then format, and the twenty entries after
     * SharedObject() match the twenty abstract methods of TransactionManagerLog one to one. The
     * last entry's format text is the same literal that
     * TransactionManagerLog_DJC.formatTransactionNotCreated returns, so the two must be changed
     * together.
     */
    public static final Attribute[] attributes = {
    SharedObject(),
        LogMethod("errorAfterCompletion(java.lang.Exception ex)").message("Failed to invoke afterCompletion callback: ${ex}"),
        LogMethod("errorBeginFailedNestingNotSupported()").message("Failed to begin transaction as another transaction is active. Nested transactions are not supportted."),
        LogMethod("errorCommitFailedNoTransactionActive()").message("Failed to commit transaction as no transaction is currently active."),
        LogMethod("errorRollbackFailedNoTransactionActive()").message("Failed to rollback transaction as no transaction is currently active."),
        LogMethod("errorResumeFailedTransactionActive()").message("Failed to resume transaction as another transaction is active."),
        LogMethod("errorCommitFailed(java.lang.Exception ex)").message("Failed to commit transaction: ${ex}"),
        LogMethod("errorRollbackFailed(java.lang.Exception ex)").message("Failed to rollback transaction: ${ex}"),

        LogMethod("errorInvokeAfterCompletion()").message("Failed to register AfterCompletion callback, because no transaction is active"),
        LogMethod("errorInvokeBeforeCompletion()").message("Failed to register BeforeCompletion callback, because no transaction is active"),
        LogMethod("errorInvokeMandatory()").message("Failed to invoke method with transaction attribute 'Mandatory', because no transaction was active"),
        LogMethod("errorInvokeNever()").message("Failed to invoke method with transaction attribute 'Never', because a transaction was active"),

        LogMethod("warnAnonymousTransactionContext(java.lang.Exception ex)").message("Anonymous transaction context. Any attempt to acquire a transactional resource in this context might result in a resource leak.\nStack Trace: ${ex}"),

        LogMethod("warnTransactionTimedout()").message("Transaction Timed Out"),
        LogMethod("warnTransactionMarkedForRollback()").message("Transaction Marked For Rollback"),

        LogMethod("infoBeginTransaction(java.lang.String txName, int txLevel, int txId)").message("begin transaction ${txId} [${txLevel}] ${txName}"),
        LogMethod("infoCommitTransaction(java.lang.String txName, int txLevel, int txId)").message("commit transaction ${txId} [${txLevel}] ${txName}"),
        LogMethod("infoRollbackTransaction(java.lang.String txName, int txLevel, int txId)").message("rollback transaction ${txId} [${txLevel}] ${txName}"),
        LogMethod("infoBeginNonTransaction(java.lang.String txName, int txLevel, int txId)").message("begin non-transaction ${txId} [${txLevel}] ${txName}"),
        LogMethod("infoEndNonTransaction(java.lang.String txName, int txLevel, int txId)").message("end non-transaction ${txId} [${txLevel}] ${txName}"),

               FormatMethod("formatTransactionNotCreated()").format("Transaction Not Created")
    };
}
