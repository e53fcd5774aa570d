/*
 * Implements AntLog's messages by joining fixed text with parameters, following the templates
 * declared in AntLog$SA. The message without parameters returns its text as a constant; each other
 * method appends the literal parts to a fresh FormatBuffer and passes each parameter through
 * format, in template order, before taking the buffer's string.
 */
package com.sybase.djc.ant;

import com.sybase.djc.util.FormatBuffer;

public final class AntLog_DJC extends AntLog
{
    public String formatRoleConfigurationRequiresSecurityDomain()
    {
        String $djc_result;
        $djc_result = "Role configuration is only available for a security domain.";
        return $djc_result;
    }
    
    public String propertyConfigExceptionForClassField( java.lang.String fieldName, java.lang.String instName )
    {
        String $djc_result;
        
        FormatBuffer $fb_1 = new FormatBuffer();
        
        $fb_1.append("Exception while attempting to retrieve field ");
        // Parameters go through format rather than append, so the buffer decides how each value is
        // rendered; for fieldName id and instName b1 the parts run: lead-in, id, " on instance ",
        // b1.
        $fb_1.format( fieldName );
        $fb_1.append(" on instance ");
        $fb_1.format( instName );
        
        $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    public String propertyConfigExceptionForJavaBean( java.lang.String jbsProp )
    {
        String $djc_result;
        
        FormatBuffer $fb_1 = new FormatBuffer();
        
        $fb_1.append("Exception while attempting to get a JavaBean property for: ");
        $fb_1.format( jbsProp );
        
        $djc_result = $fb_1.toString();
        return $djc_result;
    }
    
    public String propertyConfigUnsupportedPropertyType( java.lang.String className )
    {
        String $djc_result;
        
        FormatBuffer $fb_1 = new FormatBuffer();
        
        $fb_1.append("Unsupported property conversion type: ");
        $fb_1.format( className );
        
        $djc_result = $fb_1.toString();
        return $djc_result;
    }
}
