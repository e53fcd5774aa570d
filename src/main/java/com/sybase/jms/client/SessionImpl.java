/*
 * Implements a JMS Session that buffers acknowledgements and other work as CommandType objects and
 * hands them to the connection's MessageService. A received message is acknowledged at once or
 * queued as an AcknowledgeCommand; queued ones are sent by acknowledgeAll, commit or close, or
 * travel with a receive request through getLazyAcks, while recover and rollback return them to the
 * server. After 100 receives without a selector and outside a transaction context, receive fetches
 * messages in batches. A consumer read-write lock gates delivery: init takes its write lock so the
 * session starts stopped, start releases it, and stop interrupts consumers until it regains it.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.org.omg.CosTransactions.Current;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.transaction.TransactionRolledbackSystemException;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FutureTask;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.LockTimeoutException;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ReadWriteLock;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.InvalidDestinationException;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageListener;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueBrowser;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TemporaryQueue;
import javax.jms.TemporaryTopic;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * JMS Session implementation.
 */
abstract public class SessionImpl implements Session
{
	// --------------------------------------------------------------------
	// Public static methods
	// --------------------------------------------------------------------

	public static final Component component =
		new Component(SessionImpl.class);

	/**
	 * Obtains an instance from the component and runs init on it, so a validation failure surfaces
	 * as a JMSException before any session is returned.
	 */
	public static SessionImpl getInstance(
		ConnectionImpl connection,
		boolean transacted,
		int acknowledgeMode) throws JMSException
	{
		SessionImpl session = (SessionImpl)
			component.getInstance();
		session.init(connection, transacted, acknowledgeMode);
		return session;
	}

	/**
	 * Logs with a fresh Exception so the warning carries the caller's stack; init runs it through
	 * runOnceOnly when an in-server session is created non-transacted.
	 */
	private static FutureTask _warnTransactedFalse =
		new FutureTask()
		{
			public void run()
			{
				MessageServiceClientLog
					.getInstance()
					.warnTransactedFalse(new Exception());
			}
		};

	// --------------------------------------------------------------------
	// Private constants
	// --------------------------------------------------------------------

	private static final CommandType[] NO_COMMANDS = new CommandType[0];

	// --------------------------------------------------------------------
	// Private constants
	// --------------------------------------------------------------------

	// Number of receive()s after which receive() without a message
	// selector switches to batched receive.
	private static final int START_BATCHED_RECEIVE = 100;

	// --------------------------------------------------------------------
	// Private data members
	// --------------------------------------------------------------------

	private volatile boolean _closed = false;
	/**
	 * Set by close right after stop and exposed through isClosing.
	 */
	private volatile boolean _closing = false;
	/**
	 * True while this session holds the consumer write lock; start and stop test it so each lock
	 * change happens once.
	 */
	private volatile boolean _stopped = false;

	/**
	 * Forced to false for sessions inside the server, whatever the caller asked for.
	 */
	private boolean _transacted;
	/**
	 * Effective mode used by the acknowledge logic; it may differ from _originalAcknowledgeMode
	 * because in-server sessions are forced to AUTO_ACKNOWLEDGE and setAcknowledgeMode can change
	 * it.
	 */
	private int _acknowledgeMode;
	/**
	 * Mode reported by getAcknowledgeMode; SESSION_TRANSACTED whenever transacted was requested.
	 */
	private int _originalAcknowledgeMode;
	private boolean _deferAcknowledge;
	/**
	 * Queued commands, created lazily by addCommand; null means nothing is queued, and getCommands
	 * resets it to null after copying it out.
	 */
	private ArrayList/*<CommandType>*/ _commands;

	/**
	 * Consumers of this session; close drains it from the end and interrupt walks it.
	 */
	private LinkedList/*<MessageConsumerImpl>*/ _consumers =
		new LinkedList();

	private LinkedList/*<MessageProducerImpl>*/ _producers =
		new LinkedList();

	/**
	 * While the session holds the write lock, consumers are stopped; close also closes it so that
	 * no new consumer can start.
	 */
	private ReadWriteLock _consumerLock =
		new ReadWriteLock();

	/**
	 * Exposed only through getListenerLock; this class never acquires it itself.
	 */
	private ReadWriteLock _listenerLock =
		new ReadWriteLock();

	// --------------------------------------------------------------------
	// Private data members
	// --------------------------------------------------------------------

