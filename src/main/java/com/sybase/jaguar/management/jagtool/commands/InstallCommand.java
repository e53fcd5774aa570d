/*
 * Installs one repository entity (an application, package, web application, listener or service)
 * into a server as a tool command. setArgs parses exactly two arguments into the source and target
 * identifiers through setSource and setTarget. run needs both set: it checks they are present,
 * that checkEntityTypes allows the pairing, that both exist and, for a listener, that its stored
 * protocol is legal, before it asks the repository to install. The result is printed, and an
 * install that reports nothing done sets the command status to 1.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.djc.server.SocketListener;
import com.sybase.djc.util.ListUtil;
import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Property;
import com.sybase.jaguar.system.UpdateError;

import java.util.List;

/**
 * <p>Implements the <i>install</i> command</p>
 */
public class InstallCommand extends BaseCommand
{

  /**
   * Property name used in invalid-value and missing-entity messages for the first argument.
   */
  public static final String SOURCE_PROP = "source";

  public static final String TARGET_PROP = "target";

  /**
   * Source types accepted by checkEntityTypes when the target is a Server; the same list is
   * printed in the error when a source type is rejected.
   */
  public static final String[] VALID_SERVER_SOURCE_ENTITY_TYPES =
    { "Application",
      "Package",
      "WebApplication",
      "Listener",
      "Service" };

  /**
   * Used only to list the allowed targets in the error text; checkEntityTypes itself compares
   * against the literal "Server".
   */
  public static final String[] VALID_TARGET_ENTITY_TYPES = { "Server" };

  private static JTResourceManager _resources
    = new JTResourceManager(InstallCommand.class);

  /**
   * Set by setSource and null until then, which run reports as a missing source.
   */
  private EntityIdentifier _sourceEntity;

  private EntityIdentifier _targetEntity;

  public String getName()
  {
    return _resources.getString("installName");
  }

  public String getDescription()
  {
    return _resources.getString("installDesc");
  }

  public String getUsage()
  {
    return _resources.getString("installUsage");
  }

  /**
   * Parses the argument as an entity identifier; a malformed value becomes a UsageException naming
   * the source property and the bad value, so the parse exception itself is not passed on.
   */
  public void setSource(String sourceProp)
    throws UsageException
  {
    try
    {
      _sourceEntity = new EntityIdentifier(sourceProp);
    }
    catch (EntityIdentifierException ex)
    {
      throw new UsageException(Utils.formatInvalidValueMsg(SOURCE_PROP,
                                                           sourceProp),
                               this);
    }
  }

  /**
   * Same parsing and error rule as setSource, but the result is stored as the install target.
   */
  public void setTarget(String targetProp)
    throws UsageException
  {
    try
    {
      _targetEntity = new EntityIdentifier(targetProp);
    }
    catch (EntityIdentifierException ex)
    {
      throw new UsageException(Utils.formatInvalidValueMsg(TARGET_PROP,
                                                           targetProp),
                               this);
    }
  }

  public void setArgs(String[] args)
    throws Exception
  {
    // Exactly two arguments are needed, source first and target second; one or three arguments
    // fail with the generic usage error before either is parsed.
    if (args.length != 2)
    {
      throw new UsageException(this);
    }
    setSource(args[0]);
    setTarget(args[1]);
  }

