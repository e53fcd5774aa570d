/*
 * Queue operations: list, receive and flush return Message arrays, acknowledge and unlock act on
 * one MessageKey, and close, interrupt and recover take no arguments.
 */
package SelneLin;

public interface MessageQueueOperations extends org.omg.CORBA.portable.IDLEntity {

	void acknowledge(SelneLin.MessageKey key);

	void close();

	void interrupt();

	SelneLin.Message[] list(String selector, SelneLin.MessageKey after, int maximum);

	SelneLin.Message[] receive(int maximum, int timeout);

	SelneLin.Message[] flush(int maximum, int timeout);

	void recover();

	void unlock(SelneLin.MessageKey key);
}
