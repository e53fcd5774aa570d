package com.sybase.djc.connector.work;

public final class WorkProcessor_DJC extends WorkProcessor {

	public WorkProcessor_DJC()
	{
		super();
		
		// Each construction runs init, which starts a new processing daemon thread.
		init();		
	}
	
}
