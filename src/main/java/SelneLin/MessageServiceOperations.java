/*
 * Operations of the main service, grouped by argument: create and destroy take an int type and a
 * client id; roles, listeners, selectors and properties are added, listed, removed or replaced for
 * a queue or element; list, move and the Dq methods act on messages by MessageKey; send and
 * publish deliver a Message to a queue or topic.
 */
package SelneLin;

public interface MessageServiceOperations extends org.omg.CORBA.portable.IDLEntity {

	void create(int type, String clientId);

	void destroy(int type, String clientId);

	/**
	 * Returns a MessageQueue reference on which receive, acknowledge, unlock and close are then
	 * called.
	 */
	SelneLin.MessageQueue getMessageQueue(String target, String selector, int type);

	SelneLin.MessageService getPinnedObject();

	double[] getStatistics(int type, String qname, short[] invoCounters);

	String[] getNames(int type);

	void addRole(int category, String element, String role);

	String[] getRoles(int category, String element);

	void removeRole(int category, String element, String role);

	int getMessageServiceStatus();

	void addListener(String queue, String listener);

	String[] getListeners(String queue);

	void removeListener(String queue, String listener);

	void addSelector(String queue, String selector);

	String[] getSelectors(String queue);

	void removeSelector(String queue, String selector);

	String getUniqueName(int type);

	SelneLin.MessageKey getMessageKey();

	/**
	 * Takes the same selector, after and maximum as MessageQueue.list, plus the queue name.
	 */
	SelneLin.Message[] list(String queue, String selector, SelneLin.MessageKey after, int maximum);

	boolean move(String queue, SelneLin.MessageKey key, String destination);

	SelneLin.Message[] getMessageDq(int maximum);

	String getQueueName(SelneLin.Message message);

	void restoreDq(String queue, SelneLin.MessageKey key);

	void deleteDq(String queue, SelneLin.MessageKey key);

	void deleteAllDq();

	void publish(String topic, SelneLin.Message message, int tininess);

	void send(String queue, SelneLin.Message message, int tininess);

	SelneLin.Property[] getProperties(int scope, String element);

	void setProperties(int scope, String element, SelneLin.Property[] props);

	void setListeners(String queue, String[] listeners);

	void setSelectors(String queue, String[] selectors);

	int typeOf(String element);
}
