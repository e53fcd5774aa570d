/*
 * Holds response-caching settings that are set through chainable setters returning this and read
 * back through getters.
 */
package com.sybase.djc.attributes;

/**
 * Annotation to cache the output of a Web application.
 */
public class CacheResponseAttribute extends AttributeWithCompiler
{
  /**
   * Stored in milliseconds; the default of 60000 is what timeout(60) would store.
   */
  private int _timeout = 60000;
  private boolean _sessionLocal = false;
  private boolean _localeSensitive = true;
  /**
   * Request parameters default to "*", while headers and session attributes default to empty
   * strings.
   */
  private String _requestParameters = "*";
  private String _requestHeaders = "";
  private String _sessionAttributes = "";

  public CacheResponseAttribute timeout(int timeout)
  {
    // Negative values are rejected with IllegalArgumentException, and zero is accepted.
    if (timeout < 0)
    {
      throw new IllegalArgumentException("timeout = " + timeout);
    }

    // Converts seconds to milliseconds, so timeout(30) stores 30000. Inputs above 2147483 overflow
    // the int product.
    _timeout = timeout * 1000;

    return this;
  }

  public int getTimeout()
  {
    return _timeout;
  }

  public CacheResponseAttribute sessionLocal(boolean sessionLocal)
  {
    _sessionLocal = sessionLocal;
    return this;
  }

  public boolean getSessionLocal()
  {
    return _sessionLocal;
  }

  public CacheResponseAttribute localeSensitive(boolean localeSensitive)
  {
    _localeSensitive = localeSensitive;
    return this;
  }

  public boolean getLocaleSensitive()
  {
    return _localeSensitive;
  }

  public CacheResponseAttribute requestParameters(String requestParameters)
  {
    _requestParameters = requestParameters;
    return this;
  }

  public String getRequestParameters()
  {
    return _requestParameters;
  }

  public CacheResponseAttribute requestHeaders(String requestHeaders)
  {
    _requestHeaders = requestHeaders;
    return this;
  }

  public String getRequestHeaders()
  {
    return _requestHeaders;
  }

  public CacheResponseAttribute sessionAttributes(String sessionAttributes)
  {
    _sessionAttributes = sessionAttributes;
    return this;
  }

  public String getSessionAttributes()
  {
    return _sessionAttributes;
  }
}
