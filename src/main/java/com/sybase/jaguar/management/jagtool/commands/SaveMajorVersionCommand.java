/*
 * Reads an optional comment and an entity identifier from the command line for a command whose run
 * step always throws, so argument checking is the only part with any effect. setArgs accepts one
 * to three arguments. It takes a -c or -comment flag followed by its value and treats the first
 * other argument as the entity. A rejected entity or a flag with no value becomes a usage error.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

/**
 * <P>
 * The SaveMajorVersionCommand saves a new MAJOR version of the
 * specified entity. It is no longer supported.
 * </P>
 */
public class SaveMajorVersionCommand extends BaseCommand
{
   public static final String ENTITY_PROP = "entity";
   public static final String COMMENT_PROP = "comment";
   public static final String COMMENT_FLAG = "c";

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
      new JTResourceManager(SaveMajorVersionCommand.class);

   // Fields specified on the command line
   private EntityIdentifier _entity;
   /**
    * Stays empty until a comment flag is read, so an absent comment is an empty string rather than
    * null.
    */
   private String _commentProp = "";


   public String getName()
   {
      return _resources.getString("saveMajorVerName");
   }

   public String getDescription()
   {
      return _resources.getString("saveMajorVerDesc");
   }

   public String getUsage()
   {
      String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
      return _resources.getString("saveMajorVerUsage", new String[] {entityTypes});
   }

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

   public void setComment(String commentProp) throws Exception
   {
      _commentProp = commentProp;
   }

   public void setArgs(String[] args) throws Exception
   {
      // One to three arguments covers the entity alone or the entity with one flag and its value.
      if (args.length < 1 || args.length > 3)
      {
         throw new UsageException(this);
      }

      for (int i = 0; i < args.length; i++)
      {
         String arg = args[i];
         // The flag matches without regard to case and in either its short or long form, for
         // example -C or -Comment.
         if (arg.equalsIgnoreCase("-" + COMMENT_FLAG) ||
             arg.equalsIgnoreCase("-" + COMMENT_PROP))
         {
            try
            {
               // Advancing i consumes the value so the loop does not read it as the entity; when
               // the flag is the last argument, the index runs past the array and that exception
               // becomes a usage error.
               setComment(args[++i]);
            }
            catch (ArrayIndexOutOfBoundsException aioobe)
            {
               throw new UsageException(this);
            }
         }
         else
         {
            // The first argument that is not a comment flag is taken as the entity and ends the
            // scan, so a comment is read only when it comes before the entity.
            setEntity(arg);
            break;
         }
      }
   }

   public void run() throws Exception
   {
      // Versions can no longer be saved.
      throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
   }

   public boolean supportsLocalExecution()
   {
      return true;
   }
}
