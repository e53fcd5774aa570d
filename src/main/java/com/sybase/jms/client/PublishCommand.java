/*
 * Pairs a topic name with a message as a command whose type is always PUBLISH; both fields are set
 * in the constructor and never changed by this class.
 */
package com.sybase.jms.client;

//##################################################################
//#
//  PublishCommand 
//#
public class PublishCommand
implements CommandType
{
  private String _topic;
  private MessageImpl _message;


  public PublishCommand(String topic, MessageImpl message) {
    _topic = topic;
    _message = message;
  }


  public int
  getType() {
    return CommandType.PUBLISH;
  }


  public String
  getTopic() {
    return _topic;
  }


  public MessageImpl
  getMessage() {
    return _message;
  }


  public String
  toString() {
    // Builds on the message's own toString, and a null topic or message prints as null.
    return "publish("+_topic+", "+_message+")";
  }
  
  
} //..... PublishCommand .....
