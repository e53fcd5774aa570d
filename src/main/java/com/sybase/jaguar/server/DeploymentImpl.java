package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.client.StubFactory;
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
    public static final Component component = new Component(DeploymentImpl.class);

    private static final String TEMP_PREFIX = "jagtool";

    public static DeploymentImpl getInstance()
    {
        return (DeploymentImpl)component.getInstance();
    }

    public boolean deployEntity(String fileName, Property[] props, StringHolder componentName)
        throws JaguarException
    {
        List command = new ArrayList();
        command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
        command.add("-Ddjc.home=" + SystemProperties.getHome());
        command.add("-Ddjc.repository=" + SystemProperties.getRepository());
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add("com.sybase.djc.bootstrap.StartApplication");
        command.add("com.sybase.djc.deploy.DeployTool");
        command.add("default");
        String overwrite = getOption(props, "overwrite");
        if (overwrite != null)
        {
            command.add("-overwrite");
            command.add(overwrite);
        }
        command.add(fileName);
        // the scripts of the home that the deploy tool runs take the class path from CLASSPATH
        Map env = new HashMap(System.getenv());
        env.put("CLASSPATH", System.getProperty("java.class.path"));
        List envList = new ArrayList();
        for (Iterator i = env.entrySet().iterator(); i.hasNext();)
        {
            envList.add(i.next().toString());
        }
        ProcessUtil process = ProcessUtil.getInstance();
        process.run((String[])command.toArray(new String[command.size()]),
            (String[])envList.toArray(new String[envList.size()]), null);
        componentName.value = process.getResult();
        return process.exitValue() == 0;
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
            if (offset == 0)
            {
                File temp = new File(SystemProperties.getTempDir());
                temp.mkdirs();
                File dir = Files.createTempDirectory(temp.toPath(), TEMP_PREFIX).toFile();
                file = new File(dir, new File(fileName).getName() + suffix);
            }
            else
            {
                file = new File(fileName);
            }
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            try
            {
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
        boolean deleted = file.delete();
        File dir = file.getParentFile();
        if (dir != null && dir.getName().startsWith(TEMP_PREFIX))
        {
            dir.delete();
        }
        return deleted;
    }

    /**
     * Generates the Java stubs of the interfaces of a component, or of each component of a
     * package: the interfaces named by com.sybase.jaguar.component.interfaces that are Java
     * interfaces on the class path. The stub classes generated are listed in entityList.
     */
    public boolean generateStubs(String entityType, String entityName, Property[] props,
        StringHolder entityList) throws JaguarException
    {
        RepositoryImpl rep = RepositoryImpl.getInstance();
        List components = new ArrayList();
        if (entityType.equals("Package"))
        {
            String[] key = rep.getInstanceKey(rep.getInstanceType("Component"), entityName + "/");
            for (Iterator i = Repository.getInstance().getInstanceNames(key[0]).iterator(); i.hasNext();)
            {
                components.add(entityName + "/" + i.next());
            }
        }
        else
        {
            components.add(entityName);
        }
        StringBuffer list = new StringBuffer();
        for (Iterator i = components.iterator(); i.hasNext();)
        {
            String[] key = rep.getInstanceKey(rep.getInstanceType("Component"), (String)i.next());
            String interfaces = Repository.getInstance().getOptionalProperties(key[0], key[1])
                .getProperty("com.sybase.jaguar.component.interfaces", "");
            for (Iterator j = ListUtil.getCommaSeparatedList(interfaces).iterator(); j.hasNext();)
            {
                Class remoteInterface = ThreadContext.loadClassOrReturnNullIfNotFound(
                    StringUtil.replace((String)j.next(), "::", "."));
                if (remoteInterface != null && remoteInterface.isInterface())
                {
                    list.append(StubFactory.getInstance().getStub(remoteInterface).getClass().getName()).append('\n');
                }
            }
        }
        entityList.value = list.toString();
        return true;
    }

    private static String getOption(Property[] props, String name)
    {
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
