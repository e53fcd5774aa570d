package com.sybase.CORBA.jdbc11;

import BCD.ConvertBCD;
import BCD.Decimal;
import BCD.Money;

import MJD.ConvertMJD;
import MJD.Date;
import MJD.Time;
import MJD.Timestamp;

import TabularResults.ConvertSQL;
import TabularResults.ResultSet;

import java.math.BigDecimal;
import java.sql.SQLException;

import org.omg.CORBA.DATA_CONVERSION;

/** IDL <-> SQL conversion methods. */
public class IDL {
  /**
   * Static conversion helpers only; the private constructor keeps the class from being
   * instantiated.
   */
  private IDL() {
  }

  /** Convert java.sql.Date to IDL Date. */
  public static Date getDate(java.sql.Date x) {
    return ConvertMJD.getDate(x);
  }

  /** Convert BigDecimal to IDL Decimal. */
  public static Decimal getDecimal(BigDecimal x) throws DATA_CONVERSION {
    // Declares DATA_CONVERSION, which the caller sees as an unchecked CORBA exception when the
    // value cannot be represented as an IDL Decimal.
    return ConvertBCD.getDecimal(x);
  }

  /** Convert BigDecimal to IDL Money. */
  public static Money getMoney(BigDecimal x) throws DATA_CONVERSION {
    return ConvertBCD.getMoney(x);
  }

  /** Convert a SQL ResultSet to a TabularResults ResultSet. */
  public static ResultSet getResultSet(java.sql.ResultSet jdbc) throws SQLException {
    // Throws SQLException from reading the JDBC result set; the caller handles cursor position and
    // closing.
    return ConvertSQL.getResultSet(jdbc);
  }

  /** Convert java.sql.Time to IDL Time. */
  public static Time getTime(java.sql.Time x) {
    return ConvertMJD.getTime(x);
  }

  /** Convert java.sql.Timestamp to IDL Timestamp. */
  public static Timestamp getTimestamp(java.sql.Timestamp x) {
    return ConvertMJD.getTimestamp(x);
  }
}
