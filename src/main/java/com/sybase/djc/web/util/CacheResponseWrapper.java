package com.sybase.djc.web.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Response given to a servlet whose output is cached: everything written goes to the real response
 * and is also kept, with the content type and status, for a ResponseCacheEntry.
 */
public class CacheResponseWrapper extends HttpServletResponseWrapper
{
    private final ByteArrayOutputStream _data = new ByteArrayOutputStream();
    private ServletOutputStream _out;
    private PrintWriter _writer;
    private String _contentType;
    /**
     * SC_OK until set: a servlet that never sets a status counts as successful.
     */
    private int _status = SC_OK;

    public CacheResponseWrapper(HttpServletResponse response)
    {
        super(response);
    }

    public ServletOutputStream getOutputStream() throws IOException
    {
        if (_writer != null)
        {
            // A response hands out either a stream or a writer, never both.
            throw new IllegalStateException("getWriter() was called");
        }
        if (_out == null)
        {
            // Every byte goes to the client and is also kept in _data.
            final ServletOutputStream real = super.getOutputStream();
            _out = new ServletOutputStream()
            {
                public void write(int b) throws IOException
                {
                    real.write(b);
                    _data.write(b);
                }

                public void write(byte[] b, int off, int len) throws IOException
                {
                    real.write(b, off, len);
                    _data.write(b, off, len);
                }

                // _data needs no flush.
                public void flush() throws IOException
                {
                    real.flush();
                }
            };
        }
        return _out;
    }

    public PrintWriter getWriter() throws IOException
    {
        if (_writer == null)
        {
            if (_out != null)
            {
                throw new IllegalStateException("getOutputStream() was called");
            }
            String encoding = getCharacterEncoding();
            ServletOutputStream out = getOutputStream();
            // Cleared because this stream was made for the writer and not handed out; _writer now
            // blocks getOutputStream.
            _out = null;
            // Without a character encoding, the writer uses ISO-8859-1.
            _writer = new PrintWriter(new OutputStreamWriter(out, encoding == null ? "ISO-8859-1" : encoding));
        }
        return _writer;
    }

    public void flushBuffer() throws IOException
    {
        if (_writer != null)
        {
            _writer.flush();
        }
        super.flushBuffer();
    }

    public void setContentType(String type)
    {
        _contentType = type;
        super.setContentType(type);
    }

    public String getContentType()
    {
        // Only a type set through this wrapper is returned; otherwise null.
        return _contentType;
    }

    public void setStatus(int status)
    {
        _status = status;
        super.setStatus(status);
    }

    public void setStatus(int status, String message)
    {
        _status = status;
        super.setStatus(status, message);
    }

    public void sendError(int status) throws IOException
    {
        _status = status;
        super.sendError(status);
    }

    public void sendError(int status, String message) throws IOException
    {
        _status = status;
        super.sendError(status, message);
    }

    public void sendRedirect(String location) throws IOException
    {
        // Recorded as 302, so putData does not cache the redirect.
        _status = SC_MOVED_TEMPORARILY;
        super.sendRedirect(location);
    }

    public int getStatus()
    {
        return _status;
    }

    /**
     * The bytes written so far (a writer is flushed first).
     */
    public byte[] getData()
    {
        if (_writer != null)
        {
            // Text still buffered in the writer would otherwise be missing from the bytes.
            _writer.flush();
        }
        return _data.toByteArray();
    }
}
