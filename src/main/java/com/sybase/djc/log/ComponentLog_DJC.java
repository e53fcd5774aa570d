/*
 * Concrete ComponentLog that sends each message to one Log obtained for ComponentLog, at the
 * debug, error or warn level named by the method's prefix. Each log method asks the Log whether
 * its level is on, and only then calls its format_ partner. It then passes the text, its own
 * method name and this object to the matching Log call. Every format_ method except
 * format_debugClassIsNotAbstract packs its arguments into an Object array and fetches text from
 * LogMessageBundle under "com.sybase.djc.log.ComponentLog." plus the method name.
 * format_debugClassIsNotAbstract returns a literal.
 */
package com.sybase.djc.log;

import com.sybase.djc.attributes.Attribute;

final public class ComponentLog_DJC extends ComponentLog
    {
    /**
     * Static and shared by every instance, while each instance keeps its own class name from
     * ComponentLog.init. It is assigned by the static block at the bottom, during class
     * initialization, before any instance exists.
     */
    static Log $djc_log;

    /**
     * Uses the debug check, so this appears only when debug is enabled. warnClassIsNotAbstract,
     * with the same text, needs warn level instead.
     */
    public void debugClassIsNotAbstract ()
        {
        if ($djc_log.debug())
            {           
            String $message_1 = format_debugClassIsNotAbstract();
            $djc_log.debug(this, "debugClassIsNotAbstract", $message_1);
            }
        }

    /**
     * Unlike every other format_ method here, returns the fixed string without consulting
     * LogMessageBundle, so no bundle text is used for this message.
     */
    public String format_debugClassIsNotAbstract ()
        {
        String $djc_result;
        $djc_result = "class is not abstract";
        return $djc_result;
        }

    /**
     * The only error-level method in this class; formatting is skipped entirely when error output
     * is disabled.
     */
    public void errorExpectedReturnType (String method, String returnType, Attribute attribute)
        {
        if ($djc_log.error())
            {           
            String $message_1 = format_errorExpectedReturnType(method,returnType,attribute);
            $djc_log.error(this, "errorExpectedReturnType", $message_1);
            }
        }

    public String format_errorExpectedReturnType (String method, String returnType, Attribute attribute)
        {
        // The order is method, returnType, attribute, matching the signature in ComponentLog$SA.
        // attribute goes in as an Attribute object, not as a string.
        Object[] $params_1 = {method,returnType,attribute};
        // Fetched by bundle name on every call; nothing from it is kept between calls.
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // The key is the class name com.sybase.djc.log.ComponentLog, then '.', then
        // errorExpectedReturnType.
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.errorExpectedReturnType", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Same text as debugClassIsNotAbstract, but logged at warn level and taken from the bundle
     * rather than a literal.
     */
    public void warnClassIsNotAbstract ()
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnClassIsNotAbstract();
            $djc_log.warn(this, "warnClassIsNotAbstract", $message_1);
            }
        }

    public String format_warnClassIsNotAbstract ()
        {
        // An empty array is still passed for parameterless methods, so the bundle receives zero
        // arguments rather than null.
        Object[] $params_1 = {};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnClassIsNotAbstract", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Here and in every warn method below, the $djc_log.warn() check guards both the bundle lookup
     * and the Log call.
     */
    public void warnFieldIsNotFinal (String field)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnFieldIsNotFinal(field);
            $djc_log.warn(this, "warnFieldIsNotFinal", $message_1);
            }
        }

    public String format_warnFieldIsNotFinal (String field)
        {
        // A one-element array holding field. A null field is stored in the array as null.
        Object[] $params_1 = {field};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnFieldIsNotFinal", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    public void warnFieldIsNotPublic (String field)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnFieldIsNotPublic(field);
            $djc_log.warn(this, "warnFieldIsNotPublic", $message_1);
            }
        }

    /**
     * Key suffix warnFieldIsNotPublic; the ComponentLog$SA template for it appends "(ignored)"
     * after the field name.
     */
    public String format_warnFieldIsNotPublic (String field)
        {
        Object[] $params_1 = {field};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnFieldIsNotPublic", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * The method name passed to $djc_log.warn is a string literal, so renaming the method leaves
     * the logged name unchanged.
     */
    public void warnFieldIsNotStatic (String field)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnFieldIsNotStatic(field);
            $djc_log.warn(this, "warnFieldIsNotStatic", $message_1);
            }
        }

    public String format_warnFieldIsNotStatic (String field)
        {
        // Same one-element layout as the other field warnings; only the key suffix differs.
        Object[] $params_1 = {field};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnFieldIsNotStatic", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * attribute here is a String, unlike the Attribute object taken by errorExpectedReturnType and
     * the two warnParameter methods.
     */
    public void warnFieldNotFoundForAttribute (String attribute)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnFieldNotFoundForAttribute(attribute);
            $djc_log.warn(this, "warnFieldNotFoundForAttribute", $message_1);
            }
        }

    /**
     * The key ends in warnFieldNotFoundForAttribute; the single argument is the attribute text.
     */
    public String format_warnFieldNotFoundForAttribute (String attribute)
        {
        Object[] $params_1 = {attribute};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnFieldNotFoundForAttribute", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * First of four warnings about method modifiers (final, package-private, private, static); all
     * take only the method string.
     */
    public void warnMethodIsFinal (String method)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnMethodIsFinal(method);
            $djc_log.warn(this, "warnMethodIsFinal", $message_1);
            }
        }

    /**
     * The array holds just the method name; no attribute is passed even though the template names
     * a suppressing attribute.
     */
    public String format_warnMethodIsFinal (String method)
        {
        Object[] $params_1 = {method};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnMethodIsFinal", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Logged at warn level like the other modifier warnings; only the Log method name and bundle
     * key differ.
     */
    public void warnMethodIsPackagePrivate (String method)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnMethodIsPackagePrivate(method);
            $djc_log.warn(this, "warnMethodIsPackagePrivate", $message_1);
            }
        }

    /**
     * Key suffix warnMethodIsPackagePrivate, with method as the only argument.
     */
    public String format_warnMethodIsPackagePrivate (String method)
        {
        Object[] $params_1 = {method};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnMethodIsPackagePrivate", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Same shape as warnMethodIsFinal, reporting the private case.
     */
    public void warnMethodIsPrivate (String method)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnMethodIsPrivate(method);
            $djc_log.warn(this, "warnMethodIsPrivate", $message_1);
            }
        }

    public String format_warnMethodIsPrivate (String method)
        {
        Object[] $params_1 = {method};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnMethodIsPrivate", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Same shape as warnMethodIsFinal, reporting the static case.
     */
    public void warnMethodIsStatic (String method)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnMethodIsStatic(method);
            $djc_log.warn(this, "warnMethodIsStatic", $message_1);
            }
        }

    public String format_warnMethodIsStatic (String method)
        {
        Object[] $params_1 = {method};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnMethodIsStatic", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Counterpart of warnFieldNotFoundForAttribute for methods, again taking the attribute as a
     * String.
     */
    public void warnMethodNotFoundForAttribute (String attribute)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnMethodNotFoundForAttribute(attribute);
            $djc_log.warn(this, "warnMethodNotFoundForAttribute", $message_1);
            }
        }

    public String format_warnMethodNotFoundForAttribute (String attribute)
        {
        Object[] $params_1 = {attribute};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnMethodNotFoundForAttribute", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Reports a method for which no attribute supplied an implementation, passing only the method
     * string.
     */
    public void warnMethodNotImplemented (String method)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnMethodNotImplemented(method);
            $djc_log.warn(this, "warnMethodNotImplemented", $message_1);
            }
        }

    public String format_warnMethodNotImplemented (String method)
        {
        Object[] $params_1 = {method};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnMethodNotImplemented", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Takes no arguments, so only the key and the instance name distinguish the output.
     */
    public void warnPackageHasNoComponents ()
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnPackageHasNoComponents();
            $djc_log.warn(this, "warnPackageHasNoComponents", $message_1);
            }
        }

    public String format_warnPackageHasNoComponents ()
        {
        Object[] $params_1 = {};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        // Key suffix warnPackageHasNoComponents; the empty array matches the parameterless
        // signature.
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnPackageHasNoComponents", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Differs from warnPackageHasNoComponents only in method name and bundle key.
     */
    public void warnPackageHasNoComponentsField ()
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnPackageHasNoComponentsField();
            $djc_log.warn(this, "warnPackageHasNoComponentsField", $message_1);
            }
        }

    public String format_warnPackageHasNoComponentsField ()
        {
        Object[] $params_1 = {};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnPackageHasNoComponentsField", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * The only method here that takes an Exception rather than a String or Attribute.
     */
    public void warnPackageInfoNotFound (Exception exception)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnPackageInfoNotFound(exception);
            $djc_log.warn(this, "warnPackageInfoNotFound", $message_1);
            }
        }

    public String format_warnPackageInfoNotFound (Exception exception)
        {
        // The Exception object itself goes into the array, not its message or stack trace;
        // rendering it is left to the bundle.
        Object[] $params_1 = {exception};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnPackageInfoNotFound", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Three arguments in signature order: method, parameter, attribute, the last as an Attribute
     * object.
     */
    public void warnParameterNotFound (String method, String parameter, Attribute attribute)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnParameterNotFound(method,parameter,attribute);
            $djc_log.warn(this, "warnParameterNotFound", $message_1);
            }
        }

    public String format_warnParameterNotFound (String method, String parameter, Attribute attribute)
        {
        Object[] $params_1 = {method,parameter,attribute};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnParameterNotFound", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }

    /**
     * Takes the same three arguments as warnParameterNotFound; only the method name and key
     * differ.
     */
    public void warnParameterNotUsed (String method, String parameter, Attribute attribute)
        {
        if ($djc_log.warn())
            {           
            String $message_1 = format_warnParameterNotUsed(method,parameter,attribute);
            $djc_log.warn(this, "warnParameterNotUsed", $message_1);
            }
        }

    public String format_warnParameterNotUsed (String method, String parameter, Attribute attribute)
        {
        // Same array layout as format_warnParameterNotFound, so both templates can reference
        // method, parameter and attribute.
        Object[] $params_1 = {method,parameter,attribute};
        LogMessageBundle $mb_2 = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String $fm_3 = $mb_2.getLogMessage("com.sybase.djc.log.ComponentLog.warnParameterNotUsed", $params_1);
        String $djc_result = $fm_3;
        return $djc_result;
        }
    
    /**
     * Runs once when the class is initialized, before any instance method can use $djc_log.
     */
    static
        {
        // Requested for ComponentLog.class, the abstract parent, not for ComponentLog_DJC.
        $djc_log = LogManager.getInstance().getLog(ComponentLog.class);
        }
    }
