package com.sybase.djc;

import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.ThreadContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * DataStore defines a persistent data storage area.
 * It is the primary interface for managing the creation and update or removal of data in
 * persistent stores(databases) and performing query methods on persistent stores.
 */
public class DataStore
{
	public interface Compiler
	{
		public void init(Class dataObjectClass);
		public PersistentObject.NewKeyMethod getNewKeyMethod();
		public PersistentObject.CreateMethod getCreateMethod();
		public PersistentObject.UpdateMethod getUpdateMethod();
		public PersistentObject.VerifyMethod getVerifyMethod();
		public PersistentObject.RemoveMethod getRemoveMethod();
		public QueryMethod getQueryMethod(String queryName);
	}

	/**
	 * Property name for dataStoreCompiler.
	 * Type: String
	 * 
	 * If the dataStoreCompiler property is set to "none", the generation of
	 * methods for the dataObject is deferred until initPersistence() is called.
	 * 
	 * This can be set using the -Ddjc.dataStoreCompiler=name option on java.
	 */	
	public StringProperty dataStoreCompilerProperty =
		new StringProperty(SystemProperties.class, "djc.dataStoreCompiler")
			.defaultValue("com.sybase.djc.sql.PersistenceManager")
				.required();

	/**
	 * Read once when the class loads, so changing djc.inDeploy later has no effect on deferral.
	 */
	private static final boolean _deploy = Boolean.getBoolean("djc.inDeploy");

	/**
	 * Shared by all instances: holds the DataStores whose method generation was deferred until
	 * initPersistence() runs.
	 */
	private static List _dataStoreList = new LinkedList();
	/**
	 * Non-null only on the thread running initPersistence(), so constructors called during it
	 * generate their methods at once instead of deferring again.
	 */
	private static ThreadLocal _inInit = new FastThreadLocal();

	private Component _dsCompilerComponent = null;
	private Compiler _compiler;
	private PersistentObject.NewKeyMethod _newKeyMethod;
	private PersistentObject.CreateMethod _createMethod;
	private PersistentObject.RemoveMethod _removeMethod;
	private PersistentObject.UpdateMethod _updateMethod; 
	private PersistentObject.VerifyMethod _verifyMethod; 

	private Class _dataObjectClass;
	
	/**
	 * The compiler component comes from the dataStoreCompiler property, except inside
	 * initPersistence(), where the fixed PersistenceManager class name is used.
	 */
	public DataStore(Class dataObjectClass)
	{
		_dataObjectClass = dataObjectClass;
		String dsCompiler = dataStoreCompilerProperty.getString();

		Object inInit = _inInit.get();
		// Inside initPersistence() this instance must be ready immediately, since it is not added
		// to the deferred list.
		if (inInit != null)
		{
			// The compiler is created and initialised twice here; only the second instance is
			// kept.
			_dsCompilerComponent = Component.forName("com.sybase.djc.sql.PersistenceManager");
			_compiler = (Compiler) _dsCompilerComponent.getInstance();
			_compiler.init(dataObjectClass);

			_dsCompilerComponent = Component.forName("com.sybase.djc.sql.PersistenceManager");
			_compiler = (Compiler) _dsCompilerComponent.getInstance();
			_compiler.init(_dataObjectClass);
			_newKeyMethod = _compiler.getNewKeyMethod();
			_createMethod = _compiler.getCreateMethod();
			_removeMethod = _compiler.getRemoveMethod();
			_updateMethod = _compiler.getUpdateMethod(); 
			_verifyMethod = _compiler.getVerifyMethod(); 
			return;
		}

		// When deferred, _compiler stays null, so every get...Method() returns null until
		// initPersistence() has handled this class.
		if (_deploy || dsCompiler.equals("none"))
		{
			_dataStoreList.add(this);
		}
		else
		{
			_dsCompilerComponent = Component.forName(dsCompiler);
			_compiler = (Compiler) _dsCompilerComponent.getInstance();
			_compiler.init(dataObjectClass);
			_newKeyMethod = _compiler.getNewKeyMethod();
			_createMethod = _compiler.getCreateMethod();
			_removeMethod = _compiler.getRemoveMethod();
			_updateMethod = _compiler.getUpdateMethod(); 
			_verifyMethod = _compiler.getVerifyMethod(); 
		}
	}

	/**
	 * Initialises any deferred DataStore objects. The PersistenceManager
	 * generation of methods is deferred if the djc.dataStoreCompiler property
	 * is set to "none" or the djc.inDeploy property is set.
	 */	
	public static void initPersistence()
	{
		_inInit.set(Boolean.TRUE);
		try
		{	
			// Two passes let a class whose setup depends on another deferred class succeed once
			// that class is done; failures are ignored on pass 1 and rethrown on pass 2.
			for (int pass = 1; pass <= 2; pass++) 
			{
				for (Iterator i = _dataStoreList.iterator(); i.hasNext(); ) 
				{
					DataStore ds = (DataStore) i.next();
					// A refreshed DjcClassLoader may supply a newer class definition, so the
					// stored class is reloaded by name through the current loader instance.
					ClassLoader cl = ds._dataObjectClass.getClassLoader();
					if (cl instanceof DjcClassLoader)
					{
						((DjcClassLoader) cl).refresh();
						cl = DjcClassLoader.getInstance(((DjcClassLoader) cl).getInstanceName());
						// Sets the thread context loader; it is not restored afterwards.
						ThreadContext.setClassLoader(cl);
						try
						{
							ds._dataObjectClass = cl.loadClass(ds._dataObjectClass.getName());
						}
						catch (ClassNotFoundException cfe)
						{
							throw new SystemException(cfe);
						}
					}
					try
					{
						Component.forClass(ds._dataObjectClass);
						// Only entries that set up successfully leave the list, so pass 2 retries
						// just the pass-1 failures.
						i.remove();
					}
					catch (RuntimeException rex)
					{
						if (pass == 2) 
							throw rex;
					}
				}
			}
		}
		finally
		{
			// Cleared in finally so that later constructors on this thread defer again, even after
			// a failure.
			_inInit.set(null);
		}
	}
		
