/*
 * Final subclass of EjbQueryParser that adds no members and inherits all of its behavior.
 */
package com.sybase.djc.sql;

public final class EjbQueryParser_DJC extends EjbQueryParser {
}
