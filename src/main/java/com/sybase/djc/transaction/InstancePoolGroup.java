package com.sybase.djc.transaction;

import com.sybase.djc.util.FastArrayList;
import com.sybase.djc.util.InstancePool;
import com.sybase.djc.util.SimpleStack;
import com.sybase.djc.util.TimeoutObject;

import java.util.HashMap;

/**
 * A pooled group keeping, for each index handed out by nextIndex, a stack of previously used
 * objects. On timeout those objects go back to the TransactionLocalPool registered for that index.
 */
public class InstancePoolGroup {
  /*
   * Cache of group measanagers indexed by name.
   */
  private static final HashMap _managers = new HashMap();

  /*
   * Index into _pools.
   */
  private static int _nextIndex;

  /*
   * Group number.
   */
  private static int _nextGroupID;

  /*
   * List of TransactionLocalPool objects by index.
   */
  private static final FastArrayList _pools = new FastArrayList();

  /*
   * List of SimpleStack objects containing previously-used InstancePoolGroup.GetAndSet objects.
   */
  private final FastArrayList _stacks = new FastArrayList();

  private GroupManager _manager;
  private int _groupID;
  private boolean _isGlobal;

  /*
   * Timeout value (600000 milliseconds).
   */
  private static final int GROUP_TIMEOUT = 10 * 60 * 1000;

  /*
   * Remember the manager, and allocate a group number.
   */
  public InstancePoolGroup(GroupManager manager) {
    super();
    _manager = manager;
    _isGlobal = manager.isGlobal();
    // IDs are taken under the class lock, so they are unique across all managers and start at 1.
    synchronized (InstancePoolGroup.class) {
      _groupID = ++_nextGroupID;
    }
  }

  public static class GroupManager {
    private final InstancePool _groups;
    private final String _name;
    private final boolean _global;

    /**
     * Creates a manager with the given name.
     */
    GroupManager(String name) {
      super();
      // The pool is given GROUP_TIMEOUT (600000 ms) and a GroupTimeout, which empties a group's
      // stacks back into their pools.
      _groups = new InstancePool(InstancePoolGroup.class.getName(), GROUP_TIMEOUT, new GroupTimeout());
      _name = name;
      // Only the exact, case-sensitive name "global" makes a global manager. A null name throws
      // here.
      _global = name.equals("global");
    }

    public String getName() {
      return _name;
    }

    public boolean isGlobal() {
      return _global;
    }

    /*
     * Return an available InstancePoolGroup.
     */
    public InstancePoolGroup acquireGroup() {
      // Reuse a pooled group if one is available; otherwise build a new one with a fresh group ID.
      InstancePoolGroup group = (InstancePoolGroup) _groups.get();
      if (group == null) {
        group = new InstancePoolGroup(this);
      }
      return group;
    }

    /*
     * Release a InstancePoolGroup.
     */
    public void releaseGroup(InstancePoolGroup group) {
      _groups.put(group);
    }

  }

  /*
   * Release contents of an InstancePoolGroup on timeout.
   */
  private static class GroupTimeout implements TimeoutObject {

    /*
     * Release contents of an InstancePoolGroup on timeout.
     */
    public void onTimeout(Object obj) {
    InstancePoolGroup group = (InstancePoolGroup) obj;
    
    // Same lock as nextIndex, so _nextIndex and _pools cannot change during the scan.
    synchronized (InstancePoolGroup.class) {

        // Visits every index allocated so far. A group that never used an index has a null slot
        // there.
        for (int i = 0; i < _nextIndex; ++i) {

          // Skip if no objects in stack.

          SimpleStack stack = (SimpleStack) group._stacks.get(i);
          if (stack == null)
            continue;

          // Release objects referenced by stack back to pool.

          TransactionLocalPool pool = (TransactionLocalPool) _pools.get(i);
          int n = stack.size();
          for (int j = 0; j < n; ++j) {
            GetAndSet gs = (GetAndSet) stack.get(j);
            // Detach each object from this group before it goes back to the shared pool.
            gs.setInstancePoolGroup(null);
          }
          pool.putAll(stack);
        }
      }
    }

  }

  /*
   * Get a InstancePoolGroup.manager for a name.
   */
  public static GroupManager getManager(String name) {
    // Lookup and insert share one lock, so concurrent callers with a new name get the same
    // manager.
    synchronized (_managers) {
      GroupManager m = (GroupManager) _managers.get(name);
      if (m == null) {
        m = new GroupManager(name);
        _managers.put(name, m);
      }
      return m;
    }
  }

  /*
   * Allocate an index for the GetAndSet instance methods. Associate the index with the specified pool. On timeout,
   * objects held by a group at this index are returned to the associated pool.
   */
  public static int nextIndex(TransactionLocalPool pool) {
    synchronized (InstancePoolGroup.class) {
      // Indices are global and start at 0. Every group's _stacks uses the same numbering.
      int i = _nextIndex++;
      _pools.set(i, pool);
      return i;
    }
  }

  public interface GetAndSet {

    /**
     * Get instance pool group. A GetAndSet is associated with the current instance pool group.
     */
    public InstancePoolGroup getInstancePoolGroup();

    /**
     * Set the instance poool group to a new value.
     */
    public void setInstancePoolGroup(InstancePoolGroup group);
  }

  /*
   * Release this group to its manager.
   */
  public void release() {
    _manager.releaseGroup(this);
  }

  /*
   * Get previously used handler object.
   */
  public Object get(int i) {
    // getStack creates the stack on first use of index i.
    SimpleStack stack = getStack(i);
    if (stack == null)
      return null;
    return stack.pop();
  }

  /*
   * Put an object in a stack.
   */
  public void put(int i, Object obj) {
    SimpleStack stack = getStack(i);
    // Objects come back from get in last-in, first-out order.
    stack.push(obj);
  }

  /*
   * Print self.
   */
  public String toString() {
    return InstancePoolGroup.class.getName() + ":groupID=" + _groupID + ":manager=" + _manager._name;
  }

  /*
   * Get a stack, given its index.
   */
  private SimpleStack getStack(int i) {
    SimpleStack stack = (SimpleStack) _stacks.get(i);
    if (stack == null) {
      stack = new SimpleStack();
      _stacks.set(i, stack);
    }
    return stack;
  }
}
