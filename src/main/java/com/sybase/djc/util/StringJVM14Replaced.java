/*
 * Rewrites web.xml-style files under a directory tree so that the line after any line naming
 * compilerTargetVM or compilerSourceVM has "1.4" replaced by "1.5". main reads the directory and
 * an optional file name, and getAllFiles walks the tree through findAndAddFiles with full paths
 * and recursion on. Each matching file then goes to toReplaceFile. That method writes the edited
 * text to a sibling temporary file with stringReplaced, then copies it back over the original with
 * copyFile. I/O errors are printed rather than thrown, so a run continues past a file that fails.
 */
package com.sybase.djc.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.List;

/**
 * Used to replace the values following the "compilerTargetVM" and "compilerSourceVM" properties in web.xml
 * files under the given directory
 * 
 * 
 */

public class StringJVM14Replaced {

    public static void main(String[] argv) {

        StringJVM14Replaced tsr = new StringJVM14Replaced();
        if (argv.length == 0) {
            System.out.println("Usage: java TestStringReplaced directory [replacedFileName]");
            System.out.println("       Where directory is pointed to the location to replace web.xml files");
            System.out.println("       Where replacedFileName is pointed to web.xml file");
        } else {
            String filename = "web.xml";
            if (argv.length > 1) {
                // The second argument replaces the default name and may hold '*' and '?'
                // wildcards, e.g. "*.xml" to rewrite every XML file in the tree.
                filename = argv[1];
            }
            tsr.getAllFiles(argv[0], filename);
        }
    }

    public void getAllFiles(String baseDir, String filename) {
        List list = new LinkedList();
        // Full paths make findAndAddFiles rewrite each match; in relative mode it would only
        // collect the names.
        boolean isFullPath = true;
        boolean isRecursive = true;
        String pattern = filename;

        // relDir starts empty at the root, and the final true selects case-sensitive name
        // matching.
        findAndAddFiles(list, baseDir, pattern, isFullPath, isRecursive, "", true);
    }

