/*
 * Concrete final subclass of the abstract LocalStopTask, adding no members.
 */
package com.sybase.djc.server;

public final class LocalStopTask_DJC extends LocalStopTask
{
}
