/*
 * Carries a Serializable message body, held as the object, as its serialized bytes, or as both,
 * with each filled from the other on demand. setObject stores the result of CopyUtil.copy and
 * drops the bytes. getBytes serializes on demand for writeBody. readBody keeps only the bytes
 * until getObject deserializes them into the cached object.
 */
package com.sybase.jms.client;

import com.sybase.djc.util.CopyUtil;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.JavaObject;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

//##################################################################
//#
//# ObjectMessageImpl
//#
public class ObjectMessageImpl
extends MessageImpl
implements ObjectMessage
{
  //**********
  //*
  //*  Properties
  //*
  //**********
  private Serializable _body;  // Cache for _bytes.
  /**
   * When both fields are set, _bytes is the serialized form of _body, so any change to _body must
   * clear _bytes.
   */
  private byte[] _bytes;  // Serialized form of _body.


  //**********
  //*
  //*  Methods
  //*
  //**********
  @Override
  public int
  getMessageType() { return OBJECT_MESSAGE; }


  @Override
  public void
  clearBody() {
    // Given no readable body, reset read/write modes automatically.
    _body = null;
    _bytes = null;
    _bodyMode = READ_WRITE;
  }


  public Serializable
  getObject()
  throws JMSException {
    try {
      // Deserializes only once, and later calls reuse _body; if both fields are null, _body stays
      // null and goes to CopyUtil.copy as is.
      if (_body == null && _bytes != null) _body = (Serializable) JavaObject.fromByteArray(_bytes);
      return (Serializable) CopyUtil.copy(_body);
    }
    catch(Exception ex) {
      // Any Exception from deserializing or copying is wrapped, so callers see only JMSException.
      throw new JMSException(ExceptionUtil.causedBy(ex));
    }
  }


  public void
  setObject(Serializable object)
  throws JMSException {
    checkBodyWriteable();

    try {
      // Clearing _bytes is required, or getBytes would keep returning the serialized form of the
      // previous object.
      _body = (Serializable) CopyUtil.copy(object);
      _bytes = null;
    }
    catch(Exception ex) {
      throw new JMSException(ExceptionUtil.causedBy(ex));
    }
  }


  //**********
  //*
  //*  MessageImpl Overrides
  //*
  //**********
  protected void
  copyBodyFrom(MessageImpl other) {
    ObjectMessageImpl that = (ObjectMessageImpl) other;
    // Shares both references with the other message instead of copying them.
    _body = that._body;
    _bytes = that._bytes;
  }


  protected byte[]
  getBytes() {
    // Serializes at most once per body, and the cached bytes are reused until setObject or
    // clearBody resets them.
    if (_bytes == null && _body != null) _bytes = JavaObject.toByteArray(_body);
    return _bytes;
  }


  protected void
  readBody(ObjectInput input)
  throws IOException, ClassNotFoundException {
    // Drops any cached object so that getObject deserializes the bytes just read, not a stale
    // body.
    _body = null;
    _bytes = readBytes(input);
  }


  protected void
  writeBody(ObjectOutput output)
  throws IOException {
    writeBytes(output, getBytes());
  }
  
  
} //..... ObjectMessageImpl .....
