package com.sybase.djc.attributes;

/**
 * Tells the code generator that fields should not be automatically initialized.
 */
public class NoAutoInitAttribute extends Attribute {
    // empty
}
