/*
 * Builds one JACC policy context from nested commands in the build file and also writes that work
 * out as Java source. `execute` checks its attributes, installs the named `Policy` and creates the
 * named `PolicyConfigurationFactory`, and opens the configuration for the context ID. It then runs
 * each command in `_commands` against the live configuration and emits a matching static
 * `command$N` method. Last it emits `executeAccessControl`, which calls those methods in the same
 * order, and compiles the class. Commands are inner classes that read the task's factory and
 * configuration fields, so they only work once `execute` has set them.
 */
package com.sybase.djc.ant.jacc;

import com.sybase.djc.compiler.ClassWriter;
import com.sybase.djc.compiler.JavaCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.security.AccessControlPolicyConfiguration;
import com.sybase.djc.security.jacc.PermissionList;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Policy;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.security.jacc.EJBMethodPermission;
import javax.security.jacc.EJBRoleRefPermission;
import javax.security.jacc.PolicyConfiguration;
import javax.security.jacc.PolicyConfigurationFactory;
import javax.security.jacc.WebResourcePermission;
import javax.security.jacc.WebRoleRefPermission;
import javax.security.jacc.WebUserDataPermission;

import org.apache.tools.ant.BuildException;

public class PolicyConfigurationGeneratorTask
{
  /**
   * Class name of the `PolicyConfigurationFactory`; it is created by reflection through its
   * no-argument constructor.
   */
  private String _factoryName;

  /**
   * Class name of the `java.security.Policy` implementation that `execute` creates and installs
   * for the whole JVM.
   */
  private String _policyName;

  /**
   * The text before the first "-" must be webapp or ejbjar, and the text after the last "-" names
   * the generated package.
   */
  private String _contextID;

  /**
   * Must be "configure" or "delete", but it only becomes the suffix of the generated class name;
   * it does not pick which commands run.
   */
  private String _mode;
  
  /**
   * Passed as the remove flag of `getPolicyConfiguration`; under JACC, true clears any statements
   * the context already holds.
   */
  private boolean _remove;

  /**
   * Set during `execute` and read by the inner command classes.
   */
  private PolicyConfigurationFactory _policyConfigurationFactory;

  private PolicyConfiguration _policyConfiguration;

  private Policy _policy;

  /**
   * Commands in the order they were created; a command's position here becomes N in its generated
   * `command$N` method.
   */
  private List _commands = new LinkedList();

