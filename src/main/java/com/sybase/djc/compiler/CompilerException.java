package com.sybase.djc.compiler;

/**
 * Unchecked compiler error carrying a message or a wrapped exception's text.
 */
public class CompilerException extends RuntimeException {

	// PUBLIC METHODS

	public CompilerException(String message) {

		super(message);
	}

	public CompilerException(Exception ex) {

		// Only the wrapped exception's toString becomes the message; it is not set as the cause,
		// so its stack trace is printed to System.err here.
		super(ex.toString());
		ex.printStackTrace();
	}
}
