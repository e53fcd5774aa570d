/*
 * Redirects PrintWriter output into the application server's info log one line at a time. Every
 * print and println overload turns its value into a string and passes it to print(String). That
 * method appends to a buffer and logs each complete line, while text after the last newline waits
 * until more arrives or flush sends it. The byte write methods first flush pending text and then
 * log the bytes directly, so the log keeps the order in which output was written.
 */
package com.sybase.djc.server;

import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.UTF8;

import java.io.PrintWriter;
import java.util.StringTokenizer;

/**
 * PrintWriter that sends everything written to it, line by line, to the
 * application server's info log.
 */
public class LogPrintWriter extends PrintWriter
{
    private StringBuffer _buffer = new StringBuffer();

    public LogPrintWriter()
    {
        // System.out only satisfies the superclass constructor; the overridden methods send their
        // text to the info log instead.
        super(System.out);
    }

    /**
     * Closing does nothing, so the writer stays usable after a caller closes it.
     */
    public void close()
    {
        // ignored
    }

    public synchronized void flush()
    {
        // An empty buffer is not logged, so repeated flushes add no blank entries.
        if (_buffer.length() != 0)
        {
            ApplicationServer.getInstance().infoPrintLine(_buffer.toString());
            _buffer.setLength(0);
        }
    }

    public synchronized void println()
    {
        print("\n");
    }

    /**
     * Always reports no error, so callers never see the writer as failed.
     */
    public boolean checkError()
    {
        return false;
    }

    public synchronized void print(char x)
    {
        print(new String(new char[]
        { x }));
    }

    public synchronized void println(char x)
    {
        print(x + "\n");
    }

    public synchronized void print(double x)
    {
        print(String.valueOf(x));
    }

    public synchronized void println(double x)
    {
        print(x + "\n");
    }

    public synchronized void print(float x)
    {
        print(String.valueOf(x));
    }

    public synchronized void println(float x)
    {
        print(x + "\n");
    }

    public synchronized void print(int x)
    {
        print(String.valueOf(x));
    }

    public synchronized void println(int x)
    {
        print(x + "\n");
    }

    public synchronized void print(long x)
    {
        print(String.valueOf(x));
    }

    public synchronized void println(long x)
    {
        print(x + "\n");
    }

    public synchronized void print(boolean x)
    {
        print(String.valueOf(x));
    }

    public synchronized void println(boolean x)
    {
        print(x + "\n");
    }

    public synchronized void print(char[] x)
    {
        print(new String(x));
    }

    public synchronized void println(char[] x)
    {
        print(new String(x) + "\n");
    }

    public synchronized void print(Object x)
    {
        print(x == null ? "null" : x.toString());
    }

    public synchronized void println(Object x)
    {
        print(x + "\n");
    }

    public synchronized void print(String s)
    {
        _buffer.append(s);

        // Only text up to the last newline is logged. For example, a buffer of "a\nb\nc" logs "a"
        // and "b" and keeps "c" for later.
        int lastPos = _buffer.lastIndexOf("\n");
        if (lastPos != -1)
        {
            String chars = _buffer.toString();
            String lines = chars.substring(0, lastPos);
            _buffer.setLength(0);
            _buffer.append(chars.substring(lastPos + 1));

            // StringTokenizer skips empty tokens, so blank lines such as "x\n\ny\n" log only "x"
            // and "y".
            StringTokenizer st = new StringTokenizer(lines, "\n");
            while (st.hasMoreTokens())
            {
                String line = st.nextToken();

                ApplicationServer.getInstance().infoPrintLine(line);
            }
        }
    }

    public synchronized void println(String s)
    {
        print(s + "\n");
    }

    public synchronized void write(int x)
    {
        // Pending text is flushed first so it appears in the log before this byte entry.
        if (_buffer.length() != 0)
        {
            flush();
        }

        ApplicationServer.getInstance().infoPrintLine("byte: " + x);
    }

    public synchronized void write(byte[] bytes)
    {
        write(bytes, 0, bytes.length);
    }

    public synchronized void write(byte[] bytes, int offset, int length)
    {
        if (_buffer.length() != 0)
        {
            flush();
        }

        // The bytes are decoded as UTF-8 and one trailing newline is stripped. The result is
        // logged as a single entry even if it contains more lines.
        ApplicationServer.getInstance().infoPrintLine(
                StringUtil.removeSuffix(UTF8.toString(ArrayUtil.getBytes(bytes, offset, length)),
                        "\n"));
    }
}
