/*
 * A final, empty concrete subclass of the abstract SqlQueryParser.
 */
package com.sybase.djc.sql;

public final class SqlQueryParser_DJC extends SqlQueryParser {
}
