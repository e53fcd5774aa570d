package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs an operating system command and waits for it to end, collecting its standard output and
 * standard error as the result. Each getInstance call gives a new instance.
 */
public abstract class ProcessUtil
{
    public static final Component component = new Component(ProcessUtil.class);

    public static ProcessUtil getInstance()
    {
        return (ProcessUtil) component.getInstance();
    }

    private PrintStream _echo;

    private boolean _destroyOnExit = true;

    private byte[] _output;

    private String _command = "";

    private int _exitValue;

    private String _result = "";

    /**
     * With echo on, the command's output is also copied to System.out as it arrives.
     */
    public void setEcho(boolean echo)
    {
        _echo = echo ? System.out : null;
    }

    public void setEcho(PrintStream echo)
    {
        _echo = echo;
    }

    /**
     * By default a command still running when this VM exits is destroyed.
     */
    public void setDestroyOnExit(boolean destroyOnExit)
    {
        _destroyOnExit = destroyOnExit;
    }

    /**
     * Bytes written to the command's standard input before it is closed.
     */
    public void setOutput(byte[] output)
    {
        _output = output;
    }

    public void run(String command)
    {
        run(command, null, null);
    }

    /**
     * Runs the command line. Double quotes group words, except on Windows, where the line is
     * passed to the system as it is.
     */
    public void run(String command, String[] env, File dir)
    {
        _command = command;
        if (SystemUtil.isWindows())
        {
            try
            {
                run(Runtime.getRuntime().exec(command, env, dir));
            }
            catch (IOException ex)
            {
                throw new SystemException("Command: " + command, ex);
            }
        }
        else
        {
            run(split(command), env, dir);
        }
    }

    public void run(String[] command, String[] env, File dir)
    {
        // The words are joined with spaces for error messages only. Quotes and embedded blanks are
        // not shown.
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < command.length; i++)
        {
            if (i != 0)
            {
                line.append(' ');
            }
            line.append(command[i]);
        }
        _command = line.toString();
        try
        {
            run(Runtime.getRuntime().exec(command, env, dir));
        }
        catch (IOException ex)
        {
            throw new SystemException("Command: " + _command, ex);
        }
    }

    /**
     * Waits for a started process, writing the output set by setOutput to its standard input and
     * collecting its standard output and standard error.
     */
    public void run(final Process process)
    {
        Thread destroyer = null;
        if (_destroyOnExit)
        {
            // If the VM exits while this thread is still waiting, the hook destroys the process.
            destroyer = new Thread()
            {
                public void run()
                {
                    process.destroy();
                }
            };
            try
            {
                Runtime.getRuntime().addShutdownHook(destroyer);
            }
            catch (IllegalStateException shuttingDown)
            {
                destroyer = null;
            }
        }
        try
        {
            // Both readers write into this one buffer, so standard output and standard error are
            // interleaved in the order the chunks arrive.
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            // Both streams are drained on their own threads before standard input is written. This
            // keeps a command that fills a pipe from blocking while this thread writes or waits.
            Thread errorReader = new Reader(process.getErrorStream(), result);
            errorReader.start();
            Thread outputReader = new Reader(process.getInputStream(), result);
            outputReader.start();
            OutputStream stdin = process.getOutputStream();
            try
            {
                if (_output != null)
                {
                    stdin.write(_output);
                }
            }
            catch (IOException ignore)
            {
                // the command did not read its input
            }
            finally
            {
                try
                {
                    // Closing standard input tells the command the input has ended. A command that
                    // reads until the end of its input would otherwise never exit.
                    stdin.close();
                }
                catch (IOException ignore)
                {
                    // already closed by the command
                }
            }
            // The readers are joined before waitFor, so all output is in the buffer before the
            // result is taken. They end when the process's streams close.
            outputReader.join();
            errorReader.join();
            _exitValue = process.waitFor();
            synchronized (result)
            {
                _result = result.toString();
            }
        }
        catch (InterruptedException ex)
        {
            throw new SystemException("Command: " + _command, ex);
        }
        finally
        {
            // Removing the hook keeps hooks from piling up, one for each finished command, for as
            // long as the VM lives.
            if (destroyer != null)
            {
                try
                {
                    Runtime.getRuntime().removeShutdownHook(destroyer);
                }
                catch (IllegalStateException shuttingDown)
                {
                    // the hook runs anyway
                }
            }
        }
    }

    public int exitValue()
    {
        return _exitValue;
    }

    /**
     * Returns the standard output and standard error of the last command run.
     */
    public String getResult()
    {
        return _result;
    }

    /**
     * Throws a SystemException holding the command and its output when the last command ended
     * with a non-zero exit value.
     */
    public void checkStatus()
    {
        // Before any command has run, the exit value is 0, so this does not throw.
        if (_exitValue != 0)
        {
            throw new SystemException("Command: " + _command + "\nExit Value: " + _exitValue + "\nOutput: " + _result);
        }
    }

    /**
     * Quotes switch grouping on and off and are dropped. For example, a "b c"d gives the words [a,
     * b cd]. A "" pair gives an empty word, and an unclosed quote runs to the end of the line.
     */
    private static String[] split(String command)
    {
        List words = new ArrayList();
        StringBuffer word = null;
        boolean inQuotes = false;
        for (int i = 0; i < command.length(); i++)
        {
            char c = command.charAt(i);
            if (c == '"')
            {
                inQuotes = !inQuotes;
                if (word == null)
                {
                    word = new StringBuffer();
                }
            }
            else if (!inQuotes && Character.isWhitespace(c))
            {
                if (word != null)
                {
                    words.add(word.toString());
                    word = null;
                }
            }
            else
            {
                if (word == null)
                {
                    word = new StringBuffer();
                }
                word.append(c);
            }
        }
        if (word != null)
        {
            words.add(word.toString());
        }
        return (String[]) words.toArray(new String[words.size()]);
    }

    /**
     * Copies a stream of the command into the result, and to the echo stream if set.
     */
    private class Reader extends Thread
    {
        private final InputStream _in;

        private final ByteArrayOutputStream _result;

        Reader(InputStream in, ByteArrayOutputStream result)
        {
            _in = in;
            _result = result;
            // A daemon thread, so a reader blocked on a stream that never closes does not keep the
            // VM from exiting.
            setDaemon(true);
        }

        public void run()
        {
            byte[] buffer = new byte[4096];
            int n;
            try
            {
                while ((n = _in.read(buffer)) != -1)
                {
                    // Both readers write to the same buffer, so the writes are serialized on it.
                    synchronized (_result)
                    {
                        _result.write(buffer, 0, n);
                    }
                    // The echo stream is read once, so a concurrent setEcho cannot change it
                    // between the null test and the write.
                    PrintStream echo = _echo;
                    if (echo != null)
                    {
                        echo.write(buffer, 0, n);
                        echo.flush();
                    }
                }
            }
            catch (IOException ignore)
            {
                // the stream ends with the command
            }
            finally
            {
                try
                {
                    _in.close();
                }
                catch (IOException ignore)
                {
                    // nothing more to read
                }
            }
        }
    }
}
