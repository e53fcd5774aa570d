/*
 * Plain data structure for a transaction identifier: formatID, bqual_length and a byte array tid.
 * It has public fields plus matching getter and setter pairs.
 */
package com.sybase.djc.org.omg.CosTransactions;

import org.omg.CORBA.portable.IDLEntity;

public final class otid_t implements IDLEntity
{

  public int formatID;
  public int bqual_length;
  public byte[] tid;

  public otid_t()
    {
    }
  /**
   * Stores the caller's tid array reference as given, so later changes to that array show through
   * this struct.
   */
  public otid_t(int formatID, int bqual_length, byte[] tid)
    {
      this.formatID = formatID;
      this.bqual_length = bqual_length;
      this.tid = tid;
    }
    
    public void setFormatID(int formatID) {this.formatID=formatID;}
    
    public int getFormatID() {return formatID;}
    
    public void setBqual_length(int bqual_length) {this.bqual_length=bqual_length;}
    
    public int getBqual_length() {return this.bqual_length;}
    
    /**
     * Keeps the array reference itself; no copy is made.
     */
    public void setTid(byte[] tid) {this.tid=tid;}
    
    public byte[] getTid() {return this.tid;}
}
