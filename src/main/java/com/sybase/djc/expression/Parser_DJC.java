/*
 * Concrete parser whose constructor calls init() so each instance is ready once built.
 */
package com.sybase.djc.expression;

public final class Parser_DJC extends Parser
{
    public Parser_DJC()
    {
	init();
    }
}
