/*
 * One callback operation: onMessage receives a single Message.
 */
package SelneLin;

public interface MessageListenerOperations extends org.omg.CORBA.portable.IDLEntity {

	void onMessage(SelneLin.Message msg);
}
