/*
 * Final subclass of EjbQuery that adds no members of its own.
 */
package com.sybase.djc.sql;

public final class EjbQuery_DJC extends EjbQuery {
}
