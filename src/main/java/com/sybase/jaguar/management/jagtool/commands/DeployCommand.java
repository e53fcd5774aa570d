/*
 * Deploys a local archive file to a server as a command-line tool command. setArgs turns the
 * user's options into fields through the setters, and takes the first argument without a leading
 * dash as the file to deploy. run then checks that the file's suffix matches the requested type.
 * It uploads the file in chunks through putLocalFile, sends the upload's server-side name to
 * deployEntity along with the options that getOptions builds from the fields, prints the result,
 * and finally asks the server to delete the uploaded copy.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.djc.util.StreamUtil;
import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.Property;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.omg.CORBA.StringHolder;

/**
 * Implements the deploy command.
 */
public class DeployCommand
    extends BaseCommand
{
    /**
     * Each of these names does double duty: with a leading "-" it is a command-line option matched
     * in setArgs, and without one it is a Property key sent to the server by getOptions.
     */
    public static final String TYPE_PROP = "type";

    /**
     * Accepted on the command line, but the value reaches setSkels, which ignores it.
     */
    public static final String SKELS_PROP = "stubsandskels";

    /**
     * The file is never given as "-file"; this name appears only in the missing-value message run
     * raises when no file was supplied.
     */
    public static final String FILE_PROP = "file";

    public static final String JAGJARTYPE_PROP = "jagjartype";

    public static final String VERBOSE_PROP = "verbose";

    public static final String INSTALL_PROP = "install";

    /**
     * Not a command-line option; getOptions fills this key from the file name, and only for jagjar
     * deployments.
     */
    public static final String ENTITYNAME_PROP = "entityname";

    /**
     * Accepted on the command line, but both setStrategy overloads only print a notice, so the
     * value is never stored.
     */
    public static final String STRATEGY_PROP = "strategy";

    public static final String OVERWRITE_PROP = "overwrite";

    public static final String IORNAMING_PROP = "interoperablenaming";

    // JAR file package naming
    public static final String JARFILEPACKAGENAMING_PROP = "jarfilepackagenaming";

    // Application isolation
    public static final String APPLICATIONISOLATION_PROP = "applicationisolation";

    // Named class loader support
    public static final String NAMEDCLASSLOADER_PROP = "namedclassloader";

    // Disable resolve first by system option
    public static final String DISABLE_RESOLVE_FIRSTBYSYSTEM_PROP = "disableResolveFirstBySystem";

    // EntityTypes
    public static final String EAR_TYPE = "ear";

    /**
     * These five strings are the only values setType accepts, and run requires a matching file
     * suffix for each of them.
     */
    public static final String WAR_TYPE = "war";

    public static final String RAR_TYPE = "rar";

    public static final String EJBJAR_TYPE = "ejbjar";

    public static final String JAGJAR_TYPE = "jagjar";

    // JagJarTypes
    public static final String APPLICATION_JAGJAR_TYPE = "Application";

    /**
     * These five strings are the only values setJagJarType accepts; the match is case-sensitive.
     */
    public static final String WEBAPPLICATION_JAGJAR_TYPE = "WebApplication";

    public static final String PACKAGE_JAGJAR_TYPE = "Package";

    public static final String ENTITYCOLLECTION_JAGJAR_TYPE = "EntityCollection";

    public static final String CONNECTOR_JAGJAR_TYPE = "Connector";

    // Our resource manager.
    private static JTResourceManager _resources =
        new JTResourceManager(DeployCommand.class);

    // Tool properties.

    // Type of archive.

    private String _typeProp = EAR_TYPE; // default value

    // Whether or not stubs and skels should be generated.

    private boolean _skelsProp = true; // default value

    // The file.

    private String _fileProp;

    // The type of jagjar.

    private String _jagJarTypeProp = null; // default value

    // verbosity

    private boolean _verbose = false; // default value

    // install

    private boolean _install = true; // default value

    // overwrite

    private boolean _overwriteProp = true; // default value

    // disable resolve first by system

    private boolean _disableResolveFirstBySystemProp = false; // default value

    // interoperable naming

    private boolean _iorNamingProp = true; // default value

    // JAR file package naming

    private boolean _jarFilePackageNamingProp = false; // default value

    // Application isolation

    private boolean _applicationIsolationProp = false; // default value

    // Named class loader support

    private String _namedClassLoader = null; // default value

    /**
     * The name the user gives this command.
     */
    public String getName()
    {
        // The command name comes from the class's resource bundle, not from a literal.
        return _resources.getString("deployName");
    }

    public String getDescription()
    {
        // The product name is itself a resource string and is substituted into the description
        // message.
        return _resources.getString("deployDesc", new String[] {
                _resources.getString("PRODUCT_NAME")
            });
    }

    public String getUsage()
    {
        // The usage text joins the main usage message with two extra notes, separated by blank
        // lines.
        return
            _resources.getString("deployUsage13", new String[] {
                    _resources.getString("PRODUCT_NAME")
                }) + "\n\n" + _resources.getString("deployRarOnlyInJ2EE13") + "\n"
                + _resources.getString("iorNamingOnlyInJ2EE13");
    }

    public void setType(String type)
        throws Exception
    {
        // The match is exact and case-sensitive, unlike the option names, so "-type EAR" is
        // rejected with a message naming the option and the bad value, and _typeProp is left
        // unchanged.
        if ((!type.equals(EAR_TYPE)) && (!type.equals(WAR_TYPE)) && (!type.equals(RAR_TYPE))
            && (!type.equals(EJBJAR_TYPE)) && (!type.equals(JAGJAR_TYPE)))
        { throw new UsageException(Utils.formatInvalidValueMsg(TYPE_PROP, type), this); }

        // After this point run relies on _typeProp being one of the five known types when it picks
        // the required suffix.
        _typeProp = type;
    }

    public void setSkels(boolean on)
        throws Exception
    {
        // skels are always generated; the parameter is ignored.
    }

    public void setFile(String file)
        throws Exception
    {
        // The value is not checked here; run and putLocalFile reject a missing file, a missing
        // suffix or a wrong suffix.
        _fileProp = file;
    }

    public void setJagJarType(String type)
        throws Exception
    {
        // An invalid type, e.g. "application", throws before the field is touched, so the previous
        // value (null by default) survives.
        if ((!type.equals(APPLICATION_JAGJAR_TYPE)) && (!type.equals(WEBAPPLICATION_JAGJAR_TYPE))
            && (!type.equals(PACKAGE_JAGJAR_TYPE)) && (!type.equals(ENTITYCOLLECTION_JAGJAR_TYPE))
            && (!type.equals(CONNECTOR_JAGJAR_TYPE)))
        { throw new UsageException(Utils.formatInvalidValueMsg(JAGJARTYPE_PROP, type), this); }

        _jagJarTypeProp = type;
    }

    public void setVerbose(boolean on)
        throws UsageException
    {
        _verbose = on;
    }

    public void setInstall(boolean on)
        throws UsageException
    {
        _install = on;
    }

    public void setOverwrite(boolean on)
    {
        _overwriteProp = on;
    }

    public void setDisableResolveFirstBySystem(boolean on)
    {
        _disableResolveFirstBySystemProp = on;
    }

    public void setInteroperableNaming(boolean on)
        throws UsageException
    {
        _iorNamingProp = on;
    }

    public void setJarFilePackageNaming(boolean on)
        throws UsageException
    {
        // not supported; the parameter is ignored.
    }

    public void setApplicationIsolation(boolean on)
        throws UsageException
    {
        _applicationIsolationProp = on;
    }

    public void setNamedClassLoader(String clName)
        throws UsageException
    {
        _namedClassLoader = clName;
    }

    /**
     * Here in setArgs we actually set our properties using the values that the
     * user supplied.
     *
     * @param args
     *            An array of Strings that the user provided to this command.
     */
    public void setArgs(String[] args)
        throws Exception
    {
        // Arguments are scanned left to right; each option that takes a value also uses up the
        // next argument through an extra i++.
        for (int i = 0; i < args.length; i++)
        {
            String argument = args[i];
            // Option names are compared ignoring case, so "-Type ear" and "-TYPE ear" both reach
            // setType.
            if (argument.equalsIgnoreCase("-" + TYPE_PROP))
            {
                try
                {
                    // If "-type" is the last argument, args[i + 1] throws
                    // ArrayIndexOutOfBoundsException, which becomes a UsageException without a
                    // specific message; i++ runs only once setType has accepted the value.
                    setType(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + SKELS_PROP))
            {
                try
                {
                    // Boolean option values must be "true" or "false" in any case; anything else,
                    // e.g. "yes", throws a UsageException that names the option and the value.
                    String skelsArg = args[i + 1];
                    if (skelsArg.equalsIgnoreCase("true"))
                        setSkels(true);
                    else if (skelsArg.equalsIgnoreCase("false"))
                        setSkels(false);
                    else
                        throw new UsageException(Utils
                                .formatInvalidValueMsg(SKELS_PROP, skelsArg), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + IORNAMING_PROP))
            {
                try
                {
                    String argVal = args[i + 1];
                    if (argVal.equalsIgnoreCase("true"))
                        setInteroperableNaming(true);
                    else if (argVal.equalsIgnoreCase("false"))
                        setInteroperableNaming(false);
                    else
                        throw new UsageException(Utils.formatInvalidValueMsg(IORNAMING_PROP,
                                argVal), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + JARFILEPACKAGENAMING_PROP))
            {
                try
                {
                    String argVal = args[i + 1];
                    if (argVal.equalsIgnoreCase("true"))
                        setJarFilePackageNaming(true);
                    else if (argVal.equalsIgnoreCase("false"))
                        setJarFilePackageNaming(false);
                    else
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                JARFILEPACKAGENAMING_PROP, argVal), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + APPLICATIONISOLATION_PROP))
            {
                try
                {
                    String argVal = args[i + 1];
                    if (argVal.equalsIgnoreCase("true"))
                        setApplicationIsolation(true);
                    else if (argVal.equalsIgnoreCase("false"))
                        setApplicationIsolation(false);
                    else
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                APPLICATIONISOLATION_PROP, argVal), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + NAMEDCLASSLOADER_PROP))
            {
                // The class loader name is stored as given, with no check of its value.
                setNamedClassLoader(args[i + 1]);
                i++;
            }
            else if (argument.equalsIgnoreCase("-" + JAGJARTYPE_PROP))
            {
                try
                {
                    setJagJarType(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + VERBOSE_PROP))
            {
                try
                {
                    String verboseArg = args[i + 1];
                    if (verboseArg.equalsIgnoreCase("true"))
                        setVerbose(true);
                    else if (verboseArg.equalsIgnoreCase("false"))
                        setVerbose(false);
                    else
                        throw new UsageException(Utils.formatInvalidValueMsg(VERBOSE_PROP,
                                verboseArg), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + INSTALL_PROP))
            {
                try
                {
                    String installArg = args[i + 1];
                    if (installArg.equalsIgnoreCase("true"))
                        setInstall(true);
                    else if (installArg.equalsIgnoreCase("false"))
                        setInstall(false);
                    else
                        throw new UsageException(Utils.formatInvalidValueMsg(INSTALL_PROP,
                                installArg), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + STRATEGY_PROP))
            {
                try
                {
                    String compStrategyArg = args[i + 1];
                    // The value is consumed so that it is not taken for the file name, but
                    // setStrategy(String) only prints a notice.
                    setStrategy(compStrategyArg);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + OVERWRITE_PROP))
            {
                try
                {
                    String overwriteArg = args[i + 1];
                    if (overwriteArg.equalsIgnoreCase("true"))
                        setOverwrite(true);
                    else if (overwriteArg.equalsIgnoreCase("false"))
                        setOverwrite(false);
                    else
                        throw new UsageException(Utils.formatInvalidValueMsg(OVERWRITE_PROP,
                                overwriteArg), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.equalsIgnoreCase("-" + DISABLE_RESOLVE_FIRSTBYSYSTEM_PROP))
            {
                try
                {
                    String drfxArg = args[i + 1];
                    if (drfxArg.equalsIgnoreCase("true"))
                        setDisableResolveFirstBySystem(true);
                    else if (drfxArg.equalsIgnoreCase("false"))
                        setDisableResolveFirstBySystem(false);
                    else
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                DISABLE_RESOLVE_FIRSTBYSYSTEM_PROP, drfxArg), this);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (argument.startsWith("-"))
            { throw new UsageException(Utils.formatUnknownOptionMsg(argument), this); }
            else
            {
                // The first argument without a leading dash becomes the file, and the break ends
                // parsing, so for "-verbose true app.ear -install false" the install option is
                // never read and stays true.
                _fileProp = argument;
                break;
            }
        }
    }

    public void run()
        throws Exception
    {
        // The context is checked before any argument validation or server call.
        verifyContext();

        String tempFileName = "";
        String fileSuffix = "";

        StringHolder output = new StringHolder();

        // _fileProp is set only when setArgs met an argument without a dash or setFile was called;
        // otherwise the command stops here with a usage error.
        if (_fileProp == null)
        {
            throw new UsageException(Utils.formatMissingValueMsg(FILE_PROP), this);
        }

        // Check that the file's suffix matches the requested entity type.

        if (-1 != _fileProp.lastIndexOf("."))
        {

            // The suffix runs from the last dot and keeps the dot, so "dist/app.ear" gives ".ear";
            // the comparisons below are case-sensitive, so "APP.EAR" fails for type ear.
            fileSuffix = _fileProp.substring(_fileProp.lastIndexOf("."));

            if (_typeProp.equals(EAR_TYPE))
            {
                if (!fileSuffix.equals(".ear"))
                { throw new JTException(_resources.getString("deployExceptionIncorrectSuffix",
                        new String[] {
                                _fileProp, _typeProp
                            })); }
            }
            else if (_typeProp.equals(WAR_TYPE))
            {
                if (!fileSuffix.equals(".war"))
                { throw new JTException(_resources.getString("deployExceptionIncorrectSuffix",
                        new String[] {
                                _fileProp, _typeProp
                            })); }
            }
            else if (_typeProp.equals(RAR_TYPE))
            {
                if (!fileSuffix.equals(".rar"))
                { throw new JTException(_resources.getString("deployExceptionIncorrectSuffix",
                        new String[] {
                                _fileProp, _typeProp
                            })); }
            }
            else if (_typeProp.equals(EJBJAR_TYPE))
            {
                // An ejbjar and a jagjar both need ".jar", so the suffix alone cannot tell them
                // apart; the -type option decides which one is meant.
                if (!fileSuffix.equals(".jar"))
                { throw new JTException(_resources.getString("deployExceptionIncorrectSuffix",
                        new String[] {
                                _fileProp, _typeProp
                            })); }
            }
            else if (_typeProp.equals(JAGJAR_TYPE))
            {
                if (!fileSuffix.equals(".jar"))
                { throw new JTException(_resources.getString("deployExceptionIncorrectSuffix",
                        new String[] {
                                _fileProp, _typeProp
                            })); }
            }
        }
        else
        {
            // A file name with no dot at all gets the same incorrect-suffix error as a wrong
            // suffix.
            throw new JTException(_resources.getString("deployExceptionIncorrectSuffix",
                    new String[] {
                            _fileProp, _typeProp
                        }));
        }

        // This context is used twice: for the deployEntity call and for deleting the uploaded copy
        // afterwards.
        BaseJTContext context = getBaseJTContext();

        // Here we put the local file to the the server location

        tempFileName = putLocalFile(fileSuffix);

        // Now, we call deployEntity using the server location

        Property[] options = getOptions();
        boolean result;
        try
        {

            // The server deploys from the name putLocalFile returned, not from the local path; any
            // text it reports is written into output.value.
            result =
                context.getDeploymentOperations()
                        .deployEntity(tempFileName, options, output);
        }
        catch(JaguarException je)
        {
            // A server-side failure is wrapped in a JTException that names the local file and
            // keeps the original as its cause.
            throw new JTException(_resources
                    .getString("deployExceptionLoadingFile",
                            new String[] {
                                _fileProp
                            }), this, je);
        }

        // And then, we notify the users of the results.  Notice
        // that we notify them on the output of deployEntity regardless
        // of whether or not the result is true.

        if (result)
        {
            // On success only the local file name is reported, followed by whatever text the
            // server returned.
            println(_resources.getString("deploySuccessMsg",
                    new String[] {
                        _fileProp
                    }));
        }
        else
        {
            println(_resources.getString("deployFailedMsg"));
            println(output.value);
            // A non-zero command status marks the failure for the caller even though no exception
            // is thrown.
            _commandStatus = 1;
        }
        println(output.value);

        // And finally, we clean up the temp. file

        output.value = "";
        // Deletion is attempted whatever deployEntity returned; if it fails, either through a
        // false result or an exception, only a message is printed, and the command status and
        // outcome are left as they were.
        try
        {
            result =
                context.getDeploymentOperations()
                        .deleteTemporaryFile(tempFileName);

            if (!result)
            {
                println(_resources.getString("deployCouldntDeleteTempFile"));
            }
        }
        catch(JaguarException je)
        {
            println(_resources.getString("deployCouldntDeleteTempFile"));
        }
    }

    /**
     * Uploads the local file in chunks of at most 32768 bytes through putTemporaryFile and returns
     * the server-side name of the upload, which run passes to deployEntity; fileSuffix must be the
     * suffix run extracted, dot included.
     */
    protected String putLocalFile(String fileSuffix)
        throws JTException
    {
        // This fixes both the size of the read buffer and the largest chunk sent per server call.
        int maxChunkSize = 32768;
        String tempFileName = "";
        int suffixIndex;
        BaseJTContext context = getBaseJTContext();

        // First we need to be sure the file exists, and then get its
        // size, and break it up into manageable chunks -- figure
        // 32k bytes max.

        File localFile = new File(_fileProp);
        // isFile is false for directories as well as for missing paths, so both get the
        // no-such-file error.
        if (!localFile.isFile())
            throw new JTException(_resources.getString("deployNoSuchFile",
                    new String[] {
                        _fileProp
                    }));

        // Copy the filename from the local File. Make sure this is of a valid
        // ear, war, rar, jar suffix

        tempFileName = localFile.getName();

        // The suffix is searched for in the bare file name, and everything before its first
        // occurrence becomes the base name, e.g. "dist/app.ear" gives "app"; the base name and the
        // suffix go to the server separately.
        suffixIndex = tempFileName.indexOf(fileSuffix);
        if (suffixIndex == -1)
        { throw new JTException(_resources.getString("deployExceptionIncorrectSuffix",
                new String[] {
                        _fileProp, _typeProp
                    })); }

        tempFileName = tempFileName.substring(0, suffixIndex);

        // Ok, set up things to read the file, and write it over the wire.

        FileInputStream localFileInputStream = null;
        try
        {
            localFileInputStream = new FileInputStream(localFile);
            // available() is taken as the file size, and it drives both the loop bound and the
            // end-of-data flag.
            int localFileSize = localFileInputStream.available();

            // Number of bytes read,
            // number of bytes left, and current number of bytes to read.
            int bytesRead = 0;
            int bytesLeft = localFileSize;
            int bytesThisTime = maxChunkSize;

            // Octets to be read and the more flag (maxChunkSize)...
            byte[] octets = null;
            byte[] tempOctets = new byte[maxChunkSize];
            // The flag tells the server whether more chunks will follow; it turns false on the
            // chunk that brings bytesLeft to zero or below.
            boolean more = true;

            // Total bytes read so far...
            int totalRead = 0;

            // ...while bytesRead is not -1 (indicating end of available data)
            // (which should only happen if we try to read past the end of the
            // file),
            // and we haven't reached the end of the file...

            while ((bytesRead != -1) && (totalRead < localFileSize))
            {
                // If there are less bytes in the file than the maximum chunk
                // size,
                // set our current read amount to be the number of bytes left.
                if (bytesLeft < maxChunkSize)
                    bytesThisTime = bytesLeft;

                // Now, read from the file and put whatever we could get into
                // tempOctets.
                bytesRead =
                    localFileInputStream.read(tempOctets, 0, bytesThisTime);

                // Of course, reduce the number of bytes left by however many
                // were read.

                bytesLeft -= bytesRead;
                // A -1 result is not uploaded, and adding -1 to totalRead afterwards does not
                // matter because the loop condition then stops on bytesRead.
                if (bytesRead != -1)
                {
                    // If we've read as much as is left, make sure that we're
                    // indicating that we're at the end of the available data.

                    if (bytesLeft <= 0)
                        more = false;

                    //  If we have read less than maxChunkSize bytes, rather than copying a particular slice
                    // of a byte array, just create one big enough for the bytes read and copy the
                    // whole array.

                    if (bytesRead != maxChunkSize)
                    {
                        // A short read, whether the final chunk or a partial one, is copied into
                        // an exactly sized array so the server receives no stale bytes from
                        // earlier chunks.
                        octets = new byte[bytesRead];
                        System.arraycopy(tempOctets, 0, octets, 0, bytesRead);

                        // The name passed in on the first call is the base name; each call returns
                        // the name to use for the next chunk, so the server's choice carries
                        // through to the return value, and totalRead tells the server the chunk's
                        // offset.
                        tempFileName =
                            context.getDeploymentOperations()
                                    .putTemporaryFile(tempFileName,
                                            fileSuffix, totalRead,
                                            octets, more);
                    }
                    else
                    // OK, we've read the max size -- copy the whole thing.
                    {

                        // When the read filled the buffer, the whole buffer is exactly the chunk
                        // and is sent without copying.
                        tempFileName =
                            context.getDeploymentOperations()
                                    .putTemporaryFile(tempFileName,
                                            fileSuffix, totalRead,
                                            tempOctets, more);
                    }

                }
                // For a 70000-byte file the chunks are 32768, 32768 and 4464 bytes at offsets 0,
                // 32768 and 65536, and only the last is sent with more set to false.
                totalRead += bytesRead;
            }
        }
        // if the file doesn't exist, rethrow as a JTException.
        catch (FileNotFoundException fnfe)
        {
            // A file removed after the isFile check still produces the no-such-file message, now
            // with the cause attached.
            throw new JTException(_resources
                    .getString("deployNoSuchFile",
                            new String[] {
                                _fileProp
                            }), this, fnfe);
        }
        catch (IOException ioe)
        {
            throw new JTException(_resources
                    .getString("deployExceptionPuttingFile",
                            new String[] {
                                _fileProp
                            }), this, ioe);
        }
        catch (JaguarException je)
        {
            throw new JTException(_resources.getString(
                    "deployExceptionPuttingFile",
                    new String[] {
                        _fileProp
                    }), this, je);
        }
        finally
        {
            // The stream is closed on every path, including after a failed server call partway
            // through the upload.
            StreamUtil.close(localFileInputStream);
        }
        // For an empty file the loop never runs, no upload call is made, and the bare base name is
        // returned.
        return tempFileName;
    }

    private Property[] getOptions()
        throws JTException
    {
        // Slots are filled by fixed index, and the server reads each option by the name inside its
        // Property.
        Property[] options = new Property[13];

        // _skelsProp is never changed because setSkels ignores its argument, so this option is
        // always "true".
        String _skelsPropString = (_skelsProp) ? "true" : "false";
        Property typeProp = new Property(TYPE_PROP, _typeProp);
        options[0] = typeProp;

        Property skelsProp = new Property(SKELS_PROP, _skelsPropString);
        options[1] = skelsProp;

        // When -jagjartype was not given, this Property carries a null value.
        Property jagJarTypeProp = new Property(JAGJARTYPE_PROP, _jagJarTypeProp);
        options[2] = jagJarTypeProp;

        String _verboseString = (_verbose) ? "true" : "false";
        Property verboseProp = new Property(VERBOSE_PROP, _verboseString);
        options[3] = verboseProp;

        String _installString = (_install) ? "true" : "false";
        Property installProp = new Property(INSTALL_PROP, _installString);
        options[4] = installProp;

        String _entityNameString = "";

        // For jagjars the entity name is the file name without its ".jar" suffix.

        if (_typeProp.equals(JAGJAR_TYPE))
        {
            // The file is checked again here because getOptions runs after the upload, and the
            // name is needed to derive the entity name.
            File tempFile = new File(_fileProp);
            if (!tempFile.isFile())
                throw new JTException(_resources.getString("deployNoSuchFile",
                        new String[] {
                            _fileProp
                        }));
            String tempFileName = tempFile.getName();
            // The entity name is the file name cut at its first ".jar", e.g. "lib/orders.jar"
            // gives "orders"; for every other type the entity name stays an empty string.
            _entityNameString = tempFileName.substring(0, tempFileName.indexOf(".jar"));
        }
        Property entityNameProp =
            new Property(ENTITYNAME_PROP, _entityNameString);
        options[5] = entityNameProp;

        String _overwriteString = (_overwriteProp) ? "true" : "false";
        Property overwriteProp = new Property(OVERWRITE_PROP, _overwriteString);
        options[6] = overwriteProp;

        // Interoperable naming & JAR file package naming
        String _iorNamingString = (_iorNamingProp) ? "true" : "false";
        Property iorNamingProp = new Property(IORNAMING_PROP, _iorNamingString);
        // Interoperable naming defaults to true, so it is sent as "true" unless the option was
        // explicitly set to false.
        options[8] = iorNamingProp;

        // setJarFilePackageNaming ignores its argument, so this always evaluates to "false".
        String _jarFilePackageNamingString = (_jarFilePackageNamingProp) ? "true" : "false";
        Property jarFilePackageNamingProp =
            new Property(JARFILEPACKAGENAMING_PROP, _jarFilePackageNamingString);
        options[9] = jarFilePackageNamingProp;

        // Application isolation
        String _applicationIsolationString = (_applicationIsolationProp) ? "true" : "false";
        Property applicationIsolationProp =
            new Property(APPLICATIONISOLATION_PROP, _applicationIsolationString);
        options[10] = applicationIsolationProp;

        // Named class loader
        Property namedClassLoaderProp = new Property(NAMEDCLASSLOADER_PROP, _namedClassLoader);
        // Without -namedclassloader the value sent is null, not an empty string.
        options[11] = namedClassLoaderProp;

        String _disableResolveFirstBySystemString = (_disableResolveFirstBySystemProp) ? "true" : "false";
        Property disableResolveFirstBySystemProp =
            new Property(DISABLE_RESOLVE_FIRSTBYSYSTEM_PROP, _disableResolveFirstBySystemString);
        options[12] = disableResolveFirstBySystemProp;
        return options;
    }

    public void setStrategy(int strategy)
        throws Exception
    {
        // Only prints a notice; the strategy value is not stored and no option is sent for it.
        println("Strategy is deprecated in EAS 6.0");
    }

    public void setStrategy(String strategy)
        throws Exception
    {
        println("Strategy is deprecated in EAS 6.0");
    }

    public boolean supportsLocalExecution()
    {
        // Returning true reports that this command supports local execution.
        return true;
    }
}
