/*
 * Concrete subclass that adds nothing to UserTransaction.
 */
package com.sybase.djc.transaction;

public final class UserTransaction_DJC extends UserTransaction {

}
