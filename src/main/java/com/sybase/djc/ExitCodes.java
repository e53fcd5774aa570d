package com.sybase.djc;

/**
 * An interface of UNIX 'exit status' codes.
 */
public interface ExitCodes {
	/** An exit value indicating that all tasks completed successfully. */
	public static final int EXIT_OK = 0;
	/**
	 * Exit codes returned by the process to its caller.
	 */
	public static final int EXIT_ERROR = 1;
	public static final int EXIT_RETRY = 2;
	public static final int EXIT_RESTART = 8;
}
