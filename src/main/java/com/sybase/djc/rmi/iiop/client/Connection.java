/*
 * Implements a pooled client connection that sends GIOP 1.2 requests over a TCP socket or an HTTP
 * tunnel and decodes the replies. getInstance runs init, which opens the transport once. Each call
 * then runs beforeInvoke to reset the shared _parameters buffer, setCurrentObject and
 * getOutputStream to marshal arguments, invoke to send and await the reply, and getInputStream or
 * getException to read the outcome. processReply and its helpers record the outcome in _ok,
 * _exception and _exceptionType. close returns the connection to its pool only when _ok is set,
 * and otherwise shuts the socket down.
 */
package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.net.ssl.SSLSocket;
import com.sybase.djc.org.omg.CosTransactions.PropagationContext;
import com.sybase.djc.org.omg.CosTransactions.PropagationContextHelper;
import com.sybase.djc.org.omg.GIOP.MsgType_1_1;
import com.sybase.djc.org.omg.GIOP.ReplyHeader_1_2;
import com.sybase.djc.org.omg.GIOP.ReplyStatusType_1_2;
import com.sybase.djc.org.omg.GIOP.RequestHeader_1_2;
import com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBody;
import com.sybase.djc.org.omg.GIOP.SystemExceptionReplyBodyHelper;
import com.sybase.djc.org.omg.GIOP.TargetAddress;
import com.sybase.djc.org.omg.IOP.ExceptionDetailMessage;
import com.sybase.djc.org.omg.IOP.ServiceContext;
import com.sybase.djc.org.omg.IOP.TransactionService;
import com.sybase.djc.org.omg.IOP.UnknownExceptionInfo;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.rmi.iiop.BadMagicException;
import com.sybase.djc.rmi.iiop.CdrInputStream;
import com.sybase.djc.rmi.iiop.CdrOutputStream;
import com.sybase.djc.rmi.iiop.ClusterService;
import com.sybase.djc.rmi.iiop.GiopMessage;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.SecurityInfo;
import com.sybase.djc.rmi.iiop.SimpleObjectInputStream;
import com.sybase.djc.rmi.iiop.SimpleObjectOutputStream;
import com.sybase.djc.rmi.iiop.TxServiceContext;
import com.sybase.djc.rmi.iiop.UnsupportedProtocolVersionException;
import com.sybase.djc.rmi.iiop.ValueType;
import com.sybase.djc.security.RandomHash;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.BigEndian;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.FutureObject;
import com.sybase.djc.util.InstancePool;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.UTF8;
import com.sybase.jaguar.server.SSLSessionInfoImpl;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.UNKNOWN;

public abstract class Connection implements Component.InstanceName {
	public final static Component component = new Component(Connection.class);
	/**
	 * Takes an instance from the component and initialises it, so the caller receives a connected
	 * object; a connect failure surfaces from init as SystemException.
	 */
	public static Connection getInstance(String endpoint, ObjectRef objectRef, PropertyMap connProps) {
		Connection conn = (Connection) component.getInstance();
		conn.init(endpoint, objectRef, connProps);
		return conn;
	}

	/**
	 * Read timeout in seconds; init multiplies it by 1000, so the default 600 becomes a 600000 ms
	 * socket timeout.
	 */
	public final static IntProperty socketTimeoutProperty = new IntProperty(Connection.class, "socketTimeout").defaultValue(
			600);
	public final static BooleanProperty tcpNoDelayProperty = new BooleanProperty(Connection.class, "tcpNoDelay").defaultValue(
			true);
	/**
	 * Milliseconds to sleep before the first reply read on a connection; later reads do not sleep.
	 */
	public final static IntProperty firstReadDelayProperty = new IntProperty(Connection.class, "firstReadDelay").defaultValue(
			300);
    /**
     * When true, init opens the connection through a blocking SocketChannel instead of
     * constructing a Socket directly.
     */
    public final static BooleanProperty useSocketChannelProperty = new BooleanProperty(Connection.class, "useSocketChannel").defaultValue(
        			false);
	
	/**
	 * In socket mode these come from _socket. In JavaURLConnection mode they hold the URL
	 * connection's streams for a single request and are closed and nulled after each use.
	 */
	protected InputStream _socketIn;
	protected OutputStream _socketOut;
    /**
     * Set only in channel mode; shutdown closes it after the socket.
     */
    protected SocketChannel _sc = null;	
	protected Socket _socket;
	
	protected PropertyMap _connProps;

	protected String _url;


	@Override
	public String getInstanceName() {
		return _url;
	}
	

	/**
	 * The delay is applied once per connection. _firstRead is cleared only when the sleep
	 * completes, so an interrupted sleep is tried again on the next call.
	 */
	private int _firstReadDelay = 0;
	private boolean _firstRead = true;

	/**
	 * Clears the previous call's exception state and resets whichever object stream was handed
	 * out. It leaves _ok alone so close can still decide between pooling and shutdown.
	 */
	public void done() {
		_exception = null;
		_exceptionType = null;
		if (_input != null) {
			_input.$reset();
			_input = null;
		}

		if (_output != null) {
			_output.$reset();
			_output = null;
		}
	}

	/**
	 * _ok is true only after a reply was fully processed. A failed or aborted invoke leaves it
	 * false (beforeInvoke clears it), so such a connection is shut down rather than pooled with a
	 * half-read stream.
	 */
	public void close() {
		done();
		if (_ok) {
			_pool.put(this);
		} else {
			shutdown();
		}
	}

	/**
	 * Must run before getOutputStream: the output wrappers are built over _parameters, and reset
	 * keeps the same buffer object so a cached wrapper stays valid across calls.
	 */
	public void beforeInvoke() {
		_ok = false;
		if (_parameters == null) {
			_parameters = CdrOutputStream.getInstance();
		} else {
			_parameters.reset();
		}
	}

