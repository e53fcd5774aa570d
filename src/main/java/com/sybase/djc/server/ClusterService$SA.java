/*
 * Marks the service as a shared object exposed through the IIOP ClusterService remote interface.
 * Each forget method runs in a new transaction, and both logged-invoke methods require an existing
 * caller transaction.
 */
package com.sybase.djc.server;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class ClusterService$SA extends AttributeFactory {
    public static final Attribute attributes[] = {
	SharedObject(),
	RemoteInterface().value(com.sybase.djc.rmi.iiop.ClusterService.class).
	id("IDL:com/sybase/djc/rmi/iiop/ClusterService:1.0"),
        Transaction("forgetRequest(java.lang.String key)").
        type(RequiresNew),
        Transaction("forgetResponse(java.lang.String key)").
        type(RequiresNew),
        Transaction("invokeWithRequestLog(com.sybase.djc.util.MethodCall mc)").
        type(Mandatory),
        Transaction("invokeWithResponseLog(com.sybase.djc.util.MethodCall mc)").
        type(Mandatory),
       
    };
}
