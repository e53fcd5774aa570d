package com.sybase.djc.web;

/**
 * Repository type of a web application module. Its instances are the packages
 * "web.components.<name>" (see Repository.getProperties and getInstanceNames).
 */
public abstract class WebModule
{
}
