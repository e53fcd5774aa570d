package com.sybase.djc.expression;

import java.util.ArrayList;

/**
 * <p/>
 * <xmp>
 * A value from a (...) expression. ListValue is a list of values.
 * </xmp>
 */
public class ListValue implements Value {
  /**
   * ListValue constructor.
   * @param items a ArrayList object.
   */
  public ListValue(ArrayList items) {
    // Keeps the given list without copying it, so items() returns that same list.
    _items = items;
  }
  /**
   * @see com.sybase.djc.expression.Value#isNull()
   */
  public boolean isNull() {
    return false;
  }
  /**
   * @see com.sybase.djc.expression.Value#booleanValue()
   */
  public boolean booleanValue() throws ErrorValue {
    throw new ErrorValue(ExpressionLog.getInstance().errorIllegalBooleanValue(this));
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
    throw new ErrorValue(ExpressionLog.getInstance().errorIllegalNumericValue(this));
  }
  /**
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Prints "(a, b)" with a comma and space between items; an empty list prints "()".
    StringBuffer b = new StringBuffer("(");
    int n = _items.size();

    for (int i = 0; i < n; i++) {
      if (i > 0) {
        b.append(", ");
      }

      b.append(_items.get(i).toString());
    }

    b.append(")");

    return b.toString();
  }
  /**
   * Return the items array.
   * @return a {@link ArrayList} object.
   */
  public ArrayList items() {
    return _items;
  }
  private ArrayList _items;
}
