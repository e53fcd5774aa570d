/*
 * Passes every call to the inherited ValueType behaviour unchanged and writes a trace record
 * around it when tracing is switched on for that method. Each method checks its own flag. If the
 * flag is set, it logs entry with its arguments, raises the trace indent by two while the
 * superclass runs, and lowers it again in a finally block. It then logs the return value, a plain
 * exit for void methods, or the thrown exception. Apart from the flags, which are fixed when the
 * class loads, the class keeps no state, and the methods do not depend on one another.
 */
package com.sybase.djc.rmi.iiop;

import com.sybase.djc.log.TraceLog;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ExceptionUtil;

// Tracing wrapper: logs entry, result and exceptions of each ValueType method when tracing is enabled for it.

public final class ValueType_DJC extends com.sybase.djc.rmi.iiop.ValueType
{
  /**
   * Each flag is read once from TraceLog during class initialization, keyed by the fully qualified
   * method name, and is final. Turning tracing on or off later does not change which methods log
   * until the class is loaded again. When a flag is false, its method does nothing but call the
   * superclass.
   */
  private static final boolean $djc_trace_1 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.fromSimpleByteArray");
  private static final boolean $djc_trace_2 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.getAllFields");
  private static final boolean $djc_trace_3 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.getAllFieldsNotSorted");
  private static final boolean $djc_trace_4 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.getPrimitiveArray");
  private static final boolean $djc_trace_5 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.getTheClass");
  private static final boolean $djc_trace_6 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.newInstance");
  private static final boolean $djc_trace_7 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.readExternal");
  private static final boolean $djc_trace_8 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.readObject");
  private static final boolean $djc_trace_9 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.readResolve");
  private static final boolean $djc_trace_10 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.toSimpleByteArray");
  private static final boolean $djc_trace_11 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.writeExternal");
  private static final boolean $djc_trace_12 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.writeObject");
  private static final boolean $djc_trace_13 = TraceLog.trace("com.sybase.djc.rmi.iiop.ValueType.writeReplace");

