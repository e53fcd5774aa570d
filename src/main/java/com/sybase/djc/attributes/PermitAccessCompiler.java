/*
 * Checks at compile time that a component carrying PermitAccessAttribute also carries
 * AccessControlAttribute. If it does not, compile throws a SystemException that names the
 * component; otherwise compile adds nothing to the class.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.ClassWriter;

public class PermitAccessCompiler extends AttributeCompiler {
    public PermitAccessCompiler(PermitAccessAttribute attr) {
        _attribute = attr;
    }

    public void compile(Component component, ClassWriter cw) {
        // A null result from find means the component has no AccessControlAttribute.
        if (component.getAttributes().find(AccessControlAttribute.class) == null) {
            throw new SystemException(
              component.getName() + 
              " uses PermitAccessAttribute, but is missing" +
              " AccessControlAttribute");
        }
    }
    
    private PermitAccessAttribute _attribute;
}
