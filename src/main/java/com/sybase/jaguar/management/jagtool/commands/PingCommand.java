/*
 * Pings one connection cache on the server. setArgs parses the entity; run checks that it is set,
 * has type ConnCache and exists, then calls JCMPingOperations.ping with the cache name and reports
 * success or failure. Output goes through println, and a failure also sets _commandStatus to 1.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.JCMPingOperations;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;

public class PingCommand extends BaseCommand
{
  public static final String ENTITY_PROP = "entity";
  public static final String VALID_ENTITY_TYPES[] = { "ConnCache" };

  private static JTResourceManager _resources = new JTResourceManager(PingCommand.class);
  private EntityIdentifier _entity;

  // begin BaseCommand methods

  public String getName()
  {
    return _resources.getString("pingName");
  }

  public String getDescription()
  {
    return _resources.getString("pingDesc");
  }

  public String getUsage()
  {
    return _resources.getString("pingUsage");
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

  /**
   * Only the first argument is read and any extra arguments are ignored. An argument starting with
   * a dash is reported as an unknown option, since the command takes no options.
   */
  public void setArgs(String[] args)
    throws Exception
  {
    if (args.length == 0)
      throw new UsageException(this);
    String arg = args[0];
    if (arg.startsWith("-")) {
      throw new UsageException(Utils.formatUnknownOptionMsg(arg), this);
    }
    setEntity(arg);
  }

  public boolean supportsLocalExecution()
  {
    return false;
  }

  public void run()
    throws Exception
  {
    verifyContext();
    JTContext context = (JTContext)getBaseJTContext();
    StringHolder msgH = new StringHolder("");
    IntHolder statusH = new IntHolder(-999);

    // All three checks come before the ping, in the order set, type, existence.
    Utils.checkEntityIsSet(this, ENTITY_PROP, _entity);
    Utils.checkEntityType(this, _entity, VALID_ENTITY_TYPES);
    Utils.checkEntityExists(this, context, _entity);
    
    JCMPingOperations jcmping = context.getJCMPingOperations();
    String cacheName = _entity.getName();
    statusH.value = -999;
    msgH.value = "xyz";
    // ping writes its result into the two holders. A status of 0 is treated as success; any other
    // value prints the failure message with whatever text is left in msgH.
    jcmping.ping(null, null, cacheName, statusH, msgH);
  if (statusH.value == 0) 
      println(_resources.getString("pingSuccessMsg", new String[]{cacheName}));
  else {
      println(_resources.getString("pingFailMsg", new String[]{cacheName, msgH.value}));
	  _commandStatus = 1;
  }
  }
}
