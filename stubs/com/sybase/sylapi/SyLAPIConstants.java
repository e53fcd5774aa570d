// Stand-in for the licence API's constants interface (SyLAPIConstants): its callers use none of its values.
package com.sybase.sylapi;

public interface SyLAPIConstants
{
}
