package com.sybase.djc.compiler.sample;

import com.sybase.djc.Component;

/**
 * A component of the test's own whose format method has a number pattern.
 */
public abstract class Invoice
{
    public static final Component component = new Component(Invoice.class);

    public abstract String formatTotal(double cost);

    public static void main(String[] args) throws Exception
    {
        System.out.println(((Invoice) component.getInstance()).formatTotal(Double.parseDouble(args[0])));
    }
}
