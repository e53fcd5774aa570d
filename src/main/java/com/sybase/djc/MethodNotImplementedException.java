package com.sybase.djc;

/**
 * Thrown when a method that has no implementation is called.
 */
public class MethodNotImplementedException extends RuntimeException
{
}
