package com.sybase.djc;

/**
 * Instances of InstanceWasRemoved are thrown when an attempt is made to use a
 * persistent object that was removed within the same transaction.
 */
public class InstanceWasRemovedException extends RuntimeException
{
}