	// Batched receive() state:
	private int _receiveCount;
	/**
	 * Position of the next unserved message in _messageBatch; recoverBatch starts from here.
	 */
	private int _messageBatchIndex;
	/**
	 * Messages fetched by the last batched receive; null when there is no batch.
	 */
	private MessageImpl[] _messageBatch;
	/**
	 * Queue the current batch came from; batched receive runs only for this queue or when it is
	 * null, so a receive on another queue takes the single-message path.
	 */
	private String _batchQueueName;

	// --------------------------------------------------------------------
	// Protected data members
	// --------------------------------------------------------------------

	protected ConnectionImpl _connection;

	private Current _currentTransaction;

	// --------------------------------------------------------------------
	// Methods
	// --------------------------------------------------------------------

	/**
	 * Acknowledge all messages received since the last call to acknowledge
	 */
	public void acknowledgeAll() throws JMSException
	{
		// The closed check comes first, so a closed session throws even when there is nothing to
		// acknowledge.
		checkIfClosed();

		// Only a non-transacted CLIENT_ACKNOWLEDGE session with queued commands has anything to
		// send; all other cases return quietly.
		if(_transacted ||
		   _acknowledgeMode != CLIENT_ACKNOWLEDGE ||
		   _commands == null)
		{
			return;
		}

		try
		{
			// Determine whether or not to run commands in a CORBA
			// transaction.

			TransactionManager tm =
				TransactionManager.getInstance();

			Transaction tx =
				tm.getCurrentTransactionOrNull();

			// A transaction flagged as a non-transaction is treated as none, so sent acknowledges
			// are removed at once.
			if(tx != null && tx.isNonTransaction())
				tx = null;

			// Send immediate acknowledge without CORBA transactions
			// immediate acknowledge all commands executed here,
			// with CORBA transactions, leave the acknowledge
			// command in the list until it commits or rolls
			// back.

			for(Iterator i = _commands.iterator(); i.hasNext();)
			{
				CommandType command = (CommandType) i.next();

				if(!(command instanceof AcknowledgeCommand))
					continue;

				AcknowledgeCommand ac =
					(AcknowledgeCommand) command;

				// Already-sent commands are skipped, so a second acknowledgeAll in the same
				// transaction does not resend them.
				if(ac.getAcknowledge())
					continue;

				getMessageService().acknowledge(
					ac.getKey(), ac.getImmediate(), ac.getPersistent());

				// Marks the command sent; refreshAcknowledgeCommand then swaps any other unsent
				// command with the same key for this one, so later iterations skip those
				// duplicates.
				ac.setAcknowledge(true);
				refreshAcknowledgeCommand(ac);

				if(tx == null)
					i.remove();
			}

			// Schedule removal after transaction completion:

			if(tx != null)
			{
				// On commit the callback removes every sent acknowledge; on rollback nothing is
				// removed and the sent commands stay in the list.
				tm.invokeAfterCompletion(
					new AfterCompletion()
					{
						public void $afterCompletion(boolean committed)
						{
							if(committed)
							{
								// After a commit every AcknowledgeCommand that was sent is removed;
								// ones queued during the transaction that were never sent stay.
								for(Iterator i = _commands.iterator(); i.hasNext();)
								{
									CommandType command = (CommandType) i.next();
									
									if(!(command instanceof AcknowledgeCommand))
										continue;

									if(!((AcknowledgeCommand) command).getAcknowledge())
										continue;

									i.remove();
								}
							}
						}
					});
			}
		}
		catch(RuntimeException ex)
		{
			// Runtime failures from the transaction manager or the message service are rethrown as
			// JMSException with the cause attached.
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * Defer acknowledging this message by queuing an acknowledge
	 * command.
	 */
	public void acknowledgeLater(MessageImpl message) throws JMSException
	{
		// immediate is false only in a non-transacted DUPS_OK session; for example,
		// DUPS_OK_ACKNOWLEDGE with _transacted false gives false, and any other mode gives true.
		boolean immediate = _transacted ||
			_acknowledgeMode != DUPS_OK_ACKNOWLEDGE;

		// Only queues the acknowledge; it is sent later by acknowledgeAll, by run(getCommands())
		// in commit or close, or as a lazy ack during receive.
		addCommand(new AcknowledgeCommand(
			   message, immediate));
	}

	/**
	 * Acknowledge this message now.
	 */
	public void acknowledgeNow(MessageImpl message) throws JMSException
	{
		try
		{
			// Remove any previously queued acknowledge command:

			if(_commands != null)
			{
				for(Iterator i = _commands.iterator(); i.hasNext();)
				{
					CommandType command = (CommandType) i.next();

					if(!(command instanceof AcknowledgeCommand))
						continue;

					AcknowledgeCommand ac =
						(AcknowledgeCommand) command;

					// When a queued acknowledge matches this message it is sent at most once (flag
					// ACKNOWLEDGED guards it) and then dropped from the list; the check below then does
					// nothing.
					if(ac.getKey().equals(message.getKey()))
					{
						if((message.getFlags() & MessageFlag.ACKNOWLEDGED) == 0)
						{
							getMessageService().acknowledge(
									message.getKey(), true, message.isPersistent());

							message.setFlag(MessageFlag.ACKNOWLEDGED);
						}

						i.remove();
						break;
					}
				}
			}

			// Acknowledge immediatly:

			if((message.getFlags() & MessageFlag.ACKNOWLEDGED) == 0)
			{
				// Covers a message with no matching queued command; the ACKNOWLEDGED flag keeps it
				// to one acknowledge per message.
				getMessageService().acknowledge(
					message.getKey(), true, message.isPersistent());

				message.setFlag(MessageFlag.ACKNOWLEDGED);
			}
		}
		catch(RuntimeException ex)
		{
			// Runtime failures from the message service become JMSException.
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	/**
	 * Add a command to the current transaction
	 */
	public void addCommand(CommandType command)
	{
		// The list exists only once something is queued, which lets other methods use null to mean
		// no work.
		if(_commands == null)
			_commands = new ArrayList/*<CommandType>*/();

		_commands.add(command);
	}

	/**
	 * Replace incomplete AcknowledgeCommand's in the _commands list
	 * with a newly named AcknowledgeCommand.
	 */    
	public void refreshAcknowledgeCommand(
		AcknowledgeCommand ac)
	{
		// Expects _commands to be non-null; acknowledgeAll calls it only after checking that.
		for(int i = 0; i < _commands.size(); i++)
		{
			CommandType command =
				(AcknowledgeCommand) _commands.get(i);

			// Entries already marked sent are left alone; only unsent entries with the same key
			// are replaced by ac.
			if(command instanceof AcknowledgeCommand &&
			   ac.getKey().equals(((AcknowledgeCommand)command).getKey())&&
			   ((AcknowledgeCommand)command).getAcknowledge() != true)
			   			_commands.set(i, ac);
		}
	}

	/**
	 * Return array of commands for this transaction. Cancel the command buffer.
	 */
	public CommandType[] getCommands()
	{
		// Copies the list into an array and rewrites the acknowledges in it; the field is then
		// nulled, so the next call returns NO_COMMANDS until addCommand runs again.
		if(_commands != null)
		{
			// acknowledge commands with same MessageQueueName in queue ID 
			// are redundant. Replace acknowledges with same queue ID with 
			// acknowledge without queue ID.

			int n = _commands.size();

			CommandType[] commands = (CommandType[])
				_commands.toArray(new CommandType[n]);

			String lastAckQid = null;

			for(int i = 0; i < n; i++)
			{
				CommandType command = commands[i];

				if(command.getType() == CommandType.ACKNOWLEDGE)
				{
					AcknowledgeCommand ac =
						(AcknowledgeCommand) command;

					String thisAckQid = ac.getKey().qid;

					// Acknowledges with qids Q, Q, R, R come out as Q, empty, R, empty; only
					// acknowledges are compared, and other commands between them do not reset
					// lastAckQid.
					if(lastAckQid != null && thisAckQid.equals(lastAckQid))
					{
						// A copy of the key is changed, not the key held by the command itself.
						MessageKey key =
							ac.getKey().copy();

						key.qid = "";

						commands[i] = new AcknowledgeCommand(
							key, ac.getImmediate(), ac.getPersistent());
					}

					lastAckQid = thisAckQid;
				}
			}

			// The buffer is handed over with the array, so the caller must run the commands or
			// they are lost.
			_commands = null;

			return commands;
		}

		return NO_COMMANDS;
	}

	/**
	 * Return array of lazy acks for this transaction. Remove them from
	 * the command buffer.
	 */
	public CommandType[] getLazyAcks()
	{
		// Lazy acks exist only in DUPS_OK mode; other modes keep queued acks for commit,
		// acknowledgeAll or close.
		if(_acknowledgeMode != DUPS_OK_ACKNOWLEDGE)
			return NO_COMMANDS;

		if(_commands != null)
		{
			// acknowledge commands with same MessageQueueName in queue ID 
			// are redundant. Replace acknowledges with same queue ID with 
			// acknowledge without queue ID.

			ArrayList acks = new ArrayList(_commands.size());

			String lastAckQid = null;

			// Same qid rewriting as getCommands, but only acknowledges are removed here; other
			// commands stay in _commands.
			for(Iterator i = _commands.iterator(); i.hasNext();)
			{
				CommandType command = (CommandType) i.next();

				if(command.getType() == CommandType.ACKNOWLEDGE)
				{
					AcknowledgeCommand ac =
						(AcknowledgeCommand) command;

					String thisAckQid = ac.getKey().qid;

					if(lastAckQid != null && thisAckQid.equals(lastAckQid))
					{
						MessageKey key =
							ac.getKey().copy();

						key.qid = "";

						acks.add(
							new AcknowledgeCommand(
								key, ac.getImmediate(), ac.getPersistent()));
					}
					else
					{
						acks.add(command);
					}

					lastAckQid = thisAckQid;
					// Removing each ack as it is collected leaves it in exactly one place, the
					// returned array.
					i.remove();
				}
			}

			return (CommandType[]) acks.toArray(new CommandType[acks.size()]);
		}

		return NO_COMMANDS;
	}

	public ConnectionImpl getConnection()
	{
		return _connection;
	}

	public ConnectionFactory getConnectionFactory()
	{
		return _connection.getConnectionFactory();
	}

	public MessageService getMessageService()
	{
		return _connection.getMessageService();
	}

	public String getClientID() throws JMSException
	{
		checkIfClosed();

		String clientID = _connection.getClientID();
		// Falls back to the host name when the connection has no client ID; unsubscribe builds its
		// subscription ID from this value.
		if(clientID == null)
			clientID = ProcessInfo.getHostName();

		return clientID;
	}

	public MessageKey nextKey(String queue) throws JMSException
	{
		// Key allocation is delegated to the connection.
		return _connection.nextKey(queue);
	}

	public MessageImpl receive(
		String queueName, String messageSelector, long timeout) throws JMSException
	{
		// deferAcknowledge defaults to false, so acknowledgement follows the session's mode.
		return receive(queueName, messageSelector, timeout, false);
	}

	public MessageImpl receive(
		String queueName, String messageSelector, long timeout, boolean deferAcknowledge) 
		throws JMSException
	{
		try
		{
			MessageImpl message;

			/* Batched receive --- See START_BATCHED_RECEIVE */ 

			if(messageSelector == null &&
			   _receiveCount >= START_BATCHED_RECEIVE &&
			   (_batchQueueName == null || _batchQueueName.equals(queueName)) &&
			   !currentThreadHasTransactionContext())
			   {
			   		// A new batch is fetched only when none is held or the last one is used up,
			   		// and pending lazy acks are sent with that request.
			   		if(_messageBatch == null || _messageBatchIndex >= _messageBatch.length)
			   		{
			   			CommandType[] acks = getLazyAcks();
			   			// Batch size comes from the connection factory settings.
			   			int receiveBatchSize = getConnectionFactory().getReceiveBatchSize();

			   			_batchQueueName = queueName;
			   			_messageBatch =
			   				getMessageService().receiveBatch(
			   					acks, queueName, null, timeout, receiveBatchSize);

			   			// The count grows by the batch length, so once past the threshold the
			   			// session stays in batched mode; count 100 plus a batch of 10 gives 110.
			   			_receiveCount += _messageBatch.length;
			   			_messageBatchIndex = 0;
			   		}

			   		// An empty batch, such as one after a timeout with no messages, returns null
			   		// and clears the batch state so the next call may use a different queue.
			   		if(_messageBatchIndex >= _messageBatch.length)
			   		{
			   			_batchQueueName = null;
			   			message = null;
			   			_messageBatch = null;
			   			_messageBatchIndex = 0;
			   		}
			   		else
			   		{
			   			message = _messageBatch[_messageBatchIndex++];
			   		}
			   }
			   else
			   {
			   		// Single-message path, used with a selector, before 100 receives, inside a
			   		// transaction context, or for a queue other than the current batch's.
			   		CommandType[] acks = getLazyAcks();

			   		if(acks.length != 0)
			   		{
			   			// While lazy acks are pending, a batch request of size 1 carries them
			   			// along with the receive instead of a separate acknowledge call.
			   			MessageImpl[] batch = getMessageService().receiveBatch(
			   				acks, queueName, messageSelector, timeout, 1);

			   			message = batch.length == 1 ? batch[0] : null;
			   		}
			   		else
			   		{
			   			message = getMessageService().receive(queueName, messageSelector, timeout);
			   		}

			   		// Only delivered messages count toward START_BATCHED_RECEIVE.
			   		if(message != null)
			   			_receiveCount++;
			   }

			if(message != null) 
			{
				message.setSession(this);

				// A deferred message is queued even in AUTO_ACKNOWLEDGE; transacted, client and
				// dups-ok sessions always queue.
				if(deferAcknowledge)
				{
					acknowledgeLater(message);
				}
				else if(!_transacted &&
						_acknowledgeMode == AUTO_ACKNOWLEDGE)
				{
					acknowledgeNow(message);
				}
				else
				{
					acknowledgeLater(message);
				}
			}

			return message;
		}
		catch(RuntimeException ex)
		{
			String message = ex.getMessage();

			// A server error containing this marker is reported with the subscription timeout text
			// instead of the raw cause.
			if(message != null &&
			   message.indexOf("org.omg.CORBA.OBJECT_NOT_EXIST: ts~") != -1)
			{
				throw new JMSException(formatSubscriptionTimeout());
			}

			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void run(CommandType[] commands) throws JMSException
	{
		// An empty array, such as NO_COMMANDS, makes no server call.
		if(commands.length > 0)
		{
			try
			{
				// All commands go to the server in one transaction call.
				getMessageService().transaction(commands);
			}
			catch(Exception ex)
			{
				throw new JMSException(ExceptionUtil.causedBy(ex));
			}
		}
	}

	public void setAcknowledgeMode(int mode)
	{
		// Changes only the effective mode; getAcknowledgeMode keeps returning the original mode.
		_acknowledgeMode = mode;
	}

	// 
	// JMS Session implementation
	//

	public synchronized void close() throws JMSException
	{
		// Also returns when the connection is already closed, which skips recovery and consumer
		// cleanup.
		if(_closed || _connection.isClosed())
			return;

		// Stopping first interrupts consumers and takes the write lock, so no delivery overlaps
		// with the recovery below.
		stop();
		_closing = true;

		// Prevent new consumers from being started:
		// If a consumer was started. wait for it to
		// complete:

		_consumerLock.close();

		// Transacted sessions roll back their queued work; client-ack sessions recover queued acks
		// and the batch; other modes recover only leftover batch messages and then send what is
		// still queued.
		if(_transacted)
		{
			rollback();
		}
		else
		{
			if(_acknowledgeMode == CLIENT_ACKNOWLEDGE)
				recover();
			else
			{
				// recover messages remaining in the receive() batch
				recoverBatch();
			}
			
			// In AUTO or DUPS_OK mode this sends the remaining queued acknowledges, lazy ones
			// included; after recover in client mode only non-acknowledge commands are left.
			run(getCommands());
		}
			
		// Each consumer is taken off the list before its close runs, so the loop shrinks the list
		// by itself.
		while(_consumers.size() > 0)
		{
			MessageConsumerImpl mc = (MessageConsumerImpl)
				_consumers.removeLast();

			mc.close();
		}

		while(_producers.size() > 0)
		{
			MessageProducerImpl mp = (MessageProducerImpl)
				_producers.removeLast();

			mp.close();
		}

		// _closed is set only at the end, so the checkIfClosed calls inside rollback and recover
		// above still pass.
		_connection.notifyClose(this);
		_closed = true;
	}

	public void commit() throws JMSException
	{
		checkIfClosed();

		// Non-transacted sessions reject commit, including in-server sessions that were forced to
		// non-transacted.
		if(!_transacted)
			throw new javax.jms.IllegalStateException("commit");

		// Sends every queued command in one server transaction and empties the buffer.
		if(_commands != null)
			run(getCommands());
	}

	public QueueBrowser createBrowser(Queue queue) throws JMSException
	{
		checkIfClosed();
		// Only a topic session is refused; plain and queue sessions may browse.
		checkNotTopicSession();

		return QueueBrowserImpl.getInstance(this, queue, null);
	}

	public QueueBrowser createBrowser(Queue queue, String messageSelector) throws JMSException
	{
		checkIfClosed();
		checkNotTopicSession();

		return QueueBrowserImpl.getInstance(this, queue, messageSelector);
	}

	public BytesMessage createBytesMessage() throws JMSException
	{
		checkIfClosed();

		return new BytesMessageImpl();
	}

	public MessageConsumer createConsumer(Destination dest) throws JMSException
	{
		checkIfClosed();

		// The selector defaults to null and noLocal to false.
		return MessageConsumerImpl.getInstance(
			this, dest, null, false);
	}

	public MessageConsumer createConsumer(Destination dest, String messageSelector) throws JMSException
	{
		checkIfClosed();

		return MessageConsumerImpl.getInstance(
			this, dest, messageSelector, false);
	}

	public MessageConsumer createConsumer(
		Destination dest, String messageSelector, boolean noLocal) throws JMSException
	{
		checkIfClosed();

		return MessageConsumerImpl.getInstance(
			this, dest, messageSelector, noLocal);
	}

	public TopicSubscriber createDurableSubscriber(Topic topic, String subscriptionName) throws JMSException
	{
		checkIfClosed();
		checkNotQueueSession();

		// Queue sessions cannot create durable subscribers; the selector defaults to null and
		// noLocal to false.
		return TopicSubscriberImpl.getInstance(
			this, topic, subscriptionName, null, false);
	}

	public TopicSubscriber createDurableSubscriber(
		Topic topic,
		String subscriptionName,
		String messageSelector,
		boolean noLocal) throws JMSException
	{
		checkIfClosed();
		checkNotQueueSession();

		return TopicSubscriberImpl.getInstance(
			this, topic, subscriptionName, messageSelector, noLocal);
	}

	public Message createMessage() throws JMSException
	{
		checkIfClosed();

		return new MessageImpl();
	}

	public MapMessage createMapMessage() throws JMSException
	{
		checkIfClosed();

		return new MapMessageImpl();
	}

	public ObjectMessage createObjectMessage() throws JMSException
	{
		checkIfClosed();

		return new ObjectMessageImpl();
	}

	public ObjectMessage createObjectMessage(Serializable object) throws JMSException
	{
		checkIfClosed();

		// Goes through createObjectMessage(), so an override of that method applies here as well.
		ObjectMessage message = createObjectMessage();
		message.setObject(object);
		return message;
	}

	public MessageProducer createProducer(Destination dest) throws JMSException
	{
		checkIfClosed();

		return MessageProducerImpl.getInstance(
			this, dest);
	}

	public Queue createQueue(String queueName) throws JMSException
	{
		checkIfClosed();
		checkNotTopicSession();

		return new QueueRef(queueName);
	}

	public StreamMessage createStreamMessage() throws JMSException
	{
		checkIfClosed();

		return new StreamMessageImpl();
	}

	public TemporaryQueue createTemporaryQueue() throws JMSException
	{
		checkIfClosed();
		checkNotTopicSession();

		// The temporary queue keeps a reference to this session.
		return new TemporaryQueueRef(this);
	}

	public TemporaryTopic createTemporaryTopic() throws JMSException
	{
		checkIfClosed();
		checkNotQueueSession();

		return new TemporaryTopicRef(this);
	}

	public TextMessage createTextMessage() throws JMSException
	{
		checkIfClosed();

		return new TextMessageImpl();
	}

	public TextMessage createTextMessage(String text) throws JMSException
	{
		checkIfClosed();

		TextMessage message = createTextMessage();
		message.setText(text);
		return message;
	}

	public Topic createTopic(String topicName) throws JMSException
	{
		checkIfClosed();
		checkNotQueueSession();

		return new TopicRef(topicName);
	}

	public MessageListener getMessageListener() throws JMSException
	{
		checkIfClosed();

		// Message listeners are not supported, so this is always null.
		return null;
	}

	public int getAcknowledgeMode() throws JMSException
	{
		checkIfClosed();

		// Returns the requested mode, not the effective one that in-server sessions use.
		return _originalAcknowledgeMode;
	}

	public boolean getTransacted() throws JMSException
	{
		checkIfClosed();

		return _transacted;
	}

	public void recover() throws JMSException
	{
		checkIfClosed();

		// Each queued acknowledge, sent or not, is recovered and removed; other commands stay, and
		// a failure stops the loop with the rest still queued.
		if(_commands != null)
		{
			for(Iterator i = _commands.iterator(); i.hasNext();)
			{
				CommandType command = (CommandType) i.next();

				if(command instanceof AcknowledgeCommand)
				{
					AcknowledgeCommand ac =
						(AcknowledgeCommand) command;

					try
					{
						getMessageService().recover(ac.getKey());

						// RECOVERED: acknowledge canceled
						ac.getMessage().setFlag(MessageFlag.RECOVERED);

						i.remove();
					}
					catch(RuntimeException ex)
					{
						throw new JMSException(ExceptionUtil.causedBy(ex));
					}
				}
			}
		}

		// Leftover batch messages are recovered even when no commands are queued.
		recoverBatch();
	}

	public void recover(MessageImpl message) throws JMSException
	{
		try
		{
			// Recovers a single message without touching the command list or the message's flags.
			getMessageService().recover(message.getKey());
		}
		catch(RuntimeException ex)
		{
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	public void rollback() throws JMSException
	{
		checkIfClosed();

		if(!_transacted)
			throw new javax.jms.IllegalStateException("rollback");

		if(_commands != null)
		{
			// recover removes the acknowledge commands and clear drops everything else, so a
			// rollback discards all queued work.
			recover();
			_commands.clear();
		}
	}

	public void run()
	{
		// Session.run belongs to the application-server facility, which this session does not
		// provide.
		throw new UnsupportedOperationException("run");
	}

	public void setMessageListener(MessageListener listener) throws JMSException
	{
		checkIfClosed();

		// Listeners are refused with a JMSException that wraps the unsupported-operation cause.
		throw new JMSException(ExceptionUtil.causedBy(
			new UnsupportedOperationException("setMessageListener")));
	}

	public void unsubscribe(String subscriptionName) throws JMSException
	{
		checkIfClosed();
		checkNotQueueSession();

		try
		{
			MessageService ms = getMessageService();

			// The subscription ID is the mangled subscription name, a dot, then the mangled client
			// ID, e.g. mangle(S) + "." + mangle(C).
			String subID =
				JavaIdentifier.mangle(subscriptionName) + "." +
				JavaIdentifier.mangle(getClientID());

			String queueName = ms.findQueue(subID);

			// A missing queue is raised as OBJECT_NOT_EXIST, so the handler below maps it to
			// InvalidDestinationException.
			if(queueName == null ||
			   queueName.length() == 0)
				throw new OBJECT_NOT_EXIST();

			ms.unsubscribe(queueName);
		}
		catch(TransactionRolledbackSystemException ex)
		{
			// The server may wrap OBJECT_NOT_EXIST in a rolled-back transaction exception; both
			// forms become InvalidDestinationException.
			Throwable cause = ex.getCause();

			if(cause instanceof OBJECT_NOT_EXIST)
				throw new InvalidDestinationException(subscriptionName);

			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
		catch(OBJECT_NOT_EXIST ex)
		{
			throw new InvalidDestinationException(subscriptionName);
		}
		catch(Exception ex)
		{
			throw new JMSException(ExceptionUtil.causedBy(ex));
		}
	}

	// --------------------------------------------------------------------
	// Protected methods
	// --------------------------------------------------------------------

	protected void init(
		ConnectionImpl connection,
		boolean transacted,
		int acknowledgeMode) throws JMSException
	{
		// If transacted is true, then acknowledgeMode is
		// a dont care (cannot be CLIENT_ACKNOWLEDGE).

		if(transacted)
			acknowledgeMode = SESSION_TRANSACTED;

		// Recorded before the in-server override, so getAcknowledgeMode reports what the caller
		// asked for.
		_originalAcknowledgeMode = acknowledgeMode;

		// Since we are inServer, fool the JMS client:

		if(connection.inServer())
		{
			// Warns only when the caller chose non-transacted; in-server sessions run
			// non-transacted with AUTO_ACKNOWLEDGE either way.
			if(!transacted)
				_warnTransactedFalse.runOnceOnly();

			transacted = false;
			acknowledgeMode = AUTO_ACKNOWLEDGE;
		}

		// Check for invalid acknowledge mode:

		switch(acknowledgeMode)
		{
		// When transacted, this falls through to the valid cases; SESSION_TRANSACTED passed by a
		// non-transacted caller is rejected.
		case SESSION_TRANSACTED:
			if(!transacted)
				throw new JMSException(
					formatInvalidAckMode(acknowledgeMode));
		case AUTO_ACKNOWLEDGE:
		case CLIENT_ACKNOWLEDGE:
		case DUPS_OK_ACKNOWLEDGE:
			break;
		// Any other int is rejected, with the value shown in the message.
		default:
			throw new JMSException(
				formatInvalidAckMode(acknowledgeMode));
		}

		_connection = connection;
		_transacted = transacted;
		_acknowledgeMode = acknowledgeMode;

		// JMS specifies that message circulation of all
		// MessageConsumer objects is stopped until 
		// start() is called:

		_consumerLock.acquireWriteLock();
		// The session starts stopped and holds the write lock until start is called.
		_stopped = true;

		// Registration with the connection comes last, after validation has passed.
		connection.addSession(this);
	}

	protected void checkIfClosed() throws JMSException
	{
		// The connection is checked too, so every guarded call fails once the connection is
		// closed.
		if(_closed)
			throw new javax.jms.IllegalStateException(
				formatSessionClosed());

		_connection.checkIfClosed();
	}

	protected void checkNotQueueSession() throws JMSException
	{
		// Queue sessions may not use topic-only operations; the exception text is the class name.
		if(this instanceof QueueSessionImpl)
			throw new javax.jms.IllegalStateException(
				getClass().getName());
	}

	protected void checkNotTopicSession() throws JMSException
	{
		if(this instanceof TopicSessionImpl)
			throw new javax.jms.IllegalStateException(
				getClass().getName());
	}

	protected ReadWriteLock getConsumerLock()
	{
		return _consumerLock;
	}

	protected ReadWriteLock getListenerLock()
	{
		return _listenerLock;
	}

	protected boolean isClosed()
	{
		return _closed;
	}

	protected boolean isClosing()
	{
		return _closing;
	}

	protected void interrupt()
	{
		// Not synchronized itself; stop calls it while holding the session monitor.
		for(Iterator i = _consumers.iterator(); i.hasNext();)
		{
			MessageConsumerImpl consumer =
				(MessageConsumerImpl) i.next();

			consumer.interrupt();
		}
	}

	/**
	 * Add MessageConsumerImpl to queue of consumers
	 */
	protected synchronized void addConsumer(MessageConsumerImpl consumer)
	{
		_consumers.add(consumer);
	}

	/**
	 * Add MessageProducerImpl to queue of producers
	 */
	protected synchronized void addProducer(MessageProducerImpl producer)
	{
		_producers.add(producer);
	}

	/**
	 * Called by MessageConsumerImpl when closing
	 */
	protected synchronized void notifyClose(MessageConsumerImpl consumer)
	{
		_consumers.remove(consumer);
	}

	/**
	 * Called by MessageProducerImpl when closing
	 */
	protected synchronized void notifyClose(MessageProducerImpl producer)
	{
		_producers.remove(producer);
	}

	protected void recoverBatch() throws JMSException
	{
		// Recover messages remaining in the receive() batch:

		if(_messageBatch != null)
		{
			// Starts at the next unserved message; messages already handed out follow the normal
			// acknowledge path.
			for(int n = _messageBatch.length, i = _messageBatchIndex; i < n; i++)
			{
				MessageImpl message = _messageBatch[i];

				try
				{
					getMessageService().recover(message.getKey());
				}
				catch(RuntimeException ex)
				{
					throw new JMSException(ExceptionUtil.causedBy(ex));
				}

				// The index moves forward per message, so after a failure a later call resumes
				// after the last message that was recovered.
				_messageBatchIndex = i + 1;
			}

			// The batch is dropped only after every leftover message has been recovered.
			_messageBatch = null;
		}
	}

	protected synchronized void start()
	{
		// Releases the write lock only if this session holds it, so repeated calls do nothing.
		if(!_stopped)
			return;

		_consumerLock.releaseWriteLock();
		_stopped = false;
	}

	protected synchronized void stop()
	{
		if(_stopped)
			return;

		// Takes a read lock and then upgrades it; the wait doubles 1, 2, 4 … 256, 512 and stays at
		// 512, since doubling stops once the delay reaches 500.
		_consumerLock.acquireReadLock();
		long retryDelay = 1;

		for(;;)
		{
			// Consumers are interrupted again before each attempt, because the upgrade can only
			// succeed once other holders of the lock have let go.
			interrupt();

			try
			{
				_consumerLock.upgradeReadLockToWriteLock(retryDelay);

				_stopped = true;
				return;
			}
			catch(LockTimeoutException ex)
			{
				if(retryDelay < 500)
					retryDelay *= 2;
			}
		}
	}

	/**
	 * Determine if the caller's context is really a transaction.
	 */
	protected boolean currentThreadHasTransactionContext()
	{
		// Any current transaction counts, even one flagged as a non-transaction, unlike the check
		// in acknowledgeAll.
		javax.transaction.Transaction tran =
			TransactionManager
				.getInstance()
				.getCurrentTransactionOrNull();

		if(tran != null)
			return true;

		// Outside a server process, an IIOP propagation context on the thread also counts as a
		// transaction.
		if(!ProcessInfo.isServer())
		{
			return Connection.hasPropagationContext();
		}

		return false;
	}

	/**
	 * Subclasses supply the texts for the invalid-mode, closed-session and subscription-timeout
	 * errors used above.
	 */
	abstract protected String formatInvalidAckMode(int mode);
	abstract protected String formatSessionClosed();
	abstract protected String formatSubscriptionTimeout();
}
