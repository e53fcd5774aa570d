/*
 * Holds an ordered collection of Attribute objects behind the java.util.List interface and
 * delegates every List method to a private ArrayList. The typed add(Attribute) flattens nested
 * AttributeList values and drops existing entries that the new attribute overrides before it
 * appends. The raw add(Object) and the other List mutators change entries without those checks.
 * Lookups walk the list from front to back and match by exact class or subclass, and one overload
 * also matches by Method. sort returns a new list ordered by a SortOrderAttribute and leaves this
 * one unchanged.
 */
package com.sybase.djc.attributes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class AttributeList extends Attribute implements List
{
  /**
   * Compares two attributes by subtracting the indexes their runtime classes have in the sort
   * order, so the lower index sorts first.
   */
  private static class Comparator implements java.util.Comparator
  {
    private SortOrderAttribute _order;

    private Comparator(SortOrderAttribute order)
    {
      // A null order falls back to the shared empty order, so compare never dereferences null.
      _order = order == null ? NO_SORT_ORDER : order;
    }

    public int compare(Object x, Object y)
    {
      Attribute first = (Attribute)x;
      Attribute second = (Attribute)y;

      // If getIndex gives 2 for x's class and 5 for y's class, the result is -3 and x sorts before
      // y.
      return _order.getIndex(first.getClass()) - _order.getIndex(second.getClass());
    }
  }

  /**
   * Shared empty order, used whenever sort is given null.
   */
  private static SortOrderAttribute NO_SORT_ORDER = new SortOrderAttribute(new Class[0]);

  private ArrayList _list = new ArrayList();
  
  
  public AttributeList()
  {
  }

  /**
   * Copies the array entries in order straight into the backing list, so no flattening or override
   * filtering happens and null entries are kept. A null array throws NullPointerException.
   */
  public AttributeList(Attribute[] array)
  {
    int n = array.length;
    
    for (int i = 0; i < n; i++)
    {
      _list.add(array[i]);
    }
  }

  public void add(Attribute toAdd)
  {
    // A null argument is ignored and nothing is added.
    if (toAdd != null)
    {
      // Nested lists are flattened recursively: each element goes back through this method, so
      // overrides apply per element and deeper nesting is unwrapped too.
      if (toAdd instanceof AttributeList)
      {
        Iterator i = ((AttributeList)toAdd).iterator();

        while (i.hasNext())
        {
          Attribute nested = (Attribute)i.next();

          add(nested);
        }

        return;
      }

      // Removing through the iterator keeps the scan valid while it drops every existing entry the
      // new attribute overrides, which may be more than one.
      Iterator i = iterator();

      while (i.hasNext())
      {
        Attribute existing = (Attribute)i.next();

        if (toAdd.overrides(existing))
        {
          i.remove();
        }
      }

      // The cast selects the List add(Object) overload; without it the call would pick
      // add(Attribute) again and recurse forever.
      add((Object)toAdd);
    }
  }

  /**
   * Returns the first attribute whose class is withClass or a subclass of it, or null if there is
   * none.
   */
  public Attribute find(Class withClass)
  {
    return find(withClass, true, null);
  }

  public Attribute find(Class withClass, Method method)
  {
    return find(withClass, true, method);
  }

  public AttributeList findAll(Class withClass)
  {
    return findAll(withClass, true);
  }

  public Attribute findLast(Class withClass)
  {
    return findLast(withClass, true);
  }

  /**
   * Changes this list in place, keeping only attributes whose matches(method) returns true.
   */
  public void removeNonMatching(Method method)
  {
    Iterator i = iterator();

    while (i.hasNext())
    {
      Attribute a = (Attribute)i.next();

      if (!a.matches(method))
      {
        i.remove();
      }
    }
  }

  /**
   * Sorts a copy, so this list keeps its order. Collections.sort is stable, so attributes with
   * equal indexes keep their relative order.
   */
  public AttributeList sort(SortOrderAttribute order)
  {
    AttributeList sorted = new AttributeList();

    sorted.addAll(_list);
    Collections.sort(sorted, new Comparator(order));

    return sorted;
  }

  public String toString()
  {
    return _list.toString();
  }
  
  public int size()
  {
    return _list.size();
  }

  public boolean isEmpty()
  {
    return _list.isEmpty();
  }

  public boolean contains(Object x)
  {
    return _list.contains(x);
  }

  public Iterator iterator()
  {
    return _list.iterator();
  }

  public Object[] toArray()
  {
    return _list.toArray();
  }

  public Object[] toArray(Object[] array)
  {
    return _list.toArray(array);
  }

  public boolean add(Object x)
  {
    return _list.add(x);
  }

  public boolean remove(Object x)
  {
    return _list.remove(x);
  }

  @SuppressWarnings("unchecked")
  public boolean containsAll(Collection c)
  {
    return _list.containsAll(c);
  }
  
  public boolean addAll(Collection c)
  {
    return _list.addAll(c);
  }

  public boolean addAll(int index, Collection c)
  {
    return _list.addAll(index, c);
  }

  @SuppressWarnings("unchecked")
  public boolean removeAll(Collection c)
  {
    return _list.removeAll(c);
  }

  @SuppressWarnings("unchecked")
  public boolean retainAll(Collection c)
  {
    return _list.retainAll(c);
  }

  public void clear()
  {
    _list.clear();
  }

  /**
   * Equality and hash code come from the backing list, so this equals any List with the same
   * elements in the same order.
   */
  public boolean equals(Object x)
  {
    return _list.equals(x);
  }

  public int hashCode()
  {
    return _list.hashCode();
  }

  public Object get(int index)
  {
    return _list.get(index);
  }

  public Object set(int index, Object x)
  {
    return _list.set(index, x);
  }

  public void add(int index, Object x)
  {
    _list.add(index, x);
  }

  public Object remove(int index)
  {
    return _list.remove(index);
  }

  public int indexOf(Object x)
  {
    return _list.indexOf(x);
  }

  public int lastIndexOf(Object x)
  {
    return _list.lastIndexOf(x);
  }

  public ListIterator listIterator()
  {
    return _list.listIterator();
  }

  public ListIterator listIterator(int index)
  {
    return _list.listIterator(index);
  }

  public List subList(int fromIndex, int toIndex)
  {
    return _list.subList(fromIndex, toIndex);
  }

  /**
   * An entry qualifies if its class equals withClass, or, when allowSubClass is set, if it is
   * assignable to withClass. It must also match method unless method is null. The first such entry
   * wins, and null is returned when none qualifies.
   */
  private Attribute find(Class withClass, boolean allowSubClass, Method method)
  {
    Iterator i = _list.iterator();

    while (i.hasNext())
    {
      Attribute a = (Attribute)i.next();

      if ((withClass == a.getClass() || (allowSubClass && withClass.isAssignableFrom(a.getClass())))
        && (method == null || a.matches(method)))
      {
        return a;
      }
    }

    return null;
  }

  /**
   * Matches go into the result through add(Attribute), so a later match that overrides an earlier
   * one removes it from the result.
   */
  private AttributeList findAll(Class withClass, boolean allowSubClass)
  {
    AttributeList all = new AttributeList();
    Iterator i = _list.iterator();

    while (i.hasNext())
    {
      Attribute a = (Attribute)i.next();

      if (withClass == a.getClass() || (allowSubClass && withClass.isAssignableFrom(a.getClass())))
      {
        all.add(a);
      }
    }

    return all;
  }

  /**
   * Scans the whole list and keeps the latest match, so the entry nearest the end wins; returns
   * null when nothing matches.
   */
  private Attribute findLast(Class withClass, boolean allowSubClass)
  {
    Attribute last = null;
    Iterator i = _list.iterator();

    while (i.hasNext())
    {
      Attribute a = (Attribute)i.next();

      if (withClass == a.getClass() || (allowSubClass && withClass.isAssignableFrom(a.getClass())))
      {
        last = a;
      }
    }

    return last;
  }
}
