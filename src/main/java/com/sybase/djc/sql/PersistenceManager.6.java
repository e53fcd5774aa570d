package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.QueryMethodAttribute;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.ConcurrentIndexMap;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.ShortCache;
import com.sybase.djc.util.StringUtil;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PersistenceManager implements DataStore.Compiler, Component.InstanceName
{
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();

    private static int _nextId = 0;
    private static Object _nextIdLock = new Object();

    private static ConcurrentIndexMap _sqlInfoMap = new ConcurrentIndexMap();

    private static final boolean _txRef = TxRef.ENABLED;

    private PersistenceManagerLog _log;

    private Class _poClass;
    private Component _poComponent;
    private String _mainTable;
    private Map _changeMap;
    private long _nextKey = 0;
    private long _lastKey = -1;
    private DataSource _dataSource;
    private DatabaseType _databaseType;
    private TransactionManager _transactionManager;
    private boolean _hasJitDriver;
    private boolean _hasTieDriver;
    private List _persistentFields;
    private Class _primaryKeyClass;
    private PersistentField _primaryKeyField;
    private IsolationLevel _isolationLevel;
    private ObjectCache _objectCache;

    private String _flushOnFailureID;
    private String _cacheChildren;
    private String _parentVersion;
    private String _parentClass;
    private List _flushOnChange;

    private volatile boolean _tablesCreated = false;

    /**
     * Only applies to Sybase_ASE. Each "?n is null " or "?n is not null " test becomes
     * "convert(<sql type>,?n) is null ", which gives the bare parameter a declared type. The match
     * needs the single spaces on both sides.
     */
    protected String fixParameterIsNull(String sql, Method method)
    {
        if (!_databaseType.getInstanceName().equals("Sybase_ASE"))
        {
            return sql;
        }

        if (sql.indexOf("?") == -1)
        {
            return sql;
        }

        if (sql.indexOf(" is null ") == -1 && sql.indexOf(" is not null ") == -1)
        {
            return sql;
        }
        
        // Parameter n in the text is method parameter n-1, so "?1" maps to params[0].
        Class[] params = method.getParameterTypes();

        for (int i = 0; i < params.length; i++)
        {
            String paramString = "?" + (i + 1);

            if (sql.indexOf(paramString + " is null ") != -1 ||
                sql.indexOf(paramString + " is not null ") != -1)
            {
                HashMap env = new HashMap();
                // Sizes variable-length types at 255 for the convert.
                env.put("maxLength", new Integer(255));
                String sqlType = _databaseType.mapJavaType(JavaType.getName(params[i]), env);

                if (sqlType == null)
                {
                    // Serializable parameters with no direct mapping are stored as bytes, so they
                    // are converted with the byte[] mapping.
                    if (Serializable.class.isAssignableFrom(params[i]))
                    {
                        sqlType = _databaseType.mapJavaType("byte[]", env);
                    }
                }

                // A missing mapping, or the "NULL" mapping, gives no type to convert to, so the
                // sql cannot be rewritten.
                if (sqlType == null || sqlType.equals("NULL"))
                {
                    throw new SystemException("Could not determine sql type for parameter of type: " + params[i].getName());
                }
                else
                {
                    String lookForIsNull =    paramString + " is null ";
                    String replaceIsNull =    "convert(" + sqlType + "," + paramString + ") is null ";
                    String lookForIsNotNull = paramString + " is not null ";
                    String replaceIsNotNull = "convert(" + sqlType + "," + paramString + ") is not null ";

                    sql = StringUtil.replace(sql, lookForIsNull, replaceIsNull);
                    sql = StringUtil.replace(sql, lookForIsNotNull, replaceIsNotNull);
                }
            }
        }

        return sql;
    }

    public static ParameterFieldInfo[] getParameterFields(String sql)
    {
        if (sql == null || sql.length() == 0)
        {
            return null;
        }

        ArrayList params = new ArrayList();

        int index = sql.indexOf("?");

        boolean subFieldsUsed = false;

        String param;

        while (index != -1)
        {
            // Each pass cuts the text at the next "?" and takes the token up to the following
            // space as one parameter, so tokens are collected in the order they appear, e.g. "?1",
            // "?2.name".
            sql = sql.substring(index);
            param = StringUtil.beforeFirst(" ", sql);
            params.add(param);
            if (param.indexOf(".") != -1)
            {
                subFieldsUsed = true;
            }
            sql = StringUtil.afterFirst(" ", sql);
            index = sql.indexOf("?");
        }

        // Without any "?n.field" token no renumbering is needed, and callers get null in place of
        // an array.
        if (!subFieldsUsed)
        {
            return null;
        }

        int numParams = params.size();

        ParameterFieldInfo[] retValue = new ParameterFieldInfo[numParams];

        for (int i = 0; i < numParams; i++)
        {
            param = (String)params.get(i);
            ParameterFieldInfo pfi = new ParameterFieldInfo();
            pfi.origValue = param;
            param = StringUtil.afterFirst("?", param);

            if (param.indexOf(".") != -1)
            {
                pfi.usesField = true;

                pfi.fieldName = StringUtil.afterFirst(".", param);

                param = StringUtil.beforeFirst(".", param);
            }

            // The part between "?" and an optional "." must be a decimal index, or parseInt throws
            // NumberFormatException.
            pfi.origIndex = Integer.parseInt(param);
            retValue[i] = pfi;
        }

        // Renumbering pass. Each original index keeps its first field use at the shifted position,
        // and every further field use of the same index adds one slot. For "?1 ?2.a ?2.b ?3", ?1
        // stays ?1, ?2.a becomes ?2, ?2.b becomes ?3 and ?3 becomes ?4.
        int paramsAdded = 0;
        int newIndexesCalculated = 0;
        int currentIndex = 1;
        boolean paramAddedAtThisIndex = false;

        // Ends only once every token has been numbered, so the indexes are expected to be
        // consecutive from 1.
        while (newIndexesCalculated < numParams)
        {
            for (int i = 0; i < numParams; i++)
            {
                if (retValue[i].origIndex == currentIndex)
                {
                    if (retValue[i].usesField)
                    {
                        if (!paramAddedAtThisIndex)
                        {
                            paramAddedAtThisIndex = true;
                        }
                        else
                        {
                            paramsAdded++;
                        }
                        retValue[i].newIndex = currentIndex + paramsAdded;
                        retValue[i].newValue = "?" + retValue[i].newIndex;
                    }
                    else
                    {
                        retValue[i].newIndex = currentIndex + paramsAdded;
                        retValue[i].newValue = "?" + retValue[i].newIndex;
                    }

                    newIndexesCalculated++;
                }
            }
            currentIndex++;
            paramAddedAtThisIndex = false;
        }

        return retValue;
    }

    /**
     * The array from getParameterFields must describe this same sql, since entry k replaces the
     * k-th "?" token in order of appearance.
     */
    public static String changeParametersWithFields(String sql, ParameterFieldInfo[] pfi)
    {
        StringBuffer newSql = new StringBuffer(sql.length());

        int index = sql.indexOf("?");
        int paramIndex = 0;

        while (index != -1)
        {
            newSql.append(sql.substring(0, index));
            sql = sql.substring(index);
            StringUtil.beforeFirst(" ", sql);
            newSql.append(pfi[paramIndex].newValue);
            sql = StringUtil.afterFirst(" ", sql);
            // Keeps the space that separated the token from the rest of the text.
            if(sql.length()>0) newSql.append(" ");   
            index = sql.indexOf("?");
            if (index == -1)
            {
                newSql.append(sql);
            }
            paramIndex++; 
        }
        return newSql.toString();
    }

    protected void initNullParentsOfNestedFields(MethodWriter mw, LocalVariable object)
    {
        initNullParentsOfNestedFields(mw, object, false);
    }

    /**
     * Generated code fills each null parent object of a nested main field before its subfields are
     * used. The map makes sure each parent gets only one null check.
     */
    protected void initNullParentsOfNestedFields(MethodWriter mw,
                                                 LocalVariable object,
                                                 boolean ignoreForeignKey)
    {
        HashMap parents = new HashMap();

        for (Iterator i = _persistentFields.iterator(); i.hasNext(); )
        {
            PersistentField field = (PersistentField) i.next();

            // With ignoreForeignKey set, foreign-key fields create no parent object.
            if ( ignoreForeignKey && field.foreignKey )
            {
                continue;
            }

            if (field.isMain && field.javaParentField != null)
            {
                String parent = field.javaParentField.getName();

                if (parents.get(parent) == null)
                {
                    mw.beginIf(object + "." + parent + " == null");
                    mw.assign(object + "." + parent,
                              mw.newObject(field.javaParentField.getType()));
                    mw.endIf();

                    parents.put(parent, Boolean.TRUE);
                }
            }
        }
    }

    /**
     * Generates calls that flush named query caches. Each entry has the form "cache[param]". A
     * name with no dot is nested in the persistent class, a name with one dot is resolved against
     * its package, and any other name is used as written. The last segment becomes an inner class,
     * so "byOwner[owner]" for class a.b.Item gives a.b.Item$byOwner.QUERY_CACHE.flush(po.owner).
     */
    protected void flushOnChange(Object po, MethodWriter mw)
    {
        for (Iterator i = _flushOnChange.iterator(); i.hasNext(); )
        {
            String flush = (String) i.next();

            String cache = StringUtil.beforeFirst("[", flush);
            String param = StringUtil.beforeLast("]", StringUtil.afterFirst("[", flush));

            // Rejects entries that lack the "[...]" part or have an empty cache name.
            if (cache.length() == 0 || param.length() == 0)
            {
                throw new SystemException("bad flush list = " + flush);
            }

            int countDots =
                cache.length() - StringUtil.replace(cache, ".", "").length();

            if (countDots == 0)
            {
                cache = _poClass.getName() + "." + cache;
            }
            else if (countDots == 1)
            {
                cache =
                    JavaClass.getName(JavaClass.getPackagePrefix(_poClass.getName()),
                                      cache);
            }

            String prefix = StringUtil.beforeLast(".", cache);
            String suffix = StringUtil.afterLast(".", cache);

            cache = prefix + "$" + suffix + ".QUERY_CACHE";

            mw.call(cache + ".flush", po + "." + param);
        }
    }

    /**
     * Generated code loads the parent by pcKey and marks it for update. It either bumps the
     * parent's own version field or pushes the child into each single-parameter parent-versioned
     * cached query. Runtime exceptions are rethrown, and checked ones are wrapped in
     * DataStoreException.
     */
    protected void forceParentUpdate(MethodWriter mw,
                                     String pcKey,
                                     String childMethod,
                                     LocalVariable childObject)
    {
        mw.beginTry();

        LocalVariable parent = mw.newLocalVariable(
            _parentClass + "Local",
            "parent",
            mw.cast(_parentClass + "Local",
            mw.invoke(_parentClass + "LocalHome.$getInstance().findByPrimaryKey", pcKey)));

        LocalVariable po = mw.newLocalVariable(
            PersistentObject.class,
            "parent",
            mw.cast(
                PersistentObject.class,
                parent + ".$getBean().$writableDataObject()"));

        mw.call(po + ".$setUpdate", "true");

        boolean mainVersion = true;
        // The text after the last "]." names the parent's version field. Only "version" counts as
        // the main version.
        String versionField = StringUtil.afterLast("].", _parentVersion);

        if (!versionField.equals("version"))
        {
            // parent doesn't use the main version field: increment the
            // field that is named as its version field instead.
            mainVersion = false;

            String parentDJC = _parentClass + "_DJC";

            LocalVariable parent2 =
                mw.newLocalVariable(parentDJC, "parent", mw.cast(parentDJC, po));

            mw.statement(parent2 + "." + versionField + "++");
        }

        AttributeList queryList =
            _poComponent.getAttributes().findAll(QueryMethodAttribute.class);

        for (Iterator i = queryList.iterator(); i.hasNext(); )
        {
            QueryMethodAttribute query = (QueryMethodAttribute) i.next();

            IsolationLevel queryIsolation = query.getIsolationLevel();

            // Queries without their own isolation level use the manager's level.
            if (queryIsolation == null)
            {
                queryIsolation = _isolationLevel;
            }

            // Only cached queries with exactly one parameter get the child, and only when the main
            // version field is used.
            if (mainVersion &&
                query.getParentVersion() != null &&
                queryIsolation.hasCache() &&
                query.getParameterList().size() == 1)
            {
                String queryClassName = _poClass.getName() + "$" + query.getMethodName();

                mw.call(
                    po + ".$" + childMethod,
                    queryClassName + "." + "QUERY_CACHE",
                    childObject);
            }
        }

        LocalVariable ex = mw.catchRuntimeException();
        mw.throwRuntimeException(ex);

        ex = mw.catchException();
        mw.throwRuntimeException(mw.newObject(DataStoreException.class, ex));

        mw.endTry();
    }

    /**
     * Generated code gives the object an empty child list for each comma-separated cache in
     * _cacheChildren. A name "a.b.X.q" maps to a.b.X$q.QUERY_CACHE.
     */
    protected void createCacheChildren(MethodWriter mw, String object)
    {
        if (_cacheChildren == null)
        {
            return;
        }

        List list = ListUtil.getCommaSeparatedList(_cacheChildren);

        for (Iterator i = list.iterator(); i.hasNext(); )
        {
            String child = (String) i.next();

            String queryClassName =
                StringUtil.beforeLast(".", child) + "$" + StringUtil.afterLast(".", child);

            String queryCache = queryClassName + ".QUERY_CACHE";

            mw.call(
                object + ".$setChildren",
                queryCache,
                mw.newObject(ArrayList.class, "0"));
        }
    }

    /**
     * Same name mapping as createCacheChildren, but refreshes each child cache.
     */
    protected void updateCacheChildren(MethodWriter mw, String object)
    {
        if (_cacheChildren == null)
        {
            return;
        }

        List list = ListUtil.getCommaSeparatedList(_cacheChildren);

        for (Iterator i = list.iterator(); i.hasNext(); )
        {
            String child = (String) i.next();

            String queryClassName =
                StringUtil.beforeLast(".", child) + "$" + StringUtil.afterLast(".", child);

            String queryCache = queryClassName + ".QUERY_CACHE";

            mw.call(object + ".$updateCache", queryCache);
        }
    }

    protected String getKeyObjects(MethodWriter mw, LocalVariable dataObject)
    {
        return null;
    }

    /**
     * Generated code writes one BLOB or CLOB column through $pm.updateBlob or $pm.updateClob, and
     * selects the row with the primary key where clause.
     */
    protected void updateBlobOrClob(MethodWriter mw,
                                    LocalVariable conn,
                                    LocalVariable dataObject,
                                    PersistentField field)
    {
        LocalVariable pk = mw.newLocalVariable(_primaryKeyClass, "key");
        mw.assign(pk, dataObject + ".getPrimaryKey()");

        QueryMethodAttribute query = new QueryMethodAttribute(
            "find(" + JavaType.getName(_primaryKeyClass) + " " + pk + ")");

        ParameterList queryParameters = addParameterFields(query.getParameterList());

        String wc = getFindByPrimaryKeyWhereClause(query, false);
        StatementInfo wcInfo =
            StatementInfo.getInstance(wc, _persistentFields, queryParameters, _databaseType);
        wc = wcInfo.getSql();

        // $wc is one static field per generated class, so the first where clause generated for it
        // is the one kept.
        if (!mw.hasStaticField("$wc"))
        {
            mw.newStaticField(String.class, "$wc", MethodWriter.string(wc));
        }

        String keyObjects;

        // A single key field is passed wrapped as an object.
        if (_primaryKeyField != null)
        {
            keyObjects = JavaType.wrap(_primaryKeyField.javaType, pk.toString());
        }
        else
        {
            // compound key: pass the where clause parameters as an object array
            List parameters = wcInfo.getParameters();
            ParameterList keyList = new ParameterList();
            for (Iterator i = parameters.iterator(); i.hasNext(); )
            {
                ParameterInfo pi = (ParameterInfo) i.next();
                MethodParameter mp = pi.methodParameter;
                keyList.add(mp);
            }
            keyObjects = keyList.getObjectArray();
        }

        mw.call(
            "$pm" + ((field.jdbcType == JdbcType.BLOB) ? ".updateBlob" : ".updateClob"),
            conn + ", " + MethodWriter.string(_mainTable) + ", " + MethodWriter.string(field.column),
            "$wc",
            keyObjects,
            dataObject + "." + field.get());
    }

    @Override
    public String getInstanceName()
    {
        return _poClass.getName();
    }

    /**
     * The asObject overloads let generated code box primitives through the caches and pass
     * wrappers and strings unchanged, with the same call for either form.
     */
    public static Byte asObject(byte value)
    {
        return ByteCache.get(value);
    }

    public static Byte asObject(Byte value)
    {
        return value;
    }

    public static Short asObject(short value)
    {
        return ShortCache.get(value);
    }

    public static Short asObject(Short value)
    {
        return value;
    }

    public static Integer asObject(int value)
    {
        return IntegerCache.get(value);
    }

    public static Integer asObject(Integer value)
    {
        return value;
    }

    public static Long asObject(long value)
    {
        return LongCache.get(value);
    }

    public static Long asObject(Long value)
    {
        return value;
    }

    public static String asObject(String value)
    {
        return value;
    }

    /**
     * Warnings are read and logged before closing, while the connection is still open. A failure
     * is raised as DataStoreException.
     */
    public void close(Connection conn)
    {
        try
        {
            for (SQLWarning warning = conn.getWarnings(); warning != null; warning = warning.getNextWarning())
            {
                _log.warnException(warning);
            }
            conn.close();
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Warnings are logged before the statement is closed.
     */
    public void close(PreparedStatement ps)
    {
        try
        {
            for (SQLWarning warning = ps.getWarnings(); warning != null; warning = warning.getNextWarning())
            {
                _log.warnException(warning);
            }
            ps.close();
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Warnings are logged before the result set is closed.
     */
    public void close(ResultSet rs)
    {
        try
        {
            for (SQLWarning warning = rs.getWarnings(); warning != null; warning = warning.getNextWarning())
            {
                _log.warnException(warning);
            }
            rs.close();
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }

    public int execute(PreparedStatement ps)
    {
        try
        {
            int count = ps.executeUpdate();

            if (SQL_TRACE)
            {
                traceSqlResult("rows affected", new Integer(count));
            }

            return count;
        }
        catch (SQLException ex)
        {
            debugExceptionOccurredExecutingPS(ex);
            throw new DataStoreException(ex);
        }
    }

    public int executeInsert(PreparedStatement ps)
    {
        try
        {
            int count = ps.executeUpdate();

            if (SQL_TRACE)
            {
                // A count of -1 means the insert was deferred, so only that case is traced.
                if (count == -1)
                {
                    traceSqlDeferred("insert");
                }
            }

            return count;
        }
        catch (SQLException ex)
        {
            debugExceptionOccurredExecutingPS(ex);
            throw new DataStoreException(ex);
        }
    }

    public int executeDelete(PreparedStatement ps)
    {
        try
        {
            int count = ps.executeUpdate();

            if (SQL_TRACE)
            {
                if (count == -1)
                {
                    traceSqlDeferred("delete");
                }
                else
                {
                    traceSqlResult("delete count", new Integer(count));
                }
            }

            return count;
        }
        catch (SQLException ex)
        {
            debugExceptionOccurredExecutingPS(ex);
            throw new DataStoreException(ex);
        }
    }

    public int executeUpdate(PreparedStatement ps)
    {
        try
        {
            int count = ps.executeUpdate();

            if (SQL_TRACE)
            {
                if (count == -1)
                {
                    traceSqlDeferred("update");
                }
                else
                {
                    traceSqlResult("update count", new Integer(count));
                }
            }

            return count;
        }
        catch (SQLException ex)
        {
            debugExceptionOccurredExecutingPS(ex);
            throw new DataStoreException(ex);
        }
    }

    public void executeAndCheckDeleteCount(PreparedStatement ps)
    {
        executeAndCheckDeleteCount(ps, true);
    }

    public void executeAndCheckDeleteCount(PreparedStatement ps, boolean verify)
    {
        if (!verify)
        {
            executeDelete(ps);
        }
        else
        {
            try
            {
                int count = ps.executeUpdate();

                if (SQL_TRACE)
                {
                    if (count == -1)
                    {
                        traceSqlDeferred("delete");
                    }
                    else
                    {
                        traceSqlResult("delete count", new Integer(count));
                    }
                }

                // No rows changed means the row was gone or its version no longer matched. The
                // named cache is flushed before the failure is raised. A deferred count of -1 is
                // not checked.
                if (count == 0)
                {
                    if (_flushOnFailureID != null)
                    {
                        _transactionManager.getCurrentTransaction().flushOnFailure(_flushOnFailureID);
                    }

                    throw new SQLException(_log.formatOccDeleteFailed(_mainTable));
                }
            }
            catch (SQLException ex)
            {
                throw new DataStoreException(ex);
            }
        }
    }

    public void executeAndCheckUpdateCount(PreparedStatement ps)
    {
        executeAndCheckUpdateCount(ps, true);
    }

    public void executeAndCheckUpdateCount(PreparedStatement ps, boolean verify)
    {
        if (!verify)
        {
            executeUpdate(ps);
        }
        else
        {
            try
            {
                int count = ps.executeUpdate();

                if (SQL_TRACE)
                {
                    if (count == -1)
                    {
                        traceSqlDeferred("update");
                    }
                    else
                    {
                        traceSqlResult("update count", new Integer(count));
                    }
                }

                // No rows changed means the row was gone or its version no longer matched. The
                // named cache is flushed before the failure is raised. A deferred count of -1 is
                // not checked.
                if (count == 0)
                {
                    if (_flushOnFailureID != null)
                    {
                        _transactionManager.getCurrentTransaction().flushOnFailure(_flushOnFailureID);
                    }

                    throw new SQLException(_log.formatOccUpdateFailed(_mainTable));
                }
            }
            catch (SQLException ex)
            {
                throw new DataStoreException(ex);
            }
        }
    }

    public void executeAndCheckVerifyCount(PreparedStatement ps)
    {
        try
        {
            ResultSet rs = ps.executeQuery();

            // A null result set means the verify query was deferred, so no count is checked.
            if (rs == null)
            {
                // no result set: the verify query was deferred
                if( SQL_TRACE )
                {
                    traceSqlDeferred("verify");
                }
                return;
            }

            int count = 0;

            // The verify query returns a count in column 1. With several rows, the last one read
            // decides.
            while (rs.next())
            {
                count = rs.getInt(1);

                if (SQL_TRACE)
                {
                    traceSqlResultRow();
                    traceSqlResult("verify count", new Integer(count));
                }
            }

            close(rs);

            // Exactly 1 passes. A count of 0 is treated as an optimistic failure and flushes the
            // cache, and any other count is reported as an invalid result count.
            if (count != 1)
            {
                if (count == 0)
                {
                    if (_flushOnFailureID != null)
                    {
                        _transactionManager.getCurrentTransaction().flushOnFailure(_flushOnFailureID);
                    }

                    throw new SQLException(_log.formatOccVerifyFailed(_mainTable));
                }
                else
                {
                    throw new SQLException(_log.errorInvalidResultCount(count));
                }
            }
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }

    public ResultSet executeQuery(PreparedStatement ps)
    {
        try
        {
            return ps.executeQuery();
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Only a connection from the JIT driver gets the flush request, sent as statement mode 2009
     * with the query id.
     */
    public void flushOnFind(Connection conn, int queryID)
    {
        if (_hasJitDriver)
        {
            try
            {
                conn.prepareStatement("flush", 2009, queryID);
            }
            catch (SQLException ex)
            {
                throw new DataStoreException(ex);
            }
        }
    }

    /**
     * Only bits 0 to 62 are copied, and bit 63 is never set. For example, bits = 5 sets bits 0 and
     * 2.
     */
    public BitSet getBitSet(long bits)
    {
        BitSet mask = new BitSet();

        for (int bit = 0; bit < 63; bit++)
        {
            if ((bits & (1L << bit)) != 0)
            {
                mask.set(bit);
            }
        }

        return mask;
    }

    private Connection _getConnection()
    {
        try
        {
            return _dataSource.getConnection();
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Tables are created once, before the first connection is handed out. _tablesCreated is
     * volatile, so the unsynchronized first check sees the write made under the lock.
     */
    public Connection getConnection()
    {
        if (!_tablesCreated)
        {
            // double-checked so tables are created only once under concurrent access
            synchronized (this)
            {
                if (!_tablesCreated)
                {
                    createTables();

                    _tablesCreated = true;
                }
            }
        }

        try
        {
            return _dataSource.getConnection();
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }

    public Transaction getCurrentTransaction()
    {
        return _transactionManager.getCurrentTransaction();
    }

    /**
     * Keys come from a reserved range ending at _lastKey. The first call always fetches a batch,
     * since the starting values 0 > -1. Holding the lock makes each key unique within this
     * manager.
     */
    public long getNextKey()
    {
        synchronized (this)
        {
            if (_nextKey > _lastKey)
            {
                getNextKeyBatch();
            }

            return _nextKey++;
        }
    }

    public ObjectCache getObjectCache()
    {
        return _objectCache;
    }

    /**
     * Ids are shared by all managers and step by 2, so they are even and start at 2.
     */
    public static int getPreparedStatementID()
    {
        synchronized (_nextIdLock)
        {
            return _nextId += 2;
        }
    }

    public PreparedStatement getPreparedStatement(Connection conn,
                                                  int id,
                                                  int mode,
                                                  String method,
                                                  String sql,
                                                  String sqlTypes,
                                                  String intoList)
    {
        if ( _txRef )
        {
            TxRef.getInstance().add(method, sql);
        }

        try
        {
            if (SQL_TRACE)
            {
                traceSql(sql);
            }

            // A SqlInfo is built once per statement id, with the lookup checked again under the
            // lock. Later calls with the same id keep the first mode, sql and maps.
            SqlInfo sqlInfo = (SqlInfo) _sqlInfoMap.get(id);

            if (sqlInfo == null)
            {
                synchronized (_sqlInfoMap)
                {
                    sqlInfo = (SqlInfo) _sqlInfoMap.get(id);

                    if (sqlInfo == null)
                    {
                        sqlInfo = new SqlInfo();

                        sqlInfo.entityClass = _poClass;
                        sqlInfo.txRefMethod = method;
                        // The query method name is the text before "(" in the method signature.
                        if (method != null) sqlInfo.queryMethod = StringUtil.beforeFirst("(", method);
                        sqlInfo.id = id;
                        sqlInfo.mode = mode;
                        sqlInfo.sql = sql;
                        sqlInfo.sqlTypes = sqlTypes;
                        sqlInfo.intoList = intoList;

                        // mode 2001 records the tables read; the other listed modes record the tables changed
                        if (mode == 2001)
                        {
                            sqlInfo.readMap = getTableIDMapForQuery(sql);
                        }
                        else if (mode == 2002
                            || mode == 2005
                            || mode == 2003
                            || mode == 2006
                            || mode == 2004
                            || mode == 2007)
                        {
                            sqlInfo.writeMap = _changeMap;
                        }

                        _sqlInfoMap.put(id, sqlInfo);
                    }
                }
            }

            // Only the JIT and TIE drivers receive the mode and id with the statement.
            if (_hasJitDriver || _hasTieDriver)
            {
                return conn.prepareStatement(sql, sqlInfo.mode, id);
            }
            else
            {
                return conn.prepareStatement(sql);
            }
        }
        catch (SQLException ex)
        {
            throw new DataStoreException(ex);
        }
    }
}
