/*
 * Replaces console printing with line-by-line logging. Every print and println variant turns its
 * argument into text and funnels it into print(String), which collects characters in a buffer and
 * passes completed lines to ConsoleOutput.infoPrintLine. Raw byte writes skip the buffer and are
 * logged as whole messages, after any pending text is flushed. A per-thread flag marks when a
 * logging call is in progress, so output the logger itself produces on that thread goes straight
 * to the wrapped stream instead of being captured again. All print, println, write and flush
 * methods are synchronized on the stream.
 */
package com.sybase.djc.log;

import com.sybase.djc.util.StringUtil;

import java.io.PrintStream;
import java.util.StringTokenizer;

/**
 * Console output stream. Captures output to the console and logs it
 * line by line through ConsoleOutput.
 */
public class ConsoleOutputStream extends PrintStream
{
    /**
     * Pending text not yet logged. flush empties it, and print(String) trims it to the part after
     * the last newline it handled.
     */
    private StringBuffer    _capture    = new StringBuffer();
    /**
     * Receives output only while the per-thread flag is set; checkError also reports its state.
     */
    private PrintStream     _out;
    /**
     * True on a thread only while that thread is inside a ConsoleOutput call, null otherwise.
     */
    private ThreadLocal<Boolean>     _invoked = new ThreadLocal<>();

    public ConsoleOutputStream (PrintStream out)
    {
        // The overridden print, println and write methods send text to the log or to _out, not to
        // this superclass stream.
        super(System.out);
        _out = out;
    }

    public void close()
    {
        // don't allow anyone to close underlying output stream.
    }

    @Override
    public synchronized void flush()
    {
        // Outside a logging call, flush logs any buffered partial line as one message and does not
        // flush _out. Inside a logging call it only flushes _out.
        if (_invoked.get() == null)
        {
            if (_capture.length() != 0)
            {
                // The flag is set before the logger runs, so anything the logger prints on this
                // thread passes through instead of being buffered.
                _invoked.set(true);
                ConsoleOutput.getInstance().infoPrintLine(_capture.toString());
                _invoked.set(null);
                // The buffer is cleared after logging so a later flush does not log the same text
                // twice.
                _capture.setLength(0);
            }
        }
        else
        {
            _out.flush();
        }
    }

    @Override
    public synchronized void println()
    {
        // Every println variant appends a newline and delegates to print(String), so lines are
        // split in one place.
        print("\n");
    }


    @Override
    public boolean checkError()
    {
        return _out.checkError();
    }

    @Override
    public synchronized void print(char x)
    {
        print(new String(new char[]{x}));
    }

    @Override
    public synchronized void println(char x)
    {
        print(x + "\n");
    }

    @Override
    public synchronized void print(double x)
    {
        print(String.valueOf(x));
    }

    @Override
    public synchronized void println(double x)
    {
        print(x + "\n");
    }

    @Override
    public synchronized void print(float x)
    {
        print(String.valueOf(x));
    }

    @Override
    public synchronized void println(float x)
    {
        print(x + "\n");
    }

    @Override
    public synchronized void print(int x)
    {
        print(String.valueOf(x));
    }

    @Override
    public synchronized void println(int x)
    {
        print(x + "\n");
    }

    @Override
    public synchronized void print(long x)
    {
        print(String.valueOf(x));
    }

    @Override
    public synchronized void println(long x)
    {
        print(x + "\n");
    }

    @Override
    public synchronized void print(boolean x)
    {
        print(String.valueOf(x));
    }

    @Override
    public synchronized void println(boolean x)
    {
        print(x + "\n");
    }

    @Override
    public synchronized void print(char x[])
    {
        print(new String(x));
    }

    @Override
    public synchronized void println(char x[])
    {
        print(new String(x) + "\n");
    }

    @Override
    public synchronized void print(Object x)
    {
        // A null object prints as the text null, and println(Object) gets the same result through
        // string concatenation.
        print(x == null ? "null" : x.toString());
    }

    @Override
    public synchronized void println(Object x)
    {
        print(x + "\n");
    }

    @Override
    public synchronized void print(String s)
    {
        // lastPos is read before s is appended, so it finds the last newline already buffered and
        // a newline arriving in s is handled on a later call. Example: with an empty buffer,
        // print("a\n") only buffers it. A following print("b") finds lastPos 1, logs "a" and keeps
        // "b".
        int lastPos = _capture.lastIndexOf("\n");

        if (_invoked.get() == null)
        {
            _capture.append(s);
            if (lastPos != -1)
            {
                String chars = _capture.toString();
                // Text before that newline is logged. Text after it, including the newly appended
                // s, stays buffered without the newline.
                String lines = chars.substring(0, lastPos);

                _capture.setLength(0);
                _capture.append(chars.substring(lastPos + 1));

                _invoked.set(true);
                // StringTokenizer skips empty tokens, so blank lines from consecutive newlines are
                // not logged.
                StringTokenizer st = new StringTokenizer(lines, "\n");
                while (st.hasMoreTokens())
                {
                    String line = st.nextToken();
                    ConsoleOutput.getInstance().infoPrintLine(line);
                }
                _invoked.set(null);
            }
        }
        else
        {
            _out.print(s);
            if (lastPos != -1)
            {
                _out.flush();
            }
        }
    }

    @Override
    public synchronized void println(String s)
    {
        print(s + "\n");
    }

    @Override
    public synchronized void write(int x)
    {
        // A single byte is not decoded but logged as its number: write(65) logs "byte: 65".
        // Buffered text is logged first so messages keep their order.
        if (_invoked.get() == null)
        {
            // flush any previous content that's not a complete line
            if (_capture.length() != 0)
            {
                flush();
            }
            _invoked.set(true);
            ConsoleOutput.getInstance().infoPrintLine("byte: " + x);
            _invoked.set(null);
        }
        else
        {
            _out.write(x);
        }
    }

    @Override
    public synchronized void write(byte[] bytes)
    {
        // Delegates so that both array forms share the range handling below.
        write(bytes, 0, bytes.length);
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int length)
    {
        if (_invoked.get() == null)
        {
            // flush any previous content that's not a complete line
            if (_capture.length() != 0)
            {
                flush();
            }

            try
            {
                // Decodes using the JVM's file.encoding property. A bad offset or length, or an
                // unsupported encoding name, throws and lands in the catch below.
                String printline = new String(bytes, offset, length, System.getProperty("file.encoding"));

                _invoked.set(true);
                // The whole decoded chunk becomes one log message, even if it spans several lines.
                ConsoleOutput.getInstance().infoPrintLine(StringUtil.removeSuffix(printline, "\n"));
                _invoked.set(null);
            }
            // drop the data if there is an exception
            catch (Exception ex) { }
        }
        else
        {
            _out.write(bytes, offset, length);
        }
    }
}
