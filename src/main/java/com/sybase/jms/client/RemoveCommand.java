/*
 * Command describing removal of one message by key, with an immediate flag. The key-only
 * constructor sets that flag to true, while RemoteProxy's batched remove passes false.
 */
package com.sybase.jms.client;

public
class RemoveCommand
    implements CommandType
{
    private MessageKey _key;
    private boolean _immediate;

    public RemoveCommand(MessageKey key, boolean immediate) {
        _key = key;
        _immediate = immediate;
    }

    public RemoveCommand(MessageKey key) {
        this(key, true);
    }

    public int getType() {
        return CommandType.REMOVE;
    }

    public MessageKey getKey() {
        return _key;
    }

    public boolean isImmediate() {
        return _immediate;
    }

    public String toString() {
        return "remove(" + _key + ")";
    }
}