  public void execute()
  {
    // All four attributes are required, and each is checked before any source is written.
    if ( _factoryName == null )
      throw new BuildException( "factory attribute is missing" );

    if ( _policyName == null )
      throw new BuildException( "policy attribute is missing" );

    if ( _contextID == null )
      throw new BuildException( "contextID attribute is missing" );

    if ( _mode == null )
      throw new BuildException( "mode attribute is missing" );

    if ( _mode.equals( "configure" ) == false &&
         _mode.equals( "delete" ) == false )
    {
      throw new BuildException( "invalid mode attribute setting of: " + _mode );
    }

    // Example: contextID "webapp-shop" gives type "webapp" and name "shop", so the package is
    // web.components.shop and the class is web.components.shop.Jacc$configure.
    String contextIdType = StringUtil.beforeFirst( "-", _contextID );
    String contextIdName = StringUtil.afterLast( "-", _contextID );
    String pkgName = "";

    // The type is matched ignoring case; any other prefix stops the build.
    if ( contextIdType.equalsIgnoreCase( "webapp" ) )
    {
      pkgName = "web.components." + contextIdName;
    }
    else if ( contextIdType.equalsIgnoreCase( "ejbjar" ) )
    {
      pkgName = "ejb.components." + contextIdName;
    }
    else
      throw new BuildException( "invalid contextID attribute type" );

    System.out.println( "JaccConfigurationGenerator: Generating " + pkgName + ".Jacc$" + _mode );

    ClassWriter cw = new ClassWriter( pkgName + ".Jacc$" + _mode );

    // These imports let the emitted parameters and the constructor text from `newPermission` use
    // simple class names.
    cw.addImport( "com.sybase.djc.security.AccessControlPolicyConfigurationFactory" );
    cw.addImport( "com.sybase.djc.security.AccessControlPolicyConfiguration" );
    cw.addImport( "javax.security.jacc.EJBMethodPermission" );
    cw.addImport( "javax.security.jacc.EJBRoleRefPermission" );
    cw.addImport( "javax.security.jacc.WebResourcePermission" );
    cw.addImport( "javax.security.jacc.WebUserDataPermission" );
    cw.addImport( "javax.security.jacc.WebRoleRefPermission" );

    cw.beginClass();

    MethodWriter mw = null;
    // Counts the command methods emitted so far; after the loop it equals the number of commands
    // and bounds the calls emitted below.
    int mid = 0;

    try {
      // The policy is installed before the factory is created.
      _policy = (Policy) Class.forName( _policyName ).newInstance();
      Policy.setPolicy( _policy );

      _policyConfigurationFactory =
        (PolicyConfigurationFactory)Class.forName( _factoryName ).newInstance();

      _policyConfiguration =
        _policyConfigurationFactory.getPolicyConfiguration( _contextID, _remove );

      // Each command runs live first, and its method is emitted only after `run` returns. A
      // failure therefore ends the build through the catch below, and no class is compiled.
      Iterator i = _commands.iterator();

      while ( i.hasNext() )
      {
        Command command = (Command)i.next();

        command.run();

        // Signature of each emitted method: protected static void command$N(pcf, pc) throws
        // Exception. The subclass's `generate` fills in the body.
        mw = cw.newMethod( "void", "command$" + mid );
        mw.setProtected();
        mw.setStatic();
        mw.addException( "Exception" );
        mw.addParameter( "AccessControlPolicyConfigurationFactory", "pcf" );
        mw.addParameter( "AccessControlPolicyConfiguration", "pc" );
        mw.beginMethod();

        command.generate( mw );

        mw.endMethod();
        ++mid;
      }
    } catch ( Exception ex ) {
      // Any failure here becomes a `BuildException`, whether a class lookup, a cast of the created
      // object or a policy call.
      throw new BuildException( ExceptionUtil.causedBy( ex ) );
    }

    MethodWriter configACMethod = cw.newMethod( "void", "executeAccessControl" );
    configACMethod.setStatic();
    configACMethod.addException( "Exception" );
    configACMethod.addParameter( "AccessControlPolicyConfigurationFactory", "pcf" );
    configACMethod.addParameter( "AccessControlPolicyConfiguration", "pc" );
    configACMethod.beginMethod();

    // The emitted entry point returns without doing anything when either argument is null.
    configACMethod.beginIf( "pcf == null" );
    configACMethod.returnVoid();
    configACMethod.endIf();

    configACMethod.beginIf( "pc == null" );
    configACMethod.returnVoid();
    configACMethod.endIf();

    configACMethod.newline();

    // With three commands this emits command$0, command$1 and command$2 in that order, which
    // matches the order they ran live.
    for ( int i=0; i < mid; ++i )
    {
      configACMethod.statement( "command$" + i + "( pcf, pc )" );
    }

    configACMethod.endMethod();

    cw.endClass();

    // The finished class goes to the shared compiler instance; compilation happens only after
    // every command has run and been emitted.
    JavaCompiler jc = JavaCompiler.getInstance();

    jc.add( cw );

    jc.compile();
  }

  /**
   * Two views of one nested permission: `getPermission` builds the object for the live run, and
   * `newPermission` returns Java expression text that builds the same permission in generated
   * code. The two must stay in step.
   */
  public static interface AntPermission
  {
    public Permission getPermission();

    public String newPermission();
  }

  public static class AntEJBMethodPermission implements AntPermission 
  {
    private String _ejbName;

    private String _methodName;

    private String _methodInterface;

    private String _methodParams;

    public void setEjbName(String ejbName)
    {
      _ejbName = ejbName;
    }

    public void setMethodName(String methodName)
    {
      _methodName = methodName;
    }

    public void setMethodInterface(String methodInterface)
    {
      _methodInterface = methodInterface;
    }

