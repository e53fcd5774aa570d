package com.sybase.djc.transaction;

import com.sybase.djc.attributes.TransactionAttribute;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.TimeStatistic;

/**
 * Automatic failover transaction context that is used when automatic failover is triggered.
 *
 */
public class AutomaticFailoverContext
    extends TransactionContext
{
    /**
     * Delegate holding the shared settings and statistics, so all failover contexts report into
     * one set of counters.
     */
    private static TransactionContext _context = TransactionContext.getInstance(TransactionContext.class,
        "*AutomaticFailover*");

    /**
     * Static factory used to generate an instance.
     *
     * @param afterFailure
     *            failure flag
     * @param requestKey
     *            the request ID of the failed call.
     * @return new instance
     */
    public static AutomaticFailoverContext $getInstance(boolean afterFailure, String requestKey) {
        // Unlike the shared delegate, each call creates a new instance carrying its own failure
        // flag and request key.
        return new AutomaticFailoverContext(afterFailure, requestKey);
    }

    /**
     * Get the failure flag.
     *
     * @return the status of failure for which this automatic failover is triggered.
     */
    public boolean isAfterFailure() {
        return _afterFailure;
    }

    /**
     * Get the request identification.
     *
     * @return the request ID of the failed call.
     */
    public String getRequestKey() {
        return _requestKey;
    }

    /**
     * Get the call forget status.
     *
     * @return call forget status.
     */
    public int getCallForget() {
        return _callForget;
    }

    /**
     * Set the call forget status.
     *
     * @param forget
     *            call forget status
     */
    public void setCallForget(int forget) {
        _callForget = forget;
    }

    /**
     * Get the name of the context.
     *
     * @return AutomaticFailover context name
     */
    @Override
    public String getName() {
        // Name, signature, attributes and statistics are all forwarded to the shared delegate;
        // only the failure flag, request key and call-forget status are per instance.
        return _context.getName();
    }

    /**
     * Get AutomaticFailover method signature
     *
     * @return AutomaticFailover string
     */
    @Override
    public String getMethodSignature() {
        return _context.getMethodSignature();
    }

    /**
     * Get instance isolation level
     *
     * @return AutomaticFailover instance isolation level
     */
    @Override
    public IsolationLevel getIsolationLevel() {
        return _context.getIsolationLevel();
    }

    /**
     * Get instance transaction attribute
     *
     * @return AutomaticFailover transaction attribute
     */
    @Override
    public TransactionAttribute getTransactionAttribute() {
        return _context.getTransactionAttribute();
    }

    /**
     * Get instance statistic
     *
     * @return AutomaticFailover commit count statistic
     */
    @Override
    public CountStatistic getCommitCount() {
        return _context.getCommitCount();
    }

    /**
     * Get instance statistic
     *
     * @return AutomaticFailover retry count statistic
     */
    @Override
    public CountStatistic getRetryCount() {
        return _context.getRetryCount();
    }

    /**
     * Get instance statistic
     *
     * @return AutomaticFailover rollback count statistic
     */
    @Override
    public CountStatistic getRollbackCount() {
        return _context.getRollbackCount();
    }

    /**
     * Get instance statistic
     *
     * @return AutomaticFailover transaction time statistic
     */
    @Override
    public TimeStatistic getTransactionTime() {
        return _context.getTransactionTime();
    }

    /**
     * Get instance method type
     *
     * @return AutomaticFailover type in the form of a constant
     */
    @Override
    public int getType() {
        return _context.getType();
    }

    /**
     * Protected constructor for use by this class and its extensions.
     *
     * @param afterFailure
     *            failure flag
     * @param requestKey
     *            the request ID of the failed call.
     */
    protected AutomaticFailoverContext(boolean afterFailure, String requestKey) {
        _afterFailure = afterFailure;
        _requestKey = requestKey;
    }

    private boolean _afterFailure;
    private String _requestKey;
    /**
     * Starts at 0 until setCallForget is called.
     */
    private int _callForget;
}
