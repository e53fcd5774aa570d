/*
 * Exposes a handler obtained from its Component through getInstance that implements
 * SybMessageHandler by returning each SQLException it receives unchanged, so nothing is filtered
 * or replaced.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.jdbcx.SybMessageHandler;

import java.sql.SQLException;

public abstract class SybaseMessageHandler
  implements SybMessageHandler
{
  public static final Component component =
    new Component(SybaseMessageHandler.class);

  public static SybaseMessageHandler getInstance()
  {
    return ((SybaseMessageHandler) component.getInstance());
  }

  public SQLException messageHandler(SQLException ex)
  {
    return ex;
  }
}
