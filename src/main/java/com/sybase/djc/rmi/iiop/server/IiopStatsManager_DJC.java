/*
 * Final concrete subclass of the abstract IiopStatsManager that declares no members of its own.
 */
package com.sybase.djc.rmi.iiop.server;

public final class IiopStatsManager_DJC extends IiopStatsManager 
{
}
