/*
 * Parses one entity argument and builds a usage text. run always throws an exception saying the
 * command is no longer supported, so no properties are shown.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;

public class PropsCommand extends BaseCommand
{
  public static final String ENTITY_PROP = "entity";
  public static final String VALID_ENTITY_TYPES[] = EntityIdentifier.TYPES;
  /**
   * Both type lists refer to EntityIdentifier.TYPES.
   */
  public static final String VALID_13_ENTITY_TYPES[] = EntityIdentifier.TYPES;

  private static JTResourceManager _resources = new JTResourceManager(PropsCommand.class);
  private EntityIdentifier _entity;

  // begin BaseCommand methods

  public String getName()
  {
    return _resources.getString("propsName");
  }

  public String getDescription()
  {
    return _resources.getString("propsDesc");
  }

  public String getUsage()
  {
    // The usage text is the main template filled with the formatted type list, then a blank line,
    // then a second message naming three types held in a literal string.
    String entityTypes = Utils.formatEntityTypeList(VALID_13_ENTITY_TYPES);
    String entityTypes13 = "Connector, Filter, ManagedConnectionFactory";
    return _resources.getString("propsUsage", new String[]{entityTypes}) + "\n\n"
               +  _resources.getString("onlyAvailbleInJ2EE13", new String[]{entityTypes13});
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
    // Only the first argument is parsed as an entity and the rest are ignored; no arguments at all
    // is a usage error.
    if (args.length == 0) {
      throw new UsageException(this);
    } else if (args.length > 0) {
      setEntity(args[0]);
    }
  }

  public boolean supportsLocalExecution()
  {
      return true;
  }

  public void run()
    throws Exception
  {
  	// This is thrown on every run, after any argument parsing.
  	throw new Exception("This jagtool command is no longer supported in EAServer 6.x");

  }
}
