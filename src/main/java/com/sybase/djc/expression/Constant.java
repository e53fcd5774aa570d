/*
 * A leaf of an expression tree that holds one fixed Value. It has no function and no arguments,
 * and evaluation ignores both the environment and the debug flag. Shared instances cover the
 * empty, null, true and false values.
 */
package com.sybase.djc.expression;

import java.util.HashMap;

public class Constant extends Expression {

// -----------------------------------------------------------------------------

public static Constant EMPTY   = new Constant(EmptyValue .EMPTY  );
public static Constant NULL    = new Constant(NullValue  .NULL   );

public static Constant TRUE    = new Constant(BooleanValue.TRUE   );
public static Constant FALSE   = new Constant(BooleanValue.FALSE  );

// -----------------------------------------------------------------------------

public Value _value;
// -----------------------------------------------------------------------------

public Constant(Value value) {
  super(null, null);
  // _value is public, and a LIKE or NOT_LIKE Expression built over this constant as its pattern
  // replaces a StringValue here with a PatternValue.
  _value = value;
  }

// -----------------------------------------------------------------------------

@Override
public Value evaluate(boolean debug, HashMap env) throws ErrorValue {
  return(_value);
  }

// -----------------------------------------------------------------------------

public Expression simplify(boolean debug) {
  return(this);
  }

// -----------------------------------------------------------------------------

@Override
public String toString() { 
  // Only string values are quoted, so abc prints as 'abc' while a boolean prints bare as TRUE.
  if (_value instanceof StringValue)
    return("'" + _value.toString() + "'");
  else
    return(_value.toString()); 
  }

// -----------------------------------------------------------------------------
}
