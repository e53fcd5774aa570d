package com.sybase.jaguar.management.jagtool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

/**
 * A Logger that appends its messages to a file (the -logfile option).
 */
public class FileLogger extends DefaultLogger {

    // The resources for this class
    private static JTResourceManager _resources = new JTResourceManager(FileLogger.class);

    /**
     * Open the log file for appending.
     *
     * @param fileName the name of the log file
     * @exception JTException if the name is empty, names a directory or the
     *            file cannot be opened for writing
     */
    public FileLogger(String fileName) throws JTException {
        // Names made only of whitespace are rejected as well.
        if ((fileName == null) || (fileName.trim().length() == 0)) {
            throw new JTException(_resources.getString("invalidLogFileName"));
        }
        File file = new File(fileName);
        // Checked first so that a directory gets its own message instead of the open failure
        // below.
        if (file.isDirectory()) {
            throw new JTException(_resources.getString("logfileNameIsDirectory",
                new String[] { fileName }));
        }
        try {
            // Append mode keeps the output of earlier runs. Autoflush writes out every println.
            _out = new PrintStream(new FileOutputStream(file, true), true);
        } catch (IOException ex) {
            // A failed open and a refusal by a security manager both give the same read-only
            // message.
            throw new JTException(_resources.getString("logfileReadOnly",
                new String[] { fileName }), ex);
        } catch (SecurityException ex) {
            throw new JTException(_resources.getString("logfileReadOnly",
                new String[] { fileName }), ex);
        }
    }
}
