/*
 * Attribute type adding no fields or methods to those of Attribute.
 */
package com.sybase.djc.attributes;

public class IgnorePackagePrivateMethodsAttribute extends Attribute {

}
