package com.sybase.djc.ant;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.tools.ant.BuildException;

/**
 * PropertyHelper
 * 
 * PropertyHelper is a supporting class for use with ant. It provides the logic
 * to resolve djc specific properties.
 */

public class PropertyHelper {
    
    /**
     * Reads a single shared log for building error messages.
     */
    private static AntLog _antLog = AntLog.getInstance();
    /**
     * Does replacement on properties that occur in values of the form "${x}". 
     * 
     * Occurrences of ${host.name} are replaced with the host name. Properties
     * strings of the form ${djc:componentName:propertyName} and
     * ${jbs:className:propertyName} are substituted; any other property
     * reference is left unchanged.
     * 
     * @param  inProp  The original property
     * @return String   The property, with replacements made.
     */
    public static String replaceProperties(String inProp) {
        
        // Builds the result as text before each reference, then its replacement or the reference
        // unchanged, then any trailing text.
        StringBuffer outBuffer = new StringBuffer(128);
        
        String tempProp = new String("");

        // Go ahead and get all host.name property substitutions taken care of
        inProp = StringUtil.replace(inProp, "${host.name}", ProcessInfo.getHostName());
        tempProp = inProp;
        
        int startPos = tempProp.indexOf("${");
        // Only the first "}" is found, so a "}" before the first "${" makes the guard below skip
        // all resolving.
        int endPos   = tempProp.indexOf("}");
        
        // If start and end aren't -1 then we have a property to resolve 
        if ((startPos != -1) && (endPos != -1)) {
            
            // An empty property will look like '${x}', so assume no resolution is needed if the length
            // between start and end pos is not greater than 2 characters.  If the end pos falls
            // before the start pos, assume that no replacement is required.
            if (startPos+2 < endPos) {
                
                String prop = null;
                String value = null;
                String preProp = null;
                String postProp = null;
 
                // A '$' directly before the property marks it as escaped
                boolean escaped = false;
                
                // While there is a property to resolve, keep trying to resolve
                while (startPos != -1) {
                    
                    preProp = tempProp.substring(0, startPos);
                    // Once set, escaped is never reset, so every later reference in the same input
                    // is also left unresolved.
                    if (preProp.endsWith("$")) {
                        escaped  = true;
                    }
                    
                    // If there is a prePortion then reduce the current prop value by stripping off 
                    // the prePortion.  This will allow the searching for the next property value to
                    // work with a smaller search footprint. 
                    if ((preProp != null) && (preProp.length() > 0)) {
                        // Moves the window so the reference begins at 0, e.g. "ab${x}" becomes
                        // "${x}" with end moved from 5 to 3.
                        tempProp = tempProp.substring(startPos);
                        endPos -= startPos;
                        startPos = 0;
                    }
                    
                    // See if there is a post property portion to consider.  If so, 
                    // strip it out and hold the post portion separately
                    postProp = "";
                    // Splits off what follows "}", e.g. "${a}bc" leaves "${a}" and keeps "bc" for
                    // the next pass.
                    if (endPos+1 < tempProp.length()) {
                        postProp = tempProp.substring(endPos+1);
                        tempProp = tempProp.substring(0, endPos+1);
                    }
                    
                    if (!escaped) {
                        if (tempProp.startsWith("${djc:")) {
                            // Takes the text between the prefix and "}", e.g. "${djc:C:p}" gives
                            // "C:p".
                            prop = tempProp.substring("${djc:".length(), endPos);
                            value = replaceDjcProperty(prop);
                        } else if (tempProp.startsWith("${jbs:")) {
                            prop = tempProp.substring("${jbs:".length(), endPos);
                            value = replaceJavaBeanStaticProperty(prop);
                        } else {
                            // Other properties are left unresolved
                            value = null;
                        }
                    } else {
                        // There was an escape indicator so we don't try to resolve the value
                        value = null;
                    }  

                    if ((preProp != null) && (preProp.length() > 0)) {
                        outBuffer.append(preProp);
                    }
                    
                    if (value != null) {
                        outBuffer.append(value);
                    }
                    else {
                        // Unresolved properties are copied unchanged
                        outBuffer.append(tempProp);   
                    }
                    
                    if ((postProp != null) && (postProp.length() > 0)) {
                        // See if there are any more properties to resolve.  If so, tack
                        // on the additional property and keep looping.
                        tempProp = postProp;
                        // The next pass searches only the remaining text; if it holds no "${",
                        // startPos becomes -1 and it is appended after the loop.
                        startPos = tempProp.indexOf("${");
                        endPos   = tempProp.indexOf("}", startPos);
                        if (endPos == -1) {
                            startPos = -1;
                        }
                                        
                    } else {
                        // Setting tempProp to the empty remainder stops the text from being
                        // appended twice after the loop.
                        startPos = -1;
                        tempProp = postProp;
                    } 
                    
                }  //  while (startPos != -1)
            }
        } 
        
        // After tacking on the remaining portion to resolve we are done
        if ((tempProp != null) && (tempProp.length() > 0)) {
            outBuffer.append(tempProp);
        }
        
        return outBuffer.toString(); 
    }
    
