/*
 * Front end for another MessageService that can group calls into batches. Outside a server, with a
 * command batch size above 1, eligible add, remove, send, publish and transaction calls become
 * command objects queued in _batch. The queue is flushed through runBatch either by add, when it
 * reaches the batch size, or by the daemon BatchThread, when a wait passes without a flush. All
 * batch state is guarded by _batchLock. close and the shutdown hook stop the thread after pending
 * commands drain.
 */
package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.util.ThreadUtil;

import java.util.ArrayList;

public
abstract
class RemoteProxy
    implements MessageService
{
    static public final Component component = new Component(RemoteProxy.class);
    
    static public RemoteProxy getInstance(ConnectionFactory connectionFactory,
                                          MessageService messageService,
                                          boolean inServer)
    {
        RemoteProxy proxy = (RemoteProxy) component.getInstance();
        proxy.init(connectionFactory, messageService, inServer);
        return proxy;
    }

    public MessageService getMessageService() {
        return _messageService;
    }

    public void add(MessageImpl message, boolean immediate) {
        // Batched only when batching is on and delivery is not immediate; otherwise the
        // one-argument add goes straight to the delegate.
        if (_batchSize > 1 && !immediate) {
            add(new AddCommand(message));
        }
        else {
            _messageService.add(message);
        }
    }

    public void remove(MessageKey key, boolean immediate) {
        if (_batchSize > 1 && !immediate) {
            // In this branch immediate is always false, so the queued RemoveCommand carries false.
            add(new RemoveCommand(key, immediate));
        }
        else {
            _messageService.remove(key, immediate);
        }
    }

    public void publish(String topicName,
                        MessageImpl message)
    {
        // Persistent messages bypass the batch unless the factory allows batching them. Queued
        // commands take message.copy().
        if (_batchSize > 1 && (!message.isPersistent() || _batchPersistentMessages)) {
            add(new PublishCommand(topicName, message.copy()));
        }
        else {
            _messageService.publish(topicName, message);
        }
    }

    public void send(String queueName,
                     MessageImpl message)
    {
        if (_batchSize > 1 && (!message.isPersistent() || _batchPersistentMessages)) {
            add(new SendCommand(queueName, message.copy()));
        }
        else {
            _messageService.send(queueName, message);
        }
    }

    public void transaction(CommandType[] commands) {
        if (_batchSize > 1 && _batchTransactionCommits) {
            add(new TransactionCommand(commands));
        }
        else {
            _messageService.transaction(commands);
        }
    }

    abstract protected String formatShuttingDown();

    protected void init(ConnectionFactory connectionFactory,
                        MessageService messageService,
                        boolean inServer)
    {
        synchronized (_batchLock) {
            _connectionFactory = connectionFactory;
            _messageService = messageService;
            
            // Inside a server batching is off: a size of 1 sends every call straight through, and
            // no thread or list is created.
            if (inServer) {
                _batchSize = 1;
                _batchWait = 0;
                _batchPersistentMessages = false;
                _batchTransactionCommits = false;
            }
            else {
                _batchSize = connectionFactory.getCommandBatchSize();
                _batchWait = connectionFactory.getCommandBatchWait();
                _batchPersistentMessages = connectionFactory.getBatchPersistentMessages();
                _batchTransactionCommits = connectionFactory.getBatchTransactionCommits();
                
                // Batching needs a size above 1. Each such proxy registers its own shutdown hook
                // and starts its flusher thread at once.
                if (_batchSize > 1) {
                    Runtime.getRuntime().addShutdownHook(new ShutdownHook());
                    _batch = new ArrayList(_batchSize);
                    _batchThread = new BatchThread();
                    _batchThread.start();
                }
            }
        }
    }

    protected void add(CommandType command) {
        synchronized (_batchLock) {
            // Commands are refused once shutdown has started, so none are queued after the flusher
            // may have exited.
            if (_shutdown) {
                throw new SystemException(formatShuttingDown());
            }
            // The batch thread clears _batchThread when it exits, so a new thread starts if
            // commands arrive again.
            if (_batchThread == null) {
                _batchThread = new BatchThread();
                _batchThread.start();
            }
            
            _batch.add(command);
            int n = _batch.size();
            // Reaching the size flushes synchronously under the lock. For example, with a size of
            // 3 the third call sends all three commands itself. A failed batch is logged and still
            // cleared, so it is not retried.
            if (n == _batchSize) {
                CommandType[] commands =
                    (CommandType[]) _batch.toArray(new CommandType[n]);
                
                try {
                    _messageService.runBatch(commands);
                }
                catch (Exception ex) {
                    ExceptionLog.getInstance().log(ex, "com.sybase.jms.client.RemoteProxy.add");
                }
                finally {
                    _batch.clear();
                    ++_doneCount;
                }
            }
        }
    }

    protected void close() {
        synchronized (_batchLock) {
            // Notifying wakes the batch thread before its wait expires, so it can flush and exit.
            _shutdown = true;
            _batchLock.notify();
        }
    }

    private Object _batchLock = new Object();
    private long _doneCount;
    private BatchThread _batchThread;
    private boolean _shutdown;

    private int _batchSize;
    /**
     * Passed to Object.wait. A value of 0 waits until notified, and only close and the shutdown
     * hook notify.
     */
    private long _batchWait;
    private boolean _batchPersistentMessages;
    private boolean _batchTransactionCommits;
    private ArrayList _batch;

    protected ConnectionFactory _connectionFactory;
    protected MessageService _messageService;

    class BatchThread
        extends Thread
    {
        BatchThread() {
            setDaemon(true);
        }

        public void run() {
            synchronized (_batchLock) {
                while (true) {
                    long oldDoneCount = _doneCount;
                    
                    int n = _batch.size();
                    // The thread exits only when shutdown is requested and nothing is pending, so
                    // queued commands are flushed first.
                    if (n == 0 && _shutdown) {
                        _batchThread = null;
                        return;
                    }
                    
                    try {
                        // wait releases _batchLock, so add can queue or flush while this thread
                        // sleeps. Interruptions are ignored and the loop re-checks.
                        _batchLock.wait(_batchWait);
                    }
                    catch (Exception ignore) {
                    }
                    
                    n = _batch.size();
                    // Flush only if add did not flush in the meantime. For example, with
                    // oldDoneCount at 5, a flush in add makes it 6, so the fresh partial batch
                    // waits another full period.
                    if (n > 0 && _doneCount == oldDoneCount) {
                        CommandType[] commands =
                            (CommandType[]) _batch.toArray(new CommandType[n]);
                        
                        try {
                            _messageService.runBatch(commands);
                        }
                        catch (Exception ex) {
                            ExceptionLog.getInstance().log(ex, "com.sybase.jms.client.RemoteProxy$BatchThread.run");
                        }
                        finally {
                            _batch.clear();
                            ++_doneCount;
                        }
                    }
                }
            }
        }
    }

    class ShutdownHook
        extends Thread
    {
        public void run() {
            // Repeats the shutdown signal until the batch thread clears _batchThread. This covers
            // a notify that arrived while the thread was flushing rather than waiting. Sleeping
            // outside the lock lets the thread take it.
            while (true) {
                synchronized (_batchLock) {
                    if (_batchThread == null) return;
                    _shutdown = true;
                    _batchLock.notify();
                }
                ThreadUtil.sleep(1);
            }
        }
    }
}