  /**
   * The byte array is logged as a single element of the argument array, not spread into separate
   * entries. The result is whatever the superclass returns, null included.
   */
  public Object fromSimpleByteArray(byte[] params0)
  {
    Object $djc_result;
    try
    {
      if ($djc_trace_1)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.fromSimpleByteArray", new
          Object[] { params0 });
        // The +2 here is paired with the -2 in the finally block below, so trace lines from nested
        // traced calls made inside the superclass print two columns deeper than this entry.
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.fromSimpleByteArray(params0);
      }
      finally {
        // The indent is restored in finally, before the catch block runs, so an exception exit
        // line prints at the same depth as its matching entry line.
        if ($djc_trace_1)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_1)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.fromSimpleByteArray", $ex_1);
      // Catching Throwable also catches checked exceptions, which these methods do not declare.
      // Whatever ExceptionUtil.rethrow produces is thrown, and the throw keyword tells the
      // compiler this path ends, so $djc_result counts as assigned below.
      throw ExceptionUtil.rethrow($ex_1);
    }
    // This is reached only when the superclass returned normally, so a call logs either a result
    // line or an exception line, never both.
    if ($djc_trace_1)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.fromSimpleByteArray", $djc_result);
    return $djc_result;
  }

  public ValueTypeField[] getAllFields()
  {
    ValueTypeField[] $djc_result;
    try
    {
      if ($djc_trace_2)
      {
        // Methods without parameters pass a shared empty array, so TraceLog.enter always receives
        // a non-null argument list.
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.getAllFields", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.getAllFields();
      }
      finally {
        if ($djc_trace_2)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_2)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.getAllFields", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_2)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.getAllFields", $djc_result);
    return $djc_result;
  }

  public ValueTypeField[] getAllFieldsNotSorted()
  {
    ValueTypeField[] $djc_result;
    try
    {
      if ($djc_trace_3)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.getAllFieldsNotSorted", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.getAllFieldsNotSorted();
      }
      finally {
        if ($djc_trace_3)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_3)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.getAllFieldsNotSorted", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_3)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.getAllFieldsNotSorted", $djc_result);
    return $djc_result;
  }

  public int getPrimitiveArray()
  {
    int $djc_result;
    try
    {
      if ($djc_trace_4)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.getPrimitiveArray", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.getPrimitiveArray();
      }
      finally {
        if ($djc_trace_4)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_4)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.getPrimitiveArray", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_4)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.getPrimitiveArray", new Integer($djc_result));
    return $djc_result;
  }

  public Class getTheClass()
  {
    Class $djc_result;
    try
    {
      if ($djc_trace_5)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.getTheClass", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.getTheClass();
      }
      finally {
        if ($djc_trace_5)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_5)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.getTheClass", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_5)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.getTheClass", $djc_result);
    return $djc_result;
  }

  public Object newInstance()
  {
    Object $djc_result;
    try
    {
      if ($djc_trace_6)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.newInstance", ArrayUtil.EMPTY_OBJECT_ARRAY);
        TraceLog.setIndent(2);
      }
      try
      {
        $djc_result = super.newInstance();
      }
      finally {
        if ($djc_trace_6)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_6)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.newInstance", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_6)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.newInstance", $djc_result);
    return $djc_result;
  }

  /**
   * Void methods keep no result variable and finish with TraceLog.exit, which carries only the
   * method name. Both the target object and the stream are logged as arguments.
   */
  public void readExternal(Object params0, ObjectInputStream params1)
  {
    try
    {
      if ($djc_trace_7)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.readExternal", new Object[] { params0, params1 });
        TraceLog.setIndent(2);
      }
      try
      {
        super.readExternal(params0, params1);
      } finally {
        if ($djc_trace_7)
          TraceLog.setIndent(-2);
      }
    } catch (Throwable $ex_1) {
      // Exceptions raised while reading from the stream pass through here and are logged before
      // being thrown on unchanged in type by way of ExceptionUtil.
      if ($djc_trace_7)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.readExternal", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_7)
      TraceLog.exit("com.sybase.djc.rmi.iiop.ValueType.readExternal");
  }

  public void readObject(Object params0, ObjectInputStream params1)
  {
    try
    {
      if ($djc_trace_8)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.readObject", new Object[] { params0, params1 });
        TraceLog.setIndent(2);
      }
      try
      {
        // Same shape as readExternal: the superclass does the work, and this method only brackets
        // it with entry, indent and exit records.
        super.readObject(params0, params1);
      } finally {
        if ($djc_trace_8)
          TraceLog.setIndent(-2);
      }
    } catch (Throwable $ex_1) {
      if ($djc_trace_8)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.readObject", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_8)
      TraceLog.exit("com.sybase.djc.rmi.iiop.ValueType.readObject");
  }

  public Object readResolve(Object params0)
  {
    Object $djc_result;
    try
    {
      if ($djc_trace_9)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.readResolve", new Object[] { params0 });
        TraceLog.setIndent(2);
      }
      try
      {
        // The object returned by the superclass is what the caller receives. It may differ from
        // the argument, and the trace shows both the argument at entry and the returned object at
        // exit.
        $djc_result = super.readResolve(params0);
      }
      finally {
        if ($djc_trace_9)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_9)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.readResolve", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_9)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.readResolve", $djc_result);
    return $djc_result;
  }

  public byte[] toSimpleByteArray(Object params0)
  {
    byte[] $djc_result;
    try
    {
      if ($djc_trace_10)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.toSimpleByteArray", new Object[] { params0 });
        TraceLog.setIndent(2);
      }
      try
      {
        // Like fromSimpleByteArray, the byte array result is logged as one object. No copy is made
        // here before it is returned.
        $djc_result = super.toSimpleByteArray(params0);
      }
      finally {
        if ($djc_trace_10)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_10)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.toSimpleByteArray", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_10)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.toSimpleByteArray", $djc_result);
    return $djc_result;
  }

  public void writeExternal(Object params0, ObjectOutputStream params1)
  {
    try
    {
      if ($djc_trace_11)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.writeExternal", new Object[] { params0, params1 });
        TraceLog.setIndent(2);
      }
      try
      {
        // The output stream is passed straight through. Tracing writes only to the trace log, so
        // the serialized output is the same whether or not tracing is on.
        super.writeExternal(params0, params1);
      } finally {
        if ($djc_trace_11)
          TraceLog.setIndent(-2);
      }
    } catch (Throwable $ex_1) {
      if ($djc_trace_11)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.writeExternal", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_11)
      TraceLog.exit("com.sybase.djc.rmi.iiop.ValueType.writeExternal");
  }

  public void writeObject(Object params0, ObjectOutputStream params1)
  {
    try
    {
      if ($djc_trace_12)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.writeObject", new Object[] { params0, params1 });
        TraceLog.setIndent(2);
      }
      try
      {
        super.writeObject(params0, params1);
      } finally {
        if ($djc_trace_12)
          TraceLog.setIndent(-2);
      }
    } catch (Throwable $ex_1) {
      // Because the indent was already lowered in the finally block, the exception record lines up
      // with the entry record even when the failure happens deep inside nested traced calls.
      if ($djc_trace_12)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.writeObject", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_12)
      TraceLog.exit("com.sybase.djc.rmi.iiop.ValueType.writeObject");
  }

  public Object writeReplace(Object params0)
  {
    Object $djc_result;
    try
    {
      if ($djc_trace_13)
      {
        TraceLog.enter("com.sybase.djc.rmi.iiop.ValueType.writeReplace", new Object[] { params0 });
        TraceLog.setIndent(2);
      }
      try
      {
        // Whatever the superclass chooses as the replacement object is returned unchanged and,
        // when tracing is on, logged after the indent has been restored.
        $djc_result = super.writeReplace(params0);
      }
      finally {
        if ($djc_trace_13)
          TraceLog.setIndent(-2);
      }
    }
    catch (Throwable $ex_1) { if ($djc_trace_13)
        TraceLog.exitWithException("com.sybase.djc.rmi.iiop.ValueType.writeReplace", $ex_1);
      throw ExceptionUtil.rethrow($ex_1);
    }
    if ($djc_trace_13)
      TraceLog.exitWithResult("com.sybase.djc.rmi.iiop.ValueType.writeReplace", $djc_result);
    return $djc_result;
  }
}
