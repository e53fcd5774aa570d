/*
 * A NonTransaction variant taken from its own Component and initialised with context and manager;
 * it reports itself invalid and, unlike its parent, not a non-transaction.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;

public abstract class InvalidTransaction extends NonTransaction {
  public static final Component component = new Component(InvalidTransaction.class);

  public static Transaction getInstance(TransactionContext context, TransactionManager manager) {
    InvalidTransaction obj = (InvalidTransaction) component.getInstance();
    obj.init(context, manager);
    return obj;
  }

  public boolean isInvalid() {
    return true;
  }

  public boolean isNonTransaction() {
    return false;
  }
}
