package com.sybase.djc.util;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.SystemProperties;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Utility methods related to files, directories and jar files. Paths given back use '/' as the
 * separator. File name patterns use '*' for any characters and '?' for one character; an empty
 * pattern matches every name.
 */
public abstract class FileUtil
{
    /** Temporary directories older than this are removed by cleanupOldTempDirs. */
    private static final long OLD_TEMP_DIR_AGE = 24L * 60L * 60L * 1000L;

    /**
     * Guarded by the FileUtil class lock in newTempDir; it keeps names unique within one
     * millisecond.
     */
    private static int _tempCounter;

    // ------------------------------------------------------------------------------------------
    // Path names
    // ------------------------------------------------------------------------------------------

    /**
     * Normalizes a path: '/' separators, no repeated separators, no "." parts, ".." parts
     * resolved where possible and no trailing separator.
     */
    public static String pretty(String path)
    {
        if (path == null)
        {
            return null;
        }
        // Backslashes become '/' first, so Windows paths split the same way.
        path = path.replace('\\', '/');
        boolean absolute = path.startsWith("/");
        // A leading "//" is kept as a UNC prefix; such a path is also absolute.
        boolean unc = path.startsWith("//");
        List parts = new ArrayList();
        // Empty names from repeated or trailing separators are skipped below.
        String[] names = path.split("/");
        for (int i = 0; i < names.length; i++)
        {
            String name = names[i];
            if (name.length() == 0 || name.equals("."))
            {
                continue;
            }
            // ".." removes the previous name unless that is ".." too or a drive such as "C:":
            // "a/b/../c" gives "a/c", while "../../x" stays.
            if (name.equals("..") && parts.size() != 0 && !parts.get(parts.size() - 1).equals("..")
                && !((String) parts.get(parts.size() - 1)).endsWith(":"))
            {
                parts.remove(parts.size() - 1);
                continue;
            }
            // ".." above the root of an absolute path is dropped: "/../a" gives "/a".
            if (name.equals("..") && parts.size() == 0 && absolute)
            {
                continue;
            }
            parts.add(name);
        }
        StringBuffer sb = new StringBuffer(path.length());
        if (unc)
        {
            sb.append("//");
        }
        else if (absolute)
        {
            sb.append('/');
        }
        for (int i = 0; i < parts.size(); i++)
        {
            if (i != 0)
            {
                sb.append('/');
            }
            sb.append(parts.get(i));
        }
        // Nothing left: "" stays "", while "a/.." or "./." give ".".
        if (sb.length() == 0)
        {
            return path.length() == 0 ? "" : ".";
        }
        if (sb.length() == 2 && sb.charAt(1) == ':')
        {
            // "C:" keeps its root
            sb.append('/');
        }
        return sb.toString();
    }

    /**
     * Converts a path, path list or command line for the platform, and quotes it when it holds
     * spaces.
     */
    public static String platformPath(String path)
    {
        return platformPath(path, true);
    }

    /**
     * Converts a path, path list or command line for the platform: a leading "~" is expanded,
     * separators become the platform's and, off Windows, ';' list separators become ':'. With
     * quote, a result holding spaces is put in double quotes unless it is quoted already.
     */
    public static String platformPath(String path, boolean quote)
    {
        if (path == null)
        {
            return null;
        }
        // The home directory is expanded first; pretty there turns separators into '/', which the
        // next step converts.
        path = expandHomeRelativePath(path);
        path = platformSlashes(path);
        if (!isWindows())
        {
            // Every ';' is replaced, so a ';' inside a command line becomes the path separator as
            // well.
            path = path.replace(';', File.pathSeparatorChar);
        }
        // Only a leading quote counts as already quoted.
        if (quote && path.indexOf(' ') != -1 && !path.startsWith("\""))
        {
            path = "\"" + path + "\"";
        }
        return path;
    }

    public static String platformSlashes(String path)
    {
        return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
    }

    /**
     * Replaces a leading "~" (alone or followed by a separator) with the home directory.
     */
    public static String expandHomeRelativePath(String path)
    {
        if (path == null || !path.startsWith("~"))
        {
            return path;
        }
        // "~name" is not expanded and is returned as it is.
        if (path.length() == 1 || path.charAt(1) == '/' || path.charAt(1) == '\\')
        {
            return pretty(SystemProperties.getHome() + path.substring(1));
        }
        return path;
    }

