package XDT;

import java.util.GregorianCalendar;

/**
 ** A GregorianCalendar that carries an additional object.
 ** This class overrides the "writeReplace" method
 ** to replace itself with a GregorianCalendar when being  
 ** serialized.
 **/
public class CalendarWithObject extends java.util.GregorianCalendar {

	private Object _object;
	
	public CalendarWithObject(java.lang.Object object, java.util.GregorianCalendar gc) {
		// Only the time zone and instant are copied from gc; other calendar settings keep their
		// constructor defaults.
		super(gc.getTimeZone());
		setTimeInMillis(gc.getTimeInMillis());
		_object = object;
	}

	public java.lang.Object getObject() {
		return _object;
	}	

	public String toString() {
		return super.toString() + ":xdtObject={" + _object + "}";  
	}
	
	// Have the GregorianCalendar as the replacement object
    // in the output stream.
    public java.lang.Object writeReplace() throws java.io.ObjectStreamException
    {
		// Serializes as a plain GregorianCalendar, so the carried object is never written, and the
		// replacement uses the default time zone.
		GregorianCalendar gc = new GregorianCalendar();
		gc.setTimeInMillis(getTimeInMillis());
        return gc;
    }
}
