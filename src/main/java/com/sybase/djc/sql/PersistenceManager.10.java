package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.attributes.QueryMethodAttribute;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.InstanceField;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.StringUtil;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class PersistenceManager implements
DataStore.Compiler,
Component.InstanceName
{
    public static final boolean _inDeploy = Boolean.getBoolean("djc.inDeploy");

    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();      
    private static final boolean CREATE_TABLES = createTablesProperty.getBoolean();
    private static final boolean DROP_TABLES = dropTablesProperty.getBoolean();

    /**
     * The persistent object attribute
     */
    private PersistentObjectAttribute _poAttribute;
    
    /**
     * The owner prefix.
     */
    private String _ownerPrefix = "";

    /**
     * The name of the main database table.
     */
    private String _mainTable;
    
    /**
     * The name of the select view.
     */
    private String _selectView;
    
    /**
     * The name of the key generator table.
     */
    private String _keyGeneratorTable;
    
    /**
     * The list of persistent fields.
     */
    private List _persistentFields;
    
    /**
     * The list of secondary tables.
     */
    private List _secondaryTables;
    
    /**
     * Indicates if selects should use an update lock.
     */
    private boolean _selectWithUpdateLock;
    
    /**
     * The ObjectCache to use (if any).
     */
    private ObjectCache _objectCache;

    /**
     * Indicates if the preload of findByPrimaryKey uses key fields, in which
     * case no preload is registered for it.
     */
    private boolean _preloadUsesKeyFields;

    /**
     * Builds a view joining the main table (alias T1) to each secondary table (T2, T3, ... in list
     * order) and selecting every non-join column. Nothing is created when there are no secondary
     * tables, but the connection is still closed.
     */
    protected void createSelectView()
    {
        Connection c = _getConnection();
        if (_secondaryTables.size() != 0) {
            // The main table must come first so that it gets alias T1, which every join condition
            // refers to.
            List tables = new ArrayList(_secondaryTables.size() + 1);
            tables.add(_mainTable);
            tables.addAll(_secondaryTables);
            StringBuffer sql = new StringBuffer(("create view " +
                _selectView + " as select "));
            StringBuffer join = new StringBuffer(40);
            // sn counts the columns already in the select list so the first one gets no leading
            // comma; tn is the 1-based alias number of the current table.
            int sn = 0, tn = 1;
            Iterator i = tables.iterator();
            while (i.hasNext()) {
                String table = (String) i.next();
                String alias = "T" + tn;
                boolean addedJoinCondition = false;
                Iterator j = _persistentFields.iterator();
                while (j.hasNext()) {
                    PersistentField field = (PersistentField) j.next();
                    // Each table contributes only its own fields, so a column is selected under
                    // the alias of the table that holds it.
                    if (!field.table.equals(table)) continue;
                    // A key field of a secondary table is never selected; it only becomes a join
                    // condition against the key field of the same name in the main table.
                    if (field.isKey && !field.table.equals(_mainTable)) {
                        PersistentField mainField = null;
                        Iterator k = _persistentFields.iterator();
                        while (k.hasNext()) {
                            mainField = (PersistentField) k.next();
                            // If no match is found the loop still leaves mainField set to the last
                            // field in the list, so the null check below only trips when the field
                            // list is empty.
                            if (mainField != field && mainField.isKey &&
                                mainField.name.equals(field.name) &&
                                mainField.table.equals(_mainTable)) {
                                break;
                            }
                        }
                        if (mainField == null) {
                            throw new IllegalStateException(
                                "mainField is null");
                        }
                        // The first key field of a table opens its join clause and any further key
                        // fields are joined with AND, giving one join per table with a composite
                        // condition.
                        if (!addedJoinCondition) {
                            addedJoinCondition = true;
                            // The main table is written into the from clause only when the first
                            // secondary table (alias T2) opens its join. A secondary table with no
                            // key field adds nothing to the from clause, so its selected columns
                            // would refer to an alias that is never declared.
                            if (tn == 2) {
                                join.append(_mainTable);
                                join.append(" T1");
                            }
                            // A field in a join table is outer-joined so that main rows without a
                            // matching secondary row still show up in the view. Because only the
                            // first key field's flag is checked, it decides the join type for the
                            // whole table.
                            if (field.inJoinTable) {
                                join.append(" left outer join ");
                            } else {
                                join.append(" inner join ");
                            }
                            join.append(table);
                            join.append(" ");
                            join.append(alias);
                            join.append(" on ");
                        } else {
                            join.append(" AND ");
                        }
                        // Example: main key "ID" and secondary key "MAIN_ID" on alias T2 produce
                        // "T1.ID = T2.MAIN_ID".
                        join.append("T1.");
                        join.append(mainField.column);
                        join.append(" = ");
                        join.append(alias);
                        join.append(".");
                        join.append(field.column);
                        // The key column is skipped for the select list, so it is not counted in
                        // sn.
                        continue;
                    }
                    if (sn != 0) sql.append(", ");
                    sql.append(alias);
                    sql.append(".");
                    sql.append(field.column);
                    sn++;
                }
                tn++;
            }
            sql.append(" from ");
            sql.append(join);
            String viewCreator = sql.toString();
            if (SQL_TRACE) traceSql(viewCreator);
            // If creation fails, a warning is logged instead of an exception being thrown, so
            // deployment carries on without the view. The statement is closed only on success.
            try {
                PreparedStatement ps = c.prepareStatement(viewCreator);
                ps.executeUpdate();
                close(ps);
            } catch (SQLException ex) {
                warnException(viewCreator, ex);
            }
        }
        close(c);
    }

    protected void dropTable(String table)
    {
        Connection c = _getConnection();
        // The owner prefix is applied here and has to include its own separator, since it is
        // joined straight onto the table name.
        String sql = "drop table " + _ownerPrefix + table;
        try {
            if (SQL_TRACE) traceSql(sql);
            PreparedStatement ps = c.prepareStatement(sql);
            ps.executeUpdate();
            close(ps);
        } catch (SQLException ex) {
            // A failed drop is only logged, and the connection is closed either way.
            warnException(sql, ex);
        }
        close(c);
    }

    protected void createTables()
    {
        // The drop happens before the create check, so with both flags set the main table is
        // rebuilt from scratch. Secondary tables, the key table and the view are not dropped.
        if (DROP_TABLES && checkTableExists(_mainTable)) {
            dropTable(_mainTable);
        }
        if (CREATE_TABLES) {
            if (_keyGeneratorTable != null &&
                !checkTableExists(_keyGeneratorTable)) {
                createKeyTable();
            }
            // Secondary tables are created only along with a new main table; if the main table
            // already exists, missing secondary tables are not added.
            if (!checkTableExists(_mainTable)) {
                createTable(_mainTable);
                Iterator i = _secondaryTables.iterator();
                while (i.hasNext()) {
                    String st = (String) i.next();
                    if (!checkTableExists(st)) {
                        createTable(st);
                    }
                }                
            }
            // The columns are checked even when the main table already existed, so an existing
            // table gets compared with the current field list.
            String columns = getAllColumns(_mainTable);
            checkTableColumns(_mainTable, columns);
            // The view is created after all tables because its definition refers to them.
            if (_selectView != null && !checkTableExists(_selectView)) {
                createSelectView();
            }
        }
    }
    
    /**
     * Generate the init method, field definitions.
     * @param cw the class writer the subclass is generated for
     */
    protected void generateInitMethod(ClassWriter cw, int idCount,
        String fullQueryMethodSignature, QueryMethodAttribute query,
        String dmlType)
    {
        // Same as the full overload, with readOnly set to false.
        generateInitMethod(cw, idCount, fullQueryMethodSignature, query,
            dmlType, false);
    }

    protected void generateInitMethod(ClassWriter cw, int idCount,
        String fullQueryMethodSignature, QueryMethodAttribute query,
        String dmlType, boolean readOnly)
    {
        // The fields $pm and $id1 to $idN are declared on the generated class, and init() fills
        // them when it runs. Prepared statement ids start at 1, so idCount 0 declares no id
        // fields.
        cw.newInstanceField(PersistenceManager.class, "$pm").setPrivate();
        for (int id = 1; id <= idCount; id++) {
            cw.newInstanceField(int.class, "$id" + id).setPrivate();
        }
        MethodWriter mw = cw.newMethod(void.class, "init");
        mw.addParameter(Object.class, "pm");
        mw.beginMethod();
        mw.assign("$pm", mw.cast(PersistenceManager.class, "pm"));
        // $ro is assigned here but not declared in this method. It is only set for queries that
        // are not read-only when selects use an update lock, and it is obtained with the extra
        // "true" argument to getQueryMethod.
        if (_selectWithUpdateLock && query != null && !readOnly) {
            mw.assign("$ro", mw.invoke("$pm.getQueryMethod", 
                MethodWriter.string(query.getMethodName()), "true"));
        }
        for (int id = 1; id <= idCount; id++) {
            mw.assign("$id" + id, mw.invoke("$pm.getPreparedStatementID"));
        }
        if (_objectCache != null) {
            cw.newInstanceField(ObjectCache.class, "$oc").setPrivate();
            mw.assign("$oc", mw.invoke("$pm.getObjectCache"));
        }
        if (fullQueryMethodSignature != null) {
            cw.newInstanceField(TimeStatistic.class, "$qt").setPrivate();
            // This value is built with cw.invoke rather than mw.invoke, unlike the other
            // assignments in init().
            mw.assign("$qt", cw.invoke("$pm.getQueryTime", 
                MethodWriter.string(fullQueryMethodSignature)));
        }
        if (dmlType != null) {
            // The getter name comes from the DML type, so "update" calls $pm.getUpdateTime. Any
            // dmlType must therefore match a getXxxTime method on the manager.
            String methodName = "get" + StringUtil.getUpperFirst(dmlType) +
                "Time";
            cw.newInstanceField(TimeStatistic.class, "$et").setPrivate();
            mw.assign("$et", cw.invoke("$pm." + methodName));
            // Only update statements get the verify method field $vm.
            if (dmlType.equals("update")) {
                InstanceField vmField = cw.newInstanceField(
                    PersistentObject.VerifyMethod.class, "$vm");
                vmField.setPrivate();
                mw.assign(vmField, mw.invoke("$pm.getVerifyMethod"));
            }
        }
        if (query != null && query.getPreloadCache()) {
            int cacheTimeout = query.getCacheTimeout();
            // A query timeout below 1 means the query has none of its own, so the persistent
            // object's cache timeout is used.
            if (cacheTimeout < 1) {
                cacheTimeout = _poAttribute.getCacheTimeout();
            }
            // Integer arithmetic truncates, so a timeout of 100 gives a preload after 90, and a
            // timeout of 5 gives 4.
            int preloadAfter = (cacheTimeout * 9) / 10;  // 90 percent of timeout
            
            boolean findByPK = query.getMethodName().equals("findByPrimaryKey");
            String partition = query.getForPartition();
            String using = query.getPreloadUsing();     
            // An explicit preload query is honored only when the query method takes parameters;
            // otherwise findByPrimaryKey falls through to the built-in preloadCache query.
            if (using != null && using.length() != 0 &&  
                query.getParameterList().size() > 0) {
                    // The using string and the three integers go into one combined argument,
                    // separated by commas.
                    mw.call("$pm.registerPreloadUsing", 
                        MethodWriter.string(partition),
                        "this", 
                        MethodWriter.string(query.getMethodName()), 
                        query.getParameterList().getClassArray(), 
                        MethodWriter.string(using) + ", " +
                        new Integer(preloadAfter) + ", " +
                        new Integer(query.getPreloadBatchSize()) + ", " +
                        new Integer(query.getPreloadThreadCount()),
                        query.getTableVersion() == null ? "null" : 
                            MethodWriter.string(query.getTableVersion()));
            } else if (findByPK) {
                // The field is declared through the MethodWriter rather than the ClassWriter used
                // for every other field in this method.
                mw.newInstanceField(QueryMethod.class, "$pc").setPrivate();
                mw.assign("$pc", mw.invoke("$pm.getQueryMethod", 
                    MethodWriter.string("preloadCache")));
                // When the preload goes through key fields, no preload is registered for
                // findByPrimaryKey, but $pc is still assigned.
                if (!_preloadUsesKeyFields) {
                    mw.call("$pm.registerPreload", 
                        MethodWriter.string(partition), 
                        "$pc", 
                        MethodWriter.string(query.getMethodName()), 
                        new Integer(preloadAfter));
                }
                // During deploy, or when SQL is compiled ahead of time, the preloadCache query
                // method is fetched now so that it gets generated along with this class.
                if (_inDeploy || SystemProperties.sqlCompile()) {
                    getQueryMethod("preloadCache");
                }
            }
        }
        mw.endMethod();
    }

    /**
     * Emits code that reads the column at rsIndex into result. The quoted literal "result" is
     * passed to each getter as the value's name. Primitive types call $pm.get followed by the
     * capitalised type name, for example getInt or getBoolean, and wrapper types call the matching
     * getXxxAsObject.
     */
    protected void generateGetResult(MethodWriter mw, LocalVariable rs,
        int rsIndex, Object result, Class javaType)
    {
        String name = MethodWriter.string("result");
        String pm = "$pm";
        Integer index = new Integer(rsIndex);
        if (javaType.isPrimitive()) {
            String type = javaType.getName();
            String getMethod = "get" + Character.toUpperCase(type.charAt(0)) +
                type.substring(1);
            mw.assign(result, mw.invoke(pm + "." + getMethod, rs, name, index));
        } else if (javaType == Boolean.class) {
            mw.assign(result, mw.invoke(pm + ".getBooleanAsObject", rs, name,
                index));
        } else if (javaType == Character.class) {
            mw.assign(result, mw.invoke(pm + ".getCharAsObject", rs, name,
                index));
        } else if (javaType == Byte.class) {
            mw.assign(result, mw.invoke(pm + ".getByteAsObject", rs, name,
                index));
        } else if (javaType == Short.class) {
            mw.assign(result, mw.invoke(pm + ".getShortAsObject", rs, name,
                index));
        } else if (javaType == Integer.class) {
            mw.assign(result, mw.invoke(pm + ".getIntAsObject", rs, name,
                index));
        } else if (javaType == Long.class) {
            mw.assign(result, mw.invoke(pm + ".getLongAsObject", rs, name,
                index));                
        } else if (javaType == Float.class) {
            mw.assign(result, mw.invoke(pm + ".getFloatAsObject", rs, name,
                index));                
        } else if (javaType == Double.class) {
            mw.assign(result, mw.invoke(pm + ".getDoubleAsObject", rs, name,
                index));
        } else if (javaType == String.class) {
            mw.assign(result, mw.invoke(pm + ".getString", rs, name, index));
        } else if (javaType == byte[].class) {
            mw.assign(result, mw.invoke(pm + ".getBytes", rs, name, index));
        } else if (javaType == BigDecimal.class ||
            javaType == BigInteger.class ||
            javaType == Date.class ||
            javaType == Time.class ||
            javaType == Timestamp.class) {
            // These types share one pattern: the getter is named after the class name suffix, such
            // as getBigDecimal or getTimestamp.
            String suffix = JavaClass.getNameSuffix(javaType.getName());
            mw.assign(result, mw.invoke(pm + ".get" + suffix, rs, name,
                index));
        } else if (javaType == java.util.Date.class) {
            mw.assign(result, mw.invoke(pm + ".getJavaDate", rs, name,
                index));
        } else {
            mw.assign(result, mw.cast(javaType, mw.invoke(pm +
                ".getJavaObject", rs, name, index)));
        }
    }

    /**
     * Emits code that reads one result column into a field of object. Partition and version
     * columns go to po instead of a field.
     */
    protected void generateGetResult(MethodWriter mw, LocalVariable rs,
        String name, int rsIndex, LocalVariable object, LocalVariable po,
        ParameterInfo result) {
        String pm = "$pm";
        Integer index = new Integer(rsIndex);
        name = MethodWriter.string(name);
        if (result.persistentField != null) {
            PersistentField field = result.persistentField;
            // A field that is part of a foreign key pointing at a parent object is written only
            // when the parent reference exists. A SQL NULL in that column clears the parent
            // reference instead of storing a value.
            boolean complexPkFk = field.foreignKey &&
                field.javaParentField != null && !field.isPartition &&
                !field.isTimestamp && !field.isVersion;
            String parent = null;
            if (complexPkFk) {
                parent = field.javaParentField.getName();
                mw.beginIf(object + "." + parent + " != null");
            }
            // The partition is always read as a Long object, whatever the field's Java type.
            if (field.isPartition) {
                mw.call(po + ".$setPartition",
                    mw.invoke(pm + ".getLongAsObject", rs, name, index));
            } else if (field.isTimestamp || field.isVersion) {
                mw.call(po + ".$setVersion",
                    mw.invoke(pm + ".getObject", rs, name, index));
            } else if (field.javaType.isPrimitive()) {
                String type = field.javaType.getName();
                // For a primitive key field the value is read as its wrapper so that NULL can be
                // detected, and then unboxed: an int is read with getIntAsObject and then
                // intValue() is called.
                if (complexPkFk) {
                    String getMethod = "get" + Character.toUpperCase(
                        type.charAt(0)) + type.substring(1) + "AsObject";
                    LocalVariable res = mw.newLocalVariable(
                        JavaType.wrapper(type), "result",
                        mw.invoke(pm + "." + getMethod, rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." +
                        field.set(res + "." + type + "Value()"));
                    mw.endIf();
                } else {
                    String getMethod = "get" + Character.toUpperCase(
                        type.charAt(0)) + type.substring(1);
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + "." + getMethod, rs, name, index)));
                }
            } else if (field.javaType == Boolean.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getBooleanAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getBooleanAsObject", rs, name, index)));
                }
            } else if (field.javaType == Character.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getCharAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getCharAsObject", rs, name, index)));
                }
            } else if (field.javaType == Byte.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getByteAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getByteAsObject", rs, name, index)));
                }
            } else if (field.javaType == Short.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getShortAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getShortAsObject", rs, name, index)));
                }
            } else if (field.javaType == Integer.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getIntAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getIntAsObject", rs, name, index)));
                }
            } else if (field.javaType == Long.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getLongAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getLongAsObject", rs, name, index)));
                }
            } else if (field.javaType == Float.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getFloatAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getFloatAsObject", rs, name, index)));
                }
            } else if (field.javaType == Double.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getDoubleAsObject",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.invoke(
                        pm + ".getDoubleAsObject", rs, name, index)));
                }
            } else if (field.javaType == String.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getString", rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." +
                        field.set(mw.invoke(pm + ".getString", rs, name, index)));
                }
            } else if (field.javaType == byte[].class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getBytes", rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." +
                        field.set(mw.invoke(pm + ".getBytes", rs, name, index)));
                }
            } else if (field.javaType == BigDecimal.class ||
                field.javaType == BigInteger.class ||
                field.javaType == Date.class ||
                field.javaType == Time.class ||
                field.javaType == Timestamp.class) {
                String suffix = JavaClass.getNameSuffix(field.javaType.getName());
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".get" + suffix,
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(
                        mw.invoke(pm + ".get" + suffix, rs, name, index)));    
                }
            } else if (field.javaType == java.util.Date.class) {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.invoke(pm + ".getJavaDate",
                            rs, name, index));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(
                        mw.invoke(pm + ".getJavaDate", rs, name, index)));
                }
            } else {
                if (complexPkFk) {
                    LocalVariable res = mw.newLocalVariable(field.javaType,
                        "result", mw.cast(field.javaType, mw.invoke(pm +
                            ".getJavaObject", rs, name, index)));
                    mw.beginIf(res + " == null");
                    mw.statement(object + "." + parent + " = null");
                    mw.elseBlock();
                    mw.statement(object + "." + field.set(res));
                    mw.endIf();
                } else {
                    mw.statement(object + "." + field.set(mw.cast(
                        field.javaType, mw.invoke(pm + ".getJavaObject",
                            rs, name, index))));
                }
            }
            if (complexPkFk) {
                mw.endIf();
            }
            // Only the first column is tested with wasNull, and a NULL there marks the whole
            // persistent object as null. This depends on column 1 being the leading key column in
            // the generated select.
            if (rsIndex == 1) {
                mw.beginIf(mw.invoke(pm + ".wasNull", rs, name));
                mw.call(po + ".$setNull");
                mw.endIf();
            }            
        }
    }
 
    /**
     * Convenience overload: the parameter index is turned into its source text, so later code can
     * treat a literal index and an index expression the same way.
     */
    protected void generateSetParameter(MethodWriter mw, LocalVariable ps,
        String name, int psIndex, LocalVariable object, ParameterInfo parameter)
    {
        generateSetParameter(mw, ps, name, String.valueOf(psIndex), object,
            parameter);
    }
}
