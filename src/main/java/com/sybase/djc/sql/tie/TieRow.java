package com.sybase.djc.sql.tie;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * A single row whose columns are numbered from 1, in line with JDBC, and stored at list index
 * column - 1.
 */
public class TieRow extends ArrayList {

	/**
	 * The size is only an initial capacity; the row stays empty until setObject fills it.
	 */
	public TieRow(int size) {
		super(size);
	}

	public BigDecimal getBigDecimal(int column) {
		// Column 0 maps to list index -1 and throws IndexOutOfBoundsException; a wrongly typed
		// value throws ClassCastException.
		return (BigDecimal)get(column - 1);
	}

	// There is no setBigDecimal, all puts use setObject

	public boolean getBoolean(int column) {
		// Unboxing a null entry throws NullPointerException, so primitive getters must not be used
		// on SQL NULL columns.
		return (Boolean)get(column - 1);
	}

	public byte getByte(int column) {
		return (Byte)get(column - 1);
	}

	public byte[] getBytes(int column) {
		return (byte[])get(column - 1);
	}

	// There is no setDate, all puts use setObject

	public Date getDate(int column) {
		return (Date)get(column - 1);
	}

	public double getDouble(int column) {
		return (Double)get(column - 1);
	}

	public float getFloat(int column) {
		return (Float)get(column - 1);
	}

	public int getInt(int column) {
		return (Integer)get(column - 1);
	}

	public long getLong(int column) {
		return (Long)get(column - 1);
	}

	public Object getObject(int column) {
		return get(column - 1);
	}

	public short getShort(int column) {
		return (Short)get(column - 1);
	}

	public String getString(int column) {
		return (String)get(column - 1);
	}

	// There is no setTime, all puts use setObject
	
	public Time getTime(int column) {
		return (Time)get(column - 1);
	}

	// There is no setTimestamp, all puts use setObject
	
	public Timestamp getTimestamp(int column) {
		return (Timestamp)get(column - 1);
	}

	/**
	 * Columns may be set in any order; gaps are padded with null, so an empty row given
	 * setObject(3, x) becomes [null, null, x].
	 */
	public void setObject(int column, Object value) {
		// add in null entries until we reach the desired index
		int addIndex = column;
		while (size() < addIndex) {
			add(null);
		}
		set(column - 1, value);
	}
	
}
