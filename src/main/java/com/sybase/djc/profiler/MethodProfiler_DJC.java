/*
 * Final, empty subclass of the abstract MethodProfiler, adding no members.
 */
package com.sybase.djc.profiler;

public final class MethodProfiler_DJC extends MethodProfiler {

}
