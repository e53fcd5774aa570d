/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.sybase.djc.properties;

public class MissingRequiredPropertyException extends RuntimeException
{
	public MissingRequiredPropertyException(String message) {
		super(message);
	}
}
