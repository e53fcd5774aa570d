package com.sybase.djc.ots.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.CosTransactions.PropagationContextPackage._PropagationContext_parents_seqHelper;
import com.sybase.djc.org.omg.CosTransactions.TransIdentity;
import com.sybase.djc.org.omg.CosTransactions.TransIdentityHelper;
import com.sybase.djc.org.omg.CosTransactions.otid_t;
import com.sybase.djc.org.omg.IOP.ServiceContext;
import com.sybase.djc.org.omg.IOP.TransactionService;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.TxServiceContext;
import com.sybase.djc.transaction.DjcXid;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;

import org.omg.CORBA.TCKind;

/**
 * Carries the transaction of the calling thread in the TransactionService context of IIOP
 * requests and replies, as a CosTransactions PropagationContext whose otid holds the xid. A
 * transaction that has been sent is kept by xid in the TxnObjectManager, so a context that comes
 * back binds the same transaction again; a context with an unknown xid begins the transaction
 * under that xid.
 */
public abstract class TxServiceContextImpl implements TxServiceContext
{
    public static final Component component = new Component(TxServiceContextImpl.class);

    public static TxServiceContextImpl getInstance()
    {
        return (TxServiceContextImpl) component.getInstance();
    }

    public ServiceContext getServiceContext()
    {
        return getServiceContext(false);
    }

    /**
     * Null if the thread is not in a transaction. With transferOwnership the transaction is taken
     * off the calling thread, left to the receiver.
     */
    public ServiceContext getServiceContext(boolean transferOwnership)
    {
        TransactionManager tm = TransactionManager.getInstance();
        Transaction tx = tm.getCurrentTransactionOrNull();
        // Non-transactions, invalid transactions and closed transactions are not propagated.
        if (tx == null || tx.isNonTransaction() || tx.isInvalidTransaction() || tx.isClosed())
        {
            return null;
        }

        DjcXid xid = tx.getXid();
        // Registered so that a reply or later request carrying this xid binds this same
        // Transaction.
        TxnObjectManager.getInstance().addTransaction(xid, tx);
        if (transferOwnership)
        {
            // It is taken off the thread only after registration, so it stays reachable by xid.
            tm.setCurrent(null);
        }

        // The otid holds the global id followed by the branch qualifier.
        byte[] gtid = xid.getGlobalTransactionId();
        byte[] bq = xid.getBranchQualifier();
        byte[] tid = new byte[gtid.length + bq.length];
        System.arraycopy(gtid, 0, tid, 0, gtid.length);
        System.arraycopy(bq, 0, tid, gtid.length, bq.length);
        // Example: a 10-byte global id and a 4-byte qualifier give a 14-byte tid with a
        // bqual_length of 4.
        otid_t otid = new otid_t(xid.getFormatId(), bq.length, tid);

        // PropagationContext: timeout (none), current, no parents, and an empty any
        // (implementation_specific_data) whose TypeCode is tk_null.
        CdrOutputStream out = CdrOutputStream.getInstanceForEncapsulation();
        // A timeout of 0, which recreateTransaction treats as none.
        out.write_ulong(0);
        // No coordinator or terminator reference is carried, only the otid.
        TransIdentityHelper.write(out, new TransIdentity(null, null, otid));
        _PropagationContext_parents_seqHelper.write(out, new TransIdentity[0]);
        // Only the TypeCode kind is written, because tk_null has no value after it.
        out.write_ulong(TCKind._tk_null);

        return new ServiceContext(TransactionService.value, out.getEncapsulation());
    }

    /**
     * Binds the transaction of the context to the calling thread, in place of what was bound.
     */
    public void recreateTransaction(ServiceContext ctx)
    {
        CdrInputStream in = CdrInputStream.getInstanceForEncapsulation();
        in.setEncapsulation(ctx.context_data);
        // Only the timeout and the otid of current are used; the parents and the any are not read.
        int timeout = in.read_ulong();
        otid_t otid = TransIdentityHelper.read(in).otid;

        int bqLength = otid.bqual_length;
        // tid is the global id followed by the qualifier. For example, 14 bytes with a
        // bqual_length of 4 split into 10 bytes and 4 bytes.
        int gtidLength = otid.tid.length - bqLength;
        byte[] gtid = new byte[gtidLength];
        byte[] bq = new byte[bqLength];
        System.arraycopy(otid.tid, 0, gtid, 0, gtidLength);
        System.arraycopy(otid.tid, gtidLength, bq, 0, bqLength);
        DjcXid xid = new DjcXid(otid.formatID, bq, gtid);

        TransactionManager tm = TransactionManager.getInstance();
        TxnObjectManager tom = TxnObjectManager.getInstance();
        Transaction tx = tom.getTransaction(xid);
        if (tx != null)
        {
            // A known xid is bound as it is, replacing the thread's binding; the context's timeout
            // is not applied.
            tm.setCurrent(tx);
            return;
        }

        // begun in another process: imported under its xid
        tm.setCurrent(null);
        try
        {
            tx = tm.begin(xid);
        }
        catch (javax.transaction.NotSupportedException ex)
        {
            throw new SystemException(ex);
        }
        catch (javax.transaction.SystemException ex)
        {
            throw new SystemException(ex);
        }
        // A timeout of 0 means none, and begin's timeout stays.
        if (timeout > 0)
        {
            tx.setTimeout(timeout);
        }
        // Registered so that the reply and later contexts with this xid find this transaction.
        tom.addTransaction(xid, tx);
    }
}
