/*
 * Final concrete subclass of ObjectRef that adds no members of its own.
 */
package com.sybase.djc.rmi.iiop;

public final class ObjectRef_DJC
    extends ObjectRef
{
}
