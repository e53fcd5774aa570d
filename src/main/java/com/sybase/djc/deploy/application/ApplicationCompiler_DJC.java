/*
 * Declares a final subclass of ApplicationCompiler that adds no members of its own.
 */
package com.sybase.djc.deploy.application;

public final class ApplicationCompiler_DJC extends ApplicationCompiler {
}
