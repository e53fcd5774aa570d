package com.sybase.djc.expression;

/**
 * <p/>
 * <xmp>
 *  NullValue is the NULL value of an expression.
 * </xmp>
 */
public class NullValue implements Value {
  /**
   * apply() creates new instances, so NULL must be tested with isNull(), not by identity with this
   * field.
   */
  public static NullValue NULL = new NullValue();

  /**
   * @see com.sybase.djc.expression.Value#isNull()
   */
  public boolean isNull() {
    return true;
  }
  /**
   * @see com.sybase.djc.expression.Value#booleanValue()
   */
  public boolean booleanValue() throws ErrorValue {
    // NULL reads as false, so a NULL result never counts as a match in the IN loop.
    return false;
  }

  /**
   * @see com.sybase.djc.expression.Value#isNumber()
   */
  public boolean isNumber() {
    return false;
  }

  /**
   * @see com.sybase.djc.expression.Value#toNumber()
   */
  public Number toNumber() throws ErrorValue {
    // Zero lets numeric use without an isNull() check proceed; for example, BIT_NOT of NULL gives
    // -1.
    return new Integer(0);
  }

  /**
   * @see java.lang.Object#toString()
   */
  public String toString() {
    return "NULL";
  }
}
