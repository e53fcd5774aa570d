package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Property;

/**
 * This class implements the jagtool command for generating stubs and skeletons.
 */
public class GenerateStubsAndSkeletonsCommand extends BaseCommand
{
    // Property names supported.
    public static final String ENTITY_PROP = "entity";
    public static final String JAVASTUBS_PROP = "javastubs";
    public static final String CPPSTUBS_PROP = "cppstubs";
    public static final String JAVASTUBTYPE_PROP = "javastubtype";
    public static final String JAVASTUBPACKAGING_PROP = "javastubpkg";
    public static final String JAVASTUBJARNAME_PROP = "javastubjarname";
    public static final String JAVASTUBCODEBASE_PROP = "javastubcodebase";
    public static final String CPPSTUBCODEBASE_PROP = "cppstubcodebase";
    public static final String COMPILEJAVASTUBS_PROP = "compilejavastubs";
    public static final String GENERATEDEPENDENTCLASSES_PROP = "generatedependentclasses";
    public static final String GENERATESKELS_PROP = "skels";
    public static final String JAVASKELCODEBASE_PROP = "javaskelcodebase";
    public static final String CPPSKELCODEBASE_PROP = "cppskelcodebase";
    public static final String COMPILEJAVASKELS_PROP = "compilejavaskels";
    public static final String JDKVERSION_PROP = "jdkversion";
    public static final String PSEUDOSTUBSANDSKELS_PROP = "pseudostubsandskels";
    public static final String INCLUDESTUBSINLIST_PROP = "includestubsinlist";
    public static final String VERBOSE_PROP = "verbose";
    public static final String GENSTRATEGY_PROP = "strategy";

    // Java stub type constants
    public static final String CORBA_STUBTYPE = "CORBA";
    public static final String EJB_STUBTYPE = "EJB";

    // Jdk version constants
    public static final String JDK11_VERSION = "1.1";
    public static final String JDK12_VERSION = "1.2";

    // Stub packaging constants
    public static final String JARFILE_STUBPACKAGING = "JarFile";
    public static final String JAVAFILES_STUBPACKAGING = "JavaFiles";

    // Valid entity types
    public static final String[] VALID_ENTITY_TYPES = {"Package", "Component"};

    // Resource manager for localized text
    private static JTResourceManager _resources = new JTResourceManager(GenerateStubsAndSkeletonsCommand.class);

    // Values to build command with
    private EntityIdentifier _entity;
    private boolean _javaStubs = true;
    private boolean _cppStubs = true;
    private String _javaStubType = CORBA_STUBTYPE;
    private String _javaStubPackaging = JAVAFILES_STUBPACKAGING;
    private String _javaStubJarName;
    /**
     * "$DEFAULT" and the "$JAGUAR" paths are kept as literal text here; nothing in this class
     * expands them.
     */
    private String _javaStubCodeBase = "$DEFAULT";
    private String _cppStubCodeBase = "$JAGUAR/include";
    private boolean _compileJavaStubs = true;
    private boolean _generateDependentClasses = true;
    private String _jdkVersion = JDK12_VERSION;
    private boolean _pseudostubsandskels = false;
    private boolean _includeStubs = true;
    private boolean _verbose = false;
    /**
     * This must match one of the words accepted by setStrategy.
     */
    private String _genStrategy = "full";
    private boolean _generateSkels = true;
    private String _javaSkelCodeBase = "$DEFAULT";
    private String _cppSkelCodeBase = "$JAGUAR/cpplib";
    private boolean _compileJavaSkels = true;


    /**
     * Returns the name of the command.
     * @return the name of the command
     */
    public String getName()
    {
        return _resources.getString("genStubsAndSkelsName");
    }

    /**
     * Returns a short description of the command for help.
     * @return a short description of the command for help
     */
    public String getDescription()
    {
        return _resources.getString("genStubsAndSkelsDesc");
    }

    /**
     * Returns the usage string for the command.
     * @return the usage string for the command
     */
    public String getUsage()
    {
        return _resources.getString("genStubsAndSkelsUsage");
    }

    /**
     * Sets the to-be-deployed entity on which to base the command.
     * This must be an Identifier to the entity.
     * @param entityProp the to-be-deployed entity on which to base the command
     */
    public void setEntity(String entityProp) throws UsageException
    {
        try
        {
            // A parse failure is rethrown as a UsageException naming the entity option and the bad
            // value.
            _entity = new EntityIdentifier(entityProp);
        }
        catch (EntityIdentifierException ex)
        {
            // The original EntityIdentifierException is not chained, so only the formatted message
            // reaches the user.
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
        }
    }