    /**
     * Retrieve the system property value. 
     * 
     * @param sysProp  the system property name
     * @return the system property value, or null if it is not set
     */
    protected static String replaceSystemProperty(String sysProp) {
        
        return System.getProperty(sysProp);
    }
    
    
    /**
     * Jumps through a number of hoops to determine if a djc property is
     * available and then jumps through more hoops to return the value.
     * 
     * The first thing it does is separate out a componentName and propertyName value.
     * 
     * 
     * @return String  null If a property cannot be resolved.
     */
    protected static String replaceDjcProperty(String djcProp) {
        
        String repProp = null;
        
        if ((djcProp != null) && (djcProp.length() > 0)) {
            
            // Decompose the djc property into a componentName and  property name to use for resolution
            int cpos = djcProp.indexOf(":");
         
            // Without a ':' cpos is -1 and substring throws, so the text must be
            // "componentName:propertyName".
            String compName = djcProp.substring(0, cpos);
            String propName = djcProp.substring(cpos + 1);
            
            // Attempt to find the component based on componentName value
            Component comp = null;
            
            comp = Component.forName(compName);
            
            if (comp != null) {
                // We have a component; get the property value
                // from the component if one is available. 
                PropertyMap pm = comp.getProperties();
                if (pm != null) {
                     repProp = pm.getProperty(propName);
                }
            } 
            
            // The fallback reads a public field named propertyName plus "Property", e.g. "port"
            // reads the field portProperty.
            if ((repProp == null) && comp != null) {
              
                // The value cannot be found in the component properties.  See if there is a name value
                // match on a component class field.
                Object obj = comp.getInstance();
                Object propObj = getClassFieldValue(obj, propName + "Property");
                repProp = convertPropToString(propObj);
            }

        }
        
        return repProp;
    }
    
    
    /**
     * Attempts to retrieve the field value for the object, using the field name information.  If
     * any exception is encountered, convert it to a BuildException for caller awareness.
     */
    protected static String getClassFieldValue(Object inst, String fieldName) {
        
        String fieldValue = null;
        
        try {
           
            Class c = inst.getClass();
            Field f = c.getField(fieldName);
            
            Object propObj = f.get(inst);
            // Only String or StringProperty values are accepted; other types throw from
            // convertPropToString.
            fieldValue = convertPropToString(propObj);
            
        } catch (Exception e) {
            throw new BuildException(
                    _antLog.propertyConfigExceptionForClassField(fieldName, inst.toString()),
                    e);
        }
        
        
        return fieldValue;
 }
    
    
    /**
     * Uses the class.method pair to resolve the property value by calling
     * the static getter of the named class.
     */
    protected static String replaceJavaBeanStaticProperty(String jbsProp) {
        
        String repProp = null;
        
        if ((jbsProp != null) && (jbsProp.length() > 0)) {
            
            // Decompose the javabean static property into a className and property name to use for resolution
            int cpos = jbsProp.indexOf(":");
         
            String compName = jbsProp.substring(0, cpos);
            String propName = jbsProp.substring(cpos + 1);

            try {
                Class c = Class.forName(compName);
                Method m = c.getMethod("get" + propName, (Class[])null);
                
                // Use the method call to retrieve the value
                Object propObj = m.invoke(null, (Object[])null); 
                repProp = convertPropToString(propObj);
                
            }catch (Exception e) {
                // Any failure, such as an unknown class, a missing method or a missing ':',
                // becomes a BuildException naming the whole reference.
                throw new BuildException(
                        _antLog.propertyConfigExceptionForJavaBean(jbsProp),
                        e);

            }
        }
        
        return repProp;
    }
    
    
    
    /**
     *  Converts a String or StringProperty value to a String; any other
     *  type causes a BuildException.
     */
    protected static String convertPropToString(Object propObj) {
        
        String rc = null;
        
        // Null input yields null, which leaves the reference unresolved in replaceProperties.
        if (propObj != null) {
            if (propObj instanceof String) {
                rc = (String)propObj;
            }  else if (propObj instanceof StringProperty ) {
                StringProperty sp = (StringProperty)propObj;
                rc = sp.getString();
            }  else {
                throw new BuildException(
                        _antLog.propertyConfigUnsupportedPropertyType(propObj.getClass().getName()));
            }
                 
        }    
        
        return rc;
    }
 
}
