/*
 * Implements the stub-generation command. Options reach the command either through the individual
 * setters or through setArgs, which parses a raw argument array and routes each recognised flag to
 * the same setters, so both paths fill the same private fields. run checks the target entity,
 * turns the stored flags into name/value properties with getOptions, and passes them to the
 * server's deployment operations. It then prints the server's boolean outcome and text report. Bad
 * input surfaces as UsageException; a failed generation sets a nonzero command status and, when
 * inJagant is set, also raises JTException.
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

import java.util.ArrayList;

import org.omg.CORBA.StringHolder;

/**
 * The generateStubs command
 */
public class GenerateStubsCommand extends BaseCommand {

    /**
     * Option names. setArgs matches each one as '-' plus the name, ignoring case, and getOptions
     * reuses several of them as the property keys sent to the server.
     */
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
    public static final String INCLUDESTUBSINLIST_PROP = "includestubsinlist";
    public static final String VERBOSE_PROP = "verbose";
    public static final String JDKVERSION_PROP = "jdkversion";
    public static final String GENSTRATEGY_PROP = "strategy";
    public static final String PSEUDOSTUBS_PROP = "pseudostubs";

    /**
     * The only two packaging values setJavaStubPackaging will store. Input is matched ignoring
     * case and saved in exactly these spellings.
     */
    public static final String JARFILE_STUBPACKAGING = "JarFile";
    public static final String JAVAFILES_STUBPACKAGING = "JavaFiles";

    /**
     * Entity types that run accepts; Utils.checkEntityType compares the entity against this list
     * before the server is contacted.
     */
    public static final String[] VALID_ENTITY_TYPES = {"Package", "Component"};

    private static JTResourceManager _resources = new JTResourceManager(GenerateStubsCommand.class);

    /**
     * Stays null until setEntity succeeds; run rejects a null entity through
     * Utils.checkEntityIsSet before doing anything else.
     */
    private EntityIdentifier _entity;
    private boolean _javaStubs;
    private boolean _cppStubs;
    private String _javaStubPackaging;
    /**
     * Stays null unless a jar name is given, and getOptions passes it on unchanged in that case.
     */
    private String _javaStubJarName;
    private String _javaStubCodeBase;
    private String _cppStubCodeBase;
    private boolean _compileJavaStubs;
    private boolean _generateDependentClasses;
    private boolean _includeStubs;
    private boolean _verbose;

    /**
     * Every boolean flag except verbose starts true, so a caller only needs to pass options to
     * switch a feature off or to switch verbose output on.
     */
    public GenerateStubsCommand() {
        _javaStubs = true;
        _cppStubs = true;
        _compileJavaStubs = true;
        _generateDependentClasses = true;
        _includeStubs = true;
        _verbose = false;

        // The code bases default to the special token $DEFAULT rather than
        // an empty string.
        _javaStubPackaging = JAVAFILES_STUBPACKAGING;
        _javaStubCodeBase = "$DEFAULT";
        _cppStubCodeBase = "$DEFAULT";
    }

    public String getName() {
        return _resources.getString("genStubsName");
    }

    public String getDescription() {
        return _resources.getString("genStubsDesc");
    }

    public String getUsage() {
        return _resources.getString("genStubsUsage");
    }

    /**
     * Parses the text into an EntityIdentifier. A parse failure becomes a UsageException naming
     * the entity option and the rejected value, and any entity set earlier stays in place because
     * the assignment never happens.
     */
    public void setEntity(String entityProp) throws UsageException {
        try {
            _entity = new EntityIdentifier(entityProp);
        }
        catch (EntityIdentifierException ex) {
            throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
        }
    }

    /*
     * Accepted but ignored.
     */
    public void setPseudoStubs(boolean pseudoStubsProp) throws UsageException {}

    public void setJavaStubs(boolean javaStubsProp) throws UsageException {
        _javaStubs = javaStubsProp;
    }

    public void setCppStubs(boolean cppStubsProp) throws UsageException {
        _cppStubs = cppStubsProp;
    }

    public void setCompileJavaStubs(boolean compileJavaStubsProp) throws UsageException {
        _compileJavaStubs = compileJavaStubsProp;
    }

    public void setGenerateDependentClasses(boolean generateDependentClassesProp)
            throws UsageException {
        _generateDependentClasses = generateDependentClassesProp;
    }

    public void setVerbose(boolean verbose) throws UsageException {
        _verbose = verbose;
    }

    /*
     * Accepted but ignored.
     */
    public void setJavaStubType(String javaStubType) throws UsageException {}

