/*
 * Moves the super call of each non-void, non-Object method into a generated MethodCall inner
 * class, then consults a per-method static ResultCache keyed by the arguments. beforeSuperCall
 * opens the inner class, its invoke method and, if exceptions are declared, a try block.
 * afterSuperCall closes these in reverse order, then generates the lookup, which calls invoke and
 * stores the result only on a miss. The _mc variable links the two halves, so both must run for
 * the same method, in that order.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ComponentCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.JavaType;
import com.sybase.djc.util.MethodCall;
import com.sybase.djc.util.ObjectArray;
import com.sybase.djc.util.ResultCache;

import java.lang.reflect.Method;

/**
 * Compiler that caches the result of a method call.
 */
public class CacheResultCompiler extends AttributeCompiler
{
  private static String RESULT_CACHE_PREFIX = "$djc_ResultCache_";
  private CacheResultAttribute _attribute;
  private LocalVariable _key;
  private LocalVariable _mc;

  public CacheResultCompiler(CacheResultAttribute attribute)
  {
    _attribute = attribute;
  }
  
  @Override
  public void beforeSuperCall(Component component, Method method, MethodWriter mw)
  {
    // Both hooks skip exactly the same methods, so the blocks one opens are always closed by the
    // other.
    if (ComponentCompiler.isObjectMethod(method))
    {
      return;
    }

    if (method.getReturnType() == void.class)
    {
      return;
    }

    _mc = mw.newLocalVariable(MethodCall.class, "mc");

    mw.writeln(_mc + " = new com.sybase.djc.util.MethodCall()");
    mw.beginInnerClass();
    mw.writeln("public java.lang.Object invoke()");
    mw.begin();

    mw.newResult();

    // The try is opened only when the method declares exceptions, mirroring the same test in
    // afterSuperCall that catches and closes it.
    if (mw.getExceptionList().size() != 0)
    {
      mw.beginTry();
    }
  }

  @Override
  public void afterSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (ComponentCompiler.isObjectMethod(method))
    {
      return;
    }

    if (method.getReturnType() == void.class)
    {
      return;
    }

    mw.returnWrappedResult();

    if (mw.getExceptionList().size() != 0)
    {
      LocalVariable ex = mw.catchThrowable();

      mw.rethrowRuntimeException(ex);
      mw.endTry();
    }

    mw.end();
    mw.endInnerClass(true);

    int id = component.getMethodID(method.getName(), method.getParameterTypes());
    // An id of 3 yields the static field $djc_ResultCache_3, keyed by method id.
    String cache = RESULT_CACHE_PREFIX + id;

    StaticField cacheField = mw.newStaticField(ResultCache.class,
        cache,
        mw.invoke("com.sybase.djc.util.ResultCache.getInstance",
            component.getName() + ".class",
            MethodWriter.string(JavaMethod.getShortSignature(method))));
    cacheField.setPrivate();
    cacheField.setFinal();

    // The argument values, packed into an ObjectArray, form the lookup key.
    _key = mw.newLocalVariable(ObjectArray.class,
        "key",
        mw.invoke("com.sybase.djc.util.ObjectArray.getInstance",
            mw.getParameterList().getObjectArray()));

    LocalVariable result =
      mw.newLocalVariable(Object.class, "result", mw.invoke(cache + ".get", _key));

    // A hit is unwrapped to the declared return type. A null from get counts as a miss, so a
    // method whose real result is null runs invoke on every call.
    mw.beginIf(result + " != null");
    mw.setResult(JavaType.unwrapObject(method.getReturnType(), result.toString()));

    mw.elseBlock();
    mw.assign(result, mw.invoke(_mc + ".invoke"));
    mw.setResult(JavaType.unwrapObject(method.getReturnType(), result));
    // Only the miss branch stores, putting the freshly invoked result under the key.
    mw.call(cache + ".put", _key, result);
    mw.endIf();
  }
}