    // Adds the files found under the specified base directory to the list.
    private void findAndAddFiles(List list, String baseDir, String pattern, boolean fullPath, boolean isRecursive,
            String relDir, boolean caseSensitive) {

        // A pattern containing "**" is cut to its "*." suffix, or to an empty string, and forces
        // recursion. The filter below matches file names against the resulting pattern.
        if (pattern.indexOf("**") != -1) {
            int index = pattern.indexOf("*.");
            if (index != -1) {
                pattern = pattern.substring(index);
            } else {
                pattern = "";
            }
            isRecursive = true;
        }
        final boolean finalRecursive = isRecursive;
        final boolean finalCaseSensitive = caseSensitive;
        final String finalPattern = pattern;
        FilenameFilter filter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Directories pass the filter while recursing, whatever their names, so that the
                // loop below can descend into them.
                if (finalRecursive && new File(dir.getPath() + File.separator + name).isDirectory()) {
                    return true;
                }

                // Only names matching the filename argument are accepted; '*' stands for any
                // characters and '?' for one, e.g. "*.xml" as left by a "**/*.xml" pattern. An
                // empty pattern accepts no file.
                return finalPattern.length() != 0 && FileUtil.matches(name, finalPattern, !finalCaseSensitive);
            }
        };
        File dir = new File(baseDir);
        // get list of files
        String[] files = dir.list(filter);
        // File.list returns null when baseDir is not a readable directory, so the walk simply ends
        // for that branch.
        if (files == null) {
            return;
        }

        // add all the files in the list
        int len = files.length;
        for (int i = 0; i < len; i++) {
            String filename = files[i];
            // With fullPath, the platform separator joins the parts, e.g. baseDir "conf" and
            // "web.xml" give "conf/web.xml" on Unix; an empty baseDir leaves the bare name.
            String absPathname = (baseDir.length() == 0) ? filename : baseDir + (fullPath ? File.separatorChar : '/')
                    + filename;
            String relPathname = null;
            File f = new File(absPathname);
            if (f.isDirectory()) {
                if (isRecursive) {
                    relPathname = (relDir.length() == 0) ? filename : relDir + '/' + filename;
                    // The already-trimmed pattern is passed down, so a "**" pattern is only cut
                    // once, at the top of the walk.
                    findAndAddFiles(list, absPathname, pattern, fullPath, isRecursive, relPathname, finalCaseSensitive);
                }
            } else {
                if (fullPath) {
                    list.add(absPathname);
                    // Each matching file is rewritten in place as soon as it is found, before the
                    // walk moves on to the next name.
                    toReplaceFile(absPathname);
                } else {
                    relPathname = (relDir.length() == 0) ? filename : relDir + '/' + filename;
                    list.add(relPathname);
                }
            }
        }
        return;
    }

    public static void copyFile(String src, String dst) {

        // Parent directories of dst are created first, so that the output stream can be opened in
        // a location that does not exist yet.
        File dstDir = new File(dst).getParentFile();
        if (dstDir != null) {
            dstDir.mkdirs();
        }

        InputStream in = null;
        OutputStream out = null;

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            int len = 0;
            byte[] b = new byte[1024];
            // read returns -1 at end of stream, which ends the loop; each chunk of up to 1024
            // bytes is written as it is read.
            while ((len = in.read(b)) > 0) {
                out.write(b, 0, len);
            }

        } catch (IOException e) {
            // Failures are only printed, so the caller cannot tell whether dst was fully written.
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void toReplaceFile(String absPathname) {

        // The temporary file sits beside the original and is named by appending a fixed suffix,
        // e.g. web.xml becomes web.xml_temp12345.
        String destFile = absPathname + "_temp12345";

        String willReplacedStr = "1.4";
        String destStr = "1.5";

        // The edit must finish before the copy, because the copy overwrites the original with the
        // temporary file's bytes.
        stringReplaced(absPathname, destFile, willReplacedStr, destStr);

        copyFile(destFile, absPathname);
    }

    public void stringReplaced(String sourceFile, String destFile, String willReplacedStr, String destStr) {

        FileReader fr = null;
        BufferedReader br = null;

        FileWriter fw = null;
        BufferedWriter bw = null;
        String sourceline = "";

        try {
            fr = new FileReader(sourceFile);
            br = new BufferedReader(fr);

            fw = new FileWriter(destFile);
            bw = new BufferedWriter(fw);

            sourceline = br.readLine();
            while (sourceline != null) {
                // A property-name line is copied unchanged; only the line after it gets the
                // replacement.
                if (foundString(sourceline, "compilerTargetVM") || foundString(sourceline, "compilerSourceVM")) {
                    // Every line is written back ending in "\n", whatever line ending the source
                    // used.
                    bw.write(sourceline + "\n");
                    // The line after the property name is consumed here. The loop's last read then passes
                    // it, so the value line is never itself tested as a property line.
                    sourceline = br.readLine();
                    if (sourceline != null) {
                        // E.g. "<param-value>1.4</param-value>" becomes
                        // "<param-value>1.5</param-value>".
                        String line = replaced(sourceline, willReplacedStr, destStr);
                        bw.write(line + "\n");
                    }
                } else {
                    bw.write(sourceline + "\n");
                }
                sourceline = br.readLine();
            }

            // These closes are skipped on an exception; the catch below closes the streams and
            // deletes the partial output instead.
            bw.close();
            br.close();

        } catch (IOException e) {
            e.printStackTrace();
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException ce) {
                }
            }
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException ce) {
                }
            }
            new File(destFile).delete();
        }
    }

    /**
     * A plain substring test that spots the property-name lines; the whole name must appear
     * literally, with case matching.
     */
    public boolean foundString(String sourceline, String willReplacedStr) {

        boolean isFound = false;
        int foundLoc = sourceline.indexOf(willReplacedStr);
        if (foundLoc > 0) {
            isFound = true;
        }

        return isFound;
    }

    public String replaced(String sourceline, String willReplacedStr, String destStr) {

        String destLine = sourceline;

        int foundLoc = sourceline.indexOf(willReplacedStr);
        if (foundLoc > 0) {
            // String.replace swaps every occurrence, e.g. "1.4 1.4" gives "1.5 1.5"; a line
            // without a match is returned unchanged.
            destLine = sourceline.replace(willReplacedStr, destStr);
        }

        return destLine;
    }
}
