package com.sybase.CORBA.idl;

import com.sybase.djc.Component;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.UpdateError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The CORBA interface repository: the IDL modules deployed to the server, kept as text under
 * Repository/IDL/<module>/<module>.idl.
 * <p>
 * Loading this class also sets up local mode (jagtool -local): when the system property
 * djc.local.servername names a server, the repository is used as that server's, or, when no such
 * server is defined, com.sybase.jaguar.local.NoSuchServer is set to the name.
 */
public abstract class RepositoryImpl
{
    /**
     * getInstance casts whatever this component gives to RepositoryImpl.
     */
    public static final Component component = new Component(RepositoryImpl.class);

    private static final String APPLICATION_SERVER = "com.sybase.djc.server.ApplicationServer";

    // Without -server jagtool passes this, meaning the server named after the host.
    private static final String HOST_NAME_SERVER = "<host-name>";

    /**
     * \b keeps a word such as "submodule X" from matching; the first match anywhere in the text
     * wins.
     */
    private static final Pattern MODULE = Pattern.compile("\\bmodule\\s+(\\w+)");

    /**
     * Runs once, when the class is loaded; with djc.local.servername unset it changes nothing.
     */
    static
    {
        String serverName = System.getProperty("djc.local.servername");
        if (serverName != null)
        {
            // The placeholder stands for the server named after this host.
            if (serverName.equals(HOST_NAME_SERVER))
            {
                serverName = ProcessInfo.getHostName();
            }
            // Only a server with an instance in the repository becomes djc.serverName; any other
            // name goes to the NoSuchServer system property instead.
            if (Repository.getInstance().instanceExists(APPLICATION_SERVER, serverName))
            {
                SystemProperties.getInstance().setProperty("djc.serverName", serverName);
            }
            else
            {
                System.setProperty("com.sybase.jaguar.local.NoSuchServer", serverName);
            }
        }
    }

    public static RepositoryImpl getInstance()
    {
        return (RepositoryImpl)component.getInstance();
    }

    /**
     * Stores IDL text as a module of the repository, replacing any earlier definition. The module
     * is moduleName, or when that is empty, the first module the text declares.
     */
    public void defineIDL(String moduleName, String idl) throws UpdateError
    {
        String module = moduleName;
        // Null and empty both mean the module is taken from the text.
        if (module == null || module.length() == 0)
        {
            Matcher m = MODULE.matcher(idl);
            if (!m.find())
            {
                // Text that declares no module, given with no module name, cannot be stored.
                throw new UpdateError("no module is declared in the IDL text");
            }
            module = m.group(1);
        }
        String fileName = getModuleFile(module);
        try
        {
            // Opening the stream below fails when the module directory does not exist, so it is
            // made first.
            FileUtil.mkdirs(fileName);
            // Opening truncates an existing file, which is how an earlier definition is replaced.
            OutputStream out = new FileOutputStream(fileName);
            try
            {
                // Always UTF-8, as lookupIDL reads it.
                out.write(idl.getBytes("UTF-8"));
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException ex)
        {
            // The message names the file, so the failing path is reported with the cause.
            throw new UpdateError(fileName + ": " + ex.getMessage());
        }
    }

    /**
     * Returns the IDL text of a module.
     */
    public String lookupIDL(String moduleName) throws LookupError
    {
        String fileName = getModuleFile(moduleName);
        // A missing module is reported by its name alone; read errors below carry the file path.
        if (!new File(fileName).isFile())
        {
            throw new LookupError(moduleName);
        }
        try
        {
            return new String(FileUtil.readBytes(fileName), "UTF-8");
        }
        catch (IOException ex)
        {
            throw new LookupError(fileName + ": " + ex.getMessage());
        }
    }

    /**
     * Removes a module and all of its files.
     */
    public void removeIDL(String moduleName) throws UpdateError
    {
        // Removal works on the module's directory, so files beside the .idl file go too.
        String dir = getModuleDir(moduleName);
        if (!new File(dir).isDirectory())
        {
            throw new UpdateError(moduleName);
        }
        FileUtil.deleteDir(dir);
    }

    /**
     * Definitions are written when they are made, so nothing is left to save.
     */
    public void saveIDL(boolean force) throws UpdateError
    {
    }

    private static String getModuleDir(String moduleName)
    {
        // e.g. module Bank lives in REPOSITORY/IDL/Bank; the name is used as given, case included.
        return FileUtil.pretty(SystemProperties.getRepository() + "/IDL/" + moduleName);
    }

    private static String getModuleFile(String moduleName)
    {
        // e.g. module Bank gives REPOSITORY/IDL/Bank/Bank.idl.
        return FileUtil.pretty(getModuleDir(moduleName) + "/" + moduleName + ".idl");
    }
}