    /**
     * Returns the path below the home directory ("/config" gives "HOME/config"); a "~" path is
     * expanded.
     */
    public static String getAbsolutePath(String path)
    {
        if (path.startsWith("~"))
        {
            return expandHomeRelativePath(path);
        }
        // A path starting with '/' gives a doubled separator, which pretty removes.
        return pretty(SystemProperties.getHome() + "/" + path);
    }

    /**
     * Adds an entry to a ';' separated path list.
     */
    public static String appendPath(String pathList, String path)
    {
        if (pathList == null || pathList.length() == 0)
        {
            return path;
        }
        if (path == null || path.length() == 0)
        {
            return pathList;
        }
        // No check is made for duplicate entries.
        return pathList + ";" + path;
    }

    public static boolean isWindows()
    {
        return SystemUtil.isWindows();
    }

    public static String getShellExtension()
    {
        return SystemUtil.getShellScriptSuffix();
    }

    /**
     * Returns the directory holding the JDK tools (keytool, javac, ...).
     */
    public static String getJdkBinDirectory()
    {
        String javaHome = System.getProperty("java.home");
        File bin = new File(javaHome, "bin");
        // When java.home is the JRE inside a JDK, javac is in the parent's bin; if neither has it,
        // the JRE bin is returned.
        if (!new File(bin, "javac" + SystemUtil.getExecutableSuffix()).exists())
        {
            File parentBin = new File(new File(javaHome).getParentFile(), "bin");
            if (new File(parentBin, "javac" + SystemUtil.getExecutableSuffix()).exists())
            {
                bin = parentBin;
            }
        }
        return bin.getPath();
    }

    // ------------------------------------------------------------------------------------------
    // Directories and files
    // ------------------------------------------------------------------------------------------

    /**
     * Creates the directory and any missing parents.
     */
    public static void mkdir(String dir)
    {
        File file = new File(dir);
        // isDirectory is checked again because mkdirs fails when another thread or process created
        // the directory meanwhile.
        if (!file.isDirectory() && !file.mkdirs() && !file.isDirectory())
        {
            throw new SystemException("Cannot create directory: " + dir);
        }
    }

    /**
     * Creates the missing parent directories of the file.
     */
    public static void mkdirs(String fileName)
    {
        // The absolute form gives a bare file name its parent, the current directory; a root has
        // none.
        File parent = new File(fileName).getAbsoluteFile().getParentFile();
        if (parent != null)
        {
            mkdir(parent.getPath());
        }
    }

    public static boolean deleteFile(String fileName)
    {
        File file = new File(fileName);
        // True when the file is gone afterwards, also when it never existed.
        return file.delete() || !file.exists();
    }

    /**
     * Deletes the directory with everything in it.
     */
    public static void deleteDir(String dir)
    {
        delete(new File(dir));
    }

    public static void deleteDir(String dir, boolean deleteOnExit)
    {
        if (deleteOnExit)
        {
            deleteDirOnExit(dir);
        }
        else
        {
            deleteDir(dir);
        }
    }

    /**
     * Deletes each file or directory of the list and returns those that could not be deleted.
     * With force, read-only files are made writable first.
     */
    public static String[] deleteFiles(List files, boolean force)
    {
        List failed = new ArrayList();
        for (int i = 0; i < files.size(); i++)
        {
            String name = (String) files.get(i);
            File file = new File(name);
            if (force)
            {
                // Only the entry itself is made writable, not the files inside a directory.
                file.setWritable(true);
            }
            delete(file);
            if (file.exists())
            {
                failed.add(name);
            }
        }
        return (String[]) failed.toArray(new String[failed.size()]);
    }

    public static void deleteFileOnExit(String fileName)
    {
        new File(fileName).deleteOnExit();
    }

    public static void deleteDirOnExit(final String dir)
    {
        // Each call adds its own shutdown hook, which runs at normal JVM exit.
        Runtime.getRuntime().addShutdownHook(new Thread()
        {
            public void run()
            {
                delete(new File(dir));
            }
        });
    }

