package com.sybase.djc.compiler;

import java.io.PrintStream;

/**
 * Supplies the stream for compiler log output, which is always System.out.
 */
public abstract class CompilerLog {

	public static PrintStream getPrintStream() {
		
		return System.out;
	}
}
