/*
 * Parses a skeleton-generation request for a Package or Component entity. setArgs walks the
 * arguments left to right, matches each option without regard to case, and passes the following
 * argument to that option's setter. The first argument that is not an option becomes the entity
 * and ends parsing. Some setters drop their value; the rest store code bases, the compile flag and
 * the verbose flag in fields. run throws unconditionally, and getOptions packs the code bases and
 * the verbose flag into a Property array.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.Property;

import java.util.ArrayList;

public class GenerateSkeletonsCommand extends BaseCommand {
  public static final String      ENTITY_PROP            = "entity";
  public static final String      JAVASKELCODEBASE_PROP  = "javaskelcodebase";
  public static final String      CPPSKELCODEBASE_PROP   = "cppskelcodebase";
  public static final String      CPPSTUBCODEBASE_PROP   = "cppstubcodebase";
  public static final String      COMPILEJAVASKELS_PROP  = "compilejavaskels";
  public static final String      VERBOSE_PROP             = "verbose";
  public static final String      PSEUDOSKELS_PROP       = "pseudoskels";
  public static final String      JDKVERSION_PROP        = "jdkversion";
  public static final String      GENSTRATEGY_PROP       = "strategy";
  public static final String      JAVASTUBTYPE_PROP      = "javastubtype";
  
  /**
   * setEntity parses any identifier and does not check its type against this list.
   */
  public static final String[] VALID_ENTITY_TYPES = { "Package", "Component" };
  
  private static JTResourceManager _resources = 
                      new JTResourceManager(GenerateSkeletonsCommand.class);
   
  private EntityIdentifier _entity;
  /**
   * These defaults stay unless the matching option is given, and placeholders such as $JAGUAR are
   * stored verbatim with no expansion in this class.
   */
  private String          _javaSkelCodeBase  = "$DEFAULT";
  private String          _cppSkelCodeBase   = "$JAGUAR/cpplib";
  private String          _cppStubCodeBase   = "$JAGUAR/include";
  /**
   * Set by -compilejavaskels, but getOptions does not include this flag.
   */
  private boolean          _compileJavaSkels  = true;
  private boolean           _verbose           = false;
 
  public String getName() {
    return _resources.getString("genSkelsName");
  }

  public String getDescription() {
    return _resources.getString("genSkelsDesc");
  }

  public String getUsage() {
    return _resources.getString("genSkelsUsage");
  }

  public void setEntity(String entityProp) throws UsageException {
    try {
      _entity = new EntityIdentifier(entityProp);
    } catch (EntityIdentifierException eide) {
      // Wraps a parse failure in a UsageException that names the entity option and the rejected
      // value.
      throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP,entityProp), this);
    }
  }

  /**
   * The -pseudoskels option still parses: setArgs checks its value is true or false before calling
   * here, and the value is then dropped.
   */
  public void setPseudoSkels(boolean pseudoSkelsProp) 
                                                      throws UsageException
  {
    // No longer needed in EAServer 6.x
  }

  public void setCompileJavaSkels(boolean compileJavaSkelsProp)
                                                      throws UsageException
  {
    _compileJavaSkels = compileJavaSkelsProp;
  }

  /**
   * setArgs passes any next argument here unchecked, even one starting with "-", and the value is
   * discarded.
   */
  public void setJavaStubType(String javaStubType) throws UsageException {
	  // No longer supported in EAServer 6.x
  }

  public void setJavaSkelCodeBase(String javaSkelCodeBase)
                                                      throws UsageException
  {
    _javaSkelCodeBase = javaSkelCodeBase;
  }

  public void setCppSkelCodeBase(String cppSkelCodeBase)
                                                      throws UsageException
  {
    _cppSkelCodeBase = cppSkelCodeBase;
  }

  public void setCppStubCodeBase(String cppStubCodeBase)
                                                      throws UsageException
  {
    _cppStubCodeBase = cppStubCodeBase;
  }

  public void setJdkVersion(String jdkVersion) throws UsageException {
	  // No longer needed in EAServer 6.x
  }
  
  public void setStrategy(String genStrategy) throws UsageException {
	  // No longer needed in EAServer 6.x
  }

  public void setVerbose(boolean verbose) throws UsageException {
	  _verbose = verbose;
  }
   
  public void setArgs(String[] args) throws UsageException {
    // Each option that takes a value reads args[i+1] and then does i++, so the loop's own
    // increment moves past the consumed value. Example for {"-verbose","true","Pkg/Comp","-x"}: at
    // i=0 "true" is read and i becomes 1, then 2. "Pkg/Comp" becomes the entity and parsing
    // returns, so "-x" is never examined. An empty array sets nothing and leaves the entity null.
    for (int i = 0; i < args.length; i++) {
      String arg = args[i];
     
      if (arg.equalsIgnoreCase("-javastubtype")) {
	    try {
          // When the option is the last argument, args[i+1] throws ArrayIndexOutOfBoundsException,
          // which the catch turns into a usage error; i++ runs only after a value exists.
          setJavaStubType(args[i+1]);
          i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
          throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-javaskelcodebase")) {
	    try {
          // A value starting with "-" is rejected so the next option is not taken as a path. For
          // example, "-javaskelcodebase -verbose" reports "-verbose" as an invalid
          // javaskelcodebase value.
          if (args[i+1].startsWith("-")) {
            throw new UsageException(Utils.formatInvalidValueMsg(
                      JAVASKELCODEBASE_PROP, args[i+1]), this);
          }
          setJavaSkelCodeBase(args[i+1]);
          i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
          throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-cppskelcodebase")) {
 	    try {
          if (args[i+1].startsWith("-")) {
            throw new UsageException(Utils.formatInvalidValueMsg(
                      CPPSKELCODEBASE_PROP, args[i+1]), this);
          }
          setCppSkelCodeBase(args[i+1]);
          i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
 	         throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-cppstubcodebase")) {
 	    try {
          if (args[i+1].startsWith("-")) {
            throw new UsageException(Utils.formatInvalidValueMsg(
                      CPPSTUBCODEBASE_PROP, args[i+1]), this);
          }
          setCppStubCodeBase(args[i+1]);
          i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
 	          throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-compilejavaskels")) {
	    try {
          String s = args[i+1];
          // Only "true" or "false", in any case, are accepted; anything else is reported as an
          // invalid compilejavaskels value before i is advanced.
          if (s.equalsIgnoreCase("true")) {
            setCompileJavaSkels(true);
          }
          else if (s.equalsIgnoreCase("false")) {
            setCompileJavaSkels(false);
          }
          else {
            throw new UsageException(Utils.formatInvalidValueMsg(
                      COMPILEJAVASKELS_PROP, s), this);
          }
          i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
    	      throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-pseudoskels")) {
 	    try {
          String s = args[i+1];
          if (s.equalsIgnoreCase("true")) {
            setPseudoSkels(true);
          }
          else if (s.equalsIgnoreCase("false")) {
             setPseudoSkels(false);
          }
          else {
            throw new UsageException(Utils.formatInvalidValueMsg(PSEUDOSKELS_PROP,
                   s), this);
          }
          i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
          throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-jdkversion")) {
 	    try {
           // Unlike the code-base options, -jdkversion and -strategy consume the next argument
           // whatever it looks like, including another option name.
           setJdkVersion(args[i+1]);
           i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
 	          throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-strategy")) {
 	    try {
           setStrategy(args[i+1]);
           i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
 	          throw new UsageException(this);
	    }
      }
      else if (arg.equalsIgnoreCase("-verbose")) {
 	    try {
          String s = args[i+1];
          if (s.equalsIgnoreCase("true")) {
            setVerbose(true);
          }
          else if (s.equalsIgnoreCase("false")) {
            setVerbose(false);
          }
          else {
            throw new UsageException(Utils.formatInvalidValueMsg(VERBOSE_PROP, s),
                                      this);
          }
          i++;
	    } catch (ArrayIndexOutOfBoundsException aioobe) {
 	    	throw new UsageException(this);
	    }
      }
      else if (arg.startsWith("-")) {
        throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
      }
      else
      {
    	  // Assume it to be the entity
        setEntity(arg);
        // Parsing stops at the first entity, so any arguments after it are ignored without error.
        return;
      }
    }
  }
   
  public void run() throws Exception {
	// run throws for every call, so the values parsed above lead to no action here.
	throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
  }
  
  /**
   * Returns skelgen options as an array of String Properties.
   */
  private Property[] getOptions() {
    // Builds, in order, javaskelcodebase, cppskelcodebase, cppstubcodebase and verbose. The raw
    // ArrayList holds Objects, which is why the result needs a cast below.
    ArrayList alOptions = new ArrayList();
     
    Property javaSkelCodeBaseProp = new Property(JAVASKELCODEBASE_PROP, 
                                                 _javaSkelCodeBase);
    alOptions.add(javaSkelCodeBaseProp);

    Property cppSkelCodeBaseProp = new Property(CPPSKELCODEBASE_PROP, 
                                                _cppSkelCodeBase);
    alOptions.add(cppSkelCodeBaseProp);
     
    Property cppStubCodeBaseProp = new Property(CPPSTUBCODEBASE_PROP, 
                                                _cppStubCodeBase);
    alOptions.add(cppStubCodeBaseProp);
       
    // Property takes string values, so the boolean is rendered as "true" or "false".
    String _verboseString = _verbose ? "true" : "false";
    Property verboseProp = new Property(VERBOSE_PROP, _verboseString);
    alOptions.add(verboseProp);
                                                                                                                                                                                           
    // Presizing the array to the list's size lets toArray fill and return this same array rather
    // than allocate a new one.
    Property[] options = new Property[alOptions.size()];
    options = (Property[])alOptions.toArray(options);
    return options;
  }

  public boolean supportsLocalExecution() {
    // Unlike the JMS flush command, this command reports that it can run locally, without a server
    // session.
    return true;
  }
  
}