    private static void delete(File file)
    {
        File[] children = file.listFiles();
        // A symbolic link to a directory is deleted as a link, leaving the target's content;
        // failures are ignored, so callers check exists.
        if (children != null && !isLink(file))
        {
            for (int i = 0; i < children.length; i++)
            {
                delete(children[i]);
            }
        }
        file.delete();
    }

    private static boolean isLink(File file)
    {
        return java.nio.file.Files.isSymbolicLink(file.toPath());
    }

    /**
     * Copies a file, creating the target's directories. A target newer than the source is kept
     * unless djc.fileCopyForceOverwrite is set; the source's time stamp is kept unless
     * djc.fileCopyPreserveTimestamp is false.
     */
    public static void copyFile(String from, String to)
    {
        File source = new File(from);
        File target = new File(to);
        // A directory target receives a file of the source's name.
        if (target.isDirectory())
        {
            target = new File(target, source.getName());
        }
        // Only a strictly newer target is kept; an equal time stamp is overwritten.
        if (target.exists() && target.lastModified() > source.lastModified()
            && !SystemProperties.getFileCopyForceOverwrite())
        {
            return;
        }
        mkdirs(target.getPath());
        InputStream in = null;
        OutputStream out = null;
        try
        {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            StreamUtil.copy(in, out);
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot copy " + from + " to " + to, ex);
        }
        finally
        {
            StreamUtil.close(in);
            StreamUtil.close(out);
        }
        // The time stamp is set after the streams are closed, so no later write changes it.
        if (SystemProperties.getFileCopyPreserveTimestamp())
        {
            target.setLastModified(source.lastModified());
        }
    }

    /**
     * Copies the directory's content into the target directory.
     */
    public static void copyDir(String fromDir, String toDir)
    {
        mkdir(toDir);
        File[] children = new File(fromDir).listFiles();
        // null when fromDir is not a readable directory; toDir has still been created.
        if (children == null)
        {
            return;
        }
        for (int i = 0; i < children.length; i++)
        {
            String target = toDir + "/" + children[i].getName();
            if (children[i].isDirectory())
            {
                copyDir(children[i].getPath(), target);
            }
            else
            {
                copyFile(children[i].getPath(), target);
            }
        }
    }

    /**
     * Copies files named relative to fromDir to the same relative names below toDir.
     */
    public static void copyFiles(String fromDir, String toDir, List files)
    {
        copyFiles(fromDir, toDir, files, false);
    }

