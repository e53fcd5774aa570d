package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.DeployCommand;

import org.apache.tools.ant.BuildException;

public class DeployTask
    extends JagTask
{
  /**
   * The command we're wrapping.
   * 
   */
  private DeployCommand _command;


  /**
   * Creates the wrapped command.
   */
  public void init()
  {
    // The command must exist before Ant invokes the setters below.
    _command = new DeployCommand();
    _command.setLogger(new JagTaskLogger(this));
  }


  /**
   * Sets the type property.
   * @param typeProp The value of the property.
   */
  public void setType(String typeProp)
      throws Exception
  {
    try {
      _command.setType(typeProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Sets the skels property.
   * @param stubsandskelsProp The value of the property.
   */
  public void setStubsandskels(boolean stubsandskelsProp)
      throws Exception
  {
    try {
      // Both stubsandskels and skels set the same command flag; if both attributes are given, the
      // later call wins.
      _command.setSkels(stubsandskelsProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }
  
  /**
   * Sets the skels property.
   * @param skelsProp The value of the property.
   */
  public void setSkels(boolean skelsProp)
      throws Exception
  {
    try {
      _command.setSkels(skelsProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Sets the interoperablenaming property.
   * @param interoperableNamingProp The value of the property.
   */
  public void setInteroperableNaming(boolean interoperableNamingProp)
      throws Exception
  {
    try {
      _command.setInteroperableNaming(interoperableNamingProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Sets the jarfilepackagenaming property.
   * @param jarFilePackageNamingProp The value of the property.
   */
  public void setJarFilePackageNaming(boolean jarFilePackageNamingProp)
      throws Exception
  {
    try {
      _command.setJarFilePackageNaming(jarFilePackageNamingProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }
  
  /**
   * Sets applicationisolation property.
   * @param applicationIsolation The value of the property.
   */
  public void setApplicationIsolation(boolean applicationIsolation)
      throws Exception
  {
    try {
      _command.setApplicationIsolation(applicationIsolation);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Sets the file property.
   * @param fileProp The value of the property.
   */
  public void setFile(String fileProp)
      throws Exception
  {
    try {
      _command.setFile(fileProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Method setStrategy.
   * @param strategy
   * @throws Exception
   */
  public void setStrategy(String strategy)
      throws Exception
  {
  	try {
    	// As with the other setters, a rejected value becomes a BuildException that keeps its
    	// cause.
    	_command.setStrategy(strategy);
		}
		catch (UsageException uex) {
			throw new BuildException(uex.getMessage(),uex);
		}
  }
  
  /**
   * Sets the JagJarType property.
   * @param jagJarTypeProp The value of the property.
   */
  public void setJagJarType(String jagJarTypeProp)
      throws Exception
  {
    try {
      _command.setJagJarType(jagJarTypeProp);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Sets the verbose property.
   * @param verbose The value of the property.
   */
  public void setVerbose(boolean verbose)
      throws Exception
  {
    try {
      _command.setVerbose(verbose);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }

  /**
   * Sets the install property.
   * @param install The value of the property.
   */
  public void setInstall(boolean install)
      throws Exception
  {
    try {
      _command.setInstall(install);
    } catch (UsageException uex) {
      throw new BuildException(uex.getMessage(), uex);
    }
  }
  
  /**
   * Sets the overwrite property.
   * @param overwriteProp The value of the property.
   */
  public void setOverwrite(boolean overwriteProp)
      throws Exception
  {
    // A failure thrown here propagates as is, not wrapped in a BuildException like the other
    // setters.
    _command.setOverwrite(overwriteProp);
  }

  /**
   * Set disableResolveFirstBySystem property.
   * @param flag
   * @throws Exception
   */
  public void setDisableResolveFirstBySystem(boolean flag) throws Exception {
    // This flag goes straight to the command, so any exception reaches Ant unwrapped.
    _command.setDisableResolveFirstBySystem(flag);
  }

  /**
   * Perform work.
   */
  public void execute()
      throws BuildException
  {
    // Deploying needs the shared context from an earlier connect task; without one, the build
    // fails here.
    checkConnected();
    _command.setContext(getSharedContext());
    try {
      _command.run();
    } catch (Exception ex) {
      // All failures from run() are reported as build failures, with the cause kept.
      throw new BuildException(ex);
    }
  }

}
