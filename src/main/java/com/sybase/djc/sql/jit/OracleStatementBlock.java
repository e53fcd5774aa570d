package com.sybase.djc.sql.jit;

import com.sybase.djc.Component;
import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.TxRef;

/**
 * A OracleStatementBlock object represents a block of SQL code with
 * a generated name, a call time statistic and a prepared statement
 * identifier.
 */
public abstract class OracleStatementBlock {

    /**
     * Component associated with {@link OracleStatementBlock}.
     */
    public static final Component component = new Component(OracleStatementBlock.class);

    /**
     * Acquire instance of <code>OracleStatementBlock</code>.
     */
    public static OracleStatementBlock getInstance(OracleDatabase database,
						   String code) {
	// The instance comes from the component, which may be a generated subclass, and init runs on
	// it before it is returned.
	OracleStatementBlock sb = (OracleStatementBlock) component.getInstance();
	sb.init(database, code);
	return sb;
    }

    /**
     * Statistic.
     */
    public static final TimeStatistic callTimeStatistic =
	new TimeStatistic(OracleStatementBlock.class, "callTime", "CALL").isTemplate();

    /*
     * TxRef logic.
     */
    private static final boolean TX_REF = TxRef.ENABLED;

    /*
     * Next statement identifier.
     */
    private static int _nextId = 0;

    /*
     * State.
     */
    private OracleDatabase _database;
    private int _id;
    private int _psid;
    private String _name;
    private String _code;
    private TimeStatistic _callTime;

    /**
     * Get SQL source code.
     *
     * @return SQL source code
     */
    public String getCode() {
        return _code;
    }

    /**
     * Get unique name for this statement block.
     *
     * @return unique name
     */
    public String getName() {
        return _name;
    }

    /**
     * Get call Statistic.
     *
     * @return call time statistic
     */
    public TimeStatistic getCallTime() {
        return _callTime;
    }

    /**
     * Get prepared statement identifier.
     *
     * @return prepared statement identifier
     */
    public int getPSID() {
    	// Assigned once in init from PersistenceManager.
    	return _psid;
    }

    /**
     * Dump as string.
     *
     * @return string representation
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(super.toString());
        if (_name != null) {
            sb.append(": ");
            sb.append(_name);
        }
        return sb.toString();
    }

    /*
     * Hash SQL code string.
     */
    protected int hash(String code) {
        return code.hashCode();
    }

    /**
     * Initialize.
     */
    protected void init(OracleDatabase database,
			String code) {
	_database = database;
	_code = code;

	/*
	 * PreparedStatement ID.
	 */

	_psid = PersistenceManager.getPreparedStatementID();

        /*
         * Generated name.
         */

        synchronized (OracleStatementBlock.class) {
            // The lock on the class keeps ids unique across threads; the first block gets 1, which
            // makes the name "jit_sb_1".
            _id = ++_nextId;
        }
        _name = "jit_sb_" + _id;

        /*
         * Call statistic.
         */

	String nameForStats = _database.getDataSourceName() + "." + _name;
	// Statistics are keyed by data source and block name, for example "myDS.jit_sb_1".
	_callTime = callTimeStatistic.getInstance(nameForStats);

	/*
	 * TxRef.
	 */

        if (TX_REF) {
            TxRef.getInstance().add(nameForStats + " (statement block)",
				    code);
        }
    }

}
