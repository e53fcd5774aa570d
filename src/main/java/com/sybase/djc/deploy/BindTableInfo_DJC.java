/*
 * A concrete BindTableInfo subclass that adds no members and inherits all behaviour unchanged.
 */
package com.sybase.djc.deploy;

public final class BindTableInfo_DJC extends BindTableInfo
{
}
