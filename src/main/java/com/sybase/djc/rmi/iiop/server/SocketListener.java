/*
 * Runs as a thread that opens a listening socket for the configured protocol, accepts client
 * connections and hands each one to a MessageHandler executed on a ConcurrentThreadPool. For
 * protocol 2 an SSL server socket is created through a reflective call and accepted inline in run;
 * for other protocols a ServerSocketChannel is bound and Acceptor tasks on the pool loop on
 * accept. A CheckConnect thread makes a test connection to report that the listener is up, or to
 * warn when it is not. Configuration setters must be called before start, and closeSocket stops
 * the accept loops, the handlers and the listeners.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.rmi.iiop.ListenerInfo;
import com.sybase.djc.rmi.iiop.Protocol;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.RmiServer;
import com.sybase.djc.util.ConcurrentThreadPool;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.SocketUtil;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Server side listener for iiop and iiops. This object sets up 
 * server socket and accepts connection from client. When it 
 * accepts a connection, it sets up the socket and creates 
 * a MessageHandler to handle the request.
 *
 */
public abstract class SocketListener extends Thread
{

	public static final com.sybase.djc.Component component = 
		new com.sybase.djc.Component(com.sybase.djc.rmi.iiop.server.SocketListener.class);

	public static com.sybase.djc.rmi.iiop.server.SocketListener getInstance()
		{return (SocketListener)(component.getInstance());}

	private ServerSocketChannel _listener; // listener for incoming requests
	/**
	 * Declared volatile, so a closeSocket call on another thread sees the SSL socket assigned in
	 * run.
	 */
	private volatile ServerSocket _secureListener; // iiops listener for incoming requests

	private String _name;
	private String _host;
	private int _port;
	private int _protocol;
	private int _listenBacklog;

	/**
	 * Holds the live handlers; every access synchronizes on the list, because acceptor threads add
	 * to it while handlers and closeSocket remove from it or read it.
	 */
	private LinkedList _messageHandlers = new LinkedList();
	private String _securityProfile;

	/**
	 * Set to true only when the protocol-2 accept loop exits.
	 */
	private boolean stopped = false;

    private boolean keepRunning = true;