    public void setMethodParams(String methodParams)
    {
      _methodParams = methodParams;
    }

    /**
     * A comma list such as "int,String" becomes an array of its items; with no params attribute
     * the array stays null.
     */
    public Permission getPermission()
    {
      String[] params = null;

      if ( _methodParams != null )
      {
        params =
          ListUtil.getStringArray(
            ListUtil.getCommaSeparatedList( _methodParams ) );
      }

      return new EJBMethodPermission(
        _ejbName,
        _methodName,
        _methodInterface,
        params );
    }

    /**
     * Values are wrapped in double quotes without escaping, and a missing value becomes the
     * literal null. Example: ejbName "Cart", no method name, interface "Remote" and params
     * "int,String" give new EJBMethodPermission( "Cart", null, "Remote", new String[] { "int",
     * "String" } ).
     */
    public String newPermission()
    {
      String ejbName = _ejbName == null ? "null" : "\"" + _ejbName + "\"";
      String methodName = _methodName == null ? "null" : "\"" + _methodName + "\"";
      String methodInterface = _methodInterface == null ? "null" : "\"" + _methodInterface + "\"";
      String[] methods = null;
      String methodList = "";

      if ( _methodParams != null )
      {
        methods = 
          ListUtil.getStringArray(
            ListUtil.getCommaSeparatedList( _methodParams ) );

        // A separator goes between items only, never after the last one.
        for ( int i=0; i < methods.length; ++i )
        {
          methodList += "\"" + methods[i] + "\"";

          if ( i+1 < methods.length )
          {
            methodList += ", ";
          }
        }

        methodList = "new String[] { " + methodList + " }";
      }
      else
        methodList = "(String[])null";

      return "new EJBMethodPermission( " +
        ejbName + ", " +
        methodName + ", " +
        methodInterface + ", " +
        methodList +
        " )";
    }
  }

  public static class AntEJBRoleRefPermission implements AntPermission
  {
    private String _ejbName;

    private String _roleRef;

    public void setEjbName( String ejbName )
    {
      _ejbName = ejbName;
    }

    public void setRoleRef( String roleRef )
    {
      _roleRef = roleRef;
    }

    public Permission getPermission()
    {
      return new EJBRoleRefPermission( _ejbName, _roleRef );
    }

    public String newPermission()
    {
      String ejbName = _ejbName == null ? "null" : "\"" + _ejbName + "\"";
      String roleRef = _roleRef == null ? "null" : "\"" + _roleRef + "\"";

      return "new EJBRoleRefPermission( " +
        ejbName + ", " +
        roleRef +
        " )";
    }
  }

  public static class AntWebResourcePermission implements AntPermission
  {
    private String _urlPatterns;

    private String _httpMethods;

    public void setUrlPatterns( String urlPatterns )
    {
      _urlPatterns = urlPatterns;
    }

    public void setHttpMethods( String httpMethods )
    {
      _httpMethods = httpMethods;
    }

    /**
     * httpMethods is split on commas the same way as in `newPermission`, so the live and generated
     * permissions agree.
     */
    public Permission getPermission()
    {
      String[] methods = null;

      if ( _httpMethods != null )
      {
        methods =
          ListUtil.getStringArray(
            ListUtil.getCommaSeparatedList( _httpMethods ) );
      }

      return new WebResourcePermission(
        _urlPatterns,
        methods );
    }

    /**
     * When no methods are given this emits new WebResourcePermission( "pattern", (String[])null ).
     * The cast is needed because a bare null would match both the (String, String) and the
     * (String, String[]) constructors.
     */
    public String newPermission()
    {
      String urlPatterns = _urlPatterns == null ? "null" : "\"" + _urlPatterns + "\"";
      String[] methods = null;
      String methodList = "";

      if ( _httpMethods != null )
      {
        methods = 
          ListUtil.getStringArray(
            ListUtil.getCommaSeparatedList( _httpMethods ) );

        for ( int i=0; i < methods.length; ++i )
        {
          methodList += "\"" + methods[i] + "\"";

          if ( i+1 < methods.length )
          {
            methodList += ", ";
          }
        }

        methodList = "new String[] { " + methodList + " }";
      }
      else
        methodList = "(String[])null";

      return "new WebResourcePermission( " +
        urlPatterns + ", " +
        methodList +
        " )";
    }
  }

