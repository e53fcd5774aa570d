/*
 * Lists the standard attributes applied to the connection class: its abstract methods delegate to
 * getDelegate(), and the warning and XA error methods get their text here.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * Standard attributes used by OracleConnection.
 */
public class OracleConnection$SA extends AttributeFactory
{
    /**
     * The ${message} placeholder refers to the warnMessage parameter, and each FormatMethod entry
     * pairs one abstract format method with its fixed message.
     */
    static public final Attribute[] attributes =
    {
		DelegateAbstractMethods()			.to("getDelegate()"),
		LogMethod("warnMessage(java.lang.String message)")
											.message("${message}"),
		FormatMethod("formatCannotCommitForXA()")
											.format("Cannot call commit() for XA-enabled connection"),
		FormatMethod("formatCannotRollbackForXA()")
											.format("Cannot call rollback() for XA-enabled connection"),
		FormatMethod("formatCannotSetAutoCommitTrueForXA()")
											.format("Cannot call setAutoCommit(true) for XA-enabled connection")
    };
}
