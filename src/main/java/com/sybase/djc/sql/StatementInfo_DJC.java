/*
 * Concrete final subclass of StatementInfo that adds no members of its own.
 */
package com.sybase.djc.sql;

public final class StatementInfo_DJC
  extends
    StatementInfo
{
}
