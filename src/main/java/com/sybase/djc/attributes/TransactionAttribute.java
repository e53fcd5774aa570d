package com.sybase.djc.attributes;

import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.TransactionType;

/**
 * Transaction settings for a component, or for a single method when a signature is given. Every
 * setter returns this so calls can be chained.
 */
public class TransactionAttribute extends AttributeWithCompiler {

    /**
     * The defaults are Required, no batching, no prefetch, no retry, rollback on system exceptions
     * only, READ_COMMITTED for SQL, and a timeout of 0.
     */
    private TransactionType _type = TransactionType.Required;

    /**
     * Expected values are "none", "standard" or "optimistic". No setter validates them.
     */
    private String _batch = "none";

    /**
     * null means no value was set, which is different from the string "none".
     */
    private String _prefetch = null;

    private boolean _readOnly = false;

    private boolean _retry = false;

    /**
     * No range check is made. Negative counts and delays are stored as given.
     */
    private int _retryCount = 0;

    private long _retryDelay = 0L;

    private boolean _rollbackOnApplicationException = false;

    private boolean _rollbackOnSystemException = true;

    /**
     * null means entity homes impose no isolation level. This differs from the SQL level, which
     * defaults to READ_COMMITTED.
     */
    private IsolationLevel _entityIsolationLevel = null;

    private IsolationLevel _sqlIsolationLevel = IsolationLevel.ReadCommitted;

    private int _timeout = 0;

    /**
     * Creates a transaction attribute for the component. The attribute's
     * transaction type will be set to Required by default.
     */
    public TransactionAttribute() {
    }

    /**
     * Creates a transaction attribute for the method identified by the
     * methodSignature parameter. The attribute's transaction type will be set to
     * Required by default.
     */
    public TransactionAttribute(String methodSignature) {
        setMethodSignature(methodSignature);
    }

    /**
     * Sets the method this attribute applies to.
     * 
     * @param methodSignature
     */
    public TransactionAttribute method(String methodSignature) {
        setMethodSignature(methodSignature);
        return this;
    }

    /**
     * Sets the transaction type of the method.
     * 
     * @param type
     */
    public TransactionAttribute type(TransactionType type) {
        // null is stored as given. TransactionCompiler calls getType().getCode(), which assumes
        // the type is non-null.
        _type = type;
        return this;
    }

    /**
     * Sets the default SQL batching for this component. This setting is applied
     * to all entity homes implemented by this component. Supported values are:
     * <ul>
     * <li><b>none</b> - The entity home instances will not batch SQL
     * statements.
     * <li><b>standard</b> - The entity home instances will batch SQL statements
     * as declared by the <tt>@jdo:batch</tt> tag.
     * <li><b>optimistic</b> - The entity home instances will batch SQL
     * statements according to how the <tt>@jdo:batch</tt> tag settings. Entity
     * instances within the transaction will <b>not</b> check if the in-memory
     * data for the entities is out-of-date when read from the data store..
     * </ul>
     * 
     * @param batch
     */
    public TransactionAttribute batch(String batch) {
        _batch = batch;
        return this;
    }

    /**
     * Sets the default collections pre-fetching for this component. This
     * setting is applied to all entity homes implemented by this component.
     * Supported values are: <ul> <li><b>none</b> - The entity home instances
     * will not prefetch collection data for the entities. <li><b>all</b> - The
     * entity home instances will prefetch all collection data for the entities.
     * <li><b>0,1,...,n</b> - The entity home instances will prefetch the nth
     * field of the entity and any collections below this field. Fields are
     * numbered from zero.
     * <ul>
     * 
     * @param prefetch
     */
    public TransactionAttribute prefetch(String prefetch) {
        _prefetch = prefetch;
        return this;
    }

    /**
     * Sets the default read-only flag for the java methods of the entity home
     * implemented by this component.
     * 
     * @param readOnly
     */
    public TransactionAttribute readOnly(boolean readOnly) {
        _readOnly = readOnly;
        return this;
    }

    /**
     * Sets the default transaction retry flag for the java methods of this
     * component.
     * 
     * @param retry
     */
    public TransactionAttribute retry(boolean retry) {
        _retry = retry;
        return this;
    }