    /**
     * Matches ignoring case, so 'jarfile' stores JARFILE_STUBPACKAGING. Any other text, such as
     * 'zip', throws UsageException and leaves the previous packaging unchanged.
     */
    public void setJavaStubPackaging(String javaStubPackaging) throws UsageException {
        if (javaStubPackaging.equalsIgnoreCase(JARFILE_STUBPACKAGING)) {
            _javaStubPackaging = JARFILE_STUBPACKAGING;
        }
        else if (javaStubPackaging.equalsIgnoreCase(JAVAFILES_STUBPACKAGING)) {
            _javaStubPackaging = JAVAFILES_STUBPACKAGING;
        }
        else {
            throw new UsageException(Utils.formatInvalidValueMsg(
                    JAVASTUBPACKAGING_PROP, javaStubPackaging), this);
        }
    }

    public void setJavaStubJarName(String javaStubJarName) throws UsageException {
        // Set the jar name and also set the 'jar file packaging' option.
        _javaStubJarName = javaStubJarName;
        setJavaStubPackaging(JARFILE_STUBPACKAGING);
    }

    public void setJavaStubCodeBase(String javaStubCodeBase) throws UsageException {
        _javaStubCodeBase = javaStubCodeBase;
    }

    public void setCppStubCodeBase(String cppStubCodeBase) throws UsageException {
        _cppStubCodeBase = cppStubCodeBase;
    }

    /*
     * Accepted but ignored.
     */
    public void setJdkVersion(String jdkVersion) throws UsageException {}

    /*
     * Accepted but ignored.
     */
    public void setStrategy(String genStrategy) throws UsageException {}

