/*
 * CORBA user exception with no fields; its helper marshals it as an empty body.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.UserException;

public final class Unavailable extends UserException
{
}
