/*
 * Wraps a byte array as an expression Value whose text form comes from Base16Binary, and every
 * conversion to another kind goes through that text. It never reports null and never reports a
 * number.
 */
package com.sybase.djc.expression;

import com.sybase.djc.util.Base16Binary;

public class BinaryValue implements Value {

// -----------------------------------------------------------------------------

private byte[] _value;

// -----------------------------------------------------------------------------

public BinaryValue(final byte[] value) {
  _value = value;
  }

// -----------------------------------------------------------------------------

public BinaryValue(final Value value) {
  // A BinaryValue source shares its array object rather than a copy; any other Value is turned
  // into text by StringValue and parsed as Base16.
  if (value instanceof BinaryValue)
    _value = ((BinaryValue)value)._value;
  else {
    final String str = new StringValue(value).toString();
    _value = Base16Binary.fromString(str);
    }
  }

// -----------------------------------------------------------------------------

@Override
public boolean booleanValue() throws ErrorValue { 
  // This falls to the last branch of BooleanValue(Value), which accepts only true or false in any
  // case and otherwise throws ErrorValue.
  return(new BooleanValue(this).booleanValue());
  }

// -----------------------------------------------------------------------------

@Override
public Number toNumber() throws ErrorValue {
  // The Base16 text is handed to StringValue to be parsed as a number.
  return(new StringValue(toString()).toNumber());
  }

// -----------------------------------------------------------------------------

@Override
public String toString() {
  return(Base16Binary.toString(_value));
  }

// -----------------------------------------------------------------------------

@Override public boolean isNumber() { return(false); }
@Override public boolean isNull   () { return(false); }

// -----------------------------------------------------------------------------
}
