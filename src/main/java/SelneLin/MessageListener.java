/*
 * Remote listener reference: MessageListenerOperations plus CORBA object behavior.
 */
package SelneLin;

public interface MessageListener extends MessageListenerOperations, org.omg.CORBA.Object
{
}
