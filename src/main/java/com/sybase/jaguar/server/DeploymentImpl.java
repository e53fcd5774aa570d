package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.client.JavaStubCompiler;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.EntityNameUtil;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.ERROR_NO_SUCH_FILE;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.ListHolder;
import com.sybase.jaguar.system.Property;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.StringHolder;

/**
 * The Jaguar deployment object. A client sends a file in pieces to a temporary file of the
 * server (putTemporaryFile) and has it deployed by the deploy tool, run as a program of its own
 * on the server's home, as its output and exit status are what the client is told.
 */
public abstract class DeploymentImpl
    implements DeploymentOperations
{
    /**
     * The component through which getInstance hands out the instance.
     */
    public static final Component component = new Component(DeploymentImpl.class);

    private static final String TEMP_PREFIX = "jagtool";

    public static DeploymentImpl getInstance()
    {
        return (DeploymentImpl)component.getInstance();
    }

    public boolean deployEntity(String fileName, Property[] props, StringHolder componentName)
        throws JaguarException
    {
        List args = new ArrayList();
        // Only the overwrite option reaches the deploy tool; other properties are ignored.
        String overwrite = getOption(props, "overwrite");
        if (overwrite != null)
        {
            args.add("-overwrite");
            args.add(overwrite);
        }
        // The file name goes last, after any options.
        args.add(fileName);
        ProcessUtil process = runTool("com.sybase.djc.deploy.DeployTool", args);
        // componentName gets the tool's result whatever the exit status; only exit status 0 counts
        // as success.
        componentName.value = process.getResult();
        return process.exitValue() == 0;
    }

    /**
     * Runs a tool (DeployTool, UndeployTool) with the arguments, as a program of its own on the
     * server's home, and returns the finished process.
     */
    static ProcessUtil runTool(String tool, List args)
    {
        List command = new ArrayList();
        // Runs the same Java as this server.
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-Ddjc.home=" + SystemProperties.getHome());
        command.add("-Ddjc.repository=" + SystemProperties.getRepository());
        command.add("-cp");
        // The tool gets this server's class path, home and repository, so it works on the same
        // repository.
        command.add(System.getProperty("java.class.path"));
        command.add("com.sybase.djc.bootstrap.StartApplication");
        command.add(tool);
        command.add("default");
        command.addAll(args);
        // the scripts of the home that the tools run take the class path from CLASSPATH
        Map env = new HashMap(System.getenv());
        env.put("CLASSPATH", System.getProperty("java.class.path"));
        List envList = new ArrayList();
        for (Iterator i = env.entrySet().iterator(); i.hasNext();)
        {
            // Each entry becomes "NAME=value", the form a HashMap entry's toString gives.
            envList.add(i.next().toString());
        }
        ProcessUtil process = ProcessUtil.getInstance();
        process.run((String[])command.toArray(new String[command.size()]),
            (String[])envList.toArray(new String[envList.size()]), null);
        return process;
    }

    /**
     * Writes data at offset into a temporary file. At offset 0 a new file fileName + suffix is made
     * in a folder of its own under the server's temp folder; later pieces name the file returned.
     */
    public String putTemporaryFile(String fileName, String suffix, int offset, byte[] data, boolean more)
        throws JaguarException
    {
        try
        {
            File file;
            // Offset 0 starts a new upload; every later piece must pass back, as fileName, the
            // path the first call returned.
            if (offset == 0)
            {
                File temp = new File(SystemProperties.getTempDir());
                // mkdirs lets the first upload work when the temp folder does not exist yet; a new
                // folder per upload keeps two uploads of the same name apart.
                temp.mkdirs();
                File dir = Files.createTempDirectory(temp.toPath(), TEMP_PREFIX).toFile();
                // getName drops any folders sent, so "dist/app.jar" with suffix ".tmp" becomes
                // "app.jar.tmp" in the new folder.
                file = new File(dir, new File(fileName).getName() + suffix);
            }
            else
            {
                file = new File(fileName);
            }
            // "rw" creates the file if needed; each piece is written at its own offset, so pieces
            // need not arrive in order.
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try
            {
                // Seeking past the end lets the write extend the file.
                raf.seek(offset);
                raf.write(data);
            }
            finally
            {
                raf.close();
            }
            return file.getPath();
        }
        catch (IOException ex)
        {
            // Any I/O failure, not only a missing file, is reported as ERROR_NO_SUCH_FILE with the
            // path and cause.
            throw new JaguarException(ERROR_NO_SUCH_FILE.value, fileName + ": " + ex.getMessage());
        }
    }

    public byte[] getTemporaryFile(String fileName, int offset, int count) throws JaguarException
    {
        try
        {
            RandomAccessFile raf = new RandomAccessFile(fileName, "r");
            try
            {
                long left = raf.length() - offset;
                // Clamped to the bytes left, so readFully never reaches end of file: a 100-byte
                // file read at offset 90 with count 50 gives 10 bytes, at offset 120 an empty
                // array.
                byte[] data = new byte[(int)Math.max(0, Math.min(count, left))];
                raf.seek(offset);
                raf.readFully(data);
                return data;
            }
            finally
            {
                raf.close();
            }
        }
        catch (IOException ex)
        {
            throw new JaguarException(ERROR_NO_SUCH_FILE.value, fileName + ": " + ex.getMessage());
        }
    }

    /**
     * Deletes a temporary file, and the folder putTemporaryFile made for it.
     */
    public boolean deleteTemporaryFile(String fileName) throws JaguarException
    {
        File file = new File(fileName);
        // The file goes first, since File.delete removes only an empty folder; a folder still
        // holding other files stays.
        boolean deleted = file.delete();
        File dir = file.getParentFile();
        // Only a folder whose name starts with the prefix putTemporaryFile uses is removed.
        if (dir != null && dir.getName().startsWith(TEMP_PREFIX))
        {
            dir.delete();
        }
        // The result tells only whether the file was deleted, not the folder.
        return deleted;
    }

    /**
     * Generates the Java IIOP stubs of the interfaces of a component, or of each component of a
     * package, into the folder the option javastubcodebase names ($DEFAULT: the compiler's stubs
     * folder), or into the jar javastubjarname names (a full path) when it names one, compiled
     * unless compilejavastubs is false: the remote and home interfaces of a deployed bean, loaded
     * through its package's class loader, and the interfaces named by
     * com.sybase.jaguar.component.interfaces. The stub classes generated are listed in entityList;
     * a component with no such interface is reported instead.
     */
    public boolean generateStubs(String entityType, String entityName, Property[] props,
        StringHolder entityList) throws JaguarException
    {
        RepositoryImpl rep = RepositoryImpl.getInstance();
        Repository repository = Repository.getInstance();
        // The package is the part of entityName before the first "/": "pkg/comp" gives "pkg".
        String djcPackage = EntityNameUtil.getDjcName("Package", StringUtil.beforeFirst("/", entityName));
        List components = new ArrayList();
        if (entityType.equals("Package"))
        {
            // A package's components come from both the instance names under "entityName/" and the
            // package's bean components, each listed once as "entityName/name".
            String[] key = rep.getInstanceKey(rep.getInstanceType("Component"), entityName + "/");
            List names = repository.getInstanceNames(key[0]);
            ListUtil.addIfNotPresent(names, repository.getComponentNames(djcPackage));
            for (Iterator i = names.iterator(); i.hasNext();)
            {
                ListUtil.addIfNotPresent(components, entityName + "/" + JavaClass.getNameSuffix((String)i.next()));
            }
        }
        else
        {
            components.add(entityName);
        }
        // An existing package's classes are loaded through its own class loader so its bean
        // interfaces can be found; the previous loader is restored in finally.
        ClassLoader restore = ThreadContext.pushClassLoader(!repository.packageExists(djcPackage)
            ? ThreadContext.getContextClassLoader()
            : DjcClassLoader.getInstance(DjcClassLoader.getName(djcPackage + ".PackageInfo")));
        try
        {
            JavaCompiler compiler = JavaCompiler.getInstance();
            String dir = getOption(props, "javastubcodebase");
            if (dir == null || dir.equals("$DEFAULT"))
            {
                dir = compiler.getStubsDir();
            }
            String jar = getOption(props, "javastubjarname");
            // A jar name sends the output to a new temporary folder, jarred and deleted at the
            // end.
            if (jar != null && jar.length() != 0)
            {
                dir = FileUtil.newTempDir();
            }
            compiler.setSourceDir(dir);
            compiler.setClassDir(dir);
            List stubs = new ArrayList();
            StringBuffer list = new StringBuffer();
            for (Iterator i = components.iterator(); i.hasNext();)
            {
                String component = (String)i.next();
                String[] key = rep.getInstanceKey(rep.getInstanceType("Component"), component);
                List interfaces = ListUtil.getCommaSeparatedList(repository.getOptionalProperties(key[0], key[1])
                    .getProperty("com.sybase.jaguar.component.interfaces", ""));
                PropertyMap bean = repository.getComponentProperties(djcPackage + "." + StringUtil.afterLast("/", component));
                ListUtil.addIfNotPresent(interfaces, bean.getProperty("remoteInterface", ""));
                ListUtil.addIfNotPresent(interfaces, bean.getProperty("homeInterface", ""));
                // The count before this component shows whether it added any stub.
                int count = stubs.size();
                for (Iterator j = interfaces.iterator(); j.hasNext();)
                {
                    // IDL-style names such as "a::B" become Java names "a.B".
                    String name = StringUtil.replace((String)j.next(), "::", ".");
                    // Empty names, from a bean with no remote or home interface, and names that do
                    // not load or are not interfaces are skipped.
                    Class remoteInterface = name.length() == 0 ? null : ThreadContext.loadClassOrReturnNullIfNotFound(name);
                    if (remoteInterface != null && remoteInterface.isInterface())
                    {
                        JavaStubCompiler stub = (JavaStubCompiler)JavaStubCompiler.getInstance(remoteInterface);
                        stubs.add(stub.getStubClassWriter());
                        list.append(stub.getStubClassName()).append('\n');
                    }
                }
                // Only a single component fails for lacking an interface, and before anything is
                // written; in a package such components are passed over.
                if (stubs.size() == count && entityType.equals("Component"))
                {
                    entityList.value = entityName + ": no remote interface";
                    return false;
                }
            }
            // With javastubs false nothing is generated, yet the stub class names are still
            // listed.
            if (!"false".equals(getOption(props, "javastubs")))
            {
                // With compilejavastubs false only the sources are written.
                if ("false".equals(getOption(props, "compilejavastubs")))
                {
                    compiler.write(stubs);
                }
                else
                {
                    compiler.compile(stubs);
                }
            }
            if (jar != null && jar.length() != 0)
            {
                FileUtil.jarCreate(jar, dir);
                FileUtil.deleteDir(dir);
            }
            entityList.value = list.toString();
            return true;
        }
        finally
        {
            // Restored even when stub generation throws.
            ThreadContext.popClassLoader(restore);
        }
    }

    private static String getOption(Property[] props, String name)
    {
        // props must not be null; null entries are skipped and the first property with the name
        // wins.
        for (int i = 0; i < props.length; i++)
        {
            if (props[i] != null && props[i].name.equals(name))
            {
                return props[i].value;
            }
        }
        return null;
    }

    // The operations below have no counterpart in this server.

    public boolean compile(String[] fileNames, String[] compileOptions, StringHolder logMsg)
    {
        throw new NO_IMPLEMENT("compile");
    }

    public boolean compileGeneratedFiles(String serverType, String releaseVer, String[] fileName,
        StringHolder processId, ListHolder listFileInfo)
    {
        throw new NO_IMPLEMENT("compileGeneratedFiles");
    }

    public boolean configureWithXML(String xmlFileName, Property[] props, StringHolder componentName)
        throws JaguarException
    {
        throw new NO_IMPLEMENT("configureWithXML");
    }

    public boolean createXMLConfigFile(String xmlFileName, String fileName, Property[] props,
        StringHolder xmlData, StringHolder componentName) throws JaguarException
    {
        throw new NO_IMPLEMENT("createXMLConfigFile");
    }

    public boolean exportEntity(String xmlFileName, String fileName, Property[] props,
        StringHolder xmlData, StringHolder componentName) throws JaguarException
    {
        throw new NO_IMPLEMENT("exportEntity");
    }

    public boolean generateSkeletons(String xmlConfigFileName, String language, Property[] props,
        StringHolder entityList) throws JaguarException
    {
        throw new NO_IMPLEMENT("generateSkeletons");
    }

    public boolean generateStubsAndSkeletons(String xmlConfigFileName, String language,
        Property[] props, StringHolder entityList) throws JaguarException
    {
        throw new NO_IMPLEMENT("generateStubsAndSkeletons");
    }

    public boolean generateTlbReg(String xmlConfigFileName, String fileName, Property[] props,
        ListHolder dcomServer, ListHolder tlbDefFiles, ListHolder clsids, StringHolder processId)
        throws JaguarException
    {
        throw new NO_IMPLEMENT("generateTlbReg");
    }

    public boolean getJavaExtensionNames(ListHolder names)
    {
        throw new NO_IMPLEMENT("getJavaExtensionNames");
    }
}
