/*
 * Final subclass of DtdCompiler whose no-argument constructor calls init() once during
 * construction.
 */
package com.sybase.djc.xml.dtd;

public final class DtdCompiler_DJC extends DtdCompiler {

	public DtdCompiler_DJC() {
		init();
	}
}
