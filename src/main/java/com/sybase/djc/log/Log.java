/*
 * Routes DJC log calls either to a commons-logging logger found on the classpath or to a built-in
 * writer that every instance shares. getInstance caches one Log per name and runs init, which
 * picks the path. If there is no factory, or the system property org.apache.commons.logging.Log
 * names the ApacheLog class, the instance resolves its own level and display name; otherwise it
 * wraps an external logger. On the built-in path the level methods filter by an effective level,
 * log(int,...) builds the line, and log(String) writes it under the class lock, counting bytes so
 * rotation or archiving can copy the file and reopen it truncated. The static block parses the
 * size limit and opens the writer before any instance exists.
 */
package com.sybase.djc.log;

import com.sybase.djc.Component;
import com.sybase.djc.bootstrap.BootstrapObject;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.StringUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.discovery.tools.DiscoverSingleton;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.MDC;

/**
 * This class interacts directly with logging APIs in an effort to provide for
 * some decoupling between the DJC system's logging API and the underlying logging
 * implementation. It also provides for some centralization of properties such
 * that the configuration of the log is an application policy and not a matter of
 * being left up to the preference of individual developers.
 *
 * @see LogLevel
 */
public class Log
implements BootstrapObject
{
	/**
	 * getInstance constructs a Log directly when this field is null and otherwise asks this
	 * Component for the instance.
	 */
	public static final Component component		= new Component(Log.class);

	/**
	 * This is the LogFactory which is discovered via the system classpath.
	 */
	private static final LogFactory logFactory	= getLogFactory();

	/**
	 * Cache keyed by log name; entries are only ever added, so each name keeps one Log for the
	 * life of the class.
	 */
	private static ConcurrentHashMap<String,Log> _logsMap 	= new ConcurrentHashMap<String,Log>();

	/**
	 * Current backup number of the log file. [This is used for logFile backups].
	 */
	public  static final String LOGFILE_CURRENT_BACKUP = "logFileCurrentBackup";


	/**
	 * SimpleDateFormat for timestamps
	 */
	protected SimpleDateFormat _sdfTS = null;

	/**
	 * SimpleDateFormat for datestamps
	 */
	protected SimpleDateFormat _sdfDS = null;


	/**
	 * A factory method to get the current Log
	 * @return {@code Log} An instance of the Log
	 */
	public static Log getInstance(String name)
	{
		// Unlocked fast path; a name that is already cached needs no lock to read.
		Log object = _logsMap.get(name);
		if(object == null)
		{
			synchronized(_logsMap)
			{
				// The second lookup under the lock stops two threads asking for the same new name
				// from both creating and initialising an instance.
				object = _logsMap.get(name);
				if(object == null)
				{
					if(component == null)
					{
						object = new Log();
					}
					else
					{
						object = (Log)Log.component.getInstance();
					}

					// init runs before put, so a thread on the unlocked path only ever receives a
					// fully initialised Log.
					object.init(name);
					_logsMap.put(name,object);
				}
			}
		}
		return object;
	}






	private static final LogFactory getLogFactory() {
        // The search runs inside doPrivileged with this class's permissions, passing
        // commons-logging.properties as the properties file and LogFactoryImpl as the default
        // implementation; init treats a null factory as selecting the built-in path.
        return (LogFactory) AccessController.doPrivileged(new PrivilegedAction() {

            public Object run() {
                return DiscoverSingleton.find(LogFactory.class,
                                              "commons-logging.properties",
                                              "org.apache.commons.logging.impl.LogFactoryImpl");
            }
        });

	}





	/**
	 * Non-null only on the external path; every level method tests it first and then skips the
	 * built-in level checks and writer.
	 */
	private org.apache.commons.logging.Log _logger = null;

	protected Log() {

	}

	/**
	 * Sets up one of two states, either the built-in fields (_fullName, _parentLog, _logLevel,
	 * _logName) or _logger, never both.
	 */
	protected void init(String logName) {
        String logType = System.getProperty("org.apache.commons.logging.Log");
	    if (logFactory == null || "com.sybase.djc.log.apache.ApacheLog".equals(logType)) {

    		if(logName == null)
    		{
    			throw new NullPointerException("logName");
    		}
    		_fullName		= logName;
            String parentName = JavaClass.getPackagePrefix(_fullName);
            // No parent is taken when the prefix is empty or equal to the name itself, so a log
            // never becomes its own parent.
            if( parentName != null && parentName.length() > 0 && !parentName.equals(_fullName) )
    		{
    			_parentLog = LogManager.getInstance().getLog(parentName);
    		}
    		else
    		{
    			_parentLog = null;
    		}
    		// Must follow the parent assignment, because getLevel falls back to the parent when no
    		// property names this log.
    		_logLevel = getLevel();


    		// logPackageName is false : => display the class name
    		// logPackageName is true  : => display the full class name (pkg.clsName)

    		if(_logPackageName == true)
    	    {
    	    	_logName = _fullName;
    	    }
    	    else
    	    {
    	    	// Without the package flag only the name suffix is displayed, which keeps the
    	    	// bracket prefix short.
    	    	_logName = JavaClass.getNameSuffix(logName);
    	    }

    	    // Every log except TraceLog loses a trailing "Log" from its display name.
    	    if(_fullName.equals(TraceLog.class.getName()) == false)
    	    {
    	    	_logName = StringUtil.removeSuffix(_logName,"Log");
    	    }
        }
        else
        {
            // A repeated init keeps the first external logger.
            if (_logger == null) {
                _logger = logFactory.getLog(logName);
            }
        }
	}



	protected boolean disabled(String logMethod)
	{
		LogManager lm = LogManager.getInstance();
		// The per-method switch is consulted only when LogManager reports checking as enabled; the
		// key joins the full name and the method, e.g. "a.b.Foo.run".
		return lm.checkDisabled() && lm.disabled(_fullName + "." + logMethod);
	}


	/**
	 * Precedence runs: the fixed names below, then the system properties djc.quiet:, djc.trace:
	 * and djc.debug: followed by the full name, then the same keys on this Log's runtime class,
	 * then the parent's recomputed level, then the global quiet and debug switches. A null result
	 * makes checkWriteable use the server level. Example: if djc.quiet:X and djc.debug:X are both
	 * true for log X, quiet is tested first and the level is SEVERE.
	 */
	protected Level getLevel()
	{
		Level level = null;
		// These names get FINEST whatever their properties say.
		if( _fullName.equals("com.sybase.djc.lm.sysam.SySAMLicenseManager") )
		{


			return Level.FINEST;
		}
		else if(_fullName.equals("com.sybase.djc.log.TraceLog") ||
		   _fullName.equals("com.sybase.djc.rmi.RmiTrace") ||
		   _fullName.equals("com.sybase.djc.sql.SqlTrace")
		  )
		{
			return Level.FINEST;
		}

		if(getSystemProperty("djc.quiet:" + _fullName) == true)
		{
			level = Level.SEVERE;
		}
		else if(getSystemProperty("djc.trace:" + _fullName) == true)
		{
			level = Level.FINEST;
		}
		else if(getSystemProperty("djc.debug:" + _fullName) == true)
		{
			level = Level.FINE;
		}
		else
		{
			// getClass() is the runtime class, so an instance produced through component reads
			// properties registered for that class.
			Class compClass = getClass();
			if(getComponentProperty("djc.quiet:" + _fullName,compClass) == true)
			{
				level = Level.SEVERE;
			}
			else if(getComponentProperty("djc.trace:" + _fullName,compClass) == true)
			{
				level = Level.FINEST;
			}
			else if(getComponentProperty("djc.debug:" + _fullName,compClass) == true)
			{
				level = Level.FINE;
			}
			else
			{

				if(_parentLog != null)
				{
					// Calls the parent's getLevel instead of reading its cached _logLevel, so the
					// whole ancestor chain is evaluated again.
					level = _parentLog.getLevel();
				}
				else
				if(SystemProperties.quiet() == true)
				{
					level = Level.SEVERE;
				}
				else
				if(SystemProperties.debug() == true)
				{
					level = Level.FINE;
				}
				else
				{
					// Default
					level = null;
				}
			}

		}

		return level;
	}

	protected boolean getSystemProperty(String name)
	{
		// A new BooleanProperty is built on every call; getLevel runs from init, so each new log
		// reads current values.
		BooleanProperty property = new BooleanProperty(SystemProperties.class, name);
		return property.getBoolean();
	}

	protected boolean getComponentProperty(String propName, Class compClass)
	{
		BooleanProperty property = new BooleanProperty(compClass, propName);
		return property.getBoolean();
	}

	/**
	 * reuse is the FileWriter append flag: true keeps the existing content and false truncates it.
	 * _length starts at the file's current size, so the rotation threshold also counts what was
	 * already there.
	 */
	protected static void open(boolean reuse)
	{



		String logFileName = SystemProperties.logFile();
		// logFileName can be something like "log/server.log"
		if( logFileName != null && logFileName.length() != 0 )
		{
			FileUtil.mkdirs(logFileName);

			try
			{
				_logFile = new BufferedWriter(new FileWriter(logFileName,reuse));
				_length  = new File(logFileName).length();

			}
			catch (Exception ex)
			{
				// A failed open only prints the trace; the System.out fallback below applies only
				// if no writer was set earlier.
				ex.printStackTrace();
			}

		}

		if (_logFile == null)
		{
			_logFile = (Writer) new OutputStreamWriter(System.out);
		}
	}

	protected static void setLogFileMaxSize()
	{
		// Converts the djc.logFileMaxSize text to bytes: "10m" gives 10 * 1024 * 1024 = 10485760
		// and "512K" gives 524288. An unparsable number gives -1, and text with no k or m suffix,
		// such as "1000", leaves the initial -1, which log treats as no limit.
		if (_strLogFileMaxSize.equals("-1"))
		{
			_logFileMaxSize = -1;
		}
		else if ((_strLogFileMaxSize.endsWith("m")) || (_strLogFileMaxSize.endsWith("M")))
		{
			// megabytes
			String s = _strLogFileMaxSize.substring(0, (_strLogFileMaxSize.length() - 1));
			try {
				_logFileMaxSize = (Long.parseLong(s) * 1024 * 1024);
			} catch (Exception e) {
				_logFileMaxSize = -1L;
			}
		}
		else if ((_strLogFileMaxSize.endsWith("k")) || (_strLogFileMaxSize.endsWith("K")))
		{
			// kilobytes
			String s = _strLogFileMaxSize.substring(0, (_strLogFileMaxSize.length() - 1));
			try {
				_logFileMaxSize = (Long.parseLong(s) * 1024);
			} catch (Exception e) {
				_logFileMaxSize = -1L;
			}
		}
	}

	protected static void open()
	{
		// The static block uses this, so the first open appends to an existing file.
		open(true);
	}

	public boolean trace()
	{
		// On the built-in path a level is enabled when the effective level's intValue is no
		// greater than the write level's.
		return checkWriteable(Level.FINEST);
	}

	public boolean debug()
	{
		return checkWriteable(Level.FINE);
	}

	public boolean info()
	{
		return checkWriteable(Level.INFO);
	}

	public boolean warn()
	{
		return checkWriteable(Level.WARNING);
	}

	public boolean error()
	{
		return checkWriteable(Level.SEVERE);
	}

	public boolean fatal()
	{
		// fatal and audit share the SEVERE threshold with error.
		return checkWriteable(Level.SEVERE);
	}

	// for DJC AUDIT Log
	public boolean audit()
	{
		return checkWriteable(Level.SEVERE);
	}

	private boolean checkWriteable(Level writeLevel)
	{
	    // With an external logger every level reports enabled, leaving filtering to that logger's
	    // own configuration.
	    if (_logger != null) {
	        return true;
	    }

		// A level set for the current thread through UniformFormatter overrides both this log's
		// level and the server level.
		Level threadLogLevel = UniformFormatter.getThreadLogLevel();
		if( threadLogLevel != null)
		{
			return threadLogLevel.intValue() <= writeLevel.intValue();
		}
		else
		if(_logLevel == null)
		{
			// A null _logLevel means no property or ancestor chose a level, so the mutable server
			// level applies and setServerLogLevel takes effect at once.
			return _serverLogLevel.intValue() <= writeLevel.intValue();
		}
		else
		{
			return _logLevel.intValue() <= writeLevel.intValue();
		}
	}



	public void trace(Object logObject, String logMethod, String message) {
        if (_logger != null) {
            // Unlike the other levels, trace hands the external logger the raw message, with no
            // method name and no MDC entry.
            _logger.trace(message);
        } else if (trace()) {
            log(LogLevel.TRACE, "TRACE", logObject, logMethod, message);
        }
	}

	public void debug(Object logObject, String logMethod, String message) {
        if (_logger != null) {
            try {
                // The instance name sits in the MDC only around this call; finally removes it even
                // if the logger throws, so it does not leak into later logging on this thread.
                setObjectMDC(logObject);
                _logger.debug( formatMessage(logObject, logMethod, message) );
            } finally {
                unsetObjectMDC();
            }
        } else if (debug()) {
            log(LogLevel.DEBUG, "DEBUG", logObject, logMethod, message);
        }
	}

	public void info(Object logObject, String logMethod, String message) {
        if (_logger != null) {
            try {
                setObjectMDC(logObject);
                _logger.info( formatMessage(logObject, logMethod, message) );
            } finally {
                unsetObjectMDC();
            }
        } else if (info()) {
            log(LogLevel.INFO, "INFO ", logObject, logMethod, message);
        }
	}

	public void warn(Object logObject, String logMethod, String message) {
		if (_logger != null) {
            try {
                setObjectMDC(logObject);
                _logger.warn( formatMessage(logObject, logMethod, message) );
            } finally {
                unsetObjectMDC();
            }
		} else if (warn()) {
            log(LogLevel.WARN, "WARN ", logObject, logMethod, message);
		}
	}

	public void error(Object logObject, String logMethod, String message) {
		if (_logger != null) {
            try {
                setObjectMDC(logObject);
                _logger.error( formatMessage(logObject, logMethod, message) );
            } finally {
                unsetObjectMDC();
            }
		} else if (error()) {
			log(LogLevel.ERROR, "ERROR", logObject, logMethod, message);
		}
	}

	public void fatal(Object logObject, String logMethod, String message)
	{
		if (_logger != null) {
            try {
                setObjectMDC(logObject);
                _logger.fatal( formatMessage(logObject, logMethod, message) );
            } finally {
                unsetObjectMDC();
            }
		} else if (fatal()) {
			log(LogLevel.FATAL, "FATAL", logObject, logMethod, message);
		}
	}

	// for DJC AUDIT Log
	public void audit(Object logObject, String logMethod, String message)
	{
		if (_logger != null) {
			// Audit messages are dropped on the external path.
			return;
		}

		// Audit output is gated by fatal(), i.e. the SEVERE threshold.
		if (fatal() == true)
		{
			log(LogLevel.AUDIT, "AUDIT", logObject, logMethod, message);
		}
	}


    /**
     * Builds the message for the external logger, prefixed with the
     * method name when method names are logged.
     */
    private String formatMessage(Object logObject, String logMethod, String message) {
    	// message must not be null, since its length sizes the buffer.
    	StringBuffer suffixBuffer 	= new StringBuffer(message.length());

    	boolean isLogMethod			= ((_logMethodName) && (logMethod != null));

        if (isLogMethod) {
        	// The method name is joined to the message with no separator.
        	suffixBuffer.append(logMethod);
        }
        suffixBuffer.append(message);
    	return suffixBuffer.toString();
    }

	public void log(int level, String levelName,
                    Object logObject, String logMethod, String message)
	{


		// A null method is never suppressed; otherwise disabled() can drop the line by full name
		// and method.
		if( logMethod == null ||
			disabled(logMethod) == false
		  )
		{
			StringBuffer suffixBuffer 	= new StringBuffer(message.length());

			// TRACE lines never get the bracket prefix.
			if (level != LogLevel.TRACE)
			{

				// Example: display name "Foo", method "run" with method names enabled, an instance
				// named "a1" and message "hi" give "[Foo.run:a1] hi".
				if(((_logClassName) || (_logInstanceName) || (_logMethodName)) )
				{
					suffixBuffer.append("[");
					suffixBuffer.append(_logName);

					if(_logMethodName && (logMethod != null))
					{
						suffixBuffer.append('.');
						suffixBuffer.append(logMethod);
					}

					if(_logInstanceName && (logObject != null) && (logObject instanceof Component.InstanceName))
					{
						Component.InstanceName instance = (Component.InstanceName)logObject;
						suffixBuffer.append(':');
						suffixBuffer.append(instance.getInstanceName());
					}

					suffixBuffer.append("] ");
				}
			}

			suffixBuffer.append(message);
			String suffix = suffixBuffer.toString();
			// A prefixed line starts with "[", so the marker exception only matches unprefixed
			// lines such as TRACE output, which then keep their leading spaces.
			String trimSuffix = suffix.trim();
			if(!trimSuffix.startsWith("> ")
			   &&
			  !trimSuffix.startsWith("| ")
			 &&
			 !trimSuffix.startsWith("< ")
			 )
			{
				// Only trim if the line does not start
				// with one of the "> ", "| " or "< " markers
				suffix = trimSuffix;
			}
			
			if(suffix.indexOf('\t') != -1)
			{
				// There is a tab reference in the line ==> replace the tab with 4 spaces
			    suffix = StringUtil.replace(suffix,"\t","    ");
			}
			
			// The written level name comes from Level.transLevel of the numeric level, not from
			// levelName; the component name given to the formatter is always "System".
			String newLevel = Level.transLevel(level).getName();
			String componentName = "System";

			String msg = UniformFormatter.format(newLevel,componentName,suffix);

		    log(msg);




		}
	}



	public void log(String message)
	{

        if( message == null ) return;

		// All Log instances share the static _logFile, so the lock is on the class and
		// serializes writes made through different Log objects.
		synchronized(Log.class)
		{
			try
			{
				// Each message is flushed at once, so the file already holds it when rotation or
				// archiving below copies it.
				_logFile.write(message);
				_logFile.write('\n');
				_logFile.flush();


				// Counts bytes in the platform default charset plus the newline, so "abc" adds 4.
				_length += (message + '\n').getBytes().length;

				if(_echoLog == true)
				{
					System.out.println(message);
					System.out.flush();
				}

				boolean reopen = false;
				// Rotation and archiving test the same threshold, so when both are enabled one
				// write triggers both: rotation copies to a numbered backup, then archiving copies
				// again to the archive name.
				if (_logFileRotation == true &&
				    _logFileMaxSize  > 0  &&
				    _length >= _logFileMaxSize)
				{
					processRotation(SystemProperties.logFile());
					reopen = true;
				}

				if (_logFileArchive == true &&
				    _logFileArchiveName.length() > 0 &&
				    _logFileMaxSize  > 0  &&
					_length >= _logFileMaxSize)
				{
					processArchive(SystemProperties.logFile());
					reopen = true;
				}

				if(reopen) 
				{
					// open(false) truncates the file and resets _length to its new size, so the
					// threshold counts from zero again.
					open(false);
				}
				
			}
			catch (Exception ex)
			{
				// Any failure in writing, rotation or archiving falls back to printing this
				// message on System.out.
				System.out.println(message);
				System.out.flush();
			}
		}
	}

	/**
	 * Property descriptors whose values are read once into the private finals below at class
	 * initialisation; later changes to them do not reach this class.
	 */
	public static final BooleanProperty echoLogProperty					= new BooleanProperty(SystemProperties.class,"djc.echoLog" );
	public static final BooleanProperty logDateTimeProperty				= new BooleanProperty(SystemProperties.class,"djc.logDateTime" ).defaultValue(true);
	public static final BooleanProperty logThreadNameProperty			= new BooleanProperty(SystemProperties.class,"djc.logThreadName" ).defaultValue(true);
	public static final BooleanProperty logClassNameProperty			= new BooleanProperty(SystemProperties.class,"djc.logClassName" ).defaultValue(true);
	public static final BooleanProperty logInstanceNameProperty			= new BooleanProperty(SystemProperties.class,"djc.logInstanceName" ).defaultValue(true);
	public static final BooleanProperty logMethodNameProperty			= new BooleanProperty(SystemProperties.class,"djc.logMethodName" ).defaultValue(false);
	public static final BooleanProperty logPackageNameProperty			= new BooleanProperty(SystemProperties.class,"djc.logPackageName" ).defaultValue(false);

	public static final BooleanProperty logFileReUseProperty			= new BooleanProperty(SystemProperties.class,"djc.logFileReUse" ).defaultValue(false);
	public static final BooleanProperty logFileRotationProperty			= new BooleanProperty(SystemProperties.class,"djc.logFileRotation" ).defaultValue(false);

	public static final BooleanProperty logFileArchiveProperty			= new BooleanProperty(SystemProperties.class,"djc.logFileArchive" ).defaultValue(false);
	public static final StringProperty  logFileArchiveNameProperty		= new StringProperty(SystemProperties.class,"djc.logFileArchiveName" ).defaultValue("");
	public static final BooleanProperty logFileArchiveCompressProperty	= new BooleanProperty(SystemProperties.class,"djc.logFileArchiveCompress" ).defaultValue(false);

	public static final StringProperty  logFileMaxSizeProperty			= new StringProperty(SystemProperties.class,"djc.logFileMaxSize" ).defaultValue("-1");
	/**
	 * With a value of 0 or less the backup number never wraps, since processRotation wraps only
	 * when the maximum is positive.
	 */
	public static final IntProperty		logFileMaxBackupProperty		= new IntProperty(SystemProperties.class,"djc.logFileMaxBackup" ).defaultValue(-1).minimumValue(-1);

	public static final StringProperty  serverLogLevelProperty			= new StringProperty(SystemProperties.class,"djc.serverLogLevel").defaultValue("INFO");

	private static final boolean	_echoLog =  echoLogProperty.getBoolean();
	private static final boolean	_logDateTime = logDateTimeProperty.getBoolean();
	private static final boolean	_logThreadName = logThreadNameProperty.getBoolean();
	private static final boolean	_logClassName = logClassNameProperty.getBoolean();
	private static final boolean	_logInstanceName = logInstanceNameProperty.getBoolean();
	private static final boolean	_logMethodName = logMethodNameProperty.getBoolean();
	private static final boolean	_logPackageName = logPackageNameProperty.getBoolean();

	private static final boolean	_logFileTruncated = !logFileReUseProperty.getBoolean();
	private static final boolean	_logFileRotation = logFileRotationProperty.getBoolean();

	private static final boolean	_logFileArchive = logFileArchiveProperty.getBoolean();
	private static final String		_logFileArchiveName = logFileArchiveNameProperty.getString();
	private static final boolean	_logFileArchiveCompress = logFileArchiveCompressProperty.getBoolean();

	private static final String		_strLogFileMaxSize = logFileMaxSizeProperty.getString();
	private static final int		_logFileMaxBackup = logFileMaxBackupProperty.getInt();
	/**
	 * Stays -1 unless setLogFileMaxSize parses a k or m size; any value of 0 or less disables both
	 * rotation and archiving.
	 */
	private static long				_logFileMaxSize = -1;

	/**
	 * The single writer for all instances; log(String) writes, closes and reopens it only while
	 * holding the Log.class lock.
	 */
	private static Writer _logFile;

	/**
	 * Parsed from djc.serverLogLevel, which defaults to "INFO"; used by checkWriteable for logs
	 * with no level of their own.
	 */
	private static Level _serverLogLevel = Level.valueOf(serverLogLevelProperty.getString());
	
	public static Level getServerLogLevel()
	{
		return _serverLogLevel;
	}

	public static void setServerLogLevel(Level level)
	{
		_serverLogLevel = level;
	}

	private 	 String		_fullName;		// Full Class Name (PKG.CLS)
	private      String 	_logName;       // Used for display
	private 	 Log 		_parentLog;
	private		 Level		_logLevel;
	/**
	 * Bytes in the current log file; open sets it and log(String) adds to it.
	 */
	private static long	_length;

	/**
	 * Static initialisers run in textual order, so this block must stay below the property fields;
	 * placed above them, _strLogFileMaxSize would still be null when setLogFileMaxSize reads it.
	 */
	static
	{
		setLogFileMaxSize();
		open();
	}

	private String getTimeStamp()
	{
		String rc = "";

		// The formatter is created lazily per instance, and the check is repeated under this
		// instance's lock so only one is built.
		if (_sdfTS == null)
		{
			synchronized(this)
			{
				if(_sdfTS == null)
				{
				  _sdfTS = new SimpleDateFormat("HHmmss");
				}
			}
		}

		// HHmmss turns 14:03:09 into "140309".
		rc = _sdfTS.format(new Date(System.currentTimeMillis()));
		return rc;

	}

	private String getDateStamp()
	{
		String rc = "";

		if (_sdfDS == null)
		{
			synchronized(this)
			{
				if(_sdfDS == null)
				{
				  // MMddyyyy gives month, day and four-digit year with no separators.
				  _sdfDS = new SimpleDateFormat("MMddyyyy");
				}
			}
		}
		rc = _sdfDS.format(new Date(System.currentTimeMillis()));
		return rc;
	}


	private String expandFileName(String fileName)
	{
		// Expands %t to the HHmmss time, %d to the MMddyyyy date and %% to a single %; any other
		// %x is kept. Example: "arch/server_%t.log" at 14:03:09 becomes "arch/server_140309.log".
		// A null name gives "", which makes processArchive return without archiving.
		if (fileName == null) return "";

		StringBuffer sb = new StringBuffer(fileName.length()*2);

		String tmp = fileName;
		int pos = tmp.indexOf("%");
		while (pos > 0)
		{
			sb.append(tmp.substring(0,pos));
			pos++;
			char next_char = tmp.charAt(pos);
			if (next_char == 't')
			{
				sb.append(""+ getTimeStamp());
			}
			else if (next_char == 'd')
			{
				sb.append(""+ getDateStamp());
			}
			else if (next_char == '%')
			{
				sb.append("%");
			}
			else
			{
				sb.append("%"+next_char);
			}
			// Continues after the two characters of the marker just handled.
			tmp = tmp.substring(pos+1);

			pos = tmp.indexOf("%");
		}
		sb.append(tmp);
		return (sb.toString());
	}



	protected boolean compressFile(File srcFile,File destFile)
	{
		// Writes srcFile as one zip entry named after its file name. Returns true only when both
		// the copy and the closing of both streams succeed; errors are printed rather than thrown.
		boolean rc = false;

		byte[] 		block 		= new byte[8096];
		int  		len			= 0;
		FileInputStream fis 	= null;
		ZipOutputStream zos 	= null;
		boolean okCopy		= false;
		boolean okClose		= false;

		try
		{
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
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
		   try
		   {
				if (fis != null) fis.close();
				if (zos != null)
				{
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

	private void processRotation(String logFileName) throws IOException
	{
		String logFileDir = (new File(logFileName)).getParent();
		String fileName   = (new File(logFileName)).getName();

		// The current backup number is kept in this server's repository properties under
		// LOGFILE_CURRENT_BACKUP, starting at "1". Example with a maximum of 3: stored "3" gives
		// next 4, which wraps to 1, and the log is copied to "<dir>/<name>.003". An unparsable
		// stored value leaves next at 1. Only a copy is made; log's later open(false) truncates
		// the live file.
		String serverName = ApplicationServer.getInstance().getInstanceName();
		PropertyMap serverProps = Repository.getInstance().getProperties(ApplicationServer.class, serverName);

		String currentBackup = serverProps.getProperty(LOGFILE_CURRENT_BACKUP,"1");
		int nextBackup  = 1;
		try { nextBackup = (Integer.valueOf(currentBackup).intValue() + 1); } catch(Exception ignore) {}
		if((nextBackup > _logFileMaxBackup) && (_logFileMaxBackup > 0)) nextBackup = 1;

		// Update the log backup number
		while (currentBackup.length() < 3)
		{
			// Example : "1" ==> "01" ==> "001"
			currentBackup = "0" + currentBackup;
		}
		// The next number is saved before the copy, so a failing copy still advances the counter.
		serverProps.put(LOGFILE_CURRENT_BACKUP,Integer.toString(nextBackup));
		Repository.getInstance().setProperties(ApplicationServer.class, serverName, serverProps);



		String oldLogFile = logFileDir+ "/" + fileName + "."+currentBackup;

		new File(logFileDir).mkdirs();
		// Closing first makes the copy hold everything written; log reopens the writer afterwards.
		_logFile.close();
		FileUtil.copyFile(logFileName, oldLogFile);
	}

	private void processArchive(String logFileName) throws IOException
	{
		// The name is expanded on every call, so a %t or %d pattern yields a new archive file each
		// time.
		String logFileArchiveName = expandFileName(_logFileArchiveName);
		// An empty archive name skips archiving and leaves the writer open; log does not call
		// this method or reopen the file for archiving in that case.
		if (logFileArchiveName.length() == 0) return;

		_logFile.close();
		FileUtil.copyFile(logFileName, logFileArchiveName);

		if (_logFileArchiveCompress == true)
		{
			File srcFile = new File(logFileArchiveName);
			File destFile = new File(logFileArchiveName + ".zip");
			// The plain copy is deleted only when compression fully succeeded; otherwise it is
			// kept beside any zip.
			if (compressFile(srcFile, destFile))
			{
				srcFile.delete();
			}
		}

	}




	/**
	 * Sets the MDC key "djc.componentInstanceName" to the instance name
	 * of the logged object, if instance names are logged.
	 */
	private void setObjectMDC(Object logObject) {
    	boolean isLogObject			= ((_logInstanceName) && (logObject != null) && (logObject instanceof Component.InstanceName));

    	if (isLogObject == true) {
    		Component.InstanceName instance = (Component.InstanceName)logObject;
    		MDC.put("djc.componentInstanceName", instance.getInstanceName());
    	}
	}

	private void unsetObjectMDC() {
	    // Removes the key unconditionally, even when setObjectMDC put nothing.
	    MDC.remove("djc.componentInstanceName");
	}



}
