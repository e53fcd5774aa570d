package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A persistence manager maps a persistent class to a data source, tables
 * and columns, and generates the SQL and Java code for its persistence
 * operations.
 */
public abstract class PersistenceManager
    implements DataStore.Compiler, Component.InstanceName {

  private PersistenceManagerLog _log;
  private PersistentObjectAttribute _poAttribute;
  private String _mainTable;
  private String _oracleSequence;
  private String _selectIdentity;
  private DataSource _dataSource;
  private DatabaseType _databaseType;
  private String _ownerPrefix = "";

  private List _persistentFields;
  private List _secondaryTables;
  private PersistentField _primaryKeyField;
  private IsolationLevel _isolationLevel;
  private String _touchColumn;
  private VerifyType _verifyWith;
  private String _verifyColumn;
  private PersistentField _versionField;
  private boolean _mustIncrementVersion;
  private boolean _selectWithUpdateLock;
  private int _truncateNanos;

  private Class _maskType;

  /**
   * Returns an <code>insert</code> SQL statement that writes data to
   * the specified table. The <code>insert</code> is generated based on
   * the persistent fields that are mapped into the table. The verify
   * column is added when verifying with a version, and the touch column
   * when selecting with an update lock.
   * 
   * @return a <code>String</code> containing SQL to create the persistent
   * object.
   * @throws DataStoreException if not all key fields are mapped to the table.
   */
  protected String getDefaultCreateSQL(String table) {
    StringBuffer sql = new StringBuffer("insert "
        + addSpaceIfNotEmpty(_databaseType.afterInsert()) + _ownerPrefix
        + table + " (");

    /* Write insert field names */
    boolean firstColumn = true;
    int countKeyFields = 0;
    HashMap keyFieldNames = new HashMap();
    Iterator fieldIter = _persistentFields.iterator();
    while (fieldIter.hasNext()) {
      PersistentField field = (PersistentField)fieldIter.next();
      if (field.copyOf == null && !field.skipMe) {
        if (field.isKey) {
          keyFieldNames.put(field.name, Boolean.TRUE);
        }
        if (!field.table.equals(table)) {
          continue;
        }
        if (field.isKey) {
          countKeyFields++;
        }
        // When an identity is selected, the key column is left out of the insert entirely, because
        // the database assigns its value.
        if (field == _primaryKeyField && _selectIdentity != null) {
          // leave the value of the primary key blank for now
          // (will be assigned after flush)
        } else if (field == _versionField) {
          // given a default value below
        } else {
          // add the nth column name
          firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
          sql.append(field.column);
        }
      }
    }

    // Key names are collected from every table, but only keys in this table are counted. The
    // insert therefore fails unless every key field is mapped to the table being written. Key
    // fields that share a name are counted once in the map.
    if (countKeyFields != keyFieldNames.size()) {
      throw new DataStoreException(_log.errorUnmappedKeyFields(table));
    }

    // add the verify column
    if (_verifyWith.getCode() == 3) {
      firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
      sql.append(_verifyColumn);
    }

    // add the touch column
    if (_touchColumn != null && _selectWithUpdateLock) {
      firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
      sql.append(_touchColumn);
    }

    sql.append(") values (");

    // initialize the value placeholders and primary key
    firstColumn = true;
    // This loop must skip exactly the same fields, in the same order, as the column loop above.
    // Otherwise the values no longer line up with their column names.
    fieldIter = _persistentFields.iterator();
    while (fieldIter.hasNext()) {
      PersistentField field = (PersistentField)fieldIter.next();
      if (field.copyOf == null && !field.skipMe && field.table.equals(table)) {
        if (field == _primaryKeyField && _selectIdentity != null) {
          // leave the value of the primary key blank for now
          // (will be assigned after flush)
        } else if (field == _versionField) {
          // given a default value below
        } else {
          // add the nth value placeholder
          firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
          // With a sequence, the database supplies the key through nextVal, so no parameter is
          // bound for it.
          if (field == _primaryKeyField && _oracleSequence != null) {
            sql.append(_oracleSequence + ".nextVal");
          } else {
            sql.append(":" + field.name);
          }
        }
      }
    }

    // add constant for the verify column
    if (_verifyWith.getCode() == 3) {
      firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
      sql.append("1");
    }

    // add zero for the touch column
    if (_touchColumn != null && _selectWithUpdateLock) {
      firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
      sql.append("0");
    }

    sql.append(")");

    return sql.toString();
  }

  /**
   * Returns a <code>delete</code> SQL statement that deletes
   * a persistent object.
   * 
   * @return a <code>String</code> containing SQL to delete a persistent 
   * object.
   */
  protected String getRemoveSQL() {
    // A non-empty custom delete statement always takes precedence over the generated one. An empty
    // string counts the same as none.
    String sql = _poAttribute.getDeleteStatement();
    if (sql != null && sql.length() != 0) {
      return sql;
    } else {
      return getDefaultRemoveSQL(null);
    }
  }

  /**
   * The statement for each secondary table is joined to the main one with ";;".
   * getSeparateStatements splits them again at that marker.
   */
  protected String getDefaultRemoveSQL(BitSet deleteMask) {
    StringBuffer sql = new StringBuffer(
        getDefaultRemoveSQL(_mainTable, deleteMask));
    Iterator tableIter = _secondaryTables.iterator();
    while (tableIter.hasNext()) {
      String table = (String)tableIter.next();
      sql.append(";;");
      sql.append(getDefaultRemoveSQL(table, deleteMask));
    }
    return sql.toString();
  }

  protected String getDefaultRemoveSQL(String table, BitSet deleteMask) {
    // Bit 0 of the mask decides whether verification conditions are added. With no mask at all,
    // verification is always added.
    boolean mustVerify = (deleteMask == null) || deleteMask.get(0);

    /*
     * Create a default delete statement based on the persistent fields
     */
    StringBuffer sql = new StringBuffer("delete " + _ownerPrefix + table
        + " where ");
    // append keys
    boolean firstColumn = true;
    Iterator fieldIter = _persistentFields.iterator();
    while (fieldIter.hasNext()) {
      PersistentField field = (PersistentField)fieldIter.next();
      if (field.isKey && field.table.equals(table)) {
        firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
        sql.append(matchOldField(field));
      }
    }

    // append verification
    if (mustVerify) {
      switch (_verifyWith.getCode()) {
        case 1:
          fieldIter = _persistentFields.iterator();
          while (fieldIter.hasNext()) {
            PersistentField field = (PersistentField)fieldIter.next();
            if (!field.isKey && field.copyOf == null && !field.skipMe
                && field.table.equals(table)) {
              firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
              // A set is-null bit gives "is null", because "column = :old.x" never matches a null
              // column in SQL.
              if (deleteMask != null && deleteMask.get(field.maskBit + 1)) {
                sql.append(field.column + " is null");
              } else {
                sql.append(matchOldField(field));
              }
            }
          }
          break;
        case 2:
          firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
          sql.append(_verifyColumn);
          sql.append("=:old.$timestamp");
          break;
        case 3:
          firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
          sql.append(_verifyColumn);
          sql.append("=:old.$version");
          break;
        default:
      }
    }

    return sql.toString();
  }

  /**
   * Returns an <code>update</code> SQL statement that modifies the
   * backing data for a persistent object.
   * 
   * @return a <code>String</code> containing SQL to update the 
   * persistent object.
   */
  protected String getUpdateSQL() {
    // A non-empty custom update statement takes precedence. Otherwise an unmasked default update
    // is built for all tables.
    String sql = _poAttribute.getUpdateStatement();
    if (sql != null && sql.length() != 0) {
      return sql;
    } else {
      return getDefaultUpdateSQL(null);
    }
  }

  protected String getDefaultUpdateSQL(BitSet updateMask) {
    StringBuffer sql = new StringBuffer(
        getDefaultUpdateSQL(_mainTable, updateMask));
    Iterator tableIter = _secondaryTables.iterator();
    while (tableIter.hasNext()) {
      String table = (String)tableIter.next();
      sql.append(";;");
      sql.append(getDefaultUpdateSQL(table, updateMask));
    }
    return sql.toString();
  }

  protected String getDefaultUpdateSQL(String table, BitSet updateMask) {
    boolean mustVerify = (updateMask == null) || updateMask.get(0);
    
    /*
     * Create a default update statement based on the persistent fields
     */
    StringBuffer sql = new StringBuffer("update " + _ownerPrefix + table
        + " set ");

    // append values from the new state
    boolean firstColumn = true;
    Iterator fieldIter = _persistentFields.iterator();
    while (fieldIter.hasNext()) {
      PersistentField field = (PersistentField)fieldIter.next();
      // Key, copied, skipped and version fields and BLOB/CLOB columns are never written by this
      // update. A mask, when given, further limits the update to the fields whose change bit is
      // set.
      if (!field.isKey && field.copyOf == null && !field.skipMe
          && field != _versionField && field.jdbcType != JdbcType.BLOB
          && field.jdbcType != JdbcType.CLOB
          && (updateMask == null || updateMask.get(field.maskBit))
          && field.table.equals(table)) {
        firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
        sql.append(field.column);
        sql.append("=:new.");
        sql.append(field.name);
      }
    }

    // increment the version, if necessary
    if (_verifyWith.getCode() == 3
        && _mustIncrementVersion) {
      firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
      sql.append(_verifyColumn);
      sql.append('=');
      sql.append(_verifyColumn);
      sql.append("+1");
    }

    // If nothing is left to set, an empty string is returned instead of an update with an empty
    // set list.
    if (firstColumn) {
      return "";
    }

    /* Write where clause */
    sql.append(" where ");

    // append keys
    firstColumn = true;
    fieldIter = _persistentFields.iterator();
    while (fieldIter.hasNext()) {
      PersistentField field = (PersistentField)fieldIter.next();
      if (field.isKey && field.table.equals(table)) {
        firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
        sql.append(matchOldField(field));
      }
    }

    // append verification
    if (mustVerify) {
      switch (_verifyWith.getCode()) {
        case 1:
          fieldIter = _persistentFields.iterator();
          while (fieldIter.hasNext()) {
            PersistentField field = (PersistentField)fieldIter.next();
            if (!field.isKey && field.copyOf == null && !field.skipMe
                && field.jdbcType != JdbcType.BLOB
                && field.jdbcType != JdbcType.CLOB && field.table.equals(table)) {
              firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
              if (updateMask != null && updateMask.get(field.maskBit + 1)) {
                sql.append(field.column + " is null");
              } else {
                sql.append(matchOldField(field));
              }
            }
          }
          break;
        case 2:
          firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
          sql.append(_verifyColumn);
          sql.append("=:old.$timestamp");
          break;
        case 3:
          firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
          sql.append(_verifyColumn);
          sql.append("=:old.$version");
          break;
        default:
      }
    }

    return sql.toString();
  }

  /**
   * Returns a <code>select</code> SQL statement that verifies the
   * state of an object in the data store.
   *
   * The custom verify statement of the persistent object attribute is
   * returned if there is one; otherwise a default verify statement is
   * built from the persistent fields.
   * 
   * @return a <code>String</code> containing the prepared SQL to
   * verify the information.
   */
  protected String getVerifySQL() {
    String sql = _poAttribute.getVerifyStatement();
    if (sql != null && sql.length() != 0) {
      return sql;
    } else {
      return getDefaultVerifySQL(null);
    }
  }

  protected String getDefaultVerifySQL(BitSet verifyMask) {
    StringBuffer sql = new StringBuffer(
        getDefaultVerifySQL(_mainTable, verifyMask));
    Iterator tableIter = _secondaryTables.iterator();
    while (tableIter.hasNext()) {
      String table = (String)tableIter.next();
      sql.append(";;");
      sql.append(getDefaultVerifySQL(table, verifyMask));
    }
    return sql.toString();
  }

  /**
   * Returns a <code>select</code> SQL statement that verifies the
   * state of an object in the given table.
   *
   * @param table the table to verify
   * @param verifyMask a <code>BitSet</code> marking the fields whose old
   *        value is null, or null
   * @return a <code>String</code> containing the prepared SQL to
   * verify the information.
   * @see #getVerifySQL()
   */
  protected String getDefaultVerifySQL(String table, BitSet verifyMask) {
    /*
     * Create a default verification statement based on the persistent fields
     */
    StringBuffer sql = new StringBuffer("select 1 from " + _ownerPrefix
        + table + " where ");
    // append keys
    boolean firstColumn = true;
    Iterator fieldIter = _persistentFields.iterator();
    while (fieldIter.hasNext()) {
      PersistentField field = (PersistentField)fieldIter.next();
      if (field.isKey && field.table.equals(table)) {
        firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
        sql.append(matchOldField(field));
      }
    }
    // append verification
    switch (_verifyWith.getCode()) {
      case 1:
        fieldIter = _persistentFields.iterator();
        while (fieldIter.hasNext()) {
          PersistentField field = (PersistentField)fieldIter.next();
          if (!field.isKey && field.copyOf == null && !field.skipMe
              && field.jdbcType != JdbcType.BLOB
              && field.jdbcType != JdbcType.CLOB && field.table.equals(table)) {
            firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
            if (verifyMask != null && verifyMask.get(field.maskBit + 1)) {
              sql.append(field.column + " is null");
            } else {
              sql.append(matchOldField(field));
            }
          }
        }
        break;
      case 2:
        firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
        sql.append(_verifyColumn);
        sql.append("=:old.$timestamp");
        break;
      case 3:
        firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
        sql.append(_verifyColumn);
        sql.append("=:old.$version");
        break;
      default:
    }

    // at repeatable read or higher, add a lock to the verify statement
    if (_isolationLevel.getCode() >= IsolationLevel.RepeatableRead.getCode()) {
      sql = new StringBuffer(addVerifyLock(sql.toString()));
    }

    return sql.toString();
  }

  /**
   * Returns a null check, on the given object, of the first parameter
   * field of the statement that is in a join table and is not of a
   * primitive type; null if there is no such field.
   * 
   * @param statementInfo the statement to evaluate for the presence of
   * parameters in a join table.
   */
  protected String getJoinFieldIsNotNull(StatementInfo statementInfo,
      Object varName) {
    Iterator paramIter = statementInfo.getParameters().iterator();
    while (paramIter.hasNext()) {
      ParameterInfo parameter = (ParameterInfo)paramIter.next();
      PersistentField pf = parameter.persistentField;
      if (pf != null && pf.inJoinTable
          && !pf.javaType.isPrimitive()) {
        return varName + "." + pf.name + " != null";
      }
    }
    return null;
  }

  /**
   * Returns a <code>String</code> if any of the fields in the statement
   * are from a join table and are not primitive. In this case the
   * returned expression tests whether the old and new values of the
   * first such field differ.
   * 
   * @param statementInfo the statement to evaluate for the presence of
   * parameters in a join table.
   * @param oldVarName the name of a variable holding the old values.
   * @param newVarName the name of a variable holding the new values.
   */
  protected String getJoinFieldIsNotSame(StatementInfo statementInfo,
      Object oldVarName, Object newVarName) {
    Iterator paramIter = statementInfo.getParameters().iterator();
    while (paramIter.hasNext()) {
      ParameterInfo parameter = (ParameterInfo)paramIter.next();
      PersistentField pf = parameter.persistentField;
      if (pf != null && pf.inJoinTable
          && !pf.javaType.isPrimitive()) {
        String same;
        if (pf.javaType.isPrimitive()) {
          same = same(pf, oldVarName, newVarName);
        } else {
          // The join field is never primitive here, so the comparison uses equalOrBothNull, which
          // allows either value to be null.
          same = "$pm.equalOrBothNull(" + oldVarName + "." + pf.name + ", "
              + newVarName + "." + pf.name + ")";
        }
        return "! " + same;
      }
    }
    return null;
  }

  /**
   * Returns whether the first parameter field of the statement that is
   * in a join table and is not of a primitive type is read-only; false
   * if there is no such field.
   */
  protected boolean getJoinFieldIsReadOnly(StatementInfo statementInfo) {
    Iterator paramIter = statementInfo.getParameters().iterator();
    while (paramIter.hasNext()) {
      ParameterInfo parameter = (ParameterInfo)paramIter.next();
      PersistentField pf = parameter.persistentField;
      if (pf != null && pf.inJoinTable
          && !pf.javaType.isPrimitive()) {
        return pf.readOnly;
      }
    }
    return false;
  }

  /**
   * Splits the SQL into separate statements at each ";;". SQL that
   * starts with a <code>declare</code> block is kept as one statement.
   */
  protected ArrayList getSeparateStatements(String sql) {
    ArrayList list = new ArrayList();
    // A statement starting with a declare block is returned whole, so any ";;" inside it is never
    // treated as a separator.
    if (sql.startsWith("declare vc ")) {
      list.add(sql);
      return list;
    }
    return ListUtil.getListWithSeparator(sql, ";;", false);
  }

  /**
   * Returns a SQL comparison of the field's column with its value.
   * Key fields are matched with their plain parameter, other fields
   * with their old value. This method is used in the creation of
   * WHERE expressions.
   *
   * @param field a <code>PersistentField</code> that should provide
   * the value for a comparison expression.
   * @return a <code>String</code> representing the field comparison.
   */
  protected String matchOldField(PersistentField field) {
    // Key fields are bound by their plain name. Other fields are bound through the "old." prefix
    // so they compare against the values that were loaded.
    if (field.isKey) {
      return field.column + "=:" + field.name;
    } else {
      return field.column + "=:old." + field.name;
    }
  }

  /**
   * Splits a comma-separated list of names into a <code>List</code>.
   * Returns an empty list for null.
   */
  protected List parseFlushList(String x) {
    if (x == null) {
      // An empty list is returned for null, so callers can iterate over the result without a null
      // check.
      return new ArrayList(0);
    }
    return ListUtil.getCommaSeparatedList(x);
  }

  /**
   * Returns the class name with the element name in a [<em>name</em>]
   * suffix removed.
   */
  protected String resolveParentClass(String parentVersion) {
    // For example, "a.B[c]" gives "a.B". A name without "[" depends on how StringUtil.beforeFirst
    // handles a missing marker.
    return StringUtil.beforeFirst("[", parentVersion);
  }

  /**
   * Returns the element name inside a [<em>name</em>] suffix.
   */
  protected String resolveParentField(String parentVersion) {
    // For example, "a.B[c]" gives "c".
    return StringUtil.beforeLast("]", StringUtil.afterFirst("[", parentVersion));
  }

  /**
   * Returns a predicate evaluating the equivalence of the two objects
   * at this field. If <code>field.javaType.isArray()</code> returns true,
   * an expression with a call to <code>java.util.Arrays.equals</code> is
   * written; otherwise <code>equals</code> is used.
   * 
   * @param field describes the field to be used to resolve the
   * paths pointing to values in each object.
   */
  protected String same(PersistentField field, Object object1, Object object2) {
    // The == test comes first, so the same reference, including two nulls, counts as equal without
    // calling equals.
    if (field.javaType.isArray()) {
      // do fast check; then use java.util.Arrays.equals
      return object1 + "." + field.get() + " == " + object2 + "." + field.get()
        + " || java.util.Arrays.equals(" + object1 + "." + field.get()
        + ", " + object2 + "." + field.get() + ")";
    } else {
      // do fast check; then use equals
      return object1 + "." + field.get() + " == " + object2 + "." + field.get() + " || "
        + object1 + "." + field.get() + ".equals(" + object2 + "." + field.get() + ")";
    }
  }

  /**
   * Sets the bit describing a changed field in the change mask.
   */
  protected void setChangeMaskBit(MethodWriter mw, LocalVariable mask,
      LocalVariable anyChanges, PersistentField field) {
    if (_maskType == int.class) {
      // Each field owns two adjacent mask bits: maskBit flags a change and maskBit + 1 flags an
      // old null value. For example, maskBit 3 writes the literal 8 here.
      mw.writeln(mask + " |= " + (1L << field.maskBit) + ";");
    } else if (_maskType == long.class) {
      mw.writeln(mask + " |= " + (1L << field.maskBit) + "L;");
    } else {
      // For a BitSet mask, the generated code also sets anyChanges, because a BitSet has no single
      // numeric value to test for zero.
      mw.call(mask + ".set", new Integer(field.maskBit));
      mw.assign(anyChanges, "true");
    }
  }

  /**
   * Sets the bit describing a field that should be checked to see
   * whether it is set as "is null" during a verify.
   */
  protected void setIsNullMaskBit(MethodWriter mw, LocalVariable mask,
      PersistentField field) {
    if (_maskType == int.class) {
      // Shifting 2L puts this on bit maskBit + 1, the is-null bit. For example, maskBit 3 gives
      // 16, one bit above the change bit 8.
      mw.writeln(mask + " |= " + (2L << field.maskBit) + ";");
    } else if (_maskType == long.class) {
      mw.writeln(mask + " |= " + (2L << field.maskBit) + "L;");
    } else {
      mw.call(mask + ".set", new Integer(field.maskBit + 1));
    }
  }

  /**
   * Returns the condition describing a changed field in the change mask.
   */
  protected String getChangeMaskBit(LocalVariable mask, PersistentField field) {
    if (_maskType == int.class) {
      return "(" + mask + " & " + (1L << field.maskBit) + ")";
    } else if (_maskType == long.class) {
      return "(" + mask + " & " + (1L << field.maskBit) + "L)";
    } else {
      // The BitSet test is turned into 1 or 0 so callers can use every mask form in the same
      // numeric way as the int and long forms.
      return "(" + mask + ".get(" + field.maskBit + ") ? 1 : 0)";
    }
  }

  /**
   * Returns the condition for the bit describing a field
   * to be tested when an "is null" is requested in the change mask.
   */
  protected String getIsNullMaskBit(LocalVariable mask, PersistentField field) {
    if (_maskType == int.class) {
      return "(" + mask + " & " + (2L << field.maskBit) + ")";
    } else if (_maskType == long.class) {
      return "(" + mask + " & " + (2L << field.maskBit) + "L)";
    } else {
      return "(" + mask + ".get(" + (field.maskBit + 1) + ") ? 1 : 0)";
    }
  }

  /**
   * Returns the quoted version of a given identifier.
   * Calls {@link DataSource#quote DataSource.quote} on the identifier.
   * @param	id an identifier
   * @return	the quoted identifier
   */
  protected String quoteIdentifier(String id) {
    return _dataSource.quote(id);
  }

  /**
   * Returns a String showing the bytes in <code>bytes</code>,
   * formatted as 0xbytes (length = byte count), or "null".
   */
  protected String showBytes(byte[] bytes) {
    String bytesString;
    if (bytes == null) {
      bytesString = "null";
    } else {
      // For example, two bytes show as "0x" followed by their four hex digits and " (length = 2)".
      bytesString = "0x" + Base16Binary.toString(bytes)
        + " (length = " + bytes.length + ")";
    }
    return bytesString;
  }

  /**
   * Truncates the sub-second part of the time value to a multiple of
   * <code>_truncateNanos</code> nanoseconds. Does nothing for null.
   * 
   * @param value the value to be truncated
   */
  protected void truncateTime(java.util.Date value) {
    if (value != null) {
      long time = value.getTime();
      // For example, with time ending in 987 ms and _truncateNanos of 10,000,000, ns is
      // 987,000,000 and tns is 980,000,000. tms is then 980, and 7 ms is subtracted. The ns value
      // stays under 10^9, so it fits in an int. A zero _truncateNanos causes an
      // ArithmeticException.
      int ms = (int)(time % 1000);
      int ns = 1000000 * ms;
      int tns = (ns / _truncateNanos) * _truncateNanos;
      int tms = tns / 1000000;
      value.setTime(time - (ms - tms));
    }
  }

  /**
   * Sends each line of the <code>String</code> to the SQL trace
   * separately.
   * 
   * @param sql a <code>String</code> with one or more lines.
   */
  protected void traceSqlForEachLine(String sql) {
    // StringTokenizer skips empty lines, so blank lines are never traced.
    StringTokenizer st = new StringTokenizer(sql, "\n");
    while (st.hasMoreTokens()) {
      String line = st.nextToken();
      traceSql(line);
    }
  }

  /**
   * Sends the <code>String</code> to SQL trace.
   */
  protected void traceSql(String sql) {
    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), sql);
  }

  /**
   * Sends to the SQL trace a message that the given action was deferred.
   */
  protected void traceSqlDeferred(String action) {
    // The leading spaces indent the message below the statement it refers to in the trace.
    traceSql("       (deferred " + action + ")");
  }

  /**
   * Sends to the SQL trace a message with a parameter name/value pair.
   */
  protected void traceSqlParameter(String name, Object value) {
    traceSql(formatParameter(name, value));
  }

  /**
   * Sends to the SQL trace a message with a result name/value pair.
   * 
   * @param name the <code>String</code> that should represent the
   * name of the named entity whose value is shown in the <code>value</code>.
   */
  protected void traceSqlResult(String name, Object value) {
    traceSql(formatResult(name, value));
  }

  /**
   * Sends to the SQL trace the marker for the beginning of a result row.
   */
  protected void traceSqlResultRow() {
    traceSql(formatResultRow());
  }

  protected abstract String formatParameter(String name, Object value);

  protected abstract String formatResult(String name, Object value);

  protected abstract String formatUpdateIgnored();

  protected abstract String formatResultRow();

  /**
   * Reports at debug level an exception that occurred while executing
   * a prepared statement.
   */
  protected abstract void debugExceptionOccurredExecutingPS(Throwable e);

  /**
   * Logs the exception at WARNING level. Prints the SQL
   * which is associated with the exception occurring to identify the
   * offending statement to the user.
   */
  protected void warnException(String sql, Exception e) {
    // Every line of the SQL is indented the same amount, so a multi-line statement stays readable
    // under the warning.
    final String indentSql = "      " + StringUtil.replace(sql, "\n", "\n      ");

    _log.warnException(e);
    _log.warnWhileExecuting(indentSql);
  }
}
