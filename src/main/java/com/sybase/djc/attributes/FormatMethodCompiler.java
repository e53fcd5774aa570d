/*
 * Generates the body of an abstract method that returns a formatted string, working from the chunk
 * list of a format attribute. Literal chunks become appended string constants. Parameter chunks
 * become appended parameter values, optionally passed through a formatter expression. All of these
 * are collected in a FormatBuffer local whose toString() is the result. Placeholder names that
 * match no parameter fall back to built-in date and time values or a visible marker. A map of
 * parameter names is emptied as chunks reference them, and any names left at the end trigger an
 * unused-parameter warning.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.util.FormatBuffer;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FormatMethodCompiler extends AttributeCompiler {

    private FormatMethodAttribute _attribute;

    public FormatMethodCompiler(FormatMethodAttribute attribute) {
        _attribute = attribute;
    }

    public void abstractBody(Component component, Method method, MethodWriter mw) {
        _attribute.getFormat();
        List chunks = _attribute.getChunks();

        // Keys are parameter names and the values are never read. Each name is removed when a
        // chunk references it, and whatever remains is reported by checkParameters.
        HashMap notUsed = new HashMap();
        Iterator i = mw.getParameterList().iterator();
        while (i.hasNext()) {
            MethodParameter mp = (MethodParameter)i.next();
            notUsed.put(mp.name, Boolean.TRUE);
        }

        mw.notAbstract();

        // A format that is a single literal chunk needs no buffer, so the method returns the
        // constant string. No parameter can be referenced in that case, so every parameter is
        // reported unused.
        if (chunks.size() == 1) {
            FormatMethodAttribute.Chunk chunk = (FormatMethodAttribute.Chunk)chunks.get(0);
            // chunk type 1: literal text
            if (chunk.chunkType == 1) {
                checkParameters(component, mw, notUsed);
                mw.setResult(mw.string(chunk.text));
                return;
            }
        }

        LocalVariable fb = mw.newLocalVariable(FormatBuffer.class, "fb", 
            mw.newObject(FormatBuffer.class));

        i = chunks.iterator();
        while (i.hasNext()) {
            FormatMethodAttribute.Chunk chunk = (FormatMethodAttribute.Chunk)i.next();
            switch (chunk.chunkType) {
            case 1:
                mw.call(fb + ".append", mw.string(chunk.text));
                break;
            case 2:
                {
                    // Placeholder names are resolved against the method's parameters first, so a
                    // parameter called date shadows the built-in date value.
                    MethodParameter mp = mw.getParameterList().find(chunk.parameter);
                    if (mp == null) {
                        // Names without the Compiled suffix generate a runtime call, so each
                        // invocation formats the current clock. The Compiled variants format the
                        // clock now, during generation, and embed the result as a string literal.
                        if (chunk.parameter.equals("date")) {
                            mw.call(fb + ".append", 
                                mw.invoke("com.sybase.djc.util.FormatUtil.formatDate", 
                                    mw.invoke("java.lang.System.currentTimeMillis")));
                            break;
                        }
                        if (chunk.parameter.equals("dateCompiled")) {
                            mw.call(fb + ".append", 
                                mw.string(FormatUtil.formatDate(System.currentTimeMillis())));
                            break;
                        }
                        if (chunk.parameter.equals("time")) {
                            mw.call(fb + ".append", 
                                mw.invoke("com.sybase.djc.util.FormatUtil.formatTime", 
                                    mw.invoke("java.lang.System.currentTimeMillis")));
                            break;
                        }
                        if (chunk.parameter.equals("timeCompiled")) {
                            mw.call(fb + ".append", 
                                mw.string(FormatUtil.formatTime(System.currentTimeMillis())));
                            break;
                        }
                        if (chunk.parameter.equals("dateTime")) {
                            mw.call(fb + ".append", 
                                mw.invoke("com.sybase.djc.util.FormatUtil.formatDateTime", 
                                    mw.invoke("java.lang.System.currentTimeMillis")));
                            break;
                        }
                        if (chunk.parameter.equals("dateTimeCompiled")) {
                            mw.call(fb + ".append", 
                                mw.string(FormatUtil.formatDateTime(System.currentTimeMillis())));
                            break;
                        }
                        // Any other unmatched name is emitted as literal text such as [userId???],
                        // so it shows up in the output instead of stopping generation.
                        mw.call(fb + ".append", mw.string("[" + chunk.parameter + "???]"));
                    }
                    else {
                        if (chunk.formatter != null) {
                            // The formatter is a source-code template. Its ${subformatPattern}
                            // token is replaced by the chunk's pattern as a quoted string literal,
                            // and .format(param) is then applied to the resulting expression.
                            String formatter = StringUtil.replace(chunk.formatter, 
                                "${subformatPattern}", mw.string(chunk.subformatPattern));
                            mw.call(fb + ".append", mw.invoke(formatter + ".format", 
                                mp.name));
                        }
                        else {
                            // Without a formatter, the buffer's own format method renders the
                            // parameter value.
                            mw.call(fb + ".format", mp.name);
                        }
                        notUsed.remove(mp.name);
                    }
                }
                break;
            default:
                // Only chunk types 1 (literal) and 2 (parameter) are handled; any other type
                // aborts generation.
                throw new SystemException("chunkType = " + chunk.chunkType);
            }
        }
        checkParameters(component, mw, notUsed);
        mw.setResult(fb + ".toString()");
    }

    /**
     * Only abstract methods get a generated body; concrete methods are skipped.
     */
    public boolean ignoreMethod(Component component, Method method) {
        return !Modifier.isAbstract(method.getModifiers());
    }

    /**
     * Emits one warning per remaining name. HashMap iteration means the warnings come in no fixed
     * order.
     */
    private void checkParameters(Component component, MethodWriter mw, HashMap notUsed) {
        Iterator i = notUsed.keySet().iterator();
        while (i.hasNext()) {
            String parameter = (String)i.next();
            getCompiler(component).warnParameterNotUsed(mw, parameter, _attribute);
        }
    }
}
