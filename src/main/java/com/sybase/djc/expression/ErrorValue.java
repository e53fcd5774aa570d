/*
 * Checked exception thrown by evaluation and by conversions, carrying only a message text.
 */
package com.sybase.djc.expression;

public class ErrorValue extends Exception {

// -----------------------------------------------------------------------------
    
public ErrorValue(String description) { 
  super(description); 
  }

// -----------------------------------------------------------------------------
}