    /**
     * Walks the arguments left to right, and each recognised option consumes the next element as
     * its value by advancing i one extra step. The first argument that does not start with '-'
     * goes to setEntity and ends parsing, so anything after it is never read. For example,
     * {"-CppStubs", "FALSE", "X"} turns C++ stubs off and then passes X to setEntity.
     */
    public void setArgs(String[] args) throws UsageException {
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            if (arg.equalsIgnoreCase("-" + JAVASTUBS_PROP)) {
                try {
                    // Reading args[i + 1] past the end throws ArrayIndexOutOfBoundsException,
                    // which the catch below turns into a usage error. Boolean options accept only
                    // 'true' or 'false', in any case.
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setJavaStubs(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setJavaStubs(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(JAVASTUBS_PROP, s),
                                                 this);
                    }
                    // Skips the value just consumed, so the loop does not read it again as an
                    // option or as the entity.
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    // This bare UsageException(this) carries no value-specific message, unlike the
                    // invalid-value errors thrown for a bad boolean.
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + PSEUDOSTUBS_PROP)) {
                // The value must still be 'true' or 'false', even though setPseudoStubs does
                // nothing with it.
                try {
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setPseudoStubs(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setPseudoStubs(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(PSEUDOSTUBS_PROP, s),
                                                 this);
                    }
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + CPPSTUBS_PROP)) {
                try {
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setCppStubs(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setCppStubs(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(CPPSTUBS_PROP, s),
                                                 this);
                    }
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JAVASTUBTYPE_PROP)) {
                try {
                    // Any text is consumed as the value, including text that starts with '-',
                    // because setJavaStubType stores nothing.
                    setJavaStubType(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JAVASTUBJARNAME_PROP)) {
                try {
                    // A value that starts with '-' is rejected. That way '-javastubjarname
                    // -verbose' reports an invalid value instead of taking the next option name as
                    // the jar name.
                    if (args[i + 1].startsWith("-")) {
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                JAVASTUBJARNAME_PROP, args[i + 1]), this);
                    }
                    setJavaStubJarName(args[i + 1]);
                    setJavaStubPackaging(JARFILE_STUBPACKAGING);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JAVASTUBCODEBASE_PROP)) {
                try {
                    // The same leading-dash rule protects both code base options, so a code base
                    // can never begin with '-' when given through setArgs.
                    if (args[i + 1].startsWith("-")) {
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                JAVASTUBCODEBASE_PROP, args[i + 1]), this);
                    }
                    setJavaStubCodeBase(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + CPPSTUBCODEBASE_PROP)) {
                try {
                    if (args[i + 1].startsWith("-")) {
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                CPPSTUBCODEBASE_PROP, args[i + 1]), this);
                    }
                    setCppStubCodeBase(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + COMPILEJAVASTUBS_PROP)) {
                try {
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setCompileJavaStubs(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setCompileJavaStubs(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(COMPILEJAVASTUBS_PROP,
                                                                             s), this);
                    }
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + GENERATEDEPENDENTCLASSES_PROP)) {
                try {
                    String s = args[i + 1];
                    if (s.equalsIgnoreCase("true")) {
                        setGenerateDependentClasses(true);
                    }
                    else if (s.equalsIgnoreCase("false")) {
                        setGenerateDependentClasses(false);
                    }
                    else {
                        throw new UsageException(Utils.formatInvalidValueMsg(
                                GENERATEDEPENDENTCLASSES_PROP, s), this);
                    }
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + JDKVERSION_PROP)) {
                try {
                    // Consumes any value without checking it, as setJdkVersion and setStrategy
                    // both discard their argument.
                    setJdkVersion(args[i + 1]);
                    i++;
                }
                catch (ArrayIndexOutOfBoundsException aioobe) {
                    throw new UsageException(this);
                }
            }
            else if (arg.equalsIgnoreCase("-" + GENSTRATEGY_PROP)) {
                try {
                    setStrategy(args[i + 1]);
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
                // An unrecognised argument starting with '-' is an unknown-option error. Anything
                // else is the entity, and the break stops parsing right there.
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
     * The context is verified, and the entity is checked for presence, allowed type and existence,
     * before any options are built or the server is called.
     */
    public void run() throws Exception {
        verifyContext();
        // The server fills this holder with its text report, which is printed on both success and
        // failure.
        StringHolder output = new StringHolder();
        BaseJTContext context = getBaseJTContext();

        Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
        Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);
        Utils.checkEntityExists(this, context, _entity);

        Property[] options = getOptions();
        try {
            // Reports an unsuccessful generation by returning false rather than throwing. A
            // JaguarException from the call is handled separately in the catch below.
            boolean result = context.getDeploymentOperations().generateStubs(_entity.getType(),
                                                                             _entity.getName(),
                                                                             options, output);
            if (result) {
                println(_resources.getString("genStubsSuccessMsg", new String[] {
                        _entity.getType(), _entity.getName() }));
                // Printed after the success line, so the server's report follows the summary
                // message.
                println(output.value);
            }
            else {
                println(_resources.getString("genStubsFailMsg", new String[] { _entity.getType(),
                        _entity.getName() }));
                println(output.value);
                // A status of 1 marks the failure for the caller. When inJagant is set, the
                // failure is also thrown as JTException, but only after the message and output
                // have been printed.
                _commandStatus = 1;
                if (inJagant) {
                    throw new JTException(_resources.getString("genStubsFailMsg", new String[] {
                            _entity.getType(), _entity.getName() }));
                }
            }
        }
        catch (JaguarException je) {
            // Wraps the server exception as the cause of a JTException that carries the same
            // failure message used for a false result.
            throw new JTException(_resources.getString("genStubsFailMsg", new String[] {
                    _entity.getType(), _entity.getName() }), this, je);
        }
    }

    /**
     * Builds seven properties in a fixed order: javastubs, cppstubs, javastubjarname,
     * javastubcodebase, cppstubcodebase, compilejavastubs and verbose. Boolean flags are sent as
     * the strings 'true' or 'false', and both code bases are sent as '$DEFAULT' unless set. For
     * example, after '-cppstubs false' the second property is cppstubs=false while the first stays
     * javastubs=true.
     */
    private Property[] getOptions() {
        ArrayList alOptions = new ArrayList();
        String _javaStubsString = _javaStubs ? "true" : "false";
        Property javaStubsProp = new Property(JAVASTUBS_PROP, _javaStubsString);
        alOptions.add(javaStubsProp);
        String _cppStubsString = _cppStubs ? "true" : "false";
        Property cppStubsProp = new Property(CPPSTUBS_PROP, _cppStubsString);
        alOptions.add(cppStubsProp);
        Property javaStubJarNameProp = new Property(JAVASTUBJARNAME_PROP, _javaStubJarName);
        alOptions.add(javaStubJarNameProp);
        Property javaStubCodeBaseProp = new Property(JAVASTUBCODEBASE_PROP, _javaStubCodeBase);
        alOptions.add(javaStubCodeBaseProp);
        Property cppStubCodeBaseProp = new Property(CPPSTUBCODEBASE_PROP, _cppStubCodeBase);
        alOptions.add(cppStubCodeBaseProp);
        String _compileJavaStubsString = _compileJavaStubs ? "true" : "false";
        Property compileJavaStubsProp = new Property(COMPILEJAVASTUBS_PROP, _compileJavaStubsString);
        alOptions.add(compileJavaStubsProp);
        String _verboseString = _verbose ? "true" : "false";
        Property verboseProp = new Property(VERBOSE_PROP, _verboseString);
        alOptions.add(verboseProp);

        // toArray fills the pre-sized array, so the result holds exactly the seven entries added
        // above.
        Property[] options = new Property[alOptions.size()];
        options = (Property[]) alOptions.toArray(options);
        return options;
    }

    /**
     * Returns true, so this command is permitted in local execution mode.
     */
    public boolean supportsLocalExecution() {
        return true;
    }
}
