/*
 * Holds one local call: the arguments are the list elements in the order added, with primitives
 * boxed into their wrapper objects, while _result and _exception carry the outcome. setResult
 * boxes primitive results the same way, so getResult returns, for example, an Integer for an int.
 */
package com.sybase.CORBA;

import java.util.ArrayList;

/**
* Local frame for calling EJB objects.
*/
public class LocalFrame extends ArrayList
  {
  // LOCAL VARIABLES

  public Object _result;
  public Throwable _exception;

  
  // CONSTRUCTORS

  public LocalFrame (int size)
    {
    // The size is only the initial capacity; a new frame has no elements.
    super (size);
    }


  // PUBLIC

  public void add (boolean value)
    {
    // Passing the boxed wrapper selects ArrayList.add(Object), so the value is appended instead of
    // calling this overload again.
    add (new Boolean (value));
    }

  public void add (char value)
    {
    add (new Character (value));
    }

  public void add (float value)
    {
    add (new Float (value));
    }

  public void add (double value)
    {
    add (new Double (value));
    }

  public void add (byte value) 
    {
    add (new Byte (value));
    }

  public void add (short value) 
    {
    add (new Short (value));
    }

  public void add (int value) 
    {
    add (new Integer (value));
    }

  public void add (long value) 
    {
    add (new Long (value));
    }

  public Object getResult ()
    {
    return (_result);
    }

  public void setResult (boolean value)
    {
    _result = new Boolean (value);
    }

  public void setResult (char value)
    {
    _result = new Character (value);
    }

  public void setResult (float value)
    {
    _result = new Float (value);
    }

  public void setResult (double value)
    {
    _result = new Double (value);
    }

  public void setResult (byte value)
    {
    _result = new Byte (value);
    }

  public void setResult (short value)
    {
    _result = new Short (value);
    }

  public void setResult (int value)
    {
    _result = new Integer (value);
    }

  public void setResult (long value)
    {
    _result = new Long (value);
    }

  public void setResult (Object value)
    {
    // Stored as given, null included, so a null result and an unset result look the same to
    // getResult.
    _result = value;
    }

  public Throwable getException ()
    {
    return (_exception);
    }

  public void setException (Throwable exception)
    {
    _exception = exception;
    }
  }
