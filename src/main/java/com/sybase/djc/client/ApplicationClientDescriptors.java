package com.sybase.djc.client;

import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Holds either the binding properties or the manifest main class of an application client, told
 * apart by type.
 */
public class ApplicationClientDescriptors
{
public static final int TYPE_UNKNOWN = 0;
public static final int TYPE_BINDING = 1;
public static final int TYPE_MAIN    = 2;

private int _type = TYPE_UNKNOWN;
private Properties _bindProperties = null;
private String _mainName = null;
private String _clientName = null;

/**
 * Chooses ear or jar handling by suffix; clientName may be null for a jar, in which case the jar's
 * name is used.
 */
public static
List get(String jarfile, String clientName, boolean tckAppClient)
{
  List cd = null;
  
  if (jarfile.endsWith(".ear"))
  {
    //
    // User specified an ear from which the appclient should be executed.
    //
    cd = stripEarFile(jarfile, clientName, tckAppClient);
  }
  else
  {
    //
    // User specified a jar from which the appclient should be executed.
    //
    cd = stripJarFile(jarfile, clientName, null, tckAppClient);
  }
  return cd;
}

public static
List get(String clientName, boolean tckAppClient)
{
  //
  // User specified a deployed appclient to be executed.
  //
  String appclientDir = clientName.replace('.','/');
  appclientDir = FileUtil.pretty(Main.appclientsDir + "/" + appclientDir);
  return getCd(appclientDir, clientName);
}

// earfile is the location of the deployment ear (or jar)
// clientName is just the client name (not the earName.clientName name)
private static
List stripEarFile(String earfile, String clientName, boolean tckAppClient)
{
  // The ear is unpacked to a temporary directory that is deleted on both paths below.
  String tempDir = FileUtil.newTempDir();
  FileUtil.jarExtract(earfile, tempDir);

  String jarFileName = tempDir + File.separator + clientName + ".jar";

  List jarFiles = FileUtil.findFiles(tempDir, clientName + ".jar");
  // Exactly one matching jar is required; none or several print a message and return null.
  if (jarFiles.size() == 1)
  {
    List cd = stripJarFile(jarFileName, clientName, earfile, tckAppClient);
    FileUtil.deleteDir(tempDir);
    return cd;
  }
  else
  {
    System.out.println(ApplicationClientLog.getInstance().formatJarNotFound(clientName, earfile));
    FileUtil.deleteDir(tempDir);

    return null;
  }
}

// jar can be either a deployed jar file or the deployment jar in an ear file
// earFile should be the name of the earFile if ApplicationClient is inside an Ear File
// (or null if it not inside the ear file)
private static
List stripJarFile(String jarfile, String clientName, String earFile, boolean tckAppClient)
{
  String tempDir = FileUtil.newTempDir();
  FileUtil.jarExtract(jarfile, tempDir);

  if (earFile != null && earFile.length() > 0)
  {
    // The client is named after the ear, e.g. C:\x\app.ear with client c gives "app.c".
    String appname = earFile.replace('\\','/');
    appname = StringUtil.afterLast("/", appname);
    appname = StringUtil.beforeLast(".ear", appname);
    // For TCK clients both parts are replaced by short name hashes of their lower-case forms.
    if (tckAppClient)
    {
      appname = StringUtil.getShortNameHash(appname.toLowerCase());
      clientName = StringUtil.getShortNameHash(clientName.toLowerCase());
    }
    clientName = appname + "." + clientName;
  }

  if (clientName == null || clientName.length() == 0)
  {
    clientName = jarfile.replace('\\','/');
    clientName = StringUtil.afterLast("/", clientName);
    clientName = StringUtil.beforeLast(".jar", clientName);
    if (tckAppClient)
    {
      clientName = StringUtil.getShortNameHash(clientName.toLowerCase());
    }
  }

  // getCd reads from the extracted files, so the temporary directory must be deleted only after it
  // returns.
  List cd = getCd(tempDir, clientName);
  FileUtil.deleteDir(tempDir);
  return cd;
}

private static
List getCd(String tempDir, String clientName)
{
  List cdList = new Vector();

  // Sets a JVM-wide branch name for the client before the repository is read.
  SystemProperties.getInstance().setProperty("djc.branchName", "Client/" + clientName);

  // Get the bind Info first

  // If not already in repository, copy the file to repository
  String repFileName =
    FileUtil.pretty(SystemProperties.getHome() +
      "/Repository/Instance/com/sybase/djc/client/ApplicationClient/" + clientName + ".properties");

  File repFile = new File(repFileName);
  // An existing repository file is never overwritten by the copy inside the jar.
  if (! repFile.exists())
  {
    String fileName = FileUtil.pretty(tempDir + "/META-INF/" + clientName + ".properties");

    File file = new File(fileName);
    if (file.exists() && (! file.isDirectory()))
    {
      // Copy the file from the Jar to Repository
      FileUtil.copyFile(fileName, repFileName);
    }
  }

  // Get Properties from Repository
  try
  {
    PropertyMap propsMap = Repository.getInstance()
              .getProperties(ApplicationClient.class, clientName);
    Properties props = propsMap.getProperties();

    ApplicationClientDescriptors cd = new ApplicationClientDescriptors();
    cd.setType(cd.TYPE_BINDING);
    cd.setBindProperties(props); 
    cd.setClientName(clientName);
    cdList.add(cd);
  }
  catch (PropertiesNotFoundException notFound)
  {
    System.out.println(ApplicationClientLog.getInstance().formatBindInfoNotFound());
    // A message is printed, then the exception is rethrown so the caller stops.
    throw notFound;
  }

  // Now Get the Manifest Info

  ApplicationClientDescriptors cd = getManifestInfo(tempDir);
  cd.setClientName(clientName);
  cdList.add(cd);

  // Check if need to extract the WSDL files
  extractWSDLFiles(cdList, clientName, tempDir);
  return cdList;
}

public static
void extractWSDLFiles(List cdList, String clientName, String tempDir)
{
  // Determine whether the bindings include a web service reference
  boolean foundServiceRef = false;

  Iterator i = cdList.iterator();
  // Scanning stops at the first bind property whose value names a web service.
  while (i.hasNext() && (! foundServiceRef))
  {
    ApplicationClientDescriptors cd = (ApplicationClientDescriptors) i.next();
    if (cd.getType() == cd.TYPE_BINDING)
    {
      Properties props = cd.getBindProperties(); 

      // If a property in the map has a value which begins with the name of the
      // service ref identifier, then we have a service ref for this client.
      Enumeration e = props.propertyNames();
      while (e.hasMoreElements())
      {
        String propName = (String) e.nextElement();
        String propValue = props.getProperty(propName);

        if (propName.startsWith("bind:") &&
            propValue.startsWith("com.sybase.djc.ws.client.WebService:"))
        {
          foundServiceRef = true;
          break;
        }
      }
    }
  }

  // If one of the ServiceRefs are used, then copy the WSDL and XSD files
  // to the client's deploy directory

  if (foundServiceRef)
  {
    List wsdlFiles = FileUtil.findFiles(tempDir, "*.wsdl", false, true);
    ListUtil.appendListToList(wsdlFiles, FileUtil.findFiles(tempDir, "*.xsd", false, true));

    if (wsdlFiles.size() > 0)
    {
      String toDir = FileUtil.pretty(SystemProperties.getHome() + "/deploy/appclients/" + clientName);
      File toDirFile = new File(toDir);
      // The directory is created only when missing; failure to create it becomes a
      // SystemException.
      if (! toDirFile.exists())
      {
        try
        {
          if (! new File(toDir).mkdirs())
          {
            throw new SystemException("Couldn't make directory: " + toDir);
          }
        }
        catch (Exception ex)
        {
          throw new SystemException(ex);
        }
      }

      FileUtil.copyFiles(tempDir, toDir, wsdlFiles);
    }
  }
}

public
void setType(int type)
{
  _type = type;
}

public
int getType()
{
  return _type;
}

public
void setBindProperties(Properties props)
{
  _bindProperties = props;
}

public
Properties getBindProperties()
{
  return _bindProperties;
}

public
void setClientName(String name)
{
  _clientName = name;
}

public
String getClientName()
{
  return _clientName;
}

public
void setMainName(String name)
{
  _mainName = name;
}

public
String getMainName()
{
  return _mainName;
}

private
static ApplicationClientDescriptors getManifestInfo(String tempDir)
{
  // A missing or unreadable manifest is a fatal SystemException; a manifest without Main-Class
  // gives a null main name.
  String mfFile = FileUtil.pretty(tempDir + File.separator + "META-INF/MANIFEST.MF");

  InputStream input;
  Manifest mf;
  try
  {
    input = new FileInputStream(mfFile);
    mf = new Manifest(input);
  }
  catch (IOException ex)
  {
    ex.printStackTrace();
    throw new SystemException(ex);
  }

  Attributes att = mf.getMainAttributes();
  String className = att.getValue("Main-Class");

  ApplicationClientDescriptors cd = new ApplicationClientDescriptors();
  cd.setType(cd.TYPE_MAIN);
  cd.setMainName(className);

  try
  {
    // The stream is closed only on the success path; an error while reading leaves it open.
    input.close();
  }
  catch (IOException ex)
  {
    ex.printStackTrace();
    throw new SystemException(ex);
  }

  return cd;
}
}
