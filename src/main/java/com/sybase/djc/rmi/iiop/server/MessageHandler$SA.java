/*
 * Declares message attributes as data: a public static array built from AttributeFactory calls at
 * class initialization. The array holds one IgnorePrivateMethods entry and eleven LogMethod
 * entries. Each LogMethod pairs a method signature string with a message template. Nothing in this
 * class runs logic beyond building the array.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

/**
 * The array lives in a static field, so it is built once when the class is initialized. Each entry
 * is created by a static AttributeFactory factory call, and LogMethod entries are finished with a
 * chained message call.
 */
public class MessageHandler$SA extends AttributeFactory {
  /**
   * Each ${name} placeholder in a template matches a parameter name in that entry's signature
   * string. For example, warnLookupFailed declares clientHost and ex, and its template uses both.
   * If a signature's parameters are renamed, the template must change with it. warnManagerKey
   * takes no parameters, so its template has no placeholders. The trailing comma after the last
   * entry is legal Java.
   */
  public final static Attribute[] attributes = new Attribute[] {
    AttributeFactory.IgnorePrivateMethods(),
    AttributeFactory.LogMethod
      ("warnBadMagic(java.lang.String clientHost, java.lang.Exception ex)")
      .message("The client host ${clientHost} did not send a valid GIOP message header: ${ex}\nProbable cause: the client is using the wrong protocol."),
    AttributeFactory.LogMethod
      ("warnBadMagicBadSize(java.lang.String clientHost, java.lang.Exception ex)")
      .message("The client host ${clientHost} did not send a valid GIOP message header: ${ex}\nProbable cause: the previous message from this client had an incorrect GIOP message size."),
    AttributeFactory.LogMethod
      ("warnGiopVersion(java.lang.String clientHost, java.lang.Exception ex)")
      .message("The client host ${clientHost} used an unsupported GIOP protocol version: ${ex}\nThis server requires the use of GIOP 1.0, 1.1 or 1.2."),
    AttributeFactory.LogMethod
      ("warnFailedToAddTxServiceContext(com.sybase.djc.SystemException se)")
      .message("Failed to Add Transaction Context: Exception: ${se}."),
    AttributeFactory.LogMethod
      ("warnInvokeFailedNoRemoteInterface(java.lang.String clientHost, java.lang.Object object, java.lang.Class type)")
      .message("Invoke failed: client host = ${clientHost}: object = ${object} (type ${type}). Probable cause: the client tried to call a method on an object which has no remote interface."),
    AttributeFactory.LogMethod
      ("warnLookupFailed(java.lang.String clientHost, java.lang.Exception ex)")
      .message("Lookup failed: client host = ${clientHost}: ${ex}\nProbable cause: the client attempted to communicate with a component which is not active in this server."),
    AttributeFactory.LogMethod
      ("warnManagerKey()")
      .message("A CORBA client tried to connect using the SessionManager::Manager IDL interface, but the JaguarServer service component is not running."),
    AttributeFactory.LogMethod
      ("warnReceiveFailed(java.lang.String clientHost, java.lang.Exception ex)")
      .message("Receive failed: client host = ${clientHost}: ${ex}\nProbable cause: unexpected failure or abnormal shutdown of client application or client host."),
    AttributeFactory.LogMethod
      ("warnSendFailed(java.lang.String clientHost, java.lang.Exception ex)")
      .message("Send failed: client host = ${clientHost}: ${ex}\nProbable cause: unexpected failure or abnormal shutdown of client application or client host."),
    AttributeFactory.LogMethod
      ("warnSystemException(java.lang.String clientHost, java.lang.Throwable ex)")
      .message("System exception: client host = ${clientHost}: ${ex}"),
    AttributeFactory.LogMethod
      ("errorSystemError(java.lang.String clientHost, java.lang.Throwable ex)")
      .message("System error: client host = ${clientHost}: ${ex}"),
  };
}
