package com.sybase.jms.cache;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.attributes.CacheResultAttribute;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.ClusterPartition;
import com.sybase.djc.server.PartitionLock;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.CacheOperation;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.DeferredResult;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.JavaObject;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.LockTimeoutException;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ReadWriteLock;
import com.sybase.djc.util.ResultCache;
import com.sybase.djc.util.SessionKey;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.jms.client.MessageFlag;
import com.sybase.jms.client.MessageImpl;
import com.sybase.jms.client.MessageService;
import com.sybase.jms.client.QueueRef;
import com.sybase.jms.client.StreamMessageImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Queue;

/**
 * 	<p>
 * 	Use a Distributed Cache to reliably store and share data.
 * 	</p>
 *
 *  @hidden
 */

public abstract class DistributedCache
implements Component.InstanceName, Component.InstanceProperties
{
	/**
	 * The Distributed Cache component.
	 */

	public static final Component component = new Component(DistributedCache.class);

	private static int propNum = 0;

	/**
	 *	The maximum number of entries a cache can hold, see {@link #getInstanceProperties()}.
	 */
	public static final IntProperty cacheSizeProperty
		= new IntProperty(DistributedCache.class, "cacheSize").
		displayName("Cache Size").
		minimumValue(0).defaultValue(1000).
		sortOrder(++propNum);

	/**
	 *	The timeout of a cache entry. For infinite time, use zero. See {@link #getInstanceProperties()}.
	 */
	public static final IntProperty cacheTimeoutProperty
		= new IntProperty(DistributedCache.class, "cacheTimeout").
		displayName("Cache Timeout").
		defaultValue(0).
		sortOrder(++propNum);

	/**
	 *	The {@link DjcClassLoader} that can locate the ValueTypes representing the keys and objects
	 *	in a DistributedCache, see {@link #getInstanceProperties()}.
	 */
	public static final StringProperty classLoaderProperty
		= new StringProperty(DistributedCache.class, "classLoader").
		displayName("Class Loader").
		defaultValue("default").
		legalValues(DjcClassLoader.class).
		defaultValue("default").
		sortOrder(++propNum);

	/**
	 *	The class name of key objects which can be put in a DistributedCache.
	 *	The named class must be defined by the {@link #classLoaderProperty} (not just any ClassLoader).
	 *	If plain Java classes are allowed as keys, use the default value "java.lang.Object".
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final StringProperty keyClassProperty
		= new StringProperty(DistributedCache.class, "keyClass").
		displayName("Key Class").
		defaultValue("java.lang.Object").
		sortOrder(++propNum);

	/**
	 *	The class name of Java objects which can be put in a DistributedCache.
	 *	The named class must be defined by the {@link #classLoaderProperty} (not just any ClassLoader).
	 *	If plain Java classes are allowed as data, use the default value "java.lang.Object".
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final StringProperty dataClassProperty
		= new StringProperty(DistributedCache.class, "dataClass").
		displayName("Data Class").
		defaultValue("java.lang.Object").
		sortOrder(++propNum);

	/**
	 *	The ClusterPartitions across which the cache entries are distributed by key.
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final ListProperty dataPartitionsProperty
		= new ListProperty(DistributedCache.class, "dataPartitions").
		displayName("Data Partitions").
		legalValues(ClusterPartition.class).
		sortOrder(++propNum);

	/**
	 *	The number of messages a listener thread receives in one batch.
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final IntProperty batchSizeProperty
		= new IntProperty(DistributedCache.class, "batchSize").
		displayName("Batch Size").
		minimumValue(1).defaultValue(20).
		sortOrder(++propNum);

	/**
	 *	The number of replies required for a read (and lock) operation,
	 *	out of the total number of partition members.
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final IntProperty readQuorumProperty
		= new IntProperty(DistributedCache.class, "readQuorum").
		displayName("Read Quorum").
		minimumValue(1).defaultValue(1).
		sortOrder(++propNum);

	/**
	 *	The number of replies required for a write operation,
	 *	out of the total number of partition members.
	 *	Must be greater than half the total number of partition members.
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final IntProperty writeQuorumProperty
		= new IntProperty(DistributedCache.class, "writeQuorum").
		displayName("Write Quorum").
		minimumValue(1).defaultValue(1).
		sortOrder(++propNum);

	/**
	 *	The amount of time to wait for a reply, in seconds.
	 *	If the time expires before receiving a quorum of replies, then a QuorumTimeoutException is thrown
	 *	and the {@link #retryCountProperty} is applied for read and write operations.
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final IntProperty quorumWaitProperty
		= new IntProperty(DistributedCache.class, "quorumWait").
		displayName("Quorum Wait").
		minimumValue(1).defaultValue(10).
		sortOrder(++propNum);

	/**
	 *	The number of times to retry a read, write or lock operation after failing to get a quorum of replies.
	 *	See {@link #getInstanceProperties()}.
	 */
	public static final IntProperty retryCountProperty
		= new IntProperty(DistributedCache.class, "retryCount").
		displayName("Retry Count").
		defaultValue(10).
		sortOrder(++propNum);

	private static final long EXCEPTION_SLEEP = 10000;
	private static final long RECEIVE_TIMEOUT = 60000;
	private static final String PARTITION_OWNER = "!PO!";
	private static final String PARTITION_QUEUE = "!PQ!";

	// command types

	private static final int GET = 1;
	private static final int PUT = 2;
	private static final int REMOVE = 3;
	private static final int PREPARE = 4;
	private static final int COMMIT = 5;
	private static final int UNLOCK = 6;
	private static final int VERIFY = 7;
	private static final int GET_OK = 11;
	private static final int PUT_OK = 12;
	private static final int REMOVE_OK = 13;
	private static final int PREPARE_OK = 14;
	private static final int COMMIT_OK = 15;
	private static final int UNLOCK_OK = 16;
	private static final int VERIFY_OK = 17;

	// status of a get reply

	private static final int NOT_FOUND = 0;
	private static final int FOUND = 1;
	private static final int FOUND_CALLER_VERSION = 2;

	// DistributedCache instances

	private static ConcurrentHashMap
		_dcMap = new ConcurrentHashMap();

	/**
	 *	Get the one-and-only DistributedCache with the given cache name in this DJC process.
	 */
	public static DistributedCache
	getInstance(
		String cacheName
	) {
		DistributedCache
			result = (DistributedCache) _dcMap.get(cacheName);
		if (result != null)
			return result;

		synchronized (_dcMap) {
			result = (DistributedCache) _dcMap.get(cacheName);
			if (result != null)
				return result;
			result = (DistributedCache) component.getInstance();
			result.init(cacheName);
			_dcMap.put(cacheName, result);
			return result;
		}
	}

	// listener threads

	private static HashMap
		_listenerMap = new HashMap();

	// reply map

	private static ConcurrentHashMap
		_replyMap = new ConcurrentHashMap(23);

	private static Object
		_commandKeyLock = new Object();

	private static long
		_commandKeyNext = 0;

	/**
	 *	The state of a cache entry managed by a transaction.
	 */
	public static class CacheEntry
	{
		private ReadWriteLock lock;
		private HashMap lockMap;
		public List preparedList;
		public VersionedObject versionedObject;

		/**
		 *	If there is no lock entry for the requesting transaction, then acquire the lock and add an entry.
		 *	If the entry already exists, then upgrade READ to WRITE lock mode.
		 *	Invoked within the scope of synchronized(cache entry), so a lock held by another
		 *	transaction is refused at once with a LockTimeoutException instead of waited for.
		 */
		public void
		acquireLock(
			int lockMode,
			long lockTimeout,
			SessionKey txKey
		) {
			ReadWriteLock lock = getLock();
			HashMap lockMap = getLockMap();
			LockInfo info = (LockInfo) lockMap.get(txKey);

			if (info != null) {
				//	If the requested lock mode is higher (READ to WRITE), the lock is upgraded;
				//	later requests for a lower lock mode do not downgrade the current lock mode.
				if (info.lockMode == LockMode.READ_LOCK && lockMode == LockMode.WRITE_LOCK) {
					lock.upgradeReadLockToWriteLock(0);
					info.lockMode = LockMode.WRITE_LOCK;
				}
				return;
			}

			long now = SystemClock.now();

			//
			//	Clean up expired locks
			//
			for (Iterator i = lockMap.values().iterator(); i.hasNext(); ) {
				info = (LockInfo) i.next();
				if (info.expiryTime <= now) {
					switch (info.lockMode) {
						case LockMode.READ_LOCK:
							lock.releaseReadLock();
							i.remove();
							break;
						case LockMode.WRITE_LOCK:
							lock.releaseWriteLock();
							i.remove();
							break;
						default:
							throw new IllegalStateException("lockMode = " + lockMode);
					}
				}
			}

			//	Set the lock expiration time
			long expiryTime = now + lockTimeout;

			//
			//	Acquire the lock requested by the current transaction,
			//	which fails until a previous transaction releases or expires.
			//
			switch (lockMode) {
				case LockMode.READ_LOCK:
					lock.acquireReadLock(0);
					break;
				case LockMode.WRITE_LOCK:
					lock.acquireWriteLock(0);
					break;
				default:
					throw new IllegalStateException("lockMode = " + lockMode);
			}

			//	Add lock entry for the current transaction
			info = new LockInfo(lockMode, expiryTime);
			lockMap.put(txKey, info);
		}

		public void
		releaseLock(
			SessionKey txKey
		) {
			ReadWriteLock lock = getLock();
			HashMap lockMap = getLockMap();
			LockInfo info = (LockInfo) lockMap.get(txKey);
			if (info != null) {
				switch (info.lockMode) {
					case LockMode.READ_LOCK:
						lock.releaseReadLock();
						break;
					case LockMode.WRITE_LOCK:
						lock.releaseWriteLock();
						break;
				}
				lockMap.remove(txKey);
			}
		}
		private ReadWriteLock
		getLock() {
			if (lock == null)
				lock = new ReadWriteLock();
			return lock;
		}
		private HashMap
		getLockMap() {
			if (lockMap == null)
				lockMap = new HashMap();
			return lockMap;
		}
	}

	/**
	 *	Lock information for each transaction, used for releasing its own lock.
	 */
	public static class LockInfo
	{
		public int lockMode;
		public long expiryTime;
		public LockInfo(
			int lockMode,
			long expiryTime
		) {
			this.lockMode = lockMode;
			this.expiryTime = expiryTime;
		}
	}

	/**
	 *	The object prepared for a transaction.
	 */
	public static class PreparedEntry
	{
		public SessionKey transactionKey;
		public VersionedObject versionedObject;
	}

	/**
	 *	The unique ID for matching a command reply with a command request.
	 */
	public static class ReplyKey
	{
		public long tid;
		public long uid;
		public
		ReplyKey(
			long tid,
			long uid
		) {
			this.tid = tid;
			this.uid = uid;
		}
		public
		ReplyKey() {
			this.tid = ProcessInfo.getTimeMS48Bits();
			this.uid = ProcessInfo.getUniqueID48Bits();
		}
		// used as a key in the reply map
		public int
		hashCode() {
			return (int) uid;
		}
		// used as a key in the reply map
		public boolean
		equals(
			Object thatObject
		) {
			ReplyKey
				that = (ReplyKey) thatObject;
			return tid == that.tid && uid == that.uid;
		}
		public String
		toString() {
			return tid + "." + uid;
		}
	}

	/**
	 *	The reply of a command request, registered in the reply map on creation.
	 */
	public static class CommandReply
	{
		public ReplyKey key;
		public int count0;
		public int count1;
		public Object object;
		public long version;
		public boolean foundCallerVersion;
		CommandReply() {
			key = new ReplyKey();
			_replyMap.put(key, this);
		}
	}

	/**
	 *	Receives cache messages from a queue, optionally subscribed to a topic,
	 *	and dispatches each message to the cache named in it.
	 */
	public class ListenerThread extends Thread
	{
		private String _queue;
		private String _topic;
		ListenerThread(String queue, String topic) {
			_queue = queue;
			_topic = topic;
		}

	 	public void
	 	run()
	 	{
			while (!_localServer.isReady())
				ThreadUtil.sleep(10);
			if (_topic != null) {
				String subID = "DistributedCache_" + _localServer.getInstanceName();
				_messageService.subscribe(_queue, _topic, subID, null);
			}
			while(true) {
				try {
					MessageImpl[] batch = _messageService.receiveBatch(null, _queue, null, RECEIVE_TIMEOUT, _receiveBatchSize);
					for (int i = 0, n = batch.length; i < n; i++) {
						StreamMessageImpl message = (StreamMessageImpl) batch[i];
						String dcName = message.readString();
						DistributedCache dc = DistributedCache.getInstance(dcName);
						dc.onMessage(message);
						if (message.mustAcknowledge())
							_messageService.acknowledge(message.getKey(), false, false);
					}
				}
				catch (RuntimeException ex) {
					ExceptionLog.getInstance();
					ExceptionLog.log(ex, "com.sybase.jms.cache.DistributedCache$ListenerThread.run");
					ThreadUtil.sleep(EXCEPTION_SLEEP);
				}
				catch (Exception ex) {
					ExceptionLog.getInstance();
					ExceptionLog.log(new SystemException(ex), "com.sybase.jms.cache.DistributedCache$ListenerThread.run");
					ThreadUtil.sleep(EXCEPTION_SLEEP);
				}
			}
		}
	 }

	// instance data

	private TransactionManager
		_transactionManager;
	private MessageService
		_messageService;
	private ApplicationServer
		_localServer;
	private String
		_cacheName;
	private PropertyMap
		_cacheProps;
	private ResultCache
		_cache;
	private String
		_replyQueueName;
	private Queue
		_replyQueue;
	private int
		_receiveBatchSize;
	private String
		_serverName;
	private String
		_queuePrefix;
	private String
		_topicPrefix;

	private String[]
		_partitionArray;
	private PartitionLock[]
		_partitionLock;
	private int
		_partitionCount;

	private int
		_readQuorum;
	private int
		_writeQuorum;
	private boolean
		_singleOwner;
	private long
		_quorumWait;
	private long
		_lockTimeout;
	private long
		_retryCount;
	private DjcClassLoader
		_classLoader;
	private Class
		_keyClass;
	private Class
		_dataClass;
	private ValueType
		_keyType;
	private ValueType
		_dataType;
	/**
	 *	The name of this cache
	 *	@hidden
	 */
	public String
	getInstanceName() {
		return _cacheName;
	}
	/**
	 *	The properties of this cache
	 *	@hidden
	 */
	public PropertyMap
	getInstanceProperties() {
		return _cacheProps;
	}

	/**
	 *	Get the key ValueType Class of a cache.
	 *
	 *	@return	the ValueType Class of this cache
	 */
	public Class
	getKeyClass() {
		return _keyClass;
	}
	/**
	 *	Get the data ValueType Class of a cache.
	 *
	 *	@return	the ValueType Class of this cache
	 */
	public Class
	getDataClass() {
		return _dataClass;
	}

	/**
	 *	Check if the cache is ready to use.
	 *	@return	whether the connected server is ready
	 */
	public static boolean
	isReady() {
		return ApplicationServer.getInstance().isReady();
	}

	/**
	 *	Get a ValueType from the cache by its key.
	 *	This method is a quick way to get a {@link VersionedObject}
	 *	without considering a caller's object version or
	 *	acquiring a lock.
	 *
	 *	@param key	the key of the object to retrieve from the cache
	 *	@return	the object, or null if not in the cache
	 */
	public VersionedObject
	get(
		Object key
	) {
		return get(key, VersionedObject.NO_VERSION, LockMode.NO_LOCK);
	}

	/**
	 *	Get a {@link VersionedObject} from the cache by its key, conditionally checking its version
	 *	and optionally acquiring a lock.
	 *
	 *	@param key	the key of the object to retrieve from the cache
	 *	@param callerVersion	the caller's current version,
	 *		which is checked against the current version to determine whether to return the object
	 *	@param lockMode	the read (READ_LOCK) or write (WRITE_LOCK) mode in which this cache entry is
	 *		locked, NO_LOCK indicates no locking is requested
	 *
	 *	@return	the versioned object, whose object is null when the callerVersion matches the current version
	 */
	public VersionedObject
	get(
		final Object key,
		long callerVersion,
		int lockMode
	) {
		checkServerReady();

		Transaction tx = _transactionManager.getCurrentTransaction();
		final SessionKey txKey = tx.getSessionKey();
		int retry = 0;
		while (true) {
			ClassLoader restore = ThreadContext.pushClassLoader(_classLoader);
			CommandReply reply = new CommandReply();
			try {
				String partition = getPartition(key);
				String topic = getTopic(partition);
				StreamMessageImpl message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, GET, reply.key);
				writeTxKey(message, txKey);
				writeLockMode(message, lockMode);
				writeCacheKey(message, key);
				writeVersion(message, callerVersion);
				publish(topic, message);
				waitForQuorum(reply, _readQuorum);
				//	When the calling transaction completes, release the lock.
				if (lockMode != LockMode.NO_LOCK) {
					tx.addAfterCompletionList
					(
						new AfterCompletion()
						{
							public void $afterCompletion(boolean committed)
							{
								unlock(key, txKey);
							}
						}
					);
				}
				if (reply.count1 < _readQuorum)
					return null;
				VersionedObject
					vo;
				if (reply.foundCallerVersion && (reply.object == null || reply.version <= callerVersion))
					vo = new VersionedObject(callerVersion, null);
				else
					vo = new VersionedObject(reply.version, reply.object);
				return vo;
			}
			catch (QuorumTimeoutException timeout) {
				if (retry >= _retryCount)
					throw timeout;
			}
			finally {
				ThreadContext.popClassLoader(restore);
				DistributedCache.
					_replyMap.remove(reply.key);
			}
			retry++;
		}
	}

	/**
	 *	Put a {@link VersionedObject} into the cache, discarding any prepared state of the entry.
	 *
	 *	@param key	the cache key for this object
	 *	@param vo	the versioned object
	 */
	public void
	put(
		final Object key,
		VersionedObject vo
	) {
		checkServerReady();

		Object data = vo.getObject();
		if (_dataClass != null && data.getClass() != _dataClass)
			throw new SystemException(errorWrongDataClass(data.getClass().getName(), _dataClass.getName()));
		if (_keyClass != null && key.getClass() != _keyClass)
			throw new SystemException(errorWrongKeyClass(key.getClass().getName(), _keyClass.getName()));

		int retry = 0;
		while (true) {
			CommandReply reply = new CommandReply();
			try {
				String
					partition = getPartition(key),
					topic = getTopic(partition);
				StreamMessageImpl message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, PUT, reply.key);
				writeCacheKey(message, key);
				writeVersion(message, vo.getVersion());
				writeCacheData(message, data);
				publish(topic, message);
				waitForQuorum(reply, _writeQuorum);
				return;
			}
			catch (QuorumTimeoutException timeout) {
				if (retry >= _retryCount)
					throw timeout;
			}
			finally {
				_replyMap.remove(reply.key);
			}
			retry++;
		}
	}

	/**
	 *	Remove a cache entry by key.
	 */
	public void
	remove(
		final Object key
	) {
		checkServerReady();

		int retry = 0;
		while (true) {
			CommandReply reply = new CommandReply();
			try {
				String
					partition = getPartition(key),
					topic = getTopic(partition);
				StreamMessageImpl message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, REMOVE, reply.key);
				writeCacheKey(message, key);
				publish(topic, message);
				waitForQuorum(reply, _writeQuorum);
				return;
			}
			catch (QuorumTimeoutException timeout) {
				if (retry >= _retryCount)
					throw timeout;
			}
			finally {
				_replyMap.remove(reply.key);
			}
			retry++;
		}
	}

	/**
	 *	Verify that the cached version of an entry equals the passed version.
	 *	@param key	the key of the object
	 *	@param version	the passed version of the object
	 *	@return	a deferred result giving whether the version in the cache is equal to the current version of the caller
	 */
	public DeferredResult
	verify(
		final Object key,
		long version
	) {
		checkServerReady();

		final CommandReply
			initialReply = new CommandReply();
		try {
			String
				partition = getPartition(key),
				topic = getTopic(partition);
			StreamMessageImpl
				message = new StreamMessageImpl();
			setReplyQueue(message);
			writeCommand(message, VERIFY, initialReply.key);
			writeCacheKey(message, key);
			writeVersion(message, version);
			publish(topic, message);
		}
		catch (RuntimeException ex) {
			// exceptions are thrown now
			_replyMap.remove(initialReply.key);
			throw ex;
		}

		return
			new DeferredResult()
			{
				/**
				 *	== Cancel a Verify Result (if unwanted) ==
				 */
				public void
				cancelResult()
				{
					_replyMap.remove(initialReply.key);
				}

				/**
				 *	== Get a Verify Result (if wanted) ==
				 */
				public Object
				getResult()
				{
					try {
						waitForQuorum(initialReply, _writeQuorum);
						return
							initialReply.count1 >= _writeQuorum
							? Boolean.TRUE
							: Boolean.FALSE;
					}
					catch (QuorumTimeoutException firstTimeout) {
						// retry synchronously, ignore first timeout
		
						int retry = 1;
						while (true) {
							CommandReply reply = new CommandReply();
							try {
								String
									partition = getPartition(key),
									topic = getTopic(partition);
								StreamMessageImpl message = new StreamMessageImpl();
								setReplyQueue(message);
								writeCommand(message, DistributedCache.VERIFY, reply.key);
								writeCacheKey(message, key);
								writeVersion(message, version);
								publish(topic, message);
								waitForQuorum(reply, _writeQuorum);
								return
									reply.count1 >= _writeQuorum
									? Boolean.TRUE
									: Boolean.FALSE;
							}
							catch (QuorumTimeoutException timeout) {
								if (retry >= _retryCount)
									throw timeout;
							}
							finally {
								_replyMap.remove(reply.key);
							}
							retry++;
						}
					}
					finally {
						_replyMap.remove(initialReply.key);
					}
				}
			};
	}

	/**
	 *	Put an object into the cache as "prepared" by the current transaction.
	 *	The prepared object is committed before the transaction completes,
	 *	and the entry is removed if the transaction rolls back.
	 *
	 *	@param key	the key of the object
	 *	@param vo	the versioned object
	 */
	public void
	prepare(
		Object key,
		VersionedObject vo
	) {
		prepare(key, vo, 0);
	}

	/**
	 *	Prepare again to preserve transactional semantics on a quorum timeout.
	 */
	public void
	prepare(
		final Object key,
		final VersionedObject vo,
		int retry
	) {
		checkServerReady();

		Object data = vo.getObject();
		if (_dataClass != null && data.getClass() != _dataClass)
			throw new SystemException(errorWrongDataClass(data.getClass().getName(), _dataClass.getName()));
		if (_keyClass != null && key.getClass() != _keyClass)
			throw new SystemException(errorWrongKeyClass(key.getClass().getName(), _keyClass.getName()));

		Transaction tx = _transactionManager.getCurrentTransaction();
		final SessionKey txKey = tx.getSessionKey();
		if (retry == 0) {
			//	Waiting for the quorum is deferred to transaction completion.
			final CommandReply reply = new CommandReply();
			try {
				String
					partition = getPartition(key),
					topic = getTopic(partition);
				StreamMessageImpl message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, PREPARE, reply.key);
				writeTxKey(message, txKey);
				writeCacheKey(message, key);
				writeVersion(message, vo.getVersion());
				writeCacheData(message, data);
				publish(topic, message);
		
				// wait for quorum will be done later under tx completion
			}
			catch (RuntimeException ex) {
				// exceptions are thrown now
				_replyMap.remove(reply.key);
				throw ex;
			}

			CacheOperation
				deferredPrepare = 
					new CacheOperation()
					{
						public void
						beforeCompletion()
						{
							try {
								waitForQuorum(reply, _writeQuorum);
								commit(key, txKey);
							}
							catch (QuorumTimeoutException timeout) {
								// if the quorum was not acquired, try
								// again to get the quorum
								prepare(key, vo, 1);
							}
						}

						public void
						afterCompletion(boolean committed)
						{
							if (! committed)
								remove(key);
						}
						public void
						finalCompletion()
						{
							_replyMap.remove(reply.key);
						}
					};
			tx.addCacheOperationList(deferredPrepare);
		}
		else while (true) {
			//	Synchronous retry after a quorum timeout.
			CommandReply reply = new CommandReply();
			try {
				String partition = getPartition(key);
				String topic = getTopic(partition);
				StreamMessageImpl message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, PREPARE, reply.key);
				writeTxKey(message, txKey);
				writeCacheKey(message, key);
				writeVersion(message, vo.getVersion());
				writeCacheData(message, vo.getObject());
				publish(topic, message);
				waitForQuorum(reply, _writeQuorum);
				tx.addAfterCompletionList
				(
					new AfterCompletion()
					{
						public void $afterCompletion(boolean committed)
						{
							if (committed)
								commit(key, txKey, 1);
							else
								remove(key);
						}
					}
				);
				return;
			}
			catch (QuorumTimeoutException timeout) {
				if (retry >= _retryCount)
					throw timeout;
			}
			finally {
				_replyMap.remove(reply.key);
			}
			retry++;
		}
	}

	protected void
	init(
		String cacheName
	) {
		//	Remember the transaction manager and cache name.
		_transactionManager = TransactionManager.getInstance();
		_cacheName = cacheName;
		_cacheProps = Repository.getInstance().getProperties(DistributedCache.class, cacheName);
		//	Remember the message service and the reply queue of this server
		_localServer = ApplicationServer.getInstance();
		_messageService = (MessageService) Component.forName("com.sybase.jms.server.MessageService").getInstance();
		_serverName = ProcessInfo.getServerName();
		_queuePrefix = "#dc!";
		_replyQueueName = _queuePrefix + _serverName;
		_replyQueue = new QueueRef(_replyQueueName);
		_topicPrefix = "#dc?";
		//	Process properties
		int
			cacheSize = cacheSizeProperty.getInt(this),
			cacheTimeout = cacheTimeoutProperty.getInt(this);
		_receiveBatchSize = batchSizeProperty.getInt(this);
		_readQuorum = readQuorumProperty.getInt(this);
		_writeQuorum = writeQuorumProperty.getInt(this);
		_quorumWait = 1000 * quorumWaitProperty.getInt(this);
		_lockTimeout = _quorumWait / 2;
		_retryCount = retryCountProperty.getInt(this);
		String classLoaderName = classLoaderProperty.getString(this);
		_classLoader = DjcClassLoader.getInstance(classLoaderName);
		String keyClassName = keyClassProperty.getString(this);
		if (! keyClassName.equals("java.lang.Object")) {
			ClassLoader restore = ThreadContext.pushClassLoader(_classLoader);
			try {
				_keyClass = ThreadContext.loadClass(keyClassName);
				_keyType = ValueType.getInstance(_keyClass);
			}
			finally {
				ThreadContext.popClassLoader(restore);
			}
		}
		String dataClassName = dataClassProperty.getString(this);
		if (! dataClassName.equals("java.lang.Object")) {
			if (dataClassName.startsWith("ejb.components."))
				dataClassName = dataClassName + "_DJC";
			ClassLoader restore = ThreadContext.pushClassLoader(_classLoader);
			try {
				_dataClass = ThreadContext.loadClass(dataClassName);
				_dataType = ValueType.getInstance(_dataClass);
			}
			finally {
				ThreadContext.popClassLoader(restore);
			}
		}
		CacheResultAttribute
			cra = new CacheResultAttribute();
		cra.cacheSize(cacheSize);
		cra.cacheTimeout(cacheTimeout);
		_cache = ResultCache.getInstance(cra, DistributedCache.class.getName() + ":" + cacheName);

		//
		//	Read and write quorums of one use partition ownership;
		//	otherwise the quorums must be consistent with the member count of each partition.
		//
		List partitionList = dataPartitionsProperty.getList(this);
		if (_readQuorum == 1 && _writeQuorum == 1) {
			_singleOwner = true;
			//	Using partition ownership consistency
			infoUsingPartitionOwnership();
		}
		else {
			for (Iterator i = partitionList.iterator(); i.hasNext(); ) {
				String partition = (String) i.next();
				PropertyMap
					pp = Repository.getInstance().getProperties(ClusterPartition.class, partition);
				List
					preferred = ListUtil.getCommaSeparatedList(pp.getProperty("preferredServers", "")),
					alternate = ListUtil.getCommaSeparatedList(pp.getProperty("alternateServers", "")),
					members = preferred;
				ListUtil.addIfNotPresent(members, alternate);
				int
					memberCount = members.size();
				if (_writeQuorum <= (memberCount / 2))
					throw new SystemException(errorWriteQuorumConsistency(_writeQuorum, memberCount, partition));
				if ((_readQuorum + _writeQuorum) <= memberCount)
					throw new SystemException(errorTotalQuorumConsistency(_readQuorum, _writeQuorum, memberCount, partition));
				if (_readQuorum > memberCount)
					throw new SystemException(errorReadQuorumTooHigh(_readQuorum, memberCount, partition));
				if (_writeQuorum > memberCount)
					throw new SystemException(errorWriteQuorumTooHigh(_writeQuorum, memberCount, partition));
			}
			//	Using quorum consistency
			infoUsingQuorumConsistency(_readQuorum, _writeQuorum);
		}

		_partitionArray = (String[]) partitionList.toArray(new String[partitionList.size()]);
		_partitionCount = _partitionArray.length;
		_partitionLock = new PartitionLock[_partitionCount];
		//	Listen on the reply queue of this server.
		addListener(_replyQueueName, null);
		//	Listen on the topic of each partition this server belongs to.
		for (int p = 0; p < _partitionCount; p++) {
			String partition = _partitionArray[p];
			if (ProcessInfo.inClusterPartition(partition)) {
				String
					topic = _topicPrefix + partition;
				_messageService.getSessionKey(2, topic);
				String
					queue = "dc~" + partition + "~" + ProcessInfo.getServerName();
				addListener(queue, topic);
			}
			_partitionLock[p] = PartitionLock.getInstance(partition);
		}
	}
	protected void
	checkServerReady() {
		if (! _localServer.isReady())
			throw new SystemException(errorCacheIsNotAvailable());
	}
	protected void
	addListener(
		String queue,
		String topic
	) {
		synchronized (_listenerMap) {
				ListenerThread
					listener = (ListenerThread) _listenerMap.get(queue);
			if (listener == null) {
				listener = new ListenerThread(queue, topic);
				listener.start();
				_listenerMap.put(queue, listener);
			}
		}
	}
	protected String
	getPartition(
		Object key
	) {
		int
			h = hash(key);
		if (_singleOwner)
			return _partitionLock[h].getOwner();
		else
			return _partitionArray[h];
	}
	protected String
	getTopic(
		String partition
	) {
		if (_singleOwner) {
			if (partition == null)
				return null;
			return StringBuilderUtil.append(_queuePrefix, partition);
		}
		else
			return StringBuilderUtil.append(_topicPrefix, partition);
	}
	/**
	 *	Map a key to a partition index.
	 */
	protected int
	hash(
		Object key
	){
		return Math.abs(key.hashCode() % _partitionCount);
	}

	protected boolean
	isPartitionOwner(
		Object key
	) {
		int
			h = hash(key);
		return _partitionLock[h].definitelyHasLocalOwner();
	}

	protected void
	publish(
		String topic,
		StreamMessageImpl message
	) {
		if (_singleOwner) {
			if (topic != null)
				send(topic, message);
		}
		else {
			try {
				message.setFlag(MessageFlag.FAST_ANONYMOUS);
				message.setFlag(MessageFlag.NO_ACKNOWLEDGE);
				message.setFlag(MessageFlag.NON_TRANSACTIONAL);
				message.setJMSExpiration(SystemClock.now() + _quorumWait);
				_messageService.publish(topic, message);
			}
			catch (JMSException ex) {
				throw new SystemException(ex);
			}
		}
	}
	protected void
	send(
		String queue,
		StreamMessageImpl message
	) {
		if (queue.equals(_replyQueueName)) {
			//	Emulate direct reception on the reply queue
			message.finishBody();
			try  {
				message.readString();
			}
			catch (JMSException ex) {
				throw new SystemException(ex);
			}
			onMessage(message);
		}
		else {
			try {
				message.setFlag(MessageFlag.FAST_ANONYMOUS);
				message.setFlag(MessageFlag.NO_ACKNOWLEDGE);
				message.setFlag(MessageFlag.NON_TRANSACTIONAL);
				message.setJMSExpiration(SystemClock.now() + _quorumWait);
				_messageService.send(queue, message);
			}
			catch (JMSException ex) {
				throw new SystemException(ex);
			}
		}
	}
	protected void
	commit(
		final Object key,
		final SessionKey txKey
	) {
		commit(key, txKey, 0);
	}
	protected void
	commit(
		final Object key,
		final SessionKey txKey,
		int retry
	) {
		Transaction
			tx = _transactionManager.getCurrentTransaction();
		checkServerReady();

		if (retry == 0) {
			//	Waiting for the quorum is deferred to transaction completion.
			final CommandReply
				reply = new CommandReply();
			
			try {
				String
					partition = getPartition(key),
					topic = getTopic(partition);
				StreamMessageImpl
					message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, COMMIT, reply.key);
				writeTxKey(message, txKey);
				writeCacheKey(message, key);
				publish(topic, message);
		
				// wait for quorum will be done later under tx completion
			}
			catch (RuntimeException ex) {
				// exceptions are thrown now
				_replyMap.remove(reply.key);
				throw ex;
			}

			CacheOperation
				deferredCommit = 
					new CacheOperation()
					{
						public void
						beforeCompletion()
						{
						}
						public void
						afterCompletion(boolean committed)
						{
							try {
								waitForQuorum(reply, _writeQuorum);
							}
							catch (QuorumTimeoutException timeout) {
								commit(key, txKey, 1);
							}
						}
						public void
						finalCompletion()
						{
							_replyMap.remove(reply.key);
						}
					};
			tx.addCacheOperationList(deferredCommit);;
		}
		else while (true) {
			//	Synchronous retry after a quorum timeout.
			final CommandReply
				reply = new CommandReply();
			try {
				String
					partition = getPartition(key),
					topic = getTopic(partition);
				StreamMessageImpl
					message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, COMMIT, reply.key);
				writeTxKey(message, txKey);
				writeCacheKey(message, key);
				publish(topic, message);
				waitForQuorum(reply, _writeQuorum);
				return;
			}
			catch (QuorumTimeoutException timeout) {
				if (retry >= _retryCount)
					throw timeout;
			}
			finally {
				_replyMap.remove(reply.key);
			}
			retry++;
		}
	}

	protected void
	unlock(
		Object key,
		SessionKey txKey
	) {
		int retry = 0;
		while (true) {
			ClassLoader restore = ThreadContext.pushClassLoader(_classLoader);
			CommandReply reply = new CommandReply();
			try {
				String partition = getPartition(key);
				String topic = getTopic(partition);
				StreamMessageImpl message = new StreamMessageImpl();
				setReplyQueue(message);
				writeCommand(message, UNLOCK, reply.key);
				writeTxKey(message, txKey);
				writeCacheKey(message, key);
				publish(topic, message);
				waitForQuorum(reply, _writeQuorum);
				return;
			}
			catch (QuorumTimeoutException timeout) {
				if (retry >= _retryCount)
					throw timeout;
			}
			finally {
				ThreadContext.popClassLoader(restore);
				_replyMap.remove(reply.key);
			}
			retry++;
		}
	}

	protected void
	onMessage(
		StreamMessageImpl message
	) {
		int command = readCommandType(message);
		switch (command) {
			case GET:
				replyToGet(message);
				break;
			case PUT:
				replyToPut(message);
				break;
			case REMOVE:
				replyToRemove(message);
				break;
			case PREPARE:
				replyToPrepare(message);
				break;
			case COMMIT:
				replyToCommit(message);
				break;
			case UNLOCK:
				replyToUnlock(message);
				break;
			case VERIFY:
				replyToVerify(message);
				break;
			case GET_OK:
				processReplyToGet(message);
				break;
			case PUT_OK:
				processReplyToPut(message);
				break;
			case REMOVE_OK:
				processReplyToRemove(message);
				break;
			case PREPARE_OK:
				processReplyToPrepare(message);
				break;
			case COMMIT_OK:
				processReplyToCommit(message);
				break;
			case UNLOCK_OK:
				processReplyToUnlock(message);
				break;
			case VERIFY_OK:
				processReplyToVerify(message);
				break;
			default:
				throw new IllegalStateException("command = " + command);
		}
	}

	protected void
	replyToGet(
		StreamMessageImpl message
	) {
		String
			replyTo = getReplyQueue(message);
		ReplyKey
			replyKey = readReplyKey(message);
		SessionKey
			txKey = readTxKey(message);
		int
			lockMode = readLockMode(message);
		Object
			key = readCacheKey(message);
		long
			callerVersion = readVersion(message);
		StreamMessageImpl
			reply = new StreamMessageImpl();
		writeCommand(reply, GET_OK, replyKey);
		VersionedObject
			vo = null;
		CacheEntry
			entry = (CacheEntry) _cache.get(key);
		if (entry != null && _singleOwner && ! isPartitionOwner(key))
			entry = null;
		if (entry != null) {
			synchronized (entry) {
				if (lockMode != LockMode.NO_LOCK)
					try {
						entry.acquireLock(lockMode, _lockTimeout, txKey);
					}
					catch (LockTimeoutException locked) {
						//	No reply: the requester asks again after its quorum wait.
						return;
					}
				if (entry.preparedList == null || entry.preparedList.size() == 0)
					vo = entry.versionedObject;
			}
		}
		if (vo == null) {
			writeStatus(reply, NOT_FOUND);
		}
		else {
			if (callerVersion != VersionedObject.NO_VERSION && vo.getVersion() == callerVersion)
				writeStatus(reply, FOUND_CALLER_VERSION);
			else {
				writeStatus(reply, FOUND);
				writeVersion(reply, vo.getVersion());
				writeCacheData(reply, vo.getObject());
			}
		}
		send(replyTo, reply);
	}

	protected void
	replyToPut(
		StreamMessageImpl message
	) {
		String
			replyTo = getReplyQueue(message);
		ReplyKey
			replyKey = readReplyKey(message);
		Object
			key = readCacheKey(message);
		long
			version = readVersion(message);
		Object
			data = readCacheData(message);
		VersionedObject
			vo = new VersionedObject(version, data);
		CacheEntry
			entry = (CacheEntry) _cache.get(key);
		if (entry == null)
			synchronized (_cache) {
				entry = (CacheEntry) _cache.get(key);
				if (entry == null) {
					entry = new CacheEntry();
					_cache.put(key, entry);
				}
			}
		synchronized (entry) {
			entry.preparedList = null;
			entry.versionedObject = vo;
		}
		StreamMessageImpl reply = new StreamMessageImpl();
		writeCommand(reply, PUT_OK, replyKey);
		send(replyTo, reply);
	}

	protected void
	replyToRemove(
		StreamMessageImpl message
	) {
		String replyTo = getReplyQueue(message);
		ReplyKey replyKey = readReplyKey(message);
		Object key = readCacheKey(message);
		_cache.remove(key);
		StreamMessageImpl reply = new StreamMessageImpl();
		writeCommand(reply, REMOVE_OK, replyKey);
		send(replyTo, reply);
	}

	/**
	 *	Record the object prepared by a transaction,
	 *	replacing any object prepared earlier by the same transaction.
	 */
	protected void
	replyToPrepare(
		StreamMessageImpl message
	) {
		String replyTo = getReplyQueue(message);
		ReplyKey replyKey = readReplyKey(message);
		SessionKey txKey = readTxKey(message);
		Object key = readCacheKey(message);
		long version = readVersion(message);
		Object data = readCacheData(message);
		VersionedObject
			vo = new VersionedObject(version, data);
		CacheEntry
			entry = (CacheEntry) _cache.get(key);
		if (entry == null)
			synchronized (_cache) {
				entry = (CacheEntry) _cache.get(key);
				if (entry == null) {
					entry = new CacheEntry();
					_cache.put(key, entry);
				}
			}
		synchronized (entry) {
			if (entry.preparedList == null)
				entry.preparedList = new ArrayList();
			boolean addPrepared = true;
			for (Iterator i = entry.preparedList.iterator(); i.hasNext(); ) {
				PreparedEntry prepared = (PreparedEntry) i.next();
				if (prepared.transactionKey.equals(txKey)) {
					prepared.versionedObject = vo;
					addPrepared = false;
				}
			}
			if (addPrepared) {
				PreparedEntry prepared = new PreparedEntry();
				prepared.transactionKey = txKey;
				prepared.versionedObject = vo;
				entry.preparedList.add(prepared);
			}
		}
		StreamMessageImpl reply = new StreamMessageImpl();
		writeCommand(reply, PREPARE_OK, replyKey);
		send(replyTo, reply);
	}

	protected void
	replyToCommit(
		StreamMessageImpl message
	) {
		String replyTo = getReplyQueue(message);
		ReplyKey replyKey = readReplyKey(message);
		SessionKey txKey = readTxKey(message);
		Object key = readCacheKey(message);
		CacheEntry
			entry = (CacheEntry) _cache.get(key);
		if (entry == null)
			synchronized (_cache) {
				entry = (CacheEntry) _cache.get(key);
				if (entry == null) {
					entry = new CacheEntry();
					_cache.put(key, entry);
				}
			}
		synchronized (entry) {
			entry.versionedObject = null;
			if (entry.preparedList != null) {
				for (Iterator i = entry.preparedList.iterator(); i.hasNext(); ) {
					PreparedEntry prepared = (PreparedEntry) i.next();
					if (prepared.transactionKey.equals(txKey))
						entry.versionedObject = prepared.versionedObject;
				}
				entry.preparedList = null;
			}
		}
		StreamMessageImpl reply = new StreamMessageImpl();
		writeCommand(reply, COMMIT_OK, replyKey);
		send(replyTo, reply);
	}

	protected void
	replyToUnlock(
		StreamMessageImpl message
	) {
		String replyTo = getReplyQueue(message);
		ReplyKey replyKey = readReplyKey(message);
		SessionKey txKey = readTxKey(message);
		Object key = readCacheKey(message);
		//
		//	Do not create a cache entry for an unlock operation.
		//
		CacheEntry
			entry = (CacheEntry) _cache.get(key);
		if (entry != null) {
			synchronized (entry) {
				entry.releaseLock(txKey);
			}
		}
		StreamMessageImpl reply = new StreamMessageImpl();
		writeCommand(reply, UNLOCK_OK, replyKey);
		send(replyTo, reply);
	}

	/**
	 *	Reply to whether the DistributedCache has the indicated entry version.
	 */
	protected void
	replyToVerify(
		StreamMessageImpl message
	) {
		String
			replyTo = getReplyQueue(message);
		ReplyKey
			replyKey = readReplyKey(message);
		Object
			key = readCacheKey(message);
		long
			version = readVersion(message);
		CacheEntry
			entry = (CacheEntry) _cache.get(key);
		boolean
			versionMatch = false;
		if (entry != null && _singleOwner && ! isPartitionOwner(key))
			entry = null;
		if (entry != null) {
			synchronized (entry) {
				if (entry.preparedList == null || entry.preparedList.size() == 0) {
					VersionedObject
						vo = entry.versionedObject;
					if (vo != null && vo.getVersion() == version)
						versionMatch = true;
				}
			}
		}
		StreamMessageImpl reply = new StreamMessageImpl();
		writeCommand(reply, VERIFY_OK, replyKey);
		writeVersionMatch(reply, versionMatch);
		send(replyTo, reply);
	}

	protected void
	processReplyToGet(
		StreamMessageImpl message
	) {
		ReplyKey
			replyKey = readReplyKey(message);

		CommandReply
			reply = (CommandReply) DistributedCache.
			_replyMap.get(replyKey);
		if (reply != null) {
			int status = readStatus(message);
			switch (status) {
				case NOT_FOUND:
					synchronized (reply) {
						reply.count0++;
						reply.notify();
					}
				break;
				case FOUND:
					synchronized (reply) {
						reply.count1++;
						long
							latestVersion = readVersion(message);
						if (reply.object == null || latestVersion > reply.version) {
							reply.object = readCacheData(message);
							reply.version = latestVersion;
						}
						reply.notify();
					}
				break;
				case FOUND_CALLER_VERSION:
					synchronized (reply) {
						reply.count1++;
						reply.foundCallerVersion = true;
						reply.notify();
					}
				break;
			}
		}
	}

	protected void
	processReplyToPut(
		StreamMessageImpl message
	) {
		ReplyKey
			replyKey = readReplyKey(message);

		CommandReply reply = (CommandReply) DistributedCache.
			_replyMap.get(replyKey);
		if (reply != null) {
			synchronized (reply) {
				reply.count1++;
				reply.notify();
			}
		}
	}

	protected void
	processReplyToRemove(
		StreamMessageImpl message
	) {
		ReplyKey
			replyKey = readReplyKey(message);

		CommandReply reply = (CommandReply) DistributedCache.
			_replyMap.get(replyKey);
		if (reply != null) {
			synchronized (reply) {
				reply.count1++;
				reply.notify();
			}
		}
	}

	protected void
	processReplyToPrepare(
		StreamMessageImpl message
	) {
		ReplyKey
			replyKey = readReplyKey(message);

		CommandReply reply = (CommandReply) DistributedCache.
			_replyMap.get(replyKey);
		if (reply != null) {
			synchronized (reply) {
				reply.count1++;
				reply.notify();
			}
		}
	}

	protected void
	processReplyToCommit(
		StreamMessageImpl message
	) {
		ReplyKey
			replyKey = readReplyKey(message);

		CommandReply reply = (CommandReply) DistributedCache.
			_replyMap.get(replyKey);
		if (reply != null) {
			synchronized (reply) {
				reply.count1++;
				reply.notify();
			}
		}
	}

	protected void
	processReplyToUnlock(
		StreamMessageImpl message
	) {
		ReplyKey
			replyKey = readReplyKey(message);

		CommandReply reply = (CommandReply) DistributedCache.
			_replyMap.get(replyKey);
		if (reply != null) {
			synchronized (reply) {
				reply.count1++;
				reply.notify();
			}
		}
	}

	/**
	 *	Process a reply to whether the DistributedCache has the indicated entry version.
	 */
	protected void
	processReplyToVerify(
		StreamMessageImpl message
	) {
		ReplyKey
			replyKey = readReplyKey(message);
		boolean
			versionMatch = readVersionMatch(message);

		CommandReply
			reply = (CommandReply) DistributedCache.
			_replyMap.get(replyKey);
		if (reply != null) {
			synchronized (reply) {
				if (versionMatch)
					reply.count1++;
				else
					reply.count0++;
				reply.notify();
			}
		}
	}
	/**
	 *	Wait for a quorum until the total quorum wait time elapses.
	 */
	protected void
	waitForQuorum(
		CommandReply reply,
		int quorum
	) {
		long t1 = SystemClock.now();
		while (true) synchronized (reply) {
			if (reply.count0 + reply.count1 < quorum) {
				long t2 = SystemClock.now();
				long timeElapsed = (t2 - t1);
				long timeRemaining = _quorumWait - timeElapsed;
				if (timeRemaining <= 0)
					throw new QuorumTimeoutException(_cacheName, _quorumWait);
				try {
					reply.wait(timeRemaining);
				} catch (Exception ignore) {
				}
			} else
				break;
		}
	}
	protected String getReplyQueue(
		StreamMessageImpl sm
	) {
		try  {
			QueueRef
				queue = (QueueRef) sm.getJMSReplyTo();
			return
				queue == null
				? null
				: queue.getQueueName();
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	setReplyQueue(
		StreamMessageImpl sm
	) {
		try  {
			sm.setJMSReplyTo(_replyQueue);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected int
	readCommandType(
		StreamMessageImpl sm
	) {
		try  {
			return sm.readByte();
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected int
	readLockMode(
		StreamMessageImpl sm
	) {
		try  {
			return sm.readByte();
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected int
	readReplyType(
		StreamMessageImpl sm
	) {
		try  {
			return sm.readByte();
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected ReplyKey
	readReplyKey(
		StreamMessageImpl sm
	) {
		try  {
			long
				tid = sm.readLong(),
				uid = sm.readLong();
			return new ReplyKey(tid, uid);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected Object
	readCacheKey(
		StreamMessageImpl sm
	) {
		return readValueType(sm, _keyType);
	}
	protected Object
	readCacheData(
		StreamMessageImpl sm
	) {
		return readValueType(sm, _dataType);
	}
	protected Object
	readValueType(
		StreamMessageImpl sm,
		ValueType valueType
	) {
		try  {
			int n = sm.readByte();
			if (n == 0) {
				n = sm.readInt();
			}
			byte[] bytes = new byte[n];
			sm.readBytes(bytes, n);
			Object value;
			if (valueType != null)
				value = valueType.fromSimpleByteArray(bytes);
			else
				value = JavaObject.fromByteArray(bytes);
			return value;
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected boolean
	readVersionMatch(
		StreamMessageImpl sm
	) {
		try  {
			return sm.readBoolean();
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected int
	readStatus(
		StreamMessageImpl sm
	) {
		try  {
			return sm.readByte();
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected long
	readVersion(
		StreamMessageImpl sm
	) {
		try  {
			return sm.readLong();
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected SessionKey
	readTxKey(
		StreamMessageImpl sm
	) {
		try  {
			long
				cid = 0,
				pid = sm.readLong(),
				tid = sm.readLong(),
				uid = sm.readLong();
			return new SessionKey(cid, pid, tid, uid);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}

	protected void
	writeCommand(
		StreamMessageImpl sm,
		int command,
		ReplyKey key
	) {
		try  {
			sm.writeString(_cacheName);
			sm.writeByte((byte) command);
			sm.writeLong(key.tid);
			sm.writeLong(key.uid);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	writeLockMode(
		StreamMessageImpl sm,
		int lockMode
	) {
		try  {
			sm.writeByte((byte) lockMode);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	writeCacheKey(
		StreamMessageImpl sm,
		Object key
	) {
		writeValueType(sm, key, _keyType);
	}
	protected void
	writeCacheData(
		StreamMessageImpl sm,
		Object data
	) {
		writeValueType(sm, data, _dataType);
	}
	protected void
	writeValueType(
		StreamMessageImpl sm,
		Object value,
		ValueType valueType
	) {
		try  {
			byte[] bytes;
			if (valueType != null)
				bytes = valueType.toSimpleByteArray(value);
			else
				bytes = JavaObject.toByteArray(value);
			int n = bytes.length;
			// store small lengths in one byte, otherwise zero followed by an integer
			if (n >= 1 && n <= 127)
				sm.writeByte((byte) n);
			else {
				sm.writeByte((byte) 0);
				sm.writeInt(n);
			}
			sm.writeBytes(bytes);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	writeVersionMatch(
		StreamMessageImpl sm,
		boolean versionMatch
	) {
		try  {
			sm.writeBoolean(versionMatch);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	writeStatus(
		StreamMessageImpl sm,
		int status
	) {
		try  {
			sm.writeByte((byte) status);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	writeString(
		StreamMessageImpl sm,
		String string
	){
		try  {
			sm.writeString(string);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	writeVersion(
		StreamMessageImpl sm,
		long version
	) {
		try  {
			sm.writeLong(version);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}
	protected void
	writeTxKey(
		StreamMessageImpl sm,
		SessionKey txKey
	) {
		try  {
			sm.writeLong(txKey.pid);
			sm.writeLong(txKey.tid);
			sm.writeLong(txKey.uid);
		}
		catch (JMSException ex) {
			throw new SystemException(ex);
		}
	}

	/**
	 *	Messages describing the consistency mode in use.
	 */

	protected abstract String
	infoUsingPartitionOwnership();

	protected abstract String
	infoUsingQuorumConsistency(
		int readQuorum, 
		int writeQuorum
	);

	/**
	 *	The server is not ready.
	 */

	protected abstract String
	errorCacheIsNotAvailable();

	/**
	 *	The instance configuration is invalid.
	 */

	protected abstract String
	errorTotalQuorumConsistency(
		int readQuorum,
		int writeQuorum, 
		int memberCount,
		String partition 
	);

	/**
	 *	The instance configuration is invalid.
	 */

	protected abstract String
	errorWriteQuorumConsistency(
		int writeQuorum, 
		int memberCount,
		String partition 
	);
	/**
	 *	The instance configuration is invalid.
	 */

	protected abstract String
	errorReadQuorumTooHigh(
		int readQuorum, 
		int memberCount,
		String partition 
	);

	/**
	 *	The instance configuration is invalid.
	 */

	protected abstract String
	errorWriteQuorumTooHigh(
		int writeQuorum, 
		int memberCount,
		String partition 
	);

	/**
	 *	You tried to put the wrong kind of data into the cache.
	 */

	protected abstract String
	errorWrongDataClass(
		String actualClassName,
		String expectedClassName
	);

	/**
	 *	You tried to create a cache entry with the wrong kind of key.
	 */

	protected abstract String
	errorWrongKeyClass(
		String actualClassName,
		String expectedClassName
	);
}
