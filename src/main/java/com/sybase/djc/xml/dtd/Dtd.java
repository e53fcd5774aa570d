/*
 * Holds two public sorted maps, one for elements and one for attribute lists.
 */
package com.sybase.djc.xml.dtd;

import java.util.TreeMap;

public class Dtd {

	public TreeMap		elements	= new TreeMap();
	public TreeMap		attlists	= new TreeMap();

}
