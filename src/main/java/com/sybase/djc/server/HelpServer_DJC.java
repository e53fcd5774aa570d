/*
 * Concrete HelpServer subclass that adds nothing, so all of its behaviour comes from HelpServer.
 */
package com.sybase.djc.server;

final public class HelpServer_DJC extends HelpServer
{
}
