package com.sybase.djc.connector.utils.test;

import com.sybase.djc.connector.utils.BeanUtils;

import junit.framework.TestCase;

/**
 * A placeholder test that always fails.
 */
public class BeanUtilsTest extends TestCase
{	
	BeanUtils beanUtils;
	
	/*
	 * Class under test for void setBeanProps(Object, PropertyMap, String)
	 */
	public void testSetBeanProps() throws Exception
	{				
		// This always fails until a real test replaces it.
		fail("Test is not implemented");		
	}
}
