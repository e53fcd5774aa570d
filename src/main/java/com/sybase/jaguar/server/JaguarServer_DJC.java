package com.sybase.jaguar.server;

/**
 * Concrete JaguarServer; it adds nothing to the base class.
 */
final public class JaguarServer_DJC extends JaguarServer
{
}
