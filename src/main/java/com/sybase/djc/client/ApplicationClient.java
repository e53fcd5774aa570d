/*
 * Represents a named application client configured from repository properties. getInstance obtains
 * an instance through the component definition and calls init. init loads the PropertyMap stored
 * under the name and reads the main class. For client type "ejb" or "jms" it also sets the JNDI
 * initial context factory and provider URL system properties. run then calls the static main
 * method of that class by reflection. init must come before run, because run builds its call from
 * the main class name that init reads.
 */
package com.sybase.djc.client;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.ListUtil;
import com.sybase.ejb.client.EjbProvider;
import com.sybase.jms.client.JmsProvider;

import java.util.List;

/**
   This class represents an ApplicationClient.
 */
public abstract
class ApplicationClient implements Component.InstanceName,
                                   Component.InstanceProperties
{

public static
ApplicationClient getInstance(String name)
{
  // The returned instance is already initialized from the repository, so callers can call run
  // directly.
  ApplicationClient appclient = (ApplicationClient) component.getInstance();
  appclient.init(name);
  return appclient;
}

// Runs the named client from the repository.
public static
void start(String clientName, List argList)
{
  // The argument list is turned into a String array to match the main method signature.
  ApplicationClient ac = ApplicationClient.getInstance(clientName);
  String [] args = ListUtil.getStringArray(argList);
  ac.run(args);
}

// Component definition

public static
final com.sybase.djc.Component component = new com.sybase.djc.Component(ApplicationClient.class);

// Static DJC Properties

public static
final StringProperty descriptionProperty =
  new StringProperty(ApplicationClient.class, "description")
  .displayName("Description")
  .sortOrder(1)
  .consoleHelp("A description of the Application Client.");

/**
 * With the default value "default", init sets no naming system properties.
 */
public static
final StringProperty clientTypeProperty =
  new StringProperty(ApplicationClient.class, "clientType")
  .displayName("Client Type")
  .defaultValue("default")
  .legalValues("default=Default,ejb=EJB Client,jms=JMS Client")
  .sortOrder(3)
  .consoleHelp("If using a named EjbProvider or JmsProvider, specifies which type of Application Client this is.");

/**
 * Used only by init when clientType is "ejb"; with the default value the provider URL becomes
 * "ejb-provider:default".
 */
public static
final StringProperty ejbProviderProperty =
  new StringProperty(ApplicationClient.class, "ejbProvider")
  .displayName("EJB Provider")
  .defaultValue("default")
  .displayOnlyIf(clientTypeProperty, "ejb")
  .legalValues(EjbProvider.class)
  .sortOrder(4)
  .consoleHelp("Name of EjbProvider which the Application Client will use for EJB calls.");

/**
 * Used only when clientType is "jms", giving a provider URL such as "jms-provider:default".
 */
public static
final StringProperty jmsProviderProperty =
  new StringProperty(ApplicationClient.class, "jmsProvider")
  .displayName("JMS Provider")
  .defaultValue("default")
  .displayOnlyIf(clientTypeProperty, "jms")
  .legalValues(JmsProvider.class)
  .sortOrder(4)
  .consoleHelp("Name of JmsProvider which the Application Client will use for JMS calls.");

public static
final StringProperty mainClassProperty =
  new StringProperty(ApplicationClient.class, "mainClass")
  .displayName("Main Class")
  .sortOrder(10)
  .consoleHelp("The name of main class to run when the Application Client is executed.");


// InstanceName implementation

private
String _name;

public
String getInstanceName()
{
  return _name;
}


// InstanceProperties implementation

private
PropertyMap _props;

public
PropertyMap getInstanceProperties()
{
  return _props;
}

public
String toString()
{
  // For a client named app.client this gives "com.sybase.djc.client.ApplicationClient:app.client".
  return ApplicationClient.class.getName() + ":" + _name;
}


// ----------------------------------------------------------------------

private
String _mainClassName;

public
void run(String [] args)
{
  // For main class com.x.Main this invokes "com.x.Main.main(java.lang.String[])"; args is wrapped
  // in an Object array so it is passed as the single parameter.
  JavaMethod.invokeStatic(_mainClassName + ".main(java.lang.String[])", new Object[] {args});
}

protected
void init(String name)
{
  _name = name;

  // Load the PropertyMap
  _props = Repository.getInstance().getProperties(ApplicationClient.class, _name);

  // Setup main class to run
  _mainClassName = mainClassProperty.getString(this);

  // Setup System properties
  String clientType = clientTypeProperty.getString(this);

  // Any other value, including "default", leaves the naming system properties as they are.
  if (clientType.equals("ejb"))
  {
    String ejbProvider = ejbProviderProperty.getString(this);

    // Both system properties are set during init, so they are in place before run calls the main
    // method.
    SystemProperties.getInstance()
      .setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
                   "com.sybase.ejb.client.InitialContextFactory");

    SystemProperties.getInstance()
      .setProperty(javax.naming.Context.PROVIDER_URL,
                   "ejb-provider:" + ejbProvider);

  }
  else if (clientType.equals("jms"))
  {
    String jmsProvider = jmsProviderProperty.getString(this);

    SystemProperties.getInstance()
      .setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY,
                   "com.sybase.jms.client.InitialContextFactory");

    SystemProperties.getInstance()
      .setProperty(javax.naming.Context.PROVIDER_URL,
                   "jms-provider:" + jmsProvider);

  }
}


} // end class ApplicationClient
