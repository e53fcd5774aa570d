package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.attributes.QueryMethodAttribute;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.InstanceField;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ObjectArray;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.ResultCache;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class PersistenceManager
    implements DataStore.Compiler, Component.InstanceName
{
    ////////////////////////////////////////////////////////////////////////////
    // Fields
    ////////////////////////////////////////////////////////////////////////////

    private PersistenceManagerLog _log;

    private Class _poClass;
    private String _poDJC;
    private Component _poComponent;

    private DataSource _dataSource;
    private DatabaseType _databaseType;

    private List/*<PersistentField>*/ _persistentFields;

    private IsolationLevel _isolationLevel;
    private TableVersion _tableVersion;
    private boolean _selectWithSharedLock;
    private boolean _selectWithUpdateLock;
    private ObjectCache _objectCache;
    private boolean _preloadUsesKeyFields;
    private String _parentVersion;
    private boolean _flushOnFind;
    private List _flushOnChange;

    ////////////////////////////////////////////////////////////////////////////
    // GET QueryMethod
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Creates an instance of a QueryMethod subclass for the given SQL
     * statement, result type, and parameters.
     *
     * @param className class name for the generated QueryMethod subclass
     * @param query the query method attribute
     * @param method the Method for the query method
     * @param sql the sql statement, possibly containing parameters
     * @param selectObject true if each row is read into a persistent object
     * @param selectResult the class for each object in the result
     * @return an instance of a QueryMethod that runs the given statement
     */
    public QueryMethod getQueryMethod(String className,
                                      String methodName,
                                      QueryMethodAttribute query,
                                      Method method,
                                      String sql,
                                      boolean selectObject,
                                      Class selectResult,
                                      Class selectResultPO,
                                      HashMap ejbQueryParamTypes,
                                      boolean readOnly)
    {
        // The query's parameter list is copied here, before addParameterFields extends it at 172.
        // The cache names, the not-found message and the preload call all use this copy, so they
        // keep the method's declared signature.
        String originalSql = sql;
        ParameterList originalQueryParameters = new ParameterList();
        originalQueryParameters.addAll(query.getParameterList());
        // Only the method name tells which kind of finder this is. A name starting with "select"
        // is treated as an ejbSelect, and only the exact names findAll and findByPrimaryKey get
        // the default SQL.
        boolean isEjbSelect = methodName.startsWith("select");
        boolean isFindAll = methodName.equals("findAll");
        boolean isFindByPrimaryKey = methodName.equals("findByPrimaryKey");

        // Get the isolation level for the query method.

        IsolationLevel queryIsolation = query.getIsolationLevel();
        // When the query sets no isolation level, it inherits the manager's level. Every method
        // except findByPrimaryKey then drops the cache from that level, so by default only primary
        // key lookups are cached.
        if (queryIsolation == null) {
            queryIsolation = _isolationLevel;
            if (! isFindByPrimaryKey) {
                queryIsolation = queryIsolation.noCache();
            }
        }

        // If the sql is "default," then substitute appropriate sql.

        if (sql.equals("default")) {
            // If the SQL is "default" and the method is neither findAll nor findByPrimaryKey, it
            // stays "default" and goes through the later steps unchanged.
            if (isFindAll) {
                sql = addSelectIntoFrom(null);
            } else if (isFindByPrimaryKey) {
                sql = addSelectIntoFrom(getFindByPrimaryKeyWhereClause(query, true));
            }
        }

        // Fix up "is null" tests against parameters.

        sql = fixParameterIsNull(sql, method);

        // If the sql is a "where clause," then convert it into a "select into from where."

        String lowerSql = sql.toLowerCase();
        // lowerSql is taken before the select, lock and bind rewrites. Because of that, the delete
        // and update checks at 151 and 154 see the statement as it was written in the query.
        if (lowerSql.startsWith("where") || lowerSql.startsWith("order by")) {
            sql = addSelectIntoFrom(sql);
        }

        // If the isolation level code is 10 or more, then serialize the sql.
        // Otherwise, if cached, then add the select lock for the cache.
        // Otherwise, add "select lock" if either select lock was specified.

        if (queryIsolation.mustLockOrVerifyUpdates()) {
            // An isolation code of 10 or more takes precedence over both the cache lock and the
            // configured select locks. Only one of the three rewrites is ever applied.
            if (queryIsolation.getCode() >= 10) {
                sql = serializableSelect(sql, methodName, queryIsolation);
            } else if (queryIsolation.hasCache()) {
                sql = addSelectLockForCache(sql);
            } else if (_selectWithSharedLock || _selectWithUpdateLock) {
                sql = addSelectLock(sql);
            }
        }

        // Detect delete and update statements.
        // If not delete, ejbSelect or select into, bind table names and column names to database.

        boolean isDelete = false;
        boolean isUpdate = false;
        if (lowerSql.startsWith("delete")) {
            isDelete = true;
        }
        if (lowerSql.startsWith("update ")) {
            isUpdate = true;
        }
        // This test reads the current sql, not lowerSql, so it sees any " into " that
        // addSelectIntoFrom has added. Such statements are left unbound.
        if (!isDelete && !isEjbSelect &&
            (sql.toLowerCase().indexOf(" into ") == -1) ) {
            // bind all Java names and types to database
            PersistentField [] pFields = new PersistentField[_persistentFields.size()];
            pFields = (PersistentField[]) (PersistentField[]) _persistentFields.toArray(pFields);
            String sqlBind = SqlQueryParser.getInstance().bindAll( sql,
                                                                   pFields,
                                                                   _poComponent);
            // A null result from bindAll leaves the SQL as it was.
            if (sqlBind != null)
                sql = sqlBind;
        }

        // Get the parameter list for the query.

        ParameterList queryParameters = query.getParameterList();
        // The extended parameter list drives statement parsing and the cache key. It can be longer
        // than the method's own parameter list.
        queryParameters = addParameterFields(queryParameters);
        String primaryKey = null;
        // For findByPrimaryKey, the first query parameter is the key. Its name is used in the
        // generated code for the object cache lookups.
        if (isFindByPrimaryKey) {
            primaryKey = queryParameters.getParameter(0).name;
        }

        // Create a new ClassWriter for the query class.

        ClassWriter classWriter = new ClassWriter( className +
                                                   (readOnly ? "_ReadOnly" : ""));
        classWriter.setFinal();
        classWriter.setSuperclass(QueryMethod.class);
        classWriter.beginClass();

        // Determine whether the method returns an object or a collection.

        Class returnType = (method == null ? Collection.class : method.getReturnType());
        boolean isCollection = Collection.class.isAssignableFrom(returnType);

        // Get the parameter types of the query method.

        Class [] parameterTypes;
        // Without a reflected Method, the parameter types are loaded by name from the original
        // query parameters, and the return type at 188 falls back to Collection.
        if (method == null) {
            List list = new ArrayList();
            for (Iterator parameterIter = originalQueryParameters.iterator(); parameterIter.hasNext();) {
                MethodParameter mp = (MethodParameter) parameterIter.next();
                Class paramType = ThreadContext.loadClass(mp.type);
                list.add(paramType);
            }
            parameterTypes = (Class[])(Class[])list.toArray(new Class[list.size()]);
        } else
            parameterTypes = method.getParameterTypes();
        int paramCount = parameterTypes.length;
        ParameterFieldInfo[] paramFields = null;

        // check to see if any parameters can be converted to persistent
        // field references

        if (parameterTypes.length > 0) {
            paramFields = getParameterFields(sql);
            if ((paramFields != null) && (paramFields.length > 0)) {
                sql = changeParametersWithFields(sql, paramFields);
            }
        }

        // Create the invoke method; more than three parameters are passed as an array.

        MethodWriter methodWriter;
        // Up to three arguments become separate Object parameters named "$_" plus the parameter
        // name. With four or more, the generated invokeWithArray receives them all in "$_array",
        // and argument i is read as $_array[i - 1]. For example, four arguments give $_array[0]
        // through $_array[3].
        if (paramCount <= 3) {
            methodWriter = classWriter.newMethod(Object.class, "invoke");
            for (int i = 1; i <= paramCount; i++) {
                String paramName = getQueryParameterName(query, i);
                methodWriter.addParameter(Object.class, "$_" + paramName);
            }

        } else {
            methodWriter = classWriter.newMethod(Object.class, "invokeWithArray");
            methodWriter.addParameter(Object[].class, "$_array");
        }
        methodWriter.beginMethod();

        // Get the current transaction. If it is read-only and selects use an
        // update lock, then delegate to the read-only query method.

        LocalVariable transaction = methodWriter.newLocalVariable(Transaction.class, "transaction",
            methodWriter.invoke("$pm.getCurrentTransaction"));
        // The "$ro" delegate exists only when selects take an update lock and this is not already
        // the read-only class. A read-only transaction then runs the query without the lock,
        // passing along the same parameters under the same method name.
        if (_selectWithUpdateLock && ! readOnly) {
            methodWriter.beginIf(methodWriter.invoke(transaction + ".isReadOnly"));
            InstanceField roField = methodWriter.newInstanceField(QueryMethod.class, "$ro");
            roField.setPrivate();
            methodWriter.returnValue(methodWriter.invoke(roField + "." + methodWriter.getName(),
                                                         methodWriter.getParameterList()));
            methodWriter.endIf();
        }

        // Cache the query result if the isolation level has a cache, except
        // for find by primary key when there is an object cache.

        boolean cacheResult = queryIsolation.hasCache();
        // findByPrimaryKey relies on the object cache instead of the result cache, so the same
        // object is not cached twice.
        if (isFindByPrimaryKey && _objectCache != null) {
            cacheResult = false;
        }

        // Unwrap each invoke argument into a typed local variable.

        for (int i = 1; i <= paramCount; i++) {
            String paramName = getQueryParameterName(query, i);
            Class type = parameterTypes[i - 1];
            String argExpr = (paramCount <= 3 ?
                              "$_" + paramName :
                              "$_array[" + (i - 1) + "]");
            String argValue = "$_" + paramName;
            if (paramCount > 3)
              argValue = "$_array[" + (i - 1) + "]";
            // Each argument is unwrapped from Object into a local variable of its declared type,
            // named as the query parameter. The generated SQL binding code refers to these names.
            methodWriter.assign(JavaType.getName(type) + " " + paramName,
                                JavaType.unwrapObject(type, argValue));
        }

        // If there are any reference field relationships that use the fields
        // in the query, they need to be taken out of the query parameters

        ParameterList newQueryParameters = new ParameterList();
        newQueryParameters.addAll(queryParameters);
        // Parameters that were replaced by persistent-field references at 213 are removed by their
        // original index. They are then neither bound to the statement nor part of the statement's
        // cache name.
        if (paramFields != null) {
            for (int i = 0; i < paramFields.length; i++) {
                if (paramFields[i].usesField)
                    newQueryParameters =
                        removeParameter(newQueryParameters, paramFields[i].origIndex);
            }
        }

        // Create a local variable to hold the result.

        LocalVariable result;
        // A void method keeps no result. The statements still run, and invoke returns null.
        if (returnType == void.class) {
            result = null;
        } else if (isDelete || isUpdate) {
            // Deletes and updates always produce a row count, whatever the method's return type.
            // The count is returned boxed as an Integer.
            result = methodWriter.newLocalVariable(int.class, "result", "0");
        } else if (isCollection) {
            // With result caching, the collection starts as null so that the cache lookup can fill
            // it. On a cache miss, a fresh list is created at 484.
            result = methodWriter.newLocalVariable
                (ArrayList.class, "result",
                 cacheResult ? "null" : methodWriter.newObject(ArrayList.class));
        } else if (isEjbSelect && returnType.isPrimitive()) {
            result = methodWriter.newLocalVariable
                (JavaClass.getPrimitiveWrapperClass(returnType), "result", "null");
        } else {
            result = methodWriter.newLocalVariable(returnType, "result", "null");
        }

        // If the query has a table_version, warn when it cannot give
        // repeatable reads at the query's isolation level.

        TableVersion queryTV = null;
        if (query.getTableVersion() != null) {
            queryTV = TableVersion.getInstance(
                            _dataSource.getInstanceName(), query.getTableVersion());
            // The warning is given only when the table version lacks shared-lock support and the
            // isolation code is 8 or more.
            if (! queryTV.supportsSharedLock() &&
                (queryIsolation.getCode() >= 8)) {
                _log.warnQueryNotRepeatable(queryIsolation.getName(),
                                            methodName,
                                            _databaseType.getInstanceName());
            }
        }

        // Optimization for find by primary key.
        // 1. Look the object up in the object cache, unless the transaction
        //    is reloading (with a table_version) or doesn't use the cache.
        // 2. If preload_cache is true and the cache uses the key fields,
        //    then preload the cache and look the object up again.
        // 3. If the object was found, return it.

        boolean usesObjectOrResultCache = false;
        if (_objectCache != null && isFindByPrimaryKey) {
            usesObjectOrResultCache = true;
            LocalVariable cacheEntry;
            // With a table_version, only a transaction in reload skips the object cache. Without
            // one, the transaction's useCache() decides.
            if (_tableVersion != null) {
                cacheEntry = methodWriter.newLocalVariable(PersistentObject.class,
                    "object", transaction + ".inReload() ? null : " +
                        methodWriter.invoke("$oc.get", primaryKey, transaction));
            } else {
                cacheEntry = methodWriter.newLocalVariable(PersistentObject.class,
                    "object", transaction + ".useCache() ? " +
                        methodWriter.invoke("$oc.get", primaryKey, transaction) + " : null");
            }
            // Preloading runs the "$pc" query with the original parameters, using the same
            // three-argument limit as invoke. The second lookup at 344 passes no transaction.
            if (query.getPreloadCache() && _preloadUsesKeyFields) {
                methodWriter.beginIf(cacheEntry + " == null");
                ParameterList params = originalQueryParameters;
                if (params.size() <= 3) {
                    methodWriter.call("$pc.invoke", params);
                } else {
                    methodWriter.call("$pc.invoke", params.getObjectArray());
                }
                methodWriter.assign(cacheEntry, methodWriter.invoke("$oc.get", primaryKey));
                methodWriter.endIf();
            }
            // A cache hit is counted with the same method signature string that is used for the
            // statement names, and it returns without opening a connection.
            methodWriter.beginIf(cacheEntry + " != null");
            methodWriter.call("$pm.selectFromObjectCache",
                MethodWriter.string(_poClass.getName() + "." + methodName + originalQueryParameters.toStringWithTypesOnly()));
            methodWriter.returnValue(methodWriter.cast(_poClass, cacheEntry));
            methodWriter.endIf();
        }

        // If the query is cached, cache it along with the query params.
        // If there are no errors, then return the cached version.

        LocalVariable parent = null;
        LocalVariable qcKey = null;
        if (cacheResult) {
            usesObjectOrResultCache = true;
            ParameterList queryCacheParameters = new ParameterList();
            String setTableVersion = "";

            // If the query parent_version is defined, then find the parent
            // instance and add its version to the query cache parameters.

            if (query.getParentVersion() != null) {
                String queryParentVersion = query.getParentVersion();
                String queryParentClass = resolveParentClass(queryParentVersion);
                // The parent key is the text between the first "[" and the next "]" of
                // parent_version. For "Dept[deptId]" that gives "deptId", which is used as a Java
                // expression in the generated findByPrimaryKey call.
                String queryParentKey = StringUtil.beforeFirst("]",
                    StringUtil.afterFirst("[", queryParentVersion));
                parent = methodWriter.newLocalVariable(PersistentObject.class, "parent");
                LocalVariable thisVersion = methodWriter.newLocalVariable(Object.class, "version");
                methodWriter.beginTry();
                LocalVariable parentLocal = methodWriter.newLocalVariable(queryParentClass + "Local",
                    "parent", methodWriter.cast(queryParentClass + "Local",
                        methodWriter.invoke(queryParentClass + "LocalHome.$getInstance().findByPrimaryKey",
                        queryParentKey)));
                methodWriter.assign(parent,
                    methodWriter.cast(PersistentObject.class,
                        parentLocal + ".$getBean().$writableDataObject()"));
                methodWriter.assign(thisVersion, methodWriter.invoke(parent + ".$getVersion"));
                // Runtime exceptions from the parent lookup are rethrown unchanged. Checked
                // exceptions are wrapped in DataStoreException.
                LocalVariable caught = methodWriter.catchRuntimeException();
                methodWriter.throwRuntimeException(caught);
                caught = methodWriter.catchException();
                methodWriter.throwRuntimeException(methodWriter.newObject
                    (DataStoreException.class, caught));
                methodWriter.endTry();
                // The parent's version goes first in the cache key. A new parent version therefore
                // changes the key, so entries stored under the older version are no longer
                // matched.
                queryCacheParameters.add(
                    new MethodParameter(thisVersion.type, thisVersion.name));
            }

            // Otherwise, if the query table_version is defined, set the table_version.

            else if (query.getTableVersion() != null) {
                setTableVersion = ".tableVersion(" +
                    methodWriter.string(query.getTableVersion()) + ")";
            }

            // Otherwise, if the isolation level code is 4 or more and there
            // is no flush_on_change, then generate a warning.

            else if (queryIsolation.getCode() >= 4 &&
                     _flushOnChange.size() == 0) {
                _log.warnQueryCacheIsolationLevel(_isolationLevel.getName(), methodName);
            }

            // If a table version is set, then add the data source.

            if (setTableVersion.length() != 0) {
                // The data source is named only together with a table_version. The version belongs
                // to a table in that data source.
                setTableVersion = ".dataSource(" +
                    methodWriter.string(_dataSource.getInstanceName()) + ")" + setTableVersion;
            }

            // If the distributed cache is set, then set the distributed cache location.

            String queryDC = query.getDistributedCache();
            String setQueryDC = "";
            if (queryDC != null && queryDC.length() != 0 && ! queryDC.equals("none")) {
                setQueryDC = ".distributedCache(" +
                        methodWriter.string(queryDC) + ")";
            }

            // If there is only one query parameter, then use its type as the
            // key_class (the wrapper type for primitives).

            String setKeyClass = "";
            // The key class is set only when there is exactly one query parameter. For example, an
            // int parameter gives ".keyClass(" plus the wrapper type name plus ".class)".
            if (queryParameters.size() == 1) {
                String keyType = queryParameters.getParameter(0).type;
                String wrapper = JavaType.wrapper(keyType);
                if (wrapper != null) {
                    keyType = wrapper;
                }
                setKeyClass = ".keyClass(" + keyType + ".class)";
            }

            // Get or create an instance of the query cache.

            queryCacheParameters.addAll(queryParameters);
            // One static QUERY_CACHE exists per generated class. Its name combines the class, the
            // method and the parameter types.
            StaticField queryCache =
                methodWriter.newStaticField(ResultCache.class, "QUERY_CACHE",
                    methodWriter.invoke("com.sybase.djc.util.ResultCache.getInstance",
                "new com.sybase.djc.attributes.CacheResultAttribute()" +
                    ".databaseCache(true)" +
                    ".isolationLevel(com.sybase.djc.transaction.IsolationLevel." +
                        queryIsolation.getName() + ")" +
                    ".cacheSize(" + query.getCacheSize() + ")" +
                    ".cacheTimeout(" + query.getCacheTimeout() + ")" +
                    setTableVersion + setQueryDC + setKeyClass,
                MethodWriter.string(_poClass.getName() + "." + methodName +
                    queryParameters.toStringWithTypesOnly())));
            queryCache.setPublic();
            queryCache.setFinal();

            // Create an object for the key. If only one key, then use it
            // directly. For multiple keys, group the keys together in an
            // ObjectArray.

            if (queryCacheParameters.size() == 1) {
                MethodParameter mp = queryCacheParameters.getParameter(0);
                qcKey = methodWriter.newLocalVariable(Object.class, "qc_key", JavaType.wrap(mp.type, mp.name));
            } else {
                qcKey = methodWriter.newLocalVariable(ObjectArray.class, "qc_key",
                    methodWriter.invoke("com.sybase.djc.util.ObjectArray.getInstance",
                        queryCacheParameters.getObjectArray()));
            }
            // A transaction in reload always misses the query cache, so the query runs against the
            // database.
            methodWriter.assign(result, transaction + ".inReload() ? null : " +
                methodWriter.cast(isCollection ? ArrayList.class : returnType,
                    methodWriter.invoke("QUERY_CACHE.get", qcKey)));
            methodWriter.beginIf(result + " != null");

            // If applicable, update the parent's children.

            if (parent != null && _parentVersion != null && isCollection &&
                query.getParameterList().size() == 1) {
                methodWriter.call(parent + ".$setChildren", "QUERY_CACHE", result);
            }
            methodWriter.call("$pm.selectFromResultCache",
                MethodWriter.
                string(_poClass.getName() + "." + methodName + originalQueryParameters.toStringWithTypesOnly()));
            methodWriter.returnValue(result);
            methodWriter.endIf();
            // On a cache miss, the collection result was still null, so a list is created before
            // rows are added.
            if (isCollection) {
                methodWriter.assign(result, methodWriter.newObject(ArrayList.class));
            }
        }

        // Start the query timer.

        LocalVariable startTime =
            methodWriter.newLocalVariable(long.class, "time", methodWriter.invoke("$qt.now"));

        // Get the JDBC connection for the PersistenceManager.

        LocalVariable conn = methodWriter.newLocalVariable(Connection.class, "conn", methodWriter.invoke("$pm.getConnection"));

        // Count the rows for single-valued selects.

        LocalVariable totalRowCount = null;
        // This count spans all statements and feeds the not-found check at 753. The per-statement
        // count at 604 only detects more than one row.
        if (! isCollection && ! isDelete && ! isUpdate) {
            totalRowCount = methodWriter.newLocalVariable("int", "count", "0");
        }

        // Do the query for each of the separate statements. Each statement
        // gets its own query id.

        List statementList = getSeparateStatements(sql);
        int statementId = 1;
        for (Iterator statementIter = statementList.iterator(); statementIter.hasNext();) {
            String statement = ((String) statementIter.next());

            // Parse the statement for parameters and select results.

            StatementInfo statementInfo =
                StatementInfo.getInstance(statement, _persistentFields, newQueryParameters, _databaseType);
            List intoList = new ArrayList();
            for (Iterator resultIter = statementInfo.getResults().iterator(); resultIter.hasNext();) {
                ParameterInfo parameter = (ParameterInfo) resultIter.next();
                String intoField = parameter.persistentField.name;
                intoList.add(intoField);
            }

            // Write the SQL as a comment into the generated code, flush if
            // required, and get the prepared statement.

            methodWriter.writeln("// " + statementInfo.getSqlForComment());
            String statementType = "Select";
            if (isDelete) {
                statementType = "Delete";
            }
            if (isUpdate) {
                statementType = "Update";
            }
            // Statements get the ids "$id1", "$id2" and so on, in order. The same ids are passed
            // to flushOnFind and to the prepared-statement lookups.
            String queryID = "$id" + statementId;
            if (_flushOnFind) {
                methodWriter.call("$pm.flushOnFind", conn, queryID);
            }
            LocalVariable preparedStatement;
            if (isDelete || isUpdate) {
                preparedStatement = methodWriter.newLocalVariable(PreparedStatement.class, "ps",
                    methodWriter.invoke("$pm.getPrepared" + statementType + "Statement",
                        conn,
                        queryID,
                        MethodWriter.string(_poClass.getName() + "." + methodName + newQueryParameters.toStringWithTypesOnly()),
                        MethodWriter.string(statementInfo.getSql()),
                        MethodWriter.string(statementInfo.getSqlTypes(_databaseType))));
            } else {
                preparedStatement = methodWriter.newLocalVariable(PreparedStatement.class, "ps",
                    methodWriter.invoke("$pm.getPreparedSelectStatement",
                        conn,
                        queryID,
                        MethodWriter.string(_poClass.getName() + "." + methodName + newQueryParameters.toStringWithTypesOnly()),
                        MethodWriter.string(statementInfo.getSql()),
                        MethodWriter.string(statementInfo.getSqlTypes(_databaseType)),
                        MethodWriter.string(ListUtil.formatListWithSeparator(intoList, ","))));
            }

            // Bind the query parameters to the statement.

            int psIndex = 1;
            for (Iterator paramIter = statementInfo.getParameters().iterator(); paramIter.hasNext();) {
                ParameterInfo parameter = (ParameterInfo) paramIter.next();
                String paramName = parameter.methodParameter.name;
                generateSetParameter(methodWriter, preparedStatement, paramName, psIndex, null, parameter);
                psIndex++;
            }

            // If not the last statement, then just execute it. For the last
            // statement, set max rows, then either read the result set or
            // execute the update or delete.

            if (statementIter.hasNext()) {
                methodWriter.call("$pm.execute", preparedStatement);
                methodWriter.call("$pm.close", preparedStatement);
            } else {
                if (query.getMaxRows() != 0) {
                    if (query.getMaxRows() < 0) {
                        // A negative max_rows picks a parameter counted from the end. For example,
                        // with three parameters and max_rows -1, the offset is 2, so the last
                        // parameter supplies the limit. If the offset is below 0, no limit is set.
                        int offset = newQueryParameters.size() + query.getMaxRows();
                        if (offset >= 0) {
                            MethodParameter mp = newQueryParameters.getParameter(offset);
                            String maxRows;
                            // A type name containing a dot is taken to be a boxed number and read
                            // through Number.intValue(). int is used as is, and other primitives
                            // are cast to int.
                            if (mp.type.indexOf('.') != -1) {
                                maxRows = "((java.lang.Number)" + mp.name + ").intValue()";
                            } else if (mp.type.equals("int")) {
                                maxRows = mp.name;
                            } else {
                                maxRows = "(int)" + mp.name;
                            }
                            methodWriter.call("$pm.setMaxRows", preparedStatement, maxRows);
                        }
                    } else {
                        methodWriter.call("$pm.setMaxRows", preparedStatement, new Integer(query.getMaxRows()));
                    }
                }
                if (result != null && !isDelete && !isUpdate) {

                    // write the statement result to the method writer
                    LocalVariable resultSet = methodWriter.
                        newLocalVariable(ResultSet.class, "rs",
                            methodWriter.invoke("$pm.executeQuery", preparedStatement));

                    LocalVariable rsRowCount = null;
                    if (! isCollection) {
                        rsRowCount = methodWriter.newLocalVariable("int", "count", "0");
                    }
                    methodWriter.beginWhile(methodWriter.
                        invoke("$pm.next", resultSet));
                    if (! isCollection) {
                        methodWriter.writeln(rsRowCount + "++;");
                        methodWriter.writeln(totalRowCount + "++;");
                        // A single-valued method throws PersistentObjectNotFoundException as soon
                        // as a second row comes from the same statement.
                        methodWriter.beginIf(rsRowCount + " > 1");
                        methodWriter.throwRuntimeException(methodWriter.newObject
                            (PersistentObjectNotFoundException.class,
                             MethodWriter.string(_poClass.getName() + "." + methodName),
                             MethodWriter.string("Multiple values returned for single valued method")));
                        methodWriter.endIf();
                    }
                    // first write for result as persistent objects, set nulls

                    if (selectObject) {
                        LocalVariable row = methodWriter.newLocalVariable(_poDJC, "object",
                            methodWriter.cast(_poDJC, methodWriter.getInstance(_poClass)));
                        LocalVariable persistentObject = methodWriter.
                            newLocalVariable(PersistentObject.class, "object",
                                methodWriter.cast(PersistentObject.class, row));
                        // Null parents of nested fields are set up before any column value is
                        // written into the new object.
                        initNullParentsOfNestedFields(methodWriter, row);
                        // write result values into PO
                        int rsIndex = 1;
                        for (Iterator fieldIter = statementInfo.getResults().iterator(); fieldIter.hasNext();) {
                            ParameterInfo parameter = (ParameterInfo) fieldIter.next();
                            String paramName = parameter.persistentField.name;
                            generateGetResult(methodWriter, resultSet, paramName, rsIndex, row,
                                persistentObject, parameter);
                            rsIndex++;
                        }
                        // now copy imported foreign keys
                        copyForeignKeys(methodWriter, row);
                        // Classes in the "ejb.components." package get copy-on-write. All other
                        // classes record their loaded values as old values.
                        boolean isEntityBean = _poClass.getName().startsWith("ejb.components.");
                        if (isEntityBean) {
                            methodWriter.call(persistentObject + ".$copyOnWrite", "true");
                        } else {
                            methodWriter.call(persistentObject + ".$setOldValues");
                        }
                        // Objects that may be served from a cache are marked for verification only
                        // when the isolation level requires verifying cached reads. An uncached
                        // object is verified only when no select lock or serializable select was
                        // used but updates must still be locked or verified.
                        if (usesObjectOrResultCache) {
                            if (queryIsolation.mustVerifyReadFromCache()) {
                                methodWriter.call(persistentObject + ".$setVerify", "true");
                            }
                        } else if (!_selectWithSharedLock &&
                                   !_selectWithUpdateLock &&
                                   (queryIsolation.getCode() < 10) &&
                                   queryIsolation.mustLockOrVerifyUpdates()) {
                            // No select lock was taken, so the object is verified instead.
                            methodWriter.call(persistentObject + ".$setVerify",
                                "true");
                        }
                        if (isEjbSelect) {
                            // An ejbSelect row whose object is null gives a null entry, or a null
                            // single result, instead of an EJB object.
                            methodWriter.beginIf(methodWriter.invoke(persistentObject + ".$isNull"));
                            if (isCollection) {
                                methodWriter.call(result + ".add", "null");
                            } else {
                                methodWriter.assign(result, "null");
                            }
                            methodWriter.elseBlock();
                            LocalVariable ejbObject = methodWriter.newLocalVariable(selectResult,
                                    "object", methodWriter.
                                    invoke(selectResult.getName() + ".$getInstance",
                                        methodWriter.invoke(row + ".getPrimaryKey")));
                            methodWriter.assign(ejbObject + ".dataObject", row);
                            if (isCollection) {
                                methodWriter.call(result + ".add", ejbObject);
                            } else {
                                methodWriter.assign(result, ejbObject);
                            }
                            methodWriter.endIf();
                        } else if (isCollection) {
                            methodWriter.call(result + ".add", row);
                        } else {
                            methodWriter.assign(result, row);
                        }

                        // Prepare the object cache, if there is one.

                        if (_objectCache != null) {
                            if (isFindByPrimaryKey) {
                                // findByPrimaryKey prepares the cache under the key argument.
                                // Other finders use each row's own primary key.
                                methodWriter.call("$oc.prepare", primaryKey, persistentObject);
                            } else {
                                methodWriter.call("$oc.prepare",
                                    methodWriter.invoke(row + ".getPrimaryKey"),
                                    persistentObject);
                            }
                        }
                    } else {
                        // For non-object results, only column 1 is read. Collection elements are
                        // wrapped if primitive.
                        if (isCollection) {
                            LocalVariable value = methodWriter.newLocalVariable(selectResult, "result");
                            generateGetResult(methodWriter, resultSet, 1, value, selectResult);
                            methodWriter.call(result + ".add",
                                JavaType.wrap(selectResult, value.toString()));
                        } else if (isEjbSelect && selectResult.isPrimitive()) {
                            generateGetResult(methodWriter, resultSet, 1, result,
                                JavaClass.getPrimitiveWrapperClass(selectResult));
                        } else {
                            generateGetResult(methodWriter, resultSet, 1, result, selectResult);
                        }
                    }
                    methodWriter.endWhile();
                    methodWriter.call("$pm.close", resultSet);
                    methodWriter.call("$pm.close", preparedStatement);
                } else {
                    if (result != null && (isDelete || isUpdate)) {
                        methodWriter.assign(result, methodWriter.invoke("$pm.execute" + statementType, preparedStatement));
                    } else {
                        methodWriter.call("$pm.execute" + statementType, preparedStatement);
                    }
                    methodWriter.call("$pm.close", preparedStatement);
                }
            }
            statementId += 1;
        }

        // Close the connection and the query time.

        methodWriter.call("$pm.close", conn);
        LocalVariable endTime =
            methodWriter.newLocalVariable(long.class, "time", methodWriter.invoke("$qt.now"));
        methodWriter.call("$qt.add", endTime + " - " + startTime);

        // If the method does not return anything, then don't return anything.

        if (result == null) {
            methodWriter.returnValue("null");
        } else if (isDelete || isUpdate) {
            methodWriter.returnValue(methodWriter.newObject(Integer.class, result));
        } else {

            // If the return value should be a Set, then turn the ArrayList
            // into a Set. Otherwise, if there was no result, then throw an
            // exception. Finally, prepare the query cache if caching is on.

            if (returnType == Set.class) {
                // A Set result is built from the list, and duplicates collapse. The cache still
                // stores the list, not the set.
                LocalVariable set =
                    methodWriter.newLocalVariable(Set.class, "set", methodWriter.newObject(HashSet.class, result));
                if (cacheResult) {
                    methodWriter.call("QUERY_CACHE.prepare", qcKey, result);
                    // If applicable, update the parent's children.
                    if (parent != null && _parentVersion != null && isCollection &&
                        query.getParameterList().size() == 1) {
                        methodWriter.call(parent + ".$setChildren", "QUERY_CACHE", result);
                    }
                }
                methodWriter.returnValue(set);
            } else {
                if (! isCollection) {
                    // The method throws only when no row came back at all. An ejbSelect whose
                    // single row was null returns null without throwing.
                    methodWriter.beginIf(result + " == null && " + totalRowCount + " == 0");
                    methodWriter.throwRuntimeException(
                        methodWriter.newObject(PersistentObjectNotFoundException.class,
                            MethodWriter.string(_poClass.getName() + "." + methodName),
                            paramCount <= 3 ? methodWriter.getParameterList().getObjectArray() : "$_array"));
                    methodWriter.endIf();
                }
                // The result is stored in the cache only after a successful, non-empty or
                // collection result, so a not-found exception leaves the cache unchanged.
                if (cacheResult) {
                    methodWriter.call("QUERY_CACHE.prepare", qcKey, result);
                    // If applicable, update the parent's children.
                    if (parent != null && _parentVersion != null && isCollection &&
                        query.getParameterList().size() == 1) {
                        methodWriter.call(parent + ".$setChildren", "QUERY_CACHE", result);
                    }
                }
                methodWriter.returnValue(result);
            }
        }
        methodWriter.endMethod();

        // Generate the init method for the query class.

        generateInitMethod(classWriter,
                           statementList.size(),
                           _poClass.getName() + "." + methodName + originalQueryParameters.
                               toStringWithTypesOnly(),
                           query,
                           null,
                           readOnly);
        classWriter.endClass();

        // Return the query.

        QueryMethod queryMethod = (QueryMethod) getInstance(classWriter);
        // init is called only when an instance was created. Otherwise null is returned.
        if (queryMethod != null) {
            queryMethod.init(this);
        }
        return queryMethod;
    }
}