	private List _queue = new LinkedList();
	/**
	 * A negative value disables SO_LINGER on accepted sockets; zero or more enables it with that
	 * many seconds.
	 */
	private int _soLingerTime = -1;
	/**
	 * Read on every accept; 0 means reads on accepted sockets never time out.
	 */
	private int _soTimeout = 0;
	private int _maxThreads = 15;
	/**
	 * Number of Acceptor tasks started on the non-SSL path, each looping on accept of the shared
	 * channel.
	 */
	private int _numOfAcceptors = 1;
	private ListenerInfo _listenerInfo = null;
	private ConcurrentThreadPool _tp = null;
	private int _readDelayTime = 0;

/**
 * Sets the default host, port and listen backlog and marks the thread as daemon.
 */
protected void init()
{
    _host = "localhost";
    _port = 2000;
    _listenBacklog = 10;
    setDaemon(true);
}

public void setSoLinger(int lingerTime) {
	_soLingerTime = lingerTime;
}

public void setListenerName(String name) {
	_name = name;
}

public void setReadDelayTime(int readDelayTime) {
	_readDelayTime = readDelayTime;
}

public int getReadDelayTime() {
	return _readDelayTime;
}

public void setNumOfAcceptors(int numAcceptors) {
	_numOfAcceptors = numAcceptors;
}

public void setMaxThreads(int maxThreads) {
	_maxThreads = maxThreads;
}

public void setSoTimeout(int timeout) {
	_soTimeout = timeout;
}

public void setSecurityProfile(String profile) {
    _securityProfile = profile;
}

public String getSecurityProfile()
{
    return _securityProfile;
}

public void setProtocol(String protocol) {

    // run compares the resulting number with 2 to choose the SSL path; CheckConnect prints 1 as
    // iiop and 2 as iiops.
    _protocol = Protocol.getNumber(protocol);
}

public int getProtocol() {

    return _protocol;
}

public void setHost(String host) {
    _host = host;
}

public void setPort(int port) {
    _port = port;
}

public int getPort()
{
    return _port;
}

public void setListenBacklog(int backlog) {
    _listenBacklog = backlog;
}

public void run() {

	// If an error occurs while attempting to create the server
	// socket, then print an error message and exit the thread.
	//
	String iiopURL = Protocol.getScheme(_protocol)+"//"+_host+":"+_port;

	// Snapshot of the configuration fields, passed to SSL socket creation and to every
	// MessageHandler.
	_listenerInfo = new ListenerInfo();

    _listenerInfo.protocol = this._protocol;
    _listenerInfo.host = this._host;
    _listenerInfo.port = this._port;
    _listenerInfo.listenBacklog = this._listenBacklog;
	_listenerInfo.name = this._name;

	// Both size arguments are _maxThreads (15 unless setMaxThreads is called), so it must be set
	// before start; the queue is an unbounded LinkedBlockingQueue.
	_tp = new ConcurrentThreadPool(
        _maxThreads, 
        _maxThreads, 
        6000L, 
        TimeUnit.SECONDS,
        new java.util.concurrent.LinkedBlockingQueue(),
        new com.sybase.djc.util.ThreadFactoryImpl(),
        new com.sybase.djc.util.RejectedExecutionHandlerImpl() );

    try {
    	_tp.start();
        ServerSocket listener;
        // The SSL path keeps this thread in its own accept loop and returns from run, never
        // reaching the acceptor setup below.
        if (_protocol == 2){ //iiops

            _listenerInfo.securityProfile = _securityProfile;
            // securityProfile is set first because the reflective create call receives it through
            // _listenerInfo.
            listener  = (ServerSocket)JavaMethod.invokeStatic("com.sybase.djc.rmi.iiop.SSLSocketListener.create(com.sybase.djc.rmi.iiop.ListenerInfo)",new Object[]{_listenerInfo});
            _secureListener = listener;

			final RmiServer rmiServer = ApplicationServer.getInstance().getRmiServer();
			if (rmiServer!=null) {
				rmiServer.addActiveListener(this);
			}
			// lock must exist before CheckConnect starts, since that thread waits on it when the
			// protocol is 2.
			lock = new Object();
			//thread for connecting SocketListener:
			new CheckConnect(_protocol).start();
 			//receiving the request:
			while(keepRunning){
				Socket socket;
				try{
					socket = listener.accept();
					// SO_LINGER is set the same way as on the plain channel path.
					if(_soLingerTime >= 0)
						socket.setSoLinger(true,_soLingerTime);
					else
						socket.setSoLinger(false,0);
				}catch(Exception ex){
					// After closeSocket clears keepRunning, the closed socket makes accept fail;
					// that failure ends the loop instead of being rethrown.
					if(keepRunning == true)
						throw new SystemException(ex);
					else
						break;
				}	

                MessageHandler mh = MessageHandler.getInstance(_listenerInfo, socket,this);
                synchronized (_messageHandlers)
                {
                    _messageHandlers.add(mh);
                }
 			    _tp.dispatch(mh);
				// Wakes CheckConnect, which waits on lock after its test connection before closing
				// it.
				synchronized(lock){
					lock.notifyAll();
				}
			}
			stopped = true;
			return;
        }else{
                _listener = ServerSocketChannel.open();
                _listener.configureBlocking(true);

                java.net.InetSocketAddress ias = null;
                // When SocketUtil.isHostname accepts _host, the channel binds to the wildcard
                // address on _port; otherwise it binds to _host itself.
                if( SocketUtil.isHostname(_host) )
                {
                    ias = new java.net.InetSocketAddress( _port );
                }else{
                    ias = new java.net.InetSocketAddress( _host, _port );
                }
                _listener.socket().bind( ias, _listenBacklog );
        }
    }
    catch (IOException ex) {

        // Reached when opening or binding fails with an IOException; a successful connect to the
        // same host and port then shows that something else already listens there, and a failed
        // connect is ignored.
        ApplicationServer.getInstance().errorCreatingServerSocket(iiopURL, ex);

        try {
            // See if some other process is using the port.
            Socket socket = new Socket(_host, _port);
            socket.close();
            ApplicationServer.getInstance().errorServerAlreadyRunning(iiopURL);
	    }catch (Exception ignore) {
        }
		return;
	}catch (com.sybase.djc.SystemException ex){
		warnInvalidSecurityProfile(_listenerInfo.securityProfile);
		ex.printStackTrace();
		return;
	} catch(Exception ex) {
   			ApplicationServer.getInstance().errorCreatingServerSocket(iiopURL, ex);
            ex.printStackTrace();
        return;
    }

	// Only the non-SSL path gets here, after a successful bind; run then returns while the
	// Acceptor tasks keep accepting on pool threads.
	final RmiServer rmiServer = ApplicationServer.getInstance().getRmiServer();
	if (rmiServer!=null) {
		rmiServer.addActiveListener(this);
	}

	new CheckConnect(_protocol).start();

	// With the default of one acceptor, a single pool task blocks in accept; each Acceptor runs
	// until keepRunning is false, so each holds its pool thread for the listener's lifetime.
	for(int i=0;i<_numOfAcceptors;i++){
		final Acceptor acc = new Acceptor(i);
		_tp.dispatch(acc);
	}
}

private class Acceptor implements Runnable {