  public void run()
    throws Exception
  {

    verifyContext();
    BaseJTContext context = getBaseJTContext();

    // Fail if source or target is missing

    Utils.checkEntityIsSet(this, SOURCE_PROP, _sourceEntity);
    Utils.checkEntityIsSet(this, TARGET_PROP, _targetEntity);

    // The type pairing is checked before any repository lookup, so a disallowed pairing fails even
    // when neither entity exists.
    checkEntityTypes(_sourceEntity, _targetEntity);

    // Fail if target does not exist

    Utils.checkEntityExists(this, context, _targetEntity);

    // Fail if source does not exist

    if ( _sourceEntity.getType().equals("Service") )
    {
      // services refer to components in Jaguar
      // so it needs to be transformed before calling check
      String tempSourceProp = "Component:" + _sourceEntity.getName();
      // A Service is checked for existence as a Component of the same name, e.g. a Service named
      // Foo is looked up as "Component:Foo"; the install call below still passes the type Service.
      Utils.checkEntityExists(this, context, new EntityIdentifier(tempSourceProp));
    }
    else
    {
      Utils.checkEntityExists(this, context, _sourceEntity);
    }

    // Fail if listener does not use a valid protocol

    if ( _sourceEntity.getType().equals("Listener") )
    {
      try
      {
        // Reads the listener's stored properties from the repository; a LookupError here is
        // reported as the listener not existing.
        Property[] lprops = context.getRepositoryOperations().lookup(
            "DjcInstance:com.sybase.djc.server.SocketListener",
            _sourceEntity.getRepositoryName());

        boolean foundProtocol = false;
        String protocolPropName = SocketListener.protocolProperty.getPropertyName();
        List legalValues = SocketListener.protocolProperty.getLegalValues();

        // Every property is scanned, and the check passes if any property with the protocol name
        // holds a legal value; a listener with no protocol property, or with a value outside the
        // legal list, fails.
        for ( int i = 0; i < lprops.length; i++ )
        {
          if ( lprops[i].getName().equals(protocolPropName) )
          {
            String protocol = lprops[i].getValue();
            if ( legalValues.contains(protocol) )
            {
              foundProtocol = true;
            }
          }
        }

        if ( ! foundProtocol )
        {
          // The message lists the legal protocols comma-separated so the user can see which values
          // are accepted.
          throw new JTException(
              _resources.getString("noValidProtocolForListener",
                                   new String[] {
                                     _sourceEntity.getRepositoryName(),
                                     ListUtil.formatCommaSeparatedList(legalValues)
                                   }));
        }
      }
      catch(LookupError le)
      {
        throw new JTException(_resources.getString(
          "entityNotExistMsg",
          new String[]
          {
            _sourceEntity.getType(),
            _sourceEntity.getRepositoryName()
          }));
      }
    }

    boolean didInstall = false;
    try
    {
      // Repository names go to install, while the printed messages use the plain names; a false
      // result takes the already-installed branch below.
      didInstall = context.getRepositoryOperations().install(
        _sourceEntity.getType(),
        _sourceEntity.getRepositoryName(),
        _targetEntity.getType(),
        _targetEntity.getRepositoryName());
    }
    catch(UpdateError ue)
    {
      // The UpdateError is kept as the cause of the JTException so its detail is not lost.
      throw new JTException(_resources.getString(
        "installFailedMsg",
        new String[]
        {
          _sourceEntity.getType(),
          _sourceEntity.getName(),
          _targetEntity.getType(),
          _targetEntity.getName()
        }),
        this,
        ue);
    }
    if ( didInstall )
    {
      println(_resources.getString(
        "installedEntityMsg",
        new String[]
        {
          _sourceEntity.getType(),
          _sourceEntity.getName(),
          _targetEntity.getType(),
          _targetEntity.getName()
        }));
      // A Service install prints one more message, keyed as a restart notice, naming the target.
      if ( _sourceEntity.getType().equals("Service") )
      {
        println(_resources.getString(
                  "installRestartAfterInstallingService",
                  new String[] { _targetEntity.getName() }));
      }
    }
    else
    {
      println(_resources.getString(
        "installAlreadyInstalledMsg",
        new String[]
        {
          _sourceEntity.getType(),
          _sourceEntity.getName(),
          _targetEntity.getType(),
          _targetEntity.getName()
        }));
      // A non-zero status marks the already-installed case even though no exception is thrown.
      _commandStatus = 1;
    }
  }

  /**
   * Check entity types
   *
   * @param sourceEntity install source
   *
   * @param targetEntity install target
   *
   * @throws UsageException if allowed targets and sources are crossed
   *
   */
  protected void
    checkEntityTypes(EntityIdentifier sourceEntity,
                     EntityIdentifier targetEntity)
    throws UsageException
  {
    // Only a Server target is accepted; any other target type fails at once with the allowed
    // target list, without looking at the source.
    String[] validSourceTypes = null;
    if (targetEntity.getType().equals("Server"))
    {
      validSourceTypes = VALID_SERVER_SOURCE_ENTITY_TYPES;
      boolean validSourceType = false;
      String sourceType = sourceEntity.getType();
      // Case-sensitive match against the allowed source types; e.g. source type "Component" with
      // target "Server" finds no match and fails with invalidSourceEntityMsg.
      for (int i = 0; i < validSourceTypes.length; i += 1)
      {
        if (sourceType.equals(validSourceTypes[i]))
        {
          validSourceType = true;
          break;
        }
      }
      if (!validSourceType)
      {
        throw new UsageException(
          _resources.getString(
            "invalidSourceEntityMsg",
            new String[]
            {
              sourceEntity.getType(),
              targetEntity.getType(),
              Utils.arrayToString(validSourceTypes)
            }),
          this);
      }
    }
    else
    {
      throw new UsageException(
        _resources.getString(
          "invalidTargetEntityMsg",
          new String[]
          {
            targetEntity.getType(),
            Utils.arrayToString(VALID_TARGET_ENTITY_TYPES)
          }),
        this);
    }
  }

  /**
   * Returns true
   */
  public boolean supportsLocalExecution()
  {
    return true;
  }

}
