/*
 * Identifies a message by queue name, client, process and uniquifier numbers plus a negated
 * priority, and offers copying, equality, ordering, a message-ID string and a packed byte form.
 * compareTo orders keys by nmp first, so a higher JMS priority (lower nmp) sorts earlier, then by
 * cid, pid and uid. getBytes packs the four numbers into a 20-byte header followed by the UTF-8
 * queue name, and setBytes reads that same layout back. getPriority and setPriority convert
 * between JMS priority and nmp.
 */
package com.sybase.jms.client;

import com.sybase.djc.rmi.iiop.FastIO;
import com.sybase.djc.util.BigEndian;
import com.sybase.djc.util.UTF8;

import java.io.Serializable;

import org.omg.CORBA.portable.IDLEntity;

/*************************************************************
 *  MessageKey - identifies a message
 *************************************************************/
public class MessageKey implements Serializable, IDLEntity,
    FastIO, Comparable
{
  public String   qid ; // queue identifier
  public long     cid ; // client identifier
  public long     pid ; // process identifier
  public long     uid ; // uniquifier (within process for client)
  /**
   * Example: priority 4 is stored as nmp 5, and priority 9 as nmp 0, the smallest value and so the
   * first in compareTo order.
   */
  public int      nmp ; // negated message priority (9 - priority): 0 is highest
  
  /*************************************************************
   * copy - make a copy of this message key
   ************************************************************/
  public MessageKey copy ()
  {
    // All five fields are assigned to a new key; qid shares the same String reference, which
    // cannot change since String is immutable.
    MessageKey  result = new MessageKey ();
    
    result.qid = this.qid;
    result.cid = this.cid;
    result.pid = this.pid;
    result.uid = this.uid;
    result.nmp = this.nmp;
    
    return result;
  }

  /*************************************************************
   * hashCode - based on the unique sequence number
   ************************************************************/
  public int hashCode ()
  {
    // Only the low 32 bits of uid feed the hash; this agrees with equals because equal keys always
    // have equal uid.
    return (int) this.uid;
  }

  /*************************************************************
   * equals - are these keys equal?
   ************************************************************/
  public boolean equals (Object thatObject)
  {
    if (thatObject == null)
      return false;
    
    MessageKey  that = (MessageKey) thatObject;
    // The cheap numeric fields are compared before the queue name, and all five must match.
    return this.uid == that.uid
        && this.pid == that.pid
        && this.cid == that.cid
        && this.nmp == that.nmp
        && this.qid.equals (that.qid);
  }
  
  /*************************************************************
   * compare - in order of priority, client, proc and uniquifier
   ************************************************************/
  public int compareTo (Object thatObject)
  {
    // qid takes no part in the ordering, so two keys that differ only in queue name compare as 0.
    MessageKey  that = (MessageKey) thatObject;
    int i1 = this.nmp;
    int i2 = that.nmp;
    if (i1 != i2)
    {
      // For nmp values in 0..9 the difference stays within -9..9, so subtraction cannot overflow
      // here.
      return i1 - i2;
    }
    long l1 = this.cid;
    long l2 = that.cid;
    if (l1 != l2)
    {
      // Long fields are compared explicitly rather than subtracted, because a long difference
      // cannot be returned as an int without losing its sign.
      return (l1 < l2) ? -1 : 1;
    }
    l1 = this.pid;
    l2 = that.pid;
    if (l1 != l2)
    {
      return (l1 < l2) ? -1 : 1;
    }
    l1 = this.uid;
    l2 = that.uid;
    if (l1 != l2)
    {
      return (l1 < l2) ? -1 : 1;
    }
    return 0;
  }
  
  /*************************************************************
   * getMessageID
   ************************************************************/
  public String getMessageID ()
  {
    // Example: cid 7, pid 3 and uid 42 give "ID:7.3.42"; neither the queue name nor the priority
    // appears in it.
    return "ID:" + this.cid + "." + this.pid + "." + this.uid;
  }

  /*************************************************************
   * getPriority
   ************************************************************/
  public int getPriority ()
  {
    return 9 - this.nmp;
  }

  /*************************************************************
   * setPriority
   ************************************************************/
  public void setPriority (int priority)
  {
    this.nmp = 9 - priority;
  }

  /*************************************************************
   * getBytes
   ************************************************************/
  public byte [] getBytes ()
  {
    // Layout: byte 0 stays zero, byte 1 holds nmp, bytes 2-7 hold cid, 8-13 pid, 14-19 uid, and
    // byte 20 onward the queue name; a 5-byte UTF-8 queue name gives a 25-byte array.
    byte []     utf8Queue = UTF8.fromString (this.qid);
    int         length    = 20 + utf8Queue.length;
    byte []     result    = new byte [length];

    result [1] = (byte) this.nmp;
    BigEndian.set48BitLong (result,  2, this.cid);
    BigEndian.set48BitLong (result,  8, this.pid);
    BigEndian.set48BitLong (result, 14, this.uid);
    System.arraycopy       (utf8Queue, 0, result, 20, utf8Queue.length);
    
    return result;
  }

  /*************************************************************
   * setBytes
   ************************************************************/
  public void setBytes (byte [] data)
  {
    // data[1] is a signed byte, so nmp values 0..9 come back unchanged; the queue name is
    // everything after byte 20, so data must be at least 20 bytes long.
    this.nmp = data [1];
    this.cid = BigEndian.get48BitLong (data,  2);
    this.pid = BigEndian.get48BitLong (data,  8);
    this.uid = BigEndian.get48BitLong (data, 14);
    this.qid = UTF8.toString (data, 20, data.length - 20);
  }
  
  /*************************************************************
   * withDots - return QUEUE.CID.PID.UniquifierID
   *************************************************************/
  public String withDots ()
  {
    // Example: qid "Q", cid 7, pid 3 and uid 42 give "Q.7.3.42".
    return this.qid + "." + this.cid + "."
         + this.pid + "." + this.uid;
  }

  /*************************************************************
   * toString - return "MessageKey:Pprio:QUEUE.CID.PID.UniquifierID"
   *************************************************************/
  public String toString ()
  {
    // Shows the JMS priority rather than nmp: with nmp 5 and the key above this gives
    // "MessageKey:P4:Q.7.3.42".
    return "MessageKey:P" + (9 - this.nmp)
    + ":" + this.withDots ();
  }

}
