/*
 * Final concrete subclass of the abstract ExportConfigCompiler that adds no members.
 */
package com.sybase.djc.deploy.exportconfig;

public final class ExportConfigCompiler_DJC
extends ExportConfigCompiler
{
}