    /**
     * Sets whether jagtool generates pseudo stubs and skels for the entity without
     * generating or compiling any java or c++ code, or copying any files to the server.
     * (Default: false, doesn't generate pseudo stubs and skels )
     * @param pseudoStubsAndSkelsProp 'true' if generating pseudo stubs and skels, 'false' otherwise
     */
    public void setPseudoStubsAndSkels(boolean pseudoStubsAndSkelsProp) throws UsageException
    {
        _pseudostubsandskels = pseudoStubsAndSkelsProp;
    }

    /**
     * Sets whether stubs are generated for java clients.
     * (Default: true)
     * @param javaStubsProp 'true' if generating java stubs, 'false' otherwise
     */
    public void setJavaStubs(boolean javaStubsProp) throws UsageException
    {
        _javaStubs = javaStubsProp;
    }

    /**
     * Sets whether stubs are generated for C++ clients.
     * (Default: true)
     * @param cppStubsProp 'true' if generating C++ stubs, 'false' otherwise
     */
    public void setCppStubs(boolean cppStubsProp) throws UsageException
    {
        _cppStubs = cppStubsProp;
    }

    /**
     * Sets whether generated, java stub source is compiled.
     * (Default: true)
     * @param compileJavaStubsProp 'true' if compiling java stubs, 'false' otherwise
     * @throws UsageException
     */
    public void setCompileJavaStubs(boolean compileJavaStubsProp) throws UsageException
    {
        _compileJavaStubs = compileJavaStubsProp;
    }

    /**
     * Sets whether dependent classes are generated, required to make the entity usable as is.
     * (Default: true)
     * @param generateDependentClassesProp Whether generating dependent classes
     */
    public void setGenerateDependentClasses(boolean generateDependentClassesProp) throws UsageException
    {
        _generateDependentClasses = generateDependentClassesProp;
    }

    /**
     * Sets the type of java client stubs to generate.
     * (Default: CORBA)
     * @param javaStubType The type of java client stubs to generate
     * @throws UsageException Raised if javaStubType is invalid
     */
    public void setJavaStubType(String javaStubType) throws UsageException
    {
        // The comparison ignores case, but the stored value is always one of the constants, so
        // later code can compare it exactly. A null argument throws NullPointerException, not a
        // UsageException.
        if (javaStubType.equalsIgnoreCase(CORBA_STUBTYPE))
        {
            _javaStubType = CORBA_STUBTYPE;
        }
        else if (javaStubType.equalsIgnoreCase(EJB_STUBTYPE))
        {
            _javaStubType = EJB_STUBTYPE;
        }
        else
            throw new UsageException(Utils.formatInvalidValueMsg(JAVASTUBTYPE_PROP, javaStubType), this);
    }

    /**
     * Sets the java client stub packaging type.
     * (Default: JavaFiles)
     * @param javaStubPackaging The packaging type of generated java client stubs
     * @throws UsageException Raised if javaStubPackaging is invalid
     */
    public void setJavaStubPackaging(String javaStubPackaging) throws UsageException
    {
        // The comparison ignores case, but only JARFILE_STUBPACKAGING or JAVAFILES_STUBPACKAGING
        // is ever stored.
        if (javaStubPackaging.equalsIgnoreCase(JARFILE_STUBPACKAGING))
        {
            _javaStubPackaging = JARFILE_STUBPACKAGING;
        }
        else if (javaStubPackaging.equalsIgnoreCase(JAVAFILES_STUBPACKAGING))
        {
            _javaStubPackaging = JAVAFILES_STUBPACKAGING;
        }
        else
            throw new UsageException(Utils.formatInvalidValueMsg(JAVASTUBPACKAGING_PROP, javaStubPackaging), this);
    }

    /**
     * Sets the name of the java stub jar file generated on the client.
     * It doesn't change the location where the jar file is generated.
     * @param javaStubJarName The name of the java stub jar file generated on the client
     * @throws UsageException
     */
    public void setJavaStubJarName(String javaStubJarName) throws UsageException
    {
        _javaStubJarName = javaStubJarName;
        // Naming a jar makes JarFile the packaging, so a later -javastubpkg JavaFiles on the
        // command line can still override it.
        setJavaStubPackaging(JARFILE_STUBPACKAGING);
    }

