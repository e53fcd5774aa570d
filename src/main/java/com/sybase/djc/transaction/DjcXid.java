package com.sybase.djc.transaction;

import com.sybase.djc.util.Base16Binary;
import com.sybase.djc.util.BigEndian;
import com.sybase.djc.util.ProcessInfo;

import java.util.Arrays;

import javax.transaction.xa.Xid;

/**
 * DjcXid: Xid implementation identifying transactions, either generated locally or copied from another Xid.
 */
public class DjcXid
        implements Xid
{
    /**
     * The four ASCII bytes "DJC:" read big-endian become the format id, which marks the locally
     * generated layout that getBytes and getDjcClusterId rely on.
     */
    private static final int DJC_FORMAT_ID = BigEndian.getInt(new byte[] { 'D', 'J', 'C', ':'});
    /**
     * Built once per process: cluster, process, time and unique id, 6 bytes each, in that order,
     * giving 24 bytes that every locally created Xid shares.
     */
    private static final byte[] _branchQualifier;
    static {
        byte[] pid = ProcessInfo.getProcessID6Bytes();
        byte[] cid = ProcessInfo.getClusterID6Bytes();
        byte[] tid = ProcessInfo.getTimeMS6Bytes();
        byte[] uid = ProcessInfo.getUniqueID6Bytes();
        _branchQualifier = new byte[cid.length + pid.length + tid.length + uid.length];
        int start = 0;
        // The cluster id must come first: getDjcClusterId reads the first 48 bits.
        System.arraycopy(cid, 0, _branchQualifier, start, cid.length);
        start += cid.length;
        System.arraycopy(pid, 0, _branchQualifier, start, pid.length);
        start += pid.length;
        System.arraycopy(tid, 0, _branchQualifier, start, tid.length);
        start += tid.length;
        System.arraycopy(uid, 0, _branchQualifier, start, uid.length);
    }

    private int _formatId;

    private byte[] _bq = null;

    private byte[] _gtid;

    private Xid _xid;

    /**
     * Per-process counter under _lock; combined with the shared branch qualifier it makes each
     * local Xid distinct, starting at 1.
     */
    private static long _next = 0;

    private static Object _lock = new Object();

    /**
     * Copy constructor
     *
     * @param xid
     */
    public DjcXid(Xid xid) {
        _formatId = xid.getFormatId();
        // The other Xid's arrays are stored as returned, not copied.
        _bq = xid.getBranchQualifier();
        _gtid = xid.getGlobalTransactionId();
        // Kept so toString can show the source Xid.
        _xid = xid; // saved for later checks
    }

    public DjcXid() {
        _bq = _branchQualifier;
        _formatId = DJC_FORMAT_ID;

        long n;
        synchronized (_lock) {
            n = ++_next;
        }
        // The global id is the counter as 8 big-endian bytes; getBytes depends on this
        // length.
        _gtid = BigEndian.getLongBytes(n);
    }

    public long getDjcClusterId() {
        if (_formatId == DJC_FORMAT_ID) {
            // Only meaningful for the local format; any other format returns 0.
            return BigEndian.get48BitLong(_bq);
        }
        return 0L;
    }

    /**
     * Standard Xid.getFormatId() method
     */
    @Override
    public int getFormatId() {
        return _formatId;
    }

    /**
     * Standard Xid.getBranchQualifier() method
     */
    @Override
    public byte[] getBranchQualifier() {
        return _bq;
    }

    /**
     * Standard Xid.getGlobalTransactionId() method
     */
    @Override
    public byte[] getGlobalTransactionId() {
        return _gtid;
    }

    /**
     * Datav pack/unpack
     */
    public byte[] getBytes() {
        if (_formatId == DJC_FORMAT_ID) {
            // Fixed 36-byte layout: 4 tag bytes, 24 qualifier bytes and 8 id bytes. It requires
            // exactly those lengths, or indexing throws.
            return new byte[] { 'D', 'J', 'C', ':',
                                _bq[0], _bq[1], _bq[2], _bq[3], _bq[4], _bq[5], _bq[6], _bq[7], _bq[8], _bq[9], _bq[10], _bq[11],
                                _bq[12], _bq[13], _bq[14], _bq[15], _bq[16], _bq[17], _bq[18], _bq[19], _bq[20], _bq[21], _bq[22], _bq[23],
                                _gtid[0], _gtid[1], _gtid[2], _gtid[3], _gtid[4], _gtid[5], _gtid[6], _gtid[7] };
        }
        else {
            // XID of another format, stored as "IMPORTED:" + gtid + bq
            byte[] retValue = new byte[9 + _bq.length + _gtid.length];
            // Foreign layout is "IMPORTED:" (9 bytes) followed by the global id and then the
            // qualifier, the reverse of the local order.
            retValue[0] = 'I';
            retValue[1] = 'M';
            retValue[2] = 'P';
            retValue[3] = 'O';
            retValue[4] = 'R';
            retValue[5] = 'T';
            retValue[6] = 'E';
            retValue[7] = 'D';
            retValue[8] = ':';
            System.arraycopy(_gtid, 0, retValue, 9, _gtid.length);
            System.arraycopy(_bq, 0, retValue, 9 + _gtid.length, _bq.length);
            return retValue;
        }
    }

    /**
     * Datav pack/unpack
     *
     * @param formatId
     * @param bq
     * @param gtid
     */
    public DjcXid(int formatId, byte[] bq, byte[] gtid) {
        // arrays are not copied
        _formatId = formatId;
        _bq = bq;
        _gtid = gtid;
    }

    @Override
    public int hashCode() {
        // Derived from the global id only, so it agrees with equals for copied, unpacked and
        // local Xids, and works for a global id of any length.
        return Arrays.hashCode(_gtid);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DjcXid) {
            DjcXid djcXid = (DjcXid) obj;
            return djcXid._formatId == _formatId
                   && Arrays.equals(djcXid._bq, _bq)
                   && Arrays.equals(djcXid._gtid, _gtid);
        }
        else if (obj instanceof Xid) { // check Xid implemented by other providers
            Xid xid = (Xid) obj;
            byte[] bq = xid.getBranchQualifier();
            byte[] gtid = xid.getGlobalTransactionId();
            int formatId = xid.getFormatId();
            return formatId == _formatId
                   && Arrays.equals(bq, _bq)
                   && Arrays.equals(gtid, _gtid);
        }
        else {
            return false;
        }
    }

    /**
     * for debugging
     */
    @Override
    public String toString() {
        return "DjcXid{" +
               "_formatId=" + _formatId +
               ", _bq=" + Base16Binary.toString(_bq) +
               ", _gtid=" + Base16Binary.toString(_gtid) +
               ((_xid == null || _xid instanceof DjcXid) ? "" : (", _xid=" + _xid))
               + "}";
    }

    /**
     * for debugging
     *
     */
    public String dumpBytes() {
        return Base16Binary.toString(getBytes());
    }

}
