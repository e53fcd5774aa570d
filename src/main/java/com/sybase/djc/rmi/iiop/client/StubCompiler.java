package com.sybase.djc.rmi.iiop.client;

import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.util.DjcClassLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A common base class for all subclasses responsible for compiling and
 * dynamically loading remote method invocation stubs.
 * 
 */
public abstract class StubCompiler
{
    /**
     *  A flag that indicates whether or not stubs should be
     *  instantiated instances of their concrete subclasses.
     *  Default = false.
     */
    private static final BooleanProperty stubsAsComponentsProperty
        = new BooleanProperty(StubCompiler.class, "stubsAsComponents")
          .defaultValue(false);

    /**
     * Read once when the class loads, so changing the property later has no effect in this JVM.
     */
    private static boolean _stubsAsComponents
        = stubsAsComponentsProperty.getBoolean();

    public static boolean stubsAsComponents()
    {
        return _stubsAsComponents;
    }


    /**
     * Command-line entry point that takes optional "-ncl <name>" followed by one or more class
     * names, and builds a stub for each class through StubFactory.
     */
    public static void start(String instanceName, List args)
        throws Exception
    {
        String namedClassLoader = null;
        ClassLoader cl = null;

        Vector classes = new Vector();
        int classCount = 0;
        int nclCount   = 0;

        // Step through the command line arguments and pick them up into
        // a vector.  Also check for java named class loader extension.
        //
        Iterator i = args.iterator();
        while (i.hasNext())
        {
             String arg = (String)i.next();
             if (arg.equals("-ncl"))
             {
                   // Counts occurrences of -ncl; a second occurrence triggers the usage message.
                   nclCount++;

                   if (i.hasNext())
                   {
                       namedClassLoader = (String)i.next();
                   }
                   else
                   {
                      // Missing class loader name: force the usage message.
                      //
                      nclCount = 2;
                      // Stops reading arguments at once, so any classes already collected are
                      // ignored and only the usage message is shown.
                      break;
                   }
             }
             else
             {
                classes.add(classCount, arg);
                classCount++;
             }
        }
        // Prints usage and returns without error when no class is given or -ncl is given twice or
        // without a name.
        if ((classes.size() < 1) || (nclCount > 1))
        {
            System.out.
                println("Usage: stub-compiler [-ncl <NamedClassLoader>] <classname>");

            return;
        }

        if (namedClassLoader == null)
        {
             // Default to the system class loader.
             //
             cl = ClassLoader.getSystemClassLoader();
        }
        else
        {
             // The named loader also becomes the thread's context loader, so code that loads
             // classes later in this thread uses it too.
             cl = DjcClassLoader.getInstance(namedClassLoader);

             // Set the newly created or found (already existing) CL
             // as the thread context CL.
             //
             Thread.currentThread().setContextClassLoader(cl);
        }

        // Iterate all the classes and build the stubs.
        //
        for (int index = 0; index < classes.size(); index++)
        {
             // A class that cannot be found throws ClassNotFoundException out of start, and the
             // remaining classes are skipped.
             Class remoteInterface = cl.loadClass(classes.get(index).toString());

             System.out.println("stub-compiler: " + classes.get(index));

             StubFactory.getInstance().getStub(remoteInterface);
        }
    }


    /**
     * Return a concrete StubCompiler instance to create a stub for a
     * particular remote interface.
     */
    public static StubCompiler getInstance(Class remoteInterface)
    {
        // Java stubs are the default; the dynamic proxy path is used only when javaStubs is false.
        return getInstance(remoteInterface, true);
    }

    
    /**
     * Return a concrete StubCompiler instance to create a stub for a
     * particular remote interface.
     * If javaStubs is false create a handler using a dynamic Proxy instead
     * of creating a Java stub.
     */
    public static StubCompiler getInstance(Class remoteInterface, boolean javaStubs) {
        StubCompiler sc = null;
        if(javaStubs)
            sc = JavaStubCompiler.getInstance(remoteInterface);
        else
            sc = ProxyStubCompiler.getInstance(remoteInterface);

        return sc;
     }

    public abstract Class getStubClass();

    /**
     * @return the Java class name of the stub.
     */
    public abstract String getStubClassName();
}
