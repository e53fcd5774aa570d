package com.sybase.djc.connector.allocator;

import com.sybase.djc.connector.ConnectionFactory;
import com.sybase.djc.connector.resource.MCFResourceHandleLocalTx;
import com.sybase.djc.connector.resource.MCFResourceHandleNoTx;
import com.sybase.djc.connector.resource.MCFResourceHandleXaTx;
import com.sybase.djc.connector.resource.ResourceCred;
import com.sybase.djc.connector.resource.ResourceHandle;
import com.sybase.djc.connector.resource.ResourceSpec;
import com.sybase.djc.connector.utils.UnInitializedException;

import javax.resource.ResourceException;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;

public class MCFResourceAllocator implements ResourceAllocator {

static String _className = "MCFResourceAllocator";

protected ConnectionFactory _cf = null;
protected ResourceSpec _spec = null;
/**
 * Static, so ids are shared by every allocator; it is incremented without a lock.
 */
protected static int _resid = 0;
protected ManagedConnectionFactory _mcf = null;

protected int _txnLevel;

protected MCFResourceAllocator() {
}

/**
 * Reads the transaction support level once; a failure becomes UnInitializedException, so no
 * allocator is built.
 */
public MCFResourceAllocator (ResourceSpec spec, 
                             ManagedConnectionFactory mcf)
    throws UnInitializedException {
    _spec = spec;
    _cf = spec.getConnectionFactory();
    _mcf = mcf;
    try {
    	_txnLevel = _cf.getTransactionSupport();
    } catch (Exception e) {
    	throw new UnInitializedException(e.toString());
    }
}

public ResourceHandle getResourceHandle()
{ return null; }

public ResourceHandle getResourceHandle (ResourceCred rescred)
    throws ResourceException {
	ManagedConnection mc = null;
	ResourceHandle rh = null;
	// Each call takes the next id, giving keys such as "MCFResourceAllocator1",
	// "MCFResourceAllocator2".
	_resid++;
	String resKey = _className + _resid;
	try {
		mc = _mcf.createManagedConnection(rescred.getSubject(), rescred.getConnReqInfo());
		// pick the handle type for the transaction support level
		switch(_txnLevel) 
		{
			case ConnectionFactory.NO_TRANSACTION:
				rh = new MCFResourceHandleNoTx(mc, resKey, rescred, _spec);
				break;
			case ConnectionFactory.LOCAL_TRANSACTION:
				rh = new MCFResourceHandleLocalTx(mc, resKey, rescred, _spec);
				break;
			case ConnectionFactory.XA_TRANSACTION:
				rh = new MCFResourceHandleXaTx(mc, resKey, rescred, _spec);
				break;
		}
		return rh;
	} catch (ResourceException e) {
		throw e;
	} catch (Exception e) {
		throw new ResourceException(e);
	}
}
/*
 * Method to return a full String of the object with the values
 * of its fields
 * 
 * no params
 * 
 * returns String version of the complete object
 */
public String toFullString()
{
	return(this.toFullString("\t"));
}

/*
 * Method to return a full String of the object with the values
 * of its fields
 * 
 * param padding	The padding to prepend to each line
 * 
 * returns String version of the complete object
 */
public String toFullString(String padding)
{
	StringBuffer sb = new StringBuffer(1024);
	
	String myString = super.toString();
	sb.append(myString);
	sb.append(" = ");
	sb.append(System.getProperty("line.separator"));
	// Shows the shared static counter, not a value belonging to this instance.
	sb.append(padding + "_resid = " + _resid);
	sb.append(System.getProperty("line.separator"));
	sb.append(padding + "_cf = " + _cf);
	sb.append(System.getProperty("line.separator"));
	// The spec is indented one tab deeper than the padding passed in.
	sb.append(padding + "_spec = " + (_spec == null ? "null" : _spec.toFullString(padding + "\t")));
	sb.append(System.getProperty("line.separator"));
	sb.append(padding + "_mcf = " + _mcf);
	sb.append(System.getProperty("line.separator"));
	
	return(sb.toString());
}	

    
} // MCFResourceAllocator
