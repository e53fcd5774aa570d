package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.attributes.QueryMethodAttribute;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertyFileUtil;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;

import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Turns a persistent-object class into SQL: builds select/into statements, adds lock clauses from
 * the database type, and creates the main, extra and key-generator tables. It also registers cache
 * preload tasks on the shared scheduler.
 */
public abstract class PersistenceManager
        implements DataStore.Compiler, Component.InstanceName {
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    private PersistenceManagerLog _log;
    private Class _poClass;
    private Component _poComponent;
    private PersistentObjectAttribute _poAttribute;
    private String _mainTable;
    private String _selectView; // optional
    private String _keyGeneratorTable;
    private String _keyGeneratorColumn;
    private String _selectIdentity;
    private DataSource _dataSource;
    private DatabaseType _databaseType;
    private String _ownerPrefix = "";
    private List _persistentFields;
    private PersistentField _primaryKeyField;

    private String _touchColumn;
    private VerifyType _verifyWith;
    private String _verifyColumn;
    private PersistentField _versionField; // non-null if using verifyWith=version
    private TableVersion _tableVersion;
    private boolean _selectWithSharedLock;
    private boolean _selectWithUpdateLock;
    private ObjectCache _objectCache;
    private boolean _preloadUsesKeyFields;

    public void registerPreload(String forPartition, final QueryMethod queryMethod, final String queryMethodName,
                                final int preloadAfter) {
        if (!preloadPartition(forPartition)) return;
        final TableVersion tv = _tableVersion;
        // Holds the table version seen at the last preload. The one-element array lets the
        // anonymous task update it, and -1 forces the first run to load.
        final long[] tv1 = new long[1];
        tv1[0] = -1L;
        // The scheduler runs this task again at the time it returns; returning 0 ends the
        // schedule.
        Task preloadTask = new Task() {
            public long run(long time) {
                // The query method's own class loader is pushed so classes loaded during the
                // preload resolve like the query method's; the finally block always pops it, even
                // when the preload throws.
                ClassLoader restore = ThreadContext.pushClassLoader(queryMethod.getClass().getClassLoader());
                try {
                    // skip the preload when the table version has not changed since the last run
                    boolean skip = false;
                    long tv2 = -1L;
                    if (tv != null) {
                        tv2 = getVersionLong(tv);
                        if (tv2 == tv1[0]) skip = true;
                    }
                    if (!skip) {
                        preloadCache(queryMethod, queryMethodName);
                        // The version is recorded only after preloadCache returns, so a run that
                        // throws does not mark that version as loaded.
                        if (tv != null) tv1[0] = tv2;
                    }
                    // With preloadAfter 0 and a table version, the task keeps polling every 10
                    // seconds and reloads only when the version moves. Without a table version,
                    // one preload is all it does.
                    if (preloadAfter == 0) {
                        if (tv != null) return System.currentTimeMillis() + 10000L;
                        return 0L;
                    }
                    // preloadAfter is in seconds, e.g. 30 gives now + 30000 ms. The product is int
                    // arithmetic, so values above about 2147483 seconds overflow before widening
                    // to long.
                    return System.currentTimeMillis() + 1000 * preloadAfter;
                } finally {
                    ThreadContext.popClassLoader(restore);
                }
            }
        };
        long now = System.currentTimeMillis();
        // The first run is scheduled for now, so the cache loads as soon as the scheduler picks
        // the task up.
        TaskScheduler.getInstance().start("preload_cache", preloadTask, now);
    }

    public void registerPreloadUsing(String forPartition, final QueryMethod queryMethod, final String queryMethodName,
                                     final Class[] paramTypes, final String usingSql, final int preloadAfter,
                                     final int preloadBatchSize, final int preloadThreadCount, String tvName) {
        if (!preloadPartition(forPartition)) return;
        final TableVersion tv;
        // A null or empty tvName means no version check: every run reloads, and preloadAfter 0
        // makes the task run only once.
        if (tvName != null && tvName.length() != 0) {
            tv = TableVersion.getInstance(_dataSource.getInstanceName(), tvName);
        } else {
            tv = null;
        }
        final long[] tv1 = new long[1];
        tv1[0] = -1L;
        Task preloadTask = new Task() {
            public long run(long time) {
                ClassLoader restore = ThreadContext.pushClassLoader(queryMethod.getClass().getClassLoader());
                try {
                    // skip the preload when the table version has not changed since the last run
                    boolean skip = false;
                    long tv2 = -1L;
                    if (tv != null) {
                        tv2 = getVersionLong(tv);
                        if (tv2 == tv1[0]) skip = true;
                    }
                    if (!skip) {
                        // tv and tv2 are passed through so preloadUsing works with the same
                        // version that decides whether this run is skipped.
                        preloadUsing(queryMethod, queryMethodName, paramTypes, usingSql, tv,
                                tv2, preloadBatchSize, preloadThreadCount);
                        if (tv != null) tv1[0] = tv2;
                    }
                    if (preloadAfter == 0) {
                        if (tv != null) return System.currentTimeMillis() + 10000L;
                        return 0L;
                    }
                    return System.currentTimeMillis() + 1000 * preloadAfter;
                } finally {
                    ThreadContext.popClassLoader(restore);
                }
            }
        };
        long now = System.currentTimeMillis();
        TaskScheduler.getInstance().start("preload_cache", preloadTask, now);
    }

    /**
     * Adds a preloadCache query attribute, derived from findByPrimaryKey, when the component has
     * an object cache and that query has preloading enabled. Without both, it changes nothing.
     */
    protected void addPreloadForFindByPrimaryKey() {
        if (_objectCache == null) return;
        AttributeList queryList = _poComponent.getAttributes().findAll(QueryMethodAttribute.class);
        QueryMethodAttribute findByPK = null;
        Iterator i = queryList.iterator();
        while (i.hasNext()) {
            QueryMethodAttribute query = (QueryMethodAttribute) i.next();
            if (query.getMethodName().equals("findByPrimaryKey")) {
                findByPK = query;
                break;
            }
        }
        if (findByPK == null) return;
        if (!findByPK.getPreloadCache()) return;

        // a preload where clause referring to the key parameters makes the preload per key
        boolean bySchedule = true;
        int n = findByPK.getParameterList().size();
        String where = findByPK.getPreloadWhere();
        if (where != null) {
            for (int i1 = 0; i1 < n; i1++) {
                MethodParameter mp = findByPK.getParameterList().getParameter(i1);
                if (where.indexOf("?" + (i1 + 1)) != -1 || where.indexOf(":" + mp.name) != -1
                        || where.indexOf("@" + mp.name) != -1) {
                    bySchedule = false;
                }
            }
        }
        StringBuffer ejbql = new StringBuffer(100);
        ejbql.append("select object(x) from ");
        ejbql.append(JavaClass.getNameSuffix(_poComponent.getName()));
        ejbql.append(" as x");
        StringBuffer pcsig = new StringBuffer(100);
        pcsig.append("preloadCache(");
        // Marks where the parameter list starts, so a separator goes only between parameters, e.g.
        // "preloadCache(int a, int b)".
        int paramStart = pcsig.length();
        if (!bySchedule) {
            // Recorded so other code knows the generated preload takes the key fields as
            // parameters.
            _preloadUsesKeyFields = true;
            Iterator i1 = findByPK.getParameterList().iterator();
            while (i1.hasNext()) {
                MethodParameter mp = (MethodParameter) i1.next();
                if (pcsig.length() > paramStart) pcsig.append(", ");
                pcsig.append(mp.type);
                pcsig.append(" ");
                pcsig.append(mp.name);
            }
        }
        pcsig.append(")");
        QueryMethodAttribute preload = new QueryMethodAttribute(pcsig.toString());
        if (where != null && where.length() != 0) {
            // A bare condition such as "x.a = ?1" gets the "where " prefix it needs; the check
            // ignores case.
            if (!where.toLowerCase().startsWith("where ")) {
                where = "where " + where;
            }
            preload.sql(where);
        } else {
            // Without a where clause, the preload selects every object of the component, using the
            // class name with its package removed.
            preload.ejbql(ejbql.toString());
        }
        _poComponent.getAttributes().add(preload);
    }

    /**
     * Returns a new list without the parameter named "p" + index, e.g. index 2 drops "p2". The old
     * list is left unchanged, and a missing name just yields a copy.
     */
    protected ParameterList removeParameter(ParameterList oldList, int index) {
        ParameterList newList = new ParameterList();
        String key = "p" + index;
        Iterator i = oldList.iterator();
        while (i.hasNext()) {
            MethodParameter mp = (MethodParameter) i.next();
            if (!mp.name.equals(key)) newList.add(mp);
        }
        return newList;
    }

    /**
     * Keeps all original parameters, then adds each parameter's public instance fields as
     * "name.field" entries. The parameter types must be loadable through the persistent class's
     * loader.
     */
    protected ParameterList addParameterFields(ParameterList oldList) {
        ParameterList newList = new ParameterList();
        newList.addAll(oldList);
        Iterator i = oldList.iterator();
        while (i.hasNext()) {
            MethodParameter mp = (MethodParameter) i.next();
            Class type = ThreadContext.loadClass(mp.type, _poClass);
            Field[] fields = type.getFields();
            int n = fields.length;
            for (int j = 0; j < n; j++) {
                Field field = fields[j];
                int m = field.getModifiers();
                if (!Modifier.isStatic(m)) {
                    newList.add(field.getType(), mp.name + "." + field.getName());
                }
            }
        }
        return newList;
    }

    protected String serializableSelect(String sql, String queryMethod, IsolationLevel isolationLevel) {
        return addLock(sql, _selectWithSharedLock, _selectWithUpdateLock, true, queryMethod, isolationLevel);
    }

    protected String addSelectLock(String sql) {
        return addLock(sql, _selectWithSharedLock, _selectWithUpdateLock, false, null, null);
    }

    /**
     * Cache loads always use the shared-lock template when one applies, whatever the class's
     * select-lock setting.
     */
    protected String addSelectLockForCache(String sql) {
        return addLock(sql, true, _selectWithUpdateLock, false, null, null);
    }

    protected String addVerifyLock(String sql) {
        return addLock(sql, true, false, false, null, null);
    }

    /**
     * Rewrites only statements starting with "select " (any case); all other SQL is returned as
     * given. Precedence is serializable, then shared, then update lock, otherwise a plain
     * template.
     */
    protected String addLock(String sql, boolean sharedLock, boolean updateLock, boolean serializableSelect,
                             String queryMethod, IsolationLevel isolationLevel) {
        if (!sql.toLowerCase().startsWith("select "))
            return sql;
        SqlQuery sqlQuery = SqlQueryParser.getInstance().parse(sql);
        String selectList = sqlQuery.getSelectListAsString();
        String intoClause = sqlQuery.getIntoClauseAsString();
        String fromClause = sqlQuery.getFromClauseAsString();
        String whereClause = sqlQuery.getWhereClauseAsString();
        String template;
        if (serializableSelect) {
            template = _databaseType.serializableSelect();
            // An empty serializable template means the database type has none. A warning is logged
            // and the query runs unchanged; isolationLevel must then be non-null.
            if (template.length() == 0) {
                _log.warnQueryNotSerializable(isolationLevel.getName(), queryMethod, _databaseType.getInstanceName());
                return sql;
            }
        } else if (sharedLock) {
            template = _databaseType.selectWithSharedLock();
        } else if (updateLock) {
            template = _databaseType.selectWithUpdateLock();
        } else template = "${selectClause} ${fromClause} ${whereClause}";
        // Values a template may refer to. touchColumn may be null when not configured.
        HashMap env = new HashMap();
        env.put("mainTable", _mainTable);
        env.put("touchColumn", _touchColumn);
        env.put("selectList", selectList);
        env.put("intoClause", intoClause);
        env.put("fromClause", fromClause);
        env.put("whereClause", whereClause);
        try {
            sql = Expression.evaluate(template, env);
        } catch (Exception ex) {
            throw new SystemException("sql = " + template + ", env = " + env, ex);
        }
        return sql;
    }

    /**
     * Builds "select <cols> into :<fields> from <owner><table> T [where]". Both lists must walk
     * the fields in the same order and with the same filters, so each column lines up with its
     * into-variable.
     */
    protected String addSelectIntoFrom(String whereClause) {
        StringBuffer sql = new StringBuffer("select ");
        _databaseType.compactColumnAlias();
        int index = 1;
        boolean firstColumn = true;
        // Keys come first, then non-keys. Copies of other fields, skipped fields, and key fields
        // outside the main table are left out.
        for (int pass = 1; pass <= 2; pass++) { // first keys, then non-keys
            Iterator i = _persistentFields.iterator();
            while (i.hasNext()) {
                PersistentField field = (PersistentField) i.next();
                if (field.isKey != (pass == 1) || field.copyOf != null || field.skipMe) continue;
                if (field.isKey && !field.table.equals(_mainTable)) continue;
                firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
                // index counts the selected columns from 1, for the database type's compact alias.
                String column = _databaseType.addCompactColumnAlias(index, "T." + field.column);
                sql.append(column);
                index++;
            }
        }

        // attach verifyColumn and friend
        switch (_verifyWith.getCode()) {
            case 2:
                firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
                sql.append("T." + _verifyColumn);
                break;
            case 3:
                firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
                sql.append("T." + _verifyColumn);
                break;
            default:
                break;
        }

        sql.append(" into ");
        firstColumn = true;
        for (int pass = 1; pass <= 2; pass++) { // first keys, then non-keys
            Iterator i = _persistentFields.iterator();
            while (i.hasNext()) {
                PersistentField field = (PersistentField) i.next();
                if (field.isKey != (pass == 1) || field.copyOf != null || field.skipMe) continue;
                if (field.isKey && !field.table.equals(_mainTable)) continue;
                firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
                sql.append(':');
                sql.append(field.name);
            }
        }

        // attach verifyColumn and friend
        switch (_verifyWith.getCode()) {
            case 2:
                firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
                sql.append(":$timestamp");
                break;
            case 3:
                firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
                sql.append(":$version");
                break;
            default:
                break;
        }

        sql.append(" from ");
        sql.append(_ownerPrefix);
        // An optional view replaces the main table for reads; the alias T is the same either way.
        if (_selectView != null) {
            sql.append(_selectView);
        } else {
            sql.append(_mainTable);
        }
        sql.append(" T");
        if (whereClause != null) {
            sql.append(" ");
            sql.append(whereClause);
        }
        return sql.toString();
    }

    protected String addSpaceIfNotEmpty(String s) {
        if (s.length() == 0) return "";
        return s + ' ';
    }

    /**
     * These helpers add the separator only when firstColumn is false and always return false, so
     * the caller's flag flips after the first item.
     */
    protected boolean appendAndAfterFirstColumn(StringBuffer sql, boolean firstColumn) {
        if (!firstColumn) sql.append(" and ");
        return false;
    }

    protected boolean appendCommaAfterFirstColumn(StringBuffer sql, boolean firstColumn) {
        if (!firstColumn) sql.append(',');
        return false;
    }

    protected boolean appendCommaSpaceAfterFirstColumn(StringBuffer sql, boolean firstColumn) {
        if (!firstColumn) sql.append(", ");
        return false;
    }

    /**
     * Generates code that fills each main-table field that mirrors another field (copyOf) from
     * that field's value, wrapped to the target Java type.
     */
    protected void copyForeignKeys(MethodWriter mw, LocalVariable object) {
        Iterator i = _persistentFields.iterator();
        while (i.hasNext()) {
            PersistentField field = (PersistentField) i.next();
            if (field.isMain && field.copyOf != null) {
                mw.assign(object + "." + field.get(),
                        JavaType.wrap(field.javaType, object + "." + field.copyOf.name));
            }
        }
    }

    /**
     * Probes with "where 1=2", which returns no rows but makes the database resolve the table and
     * column names. Any SQLException counts as not accessible, and the connection is always
     * closed.
     */
    protected boolean checkTableColumns(String table, String columns) {
        Connection c = _getConnection();
        String sql = "select " + columns + " from " + _ownerPrefix + table + " where 1=2";
        try {
            if (SQL_TRACE) traceSql(sql);
            PreparedStatement ps = c.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            close(rs);
            close(ps);
            return true;
        } catch (SQLException ex) {
            _log.warnColumnsNotAccessible(columns, table);
            _log.warnException(ex);
            return false;
        } finally {
            close(c);
        }
    }

    /**
     * Any SQLException is taken to mean the table is missing, so permission or connection errors
     * also return false.
     */
    protected boolean checkTableExists(String table) {
        Connection c = _getConnection();
        String sql = "select count(*) from " + _ownerPrefix + table + " where 1=2";
        try {
            if (SQL_TRACE) traceSql(sql);
            PreparedStatement ps = c.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            close(rs);
            close(ps);
            return true;
        } catch (SQLException assumeTableDoesNotExist) {
            return false;
        } finally {
            close(c);
        }
    }

    /**
     * Creates the key-generator table and seeds row table_id 1 with value 1. The key column takes
     * the primary key's SQL type when there is one, otherwise the int mapping. Failures only warn,
     * so an existing table leaves things as they are.
     */
    protected void createKeyTable() {
        Connection c = _getConnection();
        StringBuffer sql;
        String idType = _databaseType.mapJavaType("int", null);
        String keyType;
        if (_primaryKeyField != null) {
            keyType = _primaryKeyField.sqlType;
        } else {
            keyType = idType;
        }

        // create table
        sql = new StringBuffer(
                "create table " + _ownerPrefix + _keyGeneratorTable + "\n(\n");
        sql.append("    table_id " + idType + " not null,\n");
        sql.append("    " + _keyGeneratorColumn + " " + keyType + " not null,\n");
        sql.append("    primary key (table_id)\n)");
        String createSql = sql.toString();

        // initialize table
        String insertSql = "insert " + addSpaceIfNotEmpty(_databaseType.afterInsert())
                + _ownerPrefix + _keyGeneratorTable + " (table_id, " + _keyGeneratorColumn + ") values (1, 1)";

        if (SQL_TRACE) traceSqlForEachLine(createSql);
        try {
            PreparedStatement ps = c.prepareStatement(createSql);
            ps.executeUpdate();
            close(ps);
        } catch (SQLException ex) {
            warnException(createSql, ex);
        }

        try {
            PreparedStatement ps = c.prepareStatement(insertSql);
            ps.executeUpdate();
            close(ps);
        } catch (SQLException ex) {
            warnException(insertSql, ex);
        }
        close(c);
    }

    protected void createTable(String table) {
        Connection c = _getConnection();
        String tableCreator = _poAttribute.getTableCreator();
        // Reference comparison: only the same String object as _mainTable counts as the main
        // table.
        boolean isMainTable = table == _mainTable;
        // A configured table creator replaces the generated DDL entirely.
        if (tableCreator == null) {
            StringBuffer sql = new StringBuffer(
                    "create table " + _ownerPrefix + table + "\n(\n");
            Iterator i = _persistentFields.iterator();
            while (i.hasNext()) {
                PersistentField field = (PersistentField) i.next();
                if (field.copyOf != null ||
                        field.skipMe ||
                        field == _versionField) continue;
                if (field.table.equals(table)) {
                    // With an identity select, the main table's key column gets a numeric identity
                    // type. E.g. "decimal(12,2)" becomes "numeric(12,0)", "int" becomes
                    // "numeric(20,0)", and a type already starting with "numeric(" is kept as is.
                    if (field.isKey && _selectIdentity != null && isMainTable) {
                        // identity key column: use numeric(N,0), taking N from the digits before the comma
                        String sqlType = field.sqlType;
                        int precision = 20;
                        if (sqlType.startsWith("numeric(")) {
                            // nothing
                        } else {
                            // extract precision before comma or last digit before )
                            if (sqlType.indexOf("(") != -1) {
                                sqlType = StringUtil.afterFirst("(", sqlType);
                                if (sqlType.indexOf(")") != -1) {
                                    sqlType = StringUtil.beforeFirst(")", sqlType);
                                    if (sqlType.length() > 0) {
                                        if (sqlType.indexOf(",") != -1) {
                                            sqlType = StringUtil.beforeFirst(",", sqlType);
                                        }
                                        if (sqlType.length() > 0) {
                                            try {
                                                precision = new Integer(sqlType).intValue();
                                            } catch (NumberFormatException nfe) {
                                            }
                                        }
                                    }
                                }
                            }
                            sqlType = "numeric(" + precision + ",0)";
                        }
                        String columnSql = field.column + ' ' + sqlType +
                                " identity" + (field.notNull ? " not null" : " null");
                        sql.append("    " + columnSql + ",\n");
                    } else {
                        String columnSql = field.column + ' ' + field.sqlType +
                                (field.notNull ? " not null" : " null");
                        sql.append("    " + columnSql + ",\n");
                    }
                }
            }

            // attach verifyColumn and friend
            switch (_verifyWith.getCode()) {
                case 2:
                    sql.append("    " + _verifyColumn + " timestamp not null,\n");
                    break;
                case 3:
                    sql.append("    " + _verifyColumn + " integer not null,\n");
                    break;
                default:
                    break;
            }
            // The touch column is created only with update-lock selects and a non-empty name.
            if (_selectWithUpdateLock && _touchColumn != null && _touchColumn.length() != 0) {
                sql.append("    " + _touchColumn + " integer not null,\n");
            }

            // attach primary key constraint over the key fields
            sql.append("    primary key (");
            boolean firstColumn = true;
            Iterator i1 = _persistentFields.iterator();
            while (i1.hasNext()) {
                PersistentField field = (PersistentField) i1.next();
                if (field.isKey && field.table.equals(table)) {
                    firstColumn = appendCommaSpaceAfterFirstColumn(sql, firstColumn);
                    sql.append(field.column);
                }
            }
            sql.append(")\n)");
            tableCreator = sql.toString();
        }

        // enable lock datarows
        if (_poAttribute.getLockDataRows() &&
                _databaseType.getInstanceName().startsWith("Sybase_ASE")) {
            tableCreator += " lock datarows";
        }

        // dump statement to ${home}/config/sql/<class name>[_<table>].sql
        String tableSuffix = "";
        if (!isMainTable) {
            tableSuffix = "_" + PropertyFileUtil.mangle(table);
        }
        // The DDL is written to a script file for reference. Write failures are ignored, and table
        // creation goes on.
        String sqlScript = FileUtil.pretty(SystemProperties.getHome() + "/config/sql/"
                + _poClass.getName() + tableSuffix + ".sql");
        FileUtil.mkdirs(sqlScript);
        if (SQL_TRACE) traceSqlForEachLine(tableCreator);
        try {
            FileWriter output = new FileWriter(sqlScript);
            output.write(tableCreator);
            output.write("\n");
            output.close();
        } catch (Exception ignore) {
        }

        // execute statements
        tableCreator = StringUtil.replace(tableCreator, "${table}", _ownerPrefix + _mainTable);
        // Statements are split on ';', so a semicolon inside a literal would split a statement.
        // Each statement failing only warns, and the rest still run.
        StringTokenizer st = new StringTokenizer(tableCreator, ";");
        while (st.hasMoreTokens()) {
            String createTableSql = st.nextToken().trim();
            if (createTableSql.length() == 0) continue;
            try {
                PreparedStatement ps = c.prepareStatement(createTableSql);
                ps.executeUpdate();
                close(ps);
            } catch (SQLException ex) {
                warnException(createTableSql, ex);
            }
        }

        // run the configured index creation statements, separated by ';'
        String indexCreator = _poAttribute.getIndexCreator();
        if (indexCreator != null) {
            indexCreator = StringUtil.replace(indexCreator, "${table}", _ownerPrefix + _mainTable);
            // A doubled backtick marks quoting: it becomes a double quote when the database uses
            // quoted identifiers, otherwise it is removed.
            if (_databaseType.useQuotedIdentifiers()) {
                indexCreator = StringUtil.replace(indexCreator, "``", "\"");
            } else {
                indexCreator = StringUtil.replace(indexCreator, "``", "");
            }
            st = new StringTokenizer(indexCreator, ";");
            while (st.hasMoreTokens()) {
                String createIndexSql = st.nextToken().trim();
                if (createIndexSql.length() == 0) continue;
                try {
                    PreparedStatement ps = c.prepareStatement(createIndexSql);
                    ps.executeUpdate();
                    close(ps);
                } catch (SQLException ex) {
                    warnException(createIndexSql, ex);
                }
            }
        }
        close(c);
    }

}
