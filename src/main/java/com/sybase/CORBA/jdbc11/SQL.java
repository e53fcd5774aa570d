package com.sybase.CORBA.jdbc11;

import BCD.ConvertBCD;
import BCD.Decimal;
import BCD.Money;

import MJD.ConvertMJD;

import TabularResults.ConvertSQL;

import java.math.BigDecimal;

/** SQL <-> IDL conversion methods. */
public class SQL {
  /**
   * Static conversion helpers only; the private constructor keeps the class from being
   * instantiated.
   */
  private SQL() {
  }

  /** Convert IDL Decimal to BigDecimal. */
  public static BigDecimal getBigDecimal(Decimal x) {
    return ConvertBCD.getBigDecimal(x);
  }

  /** Convert IDL Money to BigDecimal. */
  public static BigDecimal getBigDecimal(Money x) {
    return ConvertBCD.getBigDecimal(x);
  }

  /** Convert IDL Date to java.sql.Date. */
  public static java.sql.Date getDate(MJD.Date x) {
    return ConvertMJD.getDate(x);
  }

  /** Convert a TabularResults ResultSet to a SQL ResultSet. */
  public static java.sql.ResultSet getResultSet(TabularResults.ResultSet t) {
    // Goes the opposite way from IDL.getResultSet: it turns the IDL tabular form back into a JDBC
    // ResultSet.
    return ConvertSQL.getResultSet(t);
  }

  /** Convert IDL Time to java.sql.Time. */
  public static java.sql.Time getTime(MJD.Time x) {
    return ConvertMJD.getTime(x);
  }

  /** Convert IDL Timestamp to java.sql.Timestamp. */
  public static java.sql.Timestamp getTimestamp(MJD.Timestamp x) {
    return ConvertMJD.getTimestamp(x);
  }
}
