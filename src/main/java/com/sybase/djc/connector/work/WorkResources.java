package com.sybase.djc.connector.work;

import com.sybase.djc.connector.resource.ResourceManager;
import com.sybase.djc.connector.resource.ResourceManagerImpl;

/**
 * <code>WorkResources</code> provides NLS support for
 * this package
 *
 */
public class	WorkResources
{
  	/**
  	 * Static access only.
  	 */
  	private WorkResources(){ }
  	
  	/**
  	 * These constants are keys used to look up localized messages.
  	 */
  	public static final String	WORK_STATE_NOT_VALID_FOR_STATE		=	"Work State Not Valied For State";
	public static final String	WORK_MANAGER_NOT_READY		=	"Work Manager not Ready";
	public static final String	WORK_NULL_WORK_SUBMITTED		=	"Null work Submitted";
	public static final String	WORK_REJECTED				= "Work Rejected";
	public static final String	WORK_TIMEDOUT				= "Work timed out";
	public static final String	WORK_REJECTED_TRANS_ALREADY_ACTIVE	= "Work Rejected Transaction Already Active";
	public static final	String	WORK_COMPLETED_WITH_EXCEPTION	=	"Work Completed With Exception";
    
    	
	/**
	 * Messages are resolved through the resource bundle tied to this class.
	 */
	private static ResourceManager _resources = new ResourceManagerImpl(WorkResources.class);


    /**
     *   Resource string for input <code>localKey</code>
     *
     *   @param  localKey    Error code
     *   @return String Message represented by <code> localKey </code>
     */
	public static String getString(String localKey)
	{
		// This result comes from the resource manager; missing keys are handled there.
		return _resources.getString(localKey);
	}
    
	/**
	 *   Resource string for input <code>localKey</code>
	 *
	 *@param  localKey    Error code
	 *@param arguments A collection of variables that can be tagged into the message
	 *@return String Message represented by <code> localKey </code>
	 */
	public static String getString(String localKey, Object[] arguments)
	{
		// The arguments fill placeholders in the resolved message.
		return _resources.getString(localKey, arguments);
	}
}