	/**
	 * Returns the NewKeyMethod for setting keys.
	 * If dataStore compiler is not active it will return null.
	 */	
	public PersistentObject.NewKeyMethod getNewKeyMethod()
	{
		// Lazily fetches the method on first use; the other getters follow the same pattern.
		if (_compiler == null) return null;

		if (_newKeyMethod == null)
			_newKeyMethod = _compiler.getNewKeyMethod();
		return _newKeyMethod;
	}
	
	/**
	 * Sets a new primary key value in the object.
	 * @param obj The object to be processed.
	 */	
	public void newKey(Object obj)
	{
		// Does not fetch lazily, unlike create/remove/update/verify; a deferred, not yet
		// initialised store throws NullPointerException here.
		_newKeyMethod.invoke((PersistentObject) obj);
	}

	/**
	 * Returns the CreateMethod for creating entities in the datastore.
	 * If dataStore compiler is not active it will return null.
	 */	
	public  PersistentObject.CreateMethod getCreateMethod()
	{
		if (_compiler == null) return null;

		if (_createMethod == null)
			_createMethod = _compiler.getCreateMethod();
		return _createMethod;
	}
	
	/**
	 * Creates an object using the CreateMethod.
	 * @param obj The object to be processed.
	 */	
	public void create(Object obj)
	{
		// If no compiler exists the getter returns null and the invoke below throws
		// NullPointerException.
		if (_createMethod == null) getCreateMethod();
		_createMethod.invoke((PersistentObject) obj);
	}
	
	/**
	 * Returns the RemoveMethod for removing entities from the datastore.
	 * If dataStore compiler is not active it will return null.
	 */	
	public PersistentObject.RemoveMethod getRemoveMethod()
	{
		if (_compiler == null) return null;

		if (_removeMethod == null)
			_removeMethod = _compiler.getRemoveMethod();
		return _removeMethod;
	}
	
	/**
	 * Removes the entity from the datastore.
	 * @param obj The object to be processed.
	 */	
	public void remove(Object obj)
	{
		if (_removeMethod == null) getRemoveMethod();
		_removeMethod.invoke((PersistentObject) obj);
	}

	/**
	 * Returns the UpdateMethod for updating entities in the datastore.
	 * If dataStore compiler is not active it will return null.
	 */	
	public PersistentObject.UpdateMethod getUpdateMethod()
	{
		if (_compiler == null) return null;

		if (_updateMethod == null)
			_updateMethod = _compiler.getUpdateMethod();
		return _updateMethod;
	}
	
	/**
	 * Updates the entity in the datastore.
	 * @param obj The object to be processed.
	 */	
	public void update(Object obj)
	{
		if (_updateMethod == null) getUpdateMethod();
		_updateMethod.invoke((PersistentObject) obj);
	}		

	/**
	 * Returns the VerifyMethod for verifying entities in the datastore.
	 * If dataStore compiler is not active it will return null.
	 */	
	public PersistentObject.VerifyMethod getVerifyMethod()
	{
		if (_compiler == null) return null;

		if (_verifyMethod == null)
			_verifyMethod = _compiler.getVerifyMethod();
		return _verifyMethod;
	}
	
	/**
	 * Verifies the entity using the VerifyMethod.
	 * @param obj The object to be processed.
	 */	
	public void verify(Object obj)
	{
		if (_verifyMethod == null) getVerifyMethod();
		_verifyMethod.invoke((PersistentObject) obj);
	}

	/**
	 * Creates the objects in the given Collection using the CreateMethod.
	 * @param objects The Collection of objects to be processed.
	 */	
	public void create(Collection objects)
	{
		// Objects are handled one at a time in iteration order; a failure stops the loop and
		// leaves earlier objects already processed.
		for (Iterator i = objects.iterator(); i.hasNext(); )
		{
			Object obj = i.next();
			create(obj);
		}
	}

	/**
	 * Removes the objects from the datastore.
	 * @param objects The Collection of objects to be processed.
	 */
	public void remove(Collection objects)
	{
		for (Iterator i = objects.iterator(); i.hasNext(); )
		{
			Object obj = i.next();
			remove(obj);
		}
	}

	/**
	 * Updates the objects in the given Collection in the datastore.
	 * @param objects The Collection of objects to be processed.
	 */	
	public void update(Collection objects)
	{
		for (Iterator i = objects.iterator(); i.hasNext(); )
		{
			Object obj = i.next();
			update(obj);
		}
	}

	/**
	 * Verifies the objects in the given Collection using the VerifyMethod.
	 * @param objects The Collection of objects to be processed.
	 */	
	public void verify(Collection objects)
	{
		for (Iterator i = objects.iterator(); i.hasNext(); )
		{
			Object obj = i.next();
			verify(obj);
		}
	}

	/**
	 * Returns the QueryMethod for getting values from the DataStore.
	 * If dataStore compiler is not active it will return null.
	 * @param queryName The query method name
	 */	
	public QueryMethod getQueryMethod(String queryName)
	{
		// Query methods are not cached; each call asks the compiler again.
		if (_compiler == null) return null;
		return _compiler.getQueryMethod(queryName);
	}
}
