/*
 * Remote listener home reference: its create operation plus CORBA object behavior.
 */
package SelneLin;

public interface MessageListenerHome extends MessageListenerHomeOperations, org.omg.CORBA.Object
{
}
