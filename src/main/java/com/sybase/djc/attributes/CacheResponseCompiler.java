/*
 * Weaves response caching into a servlet. In init, it generates private static fields for a
 * CacheManager and a cache name and fills them from the ServletContext while the name is null. In
 * the HTTP service method, generated code builds a key from the request and the component's
 * CacheResponseAttribute. If a cached entry exists, it writes that to the response and returns;
 * otherwise it passes a CacheResponseWrapper to the super call. afterSuperCall then stores a new
 * ResponseCacheEntry under the same key. The key variable is carried in a field from
 * beforeSuperCall to afterSuperCall, so they must run in that order for one method.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.compiler.StaticField;
import com.sybase.djc.util.JavaMethod;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.ParameterList;
import com.sybase.djc.web.util.CacheManager;
import com.sybase.djc.web.util.CacheResponseWrapper;
import com.sybase.djc.web.util.ResponseCache;
import com.sybase.djc.web.util.ResponseCacheEntry;
import com.sybase.djc.web.util.ResponseCacheKey;

import java.lang.reflect.Method;

import javax.servlet.ServletContext;

/**
 * Compiler that caches the output of a Web application.
 */
public class CacheResponseCompiler extends AttributeCompiler
{
  private static String CACHE_MANAGER_NAME = "$djc_CacheManager";
  private static String CACHE_NAME = "$djc_Cache";
  private CacheResponseAttribute _attribute;
  /**
   * Set by beforeSuperCall for the service method and read by afterSuperCall, so one compiler
   * instance carries state between the two calls.
   */
  private LocalVariable _key;

  public CacheResponseCompiler(CacheResponseAttribute attribute)
  {
    _attribute = attribute;
  }

  /**
   * Matches by exact short-signature text, so only the HttpServletRequest/HttpServletResponse
   * overload qualifies.
   */
  public boolean isServletServiceMethod(Method method)
  {
    final String sig = JavaMethod.getShortSignature(method);

    return sig.equals("service(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)");
  }

  public boolean isServletInitMethod(Method method)
  {
    final String sig = JavaMethod.getShortSignature(method);

    return sig.equals("init(javax.servlet.ServletConfig)");
  }

  @Override
  public void beforeSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (isServletInitMethod(method))
    {
      StaticField cacheManagerField = mw.newStaticField(CacheManager.class, CACHE_MANAGER_NAME, "null");
      cacheManagerField.setPrivate();

      StaticField cacheField = mw.newStaticField(String.class, CACHE_NAME, "null");
      cacheField.setPrivate();

      // Parameter 0 of init(ServletConfig) is the config, which supplies the ServletContext.
      final String config = mw.getParameter(0).name;

      // Guarded on the cache name field, so the manager is fetched and the cache created only
      // while the name is still null.
      mw.beginIf(cacheField + " == null");
      final LocalVariable context = mw.newLocalVariable(ServletContext.class, "context", mw.invoke(config + ".getServletContext"));
      mw.assign(cacheManagerField, mw.invoke("com.sybase.djc.web.util.CacheManager.getInstance", context));
      mw.assign(cacheField, mw.invoke(context + ".getServletContextName"));
      mw.statement(mw.invoke(cacheManagerField + ".createCache", cacheField));
      mw.endIf();
    }
    
    if (!isServletServiceMethod(method))
    {
      return;
    }

    final String request = mw.getParameter(0).name;
    final String response = mw.getParameter(1).name;
    final String manager = CACHE_MANAGER_NAME;
    final String cacheName = CACHE_NAME;

    // The attribute is read at run time from the component's attributes rather than from
    // _attribute, then cast to the type getCacheKey receives.
    _key = mw.newLocalVariable(
        ResponseCacheKey.class, 
        "key", 
        mw.invoke(manager + ".getCacheKey", mw.cast(CacheResponseAttribute.class, "$component.getAttributes().find(com.sybase.djc.attributes.CacheResponseAttribute.class)"), request));

    final LocalVariable result = 
        mw.newLocalVariable(ResponseCacheEntry.class, "result", mw.invoke(manager + ".getEntry", cacheName, _key));

    final LocalVariable wrappedResponse = mw.newLocalVariable(CacheResponseWrapper.class, "wrappedResponse");

    // On a hit, the cached entry is written to the real response and the generated code returns,
    // so the super call never runs.
    mw.beginIf(result + " != null");
    mw.call(ResponseCache.class.getName() + ".writeResponse", result, response);
    mw.returnValue("null");
    mw.elseBlock();
    mw.assign(wrappedResponse, mw.newObject(CacheResponseWrapper.class, response));

    final ParameterList parameterList = mw.getParameterList();

    // Replacing parameter 1 in the writer's parameter list passes the wrapper to the super call in
    // place of the original response.
    parameterList.set(1, new MethodParameter(CacheResponseWrapper.class, wrappedResponse.toString()));
    mw.endIf();
  }

  @Override
  public void afterSuperCall(Component component, Method method, MethodWriter mw)
  {
    if (!isServletServiceMethod(method))
    {
      return;
    }

    final String manager = CACHE_MANAGER_NAME;
    final String cacheName = CACHE_NAME;
    final String response = mw.getParameter(1).name;

    // Generates a putData call that stores a new entry, built from the response and the attribute,
    // under the key computed before the super call. _key must already have been set by
    // beforeSuperCall.
    mw.call(
        manager + ".putData", 
        cacheName, 
        _key, 
        mw.newObject(
            ResponseCacheEntry.class, 
            response, 
            mw.cast(
                CacheResponseAttribute.class,
                "$component.getAttributes().find(com.sybase.djc.attributes.CacheResponseAttribute.class)")));
  }
}
