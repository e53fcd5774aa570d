/*
 * Describes BindingIterator's operations as flat string tables read in pairs: each even entry is a
 * Java method signature and the entry after it holds that method's data.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/BindingIterator_IDL.java
 */

public class BindingIterator_IDL {
    /**
     * Each data entry lists a helper class or ~ per slot; next_n has three slots and next_one two,
     * one more than their parameter count, while destroy's entry is empty.
     */
    public final static String [] HELPER_CLASSES = {
        "destroy()",
        "",
        "next_n(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder)",
        "~, com.sybase.djc.org.omg.CosNaming.BindingListHelper, ~",
        "next_one(com.sybase.djc.org.omg.CosNaming.BindingHolder)",
        "com.sybase.djc.org.omg.CosNaming.BindingHelper, ~"
    };

    /**
     * Parameter modes in parameter order, comma separated, such as in for how_many and out for bl.
     */
    public final static String [] PARAMETER_MODES = {
        "destroy()",
        "",
        "next_n(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder)",
        "in, out",
        "next_one(com.sybase.djc.org.omg.CosNaming.BindingHolder)",
        "out"
    };

    /**
     * Parameter names in declaration order; empty for destroy, which takes none.
     */
    public final static String [] PARAMETER_NAMES = {
        "destroy()",
        "",
        "next_n(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder)",
        "how_many, bl",
        "next_one(com.sybase.djc.org.omg.CosNaming.BindingHolder)",
        "b"
    };

    /**
     * Maps each Java signature to its bare operation name.
     */
    public final static String [] OPERATION_NAMES = {
        "destroy()",
        "destroy",
        "next_n(int, com.sybase.djc.org.omg.CosNaming.BindingListHolder)",
        "next_n",
        "next_one(com.sybase.djc.org.omg.CosNaming.BindingHolder)",
        "next_one"
    };
}
