/*
 * Appends a transaction tag to a data-source name and passes it, with the SQL, to the abstract
 * traceSqlEx. The two-argument traceSql uses the current transaction, which may be null.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.transaction.NonTransaction;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;

public abstract class SqlTrace
{
  public static final Component component = new Component(SqlTrace.class);

  public static SqlTrace getInstance()
  {
    return ((SqlTrace) component.getInstance());
  }

  public void traceSql(String ds, String sql)
  {
    Transaction t =
      TransactionManager.getInstance().getCurrentTransactionOrNull();
    traceSql(ds, sql, t);
  }

  public void traceSql(String ds, String sql, Transaction t)
  {
    if (t != null)
    {
      String tx_nt = (t instanceof NonTransaction) ? "nt@" : "tx@";
      ds = ds + ":" + tx_nt + t.getTracingIndex() + "." + t.getNestingLevel();
    }
    else
      ds = ds + ":nt";
    traceSqlEx(ds, sql);
  }

  public abstract void traceSqlEx(String ds, String sql);
}
