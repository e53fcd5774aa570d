// Stand-in for the SSL library's connection (com.certicom.tls.TLSConnection): TLS over a pair of plain streams, done by a JSSE SSLEngine.
package com.certicom.tls;

import com.certicom.tls.event.TLSHandshakeCompletedEvent;
import com.certicom.tls.event.TLSHandshakeCompletedListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLEngineResult.HandshakeStatus;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * The handshake runs on the first read, write, startHandshake or session query. Afterwards one
 * thread may read while another writes. A peer closing the stream ends the input (read returns -1).
 */
public class TLSConnection
{
    private static final ByteBuffer EMPTY = ByteBuffer.allocate(0);

    private final TLSContext _ctx;
    private final InputStream _in;
    private final OutputStream _out;
    private final SSLEngine _engine;
    private final TLSSession _session = new TLSSession(this);
    private final List<TLSHandshakeCompletedListener> _listeners = new CopyOnWriteArrayList<TLSHandshakeCompletedListener>();
    private final Object _handshakeLock = new Object();
    private final Object _readLock = new Object();
    private final Object _writeLock = new Object();
    private final InputStream _appIn = new AppInput();
    private final OutputStream _appOut = new AppOutput();

    // guarded by _readLock: _netIn holds received records, _plain decrypted data, both in fill mode
    private ByteBuffer _netIn, _plain;
    private boolean _inputDone;
    // guarded by _writeLock
    private ByteBuffer _netOut;

    private volatile boolean _handshakeDone;
    private boolean _handshakeStarted;
    private SSLException _failure;

    TLSConnection(TLSContext ctx, InputStream in, OutputStream out, boolean client) throws SSLException
    {
        _ctx = ctx;
        _in = in;
        _out = out;
        _engine = ctx.createEngine(client);
        SSLSession s = _engine.getSession();
        _netIn = ByteBuffer.allocate(s.getPacketBufferSize());
        _plain = ByteBuffer.allocate(s.getApplicationBufferSize());
        _netOut = ByteBuffer.allocate(s.getPacketBufferSize());
    }

    public void setClient(boolean client)
    {
        _engine.setUseClientMode(client);
    }

    public boolean isClient()
    {
        return _engine.getUseClientMode();
    }

    public void setNeedClientAuth(boolean need)
    {
        _engine.setNeedClientAuth(need);
    }

    public boolean getNeedClientAuth()
    {
        return _engine.getNeedClientAuth();
    }

    public void setEnableSessionCreation(boolean flag)
    {
        _engine.setEnableSessionCreation(flag);
    }

    public boolean getEnableSessionCreation()
    {
        return _engine.getEnableSessionCreation();
    }

    public void setEnabledCipherSuites(String[] suites)
    {
        _engine.setEnabledCipherSuites(TLSContext.cipherSuites(_engine, suites));
    }

    public String[] getEnabledCipherSuites()
    {
        return _engine.getEnabledCipherSuites();
    }

    public void addHandshakeCompletedListener(TLSHandshakeCompletedListener listener)
    {
        _listeners.add(listener);
    }

    public void removeHandshakeCompletedListener(TLSHandshakeCompletedListener listener)
    {
        _listeners.remove(listener);
    }

    public TLSSession getSession()
    {
        return _session;
    }

    public InputStream getInputStream()
    {
        return _appIn;
    }

    public OutputStream getOutputStream()
    {
        return _appOut;
    }

    public void startHandshake() throws IOException
    {
        synchronized (_handshakeLock) {
            if (_failure != null) throw _failure;
            if (_handshakeDone) return;
            try {
                if (!_handshakeStarted) {
                    _engine.setEnabledProtocols(_ctx.protocols(_engine));
                    _engine.beginHandshake();
                    _handshakeStarted = true;
                }
                HandshakeStatus hs = _engine.getHandshakeStatus();
                while (hs != HandshakeStatus.FINISHED && hs != HandshakeStatus.NOT_HANDSHAKING) {
                    if (hs == HandshakeStatus.NEED_TASK) {
                        runTasks();
                        hs = _engine.getHandshakeStatus();
                    }
                    else if (hs == HandshakeStatus.NEED_WRAP) {
                        hs = wrap(EMPTY).getHandshakeStatus();
                    }
                    else {
                        synchronized (_readLock) {
                            SSLEngineResult r = unwrap();
                            if (r == null || r.getStatus() == SSLEngineResult.Status.CLOSED) {
                                throw new SSLException("connection closed during the TLS handshake");
                            }
                            hs = r.getHandshakeStatus();
                        }
                    }
                }
            }
            catch (SSLException ex) {
                _failure = ex;
                sendClose();
                throw ex;
            }
            _handshakeDone = true;
        }
        TLSHandshakeCompletedEvent event = new TLSHandshakeCompletedEvent(this);
        for (TLSHandshakeCompletedListener l : _listeners) {
            l.handshakeCompleted(event);
        }
    }

    public void completeHandshake() throws IOException
    {
        startHandshake();
    }

    /** Sends close_notify; the plain streams are left open for their owner to close. */
    public void close() throws IOException
    {
        synchronized (_writeLock) {
            if (_engine.isOutboundDone()) return;
            _engine.closeOutbound();
        }
        sendClose();
    }

