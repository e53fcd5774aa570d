package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.ParameterList;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

/**
 * Builds, per persistent class, generated CreateMethod and RemoveMethod classes that run the
 * class's insert and delete SQL. Each generated object is made once and cached in a field, so
 * later calls return the same instance.
 */
public abstract class PersistenceManager implements DataStore.Compiler, Component.InstanceName
{
    private Class                      _poClass;
    private String                     _poDJC;
    private String                     _oracleSequence;
    private String                     _selectIdentity;
    private DatabaseType               _databaseType;
    private List                       _persistentFields;
    private PersistentField            _primaryKeyField;
    private VerifyType                 _verifyWith;
    private TableVersion               _tableVersion;
    private ObjectCache                _objectCache;
    private String                     _parentVersion;
    private String                     _parentField;
    private Class                      _maskType;

    private PersistentObject.CreateMethod _createMethod;
    private PersistentObject.RemoveMethod _removeMethod;

    /**
     * Get a generated CreateMethod object to create PersistentObjects
     */
    public PersistentObject.CreateMethod getCreateMethod()
    {
        // A cached instance means the class is generated or loaded at most once per manager.
        if (_createMethod != null) return _createMethod;

        String className = _poClass.getName() + "$create";

        // When neither runtime compiling nor SQL compiling is enabled, a prebuilt class with the
        // "$create" name is tried first. Code is generated only if that class cannot be found.
        if (!SystemProperties.allowRuntimeCompile()  &&
            !SystemProperties.sqlCompile())
        {
            _createMethod = (PersistentObject.CreateMethod)getInstanceOrNullIfClassNotFound(className);
            if (_createMethod != null)
            {
                // Every instance, loaded or generated, must be bound to this manager with init
                // before use.
                _createMethod.init(this);
                return _createMethod;
            }
        }

        ClassWriter cw = new ClassWriter(className);
        cw.setFinal();
        cw.addImplements(PersistentObject.CreateMethod.class);
        cw.beginClass();

        String sql = getCreateSQL();

        // Create the invoke method
        MethodWriter m = cw.newMethod(void.class, "invoke");
        m.addParameter(PersistentObject.class, "object");
        m.beginMethod();


        // cast the object to the correct DJC type
        LocalVariable object = m.newLocalVariable(_poDJC, "object",
                                                  m.cast(_poDJC, "object"));

        // Initialize null parents of nested fields, ignoring foreign keys.
        initNullParentsOfNestedFields(m, object, true);

        // Make copies
        Iterator it = _persistentFields.iterator();
        while ( it.hasNext() )
        {
            PersistentField f = (PersistentField)it.next();
            // Only main foreign key fields with a copy target are copied. A null value is skipped
            // so an existing copy is not cleared.
            if (f.isMain && f.foreignKey && f.copyOf != null)
            {
                m.beginIf(object + "." + f.get() + " != null");
                m.assign(object + "." + f.copyOf.name, object + "." + f.get());
                m.endIf();
            }
        }

        // Update the table version if this class has a version field
        if (_tableVersion != null)
        {
            // The table version is bumped before any SQL runs, so the bump happens even when every
            // statement is skipped.
            m.call("$pm.updateTableVersion");
        }

        LocalVariable t1 = m.newLocalVariable(long.class, "time",
                                              m.invoke("$et.now"));
        LocalVariable conn = m.newLocalVariable
            (Connection.class, "conn",
             m.invoke("$pm.getConnection"));

        List statements = getSeparateStatements(sql);

        // The hash index starts at 1 and advances for every statement, including skipped ones, so
        // "$id1", "$id2"... stay matched to statement positions. That matches the count later
        // passed to generateInitMethod.
        int hashIndex = 1;
        Iterator st = statements.iterator();
        while (st.hasNext())
        {
            String s = (String)st.next();
            StatementInfo statement = StatementInfo.getInstance
                (s, _persistentFields, _databaseType);
            boolean joinFieldIsReadOnly = getJoinFieldIsReadOnly(statement);
            // A statement whose join field is read-only is not emitted at all.
            if (!joinFieldIsReadOnly)
            {
                // Verify join fields are not null.
                String condition = getJoinFieldIsNotNull(statement, object);
                // With a join condition, the insert runs only when the join fields are non-null,
                // and the matching endIf below closes the block.
                if (condition != null) m.beginIf(condition);

                m.writeln("// " + statement.getSqlForComment());
                LocalVariable ps = m.newLocalVariable
                    (PreparedStatement.class, "ps",
                     m.invoke("$pm.getPreparedInsertStatement",
                              conn, "$id" + hashIndex,
                              MethodWriter.string(_poClass.getName() +
                                                  ".create()"),
                              MethodWriter.string(statement.getSql()),
                              MethodWriter.string
                              (statement.getSqlTypes(_databaseType))));

                // JDBC parameter indexes are 1-based. Parameters are bound in the order the
                // statement lists them.
                int psIndex = 1;

                Iterator pi = statement.getParameters().iterator();
                while (pi.hasNext())
                {
                    ParameterInfo i = (ParameterInfo)pi.next();
                    generateSetParameter(m, ps, i.persistentField.name,
                                         psIndex, object, i);
                    psIndex++;
                }

                m.call("$pm.executeInsert", ps);
                m.call("$pm.close", ps);
                if (condition != null) m.endIf();
            }
            hashIndex++;
        }

        // Handle Sybase identity column primary keys:
        if (_selectIdentity != null && _primaryKeyField != null)
        {
            // The result is not kept. This call is made only for whatever checks StatementInfo
            // does on the primary key name.
            StatementInfo.getInstance("select xxx into :" +
                                      _primaryKeyField.name,
                                      _persistentFields,
                                      new ParameterList(),
                                      _databaseType);

            LocalVariable ps = m.newLocalVariable
                (PreparedStatement.class, "ps",
                 m.invoke("$pm.getPreparedStatement", conn,
                          MethodWriter.string(_selectIdentity)));
            LocalVariable rs = m.newLocalVariable
                (ResultSet.class, "rs", m.invoke("$pm.executeQuery", ps));
            m.beginIf(m.invoke("$pm.next", rs));

            generateGetResult(m, rs, 1,
                              object + "." + _primaryKeyField.name,
                              _primaryKeyField.javaType);
            m.endIf();
            m.call("$pm.close", rs);
            m.call("$pm.close", ps);
        }

        // Handle Oracle sequence primary keys:
        if (_oracleSequence != null && _primaryKeyField != null)
        {
            StatementInfo.getInstance("select xxx into :" +
                                      _primaryKeyField.name,
                                      _persistentFields,
                                      new ParameterList(),
                                      _databaseType);

            LocalVariable ps = m.newLocalVariable
                (PreparedStatement.class, "ps",
                 m.invoke("$pm.getPreparedStatement", conn,
                          MethodWriter.string("select " + _oracleSequence +
                                              ".currval from dual")));
            LocalVariable rs = m.newLocalVariable
                (ResultSet.class, "rs", m.invoke("$pm.executeQuery", ps));
            // If the query returns no row, the primary key field keeps its current value.
            m.beginIf(m.invoke("$pm.next", rs));

            generateGetResult(m, rs, 1,
                              object + "." + _primaryKeyField.name,
                              _primaryKeyField.javaType);
            m.endIf();
            m.call("$pm.close", rs);
            m.call("$pm.close", ps);
        }

        // BLOB and CLOB values are written after the inserts and key retrieval, once the row and
        // its key exist.
        it = _persistentFields.iterator();
        while (it.hasNext())
        {
            PersistentField f = (PersistentField)it.next();
            if (f.jdbcType == JdbcType.BLOB)
            {
                int psMax = _databaseType.getPsMaximumBlobLength();
                String checkMax  = "";
                // With a positive limit, only byte arrays longer than the limit are written
                // separately, since smaller ones went in with the insert. With a limit of 0 or
                // less, every non-null value is written. For example, a limit of 16384 sends a
                // 20000-byte array here and leaves a 1000-byte array to the insert.
                if (psMax > 0 && f.javaType == byte[].class)
                    checkMax = " && " + object + "." + f.get() +
                        ".length > " + psMax;
                m.beginIf(object + "." + f.get() + " != null" + checkMax);
                updateBlobOrClob(m, conn, object, f);
                m.endIf();
            }
            if (f.jdbcType == JdbcType.CLOB)
            {
                // CLOB values are compared by their length() in characters against the CLOB limit.
                int psMax = _databaseType.getPsMaximumClobLength();
                String checkMax  = "";
                if (psMax > 0)
                    checkMax = " && " + object + "." + f.get() +
                        ".length() > " + psMax;
                m.beginIf(object + "." + f.get() + " != null" + checkMax);
                updateBlobOrClob(m, conn, object, f);
                m.endIf();
            }
        }

        m.call("$pm.close", conn);

        LocalVariable t2 = m.newLocalVariable(long.class, "time",
                                              m.invoke("$et.now"));
        // Elapsed time covers the time from before the connection was opened until after it was
        // closed.
        m.call("$et.add", t2 + " - " + t1);

        // The current values are recorded as old values, so a later remove can match the row as it
        // was written.
        m.call("object.$setOldValues");
        // Verify code 3 starts a new object's version at 1.
        if (_verifyWith.getCode() == 3)
        {
            m.call("object.$setVersion", m.newObject(Integer.class, "1"));
        }
        m.call("object.$setVerify", "false");

        // With verify code 2, the new object is not prepared in the object cache.
        if (_objectCache != null &&
            _verifyWith.getCode() != 2)
        {
            m.call("$oc.prepare",
                   m.invoke(object + ".getPrimaryKey"),
                   "object");
        }

        if (_parentVersion != null)
        {
            // The parent is told about the new child through the parent field's value, turned into
            // an object key.
            String parentKey  = m.invoke("$pm.asObject", object + "." + _parentField);
            forceParentUpdate(m, parentKey, "addChild", object);
        }

        flushOnChange(object, m);

        m.endMethod();

        // The statement count sizes init for the "$idN" statements used by invoke.
        generateInitMethod(cw, statements.size(), null, null, "insert");
        cw.endClass();

        _createMethod = (PersistentObject.CreateMethod)getInstance(cw);
        if (_createMethod != null)
            _createMethod.init(this);

        return _createMethod;
    }

