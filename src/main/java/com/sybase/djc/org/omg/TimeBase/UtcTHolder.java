/*
 * Holder letting a UtcT travel as a CORBA Streamable, with reading, writing and the type code all
 * delegated to UtcTHelper.
 */
package com.sybase.djc.org.omg.TimeBase;

public final class UtcTHolder 
	implements org.omg.CORBA.portable.Streamable {

  /**
   * Null until a constructor or _read assigns it; _write passes whatever is held here.
   */
  public UtcT value = null;

  public UtcTHolder() {}

  public UtcTHolder(final UtcT initialValue) {

      value = initialValue;
  }

  @Override
  public void _read(org.omg.CORBA.portable.InputStream in) {

		value = com.sybase.djc.org.omg.TimeBase.UtcTHelper.read(in);
  }

  @Override
  public void _write(org.omg.CORBA.portable.OutputStream out) {

  	com.sybase.djc.org.omg.TimeBase.UtcTHelper.write(out, value);
  }

  @Override
  public org.omg.CORBA.TypeCode _type() {

  	return com.sybase.djc.org.omg.TimeBase.UtcTHelper.type();
  }
}
