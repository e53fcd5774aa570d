/*
 * Represents a small list as a single Object head: null when empty, the item itself for one
 * element, and a LazyArrayList for two or more. Callers must keep the head that each static method
 * returns, since add may replace it.
 */
package com.sybase.djc.util;

public class LazyArrayList extends FastArrayList
{
    /**
     * Adding null to an empty head returns null, which size then reports as 0. A single item that
     * is itself a LazyArrayList is taken for a list.
     */
    public static Object add(Object head, Object item)
    {
        if (head == null)
        {
            return item;
        }
        else if (head instanceof LazyArrayList) 
        {
            LazyArrayList list = (LazyArrayList)head;

            list.add(item);

            return list;
        }
        else 
        {
            LazyArrayList list = new LazyArrayList();

            list.add(head);

            list.add(item);

            return list;
        }
    }



    public static Object clone(Object head)
    {
        if (head == null)
        {
            // contrary to what you expect, the head, when null,
            // is not an empty list, it is null.

            return null; 
        }
        else if (head instanceof LazyArrayList) 
        {
            LazyArrayList list = (LazyArrayList)head;

            return list.clone();
        }
        else 
        {
            return head;
        }
    }



    public static Object get(Object head, int index)
    {
        if (head == null)
        {
            throw new IndexOutOfBoundsException();
        }
        else if (head instanceof LazyArrayList) 
        {
            LazyArrayList list = (LazyArrayList)head;

            return list.get(index);
        }
        else 
        {
            if (index != 0)
            {
                throw new IndexOutOfBoundsException();
            }

            return head;
        }
    }



    /**
     * A one-element head is dropped when it is the same object as item or equal to it. A list is
     * changed in place and stays a LazyArrayList even when only one element remains.
     */
    public static Object remove(Object head, Object item)
    {
        if (head == null)
        {
            return head;
        }

        if (head instanceof LazyArrayList) 
        {
            LazyArrayList list = (LazyArrayList)head;

            list.remove(item);

            return list;
        }
        else 
        {
            return ((head == item) || head.equals(item))? null: head;
        }
    }



    public static int size(Object head){
        if (head == null)
        {
            return 0;
        }
        else if (head instanceof LazyArrayList) 
        {
            LazyArrayList list = (LazyArrayList)head;

            return list.size();
        }
        else 
        {
            return 1;
        }
    }



}
