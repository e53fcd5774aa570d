/*
 * Fixed set of JDBC type constants, each pairing a java.sql.Types code with its upper-case name.
 * The private constructor keeps the set closed to the constants declared here. Equality is
 * identity, since equals is not overridden, and toString returns the name, so VARCHAR prints as
 * "VARCHAR".
 */
package com.sybase.djc.sql;

import java.sql.Types;

public class JdbcType {

    /**
     * Only the types listed here exist; codes such as Types.BOOLEAN or Types.NCHAR have no
     * constant.
     */
    public static final JdbcType ARRAY = new JdbcType(Types.ARRAY, "ARRAY");
    public static final JdbcType BIGINT = new JdbcType(Types.BIGINT, "BIGINT");
    public static final JdbcType BINARY = new JdbcType(Types.BINARY, "BINARY");
    public static final JdbcType BIT = new JdbcType(Types.BIT, "BIT");
    public static final JdbcType BLOB = new JdbcType(Types.BLOB, "BLOB");
    public static final JdbcType CHAR = new JdbcType(Types.CHAR, "CHAR");
    public static final JdbcType CLOB = new JdbcType(Types.CLOB, "CLOB");
    public static final JdbcType DATE = new JdbcType(Types.DATE, "DATE");
    public static final JdbcType DECIMAL = new JdbcType(Types.DECIMAL, "DECIMAL");
    public static final JdbcType DISTINCT = new JdbcType(Types.DISTINCT, "DISTINCT");
    public static final JdbcType DOUBLE = new JdbcType(Types.DOUBLE, "DOUBLE");
    public static final JdbcType FLOAT = new JdbcType(Types.FLOAT, "FLOAT");
    public static final JdbcType INTEGER = new JdbcType(Types.INTEGER, "INTEGER");
    public static final JdbcType JAVA_OBJECT = new JdbcType(Types.JAVA_OBJECT, "JAVA_OBJECT");
    public static final JdbcType LONGVARBINARY = new JdbcType(Types.LONGVARBINARY, "LONGVARBINARY");
    public static final JdbcType LONGVARCHAR = new JdbcType(Types.LONGVARCHAR, "LONGVARCHAR");
    public static final JdbcType NULL = new JdbcType(Types.NULL, "NULL");
    public static final JdbcType NUMERIC = new JdbcType(Types.NUMERIC, "NUMERIC");
    public static final JdbcType OTHER = new JdbcType(Types.OTHER, "OTHER");
    public static final JdbcType REAL = new JdbcType(Types.REAL, "REAL");
    public static final JdbcType REF = new JdbcType(Types.REF, "REF");
    public static final JdbcType SMALLINT = new JdbcType(Types.SMALLINT, "SMALLINT");
    public static final JdbcType STRUCT = new JdbcType(Types.STRUCT, "STRUCT");
    public static final JdbcType TIME = new JdbcType(Types.TIME, "TIME");
    public static final JdbcType TIMESTAMP = new JdbcType(Types.TIMESTAMP, "TIMESTAMP");
    public static final JdbcType TINYINT = new JdbcType(Types.TINYINT, "TINYINT");
    public static final JdbcType VARBINARY = new JdbcType(Types.VARBINARY, "VARBINARY");
    public static final JdbcType VARCHAR = new JdbcType(Types.VARCHAR, "VARCHAR");

    /**
     * Matches the java.sql.Types constant of the same name, so it can be passed wherever JDBC
     * expects a type code.
     */
    private int code;
    private String name;

    private JdbcType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns the raw Types code; no lookup here maps a code back to its constant.
     */
    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String toString() {
        return getName();
    }
}
