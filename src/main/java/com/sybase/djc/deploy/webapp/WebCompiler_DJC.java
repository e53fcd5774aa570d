/*
 * Provides a final, concrete, empty subclass of WebCompiler.
 */
package com.sybase.djc.deploy.webapp;

public final class WebCompiler_DJC extends WebCompiler {}
