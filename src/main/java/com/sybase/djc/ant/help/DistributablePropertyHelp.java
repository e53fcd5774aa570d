/*
 * Declares an empty help class with no fields or methods.
 */
package com.sybase.djc.ant.help;

public class DistributablePropertyHelp
{
}
