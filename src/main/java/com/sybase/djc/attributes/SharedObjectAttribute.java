/*
 * A stateless marker attribute: only its presence on a component is recorded.
 */
package com.sybase.djc.attributes;

public class SharedObjectAttribute extends Attribute
{
}
