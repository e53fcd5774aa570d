/*
 * Lists ExpressionLog, Parser and ParserLog as the package's component classes in a public static
 * array.
 */
package com.sybase.djc.expression;

public abstract class PackageInfo {
  
  @SuppressWarnings("unchecked")
  public static Class[] components = new Class[]
      { ExpressionLog.class, Parser.class, ParserLog.class };
  
}
