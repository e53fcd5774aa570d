/*
 * Declares the naming context operations shared by plain and extended contexts: binding,
 * rebinding, resolving and unbinding by a NameComponent array path, listing bindings, and creating
 * contexts.
 */
package com.sybase.djc.org.omg.CosNaming;

import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.AlreadyBound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;

import org.omg.CORBA.portable.IDLEntity;

public interface NamingContextOperations extends IDLEntity {
    /**
     * bind and bind_context can also fail with AlreadyBound, which rebind and rebind_context do
     * not declare.
     */
    void bind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound,
            CannotProceed, InvalidName, AlreadyBound;

    void bind_context(NameComponent[] n, NamingContext nc) throws NotFound,
            CannotProceed, InvalidName, AlreadyBound;

    void rebind(NameComponent[] n, org.omg.CORBA.Object obj) throws NotFound,
            CannotProceed, InvalidName;

    void rebind_context(NameComponent[] n, NamingContext nc) throws NotFound,
            CannotProceed, InvalidName;

    org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound,
            CannotProceed, InvalidName;

    void unbind(NameComponent[] n) throws NotFound, CannotProceed, InvalidName;

    /**
     * Returns nothing directly; results come back through the BindingListHolder and
     * BindingIteratorHolder arguments.
     */
    void list(int how_many, com.sybase.djc.org.omg.CosNaming.BindingListHolder bl,
            com.sybase.djc.org.omg.CosNaming.BindingIteratorHolder bi);

    /**
     * Like list, new_context declares no checked exceptions.
     */
    NamingContext new_context();

    NamingContext bind_new_context(NameComponent[] n) throws NotFound,
            AlreadyBound, CannotProceed, InvalidName;
}
