/*
 * Maps one persistent-object class to a JDBC data source and generates the Java classes that
 * insert, delete, update, verify and query its rows. The generated code is compiled at run time or
 * queued for later compilation. init() reads the class's PersistentObjectAttribute and field
 * attributes into table, key, verify, lock and cache settings, then registers the manager in a
 * static map keyed by class. The get...Method calls write source through ClassWriter and
 * MethodWriter, and that code calls back into this manager as $pm for connections, prepared
 * statements, typed JDBC get/set wrappers, row-count checks, timing and caches. Prepared statement
 * ids, SqlInfo records and table ids are kept in static maps shared by every manager in the
 * process.
 */
package com.sybase.djc.sql;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.DataStoreException;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.QueryMethod;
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
import com.sybase.djc.compiler.InstanceField;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.expression.ErrorValue;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertyFileUtil;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TxRef;
import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.ByteCache;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ConcurrentIndexMap;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaObject;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.LongCache;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ObjectArray;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ResultCache;
import com.sybase.djc.util.ShortCache;
import com.sybase.djc.util.StringCache;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import java.io.FileWriter;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Abstract manager that holds one persistent class's table, key, verify and cache settings and
 * generates its SQL method classes; init() registers each instance in a static map keyed by class
 * for getExistingInstance().
 *
 * Builds, per persistent class, generated CreateMethod and RemoveMethod classes that run the
 * class's insert and delete SQL. Each generated object is made once and cached in a field, so
 * later calls return the same instance.
 *
 * Base for generated persistence code: wraps JDBC reads and writes so every SQLException surfaces
 * as an unchecked DataStoreException, and traces parameter and result values when SQL tracing is
 * enabled.
 *
 * Turns a persistent-object class into SQL: builds select/into statements, adds lock clauses from
 * the database type, and creates the main, extra and key-generator tables. It also registers cache
 * preload tasks on the shared scheduler.
 *
 * A persistence manager maps a persistent class to a data source, tables
 * and columns, and generates the SQL and Java code for its persistence
 * operations.
 */
