package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.AddVersionFieldAttribute;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.ForeignKeyFieldAttribute;
import com.sybase.djc.attributes.PersistentFieldAttribute;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.attributes.PrimaryKeyClassAttribute;
import com.sybase.djc.attributes.PrimaryKeyFieldAttribute;
import com.sybase.djc.attributes.QueryMethodAttribute;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class PersistenceManager implements DataStore.Compiler, Component.InstanceName {

  static public final boolean _inDeploy =
    Boolean.getBoolean("djc.inDeploy");

  private static final boolean CREATE_TABLES_ON_INIT =
    PersistenceManager.createTablesOnInitProperty.getBoolean();

  private final static boolean LOAD_COMPONENTS =
    PersistenceManager.loadComponentsProperty.getBoolean();

  // static cache for table ID's, guarded by synchronizing on the map
  //
  // key = "data-source-instance-name.table-name" (lower case)
  // value = Integer
  private static HashMap _tableIDMap = new HashMap();

  private PersistenceManagerLog _log;
  private Class _poClass;
  private Component _poComponent;
  private PersistentObjectAttribute _poAttribute;
  private String _mainTable;
  private int _keyGeneratorBatchSize;
  private String _keyGeneratorUpdate;
  private String _keyGeneratorSelect;
  private int _keyGeneratorUpdateID;
  private int _keyGeneratorSelectID;
  private String _keyGeneratorUpdateMethod;
  private String _keyGeneratorSelectMethod;
  private long _nextKey = 0;
  private long _lastKey = -1;
  private DataSource _dataSource;
  private DatabaseType _databaseType;
  private List _persistentFields;
  private List _secondaryTables;
  private Class _primaryKeyClass;
  private PersistentField _primaryKeyField;
  private boolean _objectHasSomeNonKeyFields;
  private VerifyType _verifyWith;
  private String _verifyColumn;
  private PersistentField _versionField;
  private Class _maskType;

  protected void generateSetParameter(MethodWriter mw,
      LocalVariable ps, String name, String psIndex,
      LocalVariable object, ParameterInfo parameter) {
    String pm = "$pm";
    name = MethodWriter.string(name);
    PersistentField field = parameter.persistentField;
    String value;
    Class type;
    if (field != null) {
      if (field.isPartition) {
        mw.call(pm + ".setPartition", ps, name, psIndex, "object");
        return ;
      }
      // Timestamp and version fields bind the old version value, not the current field value.
      if (field.isTimestamp || field.isVersion) {
        mw.call(pm + ".setObject", ps, name, psIndex,
          mw.invoke("object.$getOldValues().$getVersion"));
        return ;
      }
      value = object + "." + field.get();
      type = field.javaType;
      // A byte[] BLOB longer than the database's prepared-statement limit is bound as null. Any
      // other BLOB type, or a zero limit, always binds null.
      if (field.jdbcType == JdbcType.BLOB) {
        int psMax = _databaseType.getPsMaximumBlobLength();
        String blob = value;
        if (psMax > 0 && type == byte[].class)
          value = "(" + blob + " != null && " + blob + ".length > " + psMax
            + " ? null : " + blob + ")";
        else
          value = "null";
      }
      // Same rule for CLOBs: a value longer than the limit is bound as null, and a limit of 0 or
      // less always binds null.
      if (field.jdbcType == JdbcType.CLOB) {
        int psMax = _databaseType.getPsMaximumClobLength();
        if (psMax > 0) {
          String clob = value;
          value = "(" + clob + " != null && " + clob + ".length() > " + psMax
            + " ? null : " + clob + ")";
        } else
          value = "null";
      }
    } else {
      value = parameter.methodParameter.name;
      // The method parameter named $pc_key is bound through setPartitionKey, not through its
      // declared type.
      if (value.equals("$pc_key")) {
        mw.call(pm + ".setPartitionKey", ps, name, psIndex, "$pc_key");
        return ;
      }
      type = ThreadContext.loadClass(parameter.methodParameter.type, _poClass);
    }
    // For a field nested in a parent object, the generated code binds SQL NULL when the parent is
    // null. This avoids dereferencing it.
    boolean complexPkFk = (field != null && field.foreignKey
      && field.javaParentField != null);
    if (complexPkFk) {
      String parent = field.javaParentField.getName();
      mw.beginIf(object + "." + parent + " == null");
    }
    if (type.isPrimitive()) {
      String typeName = type.getName();
      String setMethod = "set" + Character.toUpperCase(typeName.charAt(0))
        + typeName.substring(1);
      if (complexPkFk) {
        mw.call(pm + "." + setMethod + "AsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + "." + setMethod, ps, name, psIndex, value);
    } else if (type == Boolean.class) {
      if (complexPkFk) {
        mw.call(pm + ".setBooleanAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setBooleanAsObject", ps, name, psIndex, value);
    } else if (type == Character.class) {
      if (complexPkFk) {
        mw.call(pm + ".setCharAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setCharAsObject", ps, name, psIndex, value);
    } else if (type == Byte.class) {
      if (complexPkFk) {
        mw.call(pm + ".setByteAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setByteAsObject", ps, name, psIndex, value);
    } else if (type == Short.class) {
      if (complexPkFk) {
        mw.call(pm + ".setShortAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setShortAsObject", ps, name, psIndex, value);
    } else if (type == Integer.class) {
      if (complexPkFk) {
        mw.call(pm + ".setIntAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setIntAsObject", ps, name, psIndex, value);
    } else if (type == Long.class) {
      if (complexPkFk) {
        mw.call(pm + ".setLongAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setLongAsObject", ps, name, psIndex, value);
    } else if (type == Float.class) {
      if (complexPkFk) {
        mw.call(pm + ".setFloatAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setFloatAsObject", ps, name, psIndex, value);
    } else if (type == Double.class) {
      if (complexPkFk) {
        mw.call(pm + ".setDoubleAsObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setDoubleAsObject", ps, name, psIndex, value);
    } else if (type == String.class) {
      if (complexPkFk) {
        mw.call(pm + ".setString", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setString", ps, name, psIndex, value);
    } else if (type == byte[].class) {
      if (complexPkFk) {
        mw.call(pm + ".setBytes", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setBytes", ps, name, psIndex, value);
    } else if (type == BigDecimal.class || type == BigInteger.class
      || type == Date.class || type == Time.class
      || type == Timestamp.class){
      String suffix = JavaClass.getNameSuffix(type.getName());
      if (complexPkFk) {
        mw.call(pm + ".set" + suffix, ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".set" + suffix, ps, name, psIndex, value);
    } else if (type == java.util.Date.class) {
      if (complexPkFk) {
        mw.call(pm + ".setJavaDate", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setJavaDate", ps, name, psIndex, value);
    } else {
      if (complexPkFk) {
        mw.call(pm + ".setJavaObject", ps, name, psIndex, "null");
        mw.elseBlock();
      }
      mw.call(pm + ".setJavaObject", ps, name, psIndex, value);
    }
    if (complexPkFk)
      mw.endIf();
  }

  protected String getAllColumns(String table) {
    StringBuffer sql = new StringBuffer();
    boolean firstColumn = true;
    Iterator i = _persistentFields.iterator();
    while (i.hasNext()) {
      PersistentField field = (PersistentField)i.next();
      if (field.copyOf == null && !field.skipMe && field.table.equals(table)) {
        firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
        sql.append(field.column);
      }
    }
    return sql.toString();
  }

  protected String getDefaultSqlType(PersistentField field) {
    String sqlType = null;

    // set up env for the parameterized type mapping inside the
    // DatabaseType

    HashMap env = new HashMap();

    // String, byte[] and Serializable fields that are not LOB types and have no positive maxLength
    // default to 255. This writes back into the field itself.
    if (field.maxLength < 1 && field.jdbcType != JdbcType.BLOB
      && field.jdbcType != JdbcType.CLOB && (field.javaType == String.class
      || field.javaType == byte[].class
      || Serializable.class.isAssignableFrom(field.javaType))) {
      field.maxLength = 255;
      if (LOAD_COMPONENTS && CREATE_TABLES_ON_INIT)
        _log.warnMaxLengthNotSpecified(field.name, field.maxLength);
    }

    env.put("maxLength", new Integer(field.maxLength));
    env.put("precision", new Integer(field.precision));
    env.put("scale", new Integer(field.scale));
    env.put("notNull", new Boolean(field.notNull));

    if (field.jdbcType != null)
      sqlType = _databaseType.mapJdbcType(field.jdbcType.getName(), env);

    if (sqlType == null)
      sqlType = _databaseType.mapJavaType(JavaType.getName(field.javaType),
        env);

    // Serializable types the database cannot map are stored the way byte[] would be.
    if (sqlType == null && Serializable.class.isAssignableFrom(field.javaType))
      sqlType = _databaseType.mapJavaType("byte[]", env);

    if (sqlType == null)
      throw new com.sybase.djc.SystemException(
        _log.errorUnknownSqlTypeForField(field.name));

    return sqlType;
  }

  protected String getFindByPrimaryKeyWhereClause(QueryMethodAttribute query,
      boolean addTableAlias) {
    String tableAlias = addTableAlias ? "T." : "";
    query.getParameterList();
    String primaryKey = getQueryParameterName(query, 1);
    StringBuffer sql = new StringBuffer("where ");
    boolean firstColumn = true;
    Iterator i = _persistentFields.iterator();
    while (i.hasNext()) {
      PersistentField field = (PersistentField)i.next();
      if (field.isKey && field.table.equals(_mainTable)) {
        firstColumn = appendAndAfterFirstColumn(sql, firstColumn);
        sql.append(tableAlias);
        sql.append(field.column);
        sql.append("=:");
        // With a single primary-key field, each key column binds the parameter itself. With a key
        // class, each column binds the matching member of the parameter.
        if (_primaryKeyField != null)
          sql.append(primaryKey);
        else
          sql.append(primaryKey + "." + field.get());
      }
    }
    return sql.toString();
  }

  protected void getNextKeyBatch() {
    Connection c = getConnection();
    PreparedStatement ps = getPreparedStatement(c, _keyGeneratorUpdateID,
      2004, _keyGeneratorUpdateMethod,
      _keyGeneratorUpdate, "", null);
    // The update must run before the select, so the select returns the value already moved past
    // this batch. Running them the other way round would hand out keys that another caller can
    // also claim.
    executeAndCheckUpdateCount(ps);
    close(ps);
    ps = getPreparedStatement(c, _keyGeneratorSelectID,
      2001, _keyGeneratorSelectMethod,
      _keyGeneratorSelect, "", null);
    ResultSet rs = executeQuery(ps);
    long key = -1;
    // When the select returns several rows, the last row's value is kept. When it returns none,
    // key stays -1, which is the sentinel checked below.
    while (next(rs))
      key = getLong(rs, "nextKey", 1);
    close(rs);
    close(ps);
    close(c);
    // A stored key of -1 cannot be told apart from an empty result, so it is also reported as
    // missing.
    if (key == -1)
      throw new PersistentObjectNotFoundException(_keyGeneratorSelect,
        "missing result");
    // Worked example: if the batch size is 100 and the select returns 1100, this takes keys 1000
    // through 1099. The update is assumed to advance the stored key by one batch before the select
    // reads it.
    _nextKey = key - _keyGeneratorBatchSize;
    _lastKey = key -1;
  }

  protected String getQueryParameterName(QueryMethodAttribute query, int index) {
    // Parameter indexes are 1-based. An index past the declared parameters falls back to the name
    // "p" followed by the index.
    if (index <= query.getParameterList().size())
      return query.getParameterList().getParameter(index-1).name;
    return "p" + index;
  }

  protected PersistentField getPersistentField(String name) {
    Iterator i = _persistentFields.iterator();
    while (i.hasNext()) {
      PersistentField pf = (PersistentField)i.next();
      if (pf.name.equals(name))
        return pf;
    }
    return null;
  }

  protected List getPersistentFields() {
    List fields = new LinkedList();
    AttributeList attributes = _poComponent.getAttributes();
    PrimaryKeyClassAttribute pkca = (PrimaryKeyClassAttribute)
      attributes.find(PrimaryKeyClassAttribute.class);
    PrimaryKeyFieldAttribute pkfa = (PrimaryKeyFieldAttribute)
      attributes.find(PrimaryKeyFieldAttribute.class);
    int bit = 1;
    _maskType = int.class;
    _objectHasSomeNonKeyFields = false;
    // Pass 1 collects fields without "@" in the name, plus the added version fields. Pass 2
    // handles only "name@table" fields, so each one can be matched against the main fields that
    // pass 1 already produced.
    for (int pass = 1; pass <= 2; pass++) {
      List mainFields = null;
      if (pass == 2)
        mainFields = new ArrayList(fields);
      Iterator i = attributes.iterator();
      while (i.hasNext()) {
        Attribute a = (Attribute)i.next();
        if (a instanceof AddVersionFieldAttribute) {
          AddVersionFieldAttribute avf = (AddVersionFieldAttribute)a;
          if (pass == 1) {
            PersistentField field = new PersistentField();
            field.name = avf.getFieldName();
            field.column = quoteIdentifier(avf.getColumn());
            field.table = _mainTable;
            field.javaType = long.class;
            field.sqlType = getDefaultSqlType(field);
            field.isMain = true;
            // Mask bits go up in steps of two, starting at 3, 5, 7, and so on. Key fields get no
            // bit. Once a bit reaches 31 the mask needs a long, and once it reaches 63 it needs a
            // BitSet.
            bit += 2;
            field.maskBit = bit;
            if (field.maskBit >= 31)
              _maskType = long.class;
            if (field.maskBit >= 63)
              _maskType = BitSet.class;
            fields.add(field);
          }
          continue;
        }
        if (!(a instanceof PersistentFieldAttribute))
          continue;
        PersistentFieldAttribute pfa = (PersistentFieldAttribute)a;
        PersistentField field = new PersistentField();
        field.attribute = pfa;
        field.column = pfa.getColumn();
        // The column name "none" marks a field with no column. It is still added to the field
        // list, but no SQL type is derived for it and column lists skip it.
        field.skipMe = field.column.equals("none");
        field.column = quoteIdentifier(field.column);
        PersistentField mainField = null;
        boolean isSecondaryField = pfa.getFieldName().indexOf("@") != -1;
        if (isSecondaryField) {
          if (pass == 1)
            continue;
          field.name = StringUtil.beforeFirst("@", pfa.getFieldName());
          field.table = quoteIdentifier(
            StringUtil.afterFirst("@", pfa.getFieldName()));
          field.inJoinTable = pfa.getJoinTable();
          Iterator j = mainFields.iterator();
          while (j.hasNext()) {
            PersistentField pf = (PersistentField)j.next();
            if (pf.name.equals(field.name))
              mainField = pf;
          }
          if (mainField == null) {
            // no main-table field of that name: keep it as a field
            // of its own
            isSecondaryField = false;
          }
        } else {
          if (pass == 2)
            continue;
          field.name = pfa.getFieldName();
          field.table = _mainTable;
        }
        field.sqlType = pfa.getSqlType();
        field.notNull = pfa.getNotNull();
        field.readOnly = pfa.getReadOnly();
        field.maxLength = pfa.getMaxLength();
        field.jdbcType = pfa.getJdbcType();
        field.precision = pfa.getPrecision();
        field.scale = pfa.getScale();
        try {
          int dotPos = field.name.indexOf('.');
          if (dotPos != -1) {
            String parent = field.name.substring(0, dotPos);
            String child = field.name.substring(dotPos+1);
            field.javaParentField = JavaClass.getField(_poClass, parent);
            field.javaField = JavaClass.getField(
              field.javaParentField.getType(), child);
          } else
            field.javaField = JavaClass.getField(_poClass, field.name);
          field.notPublic = !Modifier.isPublic(field.javaField.getModifiers());
          field.javaType = field.javaField.getType();
          field.isObject = !field.javaType.isPrimitive();
        } catch (Exception ex) {
          throw new SystemException("getField: " + _poClass.getName()
            + "." + field.name, ex);
        }
        if (pkfa != null) {
          // The key field only becomes _primaryKeyField when it lives in the main table. A
          // same-named secondary entry is still marked as a key.
          if (pkfa.getPrimaryKeyField().equals(field.name)) {
            if (field.table.equals(_mainTable))
              _primaryKeyField = field;
            field.isKey = true;
            field.notNull = true;
          }
        } else if (pkca != null) {
          // With a primary-key class, a field is a key when the key class has a field of the same
          // name, or a matching parent.child path. Any lookup failure just means the field is not
          // a key.
          try {
            int dotPos = field.name.indexOf('.');
            if (dotPos != -1) {
              String parent = field.name.substring(0, dotPos);
              String child = field.name.substring(dotPos+1);
              Field fieldInPKClass = pkca.getPrimaryKeyClass().getField(parent);
              Class complexPKClass = fieldInPKClass.getType();
              complexPKClass.getField(child);
            } else
              pkca.getPrimaryKeyClass().getField(field.name);
            field.isKey = true;
            field.notNull = true;
          } catch (Exception notFound) {
          }
        }
        ForeignKeyFieldAttribute fkfa = null;
        {
          Iterator j = attributes.iterator();
          while (j.hasNext()) {
            Attribute b = (Attribute)j.next();
            if (!(b instanceof ForeignKeyFieldAttribute))
              continue;
            ForeignKeyFieldAttribute b2 = (ForeignKeyFieldAttribute)b;
            // An exact name match ends the search. A match on the parent of a dotted name is kept,
            // but the loop goes on in case an exact match appears later.
            if (b2.getFieldName().equals(field.name)) {
              fkfa = b2;
              break;
            }
            if (field.javaParentField != null) {
              String parent = field.javaParentField.getName();
              if (b2.getFieldName().equals(parent))
                fkfa = b2;
            }
          }
        }
        if (fkfa != null)
          field.foreignKey = true;
        if (!field.isKey)
          _objectHasSomeNonKeyFields = true;
        if (field.sqlType == null && !field.skipMe)
          field.sqlType = getDefaultSqlType(field);
        // A secondary entry whose name matches a main field moves that field's column and table
        // over to the secondary table. No new field is added for it. Key fields are excluded, so
        // they always stay in the main table.
        if (isSecondaryField && !field.isKey && mainField != null) {
          mainField.column = field.column;
          mainField.table = field.table;
          mainField.sqlType = field.sqlType;
          mainField.notNull = field.notNull;
          mainField.readOnly = field.readOnly;
          mainField.maxLength = field.maxLength;
          mainField.jdbcType = field.jdbcType;
          mainField.precision = field.precision;
          mainField.scale = field.scale;
          mainField.inJoinTable = field.inJoinTable;
        } else {
          // A key field counts as main only when it lives in the main table. Non-key fields are
          // always main.
          field.isMain = field.isKey ? field.table.equals(_mainTable) : true;
          if (!field.isKey) {
            bit += 2;
            field.maskBit = bit;
            if (field.maskBit >= 31)
              _maskType = long.class;
            if (field.maskBit >= 63)
              _maskType = BitSet.class;
          }
          fields.add(field);
          // With verify code 3, the field whose column matches the verify column becomes the
          // version field. The comparison uses the quoted column name.
          if (_verifyWith.getCode() == 3
            && field.column.equals(_verifyColumn))
            _versionField = field;
        }
      }
    }
    {
      // A foreign-key field whose column is also used by a non-foreign-key field becomes a copy of
      // that field. Copies are left out of generated column lists, so the column is not written
      // twice. If several fields match, the last one wins.
      Iterator i = fields.iterator();
      while (i.hasNext()) {
        PersistentField field = (PersistentField)i.next();
        if (field.foreignKey) {
          Iterator j = fields.iterator();
          while (j.hasNext()) {
            PersistentField otherField = (PersistentField)j.next();
            if (!otherField.foreignKey && otherField.column.equals(field.column))
              field.copyOf = otherField;
          }
        }
      }
    }
    // Without a primary-key class this relies on pass 1 having found the primary-key field.
    // Otherwise _primaryKeyField is null here.
    if (pkca != null)
      _primaryKeyClass = pkca.getPrimaryKeyClass();
    else
      _primaryKeyClass = _primaryKeyField.javaType;
    return fields;
  }

  /**
   * Get the id number of a table, assigning a new one the first
   * time the table is seen.
   *
   * @param  table the table name
   * @return Integer the table id
   *
   */
  protected Integer getTableID(String table) {

    // The key is lower-cased with double quotes removed, so "Emp" and emp map to the same id
    // within one data source.
    String idKey = _dataSource.getInstanceName() + "."
      + StringUtil.removeDoubleQuotes(table.toLowerCase());

    synchronized(_tableIDMap) {
      Integer id = (Integer)_tableIDMap.get(idKey);
      if (id == null) {
        // New ids are 1, 2, 3, and so on, in order of first sight. They are unique only because
        // entries are never removed and assignment happens under the map lock.
        id = IntegerCache.get(_tableIDMap.size()+1);
        _tableIDMap.put(idKey, id);
      }
      return id;
    }

  }

  /**
   * @return map from table id to table name for the main table
   */
  protected Map getTableIDMapForChange() {
    HashMap map = new HashMap();
    Integer id = getTableID(_mainTable);
    map.put(id, _mainTable);
    return map;
  }

  /**
   * @return map from table id to table name for the tables of a select
   * statement, or null if the statement is not a select or cannot be parsed
   */
  protected Map getTableIDMapForQuery(String sql) {
    // Only statements that start with a lower-case-insensitive "select " followed by a space are
    // parsed. A leading space or other whitespace makes this return null.
    if (!sql.toLowerCase().startsWith("select "))
      return null;

    Map names;
    try {
      SqlQuery sqlQuery = SqlQueryParser.getInstance().parse(sql);
      names = sqlQuery.getAllTableNames();
    } catch (Exception ex) {
      ExceptionLog.getInstance();
      ExceptionLog.log(ex, "com.sybase.djc.sql.PersistenceManager.getPreparedStatement");
      return null;
    }

    HashMap map = new HashMap();
    Iterator i = names.keySet().iterator();
    while (i.hasNext()) {
      String table = (String)i.next();
      Integer id = getTableID(table);
      map.put(id, table);
    }

    return map;
  }

  protected Object getInstance(ClassWriter cw) {
    // The class is compiled and instantiated immediately only outside deploy and when SQL
    // compilation is off. Otherwise the writer is queued and this returns null.
    if (!_inDeploy && !SystemProperties.sqlCompile()) {
      Class c = cw.compile(_poClass);
      try {
        return c.newInstance();
      } catch (Exception ex) {
        throw new SystemException(ex);
      }
    }
    JavaCompiler.getDefaultInstance().add(cw);
    return null;
  }

  protected Object getInstanceOrNullIfClassNotFound(String className) {
    Class c = ThreadContext.loadClassOrReturnNullIfNotFound(className,
      _poClass);
    if (c == null)
      return null;
    try {
      return c.newInstance();
    } catch (Exception ex) {
      throw new SystemException(ex);
    }
  }

  protected String getCreateSQL() {
    String sql = _poAttribute.getInsertStatement();
    // An empty insert statement counts as absent and falls back to the generated SQL.
    if (sql == null || sql.length() == 0)
      return getDefaultCreateSQL();
    else
      return sql;
  }

  protected String getDefaultCreateSQL() {
    StringBuffer sql = new StringBuffer(getDefaultCreateSQL(_mainTable));
    Iterator i = _secondaryTables.iterator();
    while (i.hasNext()) {
      String table = (String)i.next();
      // The main table comes first, then each secondary table, with statements separated by ";;".
      sql.append(";;");
      sql.append(getDefaultCreateSQL(table));
    }
    return sql.toString();
  }


}