    /**
     * Sets the default transaction retry attempts for the java methods of this
     * component.
     * 
     * @param retryCount
     */
    public TransactionAttribute retryCount(int retryCount) {
        _retryCount = retryCount;
        return this;
    }

    /**
     * Sets the default transaction retry delay for the java methods of this
     * component.
     * 
     * @param retryDelay
     */
    public TransactionAttribute retryDelay(long retryDelay) {
        _retryDelay = retryDelay;
        return this;
    }

    /**
     * Sets the rollback on application exception flag for the methods of this
     * component.
     * 
     * @param rollback
     */
    public TransactionAttribute rollbackOnApplicationException(boolean rollback) {
        _rollbackOnApplicationException = rollback;
        return this;
    }

    /**
     * Sets the rollback on system exception flag for the methods of this
     * component.
     * 
     * @param rollback
     */
    public TransactionAttribute rollbackOnSystemException(boolean rollback) {
        _rollbackOnSystemException = rollback;
        return this;
    }

    /**
     * Sets the default entity isolation level attribute for the methods of this
     * component.
     * 
     * @param entityIsolationLevel
     */
    public TransactionAttribute entityIsolationLevel(IsolationLevel entityIsolationLevel) {
        _entityIsolationLevel = entityIsolationLevel;
        return this;
    }

    /**
     * Sets the default SQL isolation level attribute for the methods of this
     * component.
     * 
     * @param sqlIsolationLevel
     */
    public TransactionAttribute sqlIsolationLevel(IsolationLevel sqlIsolationLevel) {
        _sqlIsolationLevel = sqlIsolationLevel;
        return this;
    }

    /**
     * Sets the transaction timeout attribute for the methods of this component.
     * 
     * @param timeout
     */
    public TransactionAttribute timeout(int timeout) {
        _timeout = timeout;
        return this;
    }

    //------------------------------------------------------------------------
    // Getters
    //------------------------------------------------------------------------

    /**
     * Gets the transaction type of the method this attribute applies to.
     */
    public TransactionType getType() {
        return _type;
    }

    /**
     * Returns the default SQL batching for this component.
     */
    public String getBatch() {
        return _batch;
    }

    /**
     * Returns the default collections pre-fetching for this component.
     */
    public String getPrefetch() {
        return _prefetch;
    }

    /**
     * Gets the default read-only attribute for the methods of this component.
     */
    public boolean getReadOnly() {
        return _readOnly;
    }

    /**
     * Gets the default retry attribute for the methods of this component.
     */
    public boolean getRetry() {
        return _retry;
    }

    /**
     * Gets the default retry count for the methods of this component.
     */
    public int getRetryCount() {
        return _retryCount;
    }

    /**
     * Gets the default retry delay time for the methods of this component.
     */
    public long getRetryDelay() {
        return _retryDelay;
    }

    /**
     * Gets the default rollback on application exception attribute for the
     * methods of this component.
     */
    public boolean getRollbackOnApplicationException() {
        return _rollbackOnApplicationException;
    }

    /**
     * Gets the default rollback on system exception attribute for the methods
     * of this component.
     */
    public boolean getRollbackOnSystemException() {
        return _rollbackOnSystemException;
    }

    /**
     * Gets the default isolation level attribute for the methods of this
     * component. The value <b>null</b> means transactional entity home
     * instances will not impose an isolation level. Any other value imposes the
     * given value as the isolation level.
     */
    public IsolationLevel getEntityIsolationLevel() {
        return _entityIsolationLevel;
    }

    /**
     * Gets the default SQL isolation level attribute for the methods of this
     * component. The value <b>null</b> means transactional entity home
     * instances will not impose an isolation level. Any other value imposes the
     * given value as the isolation level for the underlying SQL driver.
     */
    public IsolationLevel getSqlIsolationLevel() {
        return _sqlIsolationLevel;
    }

    /**
     * Gets the transaction timeout attribute for the methods of this component.
     */
    public int getTimeout() {
        return _timeout;
    }
}
