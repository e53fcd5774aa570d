/*
 * Parses exactly one entity argument and builds a usage text from a fixed list of entity types.
 * run always throws an exception saying the command is no longer supported, so nothing is ever
 * listed.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

public class ListVersionsCommand extends BaseCommand
{
  public static final String ENTITY_PROP = "entity";
  public static final String VALID_ENTITY_TYPES[] = { "Application", "ApplicationClient", 
                                                      "Component", "Package", 
                                                      "Server", "Servlet", 
                                                      "WebApplication" }; 
  public static final String VERSION_SEPARATOR = ".";
  
  private static JTResourceManager _resources = new JTResourceManager(ListVersionsCommand.class);
  private EntityIdentifier _entity;

  // begin BaseCommand methods

  public String getName()
  {
    return _resources.getString("listVerName");
  }

  public String getDescription()
  {
    return _resources.getString("listVerDesc");
  }

  public String getUsage()
  {
    // The VALID_ENTITY_TYPES list, formatted by Utils.formatEntityTypeList, is the usage
    // template's single substitution argument.
    String entityTypes = Utils.formatEntityTypeList(VALID_ENTITY_TYPES);
    return _resources.getString("listVerUsage", new String[]{entityTypes});
  }

  public void setEntity(String entityProp)
    throws Exception
  {
    try {
      _entity = new EntityIdentifier(entityProp);
    } catch (EntityIdentifierException ex) {
      throw new UsageException(Utils.formatInvalidValueMsg(ENTITY_PROP, entityProp), this);
    }
  }

  public void setArgs(String[] args)
    throws Exception
  {
    // Any argument count other than one, including none, is a usage error. The single argument is
    // parsed with EntityIdentifier, and a parse failure becomes a UsageException that names the
    // entity property.
    if (args.length!=1) throw new UsageException(this);
    setEntity(args[0]);
  }

  public boolean supportsLocalExecution()
  {
    return true;
  }

  public void run()
    throws Exception
  {
    // This is thrown whatever entity was parsed, so every run ends in a failure.
    throw new Exception("This jagtool command is no longer supported in EAServer 6.x");
  }
}
