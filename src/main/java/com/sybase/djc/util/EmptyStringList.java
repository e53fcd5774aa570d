/*
 * The empty case of StringList: length 0, no prefix ever matches, reverse returns itself, and
 * first or next throw RuntimeException.
 */
package com.sybase.djc.util;

class EmptyStringList
    extends StringList
{
  EmptyStringList()
  {
    super(null, null);
  }

  public boolean equals(Object thatObject)
  {
    // Any two EmptyStringList instances are equal regardless of identity; instanceof already
    // yields false for null.
    return thatObject != null && thatObject instanceof EmptyStringList;
  }

  public boolean isEmpty()
  {
    return true;
  }

  public String first()
  {
    throw new RuntimeException("first: empty StringList");
  }

  public StringList next()
  {
    throw new RuntimeException("next: empty StringList");
  }

  public int length()
  {
    return 0;
  }

  public StringList reverse()
  {
    return this;
  }

  public boolean startsWith(Object x)
  {
    return false;

  }

  public boolean startsWith(Object x, Object y)
  {
    return false;
  }

  public boolean startsWith(Object x, Object y, Object z)
  {
    return false;
  }


}
