package com.sybase.djc.naming;

import com.sybase.djc.Component;
import com.sybase.djc.expression.Expression;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.MapUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;

import java.util.Properties;
import java.util.TreeMap;

import javax.naming.Context;

/**
 * This command line tool checks the login to a naming service
 * for a particular component instance.
 * 
 * <P>Format: <code>
 *    check-login &lt;component&gt;:&lt;instance&gt;
 * </code>
 */
public abstract class CheckLogin
{
  
  /**
   * This static member variable is the instance of the class component
   * that is used to instantiate, globally name, and manage instances of the
   * CheckLogin class.
   */
  public static final Component component = new Component(CheckLogin.class);
  private static final String SYBASE_EJB = "com.sybase.ejb.client.InitialContextFactory";
  private static final String SYBASE_JMS = "com.sybase.jms.client.InitialContextFactory";
  
  private String _componentName;
  private String _instanceName;
  
  /**
   * This method is used to obtain the service instance for the server.
   */
  public static CheckLogin getInstance()
  {
    return (CheckLogin)component.getInstance();
  }
  
  public static void main(String[] args)
  {
    getInstance().run(args);
  }
  
  public void run(String[] args)
  {
    int argCount = args.length;
    // The usage method exits the process, so the code after it runs only when exactly one argument
    // is given.
    if (argCount!=1)
      usage();
    String componentInstance = args[0];
    // The argument is split at the first colon. For example "a:b:c" gives component "a" and
    // instance "b:c". Either side being empty is rejected.
    _componentName = StringUtil.beforeFirst(":",componentInstance);
    _instanceName =  StringUtil.afterFirst(":",componentInstance);
    if (_componentName.length()==0 || _instanceName.length()==0)
      usage();

    
    PropertyMap props = Repository.getInstance().getProperties(_componentName,_instanceName);
    // The returned value is discarded.
    props.getProperty(Context.INITIAL_CONTEXT_FACTORY,"");
    try
    {
    	// Principal, credentials and URL are resolved before the Properties are taken, so the
    	// context sees substituted values.
    	resolve(props, Context.SECURITY_PRINCIPAL);
        resolve(props, Context.SECURITY_CREDENTIALS);
        resolve(props, Context.PROVIDER_URL);
        Properties ncProps = props.getProperties();
      Context nc = new javax.naming.InitialContext(ncProps);
      // The component name doubles as the factory class name. Only these two factories get a
      // lookup probe; for any other, creating the context alone counts as logged in.
      if (_componentName.equals(SYBASE_EJB))
      {
        /*
         * Just probe for the NameService
         */
        nc.lookup("NameService");
      }
      else if (_componentName.equals(SYBASE_JMS))
      {
      	/*
      	 * Just probe for the ConnectionFactory
      	 */
        nc.lookup("ConnectionFactory");
      }
      System.out.println(formatLoggedIn());
    }
    catch (Exception ex)
    {
    	// A permission failure is detected by text in the exception string, and it gets a short
    	// message without the property dump.
    	if (ex.toString().indexOf("org.omg.CORBA.NO_PERMISSION") != -1) {
	        System.out.println(formatLoginFailedPleaseCheck());
	        System.exit(1);
    	}
    	
    	// Login failed for some reason, so print out exception and all other information
    	// necessary to figure out why.
        System.out.println(formatConnectException(ex));
    	System.out.println();
        System.out.println(formatProviderProperties());
    	System.out.println();
    	// The password is masked before the map is printed. This changes the map only, after the
    	// context was built.
    	props.put("java.naming.security.credentials", "******");     
    	// A TreeMap prints the properties sorted by key.
    	MapUtil.printAll(System.out, "", new TreeMap(props));
    	System.out.println();
        System.out.println(formatLoginFailed());
        System.exit(1);
    }
  }
  
  public void usage()
  {
    System.out.println(getUsage());
    System.exit(1);
  }
  
  /**
   * Resolves the "${...}" references in the given property and
   * stores the result back into the property map.
   *
   * @param  props  the properties to update
   * @param  property  the name of the property to resolve
   */
  protected void resolve(PropertyMap props, String property) throws Exception
  {
  	// A property that is absent is left absent rather than set to an empty value.
  	String value = props.getProperty(property);
  	if (value != null)
  	{
  		// The host name is substituted directly
  		value = StringUtil.replace(value,"${host.name}",ProcessInfo.getHostName());  			
  		
  		// Any remaining expressions are evaluated against the system properties
  		if ( value.indexOf("${") != -1 )
  		{
  			// Only values that still contain "${" after host substitution are evaluated.
  			value = Expression.evaluate(value, SystemProperties.getInstance());
  		}
  		
  		props.put(property,value);
  	}
  }

  /**
   * These texts come from the FormatMethod attributes in CheckLogin$SA.
   */
  protected abstract String getUsage();
  protected abstract String formatLoggedIn();
  protected abstract String formatLoginFailed();
  protected abstract String formatLoginFailedPleaseCheck();
  protected abstract String formatConnectException(Exception ex);
  protected abstract String formatProviderProperties();
}
