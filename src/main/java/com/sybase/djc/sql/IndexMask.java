/*
 * Hash key pairing an index with a long mask and an optional mask object; equals and hashCode both
 * take all three fields into account.
 */
package com.sybase.djc.sql;

public class IndexMask {
    public int    index;
    public long   maskLong;
    public Object maskBits;

    public IndexMask(int index, long maskLong, Object maskBits) {
        this.index = index;
        this.maskLong = maskLong;
        this.maskBits = maskBits;
    }   

    public int hashCode() {
        // Folds the low 32 bits of maskLong into the index, e.g. index 3 and mask 5 give 6.
        int h = index ^ (int)maskLong;
        if (maskBits != null) {
            h ^= maskBits.hashCode ();
        }
        return h;
    }
    
    public boolean equals(Object thatObject) {
        IndexMask that = (IndexMask) thatObject;
        return this.index == that.index 
               && this.maskLong == that.maskLong 
               && (this.maskBits == null ? that.maskBits == null : (that.maskBits != null && this.maskBits.equals (that.maskBits)));
    }
}
