package com.sybase.djc.ws;

import javax.wsdl.Definition;

import org.apache.axis.wsdl.toJava.Emitter;
import org.apache.axis.wsdl.toJava.JavaGeneratorFactory;

/**
 * Factory of Generator that get instantiated to dispatch WSDL 
 * process to the right Generator. Using the inherited functions
 * 
 *
 */
public class JaxRpcGeneratorFactory extends JavaGeneratorFactory
{
    public JaxRpcGeneratorFactory()
    {
        super();
    }
    
    public JaxRpcGeneratorFactory(Emitter emitter)
    {
        super(emitter);
    }

    /**
     * Keeps the standard definition generators from the parent and registers JaxRpcDeployWriter as
     * an extra generator for the whole WSDL Definition.
     */
    protected void addDefinitionGenerators()
    {
        super.addDefinitionGenerators();
        // Added after the parent's generators, so both kinds run for a Definition.
        addGenerator(Definition.class, JaxRpcDeployWriter.class);
    }
}
