package com.sybase.djc.ots.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sybase.djc.Component;
import com.sybase.djc.transaction.DjcXid;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;

import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.SystemException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OTSTxnManagerTest
{
    /**
     * TransactionManager.begin(DjcXid) records the xid in the tx_manager data source; the
     * manager used here begins the same transaction without that record.
     */
    @BeforeAll
    static void withoutTxRecords() throws Exception
    {
        // A djc.home given from outside is kept; only when none is set is a fresh temporary home
        // used.
        if (System.getProperty("djc.home") == null)
        {
            System.setProperty("djc.home", java.nio.file.Files.createTempDirectory("djc-home").toString());
        }
        System.setProperty("djc.allowMockObjects", "true");
        Component.setMockObject(TransactionManager.class, new TransactionManager()
        {
            @Override
            public Transaction begin(DjcXid xid) throws NotSupportedException, SystemException
            {
                // Begins on the calling thread and hands back that thread's transaction, so no xid
                // record is written.
                begin();
                return getCurrentTransactionOrNull();
            }
        });
    }

    @AfterAll
    static void restore()
    {
        Component.setMockObject(TransactionManager.class, null);
    }

    @Test
    void transactionSuspendedOnItsXidIsResumedActive() throws Exception
    {
        TransactionManager tm = TransactionManager.getInstance();
        OTSTxnManager otm = OTSTxnManager.getInstance();
        byte[] bq = {1, 2, 3};
        byte[] gtid = {4, 5, 6, 7, 8, 9, 10, 11};

        // No transaction exists yet for this xid, so one is begun on this thread.
        otm.beginOrResume(new DjcXid(0x4A434131, bq, gtid), 0);
        javax.transaction.Transaction begun = tm.getTransaction();
        assertNotNull(begun);
        assertEquals(Status.STATUS_ACTIVE, tm.getStatus());

        // The cloned arrays make a different DjcXid object with equal bytes, so suspend and resume
        // must match the xid by value, not by identity.
        otm.suspend(new DjcXid(0x4A434131, bq.clone(), gtid.clone()));
        assertNull(tm.getTransaction());
        assertEquals(Status.STATUS_NO_TRANSACTION, tm.getStatus());

        otm.beginOrResume(new DjcXid(0x4A434131, bq.clone(), gtid.clone()), 0);
        assertSame(begun, tm.getTransaction());
        assertEquals(Status.STATUS_ACTIVE, begun.getStatus());

        // Leaves this thread without a transaction, as after the first suspend.
        otm.suspend(new DjcXid(0x4A434131, bq, gtid));
    }
}
