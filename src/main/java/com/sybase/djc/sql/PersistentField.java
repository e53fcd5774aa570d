package com.sybase.djc.sql;

import com.sybase.djc.attributes.PersistentFieldAttribute;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Represents a persistent field in an entity class.
 */
public final class PersistentField {

	public String name;
	public boolean isPartition;
	public boolean isTimestamp;
	public boolean isVersion;
	public boolean isKey;
	public boolean isObject;
	public int maskBit;
	public boolean foreignKey;
	
	public String column;
	public String table;
	public JdbcType jdbcType;

	public String sqlType;
	public int maxLength;
	public int precision;
	public int scale;
	
	public Class javaType;
	public Field javaField;

    public PersistentFieldAttribute attribute;
    public Field javaParentField;
    public boolean notPublic;

    //multiple tables
    public boolean isMain;
	/**
	 * Maps a table name to this field's column in that table; null when the field maps only to the
	 * main column.
	 */
	public HashMap secondaryColumns;
	public boolean inJoinTable;

	// column name in the given table, falling back to the main column
	public String column(String inTable) {
		
		// With no secondary map or no entry for the table, the main column name is returned.
		if(secondaryColumns != null) {
			String c = (String)secondaryColumns.get(inTable);
			if(c != null) {
				return c;
			}
		}
		return column;
	}

	public boolean notNull;
	public boolean skipMe;
	public PersistentField copyOf;
	public boolean readOnly;

	// static factories
	
	public static PersistentField getPartition() {
		PersistentField field = new PersistentField();
		// The leading '$' keeps these synthetic names apart from Java field names, which these
		// factories never produce.
		field.name = "$partition";
		field.isPartition = true;
		return field;
	}

	public static PersistentField getTimestamp() {
		PersistentField field = new PersistentField();
		field.name = "$timestamp";
		field.isTimestamp = true;
		return field;
	}

	public static PersistentField getVersion() {
		PersistentField field = new PersistentField();
		field.name = "$version";
		field.isVersion = true;
		return field;
	}

	// generate getter expression: the field name, or get<Name>() if not public
	public String get() {
		if(notPublic) {
			// Produces source text, not a value: name "price" gives "getPrice()".
			return "get" + StringUtil.getUpperFirst(name) + "()";
		}
		else {
			return name;
		}
	}

	// generate setter statement: <name> = <value>, or set<Name>(<value>) if not public
	public String set(Object value) {
		if(notPublic) {
			// The value is concatenated through its toString, so it must already be valid source
			// text, e.g. set("x") on "price" gives "setPrice(x)".
			return "set" + StringUtil.getUpperFirst(name) + "(" + value + ")";
		}
		else {
			return name + " = " + value;
		}
	}

	// miscellaneous

	public String toString() {
		return "PersistentField:"+name+"(column="+column+ ")";
	}

}
