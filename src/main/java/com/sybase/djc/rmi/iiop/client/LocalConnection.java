/*
 * Runs client invocations inside the same JVM rather than over a socket. invoke takes the request
 * bytes already written to this connection's output stream and hands them to a LocalHandler stored
 * in a static field. It then parses the handler's output bytes as a GIOP message and passes the
 * reply to the inherited processing method that matches its status. All instances share that
 * handler, so registerHandler must be called before any invoke, or the call fails on a null
 * handler. close only drops the stream references.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.org.omg.GIOP.MsgType_1_1;
import com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.GiopMessage;
import com.sybase.djc.rmi.iiop.LocalHandler;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.SimpleObjectInputStream;
import com.sybase.djc.rmi.iiop.SimpleObjectOutputStream;

/**
 * The client-side "in-vm" connection.<p>
 *
 * @see com.sybase.djc.rmi.iiop.client.Connection
 */

abstract public class LocalConnection extends Connection {

// Members......................................................................

    /** The component used for allocating connection instances. */
    public static final Component component =
        new Component(LocalConnection.class);

    /** Get a LocalConnection instance. */
    public static Connection $getInstance() {
        // The cast makes sure the shared component hands out LocalConnection objects.
        return (LocalConnection)component.getInstance();
    }

// Private members..............................................................

    /** The local handler for processing invocations. */
    private static LocalHandler _handler;

// Public operations............................................................

    /** Register a local handler. */
    public static void registerHandler(LocalHandler handler) {
        // Static, so one handler serves every LocalConnection; a later registration replaces the
        // earlier one.
        _handler = handler;
    }

    /** Invoke with "in-vm" processing. */
    public void invoke(ObjectRef objectRef, String method,
                       Object requestKey, int retryCount)
    {
        _currentObject = objectRef;
        // The first call creates the result stream; later calls reset and reuse it.
        if (_results == null) {
            _results = CdrInputStream.getInstance();
        } else {
            _results.reset();
        }
        // A stream is created here only if the caller never asked for one; the request is expected
        // to be in it already.
        if (_output == null) {
            _output = getOutputStream();
        }
        ObjectInputStream handlerInput;
        ObjectOutputStream handlerOutput;
        // The handler's streams use the same kind as the caller's output stream, so a request
        // written in the simple format is read and answered in that format.
        if (_output instanceof SimpleObjectOutputStream) {
            handlerInput =
                SimpleObjectInputStream.getInstance(_output._cdrOutput.getBytes());
            handlerOutput =
                SimpleObjectOutputStream.getInstance();
        } else {
            handlerInput =
                ObjectInputStream.getInstance(_output._cdrOutput.getBytes());
            handlerOutput =
                ObjectOutputStream.getInstance();
        }

        try {
            _handler.invoke(objectRef, method, handlerInput, handlerOutput);
            // The handler's output bytes become the reply stream, replacing the one prepared
            // above.
            _results = CdrInputStream.getInstance(handlerOutput._cdrOutput.getBytes());
            GiopMessage message = _results.read_message();
            // Only Reply messages are accepted; any other type raises IllegalStateException.
            switch (message.type) {
                case MsgType_1_1._Reply:
                    int status = message.reply.reply_status.value();
                    switch (status) {
                        case ReplyStatusType_1_2._NO_EXCEPTION:
                            processNormalReply(message.reply);
                            break;
                        case ReplyStatusType_1_2._USER_EXCEPTION:
                            processUserException(message.reply);
                            break;
                        case ReplyStatusType_1_2._SYSTEM_EXCEPTION:
                            processSystemException(message.reply);
                            break;
                        default:
                            throw new IllegalStateException("reply status = " + status);
                    }
                    _input = null;
                    break;
                default:
                    throw new IllegalStateException("message type = " + message.type);
            }
        } finally {
            // The recycling sits in finally, so both handler streams are returned even when the
            // handler or reply processing throws.
            handlerInput.recycle();
            handlerOutput.recycle();
        }
    }

    /** Close this connection. */
    public void close() {
        // No socket is involved, so closing only clears the stream fields.
        _input = null;
        _output = null;
    }
}