    /**
     * Get a generated RemoveMethod object to remove persistent objects
     */
    public PersistentObject.RemoveMethod getRemoveMethod()
    {
        if (_removeMethod != null) return _removeMethod;

        String className = _poClass.getName() + "$remove";

        if (!SystemProperties.allowRuntimeCompile() &&
            !SystemProperties.sqlCompile())
        {
            // As with create, a prebuilt "$remove" class is preferred when runtime compiling is
            // off.
            _removeMethod = (PersistentObject.RemoveMethod)getInstanceOrNullIfClassNotFound(className);
            if (_removeMethod != null)
            {
                _removeMethod.init(this);
                return _removeMethod;
            }
        }

        ClassWriter cw = new ClassWriter(className);
        cw.setFinal();
        cw.addImplements(PersistentObject.RemoveMethod.class);
        cw.beginClass();

        String sql = getRemoveSQL();

        // Create the init() function
        generateInitMethod(cw, 0, null, null, "delete");

        // Create the invoke method
        MethodWriter m = cw.newMethod(void.class, "invoke");
        m.addParameter(PersistentObject.class, "object");
        m.beginMethod();

        // cast the object to the correct DJC type
        LocalVariable object = m.newLocalVariable(_poDJC, "object",
                                                  m.cast(_poDJC, "object.$getOldValues()"));
        LocalVariable verify = m.newLocalVariable(boolean.class, "verify",
                                                  m.invoke("object.$getVerify"));
        // The mask's low bit or bit 0 marks that verify is on. Null bits for fields are added
        // after it, so the prepared statement chosen can vary with both.
        LocalVariable mask = m.newLocalVariable(_maskType, "deleteMask",
                                                _maskType == BitSet.class ?
                                                m.newObject("java.util.BitSet") :
                                                verify + " ? 1 : 0");
        if (_maskType == BitSet.class)
        {
            m.beginIf(verify);
            m.call(mask + ".set", "0");
            m.endIf();
        }

        // mask the isnull bit
        Iterator it = _persistentFields.iterator();
        while (it.hasNext())
        {
            PersistentField f = (PersistentField)it.next();
            // Nullable non-key fields set a mask bit when their old value is null, since a null
            // value needs a different WHERE form than one with a bound parameter.
            if (!f.isKey && f.isObject) 
            {
                m.beginIf(object + "." + f.get() + " == null");
                setIsNullMaskBit(m, mask, f);
                m.endIf();
            }
        }

        // Update the table version if this class has a version field
        if (_tableVersion != null)
        {
            m.call("$pm.updateTableVersion");
        }

        LocalVariable t1 = m.newLocalVariable(long.class, "time",
                                              m.invoke("$et.now"));
        LocalVariable conn = m.newLocalVariable
            (Connection.class, "conn",
             m.invoke("$pm.getConnection"));

        List statements = getSeparateStatements(sql);

        // k counts every statement, including skipped ones, so it stays in step with the
        // statement's position.
        int k = 0;
        Iterator st = statements.iterator();
        while ( st.hasNext() )
        {
            String s = (String)st.next();
            StatementInfo statement = StatementInfo.getInstance
                (s, _persistentFields, _databaseType);

            boolean joinFieldIsReadOnly = getJoinFieldIsReadOnly(statement);
            if (!joinFieldIsReadOnly)
            {
                // Verify join fields are not null.
                String condition = getJoinFieldIsNotNull(statement, object);
                if (condition != null) m.beginIf(condition);

                m.writeln("// " + statement.getSqlForComment());
                LocalVariable ps = m.newLocalVariable
                    (PreparedStatement.class, "ps",
                     m.invoke("$pm.getPreparedDeleteStatement",
                              conn,
                              MethodWriter.string(_poClass.getName() +
                                                  ".remove()"),
                              String.valueOf(k),
                              mask));

                // The index is a runtime variable because the number of bound parameters depends
                // on verify and on null bits.
                LocalVariable index = m.newLocalVariable(int.class, "index", "1");
                Iterator pi = statement.getParameters().iterator();
                while (pi.hasNext())
                {
                    ParameterInfo i = (ParameterInfo)pi.next();
                    PersistentField p = i.persistentField;
                    if (i.isOldValue)
                    {
                        if (!p.isKey && p.isObject) 
                        {
                            // An old-value parameter is bound only when verifying and its field
                            // was not null. Otherwise the SQL chosen for the mask has no
                            // placeholder for it.
                            m.beginIf(verify + " && " + getIsNullMaskBit(mask, p) + " == 0");
                        }
                        else
                        {
                            m.beginIf(verify);
                        }
                        String debugName = "old." + p.name;
                        generateSetParameter(m, ps, debugName, index + "++", object, i);
                        m.endIf();
                    }
                    else
                    {
                        String debugName = p.name;
                        generateSetParameter(m, ps, debugName, index + "++", object, i);
                    }
                }

                // When verify is true, the delete count is checked.
                m.call("$pm.executeAndCheckDeleteCount", ps, verify);
                m.call("$pm.close", ps);
                if (condition != null) m.endIf();
            }
            k++;
        }

        m.call("$pm.close", conn);

        LocalVariable t2 = m.newLocalVariable(long.class, "time",
                                              m.invoke("$et.now"));

        m.call("$et.add", t2 + " - " + t1);
        // The object is removed from the cache whatever the verify code is, unlike in create.
        if (_objectCache != null)
        {
            m.call("$oc.remove",
                   m.invoke(object + ".getPrimaryKey"));
        }

        if (_parentVersion != null)
        {
            String parentKey  = m.invoke("$pm.asObject", object + "." + _parentField);
            forceParentUpdate(m, parentKey, "removeChild", object);
        }

        flushOnChange(object, m);


        m.endMethod();

        cw.endClass();

        _removeMethod = (PersistentObject.RemoveMethod)getInstance(cw);
        if (_removeMethod != null) _removeMethod.init(this);

        return _removeMethod;
    }
}
