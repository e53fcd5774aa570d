/*
 * A CORBA user exception with no data fields of its own.
 */
package com.sybase.djc.org.omg.CosTransactions;

final public class NotSubtransaction extends org.omg.CORBA.UserException {
}