    /** The session, after a handshake if none has run yet; an invalid session if it fails. */
    SSLSession session()
    {
        try {
            if (!_handshakeDone) startHandshake();
        }
        catch (IOException ex) {
        }
        return _engine.getSession();
    }

    private void sendClose()
    {
        try {
            synchronized (_writeLock) {
                while (_engine.getHandshakeStatus() == HandshakeStatus.NEED_WRAP && !_engine.isOutboundDone()) {
                    if (wrap(EMPTY).bytesProduced() == 0) break;
                }
            }
        }
        catch (IOException ignore) {
        }
    }

    private void runTasks()
    {
        for (Runnable task = _engine.getDelegatedTask(); task != null; task = _engine.getDelegatedTask()) {
            task.run();
        }
    }

    /** Wraps once and writes what was produced. */
    private SSLEngineResult wrap(ByteBuffer src) throws IOException
    {
        synchronized (_writeLock) {
            for (;;) {
                _netOut.clear();
                SSLEngineResult r = _engine.wrap(src, _netOut);
                if (r.getStatus() == SSLEngineResult.Status.BUFFER_OVERFLOW) {
                    _netOut = ByteBuffer.allocate(Math.max(_netOut.capacity() * 2, _engine.getSession().getPacketBufferSize()));
                    continue;
                }
                if (r.bytesProduced() > 0) {
                    _out.write(_netOut.array(), 0, _netOut.position());
                    _out.flush();
                }
                if (r.getHandshakeStatus() == HandshakeStatus.NEED_TASK) runTasks();
                return r;
            }
        }
    }

    /**
     * Unwraps one record into _plain, reading from the stream as needed; null when the stream
     * ended. Caller holds _readLock.
     */
    private SSLEngineResult unwrap() throws IOException
    {
        for (;;) {
            _netIn.flip();
            SSLEngineResult r;
            try {
                r = _engine.unwrap(_netIn, _plain);
            }
            finally {
                _netIn.compact();
            }
            switch (r.getStatus()) {
            case BUFFER_UNDERFLOW:
                if (!_netIn.hasRemaining()) {
                    ByteBuffer b = ByteBuffer.allocate(Math.max(_netIn.capacity() * 2, _engine.getSession().getPacketBufferSize()));
                    _netIn.flip();
                    b.put(_netIn);
                    _netIn = b;
                }
                int n = _in.read(_netIn.array(), _netIn.position(), _netIn.remaining());
                if (n < 0) {
                    try {
                        _engine.closeInbound();
                    }
                    catch (SSLException truncated) {
                    }
                    return null;
                }
                _netIn.position(_netIn.position() + n);
                break;
            case BUFFER_OVERFLOW:
                ByteBuffer b = ByteBuffer.allocate(_plain.position() + _engine.getSession().getApplicationBufferSize());
                _plain.flip();
                b.put(_plain);
                _plain = b;
                break;
            default:
                if (r.getHandshakeStatus() == HandshakeStatus.NEED_TASK) runTasks();
                return r;
            }
        }
    }

    private void ensureHandshake() throws IOException
    {
        if (!_handshakeDone) startHandshake();
    }

    private class AppInput extends InputStream
    {
        public int read() throws IOException
        {
            byte[] b = new byte[1];
            return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
        }

        public int read(byte[] b, int off, int len) throws IOException
        {
            ensureHandshake();
            if (len == 0) return 0;
            synchronized (_readLock) {
                for (;;) {
                    if (_plain.position() > 0) {
                        _plain.flip();
                        int n = Math.min(len, _plain.remaining());
                        _plain.get(b, off, n);
                        _plain.compact();
                        return n;
                    }
                    if (_inputDone) return -1;
                    SSLEngineResult r = unwrap();
                    if (r == null || r.getStatus() == SSLEngineResult.Status.CLOSED) {
                        _inputDone = true;
                    }
                    // post-handshake messages (key update, close_notify reply) may need an answer
                    while (r != null && _engine.getHandshakeStatus() == HandshakeStatus.NEED_WRAP && !_engine.isOutboundDone()) {
                        r = wrap(EMPTY);
                    }
                }
            }
        }

        public int available() throws IOException
        {
            synchronized (_readLock) {
                return _plain.position();
            }
        }
    }

    private class AppOutput extends OutputStream
    {
        public void write(int b) throws IOException
        {
            write(new byte[] { (byte) b }, 0, 1);
        }

        public void write(byte[] b, int off, int len) throws IOException
        {
            ensureHandshake();
            ByteBuffer src = ByteBuffer.wrap(b, off, len);
            synchronized (_writeLock) {
                while (src.hasRemaining()) {
                    SSLEngineResult r = wrap(src);
                    if (r.getStatus() == SSLEngineResult.Status.CLOSED) {
                        throw new SocketException("TLS connection closed");
                    }
                    if (r.bytesConsumed() == 0 && r.bytesProduced() == 0) {
                        // the engine waits for the reading side (a handshake message from the peer)
                        try {
                            _writeLock.wait(10);
                        }
                        catch (InterruptedException ex) {
                            throw new java.io.InterruptedIOException();
                        }
                    }
                }
            }
        }

        public void flush() throws IOException
        {
            _out.flush();
        }
    }
}
