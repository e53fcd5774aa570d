/*
 * Home operations: create() returns a MessageListener reference.
 */
package SelneLin;

public interface MessageListenerHomeOperations extends org.omg.CORBA.portable.IDLEntity {

	SelneLin.MessageListener create();
}
