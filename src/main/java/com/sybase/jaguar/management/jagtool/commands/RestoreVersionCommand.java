/*
 * Parses a version and an entity identifier from the command line for a command whose run step
 * always throws, so argument checking is the only part with any effect. setArgs needs exactly two
 * arguments, version first and entity second. Each value that fails to parse becomes a usage
 * error, and the getters read name, description and usage text from this class's resource bundle.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.EntityVersion;
import com.sybase.jaguar.management.jagtool.EntityVersionException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

/**
 * <P>
 * The RestoreVersionCommand restores the specified stored version
 * of the specified entity. It is no longer supported.
 * </P>
 */
public class RestoreVersionCommand extends BaseCommand
{
   public static final String ENTITY_PROP = "entity";
   public static final String VERSION_PROP = "version";

   /**
    * Used here only to list the accepted entity types in the usage text; nothing in this class
    * checks the parsed entity against it.
    */
   public static final String[] VALID_ENTITY_TYPES =
   { 
      "Application", 
      "ApplicationClient", 
      "Component", 
      "Package",
      "Server", 
      "Servlet", 
      "WebApplication"
   };

   private static JTResourceManager _resources = 
      new JTResourceManager(RestoreVersionCommand.class);

   // Fields specified on the command line
   private EntityIdentifier _entity;
   private EntityVersion _version;


   public String getName()
   {
      return _resources.getString("restoreVerName");
   }

   public String getDescription()
   {
      return _resources.getString("restoreVerDesc");
   }

   public String getUsage()
   {
      String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
      return _resources.getString("restoreVerUsage", new String[] {entityTypes});
   }

   /**
    * A value that EntityIdentifier rejects becomes a UsageException naming the entity property and
    * the bad text, so the caller sees a usage error instead of a parse error.
    */
   public void setEntity(String entityProp) throws Exception
   {
      try
      {
         _entity = new EntityIdentifier(entityProp);
      }
      catch (EntityIdentifierException ex)
      {
         throw new UsageException(
            Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
      }
   }

   public void setVersion(String versionProp) throws Exception
   {
      try
      {
         _version = new EntityVersion(versionProp);
      }
      catch (EntityVersionException ex)
      {
         throw new UsageException(
            Utils.formatInvalidValueMsg(VERSION_PROP, versionProp), this);
      }
   }

   public void setArgs(String[] args) throws Exception
   {
      // With one or three arguments the command fails before either value is parsed.
      if (args.length != 2)
      {
         throw new UsageException(this);
      }
  
      // The version is parsed first, so when both values are bad the reported error is about the
      // version.
      setVersion(args[0]);
      setEntity(args[1]);
   }

   public void run() throws Exception
   {
      // Versions can no longer be restored.
      throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
   }

   public boolean supportsLocalExecution()
   {
      return true;
   }
}
