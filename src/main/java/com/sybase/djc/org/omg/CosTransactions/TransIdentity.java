/*
 * Groups a Coordinator, a Terminator and an otid_t into one struct value. The three public fields
 * can be set directly, through the three-argument constructor, or through the setter and getter
 * pairs, which read and write the same fields.
 */
package com.sybase.djc.org.omg.CosTransactions;

public final class TransIdentity implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * All three fields start null when the no-argument constructor is used, as
   * TransIdentityHelper.read does before it fills them.
   */
  public com.sybase.djc.org.omg.CosTransactions.Coordinator coord = null;
  public com.sybase.djc.org.omg.CosTransactions.Terminator term = null;
  public com.sybase.djc.org.omg.CosTransactions.otid_t otid = null;

  public TransIdentity ()
  {
  } // ctor

  public TransIdentity (com.sybase.djc.org.omg.CosTransactions.Coordinator _coord, com.sybase.djc.org.omg.CosTransactions.Terminator _term, com.sybase.djc.org.omg.CosTransactions.otid_t _otid)
  {
    coord = _coord;
    term = _term;
    otid = _otid;
  } // ctor


  public void setCoord(com.sybase.djc.org.omg.CosTransactions.Coordinator _coord) {
      coord =_coord;
  }
  
  public com.sybase.djc.org.omg.CosTransactions.Coordinator getCoord() {
      return coord;
  }

  public void setTerm(com.sybase.djc.org.omg.CosTransactions.Terminator _term) {
      term =_term;
  }
  
  public com.sybase.djc.org.omg.CosTransactions.Terminator getTerm() {
      return term;
  }
  
   public void setOtid(com.sybase.djc.org.omg.CosTransactions.otid_t _otid) {
      otid =_otid;
   }
  
  public com.sybase.djc.org.omg.CosTransactions.otid_t getOtid() {
      return otid;
  }
} // class TransIdentity
