/*
 * A concrete final subclass of IDLCompiler that adds no members.
 */
package com.sybase.djc.deploy.idl;

public final class IDLCompiler_DJC extends IDLCompiler {

}