    /**
     * Sets the base directory for generation of java stubs.
     * (Default : $DEFAULT)
     * @param javaStubCodeBase The base directory for generation of java stubs
     * @throws UsageException
     */
    public void setJavaStubCodeBase(String javaStubCodeBase) throws UsageException
    {
        _javaStubCodeBase = javaStubCodeBase;
    }

    /**
     * Sets the base directory for generation of C++ stubs.
     * (Default : $JAGUAR/include)
     * @param cppStubCodeBase The base directory for generation of C++ stubs
     * @throws UsageException
     */
    public void setCppStubCodeBase(String cppStubCodeBase) throws UsageException
    {
        _cppStubCodeBase = cppStubCodeBase;
    }

    /**
     * Sets the JDK version.
     * (Default: JDK12_VERSION)
     * @param jdkVersion The JDK version
     * @throws UsageException Raised if jdkVersion is invalid
     */
    public void setJdkVersion(String jdkVersion) throws UsageException
    {
        // Only the two version constants are ever stored; for example, "1.3" is rejected.
        if (jdkVersion.equalsIgnoreCase(JDK11_VERSION))
        {
            _jdkVersion = JDK11_VERSION;
        }
        else if (jdkVersion.equalsIgnoreCase(JDK12_VERSION))
        {
            _jdkVersion = JDK12_VERSION;
        }
        else
            throw new UsageException(Utils.formatInvalidValueMsg(JDKVERSION_PROP, jdkVersion), this);
    }

    /**
     * Sets the Strategy for generating stubs.
     * (Default: "full")
     * @param genStrategy The strategy for generating stubs: "full, incremental or optimistic"
     * @throws UsageException Raised if genStrategy is invalid
     */
    public void setStrategy(String genStrategy) throws UsageException
    {
        if (genStrategy.equalsIgnoreCase("incremental") ||
            genStrategy.equalsIgnoreCase("optimistic") ||
            genStrategy.equalsIgnoreCase("full"))
        {
            // The argument is stored as given, so its original case is kept, unlike the stub type,
            // packaging and JDK setters, which store the canonical constant.
            _genStrategy = genStrategy;
        }
        else
            throw new UsageException(Utils.formatInvalidValueMsg(GENSTRATEGY_PROP, genStrategy), this);
    }

    /**
     * Sets whether the command logs to the console.
     * (DEFAULT: false)
     * @param verbose Whether logging to the console
     * @throws UsageException
     */
    public void setVerbose(boolean verbose) throws UsageException
    {
        _verbose = verbose;
    }

    /**
     * Sets whether code is generated for a server-side component skeleton.
     * (Default : true)
     * @param generateSkelsProp 'true' if generating skeletons, 'false' otherwise
     */
    public void setGenerateSkels(boolean generateSkelsProp) throws UsageException
    {
        _generateSkels = generateSkelsProp;
    }

    /**
     * Sets the base directory for generation of java skeletons.
     * (Default : "$DEFAULT")
     * @param javaSkelCodeBaseProp The base directory for generation of java skeletons
     */
    public void setJavaSkelCodeBase(String javaSkelCodeBaseProp) throws UsageException
    {
        _javaSkelCodeBase = javaSkelCodeBaseProp;
    }

    /**
     * Sets the base directory for generation of C++ skeletons.
     * (Default : "$JAGUAR/cpplib")
     * @param cppSkelCodeBaseProp The base directory for generation of C++ skeletons
     */
    public void setCppSkelCodeBase(String cppSkelCodeBaseProp) throws UsageException
    {
        _cppSkelCodeBase = cppSkelCodeBaseProp;
    }

    /**
     * Sets whether skel source gets compiled.
     * (Default : true)
     * @param compileJavaSkelsProp 'true' if compiling java skeletons, 'false' otherwise
     */
    public void setCompileJavaSkels(boolean compileJavaSkelsProp) throws UsageException
    {
        _compileJavaSkels = compileJavaSkelsProp;
    }