  public static class AntWebUserDataPermission implements AntPermission
  {
    private String _urlPatterns;

    private String _httpMethods;

    private String _transportGuarantee;

    public void setUrlPatterns( String urlPatterns )
    {
      _urlPatterns = urlPatterns;
    }

    public void setHttpMethods( String httpMethods )
    {
      _httpMethods = httpMethods;
    }

    public void setTransportGuarantee( String transportGuarantee )
    {
      _transportGuarantee = transportGuarantee;
    }

    /**
     * With a transport guarantee, the three-argument constructor takes the methods split into an
     * array. Without one, the raw httpMethods text is passed as the actions string of the (name,
     * actions) constructor.
     */
    public Permission getPermission()
    {
      if ( _transportGuarantee != null )
      {
        String[] methods = null;

        if ( _httpMethods != null )
        {
          methods =
            ListUtil.getStringArray(
              ListUtil.getCommaSeparatedList( _httpMethods ) );
        }

        return new WebUserDataPermission(
          _urlPatterns,
          methods,
          _transportGuarantee );
      }

      return new WebUserDataPermission( _urlPatterns, _httpMethods );
    }

    /**
     * Follows the same two cases as `getPermission`; in the second case the methods text is quoted
     * whole rather than split.
     */
    public String newPermission()
    {
      String urlPatterns = _urlPatterns == null ? "null" : "\"" + _urlPatterns + "\"";

      if ( _transportGuarantee != null )
      {
        String transportGuarantee = _transportGuarantee == null ? "null" : "\"" + _transportGuarantee + "\"";
        String[] methods = null;
        String methodList = "";

        if ( _httpMethods != null )
        {
          methods = 
            ListUtil.getStringArray(
              ListUtil.getCommaSeparatedList( _httpMethods ) );

          for ( int i=0; i < methods.length; ++i )
          {
            methodList += "\"" + methods[i] + "\"";

            if ( i+1 < methods.length )
            {
              methodList += ", ";
            }
          }

          methodList = "new String[] { " + methodList + " }";
        }
        else
          methodList = "(String[])null";

        return "new WebUserDataPermission( " +
          urlPatterns + ", " +
          methodList + ", " +
          transportGuarantee +
          " )";
      }

      String actions = _httpMethods == null ? "null" : "\"" + _httpMethods + "\"";

      return "new WebUserDataPermission( " +
          urlPatterns + ", " +
          actions +
          " )";
    }
  }

  public static class AntWebRoleRefPermission implements AntPermission
  {
    private String _servletName;

    private String _roleRef;

    public void setServletName( String servletName )
    {
      _servletName = servletName;
    }

    public void setRoleRef( String roleRef )
    {
      _roleRef = roleRef;
    }

    public Permission getPermission()
    {
      return new WebRoleRefPermission( _servletName, _roleRef );
    }

    public String newPermission()
    {
      String servletName = _servletName == null ? "null" : "\"" + _servletName + "\"";
      String roleRef = _roleRef == null ? "null" : "\"" + _roleRef + "\"";

      return "new WebRoleRefPermission( " +
        servletName + ", " +
        roleRef +
        " )";
    }
  }

  /**
   * A non-static inner class, so each command is tied to its task and reads the task's
   * configuration fields. `_apList` holds the nested permission elements in creation order.
   */
  public abstract
  class Command
  {
    protected List _apList = new LinkedList();

    public abstract void generate( MethodWriter mw );

    public abstract void run() throws Exception;

    /**
     * Converts each nested permission in order; with none, it returns an empty `PermissionList`.
     */
    public PermissionCollection getPermissionCollection()
    {
      PermissionList list = new PermissionList();
      Iterator i = _apList.iterator();

      while ( i.hasNext() )
      {
        AntPermission ap = (AntPermission)i.next();

        list.add( ap.getPermission() );
      }

      return list;
    }

