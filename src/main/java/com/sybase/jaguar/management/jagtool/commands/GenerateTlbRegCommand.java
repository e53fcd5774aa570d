/*
 * Defines the type-library generation command. setArgs maps '-register', '-savemidl',
 * '-outputdir', '-proxyserverloc' and '-verbose' onto setters that fill private fields, and the
 * first argument without a leading dash names the entity. run does not read these fields; it
 * throws an Exception on every call. The private helpers build an option array, derive a local
 * file path from a server temp file name, and ask the server to delete a temporary file, appending
 * any failure text to a shared output holder.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.Property;

import java.io.File;

import org.omg.CORBA.StringHolder;

/**
 * The generateTlbReg command
 */
public class GenerateTlbRegCommand extends BaseCommand {

    public static final String ENTITY_PROP = "entity";
    public static final String OUTPUTDIR_PROP = "outputdir";
    public static final String PROXYSERVERLOCATION_PROP = "proxyserverloc";
    public static final String REGISTER_PROP = "register";
    public static final String SAVEMIDL_PROP = "savemidl";
    public static final String VERBOSE_PROP = "verbose";
    public static final String[] VALID_ENTITY_TYPES = {"Package", "Module"};

    private static JTResourceManager _resources = new JTResourceManager(GenerateTlbRegCommand.class);

    private EntityIdentifier _entity;
    private String _outputdir;
    private String _proxyserverloc;
    private boolean _register;
    private boolean _savemidl;
    private boolean _verbose;

    /**
     * Text options start as empty strings and every flag starts false, so no option field is null
     * after construction unless a setter stores null.
     */
    public GenerateTlbRegCommand() {
        _outputdir = "";
        _proxyserverloc = "";
        _register = false;
        _savemidl = false;
        _verbose = false;
    }

    public String getName() {
        return _resources.getString("genTlbRegName");
    }

    public String getDescription() {
        return _resources.getString("genTlbRegDesc");
    }

    public String getUsage() {
        return _resources.getString("genTlbRegUsage");
    }

    public void setEntity(String entityProp) throws UsageException {
        try {
            _entity = new EntityIdentifier(entityProp);
        }
        catch (EntityIdentifierException ex) {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
        }
    }

    public void setOutputDir(String outputdir) throws UsageException {
        _outputdir = outputdir;
    }

    public void setProxyServerLoc(String proxyserverloc) throws UsageException {
        _proxyserverloc = proxyserverloc;
    }

    public void setRegister(boolean registerflag) throws UsageException {
        _register = registerflag;
    }

    public void setSaveMidl(boolean savemidl) throws UsageException {
        _savemidl = savemidl;
    }

    public void setVerbose(boolean verbose) throws UsageException {
        _verbose = verbose;
    }

    /**
     * Follows the same rules as GenerateStubsCommand.setArgs. Boolean values must be 'true' or
     * 'false' in any case, path values may not start with '-', and a missing value becomes a usage
     * error. The first argument without '-' goes to setEntity and ends parsing.
     */
    public void setArgs(String[] args) throws UsageException {
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            if (arg.equalsIgnoreCase("-" + REGISTER_PROP)) {
                try {
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setRegister(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setRegister(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(REGISTER_PROP, s),
                                                 this);
                    }
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + SAVEMIDL_PROP)) {
                try {
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setSaveMidl(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setSaveMidl(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(SAVEMIDL_PROP, s),
                                                 this);
                    }
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + OUTPUTDIR_PROP)) {
                try {
                    // Rejecting a leading '-' stops '-outputdir -verbose true' from taking the
                    // next option name as the directory.
                    if (args[i + 1].startsWith("-")) {
                        throw new UsageException(Utils.formatInvalidValueMsg(OUTPUTDIR_PROP,
                                                                             args[i + 1]), this);
                    }
                    setOutputDir(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + PROXYSERVERLOCATION_PROP)) {
                try {
                    if (args[i + 1].startsWith("-")) {
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                PROXYSERVERLOCATION_PROP, args[i + 1]), this);
                    }
                    setProxyServerLoc(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + VERBOSE_PROP)) {
                try {
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setVerbose(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setVerbose(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(VERBOSE_PROP, s), this);
                    }
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else {
                if (arg.startsWith("-")) {
                    throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
                }
                else {
                    setEntity(arg);
                    break;
                }
            }
        }
    }

    /**
     * Throws before any context check or server call, so the parsed options have no effect on the
     * outcome and every call ends with this Exception.
     */
    public void run() throws Exception {

        // This jagtool command is no longer supported as of EAServer 6.x
        throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
    }

    /**
     * Builds three properties in order: proxyserverloc, outputdir, and verbose as 'true' or
     * 'false'. The array is sized for exactly these three.
     */
    private Property[] getOptions() {
        // The register and savemidl settings are not passed on.
        Property[] options = new Property[3];
        Property proxyserverlocationProp = new Property(PROXYSERVERLOCATION_PROP, _proxyserverloc);
        options[0] = proxyserverlocationProp;
        Property outputdirProp = new Property(OUTPUTDIR_PROP, _outputdir);
        options[1] = outputdirProp;

        String _verboseString = _verbose ? "true" : "false";
        Property verboseProp = new Property(VERBOSE_PROP, _verboseString);
        options[2] = verboseProp;
        return options;
    }

    // Computes the name of the local tlb file from the name of the temporary
    // remote file on the server and the local output directory, i.e.
    // outputDir\RootFileNameFromTempFileArgument.
    //
    // If anything goes wrong here, we throw a JTException.
    private String getLocalFileName(String tempFileName, String outputDir) throws JTException {
        String localFileName = "";

        // Replace any existing backslashes with slashes to make the file
        // separators standard.
        localFileName = tempFileName.replace('\\', '/');

        // Sanity check that we've got a valid temp file name returned from
        // the server ...
        if (localFileName.length() == 0 || localFileName.lastIndexOf("/") == -1) {
            // A name with no separator at all, such as 'abc.tlb', also lands here, because
            // lastIndexOf returns -1 for it.
            throw new JTException(_resources.getString("tempFileNameProblems",
                                                       new String[] { localFileName }), this);
        }

        // Strip off the directory path and leave us with the pure file name of
        // the temporary remote tlb that was generated on the server.
        localFileName = localFileName.substring(localFileName.lastIndexOf("/") + 1);

        // Compute the local file name as we'd like it to be i.e.
        // outputDir\RootFileNameFromTempFileArgument
        localFileName = outputDir + File.separator + localFileName;

        return localFileName;
    }

    /**
     * Returns the server's delete result, and false when the call throws JaguarException. Either
     * failure appends a localized message and a newline to output.value instead of throwing, so a
     * failed delete does not interrupt the caller.
     */
    private boolean deleteTempFile(String tempFileName, StringHolder output, BaseJTContext context) {
        boolean result = false;
        try {
            result = context.getDeploymentOperations().deleteTemporaryFile(tempFileName);
            if (!result) {
                output.value += _resources.getString("deleteTempFileFailedMsg",
                                                     new String[] { tempFileName })
                                + "\n";
            }
        }
        catch (JaguarException je) {
            output.value += _resources.getString("deleteTempFileFailedMsg",
                                                 new String[] { tempFileName })
                            + "\n";
        }
        return result;
    }

    /**
     * Returns true for local execution, although run throws in every mode.
     */
    public boolean supportsLocalExecution() {
        return true;
    }
}