public abstract class PersistenceManager
    implements DataStore.Compiler, Component.InstanceName {

    /**
     * Component handle from which getInstance obtains the manager object; this class is abstract,
     * so the object it returns is always a subclass instance.
     */
    public static final Component component = new Component(PersistenceManager.class);

    /**
     * Obtains a manager and runs init for the class. init ends by storing the manager in
     * _managerMap, so each call for the same class replaces the entry that getExistingInstance
     * returns; nothing checks for a manager already initialized for that class.
     */
    public static PersistenceManager getInstance(Class poClass) {
        PersistenceManager pm = (PersistenceManager) component.getInstance();
        pm.init(poClass);

        return pm;
    }

    /**
     * Returns the manager that init last registered for the class, without creating one. The query
     * FutureObject uses it to reach the manager of the class a query selects, so that class must
     * already be initialized; otherwise a SystemException 'NOT FOUND: <class>' is thrown.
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
    /**
     * When true together with djc.createTables, init calls createTables right away; otherwise
     * creation waits for the first getConnection call (see _tablesCreated).
     */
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
     * Read once from the djc.inDeploy system property. When set, getInstance(ClassWriter) queues
     * generated classes on the shared JavaCompiler and returns null, and generateInitMethod also
     * generates the preloadCache query eagerly.
     */
    public static final boolean _inDeploy = Boolean.getBoolean("djc.inDeploy");

    /**
     * Template statistics. getQueryTime and the get<Dml>Time methods take per-signature or
     * per-class instances from them, and generateInitMethod wires those instances into the $qt and
     * $et fields of generated classes, which add the elapsed milliseconds around each execution.
     */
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
     * Property values are captured once when the class loads, so later property changes do not
     * affect any manager. SQL_TRACE gates every trace call in the JDBC wrappers below.
     */
    private static final boolean SQL_TRACE = SystemProperties.sqlTrace();
    private static final boolean CREATE_TABLES = createTablesProperty.getBoolean();
    private static final boolean CREATE_TABLES_ON_INIT = createTablesOnInitProperty.getBoolean();
    private static final boolean DROP_TABLES = dropTablesProperty.getBoolean();
    private static final boolean LOAD_COMPONENTS = loadComponentsProperty.getBoolean();

    /**
     * Member names of generated classes. The generation code writes the same names as string
     * literals (for example "$pm.getConnection" and "QUERY_CACHE"), so renaming one of these
     * constants alone would not change what is generated.
     */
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
     * Last prepared statement id handed out; getPreparedStatementID adds 2 under _nextIdLock, so
     * ids run 2, 4, 6 and so on and are unique across all managers in the process.
     */
    private static int _nextId;
    private static Object _nextIdLock = new Object();

    /**
     * Process-wide SqlInfo records keyed by prepared statement id. getPreparedStatement adds an
     * entry the first time an id is used, and getSqlInfo and setSqlInfo expose the map to other
     * code.
     */
    private static ConcurrentIndexMap _sqlInfoMap = new ConcurrentIndexMap();

    /**
     * Maps 'dataSourceName.table' (lower case, double quotes removed) to an Integer id assigned in
     * order of first use by getTableID; shared by all managers and guarded by its own lock.
     */
    private static HashMap _tableIDMap = new HashMap();

    private static final boolean _txRef = TxRef.ENABLED;

    /**
     * Class to manager registry. init writes the entry as its last step, after every setting is in
     * place, and getExistingInstance reads it; both synchronize on the map.
     */
    private static HashMap _managerMap = new HashMap();

    /**
     * FutureObjects for query methods whose generation is postponed: under SQL compile, queries
     * that select objects of a different persistent class are queued here by getQueryMethod and
     * generated later by compileDeferredMethods.
     */
    private static List _deferCompile = new LinkedList();

    private PersistenceManagerLog _log;

    private Class _poClass;
    /**
     * Name '<class>_DJC' that generated code casts objects to before reading or writing their
     * fields directly.
     */
    private String _poDJC;
    private Component _poComponent;

    private PersistentObjectAttribute _poAttribute;

    /** Main table name, determined from Class name by default. */
    private String _mainTable;
    /**
     * Quoted name of the view that default selects read from. It is kept only when the class has
     * secondary tables; init sets it to null otherwise, and addSelectIntoFrom then reads the main
     * table.
     */
    private String _selectView;

    /** Change Map. */
    private Map _changeMap;

    /** Key generator table. */
    private String _keyGeneratorTable;
    /**
     * Key column and the amount each getNextKeyBatch adds to it; init defaults them to next_key
     * and 100, and a batch size below 1 is also reset to 100.
     */
    private String _keyGeneratorColumn;
    private int _keyGeneratorBatchSize;

    /**
     * Sequence name from a 'sequence <name>' key generator. Default inserts use <name>.nextVal for
     * the key column, and the generated create method reads <name>.currval back into the object's
     * key field.
     */
    private String _oracleSequence;
    /**
     * Whole 'select ...' key generator text, run after the insert to read a database-assigned key.
     * Default inserts leave the key column out, and createTable declares that column as an
     * identity column.
     */
    private String _selectIdentity;

    /**
     * Key-generator update and select statements and their prepared statement ids, built once in
     * init for a table-based generator and used only by getNextKeyBatch.
     */
    private String _keyGeneratorUpdate;
    private String _keyGeneratorSelect;
    private int _keyGeneratorUpdateID;
    private int _keyGeneratorSelectID;

    /**
     * Method labels passed along with the key-generator statements; getPreparedStatement stores
     * them as SqlInfo.txRefMethod and passes them to TxRef.
     */
    private String _keyGeneratorUpdateMethod;
    private String _keyGeneratorSelectMethod;

    /** Next key. */
    private long _nextKey = 0;

    /**
     * Last key of the reserved batch. Starting with _nextKey 0 and _lastKey -1 makes the first
     * getNextKey call fetch a batch.
     */
    private long _lastKey = -1;

    /** Data source \ database type \ transaction manager. */
    private DataSource _dataSource;
    private DatabaseType _databaseType;
    private TransactionManager _transactionManager;

    /**
     * Driver capability flags from the data source. When either is set, getPreparedStatement
     * prepares statements with the SqlInfo mode and id; flushOnFind acts only with the JIT driver.
     */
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

    /**
     * Class isolation level, ReadCommittedVerifyUpdates when not configured. hasCache() decides
     * whether an object cache exists, and query methods without their own level start from this
     * one.
     */
    private IsolationLevel _isolationLevel;

    /** Touch column. "for_update" by default. */
    private String _touchColumn;

    /** What type of verification to perform. */
    private VerifyType _verifyWith;

    /** Optional version column. */
    private String _verifyColumn;
    /**
     * Persistent field whose column is the version verify column, set by getPersistentFields when
     * verifying with a row version; inserts, updates and created tables handle that column through
     * _verifyColumn and skip this field.
     */
    private PersistentField _versionField;

    /** Optional table version interface. */
    private TableVersion _tableVersion;

    /**
     * Set only when a version column is configured; getDefaultUpdateSQL then appends
     * 'version=version+1' to every update, which also keeps the SET list from ever being empty.
     */
    private boolean _mustIncrementVersion;

    /** Allow verify to use cache? */
    private boolean _allowVerifyWithCache;

    /** Should select locking be done with share lock. */
    private boolean _selectWithSharedLock;
    /**
     * With an update lock, each query also gets a read-only variant bound to $ro, and default
     * inserts and created tables include the touch column.
     */
    private boolean _selectWithUpdateLock;

    /**
     * Nanosecond truncation setting of the database type.
     */
    private int _truncateNanos;

    /** Object cache (if caching enabled). */
    private ObjectCache _objectCache;

    /** The "flush on failure" ID for caches. */
    private String _flushOnFailureID;

    /**
     * Set by addPreloadForFindByPrimaryKey when the preload where clause refers to key parameters.
     * findByPrimaryKey then runs the preload query for the requested key on a cache miss, and no
     * scheduled preload is registered.
     */
    private boolean _preloadUsesKeyFields;

    /** Cache children setting, or null. */
    private String _cacheChildren;

    /**
     * Parsed from parent_version, e.g. 'pkg.Order[orderId].version' gives class 'pkg.Order' and
     * field 'orderId'; forceParentUpdate takes the text after '].' as the parent's version field.
     */
    private String _parentVersion;
    private String _parentClass;
    private String _parentField;

    /**
     * Java type of the change and is-null masks in generated code: int while every mask bit stays
     * below 31, long from 31, BitSet from 63. getPersistentFields sets it while it numbers the
     * fields.
     */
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

    /**
     * Generated method objects, each built once by its getter and then reused. They stay null
     * while generation is deferred, so the getter goes through generation again on the next call.
     */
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
    /**
     * Per-manager caches of remove, update and verify SQL keyed by (statement index, mask), filled
     * lazily by the getPrepared...Statement overloads that take a mask.
     */
    private ConcurrentHashMap _updateStatements = new ConcurrentHashMap();
    private ConcurrentHashMap _verifyStatements = new ConcurrentHashMap();

    /**
     * True once tables have been created, or when they need not be.
     */
    private volatile boolean _tablesCreated = false;

    /**
     * Order of the steps matters: the data source must be set before quoteIdentifier runs,
     * _mainTable must be final and quoted before getTableIDMapForChange and getPersistentFields
     * (fields compare their table with it), and getPersistentFields must have set _primaryKeyField
     * before the key-generator check. The manager enters _managerMap only as the last step.
     */
    @Override
    public void init(Class poClass) {
        Component.getInstance(poClass);

        _transactionManager = TransactionManager.getInstance();
        _log = PersistenceManagerLog.getInstance(poClass.getName());

        _poClass = poClass;
        _poDJC = poClass.getName() + "_DJC";

        _poComponent = Component.forClass(poClass);

        PersistentObjectAttribute poa =
            (PersistentObjectAttribute) _poComponent.getAttributes().find(PersistentObjectAttribute.class);

        // A class without PersistentObjectAttribute cannot be mapped, so init stops with a
        // SystemException before any table, key or cache setting is made.
        if (poa == null) {
            throw new SystemException(_poComponent + " is missing PersistentObjectAttribute");
        }
        else {
            _poAttribute = poa;
        }

        _mainTable = null;
        // The default verification compares every non-key column with its old value; a version or
        // timestamp column below replaces it, and a version column wins when both are configured.
        _verifyWith = VerifyType.NonKeyColumns;

        String dsName = poa.getDataSource();

        _dataSource = DataSource.getInstance(dsName);

        // May be null; the name is then derived from the class name further down.
        _mainTable = poa.getTable();
        _isolationLevel = poa.getIsolationLevel();
        if (_isolationLevel == null) {
            _isolationLevel = IsolationLevel.ReadCommittedVerifyUpdates;
        }

        _touchColumn = poa.getTouchColumn();

        /*
         * Determine type of version verification to perform. Row version \ Row
         * timestamp.
         */
        if (poa.getVersionColumn() != null) {
            _verifyWith = VerifyType.RowVersion;
            _verifyColumn = quoteIdentifier(poa.getVersionColumn());
            _mustIncrementVersion = true;
        }
        else if (poa.getTimestampColumn() != null) {
            _verifyWith = VerifyType.RowTimestamp;
            _verifyColumn = quoteIdentifier(poa.getTimestampColumn());
        }

        // The class is the text before the first '[' and the field the text between '[' and the
        // last ']'.
        if (poa.getParentVersion() != null) {
            _parentVersion = poa.getParentVersion();
            _parentClass = resolveParentClass(_parentVersion);
            _parentField = resolveParentField(_parentVersion);
        }

        // A table version changes several paths: generated insert, update and remove call
        // updateTableVersion, no per-table flush-on-failure id is set, and the generated verify
        // method becomes a no-op.
        if (poa.getTableVersion() != null) {
            _tableVersion = TableVersion.getInstance(_dataSource.getInstanceName(), poa.getTableVersion());

            if (!_tableVersion.supportsSharedLock()) {
                // Isolation codes of REPEATABLE_READ and above expect repeatable reads, which a
                // table version without shared lock support cannot give, so only a warning is
                // logged and init continues.
                if (_isolationLevel.getCode() >= IsolationLevel.REPEATABLE_READ) {
                    _log.warnQueryNotRepeatable(_isolationLevel.getName(), "findByPrimaryKey",
                        _dataSource.getDatabaseType().getInstanceName());
                }
            }
        }

        // Lock flags read by the select-lock rewrites, the verify generator and createTable; the
        // read-only query variant switches them temporarily while it is generated.
        _selectWithSharedLock = poa.getSelectWithSharedLock();
        _selectWithUpdateLock = poa.getSelectWithUpdateLock();

        /*
         * If isolation level any of the Cache-based levels, we'll use an object
         * cache.
         */
        if (_isolationLevel.hasCache()) {
            // The cache exists only for isolation levels that have one; _objectCache stays null
            // otherwise, and every generated $oc call is then left out.
            _objectCache = ObjectCache.getInstance(_poComponent);

            /*
             * Allow verify to use cache?
             */
            _allowVerifyWithCache = poa.getAllowVerifyWithCache();
        }

        // Each defer flag chooses the DEFER_ or CACHE_ SqlInfo mode for inserts, updates or
        // deletes; key generators that read the key back turn deferred inserts off below.
        _deferInsert = poa.getDeferInsert();
        _deferUpdate = poa.getDeferUpdate();
        _deferDelete = poa.getDeferDelete();

        // _flushOnChange holds 'query[property]' entries; flushOnChange writes code that flushes
        // each named query cache by that property of the object.
        _flushOnFind = poa.getFlushOnFind();
        _flushOnChange = parseFlushList(poa.getFlushOnChange());

        _cacheChildren = poa.getCacheChildren();

        /*
         * Key generation.
         */
        String kg = poa.getKeyGenerator();

        // Key generator forms: 'select ...' (read an identity after the insert), 'sequence
        // <name>', or a table spec '[owner.]table[.column][+=N]'. The first two read the key back
        // right after the insert, and both switch deferred inserts off.
        if (kg != null && kg.startsWith("select ")) {
            _selectIdentity = kg;
            _deferInsert = false;
        }
        else if (kg != null && kg.startsWith("sequence ")) {
            _oracleSequence = StringUtil.afterFirst(" ", kg).trim();
            _deferInsert = false;
        }
        else if (kg != null && kg.length() != 0) {
            /*
             * Table + Batch Size.
             */
            if (kg.indexOf("+=") != -1) {
                // Example: 'keys.next_key += 50' gives batch size 50 and leaves 'keys.next_key' to
                // be split into table and column.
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
                // Without a dot the whole text is the table and the column is next_key; otherwise
                // the split is at the last dot, so 'owner.keys.k' gives table 'owner.keys' and
                // column 'k'.
                _keyGeneratorTable = kg;
                _keyGeneratorColumn = "next_key";
            }
            else {
                _keyGeneratorTable = StringUtil.beforeLast(".", kg);
                _keyGeneratorColumn = StringUtil.afterLast(".", kg);
            }
        }

        _databaseType = _dataSource.getDatabaseType();
        _hasJitDriver = _dataSource.hasJitDriver();
        _hasTieDriver = _dataSource.hasTieDriver();

        // Prefix placed before table names in generated SQL; it is concatenated directly, so it
        // carries its own trailing dot when not empty.
        _ownerPrefix = _dataSource.getOwnerPrefix();

        _oracle = _databaseType.getInstanceName().startsWith("Oracle");

        // The default table name is the class name suffix. Names longer than six characters lose
        // an 'Entity' suffix, so OrderEntity becomes Order while a class named just Entity keeps
        // its name.
        if (_mainTable == null) {
            _mainTable = JavaClass.getNameSuffix(poClass.getName());

            if (_mainTable.length() > 6) {
                _mainTable = StringUtil.removeSuffix(_mainTable, "Entity");
            }
        }

        _selectView = poa.getSelectView();

        if (_selectView == null || _selectView.length() == 0) {
            // The default view name is 'cmp_sv_' plus the still unquoted table name; both names
            // are quoted only after this.
            _selectView = "cmp_sv_" + _mainTable;
        }

        _selectView = quoteIdentifier(_selectView);
        _mainTable = quoteIdentifier(_mainTable);

        // Single-entry map from the main table's id to its name; getPreparedStatement stores it as
        // the write map of every insert, update and delete SqlInfo.
        _changeMap = getTableIDMapForChange();

        /*
         * Persistent fields.
         */
        _persistentFields = getPersistentFields();

        /*
         * Build list of secondary column tables.
         */
        _secondaryTables = new ArrayList();

        // Collects each distinct secondary table in field order. This order fixes the order of the
        // ';;'-separated statements in the default insert, update, remove and verify SQL, and
        // therefore the statement index that generated code passes with a mask.
        for (Iterator i = _persistentFields.iterator(); i.hasNext();) {
            PersistentField field = (PersistentField) i.next();

            if (!field.table.equals(_mainTable)) {
                if (!_secondaryTables.contains(field.table)) {
                    _secondaryTables.add(field.table);
                }
            }
        }

        if (_secondaryTables.size() == 0) {
            _selectView = null;
        }

        /*
         * Key generation needs a single primary key field.
         */
        if (_keyGeneratorTable != null && _primaryKeyField == null) {
            // A table key generator fills exactly one key field, so a class without a single
            // primary key field is rejected here.
            throw new SystemException("TODO - Can't generate composite keys.");
        }

        // Quoting happens only now, after the split into table and column, so a dotted spec is
        // never quoted as one identifier.
        if (_keyGeneratorTable != null && _keyGeneratorTable.length() != 0) {
            if (_keyGeneratorColumn == null || _keyGeneratorColumn.length() == 0) {
                _keyGeneratorColumn = "next_key";
            }

            _keyGeneratorTable = quoteIdentifier(_keyGeneratorTable);
            _keyGeneratorColumn = quoteIdentifier(_keyGeneratorColumn);

            if (_keyGeneratorBatchSize < 1) {
                _keyGeneratorBatchSize = 100;
            }

            // Example: table keys, column next_key, batch 100 gives 'update keys set next_key =
            // next_key + 100' and 'select next_key from keys', each with the owner prefix before
            // the table name.
            _keyGeneratorUpdate =
                "update " + _ownerPrefix + _keyGeneratorTable + " set " + _keyGeneratorColumn + " = " +
                    _keyGeneratorColumn + " + " + _keyGeneratorBatchSize;

            _keyGeneratorSelect = "select " + _keyGeneratorColumn + " from " + _ownerPrefix + _keyGeneratorTable;

            // Both ids come from the shared counter, so they never collide with ids of generated
            // classes.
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

        // Without a table version, a failed optimistic delete, update or verify calls
        // flushOnFailure on the current transaction with the id 'dataSourceName.table', and the
        // cache is given the same id.
        if (_objectCache != null && _tableVersion == null) {
            _flushOnFailureID = _dataSource.getInstanceName() + "." + _mainTable;
            _objectCache.setFlushOnFailureID(_flushOnFailureID);
        }

        // _tablesCreated true keeps getConnection from calling createTables. With creation enabled
        // but not on init, the first getConnection creates the tables.
        if (!CREATE_TABLES) {
            _tablesCreated = true;
        }
        if (CREATE_TABLES && CREATE_TABLES_ON_INIT) {
            createTables();
            _tablesCreated = true;
        }

        // Must follow the object cache setup, since it returns at once without a cache; it may add
        // a preloadCache query attribute to the component.
        addPreloadForFindByPrimaryKey();

        /*
         * Save persistence manager for possible subsequent retrieval via getExistingInstance().
         */
        synchronized (_managerMap) {
            _managerMap.put(poClass, this);
        }
    }

    /**
     * Evaluates each deferred query FutureObject while holding the list lock; each evaluation
     * generates the query through the manager of the selected class, so every manager must be
     * initialized first. Entries stay in the list afterwards.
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
     * Null-safe equality used by generated join-field checks: two nulls are equal, a single null
     * is not, and otherwise equals decides.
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
     * Without a key table and without cache_children, a no-op NewKeyMethod is returned and no code
     * is generated. Otherwise a precompiled '<class>$newKey' class is tried when runtime and SQL
     * compilation are both off, and a class is generated only when none is found.
     */
    @Override
    public PersistentObject.NewKeyMethod getNewKeyMethod() {
        if (_newKeyMethod != null) {
            return _newKeyMethod;
        }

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

        LocalVariable newObject = mw.newLocalVariable(_poClass, "object", mw.cast(_poClass, "object"));

        // Only a key still at its default is replaced: 0 for primitive keys, null or zero for
        // wrapper keys, so a key the caller set is kept.
        if (_keyGeneratorTable != null) {
            if (_primaryKeyField.javaType.isPrimitive()) {
                mw.beginIf(newObject + "." + _primaryKeyField.name + " == 0");
                mw.assign(newObject + "." + _primaryKeyField.name,
                    mw.cast(_primaryKeyField.javaType, mw.invoke("$pm.getNextKey")));
                mw.endIf();
            }
            else {
                mw.beginIf(newObject + "." + _primaryKeyField.name + " == null || " + newObject + "." +
                    _primaryKeyField.name + ".longValue() == 0");

                // getNextKey returns long, so Byte, Short and Integer keys get a narrowing cast
                // before boxing, e.g. an Integer key becomes new Integer((int) $pm.getNextKey());
                // Long keys box the value unchanged.
                Class kt = _primaryKeyField.javaType;
                String castTo = null;

                if (kt == Byte.class) {
                    castTo = "byte";
                }
                else if (kt == Short.class) {
                    castTo = "short";
                }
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

        // cache_children gives the new object empty child lists in the named query caches.
        if (_cacheChildren != null) {
            createCacheChildren(mw, "object");
        }

        mw.endMethod();

        // The new-key class needs only $pm and init(Object); it runs no statements and records no
        // timing.
        generateInitMethod(cw, 0, null, null, null);
        cw.endClass();

        // getInstance returns null when compilation is deferred; _newKeyMethod then stays null and
        // the next call goes through generation again.
        _newKeyMethod = (PersistentObject.NewKeyMethod) getInstance(cw);
        if (_newKeyMethod != null) {
            _newKeyMethod.init(this);
        }
        return _newKeyMethod;
    }

    /**
     * Get a generated CreateMethod object to create PersistentObjects
     */
    public PersistentObject.CreateMethod getCreateMethod()
    {
        // Returns the object built earlier if there is one. Otherwise, as for the other method
        // kinds, a precompiled '<class>$create' is used when runtime and SQL compilation are both
        // off, and a class is generated only when none is found.
        if (_createMethod != null) return _createMethod;

        String className = _poClass.getName() + "$create";

        if (!SystemProperties.allowRuntimeCompile()  &&
            !SystemProperties.sqlCompile())
        {
            _createMethod = (PersistentObject.CreateMethod)getInstanceOrNullIfClassNotFound(className);
            if (_createMethod != null)
            {
                _createMethod.init(this);
                return _createMethod;
            }
        }

        ClassWriter cw = new ClassWriter(className);
        cw.setFinal();
        cw.addImplements(PersistentObject.CreateMethod.class);
        cw.beginClass();

        // Custom insert SQL from the attribute, or one default insert per table joined by ';;',
        // main table first.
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
        // A foreign-key field that shares its column with another field (copyOf) is left out of
        // the insert; its non-null value is copied into the column-owning field so the insert
        // writes it. A null value leaves the other field unchanged.
        while ( it.hasNext() )
        {
            PersistentField f = (PersistentField)it.next();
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
            // With a table version, each insert bumps it through $pm.updateTableVersion before the
            // statements run.
            m.call("$pm.updateTableVersion");
        }

        // The time between this now() reading and the one after the statements is added to the
        // insert statistic at the end of invoke.
        LocalVariable t1 = m.newLocalVariable(long.class, "time",
                                              m.invoke("$et.now"));
        LocalVariable conn = m.newLocalVariable
            (Connection.class, "conn",
             m.invoke("$pm.getConnection"));

        List statements = getSeparateStatements(sql);

        // hashIndex numbers the statements from 1 and names the $id<n> field that holds that
        // statement's prepared statement id; generateInitMethod creates one field per statement.
        // It advances for skipped statements too, so each statement keeps its own id.
        int hashIndex = 1;
        Iterator st = statements.iterator();
        while (st.hasNext())
        {
            String s = (String)st.next();
            StatementInfo statement = StatementInfo.getInstance
                (s, _persistentFields, _databaseType);
            // A statement whose first object-typed join-table parameter is read-only is not
            // executed at all.
            boolean joinFieldIsReadOnly = getJoinFieldIsReadOnly(statement);
            if (!joinFieldIsReadOnly)
            {
                // Verify join fields are not null.
                String condition = getJoinFieldIsNotNull(statement, object);
                // For a join table the row is inserted only when the object's join field is
                // non-null, so optional join rows are not written.
                if (condition != null) m.beginIf(condition);

                // Copies the SQL into the generated class as a comment.
                m.writeln("// " + statement.getSqlForComment());
                // Insert SQL is fixed at generation time, so it is passed as a literal with its
                // SQL types; getPreparedInsertStatement picks the deferred or immediate mode.
                LocalVariable ps = m.newLocalVariable
                    (PreparedStatement.class, "ps",
                     m.invoke("$pm.getPreparedInsertStatement",
                              conn, "$id" + hashIndex,
                              MethodWriter.string(_poClass.getName() +
                                                  ".create()"),
                              MethodWriter.string(statement.getSql()),
                              MethodWriter.string
                              (statement.getSqlTypes(_databaseType))));

                // Parameters are bound in statement order starting at 1, one setter call per
                // parameter.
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
            StatementInfo.getInstance("select xxx into :" +
                                      _primaryKeyField.name,
                                      _persistentFields,
                                      new ParameterList(),
                                      _databaseType);

            // The identity select runs on the same connection right after the inserts; column 1 of
            // the first row becomes the key field, and no row leaves the key unchanged.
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

            // currval yields the value that nextVal produced in the insert just run on this
            // connection; column 1 is stored in the key field.
            LocalVariable ps = m.newLocalVariable
                (PreparedStatement.class, "ps",
                 m.invoke("$pm.getPreparedStatement", conn,
                          MethodWriter.string("select " + _oracleSequence +
                                              ".currval from dual")));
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

        // Large values are written after the insert by updateBlobOrClob. For BLOB this runs for
        // every non-null value unless the database sets a positive prepared-statement maximum and
        // the field is byte[]; then only values above that maximum, which generateSetParameter
        // bound as null, are written here. CLOB follows the same rule for any positive maximum.
        it = _persistentFields.iterator();
        while (it.hasNext())
        {
            PersistentField f = (PersistentField)it.next();
            if (f.jdbcType == JdbcType.BLOB)
            {
                int psMax = _databaseType.getPsMaximumBlobLength();
                String checkMax  = "";
                if (psMax > 0 && f.javaType == byte[].class)
                    checkMax = " && " + object + "." + f.get() +
                        ".length > " + psMax;
                m.beginIf(object + "." + f.get() + " != null" + checkMax);
                updateBlobOrClob(m, conn, object, f);
                m.endIf();
            }
            if (f.jdbcType == JdbcType.CLOB)
            {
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
        m.call("$et.add", t2 + " - " + t1);

        // Snapshots the inserted state; remove, update and verify read it back through
        // $getOldValues for their where clauses.
        m.call("object.$setOldValues");
        // Verify code ROW_VERSION starts a new object's version at 1.
        if (_verifyWith.getCode() == VerifyType.ROW_VERSION)
        {
            m.call("object.$setVersion", m.newObject(Integer.class, "1"));
        }
        // Clears the verify flag; remove and update read it through $getVerify to decide whether
        // old values join their where clauses.
        m.call("object.$setVerify", "false");

        // With verify code ROW_TIMESTAMP, the new object is not prepared in the object cache.
        if (_objectCache != null &&
            _verifyWith.getCode() != VerifyType.ROW_TIMESTAMP)
        {
            // Puts the new object in the object cache under its key, except under the
            // ROW_TIMESTAMP verify code.
            m.call("$oc.prepare",
                   m.invoke(object + ".getPrimaryKey"),
                   "object");
        }

        // With a parent version, the parent is found by this object's parent field, its version is
        // bumped and this child is added to its cached child lists.
        if (_parentVersion != null)
        {
            String parentKey  = m.invoke("$pm.asObject", object + "." + _parentField);
            forceParentUpdate(m, parentKey, "addChild", object);
        }

        // Flushes each query cache listed in flush_on_change, keyed by the new object's property.
        flushOnChange(object, m);

        m.endMethod();

        // One $id field per statement, and $et bound to the insert statistic.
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
        // Same lookup order as the create method: the object built earlier, a precompiled
        // '<class>$remove', then generation.
        if (_removeMethod != null) return _removeMethod;

        String className = _poClass.getName() + "$remove";

        if (!SystemProperties.allowRuntimeCompile() &&
            !SystemProperties.sqlCompile())
        {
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

        // Custom delete SQL from the attribute, or one default delete per table joined by ';;'.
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
        // The verify flag decides at run time whether the delete's where clause includes old
        // values.
        LocalVariable verify = m.newLocalVariable(boolean.class, "verify",
                                                  m.invoke("object.$getVerify"));
        // deleteMask starts with bit 0 set when verifying (the value 1 for int and long masks, bit
        // 0 of a BitSet just below). getPreparedDeleteStatement caches SQL per mask, and
        // getDefaultRemoveSQL reads bit 0 as 'verify'.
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
        // For each nullable non-key field whose old value is null, the is-null bit (maskBit + 1)
        // is set, so the mask's SQL compares that column with 'is null' instead of '=:old.x',
        // which would not match a NULL column.
        while (it.hasNext())
        {
            PersistentField f = (PersistentField)it.next();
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
            // With a table version, each delete bumps it before the statements run.
            m.call("$pm.updateTableVersion");
        }

        LocalVariable t1 = m.newLocalVariable(long.class, "time",
                                              m.invoke("$et.now"));
        LocalVariable conn = m.newLocalVariable
            (Connection.class, "conn",
             m.invoke("$pm.getConnection"));

        // The parsed statements serve only as the parameter layout; the SQL that runs is chosen
        // from the mask at run time.
        List statements = getSeparateStatements(sql);

        // k is the 0-based statement index passed to getPreparedDeleteStatement, which picks the
        // k-th ';;' piece of the mask's SQL.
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
                // Unlike the insert, the SQL is not fixed here: the manager builds and caches it
                // per (index, mask) pair when the generated code runs.
                LocalVariable ps = m.newLocalVariable
                    (PreparedStatement.class, "ps",
                     m.invoke("$pm.getPreparedDeleteStatement",
                              conn,
                              MethodWriter.string(_poClass.getName() +
                                                  ".remove()"),
                              String.valueOf(k),
                              mask));

                // The parameter index is a run-time variable because some parameters are bound
                // only under run-time conditions.
                LocalVariable index = m.newLocalVariable(int.class, "index", "1");
                Iterator pi = statement.getParameters().iterator();
                while (pi.hasNext())
                {
                    ParameterInfo i = (ParameterInfo)pi.next();
                    PersistentField p = i.persistentField;
                    // Old-value parameters are bound only when verifying and, for nullable fields,
                    // only while the is-null bit is clear. This mirrors the where clause built
                    // from the same mask, so the bound parameters match its placeholders.
                    if (i.isOldValue)
                    {
                        if (!p.isKey && p.isObject) 
                        {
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

                // With verify, a delete count of zero fails with DataStoreException; without it
                // the count is only traced.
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
        if (_objectCache != null)
        {
            // The removed object's cache entry is dropped after the delete.
            m.call("$oc.remove",
                   m.invoke(object + ".getPrimaryKey"));
        }

        // The parent loses this child from its cached lists and has its version bumped.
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

	/**
	 * invoke compares the object with its old values to build a change mask, returns early when
	 * nothing changed, and otherwise runs one update per table whose SQL the manager picks by
	 * mask. A join-table row whose join field changed is deleted and re-inserted instead of
	 * updated.
	 */
	@Override
	public PersistentObject.UpdateMethod getUpdateMethod() {
		if (_updateMethod != null) {
			return _updateMethod;
		}
		String className = _poClass.getName() + "$update";
		if (!SystemProperties.allowRuntimeCompile() 
						&& !SystemProperties.sqlCompile()) {
			_updateMethod = (PersistentObject.UpdateMethod)getInstanceOrNullIfClassNotFound(className);
			if (_updateMethod != null) {
				_updateMethod.init(this);
				return _updateMethod;
			}
		}
		ClassWriter cw = new ClassWriter(className);
		cw.setFinal();
		cw.addImplements(PersistentObject.UpdateMethod.class);
		cw.beginClass();

		String sql = getUpdateSQL();
		// A null update statement is treated as empty so that splitting still works.
		if (sql == null) {
			sql = "";
		}

		MethodWriter mw = cw.newMethod(void.class, "invoke");
		mw.addParameter(PersistentObject.class, "object");
		mw.beginMethod();

		LocalVariable newObject = mw.newLocalVariable(_poDJC, "object", 
									mw.cast(_poDJC, "object"));
		LocalVariable verify = mw.newLocalVariable(boolean.class, "verify", 
									mw.invoke("object.$getVerify"));
		// When $copyOnWrite() reports true, no statements run: the verify method is called if the
		// verify flag is set, and invoke returns.
		mw.beginIf(mw.invoke(newObject + ".$copyOnWrite"));
		mw.beginIf(verify);
		mw.call("$vm.invoke", "object");
		mw.endIf();
		mw.returnVoid();
		mw.endIf();
		LocalVariable oldObject = mw.newLocalVariable(_poDJC, "object",
									mw.cast(_poDJC, "object.$getOldValues()"));
		// Bit 0 carries the verify flag, as in the remove method; the BitSet form sets it just
		// below.
		String init = verify + " ? 1 : 0";
		if (_maskType == BitSet.class) {
			init = mw.newObject("java.util.BitSet");
		}
		LocalVariable updateMask = mw.newLocalVariable(_maskType,
									"updateMask", init);

		// Nested parent objects other than foreign-key parents are created where null, so the
		// field reads below do not dereference a null parent.
		initNullParentsOfNestedFields(mw, newObject, true);
		if (_maskType == BitSet.class) {
			mw.beginIf(verify);
			mw.call(updateMask + ".set", "0");
			mw.endIf();
		}
		
		// Only BitSet masks need this flag; int and long masks test for changes with a bitwise
		// and.
		LocalVariable anyChanges = null;
		if (_maskType == BitSet.class) {
			anyChanges = mw.newLocalVariable(boolean.class, "anyChanges",
										"false");
		}

		// Keeps the column-owning field in step with a foreign-key copy: copied when the key went
		// from null to a value, set to null when it became null, and copied again when it changed.
		Iterator fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			if (!field.isMain || !field.foreignKey || field.copyOf == null) {
				continue;
			}
			mw.beginIf(oldObject + "." + field.get() + " == null");
			mw.beginIf(newObject + "." + field.get() + " != null");
			mw.assign(newObject + "." + field.copyOf.name, 
						newObject + "." + field.get());
			mw.endIf();
			mw.elseIf(newObject + "." + field.get() + " == null");
			mw.assign(newObject + "." + field.copyOf.name, "null");
			mw.elseIf("! (" + same(field, newObject, oldObject) + ")");
			mw.assign(newObject + "." + field.copyOf.name, 
						newObject + "." + field.get());
			mw.endIf();
		}
		
		// Sets, for each non-key field, the change bit (maskBit) when the value changed and the
		// is-null bit (maskBit + 1) when the old value was null.
		fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			if (field.isKey) {
				continue;
			}
			// Object fields: an old null sets the is-null bit, plus the change bit if the new
			// value is non-null; an old value with a new null, or two unequal values, sets only
			// the change bit. Example: old 'a' and new null set the change bit.
			if (field.isObject) {
				boolean complexPkFk = field.foreignKey 
									&& field.javaParentField != null;
				// For a field inside a foreign-key parent object, a null parent counts like a null
				// value, so both the parent and the field are tested.
				if (complexPkFk) {
					String parent = field.javaParentField.getName();
					mw.beginIf(oldObject + "." + parent + " == null"
									+ " || " + oldObject + "." + field.get() 
									+ " == null");
					mw.beginIf(newObject + "." + parent + " != null"
									+ " && " + newObject + "." + field.get() 
									+ " != null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					setIsNullMaskBit(mw, updateMask, field);
					mw.elseIf(newObject + "." + parent + " == null"
									+ " || " + newObject + "." + field.get() 
									+ " == null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.elseIf(newObject + "." + parent + " != null"
									+ " && " + oldObject + "." + parent 
									+ " != null");
					mw.beginIf("! (" + same(field, newObject, oldObject) 
									+ ")");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					mw.endIf();
				} else {
					mw.beginIf(oldObject + "." + field.get() + " == null");
					mw.beginIf(newObject + "." + field.get() + " != null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					setIsNullMaskBit(mw, updateMask, field);
					mw.elseIf(newObject + "." + field.get() + " == null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.elseIf("! (" + same(field, newObject, oldObject) + ")");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
				}
			} else {
				// Primitive fields are compared with != and can be null only through a nested
				// foreign-key parent.
				boolean complexPkFk = field.foreignKey 
									&& field.javaParentField != null;
				if (complexPkFk) {
					String parent = field.javaParentField.getName();
					mw.beginIf(oldObject + "." + parent + " == null");
					mw.beginIf(newObject + "." + parent + " != null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
					setIsNullMaskBit(mw, updateMask, field);
					mw.elseIf(newObject + "." + parent + " == null");
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.elseIf(newObject + "." + field.get() + " != " 
									+ oldObject + "." + field.get());
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
				} else {
					mw.beginIf(newObject + "." + field.get() + " != " 
									+ oldObject + "." + field.get());
					setChangeMaskBit(mw, updateMask, anyChanges, field);
					mw.endIf();
				}
			}
		}
		
		// Skipped when $getUpdate() is true, which forceParentUpdate sets on a parent so that its
		// update runs even with no field changes.
		mw.beginIf("! object.$getUpdate()");
		
		if (_maskType == BitSet.class) {
			mw.beginIf("! " + anyChanges);
		} else {
			// Change bits sit at odd positions (maskBit is 3, 5, 7, ...), and this constant has
			// every odd bit set, so the test is zero exactly when no change bit is set; the int
			// form covers the low 32 bits. Bit 0 and the even is-null bits do not count.
			String changes = "0xaaaaaaaaaaaaaaaaL";
			if (_maskType == int.class)
				changes = "0xaaaaaaaa";
			mw.beginIf("(" + updateMask + " & " + changes + ") == 0");
		}
		
		mw.beginIf(verify);
		mw.call("$vm.invoke", "object");
		mw.endIf();
		mw.returnVoid();
		mw.endIf();
		mw.endIf();

		if (_tableVersion != null)
			mw.call("$pm.updateTableVersion");
			
		LocalVariable t1 = mw.newLocalVariable(long.class, "time", 
										mw.invoke("$et.now"));
		LocalVariable conn = mw.newLocalVariable(Connection.class, "conn", 
										mw.invoke("$pm.getConnection"));
		List statements = getSeparateStatements(sql);
		// i is the 0-based statement index used with masks; statementCreateId keeps the 1-based
		// index of the last join insert and sizes the $id fields that generateInitMethod creates.
		int i = 0, statementCreateId = 0;
		for (Iterator s = statements.iterator(); s.hasNext(); ) {
			String statement = (String)s.next();
			// Empty pieces and read-only join statements still advance i, so it stays aligned with
			// the pieces of the mask's SQL.
			if (statement.equals("")) {
				i += 1;
				continue;
			}
			StatementInfo statementInfo = StatementInfo.getInstance(statement, 
							_persistentFields, _databaseType);
			boolean joinFieldIsReadOnly = getJoinFieldIsReadOnly(statementInfo);
			if (joinFieldIsReadOnly) {
				i += 1;
				continue;
			}
			// For a statement with an object-typed join-table field, the row is replaced only when
			// that field changed: the old row is deleted if the old value was non-null and a new
			// one inserted if the new value is non-null; no update runs for such a statement.
			String joinFieldIsNotSame = getJoinFieldIsNotSame(statementInfo, 
									oldObject, newObject);
			String oldJoinFieldIsNotNull = getJoinFieldIsNotNull(statementInfo,
									oldObject);
			String newJoinFieldIsNotNull = getJoinFieldIsNotNull(statementInfo,
									newObject);
			List statementsInsert = null;
			List statementsDelete = null;
			if (joinFieldIsNotSame != null)
				mw.beginIf(joinFieldIsNotSame);
			if (oldJoinFieldIsNotNull != null) {
				String insertSQL = getCreateSQL();
				String deleteSQL = getRemoveSQL();
				// Statements that delete and then insert the joined row
				statementsInsert = getSeparateStatements(insertSQL);
				statementsDelete = getSeparateStatements(deleteSQL);
			}
			// Pass 1 runs the update, or the delete of a join row; pass 2 runs the join insert and
			// happens only for join statements.
			for (int j = 1 ; j <= 2 ; j++) {
				String statementType = "Update";
				boolean insertJoin = false;
				boolean deleteJoin = false;
				if (j == 2) {
					if (statementsInsert == null) {
						break;
					}
					statementType = "Insert";
					// Index i picks the same table's statement from the insert and remove SQL,
					// which relies on all three SQL forms listing tables in the same order.
					statement = (String)statementsInsert.get(i);
					statementInfo = StatementInfo.getInstance(statement, 
								_persistentFields, _databaseType);
					mw.beginIf(newJoinFieldIsNotNull);
					insertJoin = true;
					statementCreateId = i + 1;
					
				} else if (statementsDelete != null) {
					statementType = "Delete";
					statement = (String)statementsDelete.get(i);
					statementInfo = StatementInfo.getInstance(statement, 
										_persistentFields, _databaseType);
					mw.beginIf(oldJoinFieldIsNotNull);
					deleteJoin = true;
				}
				
				mw.writeln("// " + statementInfo.getSqlForComment());
				LocalVariable ps;
				// A join insert uses fixed SQL with its own $id field; updates and deletes are
				// prepared from the mask when the code runs.
				if (statementType.equals("Insert")) {
					ps = mw.newLocalVariable(PreparedStatement.class, "ps", 
									   mw.invoke("$pm.getPreparedInsertStatement", 
									   conn, "$id" + statementCreateId, 
									   MethodWriter.string(_poClass.getName() 
														   + ".update()"), 
									   MethodWriter.string(statementInfo.getSql()), 
									   MethodWriter.string(statementInfo.getSqlTypes(
													   _databaseType))));
				} else {
					ps = mw.newLocalVariable(PreparedStatement.class, "ps", 
								   mw.invoke("$pm.getPrepared" 
								   + statementType + "Statement", 
								   	conn, MethodWriter.string(_poClass.getName() 
								   	+ ".update()"), String.valueOf(i), 
								   	updateMask));
				}
					
				LocalVariable psIndex = mw.newLocalVariable(int.class, "index", "1");
				Iterator pi = statementInfo.getParameters().iterator();
				while (pi.hasNext()) {
					ParameterInfo parameter = (ParameterInfo)pi.next();
					PersistentField field = parameter.persistentField;
					// Old values enter the where clause only when verifying and, for nullable
					// fields, only while the is-null bit is clear, matching the SQL built from the
					// same mask.
					if (parameter.isOldValue) {
						boolean complexPkFk = field.foreignKey 
									&& field.javaParentField != null;
						if (! field.isKey 
							&& (field.isObject || complexPkFk)) {
							mw.beginIf(verify + " && " 
									+ getIsNullMaskBit(updateMask, field) 
									+ " == 0");
						} else {
							mw.beginIf(verify);
						}
						String debugName = "old." + field.name;
						generateSetParameter(mw, ps, debugName, psIndex + "++", 
											oldObject, parameter);
						mw.endIf();
					} else {
						// New values of non-key fields are bound only when their change bit is
						// set, matching the SET list of the mask's SQL; a join insert binds every
						// parameter.
						boolean condition = ! field.isKey;
						if (condition && !insertJoin)
							mw.beginIf(getChangeMaskBit(updateMask, field) 
										+ " != 0");
						String debugName = field.isKey ? field.name 
													   : "new." + field.name;
						generateSetParameter(mw, ps, debugName, psIndex + "++",
											newObject, parameter);
						if (condition && !insertJoin)
							mw.endIf();
					}
				}
				// Join inserts run unchecked, join deletes and updates check their counts when
				// verifying.
				if (insertJoin) {
					mw.call("$pm.executeInsert", ps);
				} else if (deleteJoin) {
					mw.call("$pm.executeAndCheckDeleteCount", ps, verify);
				} else {
					mw.call("$pm.executeAndCheckUpdateCount", ps, verify);
				}
				mw.call("$pm.close", ps);

				if (insertJoin || deleteJoin)
					mw.endIf();
			}
			if (joinFieldIsNotSame != null)
				mw.endIf();
			i += 1;
		}
		// Changed BLOB and CLOB fields are written separately after the statements, since the
		// default update leaves them out.
		fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			if (field.isKey || (field.jdbcType != JdbcType.BLOB 
								&& field.jdbcType != JdbcType.CLOB)) {
				continue;
			}
			mw.beginIf(getChangeMaskBit(updateMask, field) + " != 0");
			updateBlobOrClob(mw, conn, newObject, field);
			mw.endIf();
		}
		mw.call("$pm.close", conn);
		LocalVariable t2 = mw.newLocalVariable(long.class, "time", 
								mw.invoke("$et.now"));
		mw.call("$et.add", t2 + " - " + t1);

		// Verify code ROW_VERSION advances the object's version after a successful write.
		if (_verifyWith.getCode() == VerifyType.ROW_VERSION) {
			mw.call("$pm.setNextVersion", "object");
		}

		mw.call("object.$setVerify", "false");

		// Refresh the cached copy, or drop it when the verify code is ROW_TIMESTAMP
		if (_objectCache != null) {
			// The cached copy is replaced with the new state, except under the ROW_TIMESTAMP
			// verify code, where the entry is flushed.
			if (_verifyWith.getCode() != VerifyType.ROW_TIMESTAMP) {
				mw.call("$oc.prepare", mw.invoke(newObject + ".getPrimaryKey"), 
									   "object");
			} else {
				mw.call("$oc.flush", mw.invoke(newObject + ".getPrimaryKey"));
			}
		}
		// The old parent loses this child and the new parent gains it; both get version bumps even
		// when the parent key is unchanged.
		if (_parentVersion != null) {
			String oldParentKey = mw.invoke("$pm.asObject", 
											oldObject + "." + _parentField);
			forceParentUpdate(mw, oldParentKey, "removeChild", newObject);
			String newParentKey = mw.invoke("$pm.asObject", 
											newObject + "." + _parentField);
			forceParentUpdate(mw, newParentKey, "addChild", newObject);
		}
		// flush_on_change uses the old values here, so caches keyed by the previous property value
		// are flushed.
		flushOnChange(oldObject, mw);
		// With cache_children, the object's child caches are refreshed through $updateCache.
		updateCacheChildren(mw, "object");
		mw.endMethod();
		
		// A class with only key fields has nothing to update: the written method is marked empty
		// and a no-op invoke is written in its place.
		if (! _objectHasSomeNonKeyFields) {
			mw.setEmpty(true);
			mw = cw.newMethod(void.class, "invoke");
			mw.addParameter(PersistentObject.class, "object");
			mw.beginMethod();
			mw.endMethod();
		}
		
		// statementCreateId $id fields back the join inserts; $et gets the update statistic and
		// $vm the verify method.
		generateInitMethod(cw, statementCreateId, null, null, "update");

		cw.endClass();

		_updateMethod = (PersistentObject.UpdateMethod)getInstance(cw); 
		if (_updateMethod != null) {
			_updateMethod.init(this);
		}
		return _updateMethod;
	}

	@Override
	public PersistentObject.VerifyMethod getVerifyMethod() {
		// invoke runs, per table, 'select 1 ... where' the keys and old values match, and
		// executeAndCheckVerifyCount fails unless a row matched. The real invoke is replaced with
		// a no-op under the conditions tested at the end.
		if (_verifyMethod != null) {
			return _verifyMethod;
		}
		String className = _poClass.getName() + "$verify";
		if (!SystemProperties.allowRuntimeCompile() 
								&& !SystemProperties.sqlCompile()) {
			_verifyMethod 
				= (PersistentObject.VerifyMethod)getInstanceOrNullIfClassNotFound(className);
			if (_verifyMethod != null) {
				_verifyMethod.init(this);
				return _verifyMethod;
			}
		}
		ClassWriter cw = new ClassWriter(className);
		cw.setFinal();
		cw.addImplements(PersistentObject.VerifyMethod.class);
		cw.beginClass();

		String sql = getVerifySQL();
		
		generateInitMethod(cw, 0, null, null, "verify");

		MethodWriter mw = cw.newMethod(void.class, "invoke");
		mw.addParameter(PersistentObject.class, "object");
		mw.beginMethod();

		LocalVariable oldObject = mw.newLocalVariable(_poDJC, "object",
							   		mw.cast(_poDJC, "object.$getOldValues()"));
		// The mask starts at 0: verify SQL always checks old values and never reads bit 0.
		String init = "0";
		if (_maskType == BitSet.class) {
			init = mw.newObject("java.util.BitSet");
		}
		LocalVariable verifyMask = mw.newLocalVariable(_maskType, 
					   		"verifyMask", init);
					   		
		initNullParentsOfNestedFields(mw, oldObject, true);

		Iterator fi = _persistentFields.iterator();
		while (fi.hasNext()) {
			PersistentField field = (PersistentField)fi.next();
			// Keys and plain primitive fields cannot be null, so only object fields and nested
			// fields may need an is-null bit.
			if (field.isKey || (! field.isObject && field.javaParentField == null)) {
				continue;
			}
			boolean complexPkFk = field.foreignKey && field.javaParentField != null;
			// A nested foreign-key field counts as null when its parent is null, and an
			// object-typed one also when the value itself is null.
			if (complexPkFk) {
				String parent = field.javaParentField.getName();
				mw.beginIf(oldObject + "." + parent + " == null");
				setIsNullMaskBit(mw, verifyMask, field);
				if (field.isObject) {
					mw.elseIf(oldObject + "." + field.get() + " == null");
					setIsNullMaskBit(mw, verifyMask, field);
				}
				mw.endIf();
			} else {
				mw.beginIf(oldObject + "." + field.get() + " == null");
				setIsNullMaskBit(mw, verifyMask, field);
				mw.endIf();
			}
		}
		
		LocalVariable t1 = mw.newLocalVariable(long.class, "time", 
							mw.invoke("$et.now"));
		LocalVariable conn = mw.newLocalVariable(Connection.class, 
							"conn", mw.invoke("$pm.getConnection"));
		List statements = getSeparateStatements(sql);
		int i = 0;
		for (Iterator s = statements.iterator(); s.hasNext(); ) {
			String statement = (String)s.next();
			StatementInfo statementInfo 
				= StatementInfo.getInstance(statement, _persistentFields, _databaseType);
			boolean joinFieldIsReadOnly = getJoinFieldIsReadOnly(statementInfo);
			if (joinFieldIsReadOnly) {
				i += 1;
				continue;
			}
			String joinFieldIsNotNull = getJoinFieldIsNotNull(statementInfo, 
					oldObject);
			if (joinFieldIsNotNull != null) {
				mw.beginIf(joinFieldIsNotNull);
			}			
			mw.writeln("// " + statementInfo.getSqlForComment());
			LocalVariable ps = mw.newLocalVariable(PreparedStatement.class, 
						"ps", mw.invoke("$pm.getPreparedVerifyStatement", 
						conn, MethodWriter.string(_poClass.getName() 
						+ ".verify()"), String.valueOf(i), 
						verifyMask));
			// With allow_verify_with_cache, the statement receives the key and old version so a
			// statement supporting AllowCacheVerify can check against the object cache.
			if (_allowVerifyWithCache) {
				mw.call("$pm.allowCacheVerify", ps, 
						mw.invoke(oldObject + ".getPrimaryKey"), 
						mw.invoke("object.$getOldValues().$getVersion"));
			}
			LocalVariable psIndex = mw.newLocalVariable(int.class, 
							"index", "1");
			Iterator pi = statementInfo.getParameters().iterator();
			while (pi.hasNext()) {
				ParameterInfo parameter = (ParameterInfo)pi.next();
				PersistentField field = parameter.persistentField;
				if (parameter.isOldValue) {
					if (! field.isKey 
						&& (field.isObject || field.javaParentField != null)) {
						mw.beginIf(getIsNullMaskBit(verifyMask, 
								field) + " == 0");
					}
					String debugName = "old." + field.name;
					generateSetParameter(mw, ps, debugName, 
									psIndex + "++", oldObject, parameter);
					if (! field.isKey 
						&& (field.isObject || field.javaParentField != null)) {
						mw.endIf();
					}
				} else {
					String debugName = field.name;
					generateSetParameter(mw, ps, debugName, 
									psIndex + "++", oldObject, parameter);
				}
			}
			// Fails unless the verify query reports one matching row.
			mw.call("$pm.executeAndCheckVerifyCount", ps);
			mw.call("$pm.close", ps);
			if (joinFieldIsNotNull != null) {
				mw.endIf();
			}
			i += 1;
		}
		mw.call("$pm.close", conn);
		LocalVariable t2 = mw.newLocalVariable(long.class, "time", 
								mw.invoke("$et.now"));
		mw.call("$et.add", t2 + " - " + t1);
		mw.endMethod();
		
		// The real invoke is replaced with a no-op when the class has no non-key fields, a parent
		// or table version is configured, selects without a cache already take a shared or update
		// lock, or the cached isolation level does not require verifying cache reads.
		if (! _objectHasSomeNonKeyFields
			|| _parentVersion != null 
			|| _tableVersion != null
			|| (_objectCache == null && (_selectWithSharedLock || _selectWithUpdateLock))
			|| (_objectCache != null && ! _isolationLevel.mustVerifyReadFromCache())) {
			mw.setEmpty(true);
			mw = cw.newMethod(void.class, "invoke");
			mw.addParameter(PersistentObject.class, "object");
			mw.beginMethod();
			mw.endMethod();
		}
		
		cw.endClass();

		_verifyMethod = (PersistentObject.VerifyMethod)getInstance(cw); 
		if (_verifyMethod != null) {
			_verifyMethod.init(this);
		}
		return _verifyMethod;
	}

	@Override
	public synchronized QueryMethod getQueryMethod(String methodName) {
		return getQueryMethod(methodName, false);
	}

    public synchronized QueryMethod getQueryMethod(String methodName, boolean readOnly) {
        // The read-only variant is prepared first; its own call passes true, so the recursion
        // stops after one level.
        if (_selectWithUpdateLock && !readOnly) {
            // Make sure the read-only variant of this query method is prepared as well.
            getQueryMethod(methodName, true);
        }
        
        final String className = _poClass.getName() + "$" + methodName;
        
        // A precompiled class named "<poClass>$<methodName>" (with "_ReadOnly" for the read-only
        // variant) is used only when neither runtime nor SQL compilation is enabled. If no such
        // class exists, the query is built below instead.
        if (!SystemProperties.allowRuntimeCompile() && !SystemProperties.sqlCompile()) {
            QueryMethod queryMethod = (QueryMethod) getInstanceOrNullIfClassNotFound(className + (readOnly ? "_ReadOnly" : ""));
            if (queryMethod != null) {
                queryMethod.init(this);
                
                return queryMethod;
            }
        }
        // The first public method with this name is used; overloads after it are not considered.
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
        
        while (i1.hasNext()) {
            Attribute a = (Attribute) i1.next();
            if (a instanceof QueryMethodAttribute) {
                QueryMethodAttribute a1 = (QueryMethodAttribute) a;
                if (a1.getMethodName().equals(methodName)) {
                    qma = a1;
                }
            }
        }
        // With a method, the attribute attached to that method is used; without one, the name
        // match from the loop above.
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
        
        // An EJB-QL query is parsed into SQL and result information; a parse error becomes a
        // SystemException carrying the logged message.
        if (ejbql != null) {
            try {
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
            
            // Doubled backticks mark quoted identifiers: they become double quotes when the
            // database uses quoted identifiers and vanish otherwise, so ``order`` becomes "order"
            // or order.
            if (sql != null) {
                if (_databaseType.useQuotedIdentifiers()) {
                    sql = StringUtil.replace(sql, "``", "\"");
                }
                else {
                    sql = StringUtil.replace(sql, "``", "");
                }
            }
        }
        // A missing, empty or '???' statement only logs a warning and yields a QueryMethod
        // subclass that adds nothing but an empty init.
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
        // ${table} becomes the owner-prefixed main table name.
        sql = StringUtil.replace(sql, "${table}", _ownerPrefix + _mainTable);
        
        final Method finalMethod = m1;
        final String finalSql = sql;
        final boolean finalSelectObject = selectObject;
        final Class finalSelectResult = selectResult;
        final Class finalSelectResultPO = selectResultPO;
        final HashMap finalEjbQueryParamTypes = ejbQueryParamTypes;
        
        // Generation is wrapped so it can run now or from compileDeferredMethods. It runs on the
        // manager of the selected persistent class, which differs from this one when the query
        // returns another class.
        FutureObject qm = new FutureObject() {
            public Object evaluate() {
                Class poClass = finalSelectResultPO != null ? finalSelectResultPO : _poClass;
                PersistenceManager pm = getExistingInstance(poClass);
                
                boolean saveSelectWithSharedLock = false;
                boolean saveSelectWithUpdateLock = false;
                // For the read-only variant under update locks, this manager's lock flags are
                // switched to a shared lock during generation and restored in finally, so the
                // read-only SQL is built with the shared-lock template.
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
                    if (readOnly && saveSelectWithUpdateLock) {
                        _selectWithSharedLock = saveSelectWithSharedLock;
                        _selectWithUpdateLock = saveSelectWithUpdateLock;
                    }
                }
            }
        };
        // Under SQL compile, a query selecting objects of another persistent class is queued and
        // null is returned; compileDeferredMethods generates it later.
        if (selectObject && selectResult != null && selectResultPO != null && 
                selectResultPO != _poClass && SystemProperties.sqlCompile()) {
            synchronized (_deferCompile) {
                _deferCompile.add(qm);
            }
            return null;
        }
        return (QueryMethod) qm.getValue();
    }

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
        // The query's parameter list is copied here, before addParameterFields extends it.
        // The cache names, the not-found message and the preload call all use this copy, so they
        // keep the method's declared signature.
        ParameterList originalQueryParameters = new ParameterList();
        originalQueryParameters.addAll(query.getParameterList());
        // Methods starting with 'select' are treated as ejbSelect: names are not bound to columns,
        // and loaded objects are wrapped through the result class's $getInstance.
        boolean isEjbSelect = methodName.startsWith("select");
        boolean isFindAll = methodName.equals("findAll");
        boolean isFindByPrimaryKey = methodName.equals("findByPrimaryKey");

        // Get the isolation level for the query method.

        IsolationLevel queryIsolation = query.getIsolationLevel();
        // A query without its own isolation level takes the class level, and every query except
        // findByPrimaryKey takes its noCache() form, so by default only findByPrimaryKey uses a
        // cached level.
        if (queryIsolation == null) {
            queryIsolation = _isolationLevel;
            if (! isFindByPrimaryKey) {
                queryIsolation = queryIsolation.noCache();
            }
        }

        // If the sql is "default," then substitute appropriate sql.

        if (sql.equals("default")) {
            // 'default' SQL is filled in only for findAll and findByPrimaryKey; findByPrimaryKey
            // gets 'where T.<key>=:<param>' with the table alias.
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
        // and update checks see the statement as it was written in the query.
        if (lowerSql.startsWith("where") || lowerSql.startsWith("order by")) {
            // Example: 'where T.name = :name' becomes 'select T.id,T.name into :id,:name from
            // <table or view> T where T.name = :name'.
            sql = addSelectIntoFrom(sql);
        }

        // If the isolation level code is SERIALIZABLE or more, then serialize the sql.
        // Otherwise, if cached, then add the select lock for the cache.
        // Otherwise, add "select lock" if either select lock was specified.

        if (queryIsolation.mustLockOrVerifyUpdates()) {
            // An isolation code of SERIALIZABLE or more takes precedence over both the cache lock
            // and the configured select locks. Only one of the three rewrites is ever applied.
            if (queryIsolation.getCode() >= IsolationLevel.SERIALIZABLE) {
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
        // The delete and update tests use lowerSql, taken before the rewrites above.
        if (lowerSql.startsWith("delete")) {
            isDelete = true;
        }
        if (lowerSql.startsWith("update ")) {
            isUpdate = true;
        }
        // Statements containing ' into ' already name their target fields; other statements get
        // Java field names bound to columns by SqlQueryParser, and a null result keeps the SQL
        // unchanged.
        if (!isDelete && !isEjbSelect &&
            (sql.toLowerCase().indexOf(" into ") == -1) ) {
            // bind all Java names and types to database
            PersistentField [] pFields = new PersistentField[_persistentFields.size()];
            pFields = (PersistentField[]) _persistentFields.toArray(pFields);
            String sqlBind = SqlQueryParser.getInstance().bindAll( sql,
                                                                   pFields,
                                                                   _poComponent);
            if (sqlBind != null)
                sql = sqlBind;
        }

        // Get the parameter list for the query.

        ParameterList queryParameters = query.getParameterList();
        // Extends the parameter list with 'name.field' entries for public fields of parameter
        // types, so SQL such as ':key.id' can name fields of a compound key.
        queryParameters = addParameterFields(queryParameters);
        String primaryKey = null;
        if (isFindByPrimaryKey) {
            // The first parameter serves as the key for object-cache lookups and cache
            // preparation.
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
        // Collection return types fill an ArrayList; any other type is single-valued and allows at
        // most one row.
        boolean isCollection = Collection.class.isAssignableFrom(returnType);

        // Get the parameter types of the query method.

        Class [] parameterTypes;
        // Without a reflected Method, the parameter types are loaded by name from the original
        // query parameters, and the return type falls back to Collection.
        if (method == null) {
            List list = new ArrayList();
            for (Iterator parameterIter = originalQueryParameters.iterator(); parameterIter.hasNext();) {
                MethodParameter mp = (MethodParameter) parameterIter.next();
                Class paramType = ThreadContext.loadClass(mp.type);
                list.add(paramType);
            }
            parameterTypes = (Class[])list.toArray(new Class[list.size()]);
        } else
            parameterTypes = method.getParameterTypes();
        int paramCount = parameterTypes.length;
        ParameterFieldInfo[] paramFields = null;

        // check to see if any parameters can be converted to persistent
        // field references

        if (parameterTypes.length > 0) {
            // Only '?n.field' parameters trigger a rewrite: each gets its own '?' position, e.g.
            // '?1.a ... ?1.b ... ?2' becomes '?1 ... ?2 ... ?3'.
            paramFields = getParameterFields(sql);
            if ((paramFields != null) && (paramFields.length > 0)) {
                sql = changeParametersWithFields(sql, paramFields);
            }
        }

        // Create the invoke method; more than three parameters are passed as an array.

        MethodWriter methodWriter;
        if (paramCount <= 3) {
            methodWriter = classWriter.newMethod(Object.class, "invoke");
            for (int i = 1; i <= paramCount; i++) {
                String paramName = getQueryParameterName(query, i);
                // Each parameter arrives as an Object named '$_<name>' and is unwrapped into a
                // typed local further down.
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
        // $ro is filled by the init that generateInitMethod writes, through getQueryMethod(name,
        // true).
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
        if (isFindByPrimaryKey && _objectCache != null) {
            cacheResult = false;
        }

        // Unwrap each invoke argument into a typed local variable.

        for (int i = 1; i <= paramCount; i++) {
            String paramName = getQueryParameterName(query, i);
            Class type = parameterTypes[i - 1];
            String argValue = "$_" + paramName;
            if (paramCount > 3)
              argValue = "$_array[" + (i - 1) + "]";
            // Example: an int parameter id gives 'int id = <unwrap of $_id>'; with four or more
            // parameters the source is $_array[i - 1].
            methodWriter.assign(JavaType.getName(type) + " " + paramName,
                                JavaType.unwrapObject(type, argValue));
        }

        // If there are any reference field relationships that use the fields
        // in the query, they need to be taken out of the query parameters

        ParameterList newQueryParameters = new ParameterList();
        newQueryParameters.addAll(queryParameters);
        // Parameters that were replaced by persistent-field references are removed by their
        // original index. They are then neither bound to the statement nor part of the statement's
        // cache name.
        if (paramFields != null) {
            // removeParameter matches by the name 'p<origIndex>' only, so parameters with declared
            // names are left in place.
            for (int i = 0; i < paramFields.length; i++) {
                if (paramFields[i].usesField)
                    newQueryParameters =
                        removeParameter(newQueryParameters, paramFields[i].origIndex);
            }
        }

        // Create a local variable to hold the result.

        LocalVariable result;
        // The result variable depends on the query: none for void, an int count for delete and
        // update, a list for collections, a wrapper for primitive ejbSelect results, else the
        // return type starting at null.
        if (returnType == void.class) {
            result = null;
        } else if (isDelete || isUpdate) {
            result = methodWriter.newLocalVariable(int.class, "result", "0");
        } else if (isCollection) {
            // With result caching, the collection starts as null so that the cache lookup can fill
            // it. On a cache miss, a fresh list is created.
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
            // isolation code is REPEATABLE_READ or more.
            if (! queryTV.supportsSharedLock() &&
                (queryIsolation.getCode() >= IsolationLevel.REPEATABLE_READ)) {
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
            // With a table version, the cache is bypassed while the transaction reloads; otherwise
            // transaction.useCache() decides whether it is read.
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
            // three-argument limit as invoke. The second lookup passes no transaction.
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
            methodWriter.beginIf(cacheEntry + " != null");
            // A hit is recorded in TxRef as a cache read and returned without touching the
            // database.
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
                // The parent's current version becomes the first part of the cache key, so after
                // the parent's version changes, earlier entries are no longer found.
                String queryParentVersion = query.getParentVersion();
                String queryParentClass = resolveParentClass(queryParentVersion);
                // The key expression is the text inside the brackets, e.g.
                // 'pkg.Order[orderId].version' gives orderId.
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
                LocalVariable caught = methodWriter.catchRuntimeException();
                methodWriter.throwRuntimeException(caught);
                caught = methodWriter.catchException();
                methodWriter.throwRuntimeException(methodWriter.newObject
                    (DataStoreException.class, caught));
                methodWriter.endTry();
                queryCacheParameters.add(
                    new MethodParameter(thisVersion.type, thisVersion.name));
            }

            // Otherwise, if the query table_version is defined, set the table_version.

            else if (query.getTableVersion() != null) {
                setTableVersion = ".tableVersion(" +
                    methodWriter.string(query.getTableVersion()) + ")";
            }

            // Otherwise, if the isolation level code is READ_COMMITTED or more and there
            // is no flush_on_change, then generate a warning.

            else if (queryIsolation.getCode() >= IsolationLevel.READ_COMMITTED &&
                     _flushOnChange.size() == 0) {
                // Only a warning is logged; the cache is still used.
                _log.warnQueryCacheIsolationLevel(_isolationLevel.getName(), methodName);
            }

            // If a table version is set, then add the data source.

            if (setTableVersion.length() != 0) {
                setTableVersion = ".dataSource(" +
                    methodWriter.string(_dataSource.getInstanceName()) + ")" + setTableVersion;
            }

            // If the distributed cache is set, then set the distributed cache location.

            String queryDC = query.getDistributedCache();
            String setQueryDC = "";
            // 'none' or an empty value means no distributed cache.
            if (queryDC != null && queryDC.length() != 0 && ! queryDC.equals("none")) {
                setQueryDC = ".distributedCache(" +
                        methodWriter.string(queryDC) + ")";
            }

            // If there is only one query parameter, then use its type as the
            // key_class (the wrapper type for primitives).

            String setKeyClass = "";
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
            // QUERY_CACHE is a public static field, so flushOnChange, forceParentUpdate and
            // createCacheChildren in other generated classes reach it as
            // '<Class>$<method>.QUERY_CACHE'. Its name uses the extended parameter list.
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
                // One key part is used directly (wrapped if primitive); several are grouped in an
                // ObjectArray, e.g. (parent version, customerId).
                MethodParameter mp = queryCacheParameters.getParameter(0);
                qcKey = methodWriter.newLocalVariable(Object.class, "qc_key", JavaType.wrap(mp.type, mp.name));
            } else {
                qcKey = methodWriter.newLocalVariable(ObjectArray.class, "qc_key",
                    methodWriter.invoke("com.sybase.djc.util.ObjectArray.getInstance",
                        queryCacheParameters.getObjectArray()));
            }
            // Reloading transactions skip the lookup and always run the query.
            methodWriter.assign(result, transaction + ".inReload() ? null : " +
                methodWriter.cast(isCollection ? ArrayList.class : returnType,
                    methodWriter.invoke("QUERY_CACHE.get", qcKey)));
            methodWriter.beginIf(result + " != null");

            // If applicable, update the parent's children.

            if (parent != null && _parentVersion != null && isCollection &&
                query.getParameterList().size() == 1) {
                // Keeps the parent's child list in step with this cache when the query declares
                // exactly one parameter.
                methodWriter.call(parent + ".$setChildren", "QUERY_CACHE", result);
            }
            methodWriter.call("$pm.selectFromResultCache",
                MethodWriter.
                string(_poClass.getName() + "." + methodName + originalQueryParameters.toStringWithTypesOnly()));
            methodWriter.returnValue(result);
            methodWriter.endIf();
            // The miss left result null, so a collection query needs a fresh list before rows are
            // added.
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
        // This count spans all statements and feeds the not-found check. The per-statement
        // count only detects more than one row.
        if (! isCollection && ! isDelete && ! isUpdate) {
            totalRowCount = methodWriter.newLocalVariable("int", "count", "0");
        }

        // Do the query for each of the separate statements. Each statement
        // gets its own query id.

        List statementList = getSeparateStatements(sql);
        // Each ';;' piece runs in order on one connection, and only the last produces the result;
        // statement ids match the $id<n> fields that init fills.
        int statementId = 1;
        for (Iterator statementIter = statementList.iterator(); statementIter.hasNext();) {
            String statement = ((String) statementIter.next());

            // Parse the statement for parameters and select results.

            StatementInfo statementInfo =
                StatementInfo.getInstance(statement, _persistentFields, newQueryParameters, _databaseType);
            // Target field names of the select, passed to the prepared statement as a
            // comma-separated into list.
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
            String queryID = "$id" + statementId;
            if (_flushOnFind) {
                // With flush_on_find, a JIT connection is asked to flush before each statement
                // runs.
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
                // A negative max_rows names a parameter counted from the end: -1 is the last one,
                // so with three parameters offset 2 is used, and its value becomes an int
                // according to its type. A positive value is used as a constant; 0 sets nothing.
                if (query.getMaxRows() != 0) {
                    if (query.getMaxRows() < 0) {
                        int offset = newQueryParameters.size() + query.getMaxRows();
                        if (offset >= 0) {
                            MethodParameter mp = newQueryParameters.getParameter(offset);
                            String maxRows;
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
                    // Single-valued queries count rows per statement, and a second row throws
                    // PersistentObjectNotFoundException 'Multiple values returned for single
                    // valued method'.
                    if (! isCollection) {
                        rsRowCount = methodWriter.newLocalVariable("int", "count", "0");
                    }
                    methodWriter.beginWhile(methodWriter.
                        invoke("$pm.next", resultSet));
                    if (! isCollection) {
                        methodWriter.writeln(rsRowCount + "++;");
                        methodWriter.writeln(totalRowCount + "++;");
                        methodWriter.beginIf(rsRowCount + " > 1");
                        methodWriter.throwRuntimeException(methodWriter.newObject
                            (PersistentObjectNotFoundException.class,
                             MethodWriter.string(_poClass.getName() + "." + methodName),
                             MethodWriter.string("Multiple values returned for single valued method")));
                        methodWriter.endIf();
                    }
                    // first write for result as persistent objects, set nulls

                    if (selectObject) {
                        // Each row becomes a new instance; columns are read in the order of the
                        // statement's result list.
                        LocalVariable row = methodWriter.newLocalVariable(_poDJC, "object",
                            methodWriter.cast(_poDJC, methodWriter.getInstance(_poClass)));
                        LocalVariable persistentObject = methodWriter.
                            newLocalVariable(PersistentObject.class, "object",
                                methodWriter.cast(PersistentObject.class, row));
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
                        // Classes under ejb.components get $copyOnWrite(true) instead of an
                        // old-value snapshot.
                        boolean isEntityBean = _poClass.getName().startsWith("ejb.components.");
                        if (isEntityBean) {
                            methodWriter.call(persistentObject + ".$copyOnWrite", "true");
                        } else {
                            methodWriter.call(persistentObject + ".$setOldValues");
                        }
                        // Cached reads get the verify flag when the level requires verifying cache
                        // reads; uncached reads get it when no select lock or serializable rewrite
                        // covered the row but updates must be locked or verified.
                        if (usesObjectOrResultCache) {
                            if (queryIsolation.mustVerifyReadFromCache()) {
                                methodWriter.call(persistentObject + ".$setVerify", "true");
                            }
                        } else if (!_selectWithSharedLock &&
                                   !_selectWithUpdateLock &&
                                   (queryIsolation.getCode() < IsolationLevel.SERIALIZABLE) &&
                                   queryIsolation.mustLockOrVerifyUpdates()) {
                            // No select lock was taken, so the object is verified instead.
                            methodWriter.call(persistentObject + ".$setVerify",
                                "true");
                        }
                        // For ejbSelect, a row whose first column was NULL yields null; otherwise
                        // an instance of the result class is looked up by key and given the row as
                        // its data object.
                        if (isEjbSelect) {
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
                            // Every loaded object is put in the object cache under its key;
                            // findByPrimaryKey uses the parameter itself as the key.
                            if (isFindByPrimaryKey) {
                                methodWriter.call("$oc.prepare", primaryKey, persistentObject);
                            } else {
                                methodWriter.call("$oc.prepare",
                                    methodWriter.invoke(row + ".getPrimaryKey"),
                                    persistentObject);
                            }
                        }
                    } else {
                        // Scalar selects read column 1 of each row; collections wrap primitive
                        // values before adding them.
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
                // A Set return type copies the list into a HashSet, while the result cache keeps
                // the list itself.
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
                    // Throws only when no row came back at all; a row that produced a null value
                    // leaves the count above zero, so null is returned.
                    methodWriter.beginIf(result + " == null && " + totalRowCount + " == 0");
                    methodWriter.throwRuntimeException(
                        methodWriter.newObject(PersistentObjectNotFoundException.class,
                            MethodWriter.string(_poClass.getName() + "." + methodName),
                            paramCount <= 3 ? methodWriter.getParameterList().getObjectArray() : "$_array"));
                    methodWriter.endIf();
                }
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
        if (queryMethod != null) {
            queryMethod.init(this);
        }
        return queryMethod;
    }

    /**
     * For one database type only, matched by instance name, '?n is null' and '?n is not null'
     * become 'convert(<type>,?n) is null' (or 'is not null'), where type maps the n-th Java
     * parameter type with maxLength 255 and Serializable types map as byte[]. The patterns include
     * the trailing space. An unmappable type raises SystemException.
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
        
        // Parameter n in the SQL is parameter n - 1 of the reflected method.
        Class[] params = method.getParameterTypes();

        for (int i = 0; i < params.length; i++)
        {
            String paramString = "?" + (i + 1);

            if (sql.indexOf(paramString + " is null ") != -1 ||
                sql.indexOf(paramString + " is not null ") != -1)
            {
                HashMap env = new HashMap();
                env.put("maxLength", new Integer(255));
                String sqlType = _databaseType.mapJavaType(JavaType.getName(params[i]), env);

                if (sqlType == null)
                {
                    if (Serializable.class.isAssignableFrom(params[i]))
                    {
                        sqlType = _databaseType.mapJavaType("byte[]", env);
                    }
                }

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
        // Returns null for empty SQL and for SQL whose '?' tokens contain no '.field' part, which
        // tells the caller to leave the SQL unchanged.
        if (sql == null || sql.length() == 0)
        {
            return null;
        }

        ArrayList params = new ArrayList();

        int index = sql.indexOf("?");

        boolean subFieldsUsed = false;

        String param;

        // Each token runs from a '?' to the next space, e.g. '?1.id'; the loop keeps cutting the
        // SQL after that space.
        while (index != -1)
        {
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
            // origValue keeps the whole token; origIndex is the number after '?' and fieldName the
            // text after the first dot.
            pfi.origValue = param;
            param = StringUtil.afterFirst("?", param);

            if (param.indexOf(".") != -1)
            {
                pfi.usesField = true;

                pfi.fieldName = StringUtil.afterFirst(".", param);

                param = StringUtil.beforeFirst(".", param);
            }

            pfi.origIndex = Integer.parseInt(param);
            retValue[i] = pfi;
        }

        // Renumbering walks original indexes upward; every extra field token sharing an index
        // shifts all later indexes by one. Example: tokens '?1.a ?1.b ?2' get origIndex 1, 1, 2
        // and new values ?1, ?2, ?3.
        int paramsAdded = 0;
        int newIndexesCalculated = 0;
        int currentIndex = 1;
        boolean paramAddedAtThisIndex = false;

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
     * Replaces each '?' token, in order, with the matching newValue, so pfi must list tokens in
     * the order getParameterFields found them. Example: 'where a=?1.a and b=?1.b order by a'
     * becomes 'where a=?1 and b=?2 order by a'.
     */
    public static String changeParametersWithFields(String sql, ParameterFieldInfo[] pfi)
    {
        StringBuffer newSql = new StringBuffer(sql.length());

        int index = sql.indexOf("?");
        int paramIndex = 0;

        while (index != -1)
        {
            // Text before the token is copied; the token itself is dropped up to the next space
            // and the new value written instead.
            newSql.append(sql.substring(0, index));
            sql = sql.substring(index);
            StringUtil.beforeFirst(" ", sql);
            newSql.append(pfi[paramIndex].newValue);
            sql = StringUtil.afterFirst(" ", sql);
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
     * For fields stored as 'parent.child', writes code that creates the parent object when it is
     * null, once per parent, so the child can be assigned. With ignoreForeignKey true (insert,
     * update and verify), foreign-key fields are skipped, so a null foreign-key parent stays null.
     */
    protected void initNullParentsOfNestedFields(MethodWriter mw,
                                                 LocalVariable object,
                                                 boolean ignoreForeignKey)
    {
        HashMap parents = new HashMap();

        for (Iterator i = _persistentFields.iterator(); i.hasNext(); )
        {
            PersistentField field = (PersistentField) i.next();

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
     * Each entry 'method[param]' flushes one query cache with the object's property as key. With
     * no dot the method belongs to this class; with one dot 'Class.method' the class is resolved
     * in this class's package; more dots mean a full name. Example: for com.x.Order,
     * 'findByCustomer[customerId]' flushes com.x.Order$findByCustomer.QUERY_CACHE by
     * object.customerId.
     */
    protected void flushOnChange(Object po, MethodWriter mw)
    {
        for (Iterator i = _flushOnChange.iterator(); i.hasNext(); )
        {
            String flush = (String) i.next();

            String cache = StringUtil.beforeFirst("[", flush);
            String param = StringUtil.beforeLast("]", StringUtil.afterFirst("[", flush));

            if (cache.length() == 0 || param.length() == 0)
            {
                // An entry without '[' text or with nothing inside the brackets is a configuration
                // error and stops generation.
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
     * Writes code that finds the parent through its LocalHome by key and marks it with
     * $setUpdate(true) so its update runs. A custom version field is incremented directly; with
     * the 'version' field, each cached single-parameter parent_version query of this class gets
     * $addChild or $removeChild. Checked exceptions are wrapped in DataStoreException, runtime
     * ones rethrown.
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
        // Example: 'pkg.Order[orderId].rev' gives 'rev', so the parent's rev field is incremented
        // and no child list is touched.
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

            if (queryIsolation == null)
            {
                queryIsolation = _isolationLevel;
            }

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
     * Each comma-separated 'pkg.Class.method' names a query; the new object gets an empty child
     * list (ArrayList(0)) under that query's cache, e.g. 'a.Item.findByOrder' gives
     * a.Item$findByOrder.QUERY_CACHE.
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
     * Same naming as createCacheChildren; after an update the object refreshes its entry in each
     * named query cache through $updateCache.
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
     * Writes code that takes the key, builds the find-by-key where clause once per generated class
     * as static $wc, and calls $pm.updateBlob or updateClob with the table, column, where clause,
     * key value(s) and field value. A single key field passes the wrapped key; a compound key
     * passes the where clause parameters as an Object[].
     */
    protected void updateBlobOrClob(MethodWriter mw,
                                    LocalVariable conn,
                                    LocalVariable dataObject,
                                    PersistentField field)
    {
        LocalVariable pk = mw.newLocalVariable(_primaryKeyClass, "key");
        mw.assign(pk, dataObject + ".getPrimaryKey()");

        // A synthetic query 'find(<KeyType> key)' lets getFindByPrimaryKeyWhereClause and
        // addParameterFields build the key where clause and its parameters.
        QueryMethodAttribute query = new QueryMethodAttribute(
            "find(" + JavaType.getName(_primaryKeyClass) + " " + pk + ")");

        ParameterList queryParameters = addParameterFields(query.getParameterList());

        String wc = getFindByPrimaryKeyWhereClause(query, false);
        StatementInfo wcInfo =
            StatementInfo.getInstance(wc, _persistentFields, queryParameters, _databaseType);
        wc = wcInfo.getSql();

        // All LOB fields of one class share the same $wc, so it is added only once.
        if (!mw.hasStaticField("$wc"))
        {
            mw.newStaticField(String.class, "$wc", MethodWriter.string(wc));
        }

        String keyObjects;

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
        // The instance name is the persistent class name.
        return _poClass.getName();
    }

    /**
     * Boxing helpers that generated code calls as $pm.asObject to turn a parent key field into an
     * Object for findByPrimaryKey; primitives go through the value caches, while wrappers and
     * String pass through unchanged.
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
     * Each close logs every SQLWarning in the chain before closing; an SQLException becomes a
     * DataStoreException.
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

    /**
     * executeUpdate wrapper used for every query statement except the last; the row count is
     * traced and returned unchecked.
     */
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

    /**
     * A count of -1 is traced as a deferred insert; other counts are returned without tracing.
     */
    public int executeInsert(PreparedStatement ps)
    {
        try
        {
            int count = ps.executeUpdate();

            if (SQL_TRACE)
            {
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

    /**
     * Returns the driver's count unchecked; -1 is traced as a deferred delete.
     */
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

    /**
     * Overload that always verifies.
     */
    public void executeAndCheckDeleteCount(PreparedStatement ps)
    {
        executeAndCheckDeleteCount(ps, true);
    }

    /**
     * Without verify this is a plain delete. With verify, a count of zero means no row matched the
     * key and old values: the cache named by _flushOnFailureID is flushed through the transaction
     * and DataStoreException is thrown. A count of -1 (deferred) passes.
     */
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

    /**
     * Same rules as the delete check: zero rows with verify flushes on failure and fails with the
     * optimistic update message, while -1 passes.
     */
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

    /**
     * A null result set is treated as deferred. count ends as column 1 of the last row, so 'select
     * 1' gives 1 when a row matched and 0 when none did; 0 flushes on failure and fails as an
     * optimistic verify failure, and any other value fails as an invalid count.
     */
    public void executeAndCheckVerifyCount(PreparedStatement ps)
    {
        try
        {
            ResultSet rs = ps.executeQuery();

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
     * Only a connection from the JIT driver gets the flush request, sent as statement mode
     * FLUSH_ALL with the query id.
     */
    public void flushOnFind(Connection conn, int queryID)
    {
        if (_hasJitDriver)
        {
            try
            {
                // The returned statement is not kept; the prepare call with mode FLUSH_ALL and the
                // id is the request itself.
                conn.prepareStatement("flush", SqlInfo.FLUSH_ALL, queryID);
            }
            catch (SQLException ex)
            {
                throw new DataStoreException(ex);
            }
        }
    }

    /**
     * Long masks use bits up to 62 at most (a mask bit of 63 switches to BitSet), so bits 0 to 62
     * are copied. Example: 9 gives the set {0, 3}.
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

    /**
     * Connection without the table-creation step; the table-creation code uses it, because
     * getConnection would call createTables again.
     */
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
     * The volatile flag lets calls after the first skip the lock; createTables runs inside it
     * once.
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
     * Hands out keys from the current batch under the manager's lock and fetches a new batch when
     * it is used up. Example: batch 100 and the key table starting at 1: the first update raises
     * it to 101, the select reads 101, and keys 1 to 100 are served.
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
     * Returns 2 on the first call, then 4, 6 and so on.
     */
    public static int getPreparedStatementID()
    {
        synchronized (_nextIdLock)
        {
            return _nextId += 2;
        }
    }

    /**
     * On first use of an id, records a SqlInfo (double-checked under the map lock) with the class,
     * method, mode, SQL, types and into list; select mode records the tables read, the insert,
     * update and delete modes record the main-table write map. With JIT or tie drivers the
     * connection gets the mode and id; otherwise a plain prepare.
     */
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
                        // The query method name is the label up to its '(' signature.
                        if (method != null) sqlInfo.queryMethod = StringUtil.beforeFirst("(", method);
                        sqlInfo.id = id;
                        sqlInfo.mode = mode;
                        sqlInfo.sql = sql;
                        sqlInfo.sqlTypes = sqlTypes;
                        sqlInfo.intoList = intoList;

                        // mode CACHE_SELECT records the tables read; the other listed modes record
                        // the tables changed
                        if (mode == SqlInfo.CACHE_SELECT)
                        {
                            sqlInfo.readMap = getTableIDMapForQuery(sql);
                        }
                        else if (mode == SqlInfo.CACHE_DELETE
                            || mode == SqlInfo.DEFER_DELETE
                            || mode == SqlInfo.CACHE_INSERT
                            || mode == SqlInfo.DEFER_INSERT
                            || mode == SqlInfo.CACHE_UPDATE
                            || mode == SqlInfo.DEFER_UPDATE)
                        {
                            sqlInfo.writeMap = _changeMap;
                        }

                        _sqlInfoMap.put(id, sqlInfo);
                    }
                }
            }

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

    /**
     * Select statements always use mode CACHE_SELECT.
     */
    public PreparedStatement getPreparedSelectStatement(Connection conn, int id, String method, String sql, String sqlTypes, String intoList) {
        return getPreparedStatement(conn, id, SqlInfo.CACHE_SELECT, method, sql, sqlTypes, intoList);
    }

    /**
     * The insert mode follows _deferInsert at the time of the call.
     */
    public PreparedStatement getPreparedInsertStatement(Connection conn, int id, String method, String sql, String sqlTypes) {
        int mode = _deferInsert ? SqlInfo.DEFER_INSERT : SqlInfo.CACHE_INSERT;
        return getPreparedStatement(conn, id, mode, method, sql, sqlTypes, null);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn, int id, String method, String sql, String sqlTypes) {
        return getPreparedStatement(conn, id, SqlInfo.CACHE_DELETE, method, sql, sqlTypes, null);
    }

    /**
     * Int and long mask overloads pass the mask as a long; the BitSet overload passes 0 with the
     * set, and the key records both forms.
     */
    public PreparedStatement getPreparedDeleteStatement(Connection conn, String method, int index, int deleteMask) {
        return getPreparedDeleteStatement(conn, method, index, deleteMask, null);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn, String method, int index, long deleteMask) {
        return getPreparedDeleteStatement(conn, method, index, deleteMask, null);
    }

    public PreparedStatement getPreparedDeleteStatement(Connection conn, String method, int index, BitSet deleteMask) {
        return getPreparedDeleteStatement(conn, method, index, 0L, deleteMask);
    }

    /**
     * Caches SQL per (statement index, mask): the first caller builds the full remove SQL for the
     * mask, takes the index-th ';;' piece, parses it and assigns a fresh statement id, and later
     * calls reuse the record.
     */
    public PreparedStatement getPreparedDeleteStatement(Connection conn,
                                                        String method, int index,
                                                        long maskLong, BitSet maskBits) {
        // Deferred deletes use mode DEFER_DELETE and immediate deletes use CACHE_DELETE. Each
        // cached SqlInfo keeps its own id, so the mode is chosen again on every call rather than
        // stored with the statement.
        int mode = _deferDelete ? SqlInfo.DEFER_DELETE : SqlInfo.CACHE_DELETE;
        IndexMask hashKey = new IndexMask(index, maskLong, maskBits);
        SqlInfo sqlInfo = (SqlInfo) _removeStatements.get(hashKey);
        if (sqlInfo == null) {
            synchronized (_removeStatements) {
                sqlInfo = (SqlInfo) _removeStatements.get(hashKey);
                if (sqlInfo == null) {
                    sqlInfo = new SqlInfo();
                    sqlInfo.id = getPreparedStatementID();
                    if (maskBits == null)
                        maskBits = getBitSet(maskLong);
                    String sql = getDefaultRemoveSQL(maskBits);
                    // ';;' means several tables; the index selects this statement's piece.
                    if (sql.indexOf(";;") != -1) {
                        sql = (String) getSeparateStatements(sql).get(index);
                    }

                    StatementInfo statementInfo = StatementInfo.getInstance(sql, _persistentFields, _databaseType);
                    sqlInfo.sql = statementInfo.getSql();
                    sqlInfo.sqlTypes = statementInfo.getSqlTypes(_databaseType);
                    _removeStatements.put(hashKey, sqlInfo);
                }
            }
        }
        return getPreparedStatement(conn, sqlInfo.id, mode, method, sqlInfo.sql, sqlInfo.sqlTypes, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, int id, String method, String sql, String sqlTypes) {
        return getPreparedStatement(conn, id, SqlInfo.CACHE_UPDATE, method, sql, sqlTypes, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, String method, int index, int updateMask) {
        return getPreparedUpdateStatement(conn, method, index, updateMask, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, String method, int index, long updateMask) {
        return getPreparedUpdateStatement(conn, method, index, updateMask, null);
    }

    public PreparedStatement getPreparedUpdateStatement(Connection conn, String method, int index, BitSet updateMask) {
        return getPreparedUpdateStatement(conn, method, index, 0L, updateMask);
    }

    /**
     * Works like the delete variant, except that an empty piece (no column to set for this mask)
     * gives EmptyUpdateStatement, with a trace line, instead of a real statement.
     */
    public PreparedStatement getPreparedUpdateStatement(Connection conn,
                                                        String method, int index,
                                                        long maskLong, BitSet maskBits) {
        // Deferred updates use mode DEFER_UPDATE and immediate updates use CACHE_UPDATE, following
        // the same scheme as deletes.
        int mode = _deferUpdate ? SqlInfo.DEFER_UPDATE : SqlInfo.CACHE_UPDATE;
        IndexMask hashKey = new IndexMask(index, maskLong, maskBits);
        SqlInfo sqlInfo = (SqlInfo) _updateStatements.get(hashKey);
        if (sqlInfo == null) {
            synchronized (_updateStatements) {
                sqlInfo = (SqlInfo) _updateStatements.get(hashKey);
                if (sqlInfo == null) {
                    sqlInfo = new SqlInfo();
                    sqlInfo.id = getPreparedStatementID();
                    if (maskBits == null)
                        maskBits = getBitSet(maskLong);
                    String sql = getDefaultUpdateSQL(maskBits);
                    if (sql.indexOf(";;") != -1) {
                        sql = (String) getSeparateStatements(sql).get(index);
                    }
                    if (sql.length() == 0) {
                        sqlInfo.isEmpty = true;
                    } else {
                        StatementInfo statementInfo = StatementInfo.getInstance(sql, _persistentFields, _databaseType);
                        sqlInfo.sql = statementInfo.getSql();
                        sqlInfo.sqlTypes = statementInfo.getSqlTypes(_databaseType);
                    }
                    _updateStatements.put(hashKey, sqlInfo);
                }
            }
        }
        if (sqlInfo.isEmpty) {
            if (SQL_TRACE) {
                traceSql(formatUpdateIgnored());
            }
            return EmptyUpdateStatement.getInstance();
        } else {
            return getPreparedStatement(conn, sqlInfo.id, mode, method, sqlInfo.sql, sqlInfo.sqlTypes, null);
        }
    }

    public PreparedStatement getPreparedVerifyStatement(Connection conn, String method, int index, int verifyMask) {
        return getPreparedVerifyStatement(conn, method, index, verifyMask, null);
    }

    public PreparedStatement getPreparedVerifyStatement(Connection conn, String method, int index, long verifyMask) {
        return getPreparedVerifyStatement(conn, method, index, verifyMask, null);
    }

    public PreparedStatement getPreparedVerifyStatement(Connection conn, String method, int index, BitSet verifyMask) {
        return getPreparedVerifyStatement(conn, method, index, 0L, verifyMask);
    }

    /**
     * Works like the delete variant but always uses mode DEFER_VERIFY.
     */
    public PreparedStatement getPreparedVerifyStatement(Connection conn,
                                                        String method, int index,
                                                        long maskLong, BitSet maskBits) {
        IndexMask hashKey = new IndexMask(index, maskLong, maskBits);
        SqlInfo sqlInfo = (SqlInfo) _verifyStatements.get(hashKey);
        if (sqlInfo == null) {
            synchronized (_verifyStatements) {
                sqlInfo = (SqlInfo) _verifyStatements.get(hashKey);
                if (sqlInfo == null) {
                    sqlInfo = new SqlInfo();
                    sqlInfo.id = getPreparedStatementID();
                    if (maskBits == null)
                        maskBits = getBitSet(maskLong);
                    String sql = getDefaultVerifySQL(maskBits);
                    if (sql.indexOf(";;") != -1) {
                        sql = (String) getSeparateStatements(sql).get(index);
                    }

                    // Verify statements are built with the extra true flag, unlike remove and
                    // update statements. They always use mode DEFER_VERIFY because verification has
                    // no deferred variant.
                    StatementInfo statementInfo = StatementInfo.getInstance(sql, _persistentFields, _databaseType, true);
                    sqlInfo.sql = statementInfo.getSql();
                    sqlInfo.sqlTypes = statementInfo.getSqlTypes(_databaseType);
                    _verifyStatements.put(hashKey, sqlInfo);
                }
            }
        }
        return getPreparedStatement(conn, sqlInfo.id, SqlInfo.DEFER_VERIFY, method, sqlInfo.sql, sqlInfo.sqlTypes, null);
    }

    /**
     * Plain prepare without SqlInfo, trace or TxRef; used for identity and sequence reads and for
     * LOB selects.
     */
    public PreparedStatement getPreparedStatement(Connection conn, String sql) {
        try {
            return conn.prepareStatement(sql);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Does nothing unless the statement implements AllowCacheVerify and an object cache exists.
     */
    public void allowCacheVerify(PreparedStatement ps, Object key, Object version) {
        if (ps instanceof AllowCacheVerify && _objectCache != null) {
            AllowCacheVerify acv = (AllowCacheVerify) ps;
            CacheVerify cv = new CacheVerify(_objectCache, key, version);
            acv.allowCacheVerify(cv);
        }
    }

    public static SqlInfo getSqlInfo(int id) {
        return (SqlInfo) _sqlInfoMap.get(id);
    }

    public static void setSqlInfo(int id, SqlInfo sqlInfo) {
        _sqlInfoMap.put(id, sqlInfo);
    }

    /**
     * Per-signature query statistic for $qt.
     */
    public TimeStatistic getQueryTime(String methodSignature) {
        return queryTimeStatistic.getInstance(methodSignature);
    }

    public TimeStatistic getInsertTime() {
        return insertTimeStatistic.getInstance(_poClass.getName());
    }

    public TimeStatistic getDeleteTime() {
        return deleteTimeStatistic.getInstance(_poClass.getName());
    }

    public TimeStatistic getUpdateTime() {
        return updateTimeStatistic.getInstance(_poClass.getName());
    }

    public TimeStatistic getVerifyTime() {
        return verifyTimeStatistic.getInstance(_poClass.getName());
    }

    /**
     * Records a cache hit in TxRef when it is enabled.
     */
    public void selectFromObjectCache(String method) {
        if (_txRef) {
            TxRef.getInstance().add(method, "select from object cache");
        }
    }

    public void selectFromResultCache(String method) {
        if (_txRef) {
            TxRef.getInstance().add(method, "select from result cache");
        }
    }

    public void setMaxRows(PreparedStatement ps, int maxRows) {
        try {
            ps.setMaxRows(maxRows);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Traces a row marker for each row read.
     */
    public boolean next(ResultSet rs) {
        try {
            boolean hasNext = rs.next();
            if (SQL_TRACE) {
                if (hasNext) {
                    traceSqlResultRow();
                }
            }
            return hasNext;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Integer versions stay Integer; any other Number becomes a Long one higher, e.g. 7 gives 8.
     */
    public Object getNextVersion(PersistentObject object) {
        Object version = object.$getVersion();
        if (version instanceof Integer) {
            version = IntegerCache.get(((Integer) version).intValue() + 1);
        } else {
            version = LongCache.get(((Number) version).longValue() + 1);
        }
        return version;
    }

    public void setNextVersion(PersistentObject object) {
        object.$setVersion(getNextVersion(object));
    }

    /**
     * The typed getters share one pattern: read the column, trace it when tracing is on, wrap
     * SQLException in DataStoreException. Primitive getters return 0 for SQL NULL (checked with
     * wasNull), and the AsObject getters return null.
     */
    public Object getObject(ResultSet rs, String name, int index) {
        try {
            Object value = rs.getObject(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public boolean getBoolean(ResultSet rs, String name, int index) {
        try {
            boolean value = rs.getBoolean(index);
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Boolean getBooleanAsObject(ResultSet rs, String name, int index) {
        try {
            boolean value = rs.getBoolean(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return (value ? Boolean.TRUE : Boolean.FALSE);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * A char comes from the column's string: its first character, or 0 for NULL or an empty
     * string.
     */
    public char getChar(ResultSet rs, String name, int index) {
        try {
            String value = rs.getString(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value.length() == 0 ? 0 : value.charAt(0);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Character getCharAsObject(ResultSet rs, String name, int index) {
        try {
            String value = rs.getString(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Character(value.length() == 0 ? 0 : value.charAt(0));
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public byte getByte(ResultSet rs, String name, int index) {
        try {
            byte value = rs.getByte(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Byte getByteAsObject(ResultSet rs, String name, int index) {
        try {
            byte value = rs.getByte(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Byte(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public short getShort(ResultSet rs, String name, int index) {
        try {
            short value = rs.getShort(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Short getShortAsObject(ResultSet rs, String name, int index) {
        try {
            short value = rs.getShort(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Short(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public int getInt(ResultSet rs, String name, int index) {
        try {
            int value = rs.getInt(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Integer getIntAsObject(ResultSet rs, String name, int index) {
        try {
            int value = rs.getInt(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Integer(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public long getLong(ResultSet rs, String name, int index) {
        try {
            long value = rs.getLong(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    /**
     * Reads through getObject as a Number, so any numeric column type becomes a Long.
     */
    public Long getLongAsObject(ResultSet rs, String name, int index) {
        try {
            Number number = (Number) rs.getObject(index);
            if (rs.wasNull() || number == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            long value = number.longValue();
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Long(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public float getFloat(ResultSet rs, String name, int index) {
        try {
            float value = rs.getFloat(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Float getFloatAsObject(ResultSet rs, String name, int index) {
        try {
            float value = rs.getFloat(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Float(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public double getDouble(ResultSet rs, String name, int index) {
        try {
            double value = rs.getDouble(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return 0;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Double getDoubleAsObject(ResultSet rs, String name, int index) {
        try {
            double value = rs.getDouble(index);
            if (rs.wasNull()) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, String.valueOf(value));
            }
            return new Double(value);
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public String getString(ResultSet rs, String name, int index) {
        try {
            String value = rs.getString(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public BigDecimal getBigDecimal(ResultSet rs, String name, int index) {
        try {
            BigDecimal value = rs.getBigDecimal(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public BigInteger getBigInteger(ResultSet rs, String name, int index) {
        try {
            BigDecimal value = rs.getBigDecimal(index);
            if (SQL_TRACE) {
                traceSqlResult(name, value);
            }
            return value == null ? null : value.toBigInteger();
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public Date getDate(ResultSet rs, String name, int index) {
        try {
            java.sql.Date value = rs.getDate(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            // With a truncation setting, the milliseconds are cut down to a multiple of it, as in
            // truncateTime.
            if (_truncateNanos != 0) {
                truncateTime(value);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public java.sql.Time getTime(ResultSet rs, String name, int index) {
        try {
            java.sql.Time value = rs.getTime(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (_truncateNanos != 0) {
                truncateTime(value);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public java.sql.Timestamp getTimestamp(ResultSet rs, String name, int index) {
        try {
            java.sql.Timestamp value = rs.getTimestamp(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (_truncateNanos != 0) {
                // Example: _truncateNanos 1000000 turns 123456789 ns into 123000000 ns.
                value.setNanos((value.getNanos() / _truncateNanos) * _truncateNanos);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public java.util.Date getJavaDate(ResultSet rs, String name, int index) {
        try {
            java.sql.Timestamp value = rs.getTimestamp(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (_truncateNanos != 0) {
                truncateTime(value);
            }
            if (SQL_TRACE) {
                traceSqlResult(name, value.toString());
            }
            // The truncated timestamp becomes a plain java.util.Date with the same millisecond
            // time.
            return value == null ? null : new java.util.Date(value.getTime());
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    public byte[] getBytes(ResultSet rs, String name, int index) {
        try {
            byte[] value = rs.getBytes(index);
            if (value == null) {
                if (SQL_TRACE) {
                    traceSqlResult(name, null);
                }
                return null;
            }
            if (SQL_TRACE) {
                traceSqlResult(name, showBytes(value));
            }
            return value;
        } catch (SQLException ex) {
            throw new DataStoreException(ex);
        }
    }

    // convenience methods that get the given type from a result set
    public Object getJavaObject(ResultSet rs, String column, int column_index) {
        try {
            byte[] bytes = rs.getBytes(column_index);
            if (bytes == null) {
                if (SQL_TRACE)
                    traceSqlResult(column, null);
                return null;
            }
            int length = bytes.length;
            // a complete serialized value ends with a '.' marker byte
            if (bytes[length - 1] != 46)
                throw new DataStoreException(_log.errorJavaObjectTruncated(column));
            Object value = JavaObject.fromByteArray(bytes);
            if (SQL_TRACE)
                traceSqlResult(column, value);
            return value;
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    // returns true iff the "last read" column was null
    public boolean wasNull(ResultSet rs, String column) {
        try {
            return rs.wasNull();
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    // convenience methods that set the given type on a prepared statement
    public void setObject(PreparedStatement ps, String column, int column_index,
            Object x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setObject(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBoolean(PreparedStatement ps, String column,
            int column_index, boolean x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setBoolean(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBooleanAsObject(PreparedStatement ps, String column,
            int column_index, Boolean x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            // A null Boolean is bound as NULL of type TINYINT.
            if (x == null)
                ps.setNull(column_index, Types.TINYINT);
            else
                ps.setBoolean(column_index, x.booleanValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setChar(PreparedStatement ps, String column, int column_index,
            char x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            // A char is bound as a one-character string.
            ps.setString(column_index, StringCache.valueOf(x));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setCharAsObject(PreparedStatement ps, String column,
            int column_index, Character x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.CHAR);
            else
                ps.setString(column_index, StringCache.valueOf(x.charValue()));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setByte(PreparedStatement ps, String column, int column_index,
            byte x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setByte(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setByteAsObject(PreparedStatement ps, String column,
            int column_index, Byte x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.TINYINT);
            else
                ps.setByte(column_index, x.byteValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setShort(PreparedStatement ps, String column,
            int column_index, short x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setShort(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setShortAsObject(PreparedStatement ps, String column,
            int column_index, Short x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.SMALLINT);
            else
                ps.setShort(column_index, x.shortValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setInt(PreparedStatement ps, String column, int column_index,
            int x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setInt(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setIntAsObject(PreparedStatement ps, String column,
            int column_index, Integer x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.INTEGER);
            else
                ps.setInt(column_index, x.intValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setLong(PreparedStatement ps, String column, int column_index,
            long x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setLong(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setLongAsObject(PreparedStatement ps, String column,
            int column_index, Long x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.BIGINT);
            else
                ps.setLong(column_index, x.longValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setFloat(PreparedStatement ps, String column,
            int column_index, float x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, Float.toString(x));
            ps.setFloat(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setFloatAsObject(PreparedStatement ps, String column,
            int column_index, Float x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.REAL);
            else
                ps.setFloat(column_index, x.floatValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setDouble(PreparedStatement ps, String column,
            int column_index, double x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, String.valueOf(x));
            ps.setDouble(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setDoubleAsObject(PreparedStatement ps, String column,
            int column_index, Double x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (x == null)
                ps.setNull(column_index, Types.DOUBLE);
            else
                ps.setDouble(column_index, x.doubleValue());
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setString(PreparedStatement ps, String column,
            int column_index, String x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setString(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBigDecimal(PreparedStatement ps, String column,
            int column_index, BigDecimal x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            ps.setBigDecimal(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBigInteger(PreparedStatement ps, String column,
            int column_index, BigInteger x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            // BigInteger travels as a BigDecimal; null stays null.
            ps.setBigDecimal(column_index, (x == null) ? null : new BigDecimal(x));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setDate(PreparedStatement ps, String column, int column_index,
            Date x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            // Truncation changes the caller's object in place.
            if (_truncateNanos != 0) {
                truncateTime(x);
            }
            ps.setDate(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setTime(PreparedStatement ps, String column, int column_index,
            Time x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            if (_truncateNanos != 0) {
                truncateTime(x);
            }
            ps.setTime(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setTimestamp(PreparedStatement ps, String column,
            int column_index, Timestamp x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            // Truncation changes the caller's Timestamp in place, e.g. 123456789 ns with 1000000
            // becomes 123000000.
            if (_truncateNanos != 0 && x != null) {
                int nanos = x.getNanos();
                nanos = nanos / _truncateNanos * _truncateNanos;
                x.setNanos(nanos);
            }
            ps.setTimestamp(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setJavaDate(PreparedStatement ps, String column,
            int column_index, java.util.Date x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            // The millisecond part is truncated in place before conversion to a Timestamp.
            if (_truncateNanos != 0) {
                truncateTime(x);
            }
            Timestamp tstamp = (x == null) ? null : new Timestamp(x.getTime());
            ps.setTimestamp(column_index, tstamp);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setBytes(PreparedStatement ps, String column,
            int column_index, byte[] x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, showBytes(x));
            ps.setBytes(column_index, x);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    public void setJavaObject(PreparedStatement ps, String column,
            int column_index, Object x) {
        try {
            if (SQL_TRACE)
                traceSqlParameter(column, x);
            // Objects are stored as serialized bytes.
            ps.setBytes(column_index, JavaObject.toByteArray(x));
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    // given a blob value and a select statement for a blob column,
    // update the blob value returned by the select
    public void updateBlob(Connection conn,
            String table, String column, String whereClause,
            Object primaryKey,
            byte[] value) {
        // A single key is wrapped in a one-element array.
        update(conn, table, column, whereClause, new Object[] { primaryKey },
                value, Types.BLOB);
    }

    public void updateBlob(Connection conn,
            String table, String column, String whereClause,
            Object[] keyObjects,
            Object value) {
        // Values other than byte[] are serialized with JavaObject first.
        if (value instanceof byte[]) {
            update(conn, table, column, whereClause, keyObjects, value,
                    Types.BLOB);
        } else {
            update(conn, table, column, whereClause, keyObjects,
                    JavaObject.toByteArray(value), Types.BLOB);
        }
    }

    /**
     * With a BlobUpdater from the database type, selects the LOB column of the keyed row and lets
     * the updater write the value through the result set; otherwise update() runs 'update ... set
     * column=?'. The flushOnFind call first sends a flush request with id 0 on a JIT connection.
     */
    public void updateBlob(Connection conn,
            String table, String column, String whereClause,
            Object[] keyObjects,
            byte[] value) {
        flushOnFind(conn, 0);
        BlobUpdater um = _databaseType.getBlobUpdater();
        if (um != null) {
            try {
                StringBuffer sb = new StringBuffer(30 + table.length()
                        + column.length() + whereClause.length());
                sb.append("select ");
                sb.append(column);
                sb.append(" from ");
                sb.append(table);
                sb.append(" ");
                sb.append(whereClause);
                PreparedStatement ps = getPreparedStatement(conn, sb.toString());
                int n = keyObjects.length;
                for (int i = 0; i < n; i++) {
                    if (SQL_TRACE)
                        traceSqlParameter("key" + (i + 1), keyObjects[i]);
                    ps.setObject(i + 1, keyObjects[i]);
                }
                ResultSet rs = executeQuery(ps);
                if (SQL_TRACE)
                    traceSqlParameter("update BLOB", showBytes(value));
                um.update(rs, value);
                close(rs);
                close(ps);
            } catch (SQLException e) {
                throw new DataStoreException(e);
            }
        } else {
            update(conn, table, column, whereClause, keyObjects, value,
                    Types.BLOB);
        }
    }

    // ditto for a clob value
    public void updateClob(Connection conn,
            String table, String column, String whereClause,
            Object primaryKey,
            String value) {
        update(conn, table, column, whereClause, new Object[] { primaryKey },
                value, Types.CLOB);
    }

    /**
     * Same flow as updateBlob, with the database type's ClobUpdater.
     */
    public void updateClob(Connection conn,
            String table, String column, String whereClause,
            Object[] keyObjects,
            String value) {
        flushOnFind(conn, 0);
        ClobUpdater um = _databaseType.getClobUpdater();
        if (um != null) {
            try {
                StringBuffer sb = new StringBuffer(30 + table.length()
                        + column.length() + whereClause.length());
                sb.append("select ");
                sb.append(column);
                sb.append(" from ");
                sb.append(table);
                sb.append(" ");
                sb.append(whereClause);
                PreparedStatement ps = getPreparedStatement(conn, sb.toString());
                int n = keyObjects.length;
                for (int i = 0; i < n; i++) {
                    if (SQL_TRACE)
                        traceSqlParameter("key" + (i + 1), keyObjects[i]);
                    ps.setObject(i + 1, keyObjects[i]);
                }
                ResultSet rs = executeQuery(ps);
                if (SQL_TRACE)
                    traceSqlParameter("update CLOB", value);
                um.update(rs, value);
                close(rs);
                close(ps);
            } catch (SQLException e) {
                throw new DataStoreException(e);
            }
        } else {
            update(conn, table, column, whereClause, keyObjects, value,
                    Types.CLOB);
        }
    }

    // update a blob or clob column of the rows selected by the where clause
    public void update(Connection conn,
            String table, String column, String whereClause, Object[] keyObjects,
            Object value, int type) {
        // Parameter 1 is the value and the keys follow from 2, so the where clause's placeholders
        // must be the keys in order. The update is count-checked with verify, so zero matched rows
        // fails.
        try {
            StringBuffer sb = new StringBuffer(30 + table.length()
                    + column.length() + whereClause.length());
            sb.append("update ");
            sb.append(table);
            sb.append(" set ");
            sb.append(column);
            sb.append("=? ");
            sb.append(whereClause);
            String update_sql = sb.toString();
            PreparedStatement ps = conn.prepareStatement(update_sql);
            // NULL is bound with the LOB type, byte[] as bytes and any other value as its string.
            if (value == null) {
                ps.setNull(1, type);
                if (SQL_TRACE)
                    traceSqlParameter((type == Types.BLOB) ? "BLOB" : "CLOB",
                            "null");
            } else if (value instanceof byte[]) {
                ps.setBytes(1, (byte[]) value);
                if (SQL_TRACE)
                    traceSqlParameter("BLOB", showBytes((byte[]) value));
            } else {
                ps.setString(1, value.toString());
                if (SQL_TRACE)
                    traceSqlParameter("CLOB", value);
            }
            int n = keyObjects.length;
            for (int i = 0; i < n; i++) {
                if (SQL_TRACE)
                    traceSqlParameter("key" + (i + 1), keyObjects[i]);
                ps.setObject(i + 2, keyObjects[i]);
            }
            executeAndCheckUpdateCount(ps);
            close(ps);
        } catch (SQLException e) {
            throw new DataStoreException(e);
        }
    }

    /**
     * Both calls require a configured table version; generated code calls updateTableVersion only
     * then.
     */
    public Long getTableVersion() {
        return _tableVersion.getVersion();
    }

    public void updateTableVersion() {
        _tableVersion.updateVersion();
    }

    // preload the cache by running the given query method
    public void preloadCache(QueryMethod queryMethod,
            String queryMethodName) {
        _transactionManager.getCurrentTransaction().setInReload();
        try {
            _log.infoPreloadingCache(queryMethodName);
            Collection result = (Collection) queryMethod.invoke();
            int resultSize = result.size();
            int cacheSize = _poAttribute.getCacheSize();
            int discardCount = resultSize - cacheSize;
            _log.infoCachePreloaded(queryMethodName, resultSize);
            if (discardCount > 0) {
                _log.warnCacheTooSmall(queryMethodName, discardCount);
            }
        } catch (Exception ex) {
            ExceptionLog.log(ex, "com.sybase.djc.sql.PersistenceManager.preloadCache");
        }
    }

    // preload the cache in parallel threads, calling the query method
    // once for each row returned by usingSql
    public void preloadUsing(QueryMethod queryMethodWithPrimaryKey,
            String queryMethodName, Class[] cols, String usingSql,
            TableVersion tableVersion, long localVersionValue,
            int queryBatchSize, int queryNumThreads) {
        try {
            _log.infoPreloadingCache(queryMethodName);
            List usingList = preloadUsingList(queryMethodWithPrimaryKey,
                    queryMethodName, cols, usingSql);
            int threadIndex = 0;
            List[] batchList = new LinkedList[queryNumThreads];
            for (int t = 0; t < queryNumThreads; t++) {
                batchList[t] = new LinkedList();
            }
            List batch = new ArrayList(queryBatchSize);
            // put batches into per-thread lists
            Iterator i = usingList.iterator();
            while (i.hasNext()) {
                Object[] params = (Object[]) i.next();
                batch.add(params);
                if (batch.size() == queryBatchSize) {
                    if (++threadIndex >= queryNumThreads)
                        threadIndex = 0;
                    batchList[threadIndex].add(batch);
                    batch = new ArrayList(queryBatchSize);
                }
            }
            if (batch.size() > 0) {
                if (++threadIndex >= queryNumThreads)
                    threadIndex = 0;
                batchList[threadIndex].add(batch);
            }
            // start the threads
            Thread[] threads = new Thread[queryNumThreads];
            // Shared loaded-row count; each thread adds its batch size under the array's lock.
            final int[] count = new int[1];
            for (int t = 0; t < queryNumThreads; t++) {
                final boolean firstThread = (t == 0);
                final List myBatchList = batchList[t];
                if (!myBatchList.isEmpty()) {
                    threads[t] = new Thread() {
                        public void run() {
                            long t1 = System.currentTimeMillis();
                            Iterator i = myBatchList.iterator();
                            while (i.hasNext()) {
                                List myBatch = (List) i.next();
                                callPreloadUsingBatch(queryMethodWithPrimaryKey, myBatch);
                                // update the count of objects loaded
                                int myCount;
                                synchronized (count) {
                                    myCount = count[0] += myBatch.size();
                                }
                                // only first thread reports progress
                                long t2 = System.currentTimeMillis();
                                long ms = t2 - t1;
                                // About every 5 seconds the first thread logs progress and each
                                // thread checks the table version; a changed version ends that
                                // thread's loop.
                                if (ms > 5000) {
                                    if (firstThread) {
                                        _log.infoPreloadingCache(queryMethodName, myCount);
                                    }
                                    // test version change
                                    t1 = t2;
                                    if (tableVersion != null) {
                                        long tv = getVersionLong(tableVersion);
                                        if (tv != localVersionValue) {
                                            // this thread has found a table version change
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    };
                    threads[t].start();
                }
            }
            // wait for them to finish
            for (int t = 0; t < queryNumThreads; t++) {
                if (threads[t] != null) {
                    threads[t].join();
                }
            }
            _log.infoCachePreloaded(queryMethodName, count[0]);
        } catch (Exception ex) {
            ExceptionLog.log(ex, "com.sybase.djc.sql.PersistenceManager.preloadUsing");
        }
    }

    // create a new list of parameters for the preload using method
    public List preloadUsingList(QueryMethod queryMethodWithPrimaryKey,
            String queryMethodName, Class[] cols, String usingSql) {
        List usingList = new LinkedList();
        try {
            // use this connection and prepared statement
            Connection conn = getConnection();
            PreparedStatement ps = conn.prepareStatement(usingSql);
            ResultSet rs = ps.executeQuery();
            int nc = cols.length;
            while (rs.next()) {
                Object[] params = new Object[nc];
                for (int i = 0; i < nc; i++) {
                    int column = i + 1;
                    Class type = cols[i];
                    Object param;
                    if (type == long.class || type == Long.class) {
                        param = new Long(rs.getLong(column));
                    } else if (type == int.class || type == Integer.class) {
                        param = new Integer(rs.getInt(column));
                    } else if (type == short.class || type == Short.class) {
                        param = new Long(rs.getShort(column));
                    } else if (type == byte.class || type == Byte.class) {
                        param = new Long(rs.getShort(column));
                    } else if (type == BigInteger.class) {
                        param = rs.getBigDecimal(column).toBigInteger();
                    } else if (type == BigDecimal.class) {
                        param = rs.getBigDecimal(column);
                    } else if (type == String.class) {
                        param = rs.getString(column);
                    } else if (type == char.class) {
                        String str = rs.getString(column);
                        char c = (str == null || str.length() == 0) ? '\0' : str.charAt(0);
                        param = new Character(c);
                    } else {
                        throw new IllegalArgumentException("type = " + JavaType.getName(type));
                    }
                    params[i] = param;
                }
                usingList.add(params);
            }
            rs.close();
            ps.close();
            conn.close();
        } catch (Exception ex) {
            ExceptionLog.log(ex, "com.sybase.djc.sql.PersistenceManager.preloadParamList");
        }
        return usingList;
    }

    // call the queryMethod with the required number of parameters
    public void callPreloadUsing(QueryMethod queryMethodWithPrimaryKey, Object[] params) {
        _transactionManager.getCurrentTransaction().setInReload();
        switch (params.length) {
        case 1:
            queryMethodWithPrimaryKey.invoke(params[0]);
            break;
        case 2:
            queryMethodWithPrimaryKey.invoke(params[0], params[1]);
            break;
        case 3:
            queryMethodWithPrimaryKey.invoke(params[0], params[1], params[2]);
            break;
        default:
            queryMethodWithPrimaryKey.invoke(params);
        }
    }

    // call the queryMethod once for each parameter array in the batch
    public void callPreloadUsingBatch(QueryMethod queryMethodWithPrimaryKey, List batch) {
        Iterator i = batch.iterator();
        while (i.hasNext()) {
            Object[] params = (Object[]) i.next();
            callPreloadUsing(queryMethodWithPrimaryKey, params);
        }
    }

    // get the table version value
    public long getVersionLong(TableVersion tableVersion) {
        return tableVersion.getVersion();
    }

    // true if the named partition is to be preloaded in this process
    public boolean preloadPartition(String partitionName) {
        if (partitionName.equals("default"))
            return true;
        String cluster = ProcessInfo.getClusterName();
        if (cluster.length() != 0 && ProcessInfo.inClusterPartition(partitionName)) {
            return true;
        }
        return false;
    }

    /**
     * Schedules a 'preload_cache' task to start now. Each run preloads unless the table version
     * equals the one seen at the last preload. Next run: preloadAfter seconds later; with
     * preloadAfter 0, every 10 seconds when a table version exists, else the task returns 0.
     */
    public void registerPreload(String forPartition, final QueryMethod queryMethod, final String queryMethodName,
                                final int preloadAfter) {
        if (!preloadPartition(forPartition)) return;
        final TableVersion tv = _tableVersion;
        final long[] tv1 = new long[1];
        tv1[0] = -1L;
        Task preloadTask = new Task() {
            public long run(long time) {
                // The query's class loader is made current for the run and restored in finally.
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
     * Same schedule as registerPreload, but each run calls preloadUsing, and the table version
     * comes from tvName.
     */
    public void registerPreloadUsing(String forPartition, final QueryMethod queryMethod, final String queryMethodName,
                                     final Class[] paramTypes, final String usingSql, final int preloadAfter,
                                     final int preloadBatchSize, final int preloadThreadCount, String tvName) {
        if (!preloadPartition(forPartition)) return;
        final TableVersion tv;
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
                // Example: one key parameter id and where 'region = ?1' makes the preload per key.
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
        int paramStart = pcsig.length();
        if (!bySchedule) {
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
            if (!where.toLowerCase().startsWith("where ")) {
                where = "where " + where;
            }
            preload.sql(where);
        } else {
            preload.ejbql(ejbql.toString());
        }
        _poComponent.getAttributes().add(preload);
    }

    /**
     * Drops parameters named 'p' plus the index, e.g. index 2 removes 'p2'; all others are kept in
     * order.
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
     * Appends, after the original parameters, a 'name.field' entry typed by each public non-static
     * field of the parameter's class, including inherited public fields.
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

    /**
     * The four rewrites differ only in flags: serializable uses the database's serializable
     * template, the cache lock forces a shared lock, and the verify lock is always shared.
     */
    protected String serializableSelect(String sql, String queryMethod, IsolationLevel isolationLevel) {
        return addLock(sql, _selectWithSharedLock, _selectWithUpdateLock, true, queryMethod, isolationLevel);
    }

    protected String addSelectLock(String sql) {
        return addLock(sql, _selectWithSharedLock, _selectWithUpdateLock, false, null, null);
    }

    protected String addSelectLockForCache(String sql) {
        return addLock(sql, true, _selectWithUpdateLock, false, null, null);
    }

    protected String addVerifyLock(String sql) {
        return addLock(sql, true, false, false, null, null);
    }

    /**
     * Non-select SQL is returned unchanged. A select is parsed into parts and re-rendered through
     * a database-type template using selectList, intoClause, fromClause, whereClause, mainTable
     * and touchColumn. Serializable wins over shared, shared over update. An empty serializable
     * template only logs a warning and keeps the SQL.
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
            if (template.length() == 0) {
                _log.warnQueryNotSerializable(isolationLevel.getName(), queryMethod, _databaseType.getInstanceName());
                return sql;
            }
        } else if (sharedLock) {
            template = _databaseType.selectWithSharedLock();
        } else if (updateLock) {
            template = _databaseType.selectWithUpdateLock();
        } else template = "${selectClause} ${fromClause} ${whereClause}";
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
     * Builds 'select T.c1,... into :f1,... from <view or table> T <where>' with keys first, then
     * non-keys. Both lists come from identical loops, so columns and into targets line up by
     * position. Example: key id and field name give 'select T.id,T.name into :id,:name from Order
     * T'.
     */
    protected String addSelectIntoFrom(String whereClause) {
        StringBuffer sql = new StringBuffer("select ");
        _databaseType.compactColumnAlias();
        int index = 1;
        boolean firstColumn = true;
        for (int pass = 1; pass <= 2; pass++) { // first keys, then non-keys
            Iterator i = _persistentFields.iterator();
            while (i.hasNext()) {
                PersistentField field = (PersistentField) i.next();
                // Skipped: copies of other fields, 'none' columns, and key fields of secondary
                // tables, whose values equal the main key.
                if (field.isKey != (pass == 1) || field.copyOf != null || field.skipMe) continue;
                if (field.isKey && !field.table.equals(_mainTable)) continue;
                firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
                // The database type may add a compact alias to each column.
                String column = _databaseType.addCompactColumnAlias(index, "T." + field.column);
                sql.append(column);
                index++;
            }
        }

        // attach verifyColumn and friend
        switch (_verifyWith.getCode()) {
            // Verify code 2 adds the verify column and reads it into :$timestamp, code 3 into
            // :$version.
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
     * Each helper returns false so callers write firstColumn = append...(sb, firstColumn): a
     * separator before every item except the first.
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
     * After a row is read, each foreign-key copy field is set from the field that owns its column;
     * selects skip copy fields, so this fills them.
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
     * 'where 1=2' returns no rows but fails when the table or a column is missing; a failure logs
     * warnings and returns false.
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
     * Any SQLException is taken to mean the table is absent.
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
     * The key column is typed like the single key field, int otherwise. The table gets one row
     * with table_id 1 and value 1. Failures are logged, not thrown, so an existing table does not
     * stop startup.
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

    /**
     * Uses the attribute's table creator, or builds a create table from this table's fields
     * (skipping copies, 'none' and the version field) plus the verify column, the touch column
     * under update locks, and the primary key. Writes the script under <home>/config/sql, then
     * runs each ';'-separated statement and index statement, logging failures. createTables passes
     * _mainTable itself, so the identity test detects the main table.
     */
    protected void createTable(String table) {
        Connection c = _getConnection();
        String tableCreator = _poAttribute.getTableCreator();
        boolean isMainTable = table == _mainTable;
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
                    // Identity keys become numeric(N,0): 'decimal(12,2)' gives numeric(12,0), a
                    // type without parentheses numeric(20,0), and a 'numeric(...)' type is kept as
                    // written.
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
                // Verify code 2 adds a timestamp column, code 3 an integer version column.
                case 2:
                    sql.append("    " + _verifyColumn + " timestamp not null,\n");
                    break;
                case 3:
                    sql.append("    " + _verifyColumn + " integer not null,\n");
                    break;
                default:
                    break;
            }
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
        // Main table scripts are '<class>.sql', others '<class>_<mangled table>.sql'; write errors
        // are ignored.
        if (!isMainTable) {
            tableSuffix = "_" + PropertyFileUtil.mangle(table);
        }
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

    /**
     * Joins main table T1 with each secondary table Tn on matching key fields, inner join or left
     * outer join for join-table fields, and selects every other column. Example: 'create view V as
     * select T1.id, T1.a, T2.b from Order T1 inner join Order_ext T2 on T1.id = T2.id'.
     */
    protected void createSelectView()
    {
        Connection c = _getConnection();
        if (_secondaryTables.size() != 0) {
            List tables = new ArrayList(_secondaryTables.size() + 1);
            tables.add(_mainTable);
            tables.addAll(_secondaryTables);
            StringBuffer sql = new StringBuffer(("create view " +
                _selectView + " as select "));
            StringBuffer join = new StringBuffer(40);
            int sn = 0, tn = 1;
            Iterator i = tables.iterator();
            while (i.hasNext()) {
                String table = (String) i.next();
                String alias = "T" + tn;
                boolean addedJoinCondition = false;
                Iterator j = _persistentFields.iterator();
                while (j.hasNext()) {
                    PersistentField field = (PersistentField) j.next();
                    if (!field.table.equals(table)) continue;
                    if (field.isKey && !field.table.equals(_mainTable)) {
                        PersistentField mainField = null;
                        Iterator k = _persistentFields.iterator();
                        while (k.hasNext()) {
                            mainField = (PersistentField) k.next();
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
                        if (!addedJoinCondition) {
                            addedJoinCondition = true;
                            // The 'from' part starts with the main table only when the first
                            // secondary table is reached.
                            if (tn == 2) {
                                join.append(_mainTable);
                                join.append(" T1");
                            }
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
                        join.append("T1.");
                        join.append(mainField.column);
                        join.append(" = ");
                        join.append(alias);
                        join.append(".");
                        join.append(field.column);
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
        // A failed drop is logged, not thrown.
        Connection c = _getConnection();
        String sql = "drop table " + _ownerPrefix + table;
        try {
            if (SQL_TRACE) traceSql(sql);
            PreparedStatement ps = c.prepareStatement(sql);
            ps.executeUpdate();
            close(ps);
        } catch (SQLException ex) {
            warnException(sql, ex);
        }
        close(c);
    }

    /**
     * djc.dropTables drops only the main table. The key table is created when absent, main and
     * secondary tables only when the main table is absent, then columns are checked and the view
     * created when absent.
     */
    protected void createTables()
    {
        if (DROP_TABLES && checkTableExists(_mainTable)) {
            dropTable(_mainTable);
        }
        if (CREATE_TABLES) {
            if (_keyGeneratorTable != null &&
                !checkTableExists(_keyGeneratorTable)) {
                createKeyTable();
            }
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
            String columns = getAllColumns(_mainTable);
            checkTableColumns(_mainTable, columns);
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
        generateInitMethod(cw, idCount, fullQueryMethodSignature, query,
            dmlType, false);
    }

    /**
     * Adds $pm and $id1..$idN, and an init(Object pm) that stores the manager, fetches N fresh
     * statement ids and binds $oc, $qt (query statistic by signature), $et (statistic from
     * get<Dml>Time) plus $vm for updates, and $ro under update locks. Preload registration follows
     * the query's attributes.
     */
    protected void generateInitMethod(ClassWriter cw, int idCount,
        String fullQueryMethodSignature, QueryMethodAttribute query,
        String dmlType, boolean readOnly)
    {
        cw.newInstanceField(PersistenceManager.class, "$pm").setPrivate();
        for (int id = 1; id <= idCount; id++) {
            cw.newInstanceField(int.class, "$id" + id).setPrivate();
        }
        MethodWriter mw = cw.newMethod(void.class, "init");
        mw.addParameter(Object.class, "pm");
        mw.beginMethod();
        mw.assign("$pm", mw.cast(PersistenceManager.class, "pm"));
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
            mw.assign("$qt", cw.invoke("$pm.getQueryTime", 
                MethodWriter.string(fullQueryMethodSignature)));
        }
        if (dmlType != null) {
            String methodName = "get" + StringUtil.getUpperFirst(dmlType) +
                "Time";
            cw.newInstanceField(TimeStatistic.class, "$et").setPrivate();
            mw.assign("$et", cw.invoke("$pm." + methodName));
            if (dmlType.equals("update")) {
                InstanceField vmField = cw.newInstanceField(
                    PersistentObject.VerifyMethod.class, "$vm");
                vmField.setPrivate();
                mw.assign(vmField, mw.invoke("$pm.getVerifyMethod"));
            }
        }
        // Preloads repeat at 90 percent of the cache timeout, e.g. 600 s gives 540 s; the class
        // timeout is used when the query's is below 1.
        if (query != null && query.getPreloadCache()) {
            int cacheTimeout = query.getCacheTimeout();
            if (cacheTimeout < 1) {
                cacheTimeout = _poAttribute.getCacheTimeout();
            }
            int preloadAfter = (cacheTimeout * 9) / 10;  // 90 percent of timeout
            
            boolean findByPK = query.getMethodName().equals("findByPrimaryKey");
            String partition = query.getForPartition();
            String using = query.getPreloadUsing();     
            // preload_using applies only to queries with parameters; it registers a batched,
            // threaded preload.
            if (using != null && using.length() != 0 &&  
                query.getParameterList().size() > 0) {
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
                // findByPrimaryKey keeps the preloadCache query in $pc; it is scheduled only when
                // it does not depend on key fields.
                mw.newInstanceField(QueryMethod.class, "$pc").setPrivate();
                mw.assign("$pc", mw.invoke("$pm.getQueryMethod", 
                    MethodWriter.string("preloadCache")));
                if (!_preloadUsesKeyFields) {
                    mw.call("$pm.registerPreload", 
                        MethodWriter.string(partition), 
                        "$pc", 
                        MethodWriter.string(query.getMethodName()), 
                        new Integer(preloadAfter));
                }
                // During deploy or SQL compile, preloadCache is generated now as well, so its
                // class exists for the precompiled lookup.
                if (_inDeploy || SystemProperties.sqlCompile()) {
                    getQueryMethod("preloadCache");
                }
            }
        }
        mw.endMethod();
    }

    /**
     * Picks the $pm getter by type: primitives map to get<Type> (int gives getInt), wrappers to
     * get<Type>AsObject, BigDecimal, BigInteger, Date, Time and Timestamp to get<SimpleName>,
     * java.util.Date to getJavaDate, and any other type to getJavaObject with a cast. The traced
     * name is always 'result'.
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
     * Partition columns go through $setPartition and version or timestamp columns through
     * $setVersion; others are assigned with field.set. For a nested foreign-key field, a NULL
     * column sets the parent object to null instead. After column 1, wasNull marks the object with
     * $setNull, which ejbSelect results turn into null.
     */
    protected void generateGetResult(MethodWriter mw, LocalVariable rs,
        String name, int rsIndex, LocalVariable object, LocalVariable po,
        ParameterInfo result) {
        String pm = "$pm";
        Integer index = new Integer(rsIndex);
        name = MethodWriter.string(name);
        if (result.persistentField != null) {
            PersistentField field = result.persistentField;
            boolean complexPkFk = field.foreignKey &&
                field.javaParentField != null && !field.isPartition &&
                !field.isTimestamp && !field.isVersion;
            String parent = null;
            if (complexPkFk) {
                parent = field.javaParentField.getName();
                mw.beginIf(object + "." + parent + " != null");
            }
            if (field.isPartition) {
                mw.call(po + ".$setPartition",
                    mw.invoke(pm + ".getLongAsObject", rs, name, index));
            } else if (field.isTimestamp || field.isVersion) {
                mw.call(po + ".$setVersion",
                    mw.invoke(pm + ".getObject", rs, name, index));
            } else if (field.javaType.isPrimitive()) {
                String type = field.javaType.getName();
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
            if (rsIndex == 1) {
                mw.beginIf(mw.invoke(pm + ".wasNull", rs, name));
                mw.call(po + ".$setNull");
                mw.endIf();
            }            
        }
    }

    protected void generateSetParameter(MethodWriter mw, LocalVariable ps,
        String name, int psIndex, LocalVariable object, ParameterInfo parameter)
    {
        generateSetParameter(mw, ps, name, String.valueOf(psIndex), object,
            parameter);
    }

  /**
   * Chooses the $pm setter by type like the getters. Partition and version columns have special
   * calls; the version comes from the old values of the local named object. LOB values are bound
   * only within the prepared-statement maximum, otherwise null, and written later. Nested
   * foreign-key fields with a null parent bind NULL; '$pc_key' goes to setPartitionKey.
   */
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
      if (field.isTimestamp || field.isVersion) {
        mw.call(pm + ".setObject", ps, name, psIndex,
          mw.invoke("object.$getOldValues().$getVersion"));
        return ;
      }
      value = object + "." + field.get();
      type = field.javaType;
      if (field.jdbcType == JdbcType.BLOB) {
        int psMax = _databaseType.getPsMaximumBlobLength();
        String blob = value;
        if (psMax > 0 && type == byte[].class)
          value = "(" + blob + " != null && " + blob + ".length > " + psMax
            + " ? null : " + blob + ")";
        else
          value = "null";
      }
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
      if (value.equals("$pc_key")) {
        mw.call(pm + ".setPartitionKey", ps, name, psIndex, "$pc_key");
        return ;
      }
      // Query parameters have no field; their type is loaded from the declared type name.
      type = ThreadContext.loadClass(parameter.methodParameter.type, _poClass);
    }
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

  /**
   * Comma-separated column list of one table, used by the column check after table creation.
   */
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

  /**
   * Strings, byte arrays and Serializable types without a max length get 255 (the field itself is
   * changed). Mapping tries the JDBC type, then the Java type, then byte[] for Serializable types;
   * no match raises SystemException.
   */
  protected String getDefaultSqlType(PersistentField field) {
    String sqlType = null;

    // set up env for the parameterized type mapping inside the
    // DatabaseType

    HashMap env = new HashMap();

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

    if (sqlType == null && Serializable.class.isAssignableFrom(field.javaType))
      sqlType = _databaseType.mapJavaType("byte[]", env);

    if (sqlType == null)
      throw new com.sybase.djc.SystemException(
        _log.errorUnknownSqlTypeForField(field.name));

    return sqlType;
  }

  /**
   * A single key field gives 'where T.id=:key'; a compound key gives 'where T.a=:key.a and
   * T.b=:key.b', matching the entries that addParameterFields adds.
   */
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
        if (_primaryKeyField != null)
          sql.append(primaryKey);
        else
          sql.append(primaryKey + "." + field.get());
      }
    }
    return sql.toString();
  }

  /**
   * The update reserves a batch by adding the batch size and the select reads the new value, so
   * keys run from key - batch to key - 1. A missing row raises PersistentObjectNotFoundException.
   */
  protected void getNextKeyBatch() {
    Connection c = getConnection();
    PreparedStatement ps = getPreparedStatement(c, _keyGeneratorUpdateID,
      SqlInfo.CACHE_UPDATE, _keyGeneratorUpdateMethod,
      _keyGeneratorUpdate, "", null);
    executeAndCheckUpdateCount(ps);
    close(ps);
    ps = getPreparedStatement(c, _keyGeneratorSelectID,
      SqlInfo.CACHE_SELECT, _keyGeneratorSelectMethod,
      _keyGeneratorSelect, "", null);
    ResultSet rs = executeQuery(ps);
    long key = -1;
    while (next(rs))
      key = getLong(rs, "nextKey", 1);
    close(rs);
    close(ps);
    close(c);
    if (key == -1)
      throw new PersistentObjectNotFoundException(_keyGeneratorSelect,
        "missing result");
    _nextKey = key - _keyGeneratorBatchSize;
    _lastKey = key -1;
  }

  /**
   * Positions beyond the declared list are named 'p' plus the position.
   */
  protected String getQueryParameterName(QueryMethodAttribute query, int index) {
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

  /**
   * Two passes: pass 1 adds added-version fields and main-table fields, pass 2 handles
   * 'name@table' fields, which move a main field's column to that table or stand alone. Each
   * non-key field gets an odd maskBit (3, 5, 7, ...): maskBit is its change bit, maskBit + 1 its
   * is-null bit, bit 0 is verify. Finally foreign-key fields sharing a column with another field
   * become copies of it.
   */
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
        field.skipMe = field.column.equals("none");
        field.column = quoteIdentifier(field.column);
        PersistentField mainField = null;
        // 'name@table' places the field's column in another table, e.g. 'notes@order_ext'.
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
          // 'parent.child' names a field of an object held in the parent field.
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
        // A primary key field attribute marks one field; otherwise a field is a key when the
        // primary key class has a field of the same name or path.
        if (pkfa != null) {
          if (pkfa.getPrimaryKeyField().equals(field.name)) {
            if (field.table.equals(_mainTable))
              _primaryKeyField = field;
            field.isKey = true;
            field.notNull = true;
          }
        } else if (pkca != null) {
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
        // A foreign key attribute applies when it names the field or its nested parent.
        ForeignKeyFieldAttribute fkfa = null;
        {
          Iterator j = attributes.iterator();
          while (j.hasNext()) {
            Attribute b = (Attribute)j.next();
            if (!(b instanceof ForeignKeyFieldAttribute))
              continue;
            ForeignKeyFieldAttribute b2 = (ForeignKeyFieldAttribute)b;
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
        // A non-key secondary field moves its column and type settings onto the main field of the
        // same name instead of being added.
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
          // With verify code ROW_VERSION, the field whose column matches the verify column becomes
          // the version field. The comparison uses the quoted column name.
          if (_verifyWith.getCode() == VerifyType.ROW_VERSION
            && field.column.equals(_verifyColumn))
            _versionField = field;
        }
      }
    }
    {
      // A foreign-key field whose column equals a non-foreign-key field's column becomes a copy of
      // it and is skipped in SQL.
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
    // The key class is the primary key class, or else the single key field's type.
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

    // Ids are 1, 2, 3 and so on in order of first sight; the key is lower-cased without double
    // quotes, so ORDER and "order" share an id.
    String idKey = _dataSource.getInstanceName() + "."
      + StringUtil.removeDoubleQuotes(table.toLowerCase());

    synchronized(_tableIDMap) {
      Integer id = (Integer)_tableIDMap.get(idKey);
      if (id == null) {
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
    // Returns null for non-select SQL and when parsing fails (the failure is logged).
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

  /**
   * Compiles now and instantiates, except in deploy or SQL compile mode, where the class is queued
   * on the JavaCompiler and null returned, so every caller handles null.
   */
  protected Object getInstance(ClassWriter cw) {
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

  /**
   * Returns null only when the class cannot be loaded; an instantiation failure raises
   * SystemException.
   */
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
    if (sql == null || sql.length() == 0)
      return getDefaultCreateSQL();
    else
      return sql;
  }

  /**
   * Main table first, then each secondary table, joined by ';;'.
   */
  protected String getDefaultCreateSQL() {
    StringBuffer sql = new StringBuffer(getDefaultCreateSQL(_mainTable));
    Iterator i = _secondaryTables.iterator();
    while (i.hasNext()) {
      String table = (String)i.next();
      sql.append(";;");
      sql.append(getDefaultCreateSQL(table));
    }
    return sql.toString();
  }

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
    // Checks that this table maps every key field, else DataStoreException. The identity key is
    // left out, the version column gets 1, the touch column 0, and a sequence key nextVal.
    // Example: 'insert Order (id,name,version) values (:id,:name,1)'.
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

    if (countKeyFields != keyFieldNames.size()) {
      throw new DataStoreException(_log.errorUnmappedKeyFields(table));
    }

    // add the verify column
    if (_verifyWith.getCode() == VerifyType.ROW_VERSION) {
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
          if (field == _primaryKeyField && _oracleSequence != null) {
            sql.append(_oracleSequence + ".nextVal");
          } else {
            sql.append(":" + field.name);
          }
        }
      }
    }

    // add constant for the verify column
    if (_verifyWith.getCode() == VerifyType.ROW_VERSION) {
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
    String sql = _poAttribute.getDeleteStatement();
    if (sql != null && sql.length() != 0) {
      return sql;
    } else {
      return getDefaultRemoveSQL(null);
    }
  }

  /**
   * Secondary tables follow the main table, joined by ';;', with the same mask.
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

  /**
   * Deletes by key; with verify (null mask or bit 0 set) old values are compared. Example under
   * code 1: 'delete Order where id=:id and name=:old.name', or 'name is null' when name's is-null
   * bit is set.
   */
  protected String getDefaultRemoveSQL(String table, BitSet deleteMask) {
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

  /**
   * The SET list holds columns whose change bit is set (all when the mask is null), excluding
   * keys, copies, 'none', the version field and LOBs, plus the version increment. An empty list
   * returns "". Example: 'update Order set name=:new.name where id=:id and name=:old.name'.
   */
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
    if (_verifyWith.getCode() == VerifyType.ROW_VERSION
        && _mustIncrementVersion) {
      firstColumn = appendCommaAfterFirstColumn(sql, firstColumn);
      sql.append(_verifyColumn);
      sql.append('=');
      sql.append(_verifyColumn);
      sql.append("+1");
    }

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

  /**
   * Secondary tables follow the main table, joined by ';;'.
   */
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
    // Verify SQL always compares old values; bit 0 of the mask is never read here.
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
      // At repeatable-read codes or above, the verify select gets a shared lock.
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
    // Example: 'insert A ...;;insert B ...' gives two statements, and the list index is the
    // statement index used with masks.
    ArrayList list = new ArrayList();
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
    // Example: key id gives 'id=:id', field name gives 'name=:old.name'.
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
    // null gives an empty list, so flushOnChange and the size checks need no null test.
    if (x == null) {
      return new ArrayList(0);
    }
    return ListUtil.getCommaSeparatedList(x);
  }

  /**
   * Returns the class name with the element name in a [<em>name</em>]
   * suffix removed.
   */
  protected String resolveParentClass(String parentVersion) {
    // Example: 'pkg.Order[orderId].version' gives 'pkg.Order'.
    return StringUtil.beforeFirst("[", parentVersion);
  }

  /**
   * Returns the element name inside a [<em>name</em>] suffix.
   */
  protected String resolveParentField(String parentVersion) {
    // Example: 'pkg.Order[orderId].version' gives 'orderId'.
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
    // Example for a String field name: 'a.name == b.name || a.name.equals(b.name)'; a null first
    // value with a non-null second would throw at run time, so callers test for null first.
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
    // Example: maskBit 5 writes 'mask |= 32;' for an int mask and '32L' for a long one; BitSet
    // masks also set anyChanges.
    if (_maskType == int.class) {
      mw.writeln(mask + " |= " + (1L << field.maskBit) + ";");
    } else if (_maskType == long.class) {
      mw.writeln(mask + " |= " + (1L << field.maskBit) + "L;");
    } else {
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
    // 2L << maskBit is bit maskBit + 1, so maskBit 5 writes 'mask |= 64;'.
    if (_maskType == int.class) {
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
    // Example: maskBit 5 gives '(mask & 32)', non-zero when the field changed.
    if (_maskType == int.class) {
      return "(" + mask + " & " + (1L << field.maskBit) + ")";
    } else if (_maskType == long.class) {
      return "(" + mask + " & " + (1L << field.maskBit) + "L)";
    } else {
      return "(" + mask + ".get(" + field.maskBit + ") ? 1 : 0)";
    }
  }

  /**
   * Returns the condition for the bit describing a field
   * to be tested when an "is null" is requested in the change mask.
   */
  protected String getIsNullMaskBit(LocalVariable mask, PersistentField field) {
    // Example: maskBit 5 gives '(mask & 64)'.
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
    // Quoting follows the data source's rule.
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
    // Only the millisecond part changes. Example: _truncateNanos 10000000 and a time ending in 237
    // ms: ms 237, ns 237000000, tns 230000000, tms 230, so the time drops by 7 ms.
    if (value != null) {
      long time = value.getTime();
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
    // Create scripts span lines, so each line is traced separately.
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
    // Trace lines carry the data source name.
    SqlTrace.getInstance().traceSql(_dataSource.getInstanceName(), sql);
  }

  /**
   * Sends to the SQL trace a message that the given action was deferred.
   */
  protected void traceSqlDeferred(String action) {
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

  /**
   * Subclasses supply the trace text; these are called only when SQL tracing is on.
   */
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
    // Each SQL line is indented by six spaces in the warning.
    final String indentSql = "      " + StringUtil.replace(sql, "\n", "\n      ");

    _log.warnException(e);
    _log.warnWhileExecuting(indentSql);
  }

}
