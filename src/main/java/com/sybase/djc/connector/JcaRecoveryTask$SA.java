/*
 * Lists one LogMethod attribute that ties infoUnableToRecover(String) to a message template into
 * which the module argument is substituted.
 */
package com.sybase.djc.connector;

import com.sybase.djc.attributes.Attribute;
import com.sybase.djc.attributes.AttributeFactory;

public class JcaRecoveryTask$SA extends AttributeFactory
{
public static final Attribute[]  attributes = 
{
AttributeFactory.LogMethod("infoUnableToRecover(java.lang.String module)").message("Unable to recover: ${module} because we couldn't obtain ResourceHandle"),
};

}
