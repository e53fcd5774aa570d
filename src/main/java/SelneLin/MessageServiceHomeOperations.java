/*
 * Home operations: create() returns a MessageService reference.
 */
package SelneLin;

public interface MessageServiceHomeOperations extends org.omg.CORBA.portable.IDLEntity {

	SelneLin.MessageService create();
}
