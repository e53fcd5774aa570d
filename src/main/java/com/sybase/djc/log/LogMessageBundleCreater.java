/*
 * Adds keyed messages to a properties file whose path comes from the messageBundle property,
 * placed under the home directory's genfiles/java/classes tree. The static block sets bundleFile
 * and bundleDir once, before any append can run. Each append reads the whole file. If that read
 * fails, it creates the directory and seeds the entries from the class-path resource with the same
 * bundle name. It then sets one key and writes every entry back.
 */
package com.sybase.djc.log;

import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class LogMessageBundleCreater {

	public static final StringProperty messageBundle = new StringProperty(SystemProperties.class, "messageBundle").defaultValue("com.sybase.djc.log.LogMessageBundle");
	private static String bundleFile;
	private static String bundleDir;

	static {
		getBundleFile();
	}

	
	public static void append(String key, String message) {
	    InputStream fin = null;
	    OutputStream fout = null;
		Properties props = new Properties();
		try {
		    fin = new FileInputStream(bundleFile);
			props.load(fin);
		}catch (IOException ioe) {
			File dir = new File(bundleDir);
			if (! dir.exists()) {
				dir.mkdirs();
			}
			// starts from the bundle that the build made, which this file would otherwise hide
			try {
				fin = LogMessageBundleCreater.class.getClassLoader().getResourceAsStream(StringUtil.replace(messageBundle.getString(), ".", "/") + ".properties");
				if (fin != null) props.load(fin);
			} catch (IOException e) {
			    //DO NOTHING
			}
		}
		finally {
		    if (fin != null) {
		        try {
                    fin.close();
                    fin = null;
                } catch (Exception e) {
                    //DO NOTHING
                }
		    }
		}
		
		// Properties is keyed, so appending an existing key replaces its text rather than adding a
		// second entry.
		props.put(key, translateChars(message));
		try {
		    fout = new FileOutputStream(bundleFile);
		    props.store(fout, null);
		} catch (IOException ioe) {
		    //DO NOTHING
		}
		finally {
		    if (fout != null) {
		        try {
                    fout.close();
                    fout = null;
                } catch (Exception e) {
                    //DO NOTHING
                }
		    }
		}
	}
	
	/**
	 * Example: "it's" followed by a line break becomes "it''s\n". The doubled single quote is
	 * MessageFormat's escape for one literal quote.
	 */
	private static String translateChars(String msg) {
		String newMsg = msg;
		newMsg = StringUtil.replace(newMsg, "\n", "\\n");
		newMsg = StringUtil.replace(newMsg, "\'", "\'\'");
		return newMsg;
	}
	
	private static void getBundleFile() {
		String bundleName = messageBundle.getString();
		// Example: the default name gives
		// <home>/genfiles/java/classes/com/sybase/djc/log/LogMessageBundle.properties, and
		// bundleDir is everything before its last separator.
		bundleName = StringUtil.replace(bundleName, ".", File.separator);
		bundleFile = getClassesDir() + File.separator + bundleName + ".properties";
		int pos = bundleFile.lastIndexOf(File.separator);
		if (pos > -1) {bundleDir = bundleFile.substring(0,pos);}
	}

	private static String getClassesDir() {
	    return FileUtil.pretty(SystemProperties.getHome() + "/genfiles/java/classes");
	}

}
