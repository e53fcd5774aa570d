package com.sybase.jms.client;

import com.sybase.djc.SystemException;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;

public class MessageImplHelper
{

  /************************************************************
   * readObject
   ***********************************************************/
  public static MessageImpl readObject(ObjectInputStream ois)
  {
    // Reads directly from the underlying CDR stream; the leading octet selects the concrete
    // message class before its body is read.
    CdrInputStream cin = ois._cdrInput;

    int messageType = cin.read_octet();
    MessageImpl msg = null;
    switch (messageType)
    {
      // Type NULL_MESSAGE marks a null message, matching what writeObject emits for a null
      // argument.
      case MessageImpl.NULL_MESSAGE:
        return null;

      case MessageImpl.BYTES_MESSAGE:
        msg = new BytesMessageImpl();
        break;

      case MessageImpl.MAP_MESSAGE:
        msg = new MapMessageImpl();
        break;

      case MessageImpl.PLAIN_MESSAGE:
        msg = new MessageImpl();
        break;

      case MessageImpl.OBJECT_MESSAGE:
        msg = new ObjectMessageImpl();
        break;

      case MessageImpl.STREAM_MESSAGE:
        msg = new StreamMessageImpl();
        break;

      case MessageImpl.TEXT_MESSAGE:
        msg = new TextMessageImpl();
        break;

      // Any type code outside NULL_MESSAGE..TEXT_MESSAGE means the stream is not positioned at a
      // message written by writeObject.
      default:
        throw new MARSHAL("message type = " + messageType);
    }

    try
    {
      msg.readExternal(ois);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new SystemException(e);
    }

    return msg;
  }

  /************************************************************
   * writeObject
   ***********************************************************/
  public static void writeObject(ObjectOutputStream oos, MessageImpl msg)
  {
    CdrOutputStream cout = oos._cdrOutput;
    // A null message is written as the single octet NULL_MESSAGE with no body, which readObject
    // turns back into null.
    if (msg == null)
    {
      cout.write_octet((byte)MessageImpl.NULL_MESSAGE);
      return;
    }
    // The type octet must be written before the body so readObject can pick the class;
    // getMessageType must return the codes BYTES_MESSAGE..TEXT_MESSAGE used there.
    cout.write_octet((byte)msg.getMessageType());
    
    try
    {
      msg.writeExternal(oos);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new SystemException(e);
    }
  }
}