    public static void copyFiles(String fromDir, String toDir, List files, boolean ignoreErrors)
    {
        for (int i = 0; i < files.size(); i++)
        {
            String name = (String) files.get(i);
            String from = fromDir + "/" + name;
            String to = toDir + "/" + name;
            try
            {
                if (new File(from).isDirectory())
                {
                    copyDir(from, to);
                }
                else
                {
                    copyFile(from, to);
                }
            }
            catch (RuntimeException ex)
            {
                // Only runtime exceptions are skipped with ignoreErrors; the remaining names are
                // still copied.
                if (!ignoreErrors)
                {
                    throw ex;
                }
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // Finding files
    // ------------------------------------------------------------------------------------------

    /**
     * Returns the full paths of the files directly in the directory.
     */
    public static List findFiles(String dir)
    {
        return findFiles(dir, "", true, false);
    }

    /**
     * Returns the full paths of the files in the directory and below whose names match.
     */
    public static List findFiles(String dir, String pattern)
    {
        return findFiles(dir, pattern, true, true);
    }

    /**
     * Returns the files whose names match, as full paths or as paths relative to the directory.
     * A pattern holding "**" also searches below the directory.
     */
    public static List findFiles(String dir, String pattern, boolean fullPath, boolean recursive)
    {
        return findFiles(dir, pattern, fullPath, recursive, false);
    }

    public static List findFiles(String dir, String pattern, boolean fullPath, boolean recursive, boolean ignoreCase)
    {
        List list = new ArrayList();
        dir = pretty(dir);
        // With fullPath the names start with the normalized dir and '/', otherwise they are
        // relative to it.
        find(list, new File(dir), fullPath ? dir + "/" : "", "", pattern,
            recursive || pattern.indexOf("**") != -1 || pattern.indexOf('/') != -1, ignoreCase, false);
        return list;
    }

    /**
     * Returns the full paths of the files matching any of the patterns; a pattern holding "**" or
     * '/' also searches below the directory.
     */
    public static List findFiles(String dir, String[] patterns, boolean recursive)
    {
        List list = new ArrayList();
        for (int i = 0; i < patterns.length; i++)
        {
            if (patterns[i] == null)
            {
                continue;
            }
            List found = findFiles(dir, patterns[i], true, recursive);
            for (int j = 0; j < found.size(); j++)
            {
                // A file matching several patterns is listed once, at the place it was first
                // found.
                ListUtil.addIfNotPresent(list, found.get(j));
            }
        }
        return list;
    }

    /**
     * Returns the full paths of the files whose names match; a pattern holding "**" or '/' also
     * searches below the directory.
     */
    public static List findFiles(String dir, String pattern, boolean recursive)
    {
        return findFiles(dir, pattern, true, recursive);
    }

    /**
     * Returns the full paths of the directories directly in the directory whose names match.
     */
    public static List findDirs(String dir, String pattern)
    {
        return findDirs(dir, pattern, true);
    }

    public static List findDirs(String dir, String pattern, boolean fullPath)
    {
        List list = new ArrayList();
        dir = pretty(dir);
        // The directory search never recurses.
        find(list, new File(dir), fullPath ? dir + "/" : "", "", pattern, false, false, true);
        return list;
    }

    /**
     * A pattern holding '/' is matched against the path relative to the search root, any other
     * against the name.
     */
    private static void find(List list, File dir, String prefix, String relative, String pattern, boolean recursive,
        boolean ignoreCase, boolean dirs)
    {
        File[] children = dir.listFiles();
        if (children == null)
        {
            return;
        }
        // Sorting gives a stable order whatever the file system's listing order.
        java.util.Arrays.sort(children);
        for (int i = 0; i < children.length; i++)
        {
            File child = children[i];
            String name = child.getName();
            String matched = pattern.indexOf('/') == -1 ? name : relative + name;
            if (child.isDirectory() == dirs && matches(matched, pattern, ignoreCase))
            {
                list.add(prefix + name);
            }
            // Directories are searched even when their own name does not match.
            if (recursive && child.isDirectory())
            {
                find(list, child, prefix + name + "/", relative + name + "/", pattern, true, ignoreCase, dirs);
            }
        }
    }

    static boolean matches(String name, String pattern, boolean ignoreCase)
    {
        if (pattern == null || pattern.length() == 0)
        {
            return true;
        }
        if (ignoreCase)
        {
            // toLowerCase uses the default locale.
            name = name.toLowerCase();
            pattern = pattern.toLowerCase();
        }
        return matches(name, 0, pattern, 0);
    }

    private static boolean matches(String name, int n, String pattern, int p)
    {
        while (p < pattern.length())
        {
            char c = pattern.charAt(p);
            if (c == '*')
            {
                // Consecutive '*' act as one, so "**" matches like "*"; it only turns on recursion
                // in findFiles.
                while (p < pattern.length() && pattern.charAt(p) == '*')
                {
                    p++;
                }
                if (p == pattern.length())
                {
                    return true;
                }
                // i may reach name.length(), so '*' also matches an empty rest: "a*" matches "a".
                for (int i = n; i <= name.length(); i++)
                {
                    if (matches(name, i, pattern, p))
                    {
                        return true;
                    }
                }
                return false;
            }
            // '?' needs exactly one character; any other character must match exactly.
            if (n == name.length() || (c != '?' && c != name.charAt(n)))
            {
                return false;
            }
            n++;
            p++;
        }
        // The whole name must be used: "ab" does not match "a".
        return n == name.length();
    }

    // ------------------------------------------------------------------------------------------
    // Temporary files
    // ------------------------------------------------------------------------------------------

    /**
     * Returns the temporary directory of this process: the server (or "client") directory below
     * the djc temp directory.
     */
    private static String getProcessTempDir()
    {
        String name = ProcessInfo.getServerName();
        if (name == null || name.length() == 0)
        {
            name = "client";
        }
        return pretty(SystemProperties.getTempDir() + "/" + name);
    }

    /**
     * Creates a new empty directory below this process's temporary directory.
     */
    public static String newTempDir()
    {
        String base = getProcessTempDir();
        // The lock keeps two threads from taking the same counter value or racing between the
        // exists check and mkdir.
        synchronized (FileUtil.class)
        {
            while (true)
            {
                // The "tmp" prefix is what cleanupOldTempDirs looks for.
                String dir = base + "/tmp" + System.currentTimeMillis() + "_" + (++_tempCounter);
                File file = new File(dir);
                if (!file.exists())
                {
                    mkdir(dir);
                    return dir;
                }
            }
        }
    }

    /**
     * Creates a new empty file in the directory and returns its path.
     */
    public static String newTempFile(String prefix, String suffix, String dir)
    {
        mkdir(dir);
        // File.createTempFile rejects prefixes shorter than 3 characters; "a" becomes "a__".
        while (prefix.length() < 3)
        {
            prefix = prefix + "_";
        }
        try
        {
            return pretty(File.createTempFile(prefix, suffix, new File(dir)).getPath());
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot create temporary file in " + dir, ex);
        }
    }

    /**
     * Deletes the temporary directory of the named server.
     */
    public static void removeTempDir(String name)
    {
        deleteDir(pretty(SystemProperties.getTempDir() + "/" + name));
    }

    /**
     * Deletes the temporary directories of this process that are older than a day.
     */
    public static void cleanupOldTempDirs()
    {
        File[] dirs = new File(getProcessTempDir()).listFiles();
        if (dirs == null)
        {
            return;
        }
        long oldest = System.currentTimeMillis() - OLD_TEMP_DIR_AGE;
        for (int i = 0; i < dirs.length; i++)
        {
            // Only directories made by newTempDir are removed, judged by the directory's own
            // modification time.
            if (dirs[i].isDirectory() && dirs[i].getName().startsWith("tmp") && dirs[i].lastModified() < oldest)
            {
                delete(dirs[i]);
            }
        }
    }

    /**
     * Locks a file named after the given name in the temporary directory, waiting while another
     * process or thread holds it. Returns null when the lock file cannot be used.
     */
    public static FileLock tryFileLock(String name)
    {
        String lockDir = pretty(SystemProperties.getTempDir() + "/locks");
        try
        {
            mkdir(lockDir);
            FileChannel channel = new RandomAccessFile(lockDir + "/" + name + ".lock", "rw").getChannel();
            while (true)
            {
                try
                {
                    // lock blocks while another process holds the file; within this JVM it throws
                    // OverlappingFileLockException instead, so that case is retried every 100 ms.
                    return channel.lock();
                }
                catch (OverlappingFileLockException heldByThisProcess)
                {
                    Thread.sleep(100);
                }
            }
        }
        catch (Exception ex)
        {
            return null;
        }
    }

    // ------------------------------------------------------------------------------------------
    // Reading and comparing files
    // ------------------------------------------------------------------------------------------

    public static byte[] readBytes(String fileName)
    {
        InputStream in = null;
        try
        {
            in = new FileInputStream(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtil.copy(in, out);
            // The whole file is held in memory.
            return out.toByteArray();
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot read " + fileName, ex);
        }
        finally
        {
            StreamUtil.close(in);
        }
    }

    /**
     * Returns the lines of the text file, each ended by '\n'.
     */
    public static String readLines(String fileName)
    {
        return readLines(fileName, false);
    }

    /**
     * As readLines(String); with skipComments, empty lines and lines starting with '#' are left
     * out.
     */
    public static String readLines(String fileName, boolean skipComments)
    {
        List lines = readLineList(fileName);
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < lines.size(); i++)
        {
            String line = (String) lines.get(i);
            if (skipComments && (line.trim().length() == 0 || line.trim().startsWith("#")))
            {
                continue;
            }
            sb.append(line);
            // Every line gets '\n', the last one included, whatever line ends the file used.
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Compares two text files line by line: 0 when they are equal, otherwise the 1-based number of
     * the first line that differs.
     */
    public static int compareLines(String file1, String file2, boolean ignoreCase)
    {
        List lines1 = readLineList(file1);
        List lines2 = readLineList(file2);
        int n = Math.max(lines1.size(), lines2.size());
        for (int i = 0; i < n; i++)
        {
            if (i >= lines1.size() || i >= lines2.size())
            {
                // A file with fewer lines differs at the first missing line: 3 lines against 2
                // equal ones gives 3.
                return i + 1;
            }
            String a = (String) lines1.get(i);
            String b = (String) lines2.get(i);
            if (ignoreCase ? !a.equalsIgnoreCase(b) : !a.equals(b))
            {
                return i + 1;
            }
        }
        return 0;
    }

    private static List readLineList(String fileName)
    {
        List lines = new ArrayList();
        BufferedReader reader = null;
        try
        {
            // Read with the platform's default charset.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName)));
            String line;
            while ((line = reader.readLine()) != null)
            {
                lines.add(line);
            }
            return lines;
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot read " + fileName, ex);
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException ignore)
                {
                    // read already
                }
            }
        }
    }

    /**
     * Returns the encoding named in the XML declaration at the start of the text, or "UTF-8".
     */
    public static String getEncodeType(String text)
    {
        // Only text starting exactly with "<?xml" is examined; a leading byte order mark or
        // whitespace gives "UTF-8".
        if (text.startsWith("<?xml"))
        {
            int end = text.indexOf("?>");
            String declaration = end == -1 ? text : text.substring(0, end);
            int pos = declaration.indexOf("encoding");
            if (pos != -1)
            {
                // 8 is the length of "encoding".
                String rest = declaration.substring(pos + 8).trim();
                if (rest.startsWith("="))
                {
                    rest = rest.substring(1).trim();
                    // The value needs matching quotes: encoding="ISO-8859-1" gives ISO-8859-1.
                    if (rest.length() > 1 && (rest.charAt(0) == '"' || rest.charAt(0) == '\''))
                    {
                        int close = rest.indexOf(rest.charAt(0), 1);
                        if (close != -1)
                        {
                            return rest.substring(1, close);
                        }
                    }
                }
            }
        }
        return "UTF-8";
    }

    // ------------------------------------------------------------------------------------------
    // Jar files
    // ------------------------------------------------------------------------------------------

    /**
     * Extracts the jar into the directory. An existing file newer than its entry is kept unless
     * djc.jarExtractForceOverwrite is set; entry time stamps are kept unless
     * djc.jarExtractPreserveTimestamp is false.
     */
    public static void jarExtract(String jarFile, String dir)
    {
        jarExtract(jarFile, dir, SystemProperties.getJarExtractForceOverwrite());
    }

    /** As jarExtract(String, String), every existing file being overwritten when force is set. */
    public static void jarExtract(String jarFile, String dir, boolean force)
    {
        boolean preserve = SystemProperties.getJarExtractPreserveTimestamp();
        File root = new File(dir);
        mkdir(dir);
        ZipInputStream in = null;
        try
        {
            // The trailing separator keeps a sibling such as "dir2" from passing as inside "dir".
            String rootPath = root.getCanonicalPath() + File.separator;
            in = new ZipInputStream(new FileInputStream(jarFile));
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null)
            {
                File target = new File(root, entry.getName());
                // An entry resolving outside the directory, such as "../x", stops the extraction;
                // files written before it remain.
                if (!target.getCanonicalPath().startsWith(rootPath) && !target.getCanonicalPath().equals(root.getCanonicalPath()))
                {
                    throw new SystemException("Bad entry " + entry.getName() + " in " + jarFile);
                }
                if (entry.isDirectory())
                {
                    mkdir(target.getPath());
                    continue;
                }
                long time = entry.getTime();
                // An entry without a time (-1) always overwrites.
                if (target.exists() && time != -1 && target.lastModified() > time && !force)
                {
                    continue;
                }
                mkdirs(target.getPath());
                OutputStream out = new FileOutputStream(target);
                try
                {
                    // ZipInputStream ends at the current entry, so only that entry is copied; the
                    // stream stays open for the next one.
                    StreamUtil.copy(in, out);
                }
                finally
                {
                    out.close();
                }
                if (preserve && time != -1)
                {
                    // Set after the file is closed, so the write does not change it.
                    target.setLastModified(time);
                }
            }
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot extract " + jarFile + " to " + dir, ex);
        }
        finally
        {
            StreamUtil.close(in);
        }
    }

    public static void jarCreate(String jarFile, String dir)
    {
        jarCreate(jarFile, dir, true, null);
    }

    /**
     * Creates the jar from the directory's content. With newManifest a new manifest is written in
     * place of any META-INF/MANIFEST.MF of the directory.
     */
    public static void jarCreate(String jarFile, String dir, boolean newManifest)
    {
        jarCreate(jarFile, dir, newManifest, null);
    }

    /**
     * As jarCreate(String, String, boolean), the new manifest being read from manifestFile when
     * that is not null.
     */
    public static void jarCreate(String jarFile, String dir, boolean newManifest, String manifestFile)
    {
        // Relative names from a recursive search, each directory's content sorted.
        List files = findFiles(dir, "", false, true);
        JarOutputStream out = null;
        try
        {
            mkdirs(jarFile);
            // Canonical, so the jar being written inside dir is recognised and skipped below.
            File jar = new File(jarFile).getCanonicalFile();
            if (newManifest)
            {
                Manifest manifest = new Manifest();
                if (manifestFile != null)
                {
                    InputStream in = new FileInputStream(manifestFile);
                    try
                    {
                        manifest.read(in);
                    }
                    finally
                    {
                        in.close();
                    }
                }
                // A Manifest-Version read from manifestFile is kept; otherwise 1.0 is set.
                manifest.getMainAttributes().putValue("Manifest-Version",
                    manifest.getMainAttributes().getValue("Manifest-Version") == null ? "1.0"
                        : manifest.getMainAttributes().getValue("Manifest-Version"));
                out = new JarOutputStream(new FileOutputStream(jar), manifest);
            }
            else
            {
                out = new JarOutputStream(new FileOutputStream(jar));
                // JarInputStream finds a manifest only as the first entry or right after
                // META-INF/, so an existing one is moved to the front; index 0 is already there.
                int mf = files.indexOf("META-INF/MANIFEST.MF");
                if (mf > 0)
                {
                    files.add(0, files.remove(mf));
                }
            }
            // Directory entries written so far, so each is written once.
            Set dirs = new HashSet();
            for (int i = 0; i < files.size(); i++)
            {
                String name = (String) files.get(i);
                if (newManifest && name.equalsIgnoreCase("META-INF/MANIFEST.MF"))
                {
                    continue;
                }
                File file = new File(dir, name);
                if (file.getCanonicalFile().equals(jar))
                {
                    continue;
                }
                addDirEntries(out, name, dirs);
                writeEntry(out, name, file);
            }
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot create " + jarFile + " from " + dir, ex);
        }
        finally
        {
            StreamUtil.close(out);
        }
    }

    /**
     * Adds the files, named relative to baseDir, to the jar, replacing entries of the same name.
     */
    public static void jarUpdate(String jarFile, String baseDir, List files)
    {
        Set replaced = new HashSet();
        for (int i = 0; i < files.size(); i++)
        {
            // Names use '/' so they compare equal to entry names.
            replaced.add(((String) files.get(i)).replace('\\', '/'));
        }
        File jar = new File(jarFile);
        File temp = new File(jarFile + ".tmp");
        ZipFile zip = null;
        JarOutputStream out = null;
        try
        {
            zip = new ZipFile(jar);
            out = new JarOutputStream(new FileOutputStream(temp));
            Set dirs = new HashSet();
            for (Enumeration e = zip.entries(); e.hasMoreElements();)
            {
                ZipEntry entry = (ZipEntry) e.nextElement();
                // Every copied name goes into dirs, so a repeated name is copied once and
                // addDirEntries skips directories the old jar already has.
                if (replaced.contains(entry.getName()) || !dirs.add(entry.getName()))
                {
                    continue;
                }
                // A new entry, so the old compressed size is not carried over; a mismatch there
                // makes ZipOutputStream fail.
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setTime(entry.getTime());
                out.putNextEntry(copy);
                InputStream in = zip.getInputStream(entry);
                try
                {
                    StreamUtil.copy(in, out);
                }
                finally
                {
                    in.close();
                }
                out.closeEntry();
            }
            for (int i = 0; i < files.size(); i++)
            {
                String name = ((String) files.get(i)).replace('\\', '/');
                addDirEntries(out, name, dirs);
                writeEntry(out, name, new File(baseDir, name));
            }
            // Both are closed before the jar is replaced, since open files can block delete and
            // rename on some platforms.
            out.close();
            out = null;
            zip.close();
            zip = null;
            if (!jar.delete() || !temp.renameTo(jar))
            {
                throw new SystemException("Cannot replace " + jarFile);
            }
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot update " + jarFile, ex);
        }
        finally
        {
            StreamUtil.close(out);
            if (zip != null)
            {
                try
                {
                    zip.close();
                }
                catch (IOException ignore)
                {
                    // read already
                }
            }
            // After a successful rename the temporary file no longer exists, so this only removes
            // a leftover.
            temp.delete();
        }
    }

    /**
     * Returns a checksum of the jar's entries: their names, sizes and CRCs.
     */
    public static long jarFileCRC(String jarFile)
    {
        ZipFile zip = null;
        try
        {
            zip = new ZipFile(jarFile);
            CRC32 crc = new CRC32();
            for (Enumeration e = zip.entries(); e.hasMoreElements();)
            {
                ZipEntry entry = (ZipEntry) e.nextElement();
                // Time stamps are not included, so repacking the same content gives the same
                // value; the order of entries counts.
                crc.update(UTF8.fromString(entry.getName()));
                crc.update(BigEndian.getLongBytes(entry.getSize()));
                crc.update(BigEndian.getLongBytes(entry.getCrc()));
            }
            return crc.getValue();
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot read " + jarFile, ex);
        }
        finally
        {
            if (zip != null)
            {
                try
                {
                    zip.close();
                }
                catch (IOException ignore)
                {
                    // read already
                }
            }
        }
    }

    /**
     * Rewrites the jar with compressed (compress) or stored entries into newJar, or in place when
     * newJar is null.
     */
    public static void ConvertJarCompression(String jarFile, String newJar, boolean compress)
    {
        jarFile = expandHomeRelativePath(jarFile);
        // In place, the new jar is written beside the old one and then replaces it.
        String target = newJar == null ? jarFile + ".tmp" : expandHomeRelativePath(newJar);
        JarFile jar = null;
        JarOutputStream out = null;
        try
        {
            jar = new JarFile(jarFile);
            mkdirs(target);
            out = new JarOutputStream(new FileOutputStream(target));
            out.setMethod(compress ? ZipEntry.DEFLATED : ZipEntry.STORED);
            for (Enumeration e = jar.entries(); e.hasMoreElements();)
            {
                JarEntry entry = (JarEntry) e.nextElement();
                // Entries are read whole because a stored entry needs its size and CRC before
                // putNextEntry.
                byte[] data = readEntry(jar, entry);
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setTime(entry.getTime());
                // ZipOutputStream rejects a stored entry unless size, compressed size and CRC are
                // set beforehand.
                if (!compress)
                {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
            out.close();
            out = null;
            // Closed before the replace so the files are not held open.
            jar.close();
            jar = null;
            if (newJar == null)
            {
                File original = new File(jarFile);
                if (!original.delete() || !new File(target).renameTo(original))
                {
                    throw new SystemException("Cannot replace " + jarFile);
                }
            }
        }
        catch (IOException ex)
        {
            throw new SystemException("Cannot convert " + jarFile, ex);
        }
        finally
        {
            StreamUtil.close(out);
            if (jar != null)
            {
                try
                {
                    jar.close();
                }
                catch (IOException ignore)
                {
                    // read already
                }
            }
        }
    }

    private static byte[] readEntry(ZipFile zip, ZipEntry entry) throws IOException
    {
        InputStream in = zip.getInputStream(entry);
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            StreamUtil.copy(in, bytes);
            return bytes.toByteArray();
        }
        finally
        {
            in.close();
        }
    }

    private static void addDirEntries(JarOutputStream out, String name, Set dirs) throws IOException
    {
        // "a/b/c.txt" adds "a/" and "a/b/" when they are not written yet.
        int slash = name.indexOf('/');
        while (slash != -1)
        {
            String dirName = name.substring(0, slash + 1);
            if (dirs.add(dirName))
            {
                out.putNextEntry(new ZipEntry(dirName));
                out.closeEntry();
            }
            slash = name.indexOf('/', slash + 1);
        }
    }

    private static void writeEntry(JarOutputStream out, String name, File file) throws IOException
    {
        ZipEntry entry = new ZipEntry(name);
        // The entry keeps the file's modification time.
        entry.setTime(file.lastModified());
        out.putNextEntry(entry);
        InputStream in = new FileInputStream(file);
        try
        {
            StreamUtil.copy(in, out);
        }
        finally
        {
            in.close();
        }
        out.closeEntry();
    }
}
