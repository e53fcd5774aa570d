package com.sybase.jms.server;

/**
 * Carries no members of its own; all behaviour comes from ConnectionFactory.
 */
public final class ConnectionFactory_DJC extends ConnectionFactory
{
}
