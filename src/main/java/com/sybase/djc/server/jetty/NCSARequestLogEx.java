/*
 * Extends Jetty's NCSA request log with size-based rotation and archiving. Settings come from
 * system properties read once when the class loads, and the constructor parses the size limit.
 * After each entry, log() reads the file's length; once it reaches the limit, rotation copies the
 * file to the next free numbered name and archiving copies it to a name expanded from a %d/%t
 * pattern, optionally zipped. The log is stopped before copying, then the file is deleted and the
 * log restarted so writing continues in an empty file.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.mortbay.jetty.NCSARequestLog;
import org.mortbay.jetty.Request;
import org.mortbay.jetty.Response;

public class NCSARequestLogEx extends NCSARequestLog
{
    /**
     * These descriptors are keyed on SystemProperties, so the values come from system-level
     * settings, not from a per-server property map.
     */
    public static final BooleanProperty logFileRotationProperty = new BooleanProperty(SystemProperties.class,
            "djc.httpLogFileRotation").defaultValue(false);

    public static final BooleanProperty logFileArchiveProperty = new BooleanProperty(SystemProperties.class,
            "djc.httpLogFileArchive").defaultValue(false);
    public static final StringProperty logFileArchiveNameProperty = new StringProperty(SystemProperties.class,
            "djc.httpLogFileArchiveName").defaultValue("");
    public static final BooleanProperty logFileArchiveCompressProperty = new BooleanProperty(SystemProperties.class,
            "djc.httpLogFileArchiveCompress").defaultValue(false);

    public static final StringProperty logFileMaxSizeProperty = new StringProperty(SystemProperties.class,
            "djc.httpLogFileMaxSize").defaultValue("-1");
    /**
     * Read once when the class loads and shared by every instance; changing the properties later
     * has no effect here.
     */
    private static final boolean _logFileRotation = logFileRotationProperty.getBoolean();
    private static final boolean _logFileArchive = logFileArchiveProperty.getBoolean();
    private static final String _logFileArchiveName = logFileArchiveNameProperty.getString();
    private static final boolean _logFileArchiveCompress = logFileArchiveCompressProperty.getBoolean();
    private static final String _strLogFileMaxSize = logFileMaxSizeProperty.getString();
    /**
     * -1 means no limit, which turns off both rotation and archiving since each requires a
     * positive size. It is static, so each constructor call re-parses it for all instances.
     */
    private static long _logFileMaxSize = -1;

    private transient Writer _logFile;

    public NCSARequestLogEx(String filename)
    {
        super(filename);
        setLogFileMaxSize();
    }

    /**
     * Synchronized so that size checks, copies and restarts for one log never interleave with
     * another entry being written.
     */
    public synchronized void log(Request request, Response response)
    {
        super.log(request, response);
        try
        {
            // One length is used for both checks, so when rotation and archiving are both on, a
            // single oversized file is rotated and archived in the same call.
            long length = new File(getFilename()).length();
            System.out.println(length);
            boolean reopen = false;
            if (_logFileRotation)
            {
                if (_logFileMaxSize > 0)
                {
                    if (length >= _logFileMaxSize)
                    {
                        processRotation(getFilename());
                        reopen = true;
                    }
                }
            }
            if (_logFileArchive)
            {
                if (_logFileMaxSize > 0)
                {
                    if (length >= _logFileMaxSize)
                    {
                        processArchive(getFilename());
                        reopen = true;
                    }
                }
            }
            // The copies already hold the content, so the original is deleted and the log
            // restarted, which starts writing to a new file at the same path.
            if (reopen)
            {
                new File(getFilename()).delete();
                doStart();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // On any failure the log is stopped and started again so logging can continue; a
            // failure there is only printed.
            try
            {
                doStop();
                doStart();
            }
            catch (Exception ex2)
            {
                ex2.printStackTrace();
            }
        }
    }

    /**
     * Tries suffixes 1, 2, 3 and so on, padded to three digits, until the name is unused: index 7
     * gives "access.log.007", while index 1234 stays "1234". The log is stopped before copying, so
     * the file is closed; the original is copied, not moved, and log() deletes it afterwards.
     */
    private void processRotation(String logFileName) throws Exception
    {
        String logFileDir = new File(logFileName).getAbsoluteFile().getParent();
        String fileName = new File(logFileName).getName();
        int index = 1;
        while (true)
        {
            String suffix = String.valueOf(index);
            while (suffix.length() < 3)
                suffix = '0' + suffix;
            String oldLogFile = logFileDir + "/" + fileName + "." + suffix;
            if (!new File(oldLogFile).exists())
            {
                new File(logFileDir).mkdirs();
                doStop();
                FileUtil.copyFile(logFileName, oldLogFile);
                return;
            }
            index++;
        }
    }

    /**
     * Expands the pattern on every call, so the %d and %t stamps reflect the moment the limit was
     * hit. With compression on, the copy is zipped to the same name plus ".zip", and the unzipped
     * copy is deleted only when compressFile reports success.
     */
    private void processArchive(String logFileName) throws Exception
    {
        String logFileArchiveName = expandFileName(_logFileArchiveName);
        doStop();
        FileUtil.copyFile(logFileName, logFileArchiveName);

        if (_logFileArchiveCompress)
        {
            File srcFile = new File(logFileArchiveName);
            File destFile = new File(logFileArchiveName + ".zip");

            if (compressFile(srcFile, destFile))
            {
                srcFile.delete();
            }
        }
    }

    /**
     * Replace the following pattern in the String with dynamic values. %t - timestamp (format:HHmmss) %d - datestamp
     * (format:MMddyyyy)
     * 
     * @param fileName -
     *                File name to parse.
     * @return -
     *             modified filename.
     */
    private String expandFileName(String fileName)
    {
        // A null pattern expands to the empty string.
        if (fileName == null)
        {
            return "";
        }
        StringBuffer sb = new StringBuffer(fileName.length() * 2);
        String tmp = fileName;
        // Each pass copies the text before a %, then replaces the % and the next character: "%t"
        // gives HHmmss, "%d" gives MMddyyyy, "%%" gives a single %, and any other pair such as
        // "%x" is kept as is. For example, "web_%d.log" becomes "web_" plus an eight-digit date
        // stamp plus ".log". A % as the last character makes charAt throw
        // StringIndexOutOfBoundsException, which log() catches.
        int pos = tmp.indexOf("%");
        while (pos >= 0)
        {
            sb.append(tmp.substring(0, pos));
            char next_char = tmp.charAt(++pos);
            if (next_char == 't')
            {
                sb.append("" + getTimeStamp());
            }
            else if (next_char == 'd')
            {
                sb.append("" + getDateStamp());
            }
            else if (next_char == '%')
            {
                sb.append("%");
            }
            else
            {
                sb.append("%" + next_char);
            }
            // Skips past the character after %, so a "%%" pair is never read again as the start of
            // a new pattern.
            tmp = tmp.substring(pos + 1);
            pos = tmp.indexOf("%");
        }
        sb.append(tmp);
        return sb.toString();
    }

    /**
     * Formatters are created on first use and kept per instance; they are reached only through
     * processArchive, which runs inside the synchronized log().
     */
    protected SimpleDateFormat _sdfDS = null;
    protected SimpleDateFormat _sdfTS = null;

    /**
     * returns a datestamp. e.g. MMddyyyy
     */
    private String getDateStamp()
    {
        String rc = "";
        if (_sdfDS == null)
        {
            synchronized (this)
            {
                if (_sdfDS == null)
                {
                    _sdfDS = new SimpleDateFormat("MMddyyyy");
                }
            }
        }
        rc = _sdfDS.format(new Date(System.currentTimeMillis()));
        return rc;
    }

    /**
     * returns a timestamp. e.g. HHmmss
     */
    private String getTimeStamp()
    {
        String rc = "";
        if (_sdfTS == null)
        {
            synchronized (this)
            {
                if (_sdfTS == null)
                {
                    _sdfTS = new SimpleDateFormat("HHmmss");
                }
            }
        }
        rc = _sdfTS.format(new Date(System.currentTimeMillis()));
        return rc;
    }

    /**
     * compress passed file into a zip archive.
     * 
     * @param srcFile -
     *                input file to compress.
     * @param destFile -
     *                compressed output file.
     * @return true -
     *            successful compression.
     */
    protected boolean compressFile(File srcFile, File destFile)
    {
        // Writes the source as a single zip entry named after the source file, copying it in
        // 8096-byte blocks until read returns -1. Returns true only when both the copy and the
        // closing of both streams succeed; any exception is printed and yields false.
        boolean rc = false;
        byte[] block = new byte[8096];
        boolean okCopy = false;
        boolean okClose = false;
        FileInputStream fis = null;
        ZipOutputStream zos = null;
        try
        {
            int len = 0;
            fis = new FileInputStream(srcFile);
            zos = new ZipOutputStream(new FileOutputStream(destFile));
            zos.putNextEntry(new ZipEntry(srcFile.getName()));
            len = fis.read(block);
            while (len != -1)
            {
                zos.write(block, 0, len);
                len = fis.read(block);
            }
            okCopy = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                if (fis != null)
                {
                    fis.close();
                }
                if (zos != null)
                {
                    // The entry is closed before the stream, so the zip is written out completely
                    // before its file is closed.
                    zos.closeEntry();
                    zos.close();
                }
                okClose = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        rc = okClose && okCopy;
        return rc;
    }

    /**
     * Parses the size string: "-1" gives -1, "10m" or "10M" gives 10 * 1024 * 1024 = 10485760
     * bytes, and "512k" gives 524288. A suffixed value that does not parse as a long gives -1. Any
     * other form, such as a plain "1000", matches no branch and leaves the field unchanged.
     */
    protected static void setLogFileMaxSize()
    {
        if (_strLogFileMaxSize.equals("-1"))
        {
            _logFileMaxSize = -1L;
        }
        else if (_strLogFileMaxSize.endsWith("m") || _strLogFileMaxSize.endsWith("M"))
        {
            String s = _strLogFileMaxSize.substring(0, _strLogFileMaxSize.length() - 1);
            try
            {
                _logFileMaxSize = Long.parseLong(s) * 1024 * 1024;
            }
            catch (Exception e)
            {
                _logFileMaxSize = -1;
            }
        }
        else if (_strLogFileMaxSize.endsWith("k") || _strLogFileMaxSize.endsWith("K"))
        {
            String s = _strLogFileMaxSize.substring(0, _strLogFileMaxSize.length() - 1);
            try
            {
                _logFileMaxSize = Long.parseLong(s) * 1024;
            }
            catch (Exception e)
            {
                _logFileMaxSize = -1;
            }
        }
    }
}
