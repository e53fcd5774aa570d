/*
 * Keeps one stack of LocalFrame objects per thread, created on first use by getCurrent and held in
 * a ThreadLocal, along with a flag on whether arguments are passed locally.
 */
package com.sybase.CORBA;

import java.util.ArrayList;

/**
* Stack of local frames.
*/
public class LocalStack extends ArrayList
  {
  
  // LOCAL VARIABLES 

  private static ThreadLocal _current = new ThreadLocal ();
  private boolean _argsOnLocal = false;
  private boolean _resultLocal = false;


  // STATIC METHODS

  public static LocalStack getCurrent ()
    {
    LocalStack stack = (LocalStack)_current.get ();
    if (stack == null)
      {
      stack = new LocalStack ();
      _current.set (stack);
      }
    return (stack);
    }


  // CONSTRUCTORS
  
  public LocalStack ()
    {
    super (1);
    }
 

  // PUBLIC METHODS
  
  public void push (LocalFrame frame)
    {
    add (frame);
    }

  public void pop (LocalFrame frame)
    {
    int n = size ();
    for (int i=n-1; i >= 0; i--)
      {
      LocalFrame item = (LocalFrame)get (i);
      if (item == frame)
        {
        // Drops the matched frame and every frame above it; e.g. with [A, B, C], pop(B) calls
        // removeRange(1, 3) and leaves [A]. A frame not on the stack leaves it unchanged.
        removeRange (i, n);
        break;
        }
      }
    }

  public LocalFrame top ()
    {
    // On an empty stack get(-1) throws IndexOutOfBoundsException.
    return ((LocalFrame)get (size () - 1));
    }

  public void setArgsOnLocal (boolean on)
    {
    _argsOnLocal = on;
    }

  public boolean isArgsOnLocal ()
    {
    return (_argsOnLocal);
    }

  public boolean isResultOnLocal ()
    {
    return (_resultLocal);
    }

  // STATIC

  public static boolean _setArgsOnLocal (boolean on)
    {
    // Sets the flag on the calling thread's stack and returns its previous value so the caller can
    // restore it.
    LocalStack s = LocalStack.getCurrent ();
    boolean prev = s.isArgsOnLocal ();
    s.setArgsOnLocal (on);
    return (prev);
    }
  }
