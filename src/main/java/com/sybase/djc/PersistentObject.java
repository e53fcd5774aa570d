package com.sybase.djc;

import com.sybase.djc.transaction.IsolationLevel;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.util.ObjectArray;
import com.sybase.djc.util.ResultCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Base interface of PersistentObject methods used by the runtime to support
 * caching and common operations.
 */

public interface PersistentObject
{
	public interface QueryInfo
	{
		public Transaction getTransaction();
		public IsolationLevel getIsolationLevel();
	}

	public interface NewKeyMethod
	{
		public void init(Object obj);
		public void invoke(PersistentObject obj);
	}

	public interface CreateMethod
	{
		public void init(Object obj);
		public void invoke(PersistentObject obj);
	}

	public interface RemoveMethod
	{
		public void init(Object obj);
		public void invoke(PersistentObject obj);
	}

	public interface UpdateMethod
	{
		public void init(Object obj);
		public void invoke(PersistentObject obj);
	}

	public interface VerifyMethod
	{
		public void init(Object obj);
		public void invoke(PersistentObject obj);
	}

	/**
	 * Constructs a copy of the object.
	 */
	public PersistentObject $copy();
	
	public boolean $copyOnWrite();
	
	public void $copyOnWrite(boolean copyOnWrite);
	
	/**
	 * Returns the object's identifier for the RDBMS.
	 */
	public Object $getPrimaryKey();
	
	/**
	 * Returns false if the values are not determined.
	 */
	public boolean $isDataValid();

	/**
	 * Returns true if this is a generated proxy for a persistent relationship field
	 * and no related object has been assigned
	 */
	public boolean $isNull();

	/**
	 * This method is used at runtime by the persistence manager to mark a proxy 
	 * for a relationship field (either 'to' or join) in a persistent object as having 
	 * no related instance. Normally never called by application code.
	 */
	public void $setNull();

	/**
	 * info for the current query
	 */	
	public QueryInfo $getQueryInfo();
	
	public void $setQueryInfo(QueryInfo queryInfo);
	
	public PersistentObject $getOldValues();
	
	public void $setOldValues(PersistentObject oldValues);

	public void $setOldValues();
	
	/**
	 * Returns the version of the object.
	 */
	public Object $getVersion();

	public void $setVersion(Object version);
	
	public boolean $getUpdate();
	
	public void $setUpdate(boolean update);
	
	public boolean $getVerify();
	
	public void $setVerify(boolean verify);
	
	public void $addChild(ResultCache query, Object child);

	public void $removeChild(ResultCache query, Object child);
	
	public void $setChildren(ResultCache query, List children);

	public void $updateCache(ResultCache query);

	/**
	 * Per-parent working copy of one cached child query result.
	 */
	public class QueryResult
	{
		public PersistentObject parent;
		public ResultCache query;
		public List result;
		public boolean copyOnWrite;
		public boolean saveChanges;
		
		QueryResult(PersistentObject parent, ResultCache query, List result)
		{
			this.parent = parent;
			this.query = query;
			this.result = result;
		}
	}
	
	/**
	 * Tracks child lists per query for one parent. Each list is shared with the cache until it is
	 * first modified, then copied.
	 */
	public class ChildCache
	{
		private ArrayList _queryResultList = new ArrayList();
		
		public void addChild(PersistentObject parent, ResultCache query, Object child)
		{
			QueryResult queryResult = getQueryResult(parent, query, null, true);
			// A null result means nothing is cached for this parent, so the change is dropped.
			if (queryResult.result != null)
			{
				PersistentObject childPO = (PersistentObject) child;
				// Stores a copy-on-write copy unless the child is already marked, so the cached
				// list never holds a mutable instance.
				if (!childPO.$copyOnWrite())
				{
					childPO = childPO.$copy();
					childPO.$copyOnWrite(true);
				}
				queryResult.result.add(childPO);
				queryResult.saveChanges = true;
			}
		}

		public void removeChild(PersistentObject parent, ResultCache query, Object child)
		{
			QueryResult queryResult = getQueryResult(parent, query, null, true);
			if (queryResult.result != null)
			{
				queryResult.result.remove(child);
				queryResult.saveChanges = true;
			}
		}
		
		public void setChildren(PersistentObject parent, ResultCache query, List childList)
		{
			getQueryResult(parent, query, childList, false);
		}
		
		public void updateCache(PersistentObject parent, ResultCache query)
		{
			int n = _queryResultList.size();
			for (int i = 0; i < n; i ++)
			{
				QueryResult queryResult = (QueryResult) _queryResultList.get(i);
				// Queries are matched by identity, not equals().
				if (queryResult.query == query)
				{
					if (queryResult.saveChanges)
					{
						// The cache key is (version, primary key), so a write under the current
						// version replaces only that version's entry.
						Object qcKey = ObjectArray.getInstance(
								new Object[] {parent.$getVersion(), parent.$getPrimaryKey()});
						queryResult.query.put(qcKey, queryResult.result);
					}
					return;
				}
			}

			// This query was never touched. Any entry under the old version is moved to the new
			// version key, so an existing result survives the version change.
			Object pk = parent.$getPrimaryKey();
			// Requires old values to be set, otherwise this throws NullPointerException.
			Object v1 = parent.$getOldValues().$getVersion();
			Object qcOldKey = ObjectArray.getInstance(new Object[] {v1, pk});
			List result = (List) query.get(qcOldKey);
			if (result != null)
			{
				Object v2 = parent.$getVersion();
				Object qcNewKey = ObjectArray.getInstance(new Object[] {v2, pk});
				query.remove(qcOldKey);
				query.prepare(qcNewKey, result);
			}
		}
		
		private QueryResult getQueryResult(PersistentObject parent, ResultCache query, List childList, boolean forUpdate)
		{
			int n = _queryResultList.size();
			for (int i = 0; i < n; i ++)
			{
				QueryResult queryResult = (QueryResult) _queryResultList.get(i);
				if (queryResult.query == query)
				{
					if (childList != null)
					{
						queryResult.result = childList;
						queryResult.copyOnWrite = true;
					}
					else if (forUpdate)
					{
						// The first modification copies the shared list, so the cached list is
						// never changed in place.
						if (queryResult.result != null && queryResult.copyOnWrite)
						{
							List copyResult = new ArrayList(queryResult.result.size());
							copyResult.addAll(queryResult.result);
							queryResult.result = copyResult;
							queryResult.copyOnWrite = false;
						}
					}
					return queryResult;
				}
			}

			if (childList == null)
			{
				Object qcKey = ObjectArray.getInstance(
						new Object[] {parent.$getVersion(), parent.$getPrimaryKey()});
				// Passing true presumably changes how get() behaves, but the meaning of this flag
				// is not stated.
				childList = (List) query.get(qcKey, true);
			}
			boolean copied = forUpdate && childList != null;
			if (copied)
			{
				childList = new ArrayList(childList);
			}
			QueryResult queryResult = new QueryResult(parent, query, childList);
			// A new entry not copied above still refers to the cache's list or the caller's list,
			// so it must be copied before any modification.
			queryResult.copyOnWrite = !copied;
			_queryResultList.add(queryResult);
			return queryResult;
		}
	}
}
