/*
 * Concrete final subclass of the abstract LocalRestartTask, adding no members.
 */
package com.sybase.djc.server;

public final class LocalRestartTask_DJC extends LocalRestartTask
{
}
