package com.sybase.djc.attributes;

/**
 * Annotation for the AutomaticFailover attribute. If <code>enable</code>, that
 * adds an "com.sybase.djc.rmi.iiop.AutomaticFailover" interface to the
 * component.
 */
public class AutomaticFailoverAttribute extends AttributeWithCompiler
{
  /**
   * Enabled by default, so the attribute alone turns failover on.
   */
  private boolean _enable = true;

  public AutomaticFailoverAttribute enable(boolean enable)
  {
    _enable = enable;
    return this;
  }

  public boolean getEnable()
  {
    return _enable;
  }
}
