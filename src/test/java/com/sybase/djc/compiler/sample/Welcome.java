package com.sybase.djc.compiler.sample;

import com.sybase.djc.Component;

/**
 * A component whose static field needs the Greeting component, made when the package loads.
 */
public abstract class Welcome
{
    public static final Component component = new Component(Welcome.class);

    /**
     * This runs when Welcome is initialized, so loading Welcome needs Greeting compiled.
     */
    public static final Greeting greeting = Greeting.getInstance();
}
