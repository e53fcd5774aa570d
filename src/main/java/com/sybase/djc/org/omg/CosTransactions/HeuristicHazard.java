/*
 * Checked CORBA user exception that declares no data members of its own.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.UserException;

public final class HeuristicHazard extends UserException {
}
