/*
 * Runs an application client from an .ear or .jar file, or from a client deployed under
 * Main.appclientsDir. The setters record the options. run then optionally prompts for a login and
 * gathers the client's descriptors. It sets the thread's context class loader, binds the client's
 * naming entries, and initializes the ApplicationClient of that name so its naming system
 * properties are set. Finally it installs an InitialContextFactoryBuilder and calls the main
 * method of the class named in the manifest.
 */
package com.sybase.djc.client;

import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.PasswordReader;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.ejb.client.HandleDelegate;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.naming.spi.NamingManager;

public class ApplicationClientContainer
{
// ----------------------------------------------------------------------
//
// ----------------------------------------------------------------------

private
String _clientArg = null;

/**
 * Name of the client inside an .ear or .jar; only used when the client argument is a file.
 */
private
String _nameArg = null;

private
String [] _appArgs = null;

private
boolean _needLogin = false;

/**
 * Passed to the descriptor lookup, which then replaces app and client names from .ear/.jar files
 * by short hashes of their lowercase forms.
 */
private
boolean _tckAppClient = false;

// ----------------------------------------------------------------------
//
// ----------------------------------------------------------------------

void setClientArg(String clientArg)
{
  _clientArg = clientArg;
}

void setNameArg(String nameArg)
{
  _nameArg = nameArg;
}

void setLogin(boolean needLogin)
{
  _needLogin = needLogin;
}

void setAppArgs(String [] args)
{
  _appArgs = args;
}

void setTckAppClient(boolean tckAppClient)
{
  _tckAppClient = tckAppClient;
}

// ----------------------------------------------------------------------
//
// ----------------------------------------------------------------------

void run()
{
  if (_needLogin)
  {
    checkLogin();
  }

  //
  // Prepare the client container
  //
  List clientDescriptors = null;

  // Only the file suffix decides; any other argument is treated as the dotted name of a deployed
  // client.
  if (_clientArg.endsWith(".ear") || _clientArg.endsWith(".jar"))
  {
    //
    // User specified a file from which to run; strip the file.
    //
    if (! new File(_clientArg).exists())
    {
      System.out.println(ApplicationClientLog.getInstance().formatFileNotExist(_clientArg));
      return;
    }
    clientDescriptors = ApplicationClientDescriptors.get(_clientArg, _nameArg, _tckAppClient);
  }
  else
  {
    //
    // A possible named deployed ApplicationClient...
    //
    String dirName = _clientArg.replace('.','/');
    // For "app.client" this gives appclientsDir/app/client, while the jar candidate is
    // appclientsDir/app.client.jar.
    dirName = FileUtil.pretty(Main.appclientsDir + "/" + dirName);
    File dirFile = new File(dirName);
    String jarFile = FileUtil.pretty(Main.appclientsDir + "/" + _clientArg + ".jar");

    // The directory wins when both exist; a message about the duplicate is printed and the
    // directory is used.
    if (dirFile != null && dirFile.isDirectory())
    {
      //
      // Directory exists; there may be named appclient...
      //
      if (new File(jarFile).exists())
      {
        System.out.println(ApplicationClientLog.getInstance().formatDualAppClient(_clientArg, jarFile, dirName));
      }
      clientDescriptors = ApplicationClientDescriptors.get(_clientArg, _tckAppClient);
    }
    else if (new File(jarFile).exists())
    {
      clientDescriptors = ApplicationClientDescriptors.get(jarFile, (String)null, _tckAppClient);
    }
    else
    {
      System.out.println(ApplicationClientLog.getInstance().formatAppClientNotExist(_clientArg));
      return;
    }
  }

  // Null comes from an .ear in which no unique client jar was found; the message was already
  // printed.
  if (clientDescriptors == null)
  {
    return;
  }

  //
  // Setup ClassLoader so it can be found by name service.
  //
  setClassLoader(clientDescriptors);

  //
  // Populate the name service so other beans can find it.
  //
  populateNameService(clientDescriptors);

  //
  // Set up the naming environment from the client's type and provider.
  //
  ApplicationClient.getInstance(((ApplicationClientDescriptors) clientDescriptors.get(0)).getClientName());

  //
  // Insert Initial Context Factory Builder...
  //
  try
  {
    // JNDI accepts this builder only once per JVM, so a second attempt throws; the error is
    // printed and the client still runs.
    javax.naming.spi.NamingManager.setInitialContextFactoryBuilder(new InitialContextFactoryBuilder());
  }
  catch (Exception ex)
  {
    ex.printStackTrace();
  }

  //
  // Run the client
  //
  runClient(clientDescriptors);
}

private
void checkLogin()
{
  try
  {
    //
    // Read the username
    //
    System.out.print("Username: ");
    System.out.flush();
    StringBuffer ub = new StringBuffer();

    // Reads the username one byte at a time; '\r' is skipped so both LF and CRLF line ends work,
    // and end of input also ends the name.
    while (true)
    {
      int c = System.in.read();

      if (c == '\r')
      {
        continue;
      }

      // End of line or end of input finishes the username
      if (c == '\n' || c == -1)
      {
        String username = ub.toString();

        System.out.print("Password: ");
        System.out.flush();
        String password = PasswordReader.getInstance().readPassword();
        // A null password ends the process with exit status 1.
        if (password == null)
        {
          System.exit(1);
        }

        // Store the credentials as system properties for the initial context.
        System.setProperty("java.naming.security.principal", username);
        System.setProperty("java.naming.security.credentials", password);
        break;
      }

      ub.append((char) c);
    }
  }
  catch (IOException ex)
  {
    ex.printStackTrace();
    System.exit(1);
  }
}

private
void populateNameService(List cdList)
{
  Iterator i = cdList.iterator();
  while (i.hasNext())
  {
    ApplicationClientDescriptors cd = (ApplicationClientDescriptors) i.next();

    // A failure to bind one descriptor's properties is printed and the remaining descriptors are
    // still bound.
    if (cd.getType() == cd.TYPE_BINDING)
    {
      try
      {
        InitialContext.bindProperties(cd.getBindProperties());
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }

  InitialContext.bindObject("java:comp/HandleDelegate", new com.sybase.ejb.client.HandleDelegate());
}

private
void setClassLoader(List cdList)
{
  boolean foundCl = false;
  String clName = null;
  Iterator i = cdList.iterator();
  
  // Stops at the first binding descriptor whose @DjcClassLoader value yields a loader with a
  // properties file in the repository; if none does, the context class loader is left unchanged.
  while (i.hasNext() && ! foundCl)
  {
    ApplicationClientDescriptors cd = (ApplicationClientDescriptors) i.next();
    if (cd.getType() == cd.TYPE_BINDING)
    {
      Properties props = cd.getBindProperties();
      String clString = props.getProperty("@DjcClassLoader","");

      if (clString.length() > 0)
      {
        clName = StringUtil.afterFirst("name=", clString);
        clName = StringUtil.removeDoubleQuotes(clName);
        if (clName.length() > 0)
        {
          // Check if the ClassLoader really exists!

          if (! Repository.getInstance()
                .getOptionalProperties(DjcClassLoader.class, clName).fileExists())
          {
            clName = "";
          }
          else
          {
            foundCl = true;
          }
        } 
      }
    }
  }

  if (foundCl)
  {
    // The loader is refreshed before it is fetched and installed as this thread's context class
    // loader.
    DjcClassLoader.refresh(clName);
    DjcClassLoader cls = DjcClassLoader.getInstance(clName);
    Thread.currentThread().setContextClassLoader(cls);
  }
}

private
void runClient(List cdList)
{
  // Takes the main class name from the first TYPE_MAIN descriptor; getCd adds it after the binding
  // descriptor.
  String clientName = null;

  Iterator i = cdList.iterator();
  while (i.hasNext())
  {
    ApplicationClientDescriptors cd = (ApplicationClientDescriptors) i.next();

    if (cd.getType() == cd.TYPE_MAIN)
    {
      clientName = cd.getMainName();
      break;
    }
  }

  try
  {
    Class clientClass = ThreadContext.loadClass(clientName);

    Class [] paramType = new Class[1];
    // String[].class, obtained from an empty array, matching main(String[]).
    paramType[0] = new String[0].getClass();

    Method mainMethod = clientClass.getMethod("main", paramType);
    Object [] params = { _appArgs };
    // Null target because main is static; _appArgs is passed as the one argument, and any failure,
    // including an exception from main, is printed rather than rethrown.
    mainMethod.invoke(null, params);
  }
  catch (Throwable th)
  {
    th.printStackTrace();
  }
}

}
