/*
 * Empty final subclass of PreparedStatementCache that inherits all of its behaviour.
 */
package com.sybase.djc.sql.jit;

public final class PreparedStatementCache_DJC extends PreparedStatementCache {
}