    /**
     * Emits a local named pl that starts as a new `PermissionList`, then one add statement for
     * each permission. Callers put the returned variable into string concatenation to name it in
     * later statements.
     */
    public LocalVariable getPermissionCollectionVariable( MethodWriter mw )
    {
      LocalVariable permListVariable =
        mw.newLocalVariable(
          PermissionList.class,
          "pl",
          "new com.sybase.djc.security.jacc.PermissionList()" );

      Iterator i = _apList.iterator();

      while ( i.hasNext() )
      {
        AntPermission ap = (AntPermission)i.next();

        mw.statement( permListVariable + ".add( " + ap.newPermission() + " )" );
      }

      return permListVariable;
    }

    /**
     * Each create method adds a new permission to this command and returns it so its attributes
     * can be set afterwards.
     */
    public AntPermission createEJBMethodPermission()
    {
      AntPermission ap = new AntEJBMethodPermission();

      _apList.add( ap );

      return ap;
    }

    public AntPermission createEJBRoleRefPermission()
    {
      AntPermission ap = new AntEJBRoleRefPermission();

      _apList.add( ap );

      return ap;
    }

    public AntPermission createWebResourcePermission()
    {
      AntPermission ap = new AntWebResourcePermission();

      _apList.add( ap );

      return ap;
    }

    public AntPermission createWebRoleRefPermission()
    {
      AntPermission ap = new AntWebRoleRefPermission();

      _apList.add( ap );

      return ap;
    }

    public AntPermission createWebUserDataPermission()
    {
      AntPermission ap = new AntWebUserDataPermission();

      _apList.add( ap );

      return ap;
    }
  }

  /**
   * Commits the configuration live and emits pc.commit() for the replay.
   */
  public
  class CommitCommand extends Command
  {
    public void run() throws Exception
    {
      _policyConfiguration.commit();
    }

    public void generate( MethodWriter mw )
    {
      mw.statement( "pc.commit()" );
    }
  }

  /**
   * Deletes the configuration live and emits pc.delete().
   */
  public
  class DeleteCommand extends Command
  {
    public void run() throws Exception
    {
      _policyConfiguration.delete();
    }

    public void generate( MethodWriter mw )
    {
      mw.statement( "pc.delete()" );
    }
  }

  /**
   * Grants the nested permissions to one role, both live and in the emitted source.
   */
  public
  class AddToRoleCommand extends Command
  {
    private String _role;

    public void run() throws Exception
    {
      _policyConfiguration.addToRole( _role, getPermissionCollection() );
    }

    public void generate( MethodWriter mw )
    {
      LocalVariable lv = getPermissionCollectionVariable( mw );

      // The role is quoted without escaping, and the permission list is rebuilt in the generated
      // method from the emitted pl variable.
      mw.statement( "pc.addToRole( \"" + _role + "\", " + lv + " )" );
    }

    public void setRole( String role )
    {
      _role = role;
    }
  }

  /**
   * Adds the nested permissions to the excluded policy, both live and in the emitted source.
   */
  public
  class AddToExcludedPolicyCommand extends Command
  {
    public void run() throws Exception
    {
      _policyConfiguration.addToExcludedPolicy( getPermissionCollection() );
    }

    public void generate( MethodWriter mw )
    {
      LocalVariable lv = getPermissionCollectionVariable( mw );

      mw.statement( "pc.addToExcludedPolicy( " + lv + " )" );
    }
  }

  /**
   * Adds the nested permissions to the unchecked policy, both live and in the emitted source.
   */
  public
  class AddToUncheckedPolicyCommand extends Command
  {
    public void run() throws Exception
    {
      _policyConfiguration.addToUncheckedPolicy( getPermissionCollection() );
    }

    public void generate( MethodWriter mw )
    {
      LocalVariable lv = getPermissionCollectionVariable( mw );

      mw.statement( "pc.addToUncheckedPolicy( " + lv + " )" );
    }
  }

  /**
   * Removes one role live and emits the same call with the role name quoted.
   */
  public
  class RemoveRoleCommand extends Command
  {
    private String _role;

