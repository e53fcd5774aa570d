/*
 * A Value for an empty result: isNull is true, it is false as a boolean, 0 as a number and EMPTY
 * as text. EMPTY is the shared instance that Constant.EMPTY wraps.
 */
package com.sybase.djc.expression;

public class EmptyValue implements Value {

// -----------------------------------------------------------------------------

public static EmptyValue EMPTY = new EmptyValue();

// -----------------------------------------------------------------------------

@Override public boolean booleanValue() throws ErrorValue { return(false); }
@Override public Number  toNumber   () throws ErrorValue { return(new Integer(0)); }

// -----------------------------------------------------------------------------

@Override public String toString() { return("EMPTY"); }

// -----------------------------------------------------------------------------

@Override public boolean isNumber() { return(false); }
/**
 * Because isNull is true, BooleanValue(Value) turns this into false before any other test.
 */
@Override public boolean isNull   () { return(true ); }

// -----------------------------------------------------------------------------
}
