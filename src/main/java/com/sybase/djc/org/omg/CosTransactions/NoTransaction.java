/*
 * A CORBA user exception that declares no members of its own.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.UserException;

public final class NoTransaction extends UserException {
}