	/**
	 * Acts only when the last reply carried a call-forget service context, because invoke zeroes
	 * _callForget before each request. It needs _results from a prior invoke for the naming
	 * context; any failure is ignored.
	 */
	public void forget(Object requestKey) {
		if (_callForget != 0) {
			String key = (String) requestKey;
			try {
				ClusterService cs = _results.getNamingContext()
						.getClusterService();
				if (_callForget == com.sybase.djc.server.ClusterService.CALL_FORGET_REQUEST)
					cs.forgetRequest(key);
				else if (_callForget == com.sybase.djc.server.ClusterService.CALL_FORGET_RESPONSE)
					cs.forgetResponse(key);
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Sends one request built from _parameters, blocks for the reply and leaves its body in
	 * _results. Transport failures become RetryInvokeException when the target allows automatic
	 * failover, and so does a location-forward reply.
	 */
	public void invoke(ObjectRef object, String method, Object requestKey, int retryCount) {
		
		// No network round trip here: a stub reference for the session-info object is serialised
		// into _results, so the caller reads it exactly as if the server had returned it.
		if (object.isSSLSession() && _socket instanceof SSLSocket) {
			String id = "IDL:FenreTra/SSLSessionInfo:1.0";
			ObjectRef stub = ObjectRef._getInstance();
			stub.$setIOR(object.$getIOR());
			stub.$setNamingContext(object.$getNamingContext());
			stub.$setLastGoodEndPoint(object.$getEndpoint());
			stub.$setID(id);
			stub.$setObjectKey(SSLSessionInfoImpl.class);
			ObjectOutputStream tempOutput = null;			
			int iiopStyle = object.$getIiopStyle();
			// Chooses the stream the same way getOutputStream does: the simple stream for CTS and
			// XDT styles, otherwise the RMI-style stream.
			if ((iiopStyle == ObjectRef.IIOP_STYLE_CTS) || (iiopStyle == ObjectRef.IIOP_STYLE_XDT)) { 
				tempOutput = SimpleObjectOutputStream.getInstance();
				tempOutput.setIiopStyle(iiopStyle);				
				((SimpleObjectOutputStream) tempOutput).writeObject(ValueType.getInstance(org.omg.CORBA.Object.class), stub, false);
			} else {
				tempOutput = ObjectOutputStream.getInstance();
				tempOutput.setIiopStyle(iiopStyle);
				tempOutput.writeObject(ValueType.getInstance(org.omg.CORBA.Object.class), stub);
			}
			if (_results == null) {
				_results = CdrInputStream.getInstance(tempOutput._cdrOutput.getBuffer());
			} else {
				_results.reset();
				_results.setBytes(tempOutput._cdrOutput.getBuffer());
			}
			_results.setNamingContext(object.$getNamingContext());
			_results.setParentObject(object);
			_results.setEndPoint(_endpoint);
			
			return;
		}
		// A forward stored by an earlier LOCATION_FORWARD reply redirects this call and every
		// later one made with the same reference.
		if (object.$getForwardingAddress() != null) {
			object = object.$getForwardingAddress();
		}
		// Cleared so that forget cannot act on a call-forget context left over from an earlier
		// reply.
		_callForget = 0;

		RequestHeader_1_2 request = _requestHeader;
		// Ids count up from 0 per connection; after 2147483647 requests the int wraps to negative
		// values.
		request.request_id = _nextRequestId++;
		request.response_flags = 3;
		// The header object is reused across calls, so each request gets a fresh target address.
		request.target = new TargetAddress();

		request.target.object_key(object.$getObjectKey());
		request.operation = method;
		request.service_context = getServiceContext(object, requestKey, retryCount, false);

		// Created lazily and gzip is chosen only at creation, so _gzip must already be set by init
		// before the first invoke.
		if (_requestOut == null) {
			_requestOut = CdrOutputStream.getInstance();
			if (_gzip)
				_requestOut.gzip();
		}
		// Serialises the header followed by the marshalled arguments into _requestOut.
		_requestOut.write_request(request, _parameters);
		try {
			if (_httpTunnelled) {
				_httpConnection.send_http_request(_url);
			} else {
				_requestOut.send_message(_socketOut, _url);
			}
		} catch (RuntimeException ex) {
			if (object.$getAutomaticFailover()) {
				throw new RetryInvokeException(ex);
			} else {
				throw ex;
			}
		}
		// Reset only after a successful send, ready for the next request.
		_requestOut.reset();

		// The reply buffer is reused; the naming context, parent object and endpoint are set so
		// that object references read from the reply resolve against this target.
		if (_results == null) {
			_results = CdrInputStream.getInstance();
		} else {
			_results.reset();
		}
		_results.setNamingContext(object.$getNamingContext());
		_results.setParentObject(object);
		_results.setEndPoint(_endpoint);

		GiopMessage message = null;
		try {
			if (_httpTunnelled) {
				message = _httpConnection.receive_http_response(_url);
			} else {

				// Applies the firstReadDelay sleep before the first socket read on this
				// connection.
				if (_firstRead) {
					try {
						Thread.currentThread();
						Thread.sleep(_firstReadDelay);
						_firstRead = false;

					} catch (InterruptedException ie) {
						// just continue
					}

				}

				message = _results.receive_message(_socketIn, _url);
			}
		} catch (BadMagicException ex) {
			// Bad magic and unsupported versions are caught before the general RuntimeException
			// clause, so they are wrapped in SystemException and never retried.
			throw new SystemException(ex);
		} catch (UnsupportedProtocolVersionException ex) {
			throw new SystemException(ex);
		} catch (RuntimeException ex) {
			if (object.$getAutomaticFailover()) {
				throw new RetryInvokeException(ex);
			} else {
				throw ex;
			}
		}

		// Recorded only once a reply has arrived, so a failed call never marks this endpoint as
		// good.
		object.$setLastGoodEndPoint(_endpoint);

		// Only Reply messages are accepted. _ok is set after processReply returns normally; a
		// location forward throws out of processReply, so _ok stays false in that case.
		switch (message.type) {
		case MsgType_1_1._Reply:
			processReply(message.reply, object);
			_ok = true;
			break;

		default:
			// todo: reject
			throw new SystemException("TODO: message type = " + message.type);
		}
	}


	/**
	 * Must be called before any stream getter, since each getter reads the IIOP style from this
	 * object.
	 */
	public void setCurrentObject(ObjectRef object) {
		_currentObject = object;
	}

	public InstancePool getInstancePool() {
		return _pool;
	}

	public void setInstancePool(InstancePool pool) {
		_pool = pool;
	}

	/**
	 * CTS and XDT styles delegate to the simple stream. Otherwise one ObjectInputStream over
	 * _results is cached and stored in _input for done to reset; invoke reuses the same _results
	 * object, so the cached wrapper remains valid.
	 */
	public ObjectInputStream getInputStream() {
		int iiopStyle = _currentObject.$getIiopStyle();
		_currentObject.$getObjectKey();
		if ((iiopStyle == ObjectRef.IIOP_STYLE_CTS) || (iiopStyle == ObjectRef.IIOP_STYLE_XDT)) { 
			return getSimpleInputStream();
		}
		if (_objectInput == null) {
			_objectInput = ObjectInputStream.getInstance(_results);
		}
		_input = _objectInput;
		_input.setIiopStyle(iiopStyle);
		return _input;
	}

	public ObjectOutputStream getOutputStream() {
		int iiopStyle = _currentObject.$getIiopStyle();
		_currentObject.$getObjectKey();
		if ((iiopStyle == ObjectRef.IIOP_STYLE_CTS) || (iiopStyle == ObjectRef.IIOP_STYLE_XDT)) { 
			return getSimpleOutputStream();
		}
		if (_objectOutput == null) {
			_objectOutput = ObjectOutputStream.getInstance(_parameters);
		}
		_output = _objectOutput;
		_output.setIiopStyle(iiopStyle);
		return _output;
	}

	/**
	 * RMI style falls back to getInputStream, so both getters agree for RMI, CTS and XDT. Any
	 * other style gets the simple stream here but the RMI-style stream from getInputStream.
	 */
	public ObjectInputStream getSimpleInputStream() {
		int iiopStyle = _currentObject.$getIiopStyle();
		if (iiopStyle == ObjectRef.IIOP_STYLE_RMI) {
			return getInputStream();
		}
		if (_simpleInput == null) {
			_simpleInput = SimpleObjectInputStream.getInstance(_results);
		}
		_input = _simpleInput;
		_input.setIiopStyle(_currentObject.$getIiopStyle());
		return _input;
	}

	public ObjectOutputStream getSimpleOutputStream() {
		int iiopStyle = _currentObject.$getIiopStyle();
		if (iiopStyle == ObjectRef.IIOP_STYLE_RMI) {
			return getOutputStream();
		}
		if (_simpleOutput == null) {
			_simpleOutput = SimpleObjectOutputStream.getInstance(_parameters);
		}
		_output = _simpleOutput;
		_output.setIiopStyle(iiopStyle);
		return _output;
	}

	public String getExceptionType() {
		return _exceptionType;
	}

	/**
	 * Prefers a Throwable decoded from the reply. When only a type name is known, as after a user
	 * exception, it wraps that name in SystemException; with neither, it throws, so call this only
	 * after a reply reported an exception.
	 */
	public Throwable getException() {
		if (_exception == null) {
			if (_exceptionType != null)
				return new SystemException(_exceptionType, new UNKNOWN());
			else
				throw new IllegalStateException("no exception");
		}
		return _exception;
	}

	/**
	 * Runs once per instance from getInstance. Only the exact string "true" for dataCompression
	 * enables gzip. The HTTP path returns early because httpInit builds its own URL, transport and
	 * request header.
	 */
	protected void init(String endpoint, ObjectRef objectRef, PropertyMap connProps) {
		_endpoint = endpoint;
		_connProps = connProps;

		if (connProps.getProperty("dataCompression", "false").equals("true")) {
			_gzip = true;
		}
		setHttpTunnelledPropsIfTrue(connProps);
		if (_httpTunnelled) {
			httpInit(endpoint, connProps);
			return;
		}

		if (endpoint.startsWith("//"))
			_url = "iiop:" + endpoint;
		else
			_url = "iiop://" + endpoint;

        UrlInfo urlInfo = UrlInfo.getInstance(_url);
		String host = urlInfo.getHost();
		int port = urlInfo.getPort();

		// Properties are looked up per endpoint, so different endpoints can have different
		// timeouts and delays.
		int socketTimeout = socketTimeoutProperty.getInt(endpoint, connProps);
		boolean tcpNoDelay = tcpNoDelayProperty.getBoolean(endpoint, connProps);
		_firstReadDelay = firstReadDelayProperty.getInt(endpoint, connProps);

		try {
			InetSocketAddress addr=new InetSocketAddress(host, port);
			boolean useSocketChannel = useSocketChannelProperty.getBoolean();
		
			if(useSocketChannel) {
				// A blocking open already connects, so finishConnect returns at once; the Socket
				// view is then used exactly like the plain-socket branch.
				_sc=SocketChannel.open(addr); 
				_sc.configureBlocking(true);
				_sc.finishConnect();
				_socket=_sc.socket();
			} else {
				_socket=new Socket(host, port);
			}
			
			_socketIn = _socket.getInputStream();
			_socketOut = _socket.getOutputStream();
			// Converts the timeout from seconds to milliseconds.
			_socket.setSoTimeout(1000 * socketTimeout);
			_socket.setTcpNoDelay(tcpNoDelay);
			_socket.setSoLinger(true, 10000);
			isConnected = true;
		} catch (IOException ex) {
			// The subclass's formatErrorConnectingToHostPort supplies the message text.
			throw new SystemException(formatErrorConnectingToHostPort(host, port), ex);
		}

		// Created once and reused by every invoke, which only overwrites the per-request fields.
		_requestHeader = new RequestHeader_1_2();
		_requestHeader.reserved = _reservedBA;
	}

	/**
	 * Uses the iiops scheme when tunnelling securely. With a web proxy, HttpConnection and
	 * JavaURLConnection are aimed at the proxy host and port, while WebProxyConnection is given
	 * the original target and reads the proxy fields itself.
	 */
	protected void httpInit(String endpoint, PropertyMap connProps)  {
		String host=null;
		if (_httpTunnelledSecure) {
			_url = "iiops://" + endpoint;
		}
		else {
			_url = "iiop://" + endpoint;
		}

    	int socketTimeout = socketTimeoutProperty.getInt(endpoint, connProps);
   	
	    UrlInfo urlInfo = UrlInfo.getInstance(_url);
		host = urlInfo.getHost();
		int port = urlInfo.getPort();

		String originalHost = host;
		int originalPort = port;
		if (_webProxyHost != null) {
			host = _webProxyHost;
			port = _webProxyPort;
		}
		try {
			// In this mode connect only builds the URL; each request then opens its own
			// HttpURLConnection.
			if (_useJavaUrlConnection){
				String protocol = "http";
				if (_httpTunnelledSecure)
					protocol = "https";
				JavaURLConnection conn = new JavaURLConnection( protocol, host, port );
				_httpConnection = conn;
				conn.connect();
			}	
			else {
				if (_webProxyHost !=null) {
					_httpConnection = new WebProxyConnection(originalHost, originalPort );
				}
				else {
					_httpConnection = new HttpConnection( host, port );
				}
				_httpConnection.connect( socketTimeout);
				isConnected = true;
			}
		} catch (IOException ex) {
			throw new SystemException(ex);
		}
		_requestHeader = new RequestHeader_1_2();
		_requestHeader.reserved = _reservedBA;
	}

	protected ServiceContext[] getServiceContext(ObjectRef object, Object requestKey, int retryCount) {
		return getServiceContext(object, requestKey, retryCount, true);
	}

	/**
	 * Credentials come from the naming context first; a non-server process with an empty username
	 * falls back to the current SimpleSubject. Nulls become empty strings. localFlag is passed
	 * only to the server-side transaction context.
	 */
	protected ServiceContext[] getServiceContext(ObjectRef object, Object requestKey, int retryCount, boolean localFlag) {
		String username, password;

		ClientNamingContext namingContext = object.$getNamingContext();
		if (namingContext != null) {
			username = namingContext.getUsername();
			password = namingContext.getPassword();
		} else {
			username = null;
			password = null;
		}

		SimpleSubject ss = null;
		if (!_isServer && (username == null || username.length() == 0)) {
			ss = SimpleSubject.getCurrent();
			if (ss != null) {
				username = ss.getUsername();
				password = ss.getPassword();
			}
		}

		if (username == null)
			username = "";
		if (password == null)
			password = "";

		ArrayList contextList = new ArrayList();

		int iiopStyle = object.$getIiopStyle();
		// A non-zero IIOP style is announced as its own context id with empty data.
		if (iiopStyle != 0)
			contextList.add(new ServiceContext(iiopStyle, ArrayUtil.EMPTY_BYTE_ARRAY));

		contextList.add(CODE_SET_SERVICE_CONTEXT);

		// credentials are only sent when they differ from the previous request
		if (username.length() > 0) {
			// Nothing is sent for an empty username, not even the password. For example, user a
			// with password x sends both; the same pair next time sends neither; switching to
			// password y sends only the password.
			if (!username.equals(_lastUsername)) {
				contextList.add(new ServiceContext(SecurityInfo.TAG_USERNAME, RandomHash.encode(username)));
			}
			if (!password.equals(_lastPassword)) {
				contextList.add(new ServiceContext(SecurityInfo.TAG_PASSWORD, RandomHash.encode(password)));
			}
		}

		// the request key tag depends on whether this is a retry
		if (requestKey!= null) {
			// The key must be a String, or the cast fails; the context tag differs between a first
			// attempt and a retry.
			if (retryCount == 0)
				contextList.add(new ServiceContext(-1077952577, UTF8.fromString((String)requestKey)));
			else		
				contextList.add(new ServiceContext(-1347440721, UTF8.fromString((String)requestKey)));
		}

		// send version context to the server
		if (object.$hasVersionContext()) {
			contextList.add(object.$getVersionContext());
		}

		// Sent on every request, carrying a single zero byte.
		contextList.add(new ServiceContext(SC_TAG_CLIENT_TYPE, _scData));

		// In a server process the transaction context comes from TxServiceContext, except for an
		// object whose key reads NameService. A client sends the thread's context captured from an
		// earlier reply once and then clears it.
		if (_isServer && !new String(object._objectKey).equals("NameService")) {
			ServiceContext txSvc = getTxServiceContext().getServiceContext(localFlag);
			if (txSvc != null)
				contextList.add(txSvc);
		} else {
			ServiceContext txSvc = (ServiceContext) _clientTxContext.get();
			if (txSvc != null) {
				contextList.add(txSvc);
				_clientTxContext.set(null);
			}
		}

		ServiceContext[] context = new ServiceContext[contextList.size()];
		System.arraycopy(contextList.toArray(), 0, context, 0, context.length);

		// Stored only after the list is built, so the next request compares against what this one
		// actually sent.
		_lastUsername = username;
		_lastPassword = password;

		return context;
	}

	/**
	 * Service contexts are handled first so the exception handlers can use _exception and
	 * _exceptionCause taken from them. GIOP 1.2 aligns the reply body on an 8-byte boundary.
	 */
	protected void processReply(ReplyHeader_1_2 reply, ObjectRef object) {
		processReplyServiceContext(reply, object);
		int status = reply.reply_status.value();
		_results.alignAndCheck(8, 0);
		switch (status) {
		case ReplyStatusType_1_2._NO_EXCEPTION:
			processNormalReply(reply);
			break;

		case ReplyStatusType_1_2._USER_EXCEPTION:
			processUserException(reply);
			break;

		case ReplyStatusType_1_2._SYSTEM_EXCEPTION:
			processSystemException(reply);
			break;

		case ReplyStatusType_1_2._LOCATION_FORWARD:
			processLocationForward(reply, object);
			break;

		// The permanent and temporary forward are treated the same: both store the new reference
		// on the object for later calls.
		case ReplyStatusType_1_2._LOCATION_FORWARD_PERM:
			processLocationForward(reply, object);
			break;

		case ReplyStatusType_1_2._NEEDS_ADDRESSING_MODE:
			throw new SystemException("TODO");
		default:
			throw new SystemException("reply status = " + status);
		}
	}

	/**
	 * Always throws after storing the forward; the retry then reaches invoke, which switches to
	 * the forwarding address.
	 */
	protected void processLocationForward(ReplyHeader_1_2 reply, ObjectRef object) {
		ObjectRef ref = (ObjectRef) _results.read_Object();
		object.$setForwardingAddress(ref);
		throw new RetryInvokeException(new RuntimeException("LOCATION_FORWARD"));
	}

	protected void processReplyServiceContext(ReplyHeader_1_2 reply, ObjectRef object) {
		ServiceContext[] list = reply.service_context;
		// Handles call-forget markers, the object version, transaction context, an exception
		// detail string and a serialised Java exception. Any other context id is ignored.
		for (int i = 0, n = list.length; i < n; i++) {
			ServiceContext sc = list[i];
			if (sc.context_id == com.sybase.djc.server.ClusterService.CALL_FORGET_REQUEST
					|| sc.context_id == com.sybase.djc.server.ClusterService.CALL_FORGET_RESPONSE) {
				_callForget = sc.context_id;
			} else if (sc.context_id == SC_TAG_OBJECT_VERSION) {
				object.$setVersionContext(sc);
			} else if (sc.context_id == TransactionService.value) {
				// A server process recreates the transaction; a client keeps the context per
				// thread for its next request and for getPropagationContext.
				if (_isServer)
					getTxServiceContext().recreateTransaction(sc);
				else
					_clientTxContext.set(sc);
			} else if (sc.context_id == ExceptionDetailMessage.value) {
				// exception cause
				CdrInputStream in = CdrInputStream.getInstanceForEncapsulation();
				in.setEncapsulation(sc.context_data);
				_exceptionCause = in.read_wstring();
			} else if (sc.context_id == UnknownExceptionInfo.value) {
				// java exception object
				CdrInputStream cdrIn = CdrInputStream.getInstanceForEncapsulation();
				// The stream wraps cdrIn before the encapsulation bytes are set; the Throwable is
				// read only after setEncapsulation.
				ObjectInputStream objInException = ObjectInputStream.getInstance(cdrIn);
				cdrIn.setEncapsulation(sc.context_data);
				_exception = (Throwable) objInException.readObject(ValueType.getInstance(Throwable.class));
			}
		}
	}

	protected void processNormalReply(ReplyHeader_1_2 reply) {
	}

	/**
	 * Turns a repository id into a Java class name. For example, IDL:pkg/BadThingEx:1.0 becomes
	 * pkg/BadThingEx, then pkg/BadThing and pkg/BadThingException with the RMI stream, and finally
	 * pkg.BadThingException. _ok is set because the reply was read completely.
	 */
	protected void processUserException(ReplyHeader_1_2 reply) {
		_exception = null;
		String type = _results.read_string();
		type = StringUtil.removePrefix(type, "IDL:");
		type = StringUtil.removeSuffix(type, ":1.0");
		// Calls getInputStream, so _currentObject must already be set. The Ex suffix is rewritten
		// only for RMI-style streams, and no extra Exception suffix is added when the name already
		// ends in exception in any letter case.
		if (!(getInputStream() instanceof SimpleObjectInputStream) && type.endsWith("Ex")) {
			type = StringUtil.removeSuffix(type, "Ex");
			if (!type.toLowerCase().endsWith("exception")) {
				type = type + "Exception";
			}
		}
		type = type.replace('/', '.');
		_exceptionType = type;
		_ok = true;
	}

	/**
	 * Maps the CORBA id to an org.omg.CORBA class; for example IDL:omg.org/CORBA/TRANSIENT:1.0
	 * loads org.omg.CORBA.TRANSIENT through its String constructor. If no such class loads, it
	 * builds UNKNOWN with the raw id prepended to the cause.
	 */
	protected void processSystemException(ReplyHeader_1_2 reply) {
		_exceptionType = "???";
		SystemExceptionReplyBody replyBody = SystemExceptionReplyBodyHelper.read(_results);
		String id = replyBody.exception_id;
		id = StringUtil.removePrefix(id, "IDL:CORBA/");
		id = StringUtil.removePrefix(id, "IDL:omg.org/CORBA/");
		id = StringUtil.removeSuffix(id, ":1.0");
		// A trailing cause string in the body is used only when no detail-message context was
		// received.
		if (_exceptionCause == null && _results.hasMoreData())
			_exceptionCause = ExceptionUtil.causedBy(_results.read_string());
		_ok = true;

		// keep the Java exception already read from the reply service context
		if (id.equalsIgnoreCase("UNKNOWN") && _exception != null)
			return;

		String exceptionClassName = "org.omg.CORBA." + id;
		try {
			Class exceptionClass = ThreadContext.loadClass(exceptionClassName);
			Constructor constructor = exceptionClass.getConstructor(new Class[] { String.class });
			org.omg.CORBA.SystemException corbaException = (org.omg.CORBA.SystemException) constructor
					.newInstance(new Object[] { _exceptionCause == null ? "" : _exceptionCause });
			corbaException.minor = replyBody.minor_code_value;
			corbaException.completed = CompletionStatus.from_int(replyBody.completion_status);
			_exception = corbaException;
		} catch (Exception ex) {
			ex.printStackTrace();

			if (_exceptionCause == null)
				_exceptionCause = replyBody.exception_id;
			else
				_exceptionCause = replyBody.exception_id + "\nCaused by: " + _exceptionCause;

			_exception = new UNKNOWN(_exceptionCause, replyBody.minor_code_value, CompletionStatus
					.from_int(replyBody.completion_status));
		} finally {
			// Cleared on every path so that a cause does not carry over to the next system
			// exception.
			_exceptionCause = null;
		}
	}

	/**
	 * Tunnelling is on when httpTunnelling equals true in any letter case, or when a webProxyHost
	 * is given. A non-numeric port throws SystemException, and a proxy host given without a port
	 * defaults to port 80.
	 */
	protected void setHttpTunnelledPropsIfTrue(PropertyMap connprops) {
	    _httpTunnelled = false;
		_httpTunnelledSecure = false;
		String http = connprops.getProperty("httpTunnelling");			
		if (http  != null ) {
		if ( http.equalsIgnoreCase("true") ) 
				 _httpTunnelled = true;
		}
		
		_webProxyHost = connprops.getProperty("webProxyHost");
		if (_webProxyHost != null)
			_httpTunnelled = true;
		
		if (_httpTunnelled) {
			String secure = connprops.getProperty("httpTunnellingSecure");			
			if ( secure  != null ) {
				if ( secure.equalsIgnoreCase("true") ) 
					_httpTunnelledSecure = true;
			}
			
			String useJavaURLConnection = connprops.getProperty("useJavaURLConnection");			
			if ( useJavaURLConnection  != null && useJavaURLConnection.equalsIgnoreCase("true") )
				_useJavaUrlConnection = true;
			else 
				_useJavaUrlConnection = false;
					
			// Header text is appended verbatim, so each configured line must end in CRLF. A
			// default User-Agent line is added when the text lacks one, compared without regard to
			// case.
			_httpExtraHeaders = connprops.getProperty("httpExtraHeader" );
			if (_httpExtraHeaders != null) {
				if (_httpExtraHeaders.toLowerCase().indexOf("user-agent") == -1) {
					_httpExtraHeaders += ("User-Agent: EAServer/6.0\r\n");
				}
			} else {
				_httpExtraHeaders = ("User-Agent: EAServer/6.0\r\n");
			}

			String port = connprops.getProperty("webProxyPort");
			if (port != null) {
				try {
					_webProxyPort = Integer.parseInt( port );
				}
				catch (NumberFormatException ex) {
					throw new SystemException(ExceptionUtil.causedBy(ex));
				}
			}
			if (port == null && _webProxyHost != null)
				_webProxyPort = 80;

			_reverseProxyHost = connprops.getProperty("reverseProxyHost");
			port = connprops.getProperty("reverseProxyPort");
			if (port != null) {
				try {
					_reverseProxyPort = Integer.parseInt(port);
				} catch (NumberFormatException ex) {
					throw new SystemException(ExceptionUtil.causedBy(ex));
				}
			}
			if (port == null && _reverseProxyHost != null)
				_reverseProxyPort = 80;
		}
		else {
			// Ensures that a connection without tunnelling carries no proxy host or header text.
			_webProxyHost = null;
			_httpExtraHeaders = null;
		}
	}

	public void connectSecure(int socketTimeout, String host, int port) throws Exception {
	}
	

	/**
	 * Closes the output stream, the input stream, the socket and the channel in turn, ignoring
	 * errors. Each field is nulled, so a repeated call does nothing.
	 */
	public void shutdown() {
		if (_socketOut != null) {
			try {
				_socketOut.close();
			} catch (Exception ignore) {
			}
			_socketOut = null;
		}
		if (_socketIn != null) {
			try {
				_socketIn.close();
			} catch (Exception ignore) {
			}
			_socketIn = null;
		}
		if (_socket != null) {
			try {
				_socket.close();
			} catch (Exception ignore) {
			}
			_socket = null;
		}
		if(_sc!=null) {
			try {
				_sc.close();
			} catch(IOException ie) { }
			_sc=null;
		}
	}

	/**
	 * The subclass provides the message text; the signatures match the templates in Connection$SA.
	 */
	public abstract String formatErrorConnectingToHostPort(String host, int port);

	protected abstract String warnSystemException(String host, Throwable ex);

	protected abstract String warnFailedToAddTxServiceContext(Throwable se);

	/**
	 * Four bytes read big-endian into int service-context ids: one for the client-type context on
	 * every request, one for the object version exchanged with the server.
	 */
	public final static int SC_TAG_CLIENT_TYPE = BigEndian.getInt(new byte[] { 0x44, 0x4a, 0x43, 0x36 });
	public final static int SC_TAG_OBJECT_VERSION = BigEndian.getInt(new byte[] { 0x4f, 0x56, 0x45, 0x52 });
	/**
	 * Fixed at class load; true when the process has a server name, which switches both credential
	 * and transaction handling.
	 */
	private static boolean _isServer = ProcessInfo.getServerName() != null;
	/**
	 * Static and per thread, so a transaction context received on one connection is sent on the
	 * thread's next request through any connection.
	 */
	private static FastThreadLocal _clientTxContext = new FastThreadLocal();
	private static final byte[] _scData = new byte[1];
	private static final String CRLF = "\r\n";
	private static final ServiceContext EMPTY_SERVICE_CONTEXT[] = new ServiceContext[0];
	/**
	 * Uses the outer connection's socket fields, _requestOut and _results. For host h and port
	 * 8080 the request line is POST /h/8080/HIOP/2.0 HTTP/1.1.
	 */
	public class HttpConnection {

		protected String _host;
		protected int _port;
		protected final String _post;

		HttpConnection(String host, int port) {
			_host = host;
			_port = port;
			_post = "POST /" + _host + "/" + _port + "/HIOP/2.0 HTTP/1.1\r\n";
		}

		/**
		 * The secure path delegates to connectSecure and keeps only the message of any failure.
		 * The plain path sets the read timeout but not TCP_NODELAY.
		 */
		void connect( int socketTimeout) throws IOException {
			if (_httpTunnelledSecure) {
				try {
					connectSecure( socketTimeout, _host, _port);
				} catch (Exception e) {
					throw new IOException(e.getMessage());
				}
			}
			else {
				_socket = new Socket(_host, _port);
				_socketIn = _socket.getInputStream();
				_socketOut = _socket.getOutputStream();
				_socket.setSoTimeout(1000 * socketTimeout);
			}
		}

		void send_http_request( String url) {
			String hdrs = getHeaders();
			byte headers[] = null;
			try {
				headers = UTF8.fromString(hdrs);
			} catch (Exception e) {
				throw new SystemException(ExceptionUtil.causedBy(e));
			}
			_requestOut.send_http_request(_socketOut, url, headers);
		}

		/**
		 * Content-Length is the byte count written so far by write_request. The extra headers
		 * follow, each ending in CRLF, and a final CRLF ends the header block.
		 */
		private String getHeaders() {
			StringBuffer hdr = new StringBuffer(512);
			hdr.append(_post);
			hdr.append("Content-Length: ");
			hdr.append(Integer.toString(_requestOut.getOffset()));
			hdr.append(CRLF);
			hdr.append(_httpExtraHeaders);
			hdr.append(CRLF);
			return hdr.toString();
		}

		GiopMessage receive_http_response( String url) {
			// A new buffered wrapper is created over the socket for each response.
			return _results.receive_http_response(new BufferedInputStream(_socketIn), url);
		}
	}
	/**
	 * Opens one HttpURLConnection per request through the platform URL classes and closes its
	 * streams after each send and receive.
	 */
	public class JavaURLConnection extends HttpConnection {

		private String _protocol;
		private URLConnection _connection;
		/**
		 * _host and _port are already set here, because field initializers run after the
		 * superclass constructor returns.
		 */
		private String _file = "/" + _host + "/" + _port + "/HIOP/2.0";
		private URL _netUrl;

		JavaURLConnection(String protocol, String host, int port) {
			super( host, port);
			_protocol = protocol;
		}

		void connect() throws IOException {
			_netUrl = new URL(_protocol, _host, _port, _file);
		}

		/**
		 * Failures become SystemException; the output stream is always closed, which finishes the
		 * POST body.
		 */
		@Override
		void send_http_request( String url) {
			try {
				send_http_request2( url);
			} catch (Exception e) {
				throw new SystemException(ExceptionUtil.causedBy(e));
			} finally {
				if (_socketOut != null) {
					try {
						_socketOut.close();
					} catch (Exception ignore) {
					}
					_socketOut = null;
				}
			}
		}

		/**
		 * Headers must be set before getOutputStream, because URLConnection rejects request
		 * properties once it is connected.
		 */
		void send_http_request2( String url) throws IOException,
				ProtocolException {
			_connection = _netUrl.openConnection();
			((HttpURLConnection) _connection).setRequestMethod("POST");
			_connection.setDoOutput(true);
			_connection.setDoInput(true);
			_connection.setUseCaches(false);
			_connection.setAllowUserInteraction(true);
			setHeaders();
			_socketOut = _connection.getOutputStream();
			_requestOut.send_message(_socketOut, url);
		}

		/**
		 * StringTokenizer treats CR and LF as separate delimiters, so blank lines vanish. Each
		 * line is split at colons and keeps only the text before any further colon; for example,
		 * X-A: 1 gives key X-A and value 1.
		 */
		public void setHeaders() {
			int contentLen = _requestOut.getOffset();
			_connection.setRequestProperty("Content-Length", Integer
					.toString(contentLen));
			StringTokenizer tk = new StringTokenizer(_httpExtraHeaders, CRLF);
			while (tk.hasMoreTokens()) {
				String header = tk.nextToken();
				StringTokenizer tk2 = new StringTokenizer(header, ":");
				String key = tk2.nextToken();
				String value = "";
				if (tk2.hasMoreTokens())
					value = tk2.nextToken().trim();
				_connection.setRequestProperty(key, value);
			}
		}

		@Override
		GiopMessage receive_http_response( String url) {
			GiopMessage msg = null;
			try {
				msg = receive_http_response2( url);
			} catch (Exception e) {
				throw new SystemException(ExceptionUtil.causedBy(e));
			} finally {
				if (_socketIn != null) {
					try {
						_socketIn.close();
					} catch (Exception ignore) {
					}
					_socketIn = null;
				}
			}
			return msg;
		}

		/**
		 * Requires status 200 and a Content-Length header; getContentLength returns -1 when the
		 * header is absent. The first-read delay applies here as on the socket path.
		 */
		GiopMessage receive_http_response2( String url) throws IOException {
			int code = ((HttpURLConnection) _connection).getResponseCode();
			if (code != 200) {
				throw new SystemException("HTTP response error: " + code);
			}
			int clen = _connection.getContentLength();
			if (clen == -1) {
				throw new SystemException("HTTP Post: Missing Content-Length");
			}
			_socketIn = _connection.getInputStream();
			if (_firstRead) {
				try {
					Thread.currentThread();
					Thread.sleep(_firstReadDelay);
					_firstRead = false;
				} catch (InterruptedException ie) {
					// just continue
				}

			}
			return _results.receive_message(new BufferedInputStream(_socketIn), _url);
		}
	}
	/**
	 * Passes the proxy host and port to the superclass, so _host and _port name the proxy while
	 * the original fields name the target.
	 */
	public class WebProxyConnection extends HttpConnection {

		String _originalHost;
		int _originalPort;

		WebProxyConnection(String host, int port) {
			super(_webProxyHost, _webProxyPort);
			_originalHost = host;
			_originalPort = port;
		}

		@Override
		void connect( int socketTimeout) throws IOException {
			_socket = new Socket(_host, _port);
			_socketIn = _socket.getInputStream();
			_socketOut = _socket.getOutputStream();
			_socket.setSoTimeout(1000 * socketTimeout);

			// Asks the proxy to open a tunnel to the target, followed by the extra headers and a
			// blank line.
			String request = "CONNECT " + _originalHost + ":" + _originalPort + " HTTP/1.0" + CRLF + _httpExtraHeaders
					+ CRLF;
			_socketOut.write(UTF8.fromString(request));

			byte[] buffer = new byte[512];
			StringBuffer response = new StringBuffer();

			int r;
			String str;
			// Reads until a chunk contains the blank line that ends the headers; end of stream
			// before that throws IOException. The tunnel is accepted only if the response contains
			// 200.
			do {
				r = _socketIn.read(buffer); // blocking read
				if (r == -1)
					throw new IOException("Unexpected end of response in HTTP CONNECT tunnel setup");
				str = UTF8.toString(buffer, 0, r);
				response.append(str);
			} while (!(str.indexOf("\r\n\r\n") != -1));

			// validate the message does have 200 OK.
			if (response.toString().indexOf("200") == -1)
				throw new COMM_FAILURE("HTTP CONNECT Tunnelling failed" + " for " + _originalHost + ":"
						+ _originalPort + " through the proxy " + _webProxyHost + ":" + _webProxyPort
						+ ". Proxy response is " + response.toString());
		}
	}


	private final static byte[] CODE_SET_ENCAPSULATION = { 0, 0, 0, 0,
			5, 1, 0, 1, 0,
			1, 1, 9 };

	/**
	 * Added by getServiceContext to every request.
	 */
	private final static ServiceContext CODE_SET_SERVICE_CONTEXT = new ServiceContext(
			1, CODE_SET_ENCAPSULATION);

	/**
	 * getTxServiceContext reads the implementation through this FutureObject, which loads it by
	 * class name.
	 */
	private static final FutureObject _txServiceContextFuture = new FutureObject() {
		@Override
		public Object evaluate() {
			return Component.forName("com.sybase.djc.ots.transaction.TxServiceContextImpl").getInstance();
		}
	};

	/**
	 * Per-connection request id counter used by invoke.
	 */
	private int _nextRequestId = 0;

	private boolean _ok;

	/**
	 * Set through setInstancePool; close returns the connection here when the last call succeeded.
	 */
	private InstancePool _pool;

	private CdrOutputStream _requestOut;

	private Throwable _exception;

	private int _callForget;

	private boolean _gzip;

	/**
	 * Start empty, so the first request with a non-empty username sends both credentials.
	 */
	private String _lastUsername = "";
	private String _lastPassword = "";

	protected static final byte[] _reservedBA = { 0, 0, 0 };

	protected RequestHeader_1_2 _requestHeader;

	protected CdrOutputStream _parameters;

	protected CdrInputStream _results;

	protected String _endpoint;

	protected String _exceptionType;

	protected String _exceptionCause;

	protected boolean _httpTunnelled;
	
	protected boolean _httpTunnelledSecure;

	protected String _httpExtraHeaders;

	protected String _webProxyHost;

	protected int _webProxyPort;

	protected String _reverseProxyHost;

	protected int _reverseProxyPort;

	/**
	 * The streams most recently handed out by the getters; done resets them and clears these
	 * fields.
	 */
	protected ObjectInputStream _input;

	protected ObjectOutputStream _output;

	protected ObjectInputStream _objectInput;

	protected ObjectOutputStream _objectOutput;

	protected ObjectInputStream _simpleInput;
	
	protected ObjectOutputStream _simpleOutput;

	protected ObjectRef _currentObject;

	protected boolean	_useJavaUrlConnection;
	
	protected HttpConnection _httpConnection;
	
	protected boolean isConnected = false;
	
	protected TxServiceContext getTxServiceContext() {
		return (TxServiceContext) _txServiceContextFuture.getValue();
	}

	/**
	 * Decodes the thread's pending transaction context without clearing it, so it is still sent
	 * with the next request; returns null when there is none.
	 */
	public static PropagationContext getPropagationContext() {
		ServiceContext sc = (ServiceContext) _clientTxContext.get();
		if (sc == null)
			return null;
		CdrInputStream in = CdrInputStream.getInstanceForEncapsulation();
		in.setEncapsulation(sc.context_data);
		return PropagationContextHelper.read(in);
	}

	public static boolean hasPropagationContext() {
		return (_clientTxContext.get() != null);
	}

}
