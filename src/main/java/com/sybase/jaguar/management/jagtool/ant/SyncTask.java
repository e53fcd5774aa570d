/*
 * Ant task that synchronizes an entity to a cluster or to a list of servers. Each attribute is
 * forwarded to a SyncCommand the moment Ant sets it, and the command rejects bad values with a
 * UsageException. That exception becomes a BuildException carrying the same message. execute()
 * performs the connection check, attaches the shared context and runs the command, so every option
 * must already be set by then.
 */
package com.sybase.jaguar.management.jagtool.ant;

import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.commands.SyncCommand;

import org.apache.tools.ant.BuildException;

/**
 * Synchronizes the specified entity to a cluster or a list of servers
 */

public class SyncTask extends JagTask {

   /**
    * Receives every attribute value, so the order in which Ant applies attributes is the order the
    * command sees them.
    */
   private SyncCommand _command;

   public void init() {
      // Ant calls init() before configuring attributes, which the twenty setters below depend on
      // to avoid a null _command.
      _command = new SyncCommand();
      _command.setLogger(new JagTaskLogger(this));
   }
   

   public void setEntity(String entityProp)
      throws Exception {

      try {
         _command.setEntity(entityProp);
      }
      catch (UsageException uex) {
         // Every setter uses this same pattern, so a build error always shows the command's own
         // usage text with the original exception as its cause.
         throw new BuildException(uex.getMessage(), uex);
      }
   }
   

   public void setUser(String userProp)
      throws Exception {

      try {
         _command.setUser(userProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }
   

   public void setPassword(String passwordProp)
      throws Exception {

      try {
         _command.setPassword(passwordProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   /**
    * For boolean setters like this one, Ant converts the attribute text itself. "true", "yes" and
    * "on" give true and any other text gives false, so a misspelled value silently becomes false
    * rather than failing.
    */
   public void setClusterfiles(boolean clusterfilesProp)
      throws Exception {

      try {
         _command.setClusterfiles(clusterfilesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setPackagefiles(boolean packagefilesProp)
      throws Exception {

      try {
         _command.setPackagefiles(packagefilesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setServletfiles(boolean servletfilesProp)
      throws Exception {

      try {
         _command.setServletfiles(servletfilesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setWebappfiles(boolean webappfilesProp)
      throws Exception {

      try {
         _command.setWebappfiles(webappfilesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setAppfiles(boolean appfilesProp)
      throws Exception {

      try {
         _command.setAppfiles(appfilesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setClientappfiles(boolean clientappfilesProp)
      throws Exception {

      try {
         _command.setClientappfiles(clientappfilesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setConnectorfiles(boolean connectorfilesProp)
      throws Exception {

      try {
         _command.setConnectorfiles(connectorfilesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setNewprimary(boolean newprimaryProp)
      throws Exception {

      try {
         _command.setNewprimary(newprimaryProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setNewversion(boolean newversionProp)
      throws Exception {

      try {
         _command.setNewversion(newversionProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setRefresh(boolean refreshProp)
      throws Exception {

      try {
         _command.setRefresh(refreshProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setRestart(boolean setrestartProp)
      throws Exception {

      try {
         _command.setRestart(setrestartProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   /**
    * Unlike the flags, waitfor is passed as the raw attribute string. Any parsing or range check
    * belongs to the command and shows up here as a UsageException.
    */
   public void setWaitfor(String setwaitforProp)
      throws Exception {

      try {
         _command.setWaitfor(setwaitforProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   /**
    * The Ant attribute name comes from this setter, so build files write syncwebappjavaclasses
    * even though the command's method is named setSyncWebAppJavaClasses.
    */
   public void setSyncwebappjavaclasses(boolean syncwebappjavaclassesProp)
      throws Exception {

      try {
         _command.setSyncWebAppJavaClasses(syncwebappjavaclassesProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setVerbose(boolean verboseProp)
      throws Exception {

      try {
         _command.setVerbose(verboseProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   /**
    * Cluster and servers are both forwarded unchanged. Whether they may be combined is decided by
    * the command, which rejects a bad combination with a UsageException either here or during
    * run().
    */
   public void setCluster(String clusterProp)
      throws Exception {

      try {
         _command.setCluster(clusterProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }


   public void setServers(String serversProp)
      throws Exception {

      try {
         _command.setServers(serversProp);
      }
      catch (UsageException uex) {
         throw new BuildException(uex.getMessage(), uex);
      }
   }



   /**
    * Runs the command with whatever combination of options the attributes set. Options never given
    * keep the command's own defaults.
    */
   public void execute() throws BuildException {
      checkConnected();
      _command.setContext(getSharedContext());
      try {
         _command.run();
      }
      catch (Exception ex) {
         // Failures from run(), including problems found only once all options are combined, are
         // wrapped with the original exception as cause.
         throw new BuildException(ex);
      }
   }
   

}
