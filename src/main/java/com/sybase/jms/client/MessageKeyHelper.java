/*
 * Reads and writes a MessageKey as CDR fields through the streams' _cdrInput and _cdrOutput: qid
 * as a string, cid, pid and uid as longlongs, and then nmp as a single octet. readObject must
 * consume the fields in exactly the order writeObject emits them.
 */
package com.sybase.jms.client;

import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class MessageKeyHelper
{

  /************************************************************
   * readObject
   ***********************************************************/
  public static MessageKey readObject (ObjectInputStream ois)
  {
    CdrInputStream  cin    = ois._cdrInput;
    MessageKey      result = new MessageKey ();
    
    result.qid = cin.read_string   ();
    result.cid = cin.read_longlong ();
    result.pid = cin.read_longlong ();
    result.uid = cin.read_longlong ();
    // The octet is widened back to int with its sign, so the nmp values 0..9 round-trip unchanged.
    result.nmp = cin.read_octet    ();
    
    return result;
  }

  /************************************************************
   * writeObject
   ***********************************************************/
  public static void writeObject (ObjectOutputStream oos, MessageKey key)
  {
    CdrOutputStream cout = oos._cdrOutput;
    
    cout.write_string   (key.qid);
    cout.write_longlong (key.cid);
    cout.write_longlong (key.pid);
    cout.write_longlong (key.uid);
    // nmp is narrowed to one byte.
    cout.write_octet    ((byte) key.nmp);
  }

}
