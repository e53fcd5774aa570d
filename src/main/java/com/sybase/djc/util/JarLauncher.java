/*
 * Runs the Main-Class of a jar either inside this JVM or as a separate java process. getInstance
 * obtains an instance from component and calls init, which stores the jar path that every later
 * call reads, so init must come first. run builds a URLClassLoader from the jar and its manifest
 * Class-Path, loads the main class through it and invokes main with that loader as the thread's
 * context loader. exec starts java -jar through ProcessUtil instead.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;
import com.sybase.djc.properties.BooleanProperty;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.jar.Attributes;

public abstract class JarLauncher
{
	public static final Component component = new Component(JarLauncher.class);

    private String _jarFilePath;

    /**
     * Static, so every instance shares it; each init overwrites it from verboseProperty.
     */
    protected static boolean _verbose;

    public static JarLauncher getInstance(String jarFilePath)
    {
        JarLauncher jl = (JarLauncher) component.getInstance();

        jl.init(jarFilePath);

        return jl;
    }

    public static final BooleanProperty verboseProperty =
    	new BooleanProperty(JarLauncher.class, "verbose").displayName("Verbose").defaultValue(false).sortOrder(10);
    
    public void init(String jarFilePath)
    {
        _jarFilePath = FileUtil.pretty(jarFilePath);

		_verbose = verboseProperty.getBoolean();
	}

    protected void log(String msg)
    {
    	System.out.println(msg);
    }

    /**
     * The jar's own URL comes first, then each whitespace-separated Class-Path entry, resolved
     * against the jar's directory and canonicalised. A jar in /opt/app with Class-Path 'lib/x.jar
     * lib/y.jar' yields the jar, /opt/app/lib/x.jar and /opt/app/lib/y.jar, in that order.
     */
    protected URLClassLoader createClassLoader(JarUtils jarUtils, ClassLoader parentCL)
    {
        URLClassLoader urlCL = null;

        File jarFile = new File(_jarFilePath);

        File jarParentFile = jarFile.getParentFile();

        ArrayList urlArrayList = new ArrayList(20);

        // Any exception in this block ends URL collection without a message; the URLs added before
        // it still form the class path.
        try
		{
			String jarURL = "file:///" + jarFile.getAbsolutePath();

			urlArrayList.add(new URL(jarURL));

			String mfClassPath = jarUtils.getAttribute(Attributes.Name.CLASS_PATH);

			if (mfClassPath != null && mfClassPath.length() > 0)
            {
                StringTokenizer st = new StringTokenizer(mfClassPath);

                while (st.hasMoreTokens() == true)
                {
                    String cpToken = st.nextToken();

                    String fName = jarParentFile.getAbsolutePath() + "/" + cpToken;

                    File f = new File(fName);

                    jarURL = "file:///" + f.getCanonicalFile();

				    urlArrayList.add(new URL(jarURL));
				}
			}
		}
		catch (Exception e){}

        URL[] urls = new URL[urlArrayList.size()];

        urls = (URL[]) urlArrayList.toArray(urls);

        if(_verbose == true)
        {
	        log("URL Classpath: ");

			for(int i=0; i<urls.length; i++)
	        {
	        	log("[" + i + "]: " + urls[i]);
	        }

	        log("Parent URLs: ");

	        if(parentCL != null && parentCL instanceof URLClassLoader)
	        {
		        URLClassLoader urlParentCL = (URLClassLoader) parentCL;

		        URL[] purls = urlParentCL.getURLs();

				for(int i=0; i<purls.length; i++)
		        {
		        	log("[" + i + "]: " + purls[i]);
				}
			}
		}

		urlCL = new URLClassLoader(urls, parentCL);

        return urlCL;
    }

    /**
     * Fails with FileNotFoundException before opening the jar if the path is missing. main must be
     * public for getMethod, and static because it is invoked with a null receiver. Exceptions
     * thrown by main arrive wrapped in InvocationTargetException, and this thread blocks until
     * main returns.
     */
    protected void runMainClass(String[] args, ClassLoader parentCL) throws 
        ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
        InvocationTargetException, IOException
    {
        if(!new File(_jarFilePath).exists())
        	throw new FileNotFoundException("The specified jar file '" + _jarFilePath + "' was not found.");

        JarUtils jarUtils = new JarUtils(_jarFilePath);

        URLClassLoader urlCL = createClassLoader(jarUtils, parentCL);

        String mfMainClass = jarUtils.getAttribute(Attributes.Name.MAIN_CLASS);

		Class mainClass = urlCL.loadClass(mfMainClass);

		if(_verbose == true)
		{
			log("runMainClass: mainClass = " + mainClass);
			log("runMainClass: _urlCL = " + urlCL);
			log("runMainClass: _parentCL = " + parentCL);
			log("runMainClass: mainCL = " + mainClass.getClassLoader());
		}

		if(mainClass != null)
		{
	        Method m = mainClass.getMethod("main", new Class[] {String[].class});

			if(_verbose == true)
				log("runMainClass: mainMethod = " + m);

			// set current thread context classloader during execution
	        Thread t = Thread.currentThread();

	        ClassLoader cl = t.getContextClassLoader();

	        // Lets code in the launched program that loads classes through the context loader find
	        // the jar's classes; the saved loader is put back in finally even if main throws.
	        t.setContextClassLoader(urlCL);

	        try
	        {
	            m.invoke(null, new Object[] {args});
	        }
	        finally
	        {
	            // set current thread context classloader to previous
	            t.setContextClassLoader(cl);
	        }
	    }
	}

    public void run(String[] args) throws NoSuchMethodException,
        IllegalAccessException, IOException, InvocationTargetException, ClassNotFoundException
    {
        // The system class loader is the parent, so classes it can load take precedence over
        // copies in the jar.
        run(args, ClassLoader.getSystemClassLoader());
    }

    public void run(String[] args, ClassLoader parentCL) throws 
        IllegalAccessException, NoSuchMethodException, IOException,
        InvocationTargetException, ClassNotFoundException
    {
        if(_verbose == true)
			log("Running jar: " + _jarFilePath);

		runMainClass(args, parentCL);
    }

    /**
     * echoConsole goes to ProcessUtil.setEcho. With waitToFinish the call blocks, and a non-zero
     * exit value raises an IOException holding the command line and the captured output; without
     * it the call returns once the process has started.
     */
    public void exec(String[] args, boolean echoConsole, boolean waitToFinish)
        throws NoSuchMethodException, IllegalAccessException, IOException,
        InvocationTargetException, ClassNotFoundException
    {
    	if(_verbose == true)
			log("Exec jar: " + _jarFilePath);

        // The command goes as an argument list, so a jar path or an argument containing spaces
        // reaches the child whole; cmdLine only shows it.
        StringBuffer cmdLine = new StringBuffer();

        cmdLine.append("java" + SystemUtil.getExecutableSuffix() + " -jar " + _jarFilePath + " ");

        // Three fixed slots hold the launcher, -jar and the jar path, then one slot per argument;
        // null args gives just the three.
        final String[] cmd = new String[3 + (args == null ? 0 : args.length)];
        cmd[0] = "java" + SystemUtil.getExecutableSuffix();
        cmd[1] = "-jar";
        cmd[2] = _jarFilePath;

        for(int i=0; args != null && i < args.length; i++)
        {
			cmdLine.append(args[i]).append(' ');
			cmd[3 + i] = args[i];
        }

        final ProcessUtil pu = ProcessUtil.getInstance();

        if(_verbose == true)
			log("Executing CmdLine: " + cmdLine.toString());

        pu.setEcho(echoConsole);

        if (!waitToFinish)
        {
            // The child's output is still read, on a thread of its own, so that the child never
            // blocks on a full pipe; its exit code is not checked.
            final Process process = Runtime.getRuntime().exec(cmd);
            new Thread() { public void run() { pu.run(process); } }.start();
            return;
        }

        pu.run(cmd, null, null);

        String result = pu.getResult();

        if (pu.exitValue() != 0)
        {
            throw new IOException(
                "Command: " + cmdLine.toString() +
                "\nOutput: " + result);
        }
    }

    /**
     * The first argument is the jar path and the rest are passed to its main: {app.jar, a, b} runs
     * app.jar with {a, b}, and a lone jar path gives an empty array.
     */
    public static void main(String[] args) throws Exception
    {
        if(args == null || args.length == 0)
			throw new IllegalArgumentException("Please specify a jar file to launch.");

        JarLauncher jl = getInstance(args[0]);

        String[] newArgs = new String[args.length - 1];

        System.arraycopy(args, 1, newArgs, 0, args.length - 1);

        jl.run(newArgs);
    }

}
