package com.sybase.djc.ots;

import com.sybase.djc.org.omg.CosTransactions.Control;
import com.sybase.djc.org.omg.CosTransactions.Current;
import com.sybase.djc.org.omg.CosTransactions.HeuristicHazard;
import com.sybase.djc.org.omg.CosTransactions.HeuristicMixed;
import com.sybase.djc.org.omg.CosTransactions.InvalidControl;
import com.sybase.djc.org.omg.CosTransactions.NoTransaction;
import com.sybase.djc.org.omg.CosTransactions.Status;
import com.sybase.djc.org.omg.CosTransactions.SubtransactionsUnavailable;

import org.omg.CORBA.LocalObject;

/**
 * The client's "TransactionCurrent": a local object that passes each operation to the server's
 * CosTransactions/Current. The transaction itself travels in the service contexts of the client's
 * requests, so it follows the calling thread.
 */
public class ClntCurrentImpl extends LocalObject implements Current
{
    /**
     * Null until setSrvCurrent is called. Until then every operation throws NullPointerException.
     */
    private Current _srvCurrent;

    /**
     * Each call gives a new instance, to be pointed at a server with setSrvCurrent.
     */
    public static ClntCurrentImpl getInstance()
    {
        return new ClntCurrentImpl();
    }

    /**
     * Can be called again to re-point this instance; later calls go to the new server Current.
     */
    public void setSrvCurrent(Current srvCurrent)
    {
        _srvCurrent = srvCurrent;
    }

    /**
     * This and every method below forward unchanged, so results and exceptions are exactly those
     * of the server Current.
     */
    public void begin() throws SubtransactionsUnavailable
    {
        _srvCurrent.begin();
    }

    public void commit(boolean report_heuristics) throws NoTransaction, HeuristicMixed, HeuristicHazard
    {
        _srvCurrent.commit(report_heuristics);
    }

    public void rollback() throws NoTransaction
    {
        _srvCurrent.rollback();
    }

    public void rollback_only() throws NoTransaction
    {
        _srvCurrent.rollback_only();
    }

    public Status get_status()
    {
        return _srvCurrent.get_status();
    }

    public String get_transaction_name()
    {
        return _srvCurrent.get_transaction_name();
    }

    public void set_timeout(int seconds)
    {
        _srvCurrent.set_timeout(seconds);
    }

    public Control get_control()
    {
        return _srvCurrent.get_control();
    }

    /**
     * The returned Control comes straight from the server Current and is what resume expects back.
     */
    public Control suspend()
    {
        return _srvCurrent.suspend();
    }

    public void resume(Control which) throws InvalidControl
    {
        _srvCurrent.resume(which);
    }
}
