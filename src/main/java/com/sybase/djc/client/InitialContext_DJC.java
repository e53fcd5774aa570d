/*
 * Final, empty subclass of InitialContext that adds no members or behavior.
 */
package com.sybase.djc.client;

final public class InitialContext_DJC extends InitialContext
{
}
