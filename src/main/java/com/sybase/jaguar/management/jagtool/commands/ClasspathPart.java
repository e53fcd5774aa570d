/*
 * Represents one classpath entry, either a directory or a readable file treated as a zip archive,
 * and reads class or resource bytes from it. The entry's kind is found lazily by scan on the first
 * load call and kept in _type. Directory entries read plain files, while file entries open one
 * ZipFile that stays open until close. Load failures return null instead of throwing.
 */
package com.sybase.jaguar.management.jagtool.commands;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Implements one element of a classpath
 */
public class ClasspathPart {

    public static final int UNKNOWN_TYPE = 0;

    public static final int DIRECTORY_TYPE = 1;

    public static final int FILE_TYPE = 2;

    public static final int ERROR_TYPE = 3;

    protected String _part;

    protected ClassLoader _loader;

    /**
     * @param part the string defining this element
     */
    public ClasspathPart(ClassLoader loader, String part)
    {
        _loader = loader;
        // A null part is treated as an empty string.
        _part = (part != null) ? part : "";
        _file = new File(_part);
    }

    protected File _file;

    /**
     * @return the integer defining the element type
     */
    protected int scan()
    {
        // A file that exists but cannot be read falls through to UNKNOWN_TYPE.
        if (_file.exists()) {
            if (_file.isDirectory())
                return DIRECTORY_TYPE;
            else if (_file.isFile() && _file.canRead())
                return FILE_TYPE;
        }
        return UNKNOWN_TYPE;
    }

    public void close()
    {
        // Errors while closing are ignored. The field is reset so that a later archive load opens
        // the zip again.
        if (_zipFile != null) {
            try {
                _zipFile.close();
            }
            catch (Exception ignore) {
            }
            _zipFile = null;
        }
    }

    protected void finalize() throws Throwable
    {
        close();
        super.finalize();
    }

    public byte[] loadClassData(String cname)
    {
        if (_type == ERROR_TYPE)
            return null;
        // An UNKNOWN_TYPE result is not kept, so the entry is scanned again on the next call.
        if (_type == UNKNOWN_TYPE) {
            _type = scan();
            if (_type == UNKNOWN_TYPE || _type == ERROR_TYPE)
                return null;
        }
        if (_type == DIRECTORY_TYPE) {
            // For example, "a.b.Foo" becomes "a/b/Foo.class" with a '/' separator. Archive lookups
            // always use '/', as zip entry names do.
            cname = cname.replace('.', File.separatorChar);
            cname += ".class";
            return loadFromDirectory(cname);
        } else if (_type == FILE_TYPE) {
            cname = cname.replace('.', '/');
            cname += ".class";
            return loadFromArchive(cname);
        }
        return null;
    }

    public byte[] loadResourceData(String path)
    {
        if (_type == ERROR_TYPE)
            return null;
        if (_type == UNKNOWN_TYPE) {
            _type = scan();
            if (_type == UNKNOWN_TYPE || _type == ERROR_TYPE)
                return null;
        }
        if (_type == DIRECTORY_TYPE)
            return loadFromDirectory(path);
        else if (_type == FILE_TYPE)
            return loadFromArchive(path);
        return null;
    }

    private byte[] loadFromDirectory(String relpath)
    {
        // For example, part "lib" and relpath "a/B.class" give "lib/a/B.class". The separator is
        // added only when the part does not already end with one.
        int len = _part.length();
        StringBuffer buf = new StringBuffer(relpath.length() + len + 20);
        if (len > 0) {
            buf.append(_part);
            if (buf.charAt(len - 1) != File.separatorChar)
                buf.append(File.separatorChar);
        }
        buf.append(relpath);
        File path = new File(buf.toString());
        if (path.exists() && path.isFile()) {
            try {
                InputStream is = new FileInputStream(path);
                int bufsize = (int) path.length();
                byte[] data = new byte[bufsize];
                is.read(data, 0, bufsize);
                is.close();
                return data;
            }
            catch (Exception e) {
            	e.printStackTrace();
            }
        }
        return null;
    }

    private byte[] loadFromArchive(String relpath)
    {
        try {
            // The archive is opened once and reused by later lookups.
            if (_zipFile == null)
                _zipFile = new ZipFile(_part);
            ZipEntry ze = _zipFile.getEntry(relpath);
            if (ze == null)
                return null;
            byte[] data = new byte[(int) ze.getSize()];
            InputStream is = _zipFile.getInputStream(ze);
            int off = 0;
            int len = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or the stream ends (-1).
            while (off < data.length
                    && (len = is.read(data, off, data.length - off)) >= 0)
                off += len;
            is.close();
            return data;
        }
        catch (Exception e) {
        	e.printStackTrace();
        }
        return null;
    }

    public String toString()
    {
        return _part;
    }

    protected int _type = UNKNOWN_TYPE;

    protected ZipFile _zipFile = null;
}
