/*
 * Final concrete subclass of SybaseMessageHandler, adding nothing to the inherited behaviour.
 */
package com.sybase.djc.sql;

public final class SybaseMessageHandler_DJC
  extends
    SybaseMessageHandler
{
}
