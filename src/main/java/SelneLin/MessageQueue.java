/*
 * Remote queue reference: MessageQueueOperations plus CORBA object behavior.
 */
package SelneLin;

public interface MessageQueue extends MessageQueueOperations, org.omg.CORBA.Object
{
}
