/*
 * Holds statement-type code constants; the only one here is FLUSH, valued 1001.
 */
package com.sybase.djc.sql;

public abstract class StatementType
{
  public static final int FLUSH = 1001;
}
