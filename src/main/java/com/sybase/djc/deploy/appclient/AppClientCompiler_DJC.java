/*
 * Final subclass of AppClientCompiler that declares no members of its own.
 */
package com.sybase.djc.deploy.appclient;

public final class AppClientCompiler_DJC
    extends AppClientCompiler
{
}
