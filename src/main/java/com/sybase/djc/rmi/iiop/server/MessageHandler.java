/*
 * Serves one accepted IIOP client socket on its own daemon thread. getInstance creates a handler
 * through the component registry, and init binds the socket, the connection counters and a client
 * description. run then loops: it reads a GIOP message, dispatches requests and locate requests,
 * and writes the reply, until a read or write fails, an unexpected message type arrives, or
 * _keepRunning is found false. A request whose object key starts with an uppercase type byte that
 * has a registered RequestHandler goes to that handler; any other key is resolved by name through
 * the NameService and invoked on the skeleton of a RemoteInterface. Before each invocation,
 * processServiceContext sets the CDR style, duplicate-call key, login and transaction context, and
 * failures are turned into SYSTEM_EXCEPTION replies; invokeLocal repeats the name-based dispatch
 * in-process without a socket.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.lm.ConnectionManager;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.monitoring.SocketListenerHelperInfo;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.net.ssl.SSLSocket;
import com.sybase.djc.org.omg.GIOP.KeyAddr;
import com.sybase.djc.org.omg.GIOP.LocateReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.LocateRequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.LocateStatusType_1_2;
import com.sybase.djc.org.omg.GIOP.MsgType_1_1;
import com.sybase.djc.org.omg.GIOP.ProfileAddr;
import com.sybase.djc.org.omg.GIOP.ReferenceAddr;
import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.TargetAddress;
import com.sybase.djc.org.omg.IOP.ExceptionDetailMessage;
import com.sybase.djc.org.omg.IOP.ServiceContext;
import com.sybase.djc.org.omg.IOP.TransactionService;
import com.sybase.djc.org.omg.IOP.UnknownExceptionInfo;
import com.sybase.djc.ots.transaction.TxServiceContextImpl;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.RmiTrace;
import com.sybase.djc.rmi.iiop.BadMagicException;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.GiopMessage;
import com.sybase.djc.rmi.iiop.ListenerInfo;
import com.sybase.djc.rmi.iiop.LocalHandler;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectKey;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.SecurityInfo;
import com.sybase.djc.rmi.iiop.SimpleIDL;
import com.sybase.djc.rmi.iiop.SimpleObjectInputStream;
import com.sybase.djc.rmi.iiop.SimpleObjectOutputStream;
import com.sybase.djc.rmi.iiop.TxServiceContext;
import com.sybase.djc.rmi.iiop.UnsupportedProtocolVersionException;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.security.RandomHash;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.security.User;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.BigEndian;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FastThread;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringBuilderUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.UTF8;
import com.sybase.djc.util.UserConnections;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.rmi.RemoteException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.naming.NamingException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.omg.CORBA.OBJECT_NOT_EXIST;

public abstract class MessageHandler extends FastThread {
	/**
	 * Serves as the factory for the concrete subclass that supplies the warn methods; getLog also
	 * takes an instance from it so static code can log.
	 */
	public static final Component component = new Component(
			MessageHandler.class);

	/**
	 * init must run before the thread is started, because run reads the socket, streams and stats
	 * manager that init sets.
	 */
	public static MessageHandler getInstance(ListenerInfo listenerInfo,
			Socket socket, SocketListener socketListener) {
		MessageHandler _in = (MessageHandler) component.getInstance();

		_in.init(listenerInfo, socket, socketListener);

		return _in;
	}

	/**
	 * Must stay declared above _writeSystemExceptionStackTrace: static initializers run in text
	 * order, and that field reads this property once at class initialization, so later changes to
	 * the property have no effect.
	 */
	public static BooleanProperty writeSystemExceptionStackTraceProperty = new BooleanProperty(
			SystemProperties.class,
			"djc.rmi.iiop.writeSystemExceptionStackTrace")
			.defaultValue(true);

	private static final boolean RMI_TRACE = SystemProperties.rmiTrace();
	private static final boolean LOCAL_RMI_TRACE = SystemProperties
			.localRMITrace();
	private static final TxServiceContext txsvcImpl = TxServiceContextImpl
			.getInstance();

	/**
	 * Saves and restores the context class loader because invokeLocal lets the skeleton replace
	 * it, and the caller's thread must get its own loader back.
	 */
	private static final LocalHandler LOCAL_HANDLER = new LocalHandler() {
		@Override
		public void invoke(ObjectRef objectRef, String method,
				ObjectInputStream parameters, ObjectOutputStream results) {
			ClassLoader _restore = Thread.currentThread()
					.getContextClassLoader();
			try {
				invokeLocal(objectRef.$getObjectKey(), method, parameters,
						results);
			} finally {
				Thread.currentThread().setContextClassLoader(_restore);
			}
		}
	};

	/**
	 * Returns the one shared handler, which dispatches into invokeLocal using the object key of
	 * the given reference.
	 */
	public static LocalHandler getLocalHandler() {
		return LOCAL_HANDLER;
	}

	/**
	 * Name service to be used for object lookup.
	 */
	private NameService _nameService;

	/**
	 * Listener this connection was accepted on.
	 */
	private ListenerInfo _listenerInfo;

	/**
	 * Owner Socket listener
	 */
	private SocketListener _socketListener;

	/**
	 * Internal Objects for this message handler
	 */
	private int _iiopStyle;
	/**
	 * The object streams are created in run over the per-connection CDR streams: inputs read from
	 * the request stream, outputs write into the results body. They are reset after every message.
	 */
	private ObjectInputStream _objectInput;
	private ObjectOutputStream _objectOutput;
	private ObjectInputStream _simpleInput;
	private ObjectOutputStream _simpleOutput;

	/**
	 * Security information.
	 */
	private String _lastUsername = "guest";
	/**
	 * Credentials remembered across requests on this connection; processServiceContext falls back
	 * to them when a request carries no username or password context, and the ":S" key form in
	 * processRequest can replace them.
	 */
	private String _lastPassword = "";

	/**
	 * Duplicate call detection information.
	 */
	private String _requestKey;
	/**
	 * Set from the duplicate-call service contexts; _requestKey is cleared for every request,
	 * while _afterFailure is only written when one of those contexts is present.
	 */
	private boolean _afterFailure;

	/**
	 * SSL state of the connection with this client.
	 */
	private boolean _isSecuredSocket;
	private Certificate[] _peerCertificates;
	/**
	 * Filled in run after the TLS handshake; a non-null _certificateUser changes which login
	 * branch processServiceContext takes.
	 */
	private User _certificateUser;

	/**
	 * A flag that is set to true when the main receive loop is not running.
	 */
	protected boolean _stopped = false;

	/**
	 * A flag that is set to false when the main receive loop should exit.
	 */
	protected boolean _keepRunning = true;
	
	/**
	 * time before initial socket read
	 */
	private int _firstReadTimeDelay = 0;

	/**
	 * ConnectionManger instance to manage the GIOPConnection Count
	 */
	private ConnectionManager _cm = ConnectionManager.getInstance();

	/**
	 * ApplicationServer's Stats Manager instance to be used for updating the
	 * GIOPConnection Count
	 */
	private IiopStatsManager _statsManager = null;

	/**
	 * Set when the client host name is unknown.
	 */
	private boolean _isLocal = false;
	/**
	 * Sets up thread context, completes TLS and maps a client certificate to a user, then runs the
	 * receive-dispatch-send loop. Every exit path sets _stopped so the listener can see that the
	 * loop has ended.
	 */
	public void run() {
		// Uses the foreign class loader if one is set; when running as a PB server plugin without
		// one, it falls back to this class's own loader.
		ClassLoader _foreign = ThreadContext.getForeignClassLoader();
		if (_foreign == null && ProcessInfo.isPbServerPlugin()) {
			_foreign = MessageHandler.class.getClassLoader();
		}
		if (_foreign != null) {
			Thread.currentThread().setContextClassLoader(_foreign);
		}
		// Registered before any reading so code invoked by requests on this thread can see which
		// client it serves.
		ThreadContext.setClientSocket(_socket);
		ThreadContext.setClientInfo(_clientInfo);
		ThreadContext.setDefaultRmiListener(_listenerInfo);

		// sleep for the configured time
		try {
			// Waits the listener's configured delay in milliseconds; an interrupt only ends the
			// wait early.
			Thread.currentThread().sleep(_firstReadTimeDelay);
		} catch( InterruptedException e ) {
			// ignore
		}
                
		// The handshake must finish before peer certificates can be read; element 0 of the chain
		// is the peer's own certificate, and only an X.509 one leads to a certificate user.
		if (_isSecuredSocket) {
			try {
				if (_socket instanceof SSLSocket)
					((SSLSocket) _socket).completeHandshake();

				_peerCertificates = ((javax.net.ssl.SSLSocket) _socket)
						.getSession().getPeerCertificates();
				if ((_peerCertificates != null)
						&& (_peerCertificates.length != 0)) {

					Certificate cert = _peerCertificates[0];
					if (cert instanceof X509Certificate) {
						try {
							_certificateUser = User
									.getInstanceWithCert(_peerCertificates);
						} catch (Exception ex) {
							// A certificate that cannot be mapped to a user ends the connection
							// before any message is read.
							ExceptionLog.log(ex,
									"com.sybase.djc.rmi.iiop.server.MessageHandler.run");
							closeSocket();
							_stopped = true;
							return;
						}
					}
				}
			} catch (SSLPeerUnverifiedException ok) {
				// not an exception when client auth not requested
				_peerCertificates = null;
			} catch (IOException e) {
				// Any other I/O failure during the handshake also closes the connection without
				// serving it.
				closeSocket();
				_stopped = true;
				return;
			}
		}
		UserConnections.setCurrentSocket(_socket);
		boolean _firstMessage = true;

		// One set of CDR streams is allocated per connection and reused for every message;
		// _results holds a reply body that write_reply later places behind the header in _output.
		CdrInputStream _input = CdrInputStream.getInstance();
		CdrOutputStream _output = CdrOutputStream.getInstance();
		_output.setLocal(false);
		CdrOutputStream _results = CdrOutputStream.getInstance();

		_objectInput = ObjectInputStream.getInstance(_input);
		_objectOutput = ObjectOutputStream.getInstance(_results);
		_simpleInput = SimpleObjectInputStream.getInstance(_input);
		_simpleOutput = SimpleObjectOutputStream.getInstance(_results);

		for (;;) {
			// The stop flag is only checked between messages, so a handler blocked in
			// receive_message keeps waiting until that read returns or fails.
			if (_keepRunning == false) {
				_stopped = true;
				return;
			}
			boolean sendResponse = true;
			GiopMessage inputMessage;
			try {
				inputMessage = _input.receive_message(_socketIn, _clientInfo);
				// A compressed request makes the reply compressed as well.
				if (_input.gzip())
					_output.gzip();
			} catch (BadMagicException ex) {
				// A bad magic on the first message and one on a later message are logged with
				// different warnings, but both close the connection.
				if (_firstMessage)
					warnBadMagic(_clientInfo, ex);
				else
					warnBadMagicBadSize(_clientInfo, ex);
				closeSocket();
				_stopped = true;
				return;
			} catch (UnsupportedProtocolVersionException ex) {
				warnGiopVersion(_clientInfo, ex);
				closeSocket();
				_stopped = true;
				return;
			} catch (Exception ex) {
				// if not socket timeout
				if (!(ex instanceof SocketTimeoutException)
						&& _input.getOffset() > 0) { 
					//call warnReceiveFailed only if some data is read
					ex.printStackTrace();
					warnReceiveFailed(_clientInfo, ex);
				}
				// once the listener has stopped this handler, it has closed it already
				if (_keepRunning)
					closeSocket();
				_stopped = true;
				return;
			}
			_firstMessage = false;
			// Read bytes are counted only after a complete message was received.
			_statsManager.updateBytesRead(_input.getLength());

			// The reply is written in the same GIOP version as the request.
			_output.setGiopVersion(_input.getGiopVersion());
			switch (inputMessage.type) {
			case MsgType_1_1._Request:
				processRequest(_input, _output, _results, inputMessage.request);
				// Bit 0 of response_flags clear marks a request that expects no reply: it is still
				// processed in full, but nothing is written to the socket.
				if ((inputMessage.request.response_flags & 1) == 0)
					sendResponse = false;
				break;
			case MsgType_1_1._LocateRequest:
				processLocateRequest(_output, inputMessage.locateRequest);
				break;
			// Any message type other than Request or LocateRequest closes the socket and ends the
			// thread by throwing out of run.
			default:
				closeSocket();
				_stopped = true;
				throw new SystemException("TODO: message type = "
						+ inputMessage.type);
			}

			if (sendResponse) {
				try {
					// A request that arrived through HTTP tunnelling is answered as an HTTP
					// response on the same socket.
					if (inputMessage.httpTunnelling) {
						_output.send_http_response(_socketOut, _clientInfo);
					} else {
						_output.send_message(_socketOut, _clientInfo);
					}
					_statsManager.updateBytesWritten(_output.getLength());
				} catch (Exception ex) {
					warnSendFailed(_clientInfo, ex);
					if (_keepRunning)
						closeSocket();
					_stopped = true;
					return;
				}
			}
			// All streams are reset before the next message; without this, the next reply would be
			// appended after the previous one.
			_input.reset();
			_output.reset();
			_results.reset();

			_objectInput.$reset();
			_objectOutput.$reset();
			_simpleInput.$reset();
			_simpleOutput.$reset();
		}
	}

	/**
	 * Register a RequestHandler for an uppercase object key type.
	 */
	public static void registerHandler(char type, RequestHandler handler) {
		// The table has 128 slots indexed by the character, and a later registration replaces an
		// earlier one. Dispatch only consults the slots for 'A' through 'Z', so handlers stored
		// under other characters are never called.
		_handlers[type] = handler;
	}

	/**
	 * In-process counterpart of processRequest. An uppercase first byte with a registered handler
	 * short-circuits to that handler with the trace flag true. Otherwise the text before the first
	 * ':' names the object and the rest becomes the key: "Foo:xyz" looks up "Foo" with key "xyz".
	 * A key without a colon is used whole as the name, and "EJB~Cart" becomes
	 * "ejb.components.Cart".
	 */
	public static void invokeLocal(byte[] objectKey, String method,
			ObjectInputStream parameters, ObjectOutputStream results) {

		int keyLength = objectKey.length;
		// An empty key gives type 0, which is outside the handler range and goes straight to name
		// lookup.
		int keyType = (keyLength == 0) ? 0 : objectKey[0];
		if (keyType >= 0x41 && keyType <= 0x5a) {
			RequestHandler _handler = _handlers[keyType];
			if (_handler != null) {
				_handler.processRequest(objectKey, method, parameters._cdrInput,
						results._cdrOutput, true);
				return;
			}
		}

		// A key of type 0x4d with no registered handler only logs a warning and then continues
		// with name-based dispatch.
		if (keyType == 0x4d) {
			((MessageHandler) component.getInstance()).warnManagerKey();
		}

		if (RMI_TRACE) {
			RmiTrace.getInstance().invokeLocal(method, objectKey);
		}

		// The reply header carries no request id here, since the local caller reads the reply
		// directly from results.
		ReplyHeader_1_2 reply = new ReplyHeader_1_2();
		try {
			String objectName = null;
			int colonPos = 0;
			while (colonPos < keyLength) {
				if (objectKey[colonPos] == ':') {
					objectName = UTF8.toString(objectKey, 0, colonPos);
					keyLength = keyLength - colonPos - 1;
					byte newObjectKey[] = new byte[keyLength];
					System.arraycopy(objectKey, colonPos + 1, newObjectKey, 0,
							keyLength);
					objectKey = newObjectKey;
					break;
				}
				colonPos += 1;
			}
			if (objectName == null) {
				objectName = UTF8.toString(objectKey);
			}
			if (objectName.startsWith("EJB~")) {
				objectName = StringBuilderUtil.append("ejb.components.",
						objectName.substring(4));
			}
			Object object;
			try {
				object = NameService.getInstance().lookup(objectName);
			} catch (NamingException notFound) {
				getLog().warnLookupFailed("[local]", notFound);
				throw new OBJECT_NOT_EXIST(objectName);
			}

			if (object instanceof RemoteInterface) {
				RemoteInterface skeleton = ((RemoteInterface) object)
						.$getSkeleton();
				if (RMI_TRACE)
					RmiTrace.getInstance().localParameters(method,
							parameters._cdrInput.getBytes());

				// The skeleton sets its own context class loader; restoring it is left to the
				// caller, as LOCAL_HANDLER does.
				skeleton.$setClassLoader();
				skeleton.$invoke(method, objectKey, parameters, results);
				if (results.hasException())
					reply.reply_status = ReplyStatusType_1_2.USER_EXCEPTION;
				else
					reply.reply_status = ReplyStatusType_1_2.NO_EXCEPTION;
				// The marshalled body is moved aside, and results gets a new stream holding the
				// reply header followed by that body, so the caller reads one complete reply.
				CdrOutputStream saveOutput = results._cdrOutput;
				results._cdrOutput = CdrOutputStream.getInstance();
				results._cdrOutput.write_reply(reply, saveOutput);
				if (RMI_TRACE)
					RmiTrace.getInstance().localResults(method,
							results._cdrOutput.getBytes());
			} else {
				getLog().warnInvokeFailedNoRemoteInterface("[local]", object,
						object.getClass());
				throw new OBJECT_NOT_EXIST(objectName);
			}
		} catch (Exception e) {
			// A SystemException that wraps a RuntimeException is reported as that cause, so the
			// client sees the original exception type.
			Exception ex = e;
			if (ex instanceof SystemException) {
				SystemException se = (SystemException) ex;
				final Throwable cause = se.getCause();
				if (cause instanceof RuntimeException) {
					ex = (RuntimeException) cause;
				}
			}
			getLog().warnSystemException("[local]", ex);
			CdrOutputStream except = CdrOutputStream.getInstance();
			// Whether a stack trace goes into the reply depends on the property value read at
			// class initialization; the partial body is dropped in favour of the exception reply.
			except.write_SystemException(ex, _writeSystemExceptionStackTrace);
			reply.reply_status = ReplyStatusType_1_2.SYSTEM_EXCEPTION;
			results._cdrOutput = CdrOutputStream.getInstance();
			results._cdrOutput.write_reply(reply, except);
			if (RMI_TRACE)
				RmiTrace.getInstance().localResults(method,
						results._cdrOutput.getBytes());
		}
	}

	protected void init(ListenerInfo listenerInfo, Socket socket,
			SocketListener socketListener) {
		// Daemon threads do not keep the JVM alive after the server shuts down.
		setDaemon(true);

		_nameService = NameService.getInstance();

		_listenerInfo = listenerInfo;

		_socket = socket;
		_socketListener = socketListener;
		// The delay comes from the owning listener and is used once, before the first read in run.
		_firstReadTimeDelay = _socketListener.getReadDelayTime(); 
		try {
			socket.setTcpNoDelay(true);

			String name = ApplicationServer.getInstance().getInstanceName();
			_statsManager = IiopStatsManager.getInstance(name);
			// These counters are lowered again by closeSocket, which every exit path of run calls
			// unless the listener has already stopped the handler.
			_cm.addIiopConnection();
			_statsManager.increaseOpenConnections();

			_socketIn = _socket.getInputStream();
			_socketOut = _socket.getOutputStream();

			InetAddress addr = _socket.getInetAddress();
			boolean isReverseHostLookupEnabled = ApplicationServer
					.getInstance().getReverseHostLookupEnabled();

			// With reverse lookup disabled, the host name is just the textual address, so
			// _clientInfo reduces to the address alone.
			if (isReverseHostLookupEnabled) {
				this._clientHostName = addr.getHostName();
			} else {
				this._clientHostName = addr.getHostAddress();
			}
			
			if ( _clientHostName == null)
				_isLocal = true;

			this._clientHostAddress = addr.getHostAddress();
			// When name and address differ, _clientInfo becomes "name (address)"; it is the client
			// label used in log warnings.
			_clientInfo = _clientHostName;
			if (!_clientHostAddress.equals(_clientHostName))
				_clientInfo = _clientInfo + " (" + _clientHostAddress + ")";

			// protocols 2 and 4 are the SSL listener protocols
			_isSecuredSocket = (listenerInfo.protocol == 2 || listenerInfo.protocol == 4);
		} catch (Throwable ex) {
			// Any failure closes the socket and rethrows, so getInstance never returns a
			// half-initialized handler.
			closeSocket();
			throw ExceptionUtil.rethrow(ex);
		}
		UserConnections.newConnection(Thread.currentThread().getName(), "iiop",
				_clientHostAddress, _clientHostName);
	}

	/**
	 * Static paths such as invokeLocal have no handler of their own, so they log through an
	 * instance taken from the component.
	 */
	protected static MessageHandler getLog() {
		return (MessageHandler) component.getInstance();
	}

	/**
	 * The concrete subclass supplies the message text for each of these warnings; the handler
	 * calls them with _clientInfo or "[local]" as the client label.
	 */
	protected abstract void warnBadMagic(String clientHost, Exception ex);

	protected abstract void warnBadMagicBadSize(String clientHost, Exception ex);

	protected abstract void warnGiopVersion(String clientHost, Exception ex);

	protected abstract void warnFailedToAddTxServiceContext(SystemException se);

	protected abstract void warnInvokeFailedNoRemoteInterface(
			String clientHost, Object object, Class type);

	protected abstract void warnLookupFailed(String clientHost, Exception ex);

	protected abstract void warnManagerKey();

	protected abstract void warnReceiveFailed(String clientHost, Exception ex);

	protected abstract void warnSendFailed(String clientHost, Exception ex);

	protected abstract void warnSystemException(String clientHost, Throwable ex);

	protected abstract void errorSystemError(String clientHost, Throwable ex);

	private static boolean _writeSystemExceptionStackTrace = writeSystemExceptionStackTraceProperty
			.getBoolean();

	/**
	 * Handler lookup table.
	 */
	private static RequestHandler[] _handlers = new RequestHandler[128];

	/**
	 * Cached input and output streams
	 */
	private InputStream _socketIn;
	private OutputStream _socketOut;

	/**
	 * The socket used to make the connection with this client.
	 */
	private Socket _socket;

	/**
	 * Info on the remote client used for logging errors.
	 */
	private String _clientHostName;
	private String _clientHostAddress;
	private String _clientInfo;

	/**
	 * Each close is guarded separately so one failure does not skip the rest. The finally block
	 * makes sure the listener drops this handler even if updating the counters throws.
	 */
	protected void closeSocket() {
		try {
			_cm.removeIiopConnection();
			_statsManager.decreaseOpenConnections();
			try {
				if (_socketIn != null) {
					_socketIn.close();
				}
			} catch (Exception ignore) { /* do nothing */
			}
			try {
				if (_socketOut != null) {
					_socketOut.close();
				}
			} catch (Exception ignore) { /* do nothing */
			}
			try {
				_socket.close();
			} catch (Exception ignore) { /* do nothing */
			}
			if (_clientHostAddress != null)
				UserConnections.closeConnection(Thread.currentThread()
						.getName(), "iiop", _clientHostAddress);
		} finally {
			_socketListener.cleanupMessageHandler(this);
		}
	}

	/**
	 * Only KeyAddr addressing yields a key; the profile and reference forms throw a
	 * SystemException, and any other discriminator throws an IllegalArgumentException.
	 */
	protected byte[] getObjectKey(TargetAddress target) {
		switch (target.discriminator()) {
		case KeyAddr.value:
			return target.object_key();
		case ProfileAddr.value:
			throw new SystemException("TODO");
		case ReferenceAddr.value:
			throw new SystemException("TODO");
		default:
			throw new IllegalArgumentException("target discriminator = "
					+ target.discriminator());
		}
	}

	/**
	 * Process a GIOP request.
	 */
	protected void processRequest(CdrInputStream parameters,
			CdrOutputStream output, CdrOutputStream results,
			RequestHeader_1_2 request) {

		// Counts the request as active, takes the object key, and echoes the request id into the
		// reply. It then either dispatches to a registered type handler or resolves the object by
		// name and invokes its skeleton, writing either a normal reply or a SYSTEM_EXCEPTION reply
		// into output.
		_statsManager.increaseActiveRequests();

		byte[] objectKey = getObjectKey(request.target);
		int keyLength = objectKey.length;
		int keyType = (keyLength == 0) ? 0 : objectKey[0];
		ReplyHeader_1_2 reply = new ReplyHeader_1_2();
		reply.request_id = request.request_id;

		// The handler path runs service contexts with security disabled and passes output as the
		// stream whose client type is set. The handler writes the whole reply itself, and this
		// path returns through its own finally block.
		if (keyType >= 0x41 && keyType <= 0x5a) {
			RequestHandler _handler = _handlers[keyType];
			if (_handler != null) {
				try {
					processServiceContext(request, reply, output, true);
					if (_iiopStyle == ObjectRef.IIOP_STYLE_XDT)
						parameters.setIiopStyle(_iiopStyle);
					_handler.processRequest(objectKey, request.operation,
							parameters, output, LOCAL_RMI_TRACE);
				} finally {
					_statsManager.decreaseActiveRequests();
				}
				return;
			}
		}
		if (keyType == 0x4d) {
			warnManagerKey();
		}

		new SocketListenerHelperInfo();
		boolean useSimpleObjectStream = false;
		try {
			String objectName = null;
			int i = 0;
			// Takes the object name from the text before the first ':'. For "Acct:xyz" no ":S"
			// marker follows, so the name is "Acct" and the key becomes "xyz". A ":S" marker
			// introduces an encoded ObjectKey carrying credentials; for "Acct::S<enc>" a decoded
			// non-empty username is stored, j is set back to i, and the key is cut to "Acct" and
			// kept. A marker that fails to decode, or one with an empty username, is skipped and
			// the scan continues.
			while (i < keyLength) {
				if (objectKey[i] == ':') {
					int j = i + 1;
					objectName = UTF8.toString(objectKey, 0, i);
					while (j < keyLength) {
						if (objectKey[j] == ':' && objectKey.length > j + 1
								&& objectKey[j + 1] == 'S') {
							int newKeyLength = keyLength - j - 2;
							byte newObjectKey[] = new byte[newKeyLength];
							System.arraycopy(objectKey, j + 2, newObjectKey, 0,
									newKeyLength);
							ObjectKey key = new ObjectKey();
							try {
								key.decode(newObjectKey);
								if (key.username != null
										&& key.username.length() > 0) {
									_lastUsername = key.username;
									_lastPassword = key.password;
									useSimpleObjectStream = true;
									byte restoreObjectKey[] = null;
									if (i + 1 != j) {
										restoreObjectKey = new byte[j];
									} else {
										j = i;
										restoreObjectKey = new byte[j];
									}
									System.arraycopy(objectKey, 0,
											restoreObjectKey, 0, j);
									objectKey = restoreObjectKey;
									break;
								}
							} catch (Throwable th) {
								// could not decode serialized data, assume a
								// different object key is used
							}
						}
						j += 1;
					}
					if (i != j) {
						int newKeyLength = keyLength - i - 1;
						byte newObjectKey[] = new byte[newKeyLength];
						System.arraycopy(objectKey, i + 1, newObjectKey, 0,
								newKeyLength);
						objectKey = newObjectKey;
					}
					break;
				}
				i += 1;
			}
			if (objectName == null) {
				objectName = UTF8.toString(objectKey);
			}
			if (objectName.startsWith("EJB~")) {
				objectName = StringBuilderUtil.append("ejb.components.",
						objectName.substring(4));
			}

			// A SecurityException is retried only for key types 0x46 or 0x50 whose bytes after the
			// first equal the naming-context string; those run as a subject for the user with an
			// empty name, and all other cases rethrow.
			try {
				processServiceContext(request, reply, results, false);
			} catch (SecurityException se) {
				// retry after setting up a dummy security user
				if (keyType == 0x46 || keyType == 0x50) {
					// try to authenticate as the guest user ->
					// login with blank username, ignore password
					byte[] os = new byte[objectKey.length - 1];
					System.arraycopy(objectKey, 1, os, 0, objectKey.length - 1);
					String objKey = new String(os);
					if (objKey.equals("CosNaming/NamingContext\0/")) {
						SimpleSubject ss = new SimpleSubject(
								User.getInstance(""), "");
						SimpleSubject.setCurrent(ss);
					} else {
						throw se;
					}
				} else {
					throw se;
				}
			}

			// Set up the right CDR style if necessary
			parameters.setIiopStyle(_iiopStyle);
			results.setIiopStyle(_iiopStyle);

			Object object;
			try {
				object = _nameService.lookup(objectName);
			} catch (NamingException notFound) {
				warnLookupFailed(_clientInfo, notFound);
				throw new OBJECT_NOT_EXIST(objectName);
			}
			ObjectInputStream objectIn;
			ObjectOutputStream objectOut;
			// Simple streams are used for SimpleIDL objects, for CTS and XDT styles, and whenever
			// the key carried credentials; everything else uses the full object streams.
			if (object instanceof SimpleIDL
					|| _iiopStyle == ObjectRef.IIOP_STYLE_CTS
					|| _iiopStyle == ObjectRef.IIOP_STYLE_XDT
					|| useSimpleObjectStream) {
				objectIn = _simpleInput;
				objectOut = _simpleOutput;
			} else {
				objectIn = _objectInput;
				objectOut = _objectOutput;
			}
			objectIn.setIiopStyle(_iiopStyle);
			objectOut.setIiopStyle(_iiopStyle);

			if (object instanceof RemoteInterface) {
				final RemoteInterface skeleton = ((RemoteInterface) object)
						.$getSkeleton();
				// When the request carries a duplicate-call key, the invocation is wrapped in a
				// MethodCall and passed with the key and _afterFailure to
				// TransactionManager.ignoreDuplicateCalls. A nonzero return is sent back to the
				// client as a service context with that tag and empty data.
				if (_requestKey != null) {
					final byte[] finalObjectKey = objectKey;
					final ObjectInputStream finalObjectIn = objectIn;
					final ObjectOutputStream finalObjectOut = objectOut;

					MethodCall mc = new MethodCall() {
						public Object invoke() {
							ClassLoader _restore = Thread.currentThread()
									.getContextClassLoader();
							try {
								skeleton.$setClassLoader();
								skeleton.$invoke(request.operation,
										finalObjectKey, finalObjectIn,
										finalObjectOut);
							} finally {
								Thread.currentThread().setContextClassLoader(
										_restore);
							}

							return null;
						}
					};
					int callForget = TransactionManager.getInstance()
							.ignoreDuplicateCalls(mc, _afterFailure,
									_requestKey);
					if (callForget != 0) {
						ServiceContext callForgetSC = new ServiceContext(
								callForget, ArrayUtil.EMPTY_BYTE_ARRAY);
						this.addServiceContexts(reply, new ServiceContext[] { callForgetSC });
					}

				} else {
					ClassLoader _restore = Thread.currentThread()
							.getContextClassLoader();
					try {
						skeleton.$setClassLoader();
						skeleton.$invoke(request.operation, objectKey,
								objectIn, objectOut);
					} finally {
						Thread.currentThread().setContextClassLoader(_restore);
					}
				}
				// A user exception written by the skeleton only changes the reply status; the body
				// is still sent as a normal reply.
				if (objectOut.hasException())
					reply.reply_status = ReplyStatusType_1_2.USER_EXCEPTION;
				else
					reply.reply_status = ReplyStatusType_1_2.NO_EXCEPTION;

				// A version set during the call is returned as a big-endian object-version context
				// and then reset, so it does not carry over into the next request on this thread.
				if (ObjectVersion.isVersionSet()) {
					final ServiceContext vsc = new ServiceContext(
							Connection.SC_TAG_OBJECT_VERSION,
							BigEndian.getLongBytes(ObjectVersion.getVersion()));
					this.addServiceContexts(reply,
							new ServiceContext[] { vsc });
					ObjectVersion.resetVersion();
				}

			} else {
				warnInvokeFailedNoRemoteInterface(_clientInfo, object,
						object.getClass());
				throw new OBJECT_NOT_EXIST(objectName);
			}

			// The transaction context is added after the invocation so the reply reflects the
			// transaction state left by the call.
			ServiceContext txSvc = txsvcImpl.getServiceContext(false);
			if (txSvc != null) {
				this.addServiceContexts(reply, new ServiceContext[] { txSvc });
			}

			output.write_reply(reply, results);
		} catch (Throwable e) {
			// Unwraps a SystemException whose cause is a RuntimeException or RemoteException;
			// Errors are logged as system errors, everything else as warnings.
			Throwable ex = e;
			if (ex instanceof SystemException) {
				SystemException se = (SystemException) ex;
				final Throwable cause = se.getCause();
				if (cause instanceof RuntimeException
						|| cause instanceof RemoteException) {
					ex = cause;
				}
			}

			if (ex instanceof Error)
				errorSystemError(_clientInfo, ex);
			else
				warnSystemException(_clientInfo, ex);
			// A new results stream discards any partial body written before the failure.
			results = CdrOutputStream.getInstance();
			String type = results.write_SystemException(ex,
					_writeSystemExceptionStackTrace);
			// When the exception maps to UNKNOWN, the exception object itself is marshalled as a
			// value into an UnknownExceptionInfo context so the client can rebuild it.
			if (type.equalsIgnoreCase("UNKNOWN")) {
				CdrOutputStream cdrOutUnkown = 
					CdrOutputStream.getInstanceForEncapsulation();
				ObjectOutputStream outUnknown = 
					ObjectOutputStream.getInstance(cdrOutUnkown);
				ValueType vtUnknown = ValueType.getInstance( ex.getClass());
				outUnknown.writeObject( vtUnknown, ex);
				ServiceContext exUnknownSc = new ServiceContext(
						UnknownExceptionInfo.value, 
						outUnknown._cdrOutput.getEncapsulation());
				this.addServiceContexts( reply, new ServiceContext[] {exUnknownSc });
			}
			// Every failure reply also carries the cause chain as a wide string in an
			// ExceptionDetailMessage context.
			CdrOutputStream cdrOutExcep = CdrOutputStream.getInstanceForEncapsulation();
			cdrOutExcep.write_wstring(ExceptionUtil.getCauseChain(ex));
			ServiceContext exSc = new ServiceContext(
					ExceptionDetailMessage.value, 
					cdrOutExcep.getEncapsulation());
			this.addServiceContexts( reply, new ServiceContext[] {exSc });
			reply.reply_status = ReplyStatusType_1_2.SYSTEM_EXCEPTION;
			output.write_reply(reply, results);
		} finally {
			_statsManager.decreaseActiveRequests();
		}
	}

	/**
	 * Appends by copying into a new array, keeping the contexts already in the reply first; the
	 * returned 0 carries no information.
	 */
	private int addServiceContexts(ReplyHeader_1_2 reply, ServiceContext[] sc) {
		if (reply.service_context == null)
			reply.service_context = sc;
		else {
			ServiceContext[] newArray = new ServiceContext[reply.service_context.length
					+ sc.length];
			System.arraycopy(reply.service_context, 0, newArray, 0,
					reply.service_context.length);
			System.arraycopy(sc, 0, newArray, reply.service_context.length,
					sc.length);
			reply.service_context = newArray;
		}

		return 0;
	}

	/**
	 * Process a GIOP locate request.
	 */
	protected void processLocateRequest(CdrOutputStream output,
			LocateRequestHeader_1_2 request) {
		// Answers OBJECT_HERE for every locate request without looking at the target key.
		LocateReplyHeader_1_2 reply = new LocateReplyHeader_1_2();
		reply.request_id = request.request_id;
		reply.locate_status = LocateStatusType_1_2.OBJECT_HERE;
		output.write_reply(reply);
	}

	/**
	 * Runs with security enabled but no reply or results stream, so the client type is not set and
	 * the transaction context is processed with a null reply.
	 */
	protected void processServiceContext(RequestHeader_1_2 request) {
		processServiceContext(request, null, null, false);
	}

	private void processServiceContext(RequestHeader_1_2 request,
			ReplyHeader_1_2 reply, CdrOutputStream results,
			boolean disableSecurity) {
		ServiceContext[] contextList = request.service_context;
		int n = contextList.length;
		ServiceContext context;
		String username = null;
		String password = null;

		// Style and duplicate-call key are cleared for each request, so values from a previous
		// request cannot leak into this one.
		_iiopStyle = 0;
		_requestKey = null;
		boolean seenClientType = false;
		ServiceContext txContext = null;

		/*
		 * Collect the username and password first; the transaction context is
		 * only processed after the security has been set.
		 */

		for (int i = 0; i < n; i++) {
			context = contextList[i];
			int tag = context.context_id;
			// When the same tag appears more than once, the later context wins because each match
			// overwrites the earlier value.
			if (tag == SecurityInfo.TAG_USERNAME) {
				username = RandomHash.decode(context.context_data);
			} else if (tag == SecurityInfo.TAG_PASSWORD) {
				password = RandomHash.decode(context.context_data);
			} else if (tag == TransactionService.value) {
				txContext = context;
			} else if (tag == 0xbfbfbfbf
					|| tag == 0xafafafaf) {
				_requestKey = UTF8.toString(context.context_data);
				_afterFailure = (tag == 0xafafafaf);
			} else if (tag == Connection.SC_TAG_OBJECT_VERSION) {
				long version = BigEndian.getLong(context.context_data);
				ObjectVersion.setVersion(version);
			} else if (tag == Connection.SC_TAG_CLIENT_TYPE) {
				seenClientType = true;
			} else if (tag == ObjectRef.IIOP_STYLE_CTS
					|| tag == ObjectRef.IIOP_STYLE_RMI
					|| tag == ObjectRef.IIOP_STYLE_XDT) {
				_iiopStyle = tag;
			}
		}

		// A client-type context marks the caller as a DJC 6 client; its absence selects EAS 5
		// encoding for the results.
		if (results != null) {
			if (seenClientType) {
				results.setClientTypeDjc6();
			} else {
				results.setClientTypeEas5();
			}
		}

		if (username == null) {
			username = _lastUsername;
		}
		if (password == null) {
			password = _lastPassword;
		}

		// In case of the same user name as the certificate holder user
		// we will use the certificate setup, password check will use
		// the password in the request. In case of different user name,
		// we will revert back to normal username / password processing
		// with the _certificateUser to be ignored.
		if (!disableSecurity) {
			// Login failures propagate as exceptions to processRequest, which can retry some
			// SecurityExceptions or turn them into a SYSTEM_EXCEPTION reply.
			if ((_certificateUser != null)
					&& (_certificateUser.getName().equals(username))) {
				if (password.length() != 0) {
					_certificateUser.login(password);
				}

				SimpleSubject.setCurrent(new SimpleSubject(_certificateUser,
						_peerCertificates));
			} else if (username != null && username.length() > 0
					&& !username.equals("guest")) {
				User user = User.getInstance(username);
				user.login(password); // Try login using username password
			} else {

				// For an empty or "guest" username with a certificate user, login with an empty
				// password is tried first, and on failure the username login is used instead.
				if (_certificateUser != null) {
					try {
						_certificateUser.login("");
						SimpleSubject.setCurrent(new SimpleSubject(
								_certificateUser, _peerCertificates));
					} catch (Exception e) {
						// Try login as usual if anonymous is not allowed . 
						User user = User.getInstance(username);
						user.login(password);
					}

				} else {
				User user = User.getInstance(username);
				user.login(password);
                                }
                        }
		}

		// The remembered credentials and the connection's displayed user are updated even when
		// security is disabled, and only when they actually change.
		if (!username.equals(_lastUsername) || !password.equals(_lastPassword)) {
			UserConnections.setUserName(Thread.currentThread().getName(),
					"iiop", _clientHostAddress, username);
			_lastUsername = username;
			_lastPassword = password;
		}

		if (txContext != null) {
			processTxContext(txContext, reply);
		}
	}

	/**
	 * Only a SystemException is caught and logged under the host name; any other exception from
	 * recreateTransaction propagates to processRequest's error handling.
	 */
	protected void processTxContext(ServiceContext ctx, ReplyHeader_1_2 reply) {
		// failures to recreate the transaction are only logged
		try {
			txsvcImpl.recreateTransaction(ctx);
		} catch (SystemException se) {
			warnSystemException(_clientHostName, se);

		}
	}
}
