/*
 * Turns numeric literal text, a Number or another Value into a stored Number, and reports it back
 * as a number, as text or as a boolean. The string constructor and non-numeric Values go through
 * init, which picks BigDecimal, Double or Long from the literal's suffix, prefix and characters;
 * any failure there becomes an ErrorValue.
 */
package com.sybase.djc.expression;

import com.sybase.djc.util.BigDecimalUtil;

import java.math.BigDecimal;

public class NumericValue implements Value {

  private Number _value;

  private void init(final String value) throws ErrorValue {
    String v = value;
    try {
      v = v.toUpperCase();
      // Checked after upper-casing, so the "0X" test uses the upper-case prefix; a hex literal
      // (where D, E and F are digits) falls to the integer branch.
      if (v.endsWith("D") && v.indexOf("0X") == -1) {
        _value = new BigDecimal(v.substring(0, v.length() - 1));
      } else if (v.indexOf("0X") == -1 && (v.indexOf('.') != -1 || v.indexOf('E') != -1
          || v.endsWith("F"))) {
        _value = Double.valueOf(v);
      } else {
        // Integer branch: "0X1F" parses in radix 16 to 31, "010" in radix 8 to 8, and "12L" to 12.
        int radix = 10;
        if (v.endsWith("L")) {
          v = v.substring(0, v.length() - 1);
        }
        if (v.startsWith("0X")) {
          radix = 16;
          v = v.substring(2);
        } else if (v.startsWith("0") && v.length() > 1) {
          radix = 8;
          v = v.substring(1);
        }
        try {
          _value = new Long(Long.parseLong(v, radix));
        } catch (NumberFormatException e) {
          // Text that overflows a long or fails the radix parse is retried as a Double, so "08"
          // read as octal "8" ends up as 8.0.
          _value = Double.valueOf(v);
        }
      }
    } catch (Exception e) {
      // A null string also ends here; v holds the upper-cased text, possibly with its suffix or
      // prefix removed.
      throw new ErrorValue(ExpressionLog.getInstance()
          .errorIllegalNumericValue(v));
    }
  }

  public NumericValue(final String value) throws ErrorValue {
    init(value);
  }

  public NumericValue(final Number value) {
    _value = value;
  }

  public NumericValue(final Value value) throws ErrorValue {
    if (value instanceof NumericValue) {
      // Another NumericValue shares its Number object; any other Value is re-parsed from its text.
      _value = ((NumericValue) value)._value;
    } else {
      init(value.toString());
    }
  }

  public boolean booleanValue() throws ErrorValue {
    return new BooleanValue(this).booleanValue();
  }

  public Number toNumber() throws ErrorValue {
    return _value;
  }

  public String toString() {
    return _value instanceof BigDecimal
        ? BigDecimalUtil.toPlainString((BigDecimal) _value) : _value.toString();
  }

  public boolean isNull() {
    return false;
  }

  public boolean isNumber() {
    return true;
  }
}
