/*
 * Final, empty subclass of ApplicationClient adding no members of its own.
 */
package com.sybase.djc.client;

final public class ApplicationClient_DJC extends ApplicationClient
{
}
