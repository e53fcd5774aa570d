/*
 * Holds retry policy settings: whether to retry, how many retries to allow and the delay between
 * them. Retry is off and both numbers are 0 by default; setters chain, and method() rebinds the
 * signature.
 */
package com.sybase.djc.attributes;

public class ExceptionHandlerAttribute extends AttributeWithCompiler
{
  private boolean _retry;
  private int _retryCount;
  private long _retryDelay;
  
  public ExceptionHandlerAttribute()
  {
    _retry = false;
    _retryCount = 0;
    _retryDelay = 0;
  }

  public ExceptionHandlerAttribute(String methodSignature)
  {
    _retry = false;
    _retryCount = 0;
    _retryDelay = 0;
    setMethodSignature(methodSignature);
  }
  
  public ExceptionHandlerAttribute method(String methodSignature)
  {
    setMethodSignature(methodSignature);
    return this;
  }

  public ExceptionHandlerAttribute retry(boolean retry)
  {
    _retry = retry;
    return this;
  }
  
  /**
   * The compiler rethrows once its loop counter equals this value, so 3 allows four attempts and 0
   * rethrows the first failure.
   */
  public ExceptionHandlerAttribute retryCount(int retryCount)
  {
    _retryCount = retryCount;
    return this;
  }

  /**
   * Passed to ThreadUtil.sleep in the generated code between attempts.
   */
  public ExceptionHandlerAttribute retryDelay(long retryDelay)
  {
    _retryDelay = retryDelay;
    return this;
  }

  public boolean getRetry()
  {
    return _retry;
  }

  public int getRetryCount()
  {
    return _retryCount;
  }

  public long getRetryDelay()
  {
    return _retryDelay;
  }
}
