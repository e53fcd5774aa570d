/*
 * Declares the operations of the extended naming context. Every inherited NamingContextOperations
 * method is declared again with the same signature, and four methods are added. These convert
 * between NameComponent arrays and strings, build a URL from an address, or resolve a string name.
 */
package com.sybase.djc.org.omg.CosNaming;

import com.sybase.djc.org.omg.CosNaming.NamingContextExtPackage.InvalidAddress;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;

import org.omg.CORBA.portable.IDLEntity;

public interface NamingContextExtOperations extends NamingContextOperations,
        IDLEntity {
    @Override
    NamingContext bind_new_context(NameComponent[] n) throws NotFound,
            AlreadyBound, CannotProceed, InvalidName;

    @Override
    NamingContext new_context();

    @Override
    void list(int how_many, BindingListHolder bl, BindingIteratorHolder bi);

    @Override
    void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName;

    @Override
    org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound,
            CannotProceed, InvalidName;

    @Override
    void rebind_context(NameComponent[] n, NamingContext nc) throws NotFound,
            CannotProceed, InvalidName;

    @Override
    void rebind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound,
            CannotProceed, InvalidName;

    @Override
    void bind_context(NameComponent[] n, NamingContext nc) throws NotFound,
            CannotProceed, InvalidName, AlreadyBound;

    @Override
    void bind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound,
            CannotProceed, InvalidName, AlreadyBound;

    /**
     * Converts a NameComponent array to a single string; InvalidName is its only declared failure.
     */
    java.lang.String to_string(NameComponent[] n) throws InvalidName;

    /**
     * Works in the opposite direction to to_string and parses a string into a NameComponent array.
     */
    NameComponent[] to_name(java.lang.String sn) throws InvalidName;

    /**
     * Combines an address string and a string name into one URL string; a bad address and a bad
     * name fail with separate exceptions.
     */
    java.lang.String to_url(java.lang.String addr, java.lang.String sn)
            throws InvalidAddress, InvalidName;

    /**
     * Looks up an object from a string name instead of a NameComponent array, and declares the
     * same failures as resolve.
     */
    org.omg.CORBA.Object resolve_str(java.lang.String n) throws NotFound,
            CannotProceed, InvalidName;
}
