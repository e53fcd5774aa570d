/*
 * RemoteProxy whose MessageService methods forward straight to _messageService inside empty
 * try/finally blocks, passing results back unchanged. add(CommandType) is the exception: it runs
 * RemoteProxy's batching add through the transaction manager with NotSupported semantics, using a
 * static context for that method. formatShuttingDown returns the fixed text that RemoteProxy.add
 * puts into its SystemException.
 */
package com.sybase.jms.client;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.MethodCall;

import java.util.List;

public final class RemoteProxy_DJC
    extends RemoteProxy
{
    /**
     * Acknowledgements are not batched here; they always go to the delegate directly.
     */
    public void acknowledge(MessageKey messageKey, boolean autoCommit, boolean skip) {
        try {
            _messageService.acknowledge(messageKey, autoCommit, skip);
        }
        finally {
        }
    }

    /**
     * RemoteProxy's two-argument add, remove, send, publish and transaction call add(CommandType)
     * dynamically. Every queued command therefore passes through this NotSupported wrapper before
     * reaching the batch.
     */
    public void add(CommandType command) {
        // The anonymous call returns null because the parent add has no result.
        MethodCall methodCall = new MethodCall() { public Object invoke() {
            RemoteProxy_DJC.super.add(command);
            return null;
        }; };
        transactionManager.invokeNotSupported(methodCall, transactionContext);
    }

    /**
     * This one-argument add is the unbatched path, used when RemoteProxy's two-argument add finds
     * delivery immediate or batching off.
     */
    public void add(MessageImpl message) {
        try {
            _messageService.add(message);
        }
        finally {
        }
    }

    public MessageImpl[] browse(String queueName, String messageSelector) {
        MessageImpl[] result = null;
        try {
            result = _messageService.browse(queueName, messageSelector);
        }
        finally {
        }
        return result;
    }

    public MessageImpl find(MessageKey messageKey) {
        MessageImpl result = null;
        try {
            result = _messageService.find(messageKey);
        }
        finally {
        }
        return result;
    }

    public String findQueue(String jndiName) {
        String result = null;
        try {
            result = _messageService.findQueue(jndiName);
        }
        finally {
        }
        return result;
    }

    public void forget(MessageKey messageKey) {
        try {
            _messageService.forget(messageKey);
        }
        finally {
        }
    }

    /**
     * The text matches the format declared for formatShuttingDown in RemoteProxy$SA.
     */
    public String formatShuttingDown() {
        try {
            String result = "process is shutting down";
            return result;
        }
        finally {
        }
    }

    /**
     * Null is only a starting value; the caller gets the delegate's result or its exception.
     */
    public MessageImpl get(String queueName, String messageSelector, long timeout) {
        MessageImpl result = null;
        try {
            result = _messageService.get(queueName, messageSelector, timeout);
        }
        finally {
        }
        return result;
    }

    /**
     * All four arguments, including notUsed, are passed on unchanged.
     */
    public MessageImpl[] getBatch(String queueName, String messageSelector, long notUsed, int batchLimit) {
        MessageImpl[] result = null;
        try {
            result = _messageService.getBatch(queueName, messageSelector, notUsed, batchLimit);
        }
        finally {
        }
        return result;
    }

    public MessageKey getKey(String queueName) {
        MessageKey result = null;
        try {
            result = _messageService.getKey(queueName);
        }
        finally {
        }
        return result;
    }

    public KeyBatch getKeys(String queueName, int keyLimit) {
        KeyBatch result = null;
        try {
            result = _messageService.getKeys(queueName, keyLimit);
        }
        finally {
        }
        return result;
    }

    public List getNames() {
        List result = null;
        try {
            result = _messageService.getNames();
        }
        finally {
        }
        return result;
    }

    public MessageKey getOwnerKey(String consumerId) {
        MessageKey result = null;
        try {
            result = _messageService.getOwnerKey(consumerId);
        }
        finally {
        }
        return result;
    }

    public KeyBatch getOwnerKeys(String consumerId, int keyLimit) {
        KeyBatch result = null;
        try {
            result = _messageService.getOwnerKeys(consumerId, keyLimit);
        }
        finally {
        }
        return result;
    }

    public PropertyMap getProperties(int nameKind, String name) {
        PropertyMap result = null;
        try {
            result = _messageService.getProperties(nameKind, name);
        }
        finally {
        }
        return result;
    }

    public MessageKey getSessionKey(int sessionKind, String jndiName) {
        MessageKey result = null;
        try {
            result = _messageService.getSessionKey(sessionKind, jndiName);
        }
        finally {
        }
        return result;
    }

    public void interrupt(String jndiName) {
        try {
            _messageService.interrupt(jndiName);
        }
        finally {
        }
    }

    public MessageImpl[] list(String consumerName, String messageSelector) {
        MessageImpl[] result = null;
        try {
            result = _messageService.list(consumerName, messageSelector);
        }
        finally {
        }
        return result;
    }

    /**
     * false is only the initial value; the delegate's answer is what is returned.
     */
    public boolean move(MessageKey messageKey, String queueName) {
        boolean result = false;
        try {
            result = _messageService.move(messageKey, queueName);
        }
        finally {
        }
        return result;
    }

    public MessageImpl receive(String queueName, String messageSelector, long timeout) {
        MessageImpl result = null;
        try {
            result = _messageService.receive(queueName, messageSelector, timeout);
        }
        finally {
        }
        return result;
    }

    /**
     * The commands array goes to the delegate as is; this proxy neither queues nor inspects it.
     */
    public MessageImpl[] receiveBatch(CommandType[] commands, String queueName, String messageSelector, long timeout, int batchLimit) {
        MessageImpl[] result = null;
        try {
            result = _messageService.receiveBatch(commands, queueName, messageSelector, timeout, batchLimit);
        }
        finally {
        }
        return result;
    }

    public void recover(MessageKey messageKey) {
        try {
            _messageService.recover(messageKey);
        }
        finally {
        }
    }

    public void restore(MessageKey messageKey) {
        try {
            _messageService.restore(messageKey);
        }
        finally {
        }
    }

    /**
     * A single command goes straight to the delegate and never into the batch.
     */
    public void run(CommandType command) {
        try {
            _messageService.run(command);
        }
        finally {
        }
    }

    /**
     * Flushes in RemoteProxy.add and BatchThread call runBatch on _messageService directly, not
     * through this method.
     */
    public void runBatch(CommandType[] commands) {
        try {
            _messageService.runBatch(commands);
        }
        finally {
        }
    }

    public void stopReceive(String consumerName) {
        try {
            _messageService.stopReceive(consumerName);
        }
        finally {
        }
    }

    public void subscribe(String topicName, String subscriptionName, String messageSelector, String clientId) {
        try {
            _messageService.subscribe(topicName, subscriptionName, messageSelector, clientId);
        }
        finally {
        }
    }

    /**
     * The -1 default is never returned: the delegate either supplies a value or throws.
     */
    public int typeOf(String jndiName) {
        int result = -1;
        try {
            result = _messageService.typeOf(jndiName);
        }
        finally {
        }
        return result;
    }

    public void unsubscribe(String subscriptionName) {
        try {
            _messageService.unsubscribe(subscriptionName);
        }
        finally {
        }
    }

    // TransactionContext

    private static final TransactionManager transactionManager = TransactionManager.getInstance();
    /**
     * The context is keyed by RemoteProxy and the add(CommandType) signature, matching the
     * Transaction attribute in RemoteProxy$SA. It is shared by every instance.
     */
    private static final TransactionContext transactionContext = TransactionContext.getInstance(RemoteProxy.class, "add(com.sybase.jms.client.CommandType)");

}
