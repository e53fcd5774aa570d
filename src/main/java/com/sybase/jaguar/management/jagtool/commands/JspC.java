package com.sybase.jaguar.management.jagtool.commands;

/**
 * Extension of JspC that keeps intermediate files.
 */
public class JspC extends org.apache.jasper.JspC
{
  /**
   * Generated intermediate files are kept unless turned off explicitly.
   */
  private boolean _keepGenerated = true;

  /** Set whether to keep generated intermediate files around
   */
  public void setKeepGenerated(boolean keepGenerated)
  {
    _keepGenerated = keepGenerated;
  }

  /** Get whether to keep generated intermediate files around
   */
  public boolean getKeepGenerated()
  {
    return _keepGenerated;
  }
}
