/*
 * Holder letting an IntervalT travel as a CORBA Streamable: _read replaces value with what
 * IntervalTHelper reads, _write hands value to IntervalTHelper, and _type reports that helper's
 * type code.
 */
package com.sybase.djc.org.omg.TimeBase;

public final class IntervalTHolder 
	implements org.omg.CORBA.portable.Streamable {

  /**
   * Stays null until a constructor or _read assigns it.
   */
  public IntervalT value = null;

  public IntervalTHolder() {}

  public IntervalTHolder(final IntervalT initialValue) {

      value = initialValue;
  }

  @Override
  public void _read(org.omg.CORBA.portable.InputStream in) {

		value = com.sybase.djc.org.omg.TimeBase.IntervalTHelper.read(in);
  }

  @Override
  public void _write(org.omg.CORBA.portable.OutputStream out) {

  	com.sybase.djc.org.omg.TimeBase.IntervalTHelper.write(out, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type() {

  	return com.sybase.djc.org.omg.TimeBase.IntervalTHelper.type();
  }
}
