package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.QueryMethodAttribute;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.expression.ErrorValue;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.StringUtil;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class PersistenceManager implements DataStore.Compiler, Component.InstanceName {
    private static List _deferCompile = new LinkedList();
    
    private PersistenceManagerLog _log;
    private Class _poClass;
    private Component _poComponent;
    private String _mainTable;
    private DatabaseType _databaseType;
    
    /* owner prefix prepended to the main table name; empty by default
     */
    private String _ownerPrefix = "";
    
    private boolean _selectWithSharedLock;
    private boolean _selectWithUpdateLock;
    
    /**
     * The method is synchronized because the lock flags are changed and put back while a query is
     * being built. When update locking is on, a non-read-only request first prepares the read-only
     * variant of the same method.
     */
    public synchronized QueryMethod getQueryMethod(String methodName, boolean readOnly) {
        if (_selectWithUpdateLock && !readOnly) {
            // Make sure the read-only variant of this query method is prepared as well.
            getQueryMethod(methodName, true);
        }
        
        final String className = _poClass.getName() + "$" + methodName;
        
        // A precompiled class named "<poClass>$<methodName>" is used only when neither runtime nor
        // SQL compilation is enabled. If no such class exists, the query is built below instead.
        if (!SystemProperties.allowRuntimeCompile() && !SystemProperties.sqlCompile()) {
            QueryMethod queryMethod = (QueryMethod) getInstanceOrNullIfClassNotFound(className);
            if (queryMethod != null) {
                queryMethod.init(this);
                
                return queryMethod;
            }
        }
        final Method[] methods = _poClass.getMethods();
        Method m = null;
        
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(methodName)) {
                m = methods[i];
                
                break;
            }
        }
        // Special case: preloadCache may have no matching method
        if (m == null && !methodName.equals("preloadCache")) {
            throw new IllegalArgumentException(
                    "methodName = " + methodName + " (method not found)");
        }
        
        final Method m1 = m;
        
        // Attribute matched by method name, used when there is no method
        QueryMethodAttribute qma = null;
        Iterator i1 = _poComponent.getAttributes().iterator();
        
        // If several attributes have the same method name, the last one found wins.
        while (i1.hasNext()) {
            Attribute a = (Attribute) i1.next();
            if (a instanceof QueryMethodAttribute) {
                QueryMethodAttribute a1 = (QueryMethodAttribute) a;
                if (a1.getMethodName().equals(methodName)) {
                    qma = a1;
                }
            }
        }
        QueryMethodAttribute query = m1 == null 
        		? qma
                : (QueryMethodAttribute) _poComponent.getAttributes().find(
                        QueryMethodAttribute.class, m1);
                        
        if (query == null) {
            throw new IllegalArgumentException(
                    "methodName = " + methodName
                    + " (query method attribute not found)");
        }
        String sql = null;
        String ejbql = query.getEjbql();
        boolean selectObject = true;
        Class selectResult = null;
        Class selectResultPO = null;
        HashMap ejbQueryParamTypes = null;
        
        if (ejbql != null) {
            try {
                // With no Java method, as for preloadCache, the persistent class itself is taken
                // as the return type.
                Class returnType = (m1 == null)? _poClass : m1.getReturnType();
                EjbQuery ejbQuery = EjbQueryParser.getInstance(_poClass).parse(ejbql);
                selectObject = ejbQuery.selectObject();
                selectResult = ejbQuery.selectResult(query.getRemote(), returnType);
                selectResultPO  = ejbQuery.selectResultPO();
                sql = ejbQuery.generateSQL();
                ejbQueryParamTypes = ejbQuery.getParamTypes();
            } catch (ErrorValue ex) {
                throw new SystemException(_log.errorBadEjbQuery(methodName, ejbql, ex));
            }
        }
        
        if (sql == null) {
            sql = StringUtil.trimIfNotNull(query.getSql());
            
            if (sql != null) {
                // In hand-written SQL, a double backtick marks where an identifier quote goes. It
                // becomes a double quote when the database uses quoted identifiers and is dropped
                // otherwise.
                if (_databaseType.useQuotedIdentifiers()) {
                    sql = StringUtil.replace(sql, "``", "\"");
                }
                else {
                    sql = StringUtil.replace(sql, "``", "");
                }
            }
        }
        // Empty SQL or the "???" placeholder produces a generated QueryMethod whose init does
        // nothing, so a call does not fail just because its SQL is missing. A warning is logged
        // first.
        if (sql == null || sql.length() == 0 || sql.equals("???")) {
            
            _log.warnMissingQuerySql(methodName);
            
            ClassWriter classWriter = new ClassWriter(className);
            classWriter.setFinal();
            classWriter.setSuperclass(QueryMethod.class);
            classWriter.beginClass();
            MethodWriter methodWriter = classWriter.newMethod(void.class, "init");
            methodWriter.addParameter(Object.class, "pm");
            methodWriter.beginMethod();
            methodWriter.endMethod();
            classWriter.endClass(); 
            QueryMethod queryMethod = (QueryMethod) getInstance(classWriter);
            if (queryMethod != null)
                queryMethod.init(this);
            
            return queryMethod;
        }
        // Every "${table}" becomes the main table name with the owner prefix in front, for example
        // "o." + "T" gives "o.T". With the default empty prefix it is just the table name.
        sql = StringUtil.replace(sql, "${table}", _ownerPrefix + _mainTable);
        
        final Method finalMethod = m1;
        final String finalSql = sql;
        final boolean finalSelectObject = selectObject;
        final Class finalSelectResult = selectResult;
        final Class finalSelectResultPO = selectResultPO;
        final HashMap finalEjbQueryParamTypes = ejbQueryParamTypes;
        
        FutureObject qm = new FutureObject() {
            public Object evaluate() {
                // The query is built by the manager of the selected result class when there is
                // one, otherwise by the manager of this class.
                Class poClass = finalSelectResultPO != null ? finalSelectResultPO : _poClass;
                PersistenceManager pm = getExistingInstance(poClass);
                
                boolean saveSelectWithSharedLock = false;
                boolean saveSelectWithUpdateLock = false;
                // When this call is for the read-only variant and update locking is on, the flags
                // are switched to shared-lock-only while the query is built, so the read-only
                // query never takes an update lock.
                if (readOnly && _selectWithUpdateLock) {
                    saveSelectWithSharedLock = _selectWithSharedLock;
                    saveSelectWithUpdateLock = _selectWithUpdateLock;
                    _selectWithSharedLock = true;
                    _selectWithUpdateLock = false;
                }
                try {
                    return pm.getQueryMethod( className, methodName, query, finalMethod, 
                                finalSql, finalSelectObject, finalSelectResult,
                                finalSelectResultPO, finalEjbQueryParamTypes, readOnly);
                } finally {
                    // The flags are restored even if building the query throws, and only when they
                    // were switched above, because an unchanged object has nothing to put back.
                    if (readOnly && saveSelectWithUpdateLock) {
                        _selectWithSharedLock = saveSelectWithSharedLock;
                        _selectWithUpdateLock = saveSelectWithUpdateLock;
                    }
                }
            }
        };
        // With SQL compilation on, a query whose result is a different persistent class is queued
        // instead of built, and this call returns null. The queued future builds it later through
        // that class's manager.
        if (selectObject && selectResult != null && selectResultPO != null && 
                selectResultPO != _poClass && SystemProperties.sqlCompile()) {
            synchronized (_deferCompile) {
                _deferCompile.add(qm);
            }
            return null;
        }
        return (QueryMethod) qm.getValue();
    }
}
