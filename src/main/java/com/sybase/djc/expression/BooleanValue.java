/*
 * Holds a boolean as an expression Value and converts other Values to boolean by fixed rules. It
 * counts as a number, giving 1 or 0, and prints TRUE or FALSE.
 */
package com.sybase.djc.expression;

public class BooleanValue implements Value {

// -----------------------------------------------------------------------------

public static BooleanValue TRUE    = new BooleanValue(true);
public static BooleanValue FALSE   = new BooleanValue(false);

// -----------------------------------------------------------------------------

public static BooleanValue valueOf(boolean value) {
  // Returns one of the shared instances instead of allocating a new one.
  return(value ? TRUE : FALSE);
  }

// -----------------------------------------------------------------------------

private boolean _value;

// -----------------------------------------------------------------------------

public BooleanValue(boolean value) {
  _value = value;
  }

// -----------------------------------------------------------------------------

public BooleanValue(final Value value) throws ErrorValue {
  // The checks run in order and the first match wins. A null-like value gives false, as EmptyValue
  // does. A BooleanValue is matched before the number test, which it would also pass. A number is
  // false only when its text starts with 0, so "0" is false and "10" is true. A StringValue is
  // true whenever its text is not empty.
  if (value.isNull())
    _value = false;
  else if (value instanceof BooleanValue)
    _value = value.booleanValue();
  else if (value.isNumber())
    _value = !value.toString().startsWith("0");
  else if (value instanceof StringValue) 
    _value = !value.toString().equals("");
  else {
    // Any other kind, such as a BinaryValue, must read true or false ignoring case; any other text
    // throws ErrorValue naming the lowercased text.
    final String str = value.toString().toLowerCase();
    final String lwr = str.toLowerCase();
    if (lwr.equals("true"))
      _value = true;
    else if (lwr.equals("false"))
      _value = false;
    else
      throw new ErrorValue(ExpressionLog.getInstance().errorIllegalBooleanValue(lwr));
    }
  }

// -----------------------------------------------------------------------------

@Override
public boolean booleanValue() throws ErrorValue { return(_value); }

// -----------------------------------------------------------------------------

@Override
public Number toNumber() throws ErrorValue {
  // Gives 1 for true and 0 for false, as a Long.
  return(new Long(_value ? 1L : 0L));
  }

// -----------------------------------------------------------------------------

@Override
public String toString() { return(_value ? "TRUE" : "FALSE"); }

// -----------------------------------------------------------------------------

@Override public boolean isNumber() { return(true ); }
@Override public boolean isNull   () { return(false); }

// -----------------------------------------------------------------------------
}
