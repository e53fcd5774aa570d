/*
 * Empty final subclass of OracleDriver that inherits all of its behaviour.
 */
package com.sybase.djc.sql.jit;

public final class OracleDriver_DJC extends OracleDriver {
}
