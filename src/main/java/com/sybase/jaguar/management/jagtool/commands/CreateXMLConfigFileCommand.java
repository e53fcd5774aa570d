/*
 * Defines a jagtool command that records options for generating an XML server configuration file,
 * but whose run step only throws an exception saying the command is unsupported. setArgs walks the
 * command-line tokens and passes each option to a setter that validates it and stores it in an
 * instance field. The first token without a leading dash becomes the target entity. getFileName
 * turns the stored directory into a file path, and getOptions turns the verbose, config type and
 * properties-only settings into a Property array. getLocalFile pulls a temporary file from the
 * deployment service in fixed-size chunks.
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
import com.sybase.jaguar.system.DeploymentOperations;
import com.sybase.jaguar.system.JaguarException;
import com.sybase.jaguar.system.Property;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CreateXMLConfigFileCommand extends BaseCommand {

    /**
     * Option names that setArgs matches after a leading dash, ignoring case; ENTITY_PROP instead
     * names the positional argument in error messages.
     */
    public static final String DIR_PROP = "dir";

    public static final String ENTITY_PROP = "entity";

    public static final String VERBOSE_PROP = "verbose";

    public static final String CONFIGTYPE_PROP = "configtype";

    public static final String EASERVERPROPSONLY_PROP = "easerverpropsonly";

    /**
     * The two accepted config types; setConfigType only ever stores one of these exact constants,
     * so _configType is always lowercase.
     */
    public static final String UPDATE_CONFIGTYPE = "update";

    public static final String CREATE_CONFIGTYPE = "create";

    private static JTResourceManager _resources = new JTResourceManager(
            CreateXMLConfigFileCommand.class);

    /**
     * Target directory for the generated file; null makes getFileName fall back to the working
     * directory.
     */
    private String _dirProp;

    /**
     * Set from the first positional argument and stays null if none was given.
     */
    private EntityIdentifier _entity;

    private boolean _verbose = false;

    private String _configType = UPDATE_CONFIGTYPE;

    private boolean _easerverpropsonly = false;

    public String getName() {
        return _resources.getString("createXMLConfigFileName");
    }

    public String getDescription() {
        return _resources.getString("createXMLConfigFileDesc");
    }

    public String getUsage() {
        return _resources.getString("createXMLConfigFileUsage");
    }

    public void setDir(String dirProp) throws Exception {
        _dirProp = dirProp;
    }

    public void setVerbose(boolean verbose) throws UsageException {
        _verbose = verbose;
    }

    public void setEAServerPropsOnly(boolean easerverpropsonly)
            throws UsageException {
        _easerverpropsonly = easerverpropsonly;
    }

    /**
     * Matching ignores case but the stored value is the canonical constant, e.g. "CREATE" becomes
     * "create"; any other value raises a UsageException naming the configtype option.
     */
    public void setConfigType(String configType) throws UsageException {
        if (configType.equalsIgnoreCase(UPDATE_CONFIGTYPE)) {
            _configType = UPDATE_CONFIGTYPE;
        } else if (configType.equalsIgnoreCase(CREATE_CONFIGTYPE)) {
            _configType = CREATE_CONFIGTYPE;
        } else {
            throw new UsageException(Utils.formatInvalidValueMsg(
                    CONFIGTYPE_PROP, configType), this);
        }
    }

    /**
     * A parse failure is rethrown as a UsageException, so a bad value is reported as a usage error
     * for the entity option.
     */
    public void setEntity(String entityProp) throws Exception {
        try {
            _entity = new EntityIdentifier(entityProp);
        } catch (EntityIdentifierException ex) {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP,
                    entityProp), this);
        }
    }

    /**
     * Tokens are consumed left to right, and an option that takes a value advances i past that
     * value. Parsing stops at the first token without a leading dash, so anything after the entity
     * is ignored. An option with no following token shows up as an ArrayIndexOutOfBoundsException,
     * which becomes a plain UsageException.
     */
    public void setArgs(String[] args) throws Exception {
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            if (arg.equalsIgnoreCase("-" + DIR_PROP)) {
                try {
                    setDir(args[++i]);
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    // Exception from "++i": no more tokens
                    throw new UsageException(this);
                }
            } else if (arg.equalsIgnoreCase("-" + CONFIGTYPE_PROP)) {
                try {
                    setConfigType(args[++i]);
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    // Exception from "++i": no more tokens
                    throw new UsageException(this);
                }
            } else if (arg.equalsIgnoreCase("-" + VERBOSE_PROP)) {
                try {
                    // Only true or false, in any case, are accepted; the UsageException for other
                    // words passes through, because the catch handles only the index error.
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true")) {
                        setVerbose(true);
                    } else if (s.equalsIgnoreCase("false")) {
                        setVerbose(false);
                    } else {
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                VERBOSE_PROP, s), this);
                    }
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            } else if (arg.equalsIgnoreCase("-" + EASERVERPROPSONLY_PROP)) {
                try {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true")) {
                        setEAServerPropsOnly(true);
                    } else if (s.equalsIgnoreCase("false")) {
                        setEAServerPropsOnly(false);
                    } else {
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                EASERVERPROPSONLY_PROP, s), this);
                    }
                } catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            } else if (arg.startsWith("-")) {
                throw new UsageException(Utils.formatUnknownOptionMsg(arg),
                        this);
            } else {
                setEntity(arg);
                break;
            }
        }
    }

    /**
     * The body only throws, so none of the parsed settings are acted on here.
     */
    public void run() throws Exception {
        throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
    }

    /**
     * Joins the directory, the platform separator and a fixed name, e.g. "/tmp" gives
     * "/tmp/sybase-easerver-config.xml" on Unix.
     */
    private String getFileName() {
        String dirName = _dirProp;
        if (dirName == null) {
            // Use current working directory
            dirName = System.getProperty("user.dir");
        }

        // Ensure file name is relative to dirName
        return dirName + File.separator
                + "sybase-easerver-config.xml";
    }

    /**
     * Requests 32768 bytes at increasing offsets until a request returns fewer bytes than asked. A
     * 70000-byte file arrives as 32768, 32768 and 4464 bytes. A file of exactly 65536 bytes needs
     * a third call returning zero bytes to stop. A JaguarException becomes a JTException naming
     * the file.
     */
    protected byte[] getLocalFile(String fileName) throws JTException {
        int maxChunkSize = 32768;

        BaseJTContext context = getBaseJTContext();
        DeploymentOperations _deployment = context.getDeploymentOperations();
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        try {
            boolean finished = false;
            int offset = 0;
            int numBytesRead = 0;

            while (!finished) {
                byte[] retrievedBytes = _deployment.getTemporaryFile(fileName,
                        offset, maxChunkSize);
                numBytesRead = retrievedBytes.length;
                offset += numBytesRead;
                byteOutStream.write(retrievedBytes, 0, numBytesRead);
                if (numBytesRead < maxChunkSize) {
                    finished = true;
                }
            }
        } catch (JaguarException je) {
            throw new JTException(_resources.getString(
                    "createXMLConfigFileCannotGetTempFileMsg",
                    new String[] { fileName }), this, je);
        }
        return byteOutStream.toByteArray();
    }

    /**
     * Returns verbose, configtype and easerverpropsonly in that fixed order, with the two flags
     * written as the strings true or false.
     */
    private Property[] getOptions() {
        Property[] options = new Property[3];

        // create verbose option
        String _verboseString = "";
        if (_verbose) {
            _verboseString = "true";
        } else {
            _verboseString = "false";
        }
        Property verboseProp = new Property(VERBOSE_PROP, _verboseString);
        options[0] = verboseProp;

        // create configtype option
        Property configTypeProp = new Property(CONFIGTYPE_PROP, _configType);
        options[1] = configTypeProp;

        // create easerverpropsonly option
        String easerverpropsonlyString = "";
        if (_easerverpropsonly) {
            easerverpropsonlyString = "true";
        } else {
            easerverpropsonlyString = "false";
        }
        Property easerverpropsonlyProp = new Property(EASERVERPROPSONLY_PROP,
                easerverpropsonlyString);
        options[2] = easerverpropsonlyProp;

        return options;
    }

    /*
     * Return true since this command can execute locally
     */
    public boolean supportsLocalExecution() {
        return true;
    }

}