	private int _id = 0;

	public Acceptor(int i) {

		_id = i;
	}

	public void run() {

		// IOExceptions from accept are swallowed so a failed accept is retried; once closeSocket
		// closes _listener and clears keepRunning, the loop ends.
		BlockingIIOPChannel bc = new BlockingIIOPChannel();
		while(keepRunning){
			try{
				bc.accept(_id);
			}catch(java.io.IOException ioe){
			}
    	}
	}
}

private class BlockingIIOPChannel {

	public BlockingIIOPChannel() {}

	public void accept(int id) throws java.io.IOException {

		SocketChannel channel = _listener.accept();

        // Socket streams obtained from a channel require blocking mode, which this guarantees.
        channel.configureBlocking(true);

		Socket sc = channel.socket();
		// Disables Nagle's algorithm so small messages are sent without delay.
		sc.setTcpNoDelay(true);
		sc.setSoTimeout(_soTimeout);

		if(_soLingerTime >= 0)
			sc.setSoLinger(true,_soLingerTime);
		else
			sc.setSoLinger(false,0);

		// When the pool reports it is low on threads, the read timeout is raised to at least 60000
		// ms: the default _soTimeout of 0 (no timeout) becomes 60000, while 90000 stays 90000.
		if(_tp.isLowOnThreads()){
			if(_soTimeout < 60000)
				sc.setSoTimeout(60000);
			else
				sc.setSoTimeout(_soTimeout);
		}

   		// The handler is registered before dispatch so closeSocket can reach it;
   		// cleanupMessageHandler removes it again.
   		final MessageHandler mh = MessageHandler.getInstance(_listenerInfo, sc,SocketListener.this);
		synchronized (_messageHandlers)
		{
			_messageHandlers.add(mh);
		}
		_tp.dispatch(mh);
	}
}

private Object lock;

/**
 *	Remove this MessageHandler from the list of active handlers.
 *	Should be called from within MessageHandler.
 */
public void cleanupMessageHandler(MessageHandler mh)
{
	synchronized(_messageHandlers)
	{
		_messageHandlers.remove(mh);
	}
}

/**
 *  Close the serverSocket which is accepting connections.
 */
public void closeSocket()
{
	keepRunning = false;

	Object[] messageHandlers;
	synchronized (_messageHandlers)
	{
		messageHandlers = _messageHandlers.toArray();
	}

	for(int i = 0; i < messageHandlers.length; i++)
	{
		MessageHandler mh = (MessageHandler)(messageHandlers[i]);
		mh._keepRunning = false;
	}

	for(int i = 0; i < messageHandlers.length; i++)
	{
		MessageHandler mh = (MessageHandler)(messageHandlers[i]);
		mh.closeSocket();
	}

	//need to close server socket to stop 
	//accepting new incoming connections:

	  if (_listener!=null){
		try {
			_listener.close();
		} catch (Exception ignore) {}
	  }
	  if (_secureListener!=null){
		try {
			_secureListener.close();
		} catch (Exception ignore) {}
	  }

}
	
	protected abstract String formatAcceptingConnections(String protocol, String host, String port);

	protected abstract void warnConnectFailed(String host, int port);

	protected abstract void warnInvalidSecurityProfile(String profileName);
	

/**
 * A thread that connects to the new ServerSocket who starts accepting connections.
 */
private class CheckConnect extends Thread
{

	private int _protocol;

	public CheckConnect(int protocol)
	{
		this._protocol = protocol;
	}	

	public void run(){
		try{
			// Connecting to the listener's own host and port verifies it is accepting; any failure
			// here, including in the wait or close, is reported through warnConnectFailed.
			Socket socket = new Socket(_host, _port);
			if(_protocol == 2){
				synchronized(lock){
					lock.wait();
				}
				socket.close();
			}else{
				// Only the non-SSL path marks the iiop listener as started on the RmiServer.
				RmiServer rmiServer = ApplicationServer.getInstance().getRmiServer();
				if (rmiServer!=null) {
					rmiServer.setIiopListenerStarted(true);
				}

				socket.close ();
			}

			// Nothing is printed in quiet mode or for protocols other than 1 and 2.
			if(!SystemProperties.quiet()){	
				if(_protocol==1)
					System.out.println(formatAcceptingConnections("iiop",_host,""+_port));
				if(_protocol==2)
					System.out.println(formatAcceptingConnections("iiops",_host,""+_port));
			}				
		} catch (Exception ex){

			// This connection attempt is used just to verify the listener. Any exception is thus an error.

			// If we can't connect to the server socket, then print
			// a warning message.

			warnConnectFailed(_host, _port);
		}
	}	
}	

}
