package com.sybase.djc.transaction;

import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosTransactions.Current;
import com.sybase.djc.org.omg.CosTransactions.CurrentHelper;
import com.sybase.djc.org.omg.CosTransactions.NoTransaction;
import com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.server.AfterLicence;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.transaction.RollbackException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Transactions on a copy of the shipped home, whose transaction log (the tx_manager data source)
 * and XaRecovery task are configured there. Each program runs in a JVM of its own, with the
 * home's generated classes on its class path.
 */
public class TransactionTest
{
    @TempDir
    Path temp;

    @Test
    void twoResourcesCommitInTwoPhasesRollBackAndRollbackOnlyRefusesToCommit() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), TransactionTest.class.getName(), "twoResources");
        assertTrue(out.contains("commit [A.start, B.start, A.end, A.prepare, B.end, B.prepare, A.commit, B.commit]"), out);
        assertTrue(out.contains("rollback [A.start, B.start, A.end, A.rollback, B.end, B.rollback]"), out);
        assertTrue(out.contains("rollback-only refused [A.start, B.start, A.end, A.rollback, B.end, B.rollback]"), out);
    }

    /** A resource's failed rollback reaches the caller of rollback. */
    @Test
    void failedRollbackIsReported() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), TransactionTest.class.getName(), "rollbackFails");
        assertTrue(out.contains("rollback failed [A.start, A.end, A.rollback]"), out);
    }

    /** A resource delisted with success before the commit is still prepared and committed, without a second end. */
    @Test
    void resourceDelistedBeforeCommitIsStillCommitted() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), TransactionTest.class.getName(), "delisted");
        assertTrue(out.contains("delisted commit [A.start, B.start, A.end, A.prepare, B.end, B.prepare, A.commit, B.commit]"), out);
    }

    /** A cache level that verifies updates still verifies them once its cache is dropped. */
    @Test
    void noCacheKeepsVerifyUpdates() {
        assertEquals(IsolationLevel.ReadCommittedVerifyUpdates, IsolationLevel.ReadCommittedVerifyUpdatesWithCache.noCache());
        assertEquals(IsolationLevel.ReadCommittedVerifyUpdates, IsolationLevel.ReadCacheVerifyUpdates.noCache());
    }

    /** A transaction prepared through xaPrepare, as the XATerminator does, commits without a second prepare. */
    @Test
    void preparedTransactionCommitsWithoutPreparingAgain() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), TransactionTest.class.getName(), "prepared");
        assertTrue(out.contains("prepared commit [A.start, B.start, A.end, A.prepare, B.end, B.prepare, A.commit, B.commit] status 3"), out);
    }

    /** Of this process's xids, one with no log record is committed, one marked abort rolled back. */
    @Test
    void recoveryCommitsUnloggedXidsAndRollsBackAbortedOnes() throws Exception {
        String out = AfterLicence.run(AfterLicence.newHome(temp), TransactionTest.class.getName(), "recovery");
        assertTrue(out.contains("unlogged [R.commit] aborted [R.rollback] other cluster []"), out);
    }

    @Test
    void otsBeginAndCommitOverIiop() throws Exception {
        Path home = AfterLicence.newHome(temp.resolve("server"));
        Process server = AfterLicence.launch(home);
        try {
            String port = String.valueOf(AfterLicence.port(home, "iiop1"));
            String out = AfterLicence.run(AfterLicence.newHome(temp.resolve("client")), TransactionTest.class.getName(), "otsClient", port);
            assertTrue(out.contains("before 6 begun 0 committed 6"), out);
            assertTrue(out.contains("commit without one: NoTransaction, nested begin: SubtransactionsUnavailable"), out);
        } finally {
            server.destroyForcibly().waitFor();
        }
    }

    /** An XA resource that records the calls made on it. */
    static class Resource implements XAResource
    {
        final String name;
        final List<String> calls;

        Resource(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        public void start(Xid xid, int flags) { calls.add(name + ".start"); }
        public void end(Xid xid, int flags) { calls.add(name + ".end"); }
        public int prepare(Xid xid) { calls.add(name + ".prepare"); return XA_OK; }
        public void commit(Xid xid, boolean onePhase) { calls.add(name + ".commit" + (onePhase ? "OnePhase" : "")); }
        public void rollback(Xid xid) { calls.add(name + ".rollback"); }
        public void forget(Xid xid) { }
        public Xid[] recover(int flag) { return new Xid[0]; }
        public boolean isSameRM(XAResource other) { return other == this; }
        public int getTransactionTimeout() { return 0; }
        public boolean setTransactionTimeout(int seconds) { return false; }
    }

    /** The programs of the tests above; each ends its JVM, whatever happened. */
    public static void main(String[] args) {
        try {
            if (args[0].equals("twoResources")) {
                twoResources();
            } else if (args[0].equals("prepared")) {
                prepared();
            } else if (args[0].equals("recovery")) {
                recovery();
            } else if (args[0].equals("delisted")) {
                delisted();
            } else if (args[0].equals("rollbackFails")) {
                rollbackFails();
            } else {
                otsClient(Integer.parseInt(args[1]));
            }
        } catch (Throwable ex) {
            ex.printStackTrace(System.out);
        }
        System.exit(0);
    }

    private static void twoResources() throws Exception {
        TransactionManager tm = TransactionManager.getInstance();
        List<String> calls = begin(tm);
        tm.commit();
        System.out.println("commit " + calls);
        calls = begin(tm);
        tm.rollback();
        System.out.println("rollback " + calls);
        calls = begin(tm);
        tm.setRollbackOnly();
        try {
            tm.commit();
        } catch (RollbackException expected) {
            System.out.println("rollback-only refused " + calls);
        }
    }

    private static void delisted() throws Exception {
        TransactionManager tm = TransactionManager.getInstance();
        List<String> calls = new ArrayList<>();
        tm.begin();
        Resource a = new Resource("A", calls);
        tm.getTransaction().enlistResource(a);
        tm.getTransaction().enlistResource(new Resource("B", calls));
        tm.getTransaction().delistResource(a, XAResource.TMSUCCESS);
        tm.commit();
        System.out.println("delisted commit " + calls);
    }

    private static void rollbackFails() throws Exception {
        TransactionManager tm = TransactionManager.getInstance();
        List<String> calls = new ArrayList<>();
        tm.begin();
        tm.getTransaction().enlistResource(new Resource("A", calls) {
            public void rollback(Xid xid) {
                super.rollback(xid);
                throw new IllegalStateException("resource down");
            }
        });
        try {
            tm.rollback();
            System.out.println("rollback returned " + calls);
        } catch (RuntimeException expected) {
            System.out.println("rollback failed " + calls);
        }
    }

    private static void prepared() throws Exception {
        TransactionManager tm = TransactionManager.getInstance();
        List<String> calls = begin(tm);
        Transaction tx = (Transaction) tm.getTransaction();
        tx.xaPrepare();
        tx.commit();
        System.out.println("prepared commit " + calls + " status " + tx.getStatus());
    }

    private static List<String> begin(TransactionManager tm) throws Exception {
        List<String> calls = new ArrayList<>();
        tm.begin();
        tm.getTransaction().enlistResource(new Resource("A", calls));
        tm.getTransaction().enlistResource(new Resource("B", calls));
        return calls;
    }

    private static void recovery() throws Exception {
        XaRecoveryTask task = XaRecoveryTask.getInstance();
        DjcXid unlogged = new DjcXid();
        DjcXid aborted = new DjcXid();
        TxRecord record = TxRecord.getInstance(aborted);
        record.abort = "2000-01-01 00:00:00";
        record.create();
        byte[] bq = aborted.getBranchQualifier().clone();
        bq[0]++;
        DjcXid other = new DjcXid(aborted.getFormatId(), bq, aborted.getGlobalTransactionId());

        List<String> unloggedCalls = new ArrayList<>();
        task.recover(new Resource("R", unloggedCalls), unlogged, 0);
        List<String> abortedCalls = new ArrayList<>();
        task.recover(new Resource("R", abortedCalls), aborted, 0);
        List<String> otherCalls = new ArrayList<>();
        task.recover(new Resource("R", otherCalls), other, 0);
        System.out.println("unlogged " + unloggedCalls + " aborted " + abortedCalls + " other cluster " + otherCalls);
    }

    private static void otsClient(int port) throws Exception {
        Properties props = new Properties();
        props.put("java.naming.provider.url", "iiop://127.0.0.1:" + port);
        props.put("java.naming.security.principal", "admin@system");
        props.put("java.naming.security.credentials", AfterLicence.ADMIN_PASSWORD);
        Object ref = ClientNamingContext.getInstance(props).getServerNamingContext()
            .resolve(new NameComponent[] { new NameComponent("CosTransactions/Current", "") });
        Current current = CurrentHelper.narrow((org.omg.CORBA.Object) ref);
        int before = current.get_status().value();
        String commitWithout = "none";
        try {
            current.commit(false);
        } catch (NoTransaction expected) {
            commitWithout = "NoTransaction";
        }
        current.begin();
        int begun = current.get_status().value();
        String nested = "none";
        try {
            current.begin();
        } catch (SubtransactionsUnavailable expected) {
            nested = "SubtransactionsUnavailable";
        }
        current.commit(false);
        System.out.println("before " + before + " begun " + begun + " committed " + current.get_status().value());
        System.out.println("commit without one: " + commitWithout + ", nested begin: " + nested);
    }
}
