/*
 * Lists repository items in one of three modes: every item of one type, the children of one
 * entity, or the children of one entity filtered by type. Each result row is printed as its
 * columns 0, 2 and 3 from RepositoryOperations.items. setArgs fills the type, the entity or both,
 * and may turn on the nointernal filter. run then picks its branch from which of the two fields
 * are set.
 */
package com.sybase.jaguar.management.jagtool.commands;

import com.sybase.jaguar.management.jagtool.BaseCommand;
import com.sybase.jaguar.management.jagtool.BaseJTContext;
import com.sybase.jaguar.management.jagtool.EntityIdentifier;
import com.sybase.jaguar.management.jagtool.EntityIdentifierException;
import com.sybase.jaguar.management.jagtool.JTException;
import com.sybase.jaguar.management.jagtool.JTResourceManager;
import com.sybase.jaguar.management.jagtool.UsageException;
import com.sybase.jaguar.management.jagtool.Utils;
import com.sybase.jaguar.system.RepositoryOperations;

public class ListCommand extends BaseCommand
{
  public static final String 	TYPE_PROP = "type";
  public static final String 	ENTITY_PROP = "entity";
  public static final String  NOINTERNAL_PROP = "nointernal";
  
  private static JTResourceManager _resources = new JTResourceManager(ListCommand.class);
  private String _typeProp;
  private EntityIdentifier _entity;
  /**
   * Set only by setNoInternal, so it stays false unless a -nointernal option is given with the
   * exact value "true".
   */
  private boolean _noInternal = false;

  // begin BaseCommand methods

  public String getName()
  {
    return _resources.getString("listName");
  }

  public String getDescription()
  {
    return _resources.getString("listDesc");
  }

  public String getUsage()
  {
    return _resources.getString("listUsage");
  }
  
  public void setNoInternal(String nointernal)
  {
     this._noInternal = nointernal.equals("true");
  }

  
  public void setType(String typeProp)
    throws Exception
  {
    _typeProp = typeProp;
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
   * The accepted forms, by argument count, are: one argument (an entity if it contains a colon,
   * otherwise a type); a type then an entity; -nointernal true|false followed by one type or
   * entity; and -nointernal true|false, a type, then an entity. Any other count, including zero or
   * more than four, throws UsageException. For example, "-nointernal true Component" sets the
   * filter and the type "Component".
   */
  public void setArgs(String[] args)
    throws Exception
  {
    if (args.length == 0)
      throw new UsageException(this);
    if (args.length == 1) {
      String arg = args[0];
      if (arg.indexOf(":") != -1) {
        setEntity(arg);
      } else {
        setType(arg);
      }
    } else if (args.length == 2) {
    	// A leading dash in the two-argument form is rejected rather than taken as a type, so
    	// "-nointernal true" on its own is a usage error.
    	if (args[0].startsWith("-")) throw new UsageException(this);
        setType(args[0]);
        setEntity(args[1]);
    } else if (args.length == 3) {
      if (args[0].equals("-" + NOINTERNAL_PROP) && (args[1].equals("true") || args[1].equals("false"))) {
        setNoInternal(args[1]);
      } else throw new UsageException(this);
      String arg = args[2];
      if (arg.indexOf(":") != -1) {
        setEntity(arg);
      } else {
        setType(arg);
      }
    } else if (args.length == 4) {
      if (args[0].equals("-" + NOINTERNAL_PROP) && (args[1].equals("true") || args[1].equals("false"))) {
        setNoInternal(args[1]);
        setType(args[2]);
        setEntity(args[3]);
      } else 
        throw new UsageException(this);
    } else
      throw new UsageException(this);
  }

  public boolean supportsLocalExecution()
  {
      return true;
  }

  public void run()
    throws Exception
  {
    verifyContext();
    BaseJTContext context = getBaseJTContext();
    RepositoryOperations rep = context.getRepositoryOperations();

    if (_entity != null) {
      Utils.checkEntityExists(this, context, _entity);
    }

    if ((_typeProp == null) && (_entity == null))
      throw new UsageException(this);
    if ((_typeProp != null) && (_entity == null)) {
      // In type-only mode the second argument to items is null and rows are filtered one by one.
      // With nointernal set, column 0 and column 2 go to isInternalEntity in the positions the
      // entity branches use for type and repository name, and rows it reports as internal are
      // skipped.
      String items[][] = rep.items(_typeProp, null);
      for (int i = 0; i < items.length; ++i) {
    	if (_noInternal) {
    		if (!rep.isInternalEntity(items[i][0], items[i][2])) {
    			println(items[i][0] + " " + items[i][2] + " " + items[i][3]);
    		}
    	} else {
    		println(items[i][0] + " " + items[i][2] + " " + items[i][3]);
    	}
      }
    } else if ((_typeProp == null) && (_entity != null)) {
      // In the entity modes the nointernal flag only rejects the named entity itself, with a
      // JTException; the child rows printed below are not filtered.
      if (_noInternal) {
        if (rep.isInternalEntity(_entity.getType(), _entity.getRepositoryName())) {
     		 throw new JTException(_resources.getString("listEntityInternalMsg", new String[]{_entity.getType(), _entity.getRepositoryName()}), this);
         }
      }
      String items[][] = rep.items(_entity.getType(), _entity.getRepositoryName());
      for (int i = 0; i < items.length; ++i) {
        println(items[i][0] + " " + items[i][2] + " " + items[i][3]);
      }
    } else if ((_typeProp != null) && (_entity != null)) {
      if (_noInternal) {
        if (rep.isInternalEntity(_entity.getType(), _entity.getRepositoryName())) {
     		 throw new JTException(_resources.getString("listEntityInternalMsg", new String[]{_entity.getType(), _entity.getRepositoryName()}), this);
         }
      }
      String items[][] = rep.items(_entity.getType(), _entity.getRepositoryName());
      for (int i = 0; i < items.length; ++i) {
    	// A row is kept when its column 0 matches the requested type, ignoring case, so
    	// "component" keeps rows whose column 0 is "Component".
    	if (items[i][0].equalsIgnoreCase(_typeProp)) {
    		println(items[i][0] + " " + items[i][2] + " " + items[i][3]);
    	}
      }
    }
  }
}
