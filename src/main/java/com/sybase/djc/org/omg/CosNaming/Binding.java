/*
 * Pairs a name, given as a NameComponent array, with a BindingType. The fields are public and are
 * also reachable through get/set pairs, which store and return the same references without
 * copying.
 */
package com.sybase.djc.org.omg.CosNaming;

/**
 * com/sybase/djc/org/omg/CosNaming/Binding.java
 */

public final class Binding implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Leaves both fields null.
     */
    public Binding() {
        // empty
    }

    public Binding(NameComponent [] _binding_name, BindingType _binding_type) {
        binding_name = _binding_name;
        binding_type = _binding_type;
    }

    public void setBinding_name(NameComponent[] _binding_name) {
        binding_name = _binding_name;
    }

    public NameComponent[] getBinding_name() {
        return binding_name;
    }

    public void setBinding_type(BindingType _binding_type) {
        binding_type = _binding_type;
    }

    public BindingType getBinding_type() {
        return binding_type;
    }

    public NameComponent[] binding_name;
    public BindingType binding_type;


}
