/*
 * Resolves, once at construction, the transaction settings for one method signature of a component
 * class. The constructor scans the component's attributes and picks the TransactionAttribute whose
 * method matches the signature, or else the class default. From that attribute it derives the
 * shared batch, the prefetch map and the isolation levels; it also picks the instance pool manager
 * and creates statistics named after the context. getInstance builds a new object on every call.
 * setEJB and setRMI change the type from the TYPE_DJC default and return this for chaining.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.InstancePoolAttribute;
import com.sybase.djc.attributes.TransactionAttribute;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TransactionContext
{
    /**
     * These are templates only; each context gets its own instances from them by calling
     * getInstance with its name, so counts are kept per class and method.
     */
    public static final CountStatistic commitCountStatistic =
        new CountStatistic(TransactionContext.class, "commitCount", "TRANSACTION")
        .isTemplate();

    public static final CountStatistic commitCountInBatchStatistic =
        new CountStatistic(TransactionContext.class, "commitCountInBatch", "TRANSACTION")
        .isTemplate();

    public static final CountStatistic retryCountStatistic =
        new CountStatistic(TransactionContext.class, "retryCount", "TRANSACTION")
        .isTemplate();

    public static final CountStatistic rollbackCountStatistic =
        new CountStatistic(TransactionContext.class, "rollbackCount", "TRANSACTION")
        .isTemplate();

    public static final CountStatistic rollbackCountInBatchStatistic =
        new CountStatistic(TransactionContext.class, "rollbackCountInBatch", "TRANSACTION")
        .isTemplate();

    public static final TimeStatistic transactionTimeStatistic =
        new TimeStatistic(TransactionContext.class, "transactionTime", "MILLISECOND")
        .isTemplate();

    public static final TimeStatistic transactionTimeInBatchStatistic =
        new TimeStatistic(TransactionContext.class, "transactionTimeInBatch", "MILLISECOND")
        .isTemplate();

    public static final int TYPE_DJC = 1;
    public static final int TYPE_EJB = 2;
    public static final int TYPE_RMI = 3;


    public static TransactionContext getInstance(Class theClass, String methodSig)
    {
        return new TransactionContext(theClass, methodSig);
    }

    public String getName() {
        return _name;
    }

    public String getMethodSignature() {
        return _methodSignature;
    }

    public IsolationLevel getIsolationLevel() {
        return _isolationLevel;
    }

    public IsolationLevel getEntityIsolationLevel() {
        return _entityIsolationLevel;
    }

    public long getTimeout() {
        return _timeout;
    }

    public InstancePoolGroup.GroupManager getPoolManager() {
        return _poolManager;
    }

    /**
     * Null when the attribute's prefetch is missing or "none".
     */
    public Map getPrefetchMap() {
        return _prefetchMap;
    }

    public TransactionAttribute getTransactionAttribute() {
        return _transactionAttribute;
    }

    /**
     * Null when the attribute's batch is missing or "none".
     */
    public TransactionBatch getTransactionBatch() {
        return _transactionBatch;
    }

    public CountStatistic getCommitCount() {
        return _commitCount;
    }

    public CountStatistic getCommitCountInBatch() {
        return _commitCountInBatch;
    }

    public CountStatistic getRetryCount() {
        return _retryCount;
    }

    public CountStatistic getRollbackCount() {
        return _rollbackCount;
    }

    public CountStatistic getRollbackCountInBatch() {
        return _rollbackCountInBatch;
    }

    public TimeStatistic getTransactionTimeInBatch() {
        return _transactionTimeInBatch;
    }

    public TimeStatistic getTransactionTime() {
        return _transactionTime;
    }

    public int getType() {
        return _type;
    }

    public TransactionContext setEJB()
    {
        _type = TYPE_EJB;
        return this;
    }

    public TransactionContext setRMI()
    {
        _type = TYPE_RMI;
        return this;
    }

    //--------
    // Internal methods
    //--------

    protected TransactionContext()
    {
    }

    protected TransactionContext(Class theClass, String methodSig)
    {
        // For class com.example.Order and signature "submit(int)", the name is
        // "com.example.Order.submit(int)"; the statistics are keyed by it.
        _name = theClass.getName() + "." + methodSig;
        _type = TYPE_DJC;
        _methodSignature = methodSig;

        Component component = Component.forClass(theClass);
        TransactionAttribute defaultAttribute = null;
        InstancePoolAttribute ipa = null;

        // When several attributes of one kind apply, the last one in the list wins, both for the
        // default and for a matching method, and likewise for the InstancePoolAttribute.
        Iterator iterator = component.getAttributes().iterator();
        while(iterator.hasNext())
        {
            Attribute attribute = (Attribute)iterator.next();

            // See if the attribute is a transaction attribute.
            if (attribute instanceof TransactionAttribute)
            {
                TransactionAttribute ta = (TransactionAttribute)attribute;

                // If methodName is null this attribute is the default.
                if (attribute.getMethodName() == null)
                {
                    defaultAttribute = ta;
                }
                // Else see if the methodSig matches.
                else
                {
                    // The method name followed by its parameter types must equal methodSig
                    // exactly, so callers must format the signature the same way.
                    String checkSig = attribute.getMethodName() +
                                      attribute.getParameterList().toStringWithTypesOnly();

                    if (methodSig.equals(checkSig)) {
                        _transactionAttribute = ta;
                    }
                }
            }
            else if (attribute instanceof InstancePoolAttribute)
            {
                ipa = (InstancePoolAttribute)attribute;
            }
        }

        // If a specific attribute was not found, use the default.
        if (_transactionAttribute == null) {
            _transactionAttribute = defaultAttribute;
        }

        // Still no attribute matches. A method signature ending in ")"
        // must match an attribute, unless it starts with "*".
        if (_transactionAttribute == null &&
            !methodSig.startsWith("*") &&
             methodSig.endsWith(")"))
        {
            throw new IllegalArgumentException("methodSig = " + methodSig);
        }

        // If there is still no attribute then use a default one.
        if (_transactionAttribute == null) {
            _transactionAttribute = new TransactionAttribute();
        }

        String batch = _transactionAttribute.getBatch();

        // Every context naming the same batch gets the same shared TransactionBatch through
        // getInstance.
        if (batch != null && !batch.equals("none")) {
            _transactionBatch = TransactionBatch.getInstance(batch);
        }

        String prefetch = _transactionAttribute.getPrefetch();

        // Each comma-separated item reads like "A[p] -> B[?q]". The text around the first "->" is
        // split and trimmed. A name not starting with "ejb.components." is passed with the package
        // prefix of theClass to JavaClass.getName, and the bracket text becomes the qualifier.
        // That item maps "A->B" to "?q", since a right-hand qualifier starting with "?" replaces
        // the left one, and also maps A and B each to "*". Here A and B are the names after the
        // package step.
        if (prefetch != null && !prefetch.equals("none"))
        {
            _prefetchMap = new HashMap();

            Iterator prefetchIterator = ListUtil.getCommaSeparatedList(prefetch).iterator();

            while(prefetchIterator.hasNext())
            {
                String prefetchItem = (String)prefetchIterator.next();

                // An item without "->" rejects the whole prefetch string and names the transaction
                // in the error.
                if (prefetchItem.indexOf("->") == -1)
                {
                    throw new IllegalArgumentException("prefetch = \"" +
                        prefetch + "\" for transaction " + _name);
                }

                String x = StringUtil.beforeFirst("->", prefetchItem).trim();
                String y = StringUtil.afterFirst("->", prefetchItem).trim();

                if (!x.startsWith("ejb.components.")) {
                    x = JavaClass.getName(JavaClass.getPackagePrefix(theClass.getName()), x);
                }

                if (!y.startsWith("ejb.components.")) {
                    y = JavaClass.getName(JavaClass.getPackagePrefix(theClass.getName()), y);
                }

                // Look for qualified name in square brackets on left-hand side of "->".
                // By default or if brackets are empty, create a wildcard ("*") qualifier.
                String f = StringUtil.beforeLast("]", StringUtil.afterFirst("[", x));

                if (f.length() == 0) {
                    f = "*";
                }

                x = StringUtil.beforeFirst("[", x);

                // Look for qualified name in square brackets on r.h.s. of "->"
                // If found and the qualifier starts with "?", then it overrides the
                // default qualifier from the l.h.s. of "->"
                String f2 = StringUtil.beforeLast("]", StringUtil.afterFirst("[", y));
                // A right-hand qualifier that does not start with "?" is dropped, and the left one
                // stays.
                if (f2.startsWith("?")) f = f2;

                y = StringUtil.beforeFirst("[", y);

                // Finally, construct the entry for _prefetchMap
                // Make the key the combination of the full x and y separated by "->"

                String key = x + "->" + y;
                // The key is built from x and y after their brackets are removed.
                _prefetchMap.put(key,f);

                // A later item with the same key replaces the earlier value.
                _prefetchMap.put(x, "*");
                _prefetchMap.put(y, "*");
            }
        }

        // Without an InstancePoolAttribute, the manager named "default" is used.
        _poolManager =
            InstancePoolGroup.getManager(ipa == null ? "default" : ipa.getManager());
        _isolationLevel = _transactionAttribute.getSqlIsolationLevel();
        _entityIsolationLevel = _transactionAttribute.getEntityIsolationLevel();
        _commitCount = commitCountStatistic.getInstance(getName());
        _commitCountInBatch = commitCountInBatchStatistic.getInstance(getName());
        _retryCount = retryCountStatistic.getInstance(getName());
        _rollbackCount = rollbackCountStatistic.getInstance(getName());
        _rollbackCountInBatch = rollbackCountInBatchStatistic.getInstance(getName());
        _transactionTime = transactionTimeStatistic.getInstance(getName());
        _transactionTimeInBatch = transactionTimeInBatchStatistic.getInstance(getName());
        // Fixed for every context; no attribute is consulted.
        _timeout = 10000;
    }

    private String _name;
    private int _type;
    private String _methodSignature;
    private long _timeout;
    private HashMap _prefetchMap;
    private TransactionAttribute _transactionAttribute;
    private TransactionBatch _transactionBatch;
    private InstancePoolGroup.GroupManager _poolManager;
    private IsolationLevel _isolationLevel;
    private IsolationLevel _entityIsolationLevel;
    private CountStatistic _commitCount;
    private CountStatistic _commitCountInBatch;
    private CountStatistic _retryCount;
    private CountStatistic _rollbackCount;
    private CountStatistic _rollbackCountInBatch;
    private TimeStatistic _transactionTime;
    private TimeStatistic _transactionTimeInBatch;
}