    /**
     * Parses the command line arguments; the first non-option argument is the entity.
     */
    public void setArgs(String[] args) throws UsageException
    {
        // Process the command line arguments
        for (int i = 0; i < args.length; i++)
        {
            String arg = args[i];

            if (arg.equalsIgnoreCase("-" + JAVASTUBS_PROP))
            {
                try
                {
                    // The pre-increment consumes the option's value, so the loop's own increment
                    // then moves past both the option and its value. If the option is the last
                    // argument, the array index fails and is reported as a usage error.
                    String s = args[++i];
                    // Only "true" or "false" are accepted, in any case. Any other word is rejected
                    // instead of being read as false.
                    if (s.equalsIgnoreCase("true"))
                    {
                        setJavaStubs(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setJavaStubs(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(JAVASTUBS_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    // This is a usage error without a value message, because there was no value to
                    // report.
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + PSEUDOSTUBSANDSKELS_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true"))
                    {
                        setPseudoStubsAndSkels(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setPseudoStubsAndSkels(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(PSEUDOSTUBSANDSKELS_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + CPPSTUBS_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true"))
                    {
                        setCppStubs(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setCppStubs(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(CPPSTUBS_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JAVASTUBTYPE_PROP))
            {
                try
                {
                    String s = args[++i];
                    // The value is checked, and its case normalized, by setJavaStubType, which
                    // throws UsageException for anything but CORBA or EJB.
                    setJavaStubType(s);
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JAVASTUBJARNAME_PROP))
            {
                try
                {
                    String s = args[++i];
                    // A value starting with "-" is taken to be the next option, so a missing jar
                    // name is reported here instead of the following option being used as the
                    // name.
                    if (s.startsWith("-"))
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(JAVASTUBJARNAME_PROP, args[i]), this);
                    }
                    else
                    {
                        setJavaStubJarName(s);
                        // setJavaStubJarName already switches packaging to JarFile, so this
                        // repeats that step. Both leave packaging as JarFile even if -javastubpkg
                        // was set earlier.
                        setJavaStubPackaging(JARFILE_STUBPACKAGING);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JAVASTUBCODEBASE_PROP))
            {
                try
                {
                    String s = args[++i];
                    // Path values that start with "-" are rejected, so a missing path is not
                    // filled in by the next option.
                    if (s.startsWith("-"))
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(JAVASTUBCODEBASE_PROP, args[i]), this);
                    }
                    else
                    {
                        setJavaStubCodeBase(s);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + CPPSTUBCODEBASE_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.startsWith("-"))
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(CPPSTUBCODEBASE_PROP, args[i]), this);
                    }
                    else
                    {
                        setCppStubCodeBase(s);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + COMPILEJAVASTUBS_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true"))
                    {
                        setCompileJavaStubs(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setCompileJavaStubs(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(COMPILEJAVASTUBS_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + GENERATEDEPENDENTCLASSES_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true"))
                    {
                        setGenerateDependentClasses(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setGenerateDependentClasses(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(GENERATEDEPENDENTCLASSES_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JDKVERSION_PROP))
            {
                try
                {
                    String s = args[++i];
                    // Only "1.1" or "1.2" pass setJdkVersion; any other value raises a
                    // UsageException.
                    setJdkVersion(s);
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + GENSTRATEGY_PROP))
            {
                try
                {
                    String s = args[++i];
                    // setStrategy accepts full, incremental or optimistic, in any case.
                    setStrategy(s);
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + VERBOSE_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true"))
                    {
                        setVerbose(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setVerbose(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(VERBOSE_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + GENERATESKELS_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true"))
                    {
                        setGenerateSkels(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setGenerateSkels(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(GENERATESKELS_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JAVASKELCODEBASE_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.startsWith("-"))
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(JAVASKELCODEBASE_PROP, args[i]), this);
                    }
                    else
                    {
                        setJavaSkelCodeBase(s);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + CPPSKELCODEBASE_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.startsWith("-"))
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(CPPSKELCODEBASE_PROP, args[i]), this);
                    }
                    else
                    {
                        setCppSkelCodeBase(s);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + COMPILEJAVASKELS_PROP))
            {
                try
                {
                    String s = args[++i];
                    if (s.equalsIgnoreCase("true"))
                    {
                        setCompileJavaSkels(true);
                    }
                    else if (s.equalsIgnoreCase("false"))
                    {
                        setCompileJavaSkels(false);
                    }
                    else
                    {
                        throw new UsageException(Utils.formatInvalidValueMsg(COMPILEJAVASKELS_PROP, s), this);
                    }
                }
                catch (ArrayIndexOutOfBoundsException aioobe)
                {
                    throw new UsageException(this);
                }
            }
            else
            {
                // An unrecognized token that starts with "-" is rejected as an unknown option
                // rather than being taken as the entity name.
                if (arg.startsWith("-"))
                {
                    throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
                }

                setEntity(arg);
                // Only the first non-option argument is taken as the entity; parsing stops here,
                // so any arguments after it, including options, are never read.
                break;
            }
        }
    }

    /**
     * This command is no longer supported and always fails.
     */
    public void run() throws Exception
    {
        // Every option above is parsed and checked, but running the command always fails with this
        // message.
        throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
    }

    /**
     * Create an array of properties renamed to JAGTool command options.
     * @return an array of JAGTool command options
     */
    private Property[] getOptions() {
        // Eighteen slots, one per option below. Adding an option means growing this size and
        // giving it the next index.
        Property[] options = new Property[18];
        // Booleans are passed to Property as the strings "true" or "false", the same words setArgs
        // accepts.
        String _javaStubsString = _javaStubs ? "true" : "false";
        Property javaStubsProp = new Property(JAVASTUBS_PROP, _javaStubsString);
        options[0] = javaStubsProp;
        String _cppStubsString = _cppStubs ? "true" : "false";
        Property cppStubsProp = new Property(CPPSTUBS_PROP, _cppStubsString);
        options[1] = cppStubsProp;
        Property javaStubTypeProp = new Property(JAVASTUBTYPE_PROP, _javaStubType);
        options[2] = javaStubTypeProp;
        Property javaStubPackagingProp = new Property(JAVASTUBPACKAGING_PROP, _javaStubPackaging);
        options[3] = javaStubPackagingProp;
        // _javaStubJarName stays null unless a jar name was set, so this property may carry a null
        // value.
        Property javaStubJarNameProp = new Property(JAVASTUBJARNAME_PROP, _javaStubJarName);
        options[4] = javaStubJarNameProp;
        Property javaStubCodeBaseProp = new Property(JAVASTUBCODEBASE_PROP, _javaStubCodeBase);
        options[5] = javaStubCodeBaseProp;
        Property cppStubCodeBaseProp = new Property(CPPSTUBCODEBASE_PROP, _cppStubCodeBase);
        options[6] = cppStubCodeBaseProp;
        String _compileJavaStubsString = _compileJavaStubs ? "true" : "false";
        Property compileJavaStubsProp = new Property(COMPILEJAVASTUBS_PROP, _compileJavaStubsString);
        options[7] = compileJavaStubsProp;
        Property jdkVersionProp = new Property(JDKVERSION_PROP, _jdkVersion);
        options[8] = jdkVersionProp;
        String _generateSkelsString = _generateSkels ? "true" : "false";
        Property generateSkelsProp = new Property(GENERATESKELS_PROP, _generateSkelsString);
        options[9] = generateSkelsProp;
        Property javaSkelCodeBaseProp = new Property(JAVASKELCODEBASE_PROP, _javaSkelCodeBase);
        options[10] = javaSkelCodeBaseProp;
        Property cppSkelCodeBaseProp = new Property(CPPSKELCODEBASE_PROP, _cppSkelCodeBase);
        options[11] = cppSkelCodeBaseProp;
        String _compileJavaSkelsString = _compileJavaSkels ? "true" : "false";
        Property compileJavaSkelsProp = new Property(COMPILEJAVASKELS_PROP, _compileJavaSkelsString);
        options[12] = compileJavaSkelsProp;
        String _verboseString = _verbose ? "true" : "false";
        Property verboseProp = new Property(VERBOSE_PROP, _verboseString);
        options[13] = verboseProp;
        Property genStrategyProp = new Property(GENSTRATEGY_PROP, _genStrategy);
        options[14] = genStrategyProp;
        String _pseudoStubsAndSkelsString = _pseudostubsandskels ? "true" : "false";
        Property pseudoStubsAndSkelsProp = new Property(PSEUDOSTUBSANDSKELS_PROP, _pseudoStubsAndSkelsString);
        options[15] = pseudoStubsAndSkelsProp;
        String _generateDependentClassesString = _generateDependentClasses ? "true" : "false";
        Property generateDependentClassesProp = new Property(GENERATEDEPENDENTCLASSES_PROP, _generateDependentClassesString);
        options[16] = generateDependentClassesProp;
        String _includeStubsString = _includeStubs ? "true" : "false";
        // This is the only place _includeStubs is read; no setter or command-line option changes
        // it, so it is always "true".
        Property includeStubsProp = new Property(INCLUDESTUBSINLIST_PROP, _includeStubsString);
        options[17] = includeStubsProp;
        return options;
    }

    /**
     * Return true if command supports running locally and false otherwise.
     * @return Returns whether we support running locally
     */
    public boolean supportsLocalExecution() {
        // Local execution is reported as supported, even though run always throws.
        return true;
    }
}
