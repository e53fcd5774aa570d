/*
 * Keeps the list of query batches for one transaction context and decides when prefetching should
 * be revised. merge gathers the distinct batches referenced by incoming queries, and each batch
 * whose SQL text matches no batch already held is resolved, appended and resets the revise limit
 * to 1. resolveBatch gives a batch a prepared-statement id and stores one SqlInfo combining the
 * SQL types and read maps of its queries. mustRevise answers true on a schedule whose gap doubles
 * after each true, up to a configured cap. merge and the limit doubling lock on this instance.
 */
package com.sybase.djc.sql.tie;

import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.sql.PersistenceManager;
import com.sybase.djc.sql.SqlInfo;
import com.sybase.djc.transaction.TransactionContext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TieTheory {

    public static final IntProperty prefetchReviseIntervalProperty =
        new IntProperty(SystemProperties.class, "djc.prefetchReviseInterval")
        .defaultValue(8192);
    /**
     * Read once when the class loads, so later changes to the property have no effect on the cap.
     */
    private static final int PREFETCH_REVISE_INTERVAL = prefetchReviseIntervalProperty.getInt();

    public TransactionContext context;

    /**
     * Grows only through merge; entries are never removed here.
     */
    public LinkedList batches = new LinkedList(); // List[TieQueryBatch]

    /**
     * Counts mustRevise calls since the last true answer.
     */
    private volatile int _reviseCount;
    /**
     * A true answer comes once the count exceeds this value; it doubles after each true answer and
     * merge sets it back to 1.
     */
    private volatile int _reviseLimit = 1;

    public synchronized void merge (List queries) { // List[TieQuery]

        List newBatches = new LinkedList(); // List[TieQueryBatch]
        Iterator i = queries.iterator();
        while (i.hasNext()) {
            TieQuery query = (TieQuery) i.next();
            // Queries with no batch are skipped, and contains keeps a batch shared by several
            // queries from being listed twice.
            if (query.inBatch != null && !newBatches.contains(query.inBatch))
                newBatches.add(query.inBatch);
        }

        // seenBatch compares against this snapshot of the batches held before this call, not
        // against batches appended by the loop below.
        List oldBatches = (LinkedList) batches.clone();
        i = newBatches.iterator();
        while (i.hasNext()) {
            TieQueryBatch newBatch = (TieQueryBatch) i.next();
            if (!seenBatch(oldBatches, newBatch)){
                resolveBatch(newBatch); // generate PreparedStatementID and SqlInfo
                batches.add(newBatch);
                // A new batch restarts the schedule, so mustRevise answers true again after two
                // more calls.
                _reviseLimit = 1;
            }
            // otherwise the new batch is dropped
        }
    }

    public boolean mustRevise() {
        // From limit 1: call 1 gives count 1 (false), call 2 gives count 2 (true, limit becomes
        // 2), calls 3 and 4 are false, call 5 is true and limit becomes 4. In general a true
        // answer comes every limit+1 calls.
        if (++_reviseCount > _reviseLimit) {
            _reviseCount = 0;
            synchronized(this) {
                // Doubling stops once the limit reaches the cap; with the default 8192 the limit
                // tops out at 8192, giving a true answer every 8193 calls.
                if (_reviseLimit < PREFETCH_REVISE_INTERVAL)
                    _reviseLimit *= 2;
            }
            return true;
        }
        else
            return false;
    }

    public void resolveBatch (TieQueryBatch batch) {
        batch.id = PersistenceManager.getPreparedStatementID();

        SqlInfo sqlInfo = new SqlInfo();
        // Both batch.id and sqlInfo.id end up with this second generated id, replacing the one
        // from the line above.
        sqlInfo.id = batch.id = PersistenceManager.getPreparedStatementID();
        sqlInfo.mode = SqlInfo.CACHE_SELECT;
        // Each query's types are joined with ";", so types "A" then "B" give "A;B".
        sqlInfo.sqlTypes = "";  // multiple "..;..;..;.."
        sqlInfo.readMap = new HashMap();

        // Collapse the SQL types and read maps of all queries in the batch
        Iterator i = batch.iterator();
        while (i.hasNext()) {
            TieQuery query = (TieQuery) i.next();
            // Queries with id 0 add no types or read-map entries, though they still mark the info
            // as not empty.
            if (query.id != 0) {
                SqlInfo oldInfo = PersistenceManager.getSqlInfo (query.id);
                if (sqlInfo.sqlTypes.length() != 0) sqlInfo.sqlTypes += ";";
                sqlInfo.sqlTypes += oldInfo.sqlTypes;
                // Once any query has a null read map, the combined map stays null for the rest of
                // the loop.
                if (oldInfo.readMap == null)
                    sqlInfo.readMap = null;
                else if (sqlInfo.readMap != null)
                    sqlInfo.readMap.putAll(oldInfo.readMap);
            }
            sqlInfo.isEmpty = false;
        }

        PersistenceManager.setSqlInfo (batch.id, sqlInfo); // store last

    }

    public boolean seenBatch (List oldBatches, TieQueryBatch newBatch) {
        Iterator i = oldBatches.iterator();
        while (i.hasNext()) {
            TieQueryBatch oldBatch =  (TieQueryBatch) i.next();
            // Batches count as the same when their SQL strings are equal; newBatch.sql must not be
            // null.
            if (newBatch.sql.equals(oldBatch.sql))
                return true;
        }
        return false;
    }

    public String toString() {
        // Needs context to be set, or this throws a NullPointerException.
        return TieTheory.class.getName() + ":" + context.getName();
    }
}
