/*
 * Lists attributes through AttributeFactory helpers: a SharedObject entry, then one LogMethod
 * entry for each message method signature, each paired with its message text. The placeholders
 * ${operation} and ${exception} match the parameter names written in the same signature strings.
 */
package com.sybase.jms.client;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class MessageServiceClientLog$SA extends AttributeFactory
{
  /**
   * Each signature string spells parameter types in full, such as java.lang.String, and names the
   * same methods that MessageServiceClientLog declares as abstract.
   */
  public static final Attribute[] attributes =

  {
    SharedObject()
   ,LogMethod("errorCannotDeleteInUseTempQueue()").message("Cannot delete temporary queue because it is still in use.")
   ,LogMethod("errorCannotDeleteInUseTempTopic()").message("Cannot delete temporary topic because it is still in use.")
   ,LogMethod("errorCannotUseDeletedQueue(java.lang.String operation)").message("Cannot use deleted queue for '${operation}'.")
   ,LogMethod("errorCannotUseDeletedTopic(java.lang.String operation)").message("Cannot use deleted topic for '${operation}'.")
   ,LogMethod("errorNoSessionForAcknowledge()").message("Unable to acknowledge message because it is not associated with a session.")
   ,LogMethod("warnTransactedFalse(java.lang.Exception exception)").message("The value 'true' should be passed for the 'transacted' parameter when creating a JMS session, when running inside the application server. Please check your application source code. Stack Trace: ${exception}")
  };
}