    public void run() throws Exception
    {
      _policyConfiguration.removeRole( _role );
    }

    public void generate( MethodWriter mw )
    {
      mw.statement( "pc.removeRole( \"" + _role + "\" )" );
    }

    public void setRole( String role )
    {
      _role = role;
    }
  }

  /**
   * Removes the excluded policy live and emits the same call.
   */
  public
  class RemoveExcludedPolicyCommand extends Command
  {
    public void run() throws Exception
    {
      _policyConfiguration.removeExcludedPolicy();
    }

    public void generate( MethodWriter mw )
    {
      mw.statement( "pc.removeExcludedPolicy()" );
    }
  }

  /**
   * Removes the unchecked policy live and emits the same call.
   */
  public
  class RemoveUncheckedPolicyCommand extends Command
  {
    public void run() throws Exception
    {
      _policyConfiguration.removeUncheckedPolicy();
    }

    public void generate( MethodWriter mw )
    {
      mw.statement( "pc.removeUncheckedPolicy()" );
    }
  }

  /**
   * Links this context to the context named by the to attribute. An empty to does nothing live and
   * leaves the emitted method empty; a missing to throws when the command runs, and that ends the
   * build.
   */
  public
  class LinkConfigurationCommand extends Command
  {
    private String _to;

    public void setTo( String to )
    {
      _to = to;
    }

    public void run() throws Exception
    {
      if ( _to.length() != 0 )
      {
        // The flag is false so that opening the target context does not clear its statements.
        PolicyConfiguration other =
          _policyConfigurationFactory.getPolicyConfiguration( _to, false );

        _policyConfiguration.linkConfiguration( other );
      }
    }

    public void generate( MethodWriter mw )
    {
      if ( _to.length() != 0 )
      {
        // The emitted code stores the factory's result in a local typed
        // `AccessControlPolicyConfiguration` and links only when that result is non-null. The live
        // run makes no such check.
        LocalVariable lv =
          mw.newLocalVariable(
            AccessControlPolicyConfiguration.class, "other" );

        mw.assign( lv,
          mw.invoke(
            "pcf.getPolicyConfiguration",
            "\"" + _to + "\"",
            "false" ) );

        mw.beginIf( lv + " != null" );
        mw.statement( "pc.linkConfiguration( " + lv + " )" );
        mw.endIf();
      }
    }
  }

  /**
   * Appends the command and returns it so that the create method hands this same object back for
   * its attributes and nested permissions to be set.
   */
  private Command addCommand( Command command )
  {
    _commands.add( command );

    return command;
  }

  public void setFactory( String factory )
  {
    _factoryName = factory;
  }

  public void setPolicy( String policy )
  {
    _policyName = policy;
  }

  public void setContextID( String contextID )
  {
    _contextID = contextID;
  }

  public void setMode( String mode )
  {
    _mode = mode;
  }

  public void setRemove( boolean remove )
  {
    _remove = remove;
  }

  /**
   * Each create call appends a new command, so the order in the build file is both the live run
   * order and the generated call order.
   */
  public Command createCommit()
  {
    return addCommand( new CommitCommand() );
  }

  public Command createDelete()
  {
    return addCommand( new DeleteCommand() );
  }

  public Command createAddToRole()
  {
    return addCommand( new AddToRoleCommand() );
  }

  public Command createAddToExcludedPolicy()
  {
    return addCommand( new AddToExcludedPolicyCommand() );
  }

  public Command createAddToUncheckedPolicy()
  {
    return addCommand( new AddToUncheckedPolicyCommand() );
  }

  public Command createRemoveRole()
  {
    return addCommand( new RemoveRoleCommand() );
  }

  public Command createRemoveExcludedPolicy()
  {
    return addCommand( new RemoveExcludedPolicyCommand() );
  }

  public Command createRemoveUncheckedPolicy()
  {
    return addCommand( new RemoveUncheckedPolicyCommand() );
  }

  public Command createLinkConfiguration()
  {
    return addCommand( new LinkConfigurationCommand() );
  }
}
