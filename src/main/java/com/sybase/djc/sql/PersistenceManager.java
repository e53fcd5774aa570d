package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ConcurrentIndexMap;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Abstract manager that holds one persistent class's table, key, verify and cache settings and
 * generates its SQL method classes; init() registers each instance in a static map keyed by class
 * for getExistingInstance().
 */
public abstract class PersistenceManager
    implements DataStore.Compiler, Component.InstanceName {

    public static final Component component = new Component(PersistenceManager.class);

    /**
     * Each call takes an instance from the component and runs init() on it, so the map entry for
     * poClass is replaced by the newest instance.
     */
    public static PersistenceManager getInstance(Class poClass) {
        PersistenceManager pm = (PersistenceManager) component.getInstance();
        pm.init(poClass);

        return pm;
    }

    /**
     * Looks up a manager already set up by init(); throws SystemException instead of returning
     * null when none is registered for poClass.
     */
    public static PersistenceManager getExistingInstance(Class poClass) {
        PersistenceManager pm;

        synchronized (_managerMap) {
            pm = (PersistenceManager) _managerMap.get(poClass);
            if (pm == null) {
                throw new SystemException("NOT FOUND: " + poClass.getName());
            }
        }

        return pm;
    }

    /**
     * djc.createTables
     */
    public static final BooleanProperty createTablesProperty = new BooleanProperty(SystemProperties.class, "djc.createTables").defaultValue(true);
    public static final BooleanProperty createTablesOnInitProperty = new BooleanProperty(SystemProperties.class, "djc.createTablesOnInit").defaultValue(false);

    /** 
     * djc.dropTables 
     */
    public static final BooleanProperty dropTablesProperty =
        new BooleanProperty(SystemProperties.class, "djc.dropTables").defaultValue(false);

    /**
     * djc.loadComponents
     */
    public static final BooleanProperty loadComponentsProperty = new BooleanProperty(SystemProperties.class, "djc.loadComponents").defaultValue(false);

    /**
     * Read once from the system property at class load; later changes to the property have no
     * effect.
     */
    public static final boolean _inDeploy = Boolean.getBoolean("djc.inDeploy");

    public static final TimeStatistic queryTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "queryTime", "MILLISECOND").isTemplate();

    public static final TimeStatistic insertTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "insertTime", "MILLISECOND").isTemplate();

    public static final TimeStatistic deleteTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "deleteTime", "MILLISECOND").isTemplate();

    public static final TimeStatistic updateTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "updateTime", "MILLISECOND").isTemplate();

    public static final TimeStatistic verifyTimeStatistic =
        new TimeStatistic(PersistenceManager.class, "verifyTime", "MILLISECOND").isTemplate();

    /**
     * These flags are fixed at class load, so changing the system properties afterwards does not
     * change behaviour.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    private static final boolean CREATE_TABLES = createTablesProperty.getBoolean();
    private static final boolean CREATE_TABLES_ON_INIT = createTablesOnInitProperty.getBoolean();
    private static final boolean DROP_TABLES = dropTablesProperty.getBoolean();
    private static final boolean LOAD_COMPONENTS = loadComponentsProperty.getBoolean();

    private static final String PERSISTENCE_MANAGER_FIELD = "$pm";
    private static final String READ_ONLY_QUERY_FIELD = "$ro";
    private static final String OBJECT_CACHE_FIELD = "$oc";

    private static final String QUERY_CACHE_FIELD = "QUERY_CACHE";
    private static final String PRELOAD_CACHE_FIELD = "$pc";
    private static final String PREPARED_STATEMENT_ID_FIELD = "$id";
    private static final String QUERY_TIME_FIELD = "$qt";
    private static final String EXECUTE_TIME_FIELD = "$et";
    private static final String WHERE_CLAUSE_FIELD = "$wc";
    private static final String VERIFY_METHOD_FIELD = "$vm";

    /**
     * Guarded by _nextIdLock; the ids feed prepared statement slots such as _keyGeneratorUpdateID.
     */
    private static int _nextId;
    private static Object _nextIdLock = new Object();

    private static ConcurrentIndexMap _sqlInfoMap = new ConcurrentIndexMap();

    private static HashMap _tableIDMap = new HashMap();

    private static final boolean _txRef = TxRef.ENABLED;

    private static HashMap _managerMap = new HashMap();

    private static List _deferCompile = new LinkedList();

    private PersistenceManagerLog _log;

    private Class _poClass;
    private String _poDJC;
    private Component _poComponent;

    private PersistentObjectAttribute _poAttribute;

    /** Main table name, determined from Class name by default. */
    private String _mainTable;
    private String _selectView;

    /** Change Map. */
    private Map _changeMap;

    /** Key generator table. */
    private String _keyGeneratorTable;
    private String _keyGeneratorColumn;
    private int _keyGeneratorBatchSize;

    private String _oracleSequence;
    private String _selectIdentity;

    private String _keyGeneratorUpdate;
    private String _keyGeneratorSelect;
    private int _keyGeneratorUpdateID;
    private int _keyGeneratorSelectID;

    private String _keyGeneratorUpdateMethod;
    private String _keyGeneratorSelectMethod;

    /** Next key. */
    private long _nextKey = 0;

    /**
     * Starting below _nextKey means the first request finds no reserved range left.
     */
    private long _lastKey = -1;

    /** Data source \ database type \ transaction manager. */
    private DataSource _dataSource;
    private DatabaseType _databaseType;
    private TransactionManager _transactionManager;

    private boolean _hasJitDriver;
    private boolean _hasTieDriver;

    /** is the database oracle? */
    private boolean _oracle;

    /** Owner prefix for all SQL SELECT, UPDATE statements. */
    private String _ownerPrefix = "";

    /** Persistent fields. */
    private List _persistentFields;

    /** Secondary tables. */
    private List _secondaryTables;

    /** Primary key info. */
    private Class _primaryKeyClass;
    private PersistentField _primaryKeyField;

    /**
     * True if object has any non-key fields.
     */
    private boolean _objectHasSomeNonKeyFields;

    private IsolationLevel _isolationLevel;

    /** Touch column. "for_update" by default. */
    private String _touchColumn;

    /** What type of verification to perform. */
    private VerifyType _verifyWith;

    /** Optional version column. */
    private String _verifyColumn;
    private PersistentField _versionField;

    /** Optional table version interface. */
    private TableVersion _tableVersion;

    private boolean _mustIncrementVersion;

    /** Allow verify to use cache? */
    private boolean _allowVerifyWithCache;

    /** Should select locking be done with share lock. */
    private boolean _selectWithSharedLock;
    private boolean _selectWithUpdateLock;

    /**
     * Nanosecond truncation setting of the database type.
     */
    private int _truncateNanos;

    /** Object cache (if caching enabled). */
    private ObjectCache _objectCache;

    /** The "flush on failure" ID for caches. */
    private String _flushOnFailureID;

    private boolean _preloadUsesKeyFields;

    /** Cache children setting, or null. */
    private String _cacheChildren;

    private String _parentVersion;
    private String _parentClass;
    private String _parentField;

    private Class _maskType;

    /**
     * Generated method for updating key based on cacheChildren and
     * getNextKey().
     */
    private PersistentObject.NewKeyMethod _newKeyMethod;

    /**
     * Generated create method.
     */
    private PersistentObject.CreateMethod _createMethod;

    private PersistentObject.RemoveMethod _removeMethod;
    private PersistentObject.UpdateMethod _updateMethod;
    private PersistentObject.VerifyMethod _verifyMethod;

    /** Defer all inserts? */
    private boolean _deferInsert;
    /** Defer all updates? */
    private boolean _deferUpdate;
    /** Defer all deletes? */
    private boolean _deferDelete;

    /** Flush other views on finds and queries? */
    private boolean _flushOnFind;

    /** Flush these views on change? */
    private List _flushOnChange;

    /** Prepared statements. */
    private ConcurrentHashMap _removeStatements = new ConcurrentHashMap();
    private ConcurrentHashMap _updateStatements = new ConcurrentHashMap();
    private ConcurrentHashMap _verifyStatements = new ConcurrentHashMap();

    /**
     * True once tables have been created, or when they need not be.
     */
    private volatile boolean _tablesCreated = false;

    /**
     * Order matters: the data source must be resolved before table names are quoted, secondary
     * tables must be found after _mainTable is quoted (the comparison uses quoted names), and
     * registration in _managerMap comes last, so a failed init never registers.
     */
    @Override
    public void init(Class poClass) {
        // Called only for its effect; the returned instance is not used.
        Component.getInstance(poClass);

        _transactionManager = TransactionManager.getInstance();
        _log = PersistenceManagerLog.getInstance(poClass.getName());

        _poClass = poClass;
        _poDJC = poClass.getName() + "_DJC";

        _poComponent = Component.forClass(poClass);

        PersistentObjectAttribute poa =
            (PersistentObjectAttribute) _poComponent.getAttributes().find(PersistentObjectAttribute.class);

        // Every persistent class must carry PersistentObjectAttribute; without it nothing about
        // table or data source can be derived.
        if (poa == null) {
            throw new SystemException(_poComponent + " is missing PersistentObjectAttribute");
        }
        else {
            _poAttribute = poa;
        }

        _mainTable = null;
        _verifyWith = VerifyType.NonKeyColumns;

        String dsName = poa.getDataSource();

        _dataSource = DataSource.getInstance(dsName);

        _mainTable = poa.getTable();
        _isolationLevel = poa.getIsolationLevel();
        // With no isolation level given, ReadCommittedVerifyUpdates is used.
        if (_isolationLevel == null) {
            _isolationLevel = IsolationLevel.ReadCommittedVerifyUpdates;
        }

        _touchColumn = poa.getTouchColumn();

        /*
         * Determine type of version verification to perform. Row version \ Row
         * timestamp.
         */
        if (poa.getVersionColumn() != null) {
            // A version column takes precedence over a timestamp column when both are set; only
            // the version path forces the version to be incremented on update.
            _verifyWith = VerifyType.RowVersion;
            _verifyColumn = quoteIdentifier(poa.getVersionColumn());
            _mustIncrementVersion = true;
        }
        else if (poa.getTimestampColumn() != null) {
            _verifyWith = VerifyType.RowTimestamp;
            _verifyColumn = quoteIdentifier(poa.getTimestampColumn());
        }

        if (poa.getParentVersion() != null) {
            _parentVersion = poa.getParentVersion();
            _parentClass = resolveParentClass(_parentVersion);
            _parentField = resolveParentField(_parentVersion);
        }

        if (poa.getTableVersion() != null) {
            _tableVersion = TableVersion.getInstance(_dataSource.getInstanceName(), poa.getTableVersion());

            if (!_tableVersion.supportsSharedLock()) {
                // Isolation codes of 8 and above expect repeatable reads, which a table version
                // without shared lock support cannot give, so only a warning is logged and init
                // continues.
                if (_isolationLevel.getCode() >= 8) {
                    _log.warnQueryNotRepeatable(_isolationLevel.getName(), "findByPrimaryKey",
                        _dataSource.getDatabaseType().getInstanceName());
                }
            }
        }

        _selectWithSharedLock = poa.getSelectWithSharedLock();
        _selectWithUpdateLock = poa.getSelectWithUpdateLock();

        /*
         * If isolation level any of the Cache-based levels, we'll use an object
         * cache.
         */
        if (_isolationLevel.hasCache()) {
            _objectCache = ObjectCache.getInstance(_poComponent);

            /*
             * Allow verify to use cache?
             */
            _allowVerifyWithCache = poa.getAllowVerifyWithCache();
        }

        _deferInsert = poa.getDeferInsert();
        _deferUpdate = poa.getDeferUpdate();
        _deferDelete = poa.getDeferDelete();

        _flushOnFind = poa.getFlushOnFind();
        _flushOnChange = parseFlushList(poa.getFlushOnChange());

        _cacheChildren = poa.getCacheChildren();

        /*
         * Key generation.
         */
        String kg = poa.getKeyGenerator();

        // Identity select and sequence keys come from the database during the insert itself, so
        // inserts cannot be deferred for them.
        if (kg != null && kg.startsWith("select ")) {
            _selectIdentity = kg;
            _deferInsert = false;
        }
        else if (kg != null && kg.startsWith("sequence ")) {
            // For "sequence seqname" the name after the first space is kept, trimmed.
            _oracleSequence = StringUtil.afterFirst(" ", kg).trim();
            _deferInsert = false;
        }
        else if (kg != null && kg.length() != 0) {
            /*
             * Table + Batch Size.
             */
            if (kg.indexOf("+=") != -1) {
                // For example "keys.id += 50" gives batch size 50 and leaves "keys.id"; a
                // non-numeric size makes parseInt throw NumberFormatException.
                _keyGeneratorBatchSize = Integer.parseInt(StringUtil.afterFirst("+=", kg).trim());
                kg = StringUtil.beforeFirst("+=", kg).trim();
            }
            else {
                _keyGeneratorBatchSize = 100;
            }

            /*
             * Table + key column.
             */
            if (kg.indexOf('.') == -1) {
                _keyGeneratorTable = kg;
                _keyGeneratorColumn = "next_key";
            }
            else {
                // Split at the last dot so an owner-qualified table such as "dbo.keys.id" keeps
                // "dbo.keys" as the table and "id" as the column.
                _keyGeneratorTable = StringUtil.beforeLast(".", kg);
                _keyGeneratorColumn = StringUtil.afterLast(".", kg);
            }
        }

        _databaseType = _dataSource.getDatabaseType();
        _hasJitDriver = _dataSource.hasJitDriver();
        _hasTieDriver = _dataSource.hasTieDriver();

        _ownerPrefix = _dataSource.getOwnerPrefix();

        _oracle = _databaseType.getInstanceName().startsWith("Oracle");

        if (_mainTable == null) {
            _mainTable = JavaClass.getNameSuffix(poClass.getName());

            // Only names longer than six characters lose an "Entity" suffix, so a class named just
            // "Entity" keeps it as its table name.
            if (_mainTable.length() > 6) {
                _mainTable = StringUtil.removeSuffix(_mainTable, "Entity");
            }
        }

        _selectView = poa.getSelectView();

        if (_selectView == null || _selectView.length() == 0) {
            // For example table "Order" gives the view name "cmp_sv_Order" before quoting.
            _selectView = "cmp_sv_" + _mainTable;
        }

        _selectView = quoteIdentifier(_selectView);
        _mainTable = quoteIdentifier(_mainTable);

        _changeMap = getTableIDMapForChange();

        /*
         * Persistent fields.
         */
        _persistentFields = getPersistentFields();

        /*
         * Build list of secondary column tables.
         */
        _secondaryTables = new ArrayList();

        for (Iterator i = _persistentFields.iterator(); i.hasNext();) {
            PersistentField field = (PersistentField) i.next();

            // Both sides are quoted names here, so fields on the main table are skipped and each
            // other table is listed once.
            if (!field.table.equals(_mainTable)) {
                if (!_secondaryTables.contains(field.table)) {
                    _secondaryTables.add(field.table);
                }
            }
        }

        // With all columns in the main table no join view is needed, so selects go against the
        // main table.
        if (_secondaryTables.size() == 0) {
            _selectView = null;
        }

        /*
         * Key generation needs a single primary key field.
         */
        if (_keyGeneratorTable != null && _primaryKeyField == null) {
            throw new SystemException("TODO - Can't generate composite keys.");
        }

        if (_keyGeneratorTable != null && _keyGeneratorTable.length() != 0) {
            if (_keyGeneratorColumn == null || _keyGeneratorColumn.length() == 0) {
                _keyGeneratorColumn = "next_key";
            }

            _keyGeneratorTable = quoteIdentifier(_keyGeneratorTable);
            _keyGeneratorColumn = quoteIdentifier(_keyGeneratorColumn);

            // A batch size below 1, from "+= 0" or a negative value, falls back to 100.
            if (_keyGeneratorBatchSize < 1) {
                _keyGeneratorBatchSize = 100;
            }

            // For example table next_keys, column next_key and size 100 give "update next_keys set
            // next_key = next_key + 100", reserving 100 keys with one update and one select.
            _keyGeneratorUpdate =
                "update " + _ownerPrefix + _keyGeneratorTable + " set " + _keyGeneratorColumn + " = " +
                    _keyGeneratorColumn + " + " + _keyGeneratorBatchSize;

            _keyGeneratorSelect = "select " + _keyGeneratorColumn + " from " + _ownerPrefix + _keyGeneratorTable;

            _keyGeneratorUpdateID = getPreparedStatementID();
            _keyGeneratorSelectID = getPreparedStatementID();

            _keyGeneratorUpdateMethod = _poClass.getName() + ".keyGeneratorUpdate()";
            _keyGeneratorSelectMethod = _poClass.getName() + ".keyGeneratorSelect()";
        }

        /*
         * Touch for-update column name (default is 'for_update').
         */
        if (_touchColumn == null || _touchColumn.length() == 0) {
            _touchColumn = "for_update";
        }

        _touchColumn = _dataSource.quote(_touchColumn);

        _truncateNanos = _databaseType.getTruncateNanos();

        // Objects guarded by a table version are not flushed by this id; only cached classes
        // without one get a flush-on-failure id of data source name plus quoted main table.
        if (_objectCache != null && _tableVersion == null) {
            _flushOnFailureID = _dataSource.getInstanceName() + "." + _mainTable;
            _objectCache.setFlushOnFailureID(_flushOnFailureID);
        }

        // When table creation is off, tables are treated as existing; otherwise they are created
        // now only if createTablesOnInit is also set, else later.
        if (!CREATE_TABLES) {
            _tablesCreated = true;
        }
        if (CREATE_TABLES && CREATE_TABLES_ON_INIT) {
            createTables();
            _tablesCreated = true;
        }

        addPreloadForFindByPrimaryKey();

        /*
         * Save persistence manager for possible subsequent retrieval via getExistingInstance().
         */
        synchronized (_managerMap) {
            _managerMap.put(poClass, this);
        }
    }

    /**
     * Forces every queued deferred compile by reading its value; the list lock is held for the
     * whole pass, so additions wait until it ends.
     */
    public static void compileDeferredMethods() {
        synchronized (_deferCompile) {
            for (Iterator i = _deferCompile.iterator(); i.hasNext();) {
                FutureObject object = (FutureObject) i.next();
                object.getValue();
            }
        }
    }

    /**
     * Null-safe equality: two nulls are equal, one null is not.
     */
    public boolean equalOrBothNull(Object x, Object y) {
        if (x == null) {
            return y == null;
        }
        if (y == null) {
            return false;
        }
        return x.equals(y);
    }

    /**
     * The result is cached in _newKeyMethod; the check is not synchronized, so concurrent first
     * calls may each build one and the last assignment wins.
     */
    @Override
    public PersistentObject.NewKeyMethod getNewKeyMethod() {
        if (_newKeyMethod != null) {
            return _newKeyMethod;
        }

        // With neither a key table nor cacheChildren there is nothing to do on a new object, so a
        // no-op method is returned.
        if (_keyGeneratorTable == null && _cacheChildren == null) {
            _newKeyMethod = new PersistentObject.NewKeyMethod() {
                @Override
                public void init(Object pm) {
                }

                @Override
                public void invoke(PersistentObject object) {
                }
            };
            return _newKeyMethod;
        }

        String className = _poClass.getName() + "$newKey";

        // When runtime compiling is off, a class generated earlier under the same name is loaded
        // if present; only if it is missing is it generated here.
        if (!SystemProperties.allowRuntimeCompile() && !SystemProperties.sqlCompile()) {
            _newKeyMethod = (PersistentObject.NewKeyMethod) getInstanceOrNullIfClassNotFound(className);
            if (_newKeyMethod != null) {
                _newKeyMethod.init(this);
                return _newKeyMethod;
            }
        }

        ClassWriter cw = new ClassWriter(className);
        cw.setFinal();
        cw.addImplements(PersistentObject.NewKeyMethod.class);

        cw.beginClass();

        MethodWriter mw = cw.newMethod(void.class, "invoke");
        mw.addParameter(PersistentObject.class, "object");
        mw.beginMethod();

        // The generated invoke casts its argument to the persistent class so it can assign the key
        // field directly.
        LocalVariable newObject = mw.newLocalVariable(_poClass, "object", mw.cast(_poClass, "object"));

        if (_keyGeneratorTable != null) {
            // A zero primitive key counts as unset; a key already given by the caller is never
            // overwritten.
            if (_primaryKeyField.javaType.isPrimitive()) {
                mw.beginIf(newObject + "." + _primaryKeyField.name + " == 0");
                mw.assign(newObject + "." + _primaryKeyField.name,
                    mw.cast(_primaryKeyField.javaType, mw.invoke("$pm.getNextKey")));
                mw.endIf();
            }
            else {
                // For a wrapper key, null or a value of zero counts as unset.
                mw.beginIf(newObject + "." + _primaryKeyField.name + " == null || " + newObject + "." +
                    _primaryKeyField.name + ".longValue() == 0");

                Class kt = _primaryKeyField.javaType;
                String castTo = null;

                if (kt == Byte.class) {
                    castTo = "byte";
                }
                else if (kt == Short.class) {
                    castTo = "short";
                }
                // Narrowing casts let getNextKey's long fit Byte, Short or Integer constructors;
                // Long needs none.
                if (kt == Integer.class) {
                    castTo = "int";
                }

                String newKey = mw.invoke("$pm.getNextKey");

                if (castTo != null) {
                    newKey = mw.cast(castTo, newKey);
                }

                mw.assign(newObject + "." + _primaryKeyField.name, mw.newObject(kt, newKey));
                mw.endIf();
            }
        }

        if (_cacheChildren != null) {
            createCacheChildren(mw, "object");
        }

        mw.endMethod();

        // The generated class gets an init method taking the manager, which the generated invoke
        // reaches through $pm.
        generateInitMethod(cw, 0, null, null, null);
        cw.endClass();

        _newKeyMethod = (PersistentObject.NewKeyMethod) getInstance(cw);
        if (_newKeyMethod != null) {
            _newKeyMethod.init(this);
        }
        return _newKeyMethod;
    }

}
