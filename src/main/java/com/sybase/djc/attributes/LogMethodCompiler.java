/*
 * Implements an abstract logging method declared on a component by generating two methods. A
 * helper named format_<method> takes the same parameters and builds the message string. Trace and
 * Debug levels format it inline with FormatMethodCompiler. Info and higher levels register a
 * numbered-placeholder template in a message bundle and fetch it at run time. The abstract method
 * itself uses a static log field, created once per class, to check the level and pass the
 * formatted message on. Only void and String return types are accepted.
 */
package com.sybase.djc.attributes;

import com.sybase.djc.Component;
import com.sybase.djc.compiler.AttributeCompiler;
import com.sybase.djc.compiler.LocalVariable;
import com.sybase.djc.compiler.MethodWriter;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.log.LogMessageBundleCreater;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.MethodParameter;
import com.sybase.djc.util.StringUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.List;

public class LogMethodCompiler extends AttributeCompiler {

    private static final String LOG = "$djc_log";
    /**
     * Indexed by LogMethodAttribute's level, 1 to 7, and slot 0 is a placeholder since no level is
     * 0. The lowercased entry is the method called on the log; for example, level 4 gives warn.
     */
    private static final String [] LOG_LEVEL = {"?", "Trace", "Debug", "Info",
        "Warn", "Error", "Fatal", "Audit"};
    private static final String EXPECTED_RETURN_TYPE = "void or java.lang.String";

    private LogMethodAttribute _attribute;

    public LogMethodCompiler(LogMethodAttribute attribute) {
        _attribute = attribute;
    }

    public void abstractBody(Component component, Method method, MethodWriter mw) {
        // FormatMethodCompiler.abstractBody never reads its method argument, so the null passed
        // below is not used.
        AttributeCompiler formatAC = new FormatMethodCompiler(_attribute.getFormatMethodAttribute());
        String formatMethodName = "format_" + method.getName();
        MethodWriter format = mw.newMethod(method, formatMethodName);
        format.setReturnType(String.class);
        // The helper shares the logged method's parameter list, so the generated call can forward
        // the arguments unchanged.
        format.setParameterList(mw.getParameterList());
        format.beginMethod();
        format.newResult();
        // levels below Info are formatted inline, the rest via the message bundle
        if (_attribute.getLogLevel() < 3) {
            formatAC.abstractBody(component, null, format);
        }
        else {
            createInfoMsgFormatter(component, mw, format);
        }
        format.returnResult();
        format.endMethod();

        // The log field is created only once per generated class, since several log methods on one
        // component share it.
        if (! mw.hasStaticField(LOG)) {
            mw.newStaticField("com.sybase.djc.log.Log", LOG, 
                mw.invoke("com.sybase.djc.log.LogManager.getInstance().getLog", 
                    component.getBaseClass().getName() + ".class"));
        }

        mw.notAbstract();
        String logMethod = LOG_LEVEL[_attribute.getLogLevel()].toLowerCase();
        Class returnType = method.getReturnType();
        // For void methods the message is formatted only inside the block guarded by the
        // no-argument level call, so nothing is formatted when that check is false.
        if (returnType == void.class) {
            mw.beginIf(mw.invoke(LOG + "." + logMethod));
            LocalVariable message = mw.newLocalVariable(String.class, "message", 
                mw.invoke("this." + formatMethodName, mw.getParameterList()));
            mw.call(LOG + "." + logMethod, "this", mw.string(method.getName()), message);
            mw.endIf();
        }
        else if (returnType == String.class) {
            // A String method must return the message even when the check is false, so the message
            // is formatted before the check and becomes the result.
            LocalVariable message = mw.newLocalVariable(String.class, "message", 
                mw.invoke("this." + formatMethodName, mw.getParameterList()));
            mw.beginIf(mw.invoke(LOG + "." + logMethod));
            mw.call(LOG + "." + logMethod, "this", mw.string(method.getName()), message);
            mw.endIf();
            mw.setResult(message);
        }
        else {
            // Other return types are reported to the compiler, and the generated body carries an
            // error instead of code.
            getCompiler(component).errorExpectedReturnType(method, EXPECTED_RETURN_TYPE, _attribute);
            mw.error("expected return type " + EXPECTED_RETURN_TYPE);
        }
    }

    /**
     * Only abstract methods get a generated body; concrete methods are skipped.
     */
    public boolean ignoreMethod(Component component, Method method) {
        return !Modifier.isAbstract(method.getModifiers());
    }

    /**
     * Builds the helper body for Info and higher levels. Parameters take placeholder indexes in
     * declaration order: with parameters (user, count) and the format "User ${user} has ${count}",
     * the template becomes "User {0} has {1}" and the array source becomes new Object[]{user,
     * count}. Placeholders that name no parameter, such as ${date}, then take the next indexes,
     * and their values are appended to the array.
     */
    @SuppressWarnings("boxing")
    private void createInfoMsgFormatter(Component component, MethodWriter mw, 
        MethodWriter format) {
        StringBuffer objsBuf = new StringBuffer();
        objsBuf.append("new Object[]{");
        String fmStr = _attribute.getFormatMethodAttribute().getFormat();
        int n = 0;
        // Shared by both loops, so a comma separates array elements whether they came from
        // parameters or from built-in names.
        boolean first = true;
        Iterator i = format.getParameterList().iterator();
        while (i.hasNext()) {
            MethodParameter mp = (MethodParameter)i.next();

            if (first) {
                first = false;
            }
            else {
                objsBuf.append(", ");
            }
            objsBuf.append(mp.name);

            fmStr = StringUtil.replace(fmStr, "${" + mp.name + "}", "{" + n + "}");

            n++;
        }

        List chunks = _attribute.getFormatMethodAttribute().getChunks();
        i = chunks.iterator();
        while (i.hasNext()) {
            FormatMethodAttribute.Chunk chunk = (FormatMethodAttribute.Chunk)i.next();
            switch (chunk.chunkType) {
            case 2:
                {
                    MethodParameter mp = mw.getParameterList().find(chunk.parameter);
                    if (mp == null) {
                        if (first) {
                            first = false;
                        }
                        else {
                            objsBuf.append(", ");
                        }
                        if (chunk.parameter.equals("date")) {
                            objsBuf.append("com.sybase.djc.util.FormatUtil.formatDate(java.lang.System.currentTimeMillis())");
                        }
                        else if (chunk.parameter.equals("dateCompiled")) {
                            // Compiled values are computed now and embedded as quoted literals,
                            // while the others stay as runtime calls inside the array.
                            objsBuf.append('"' + FormatUtil.formatDate(System.currentTimeMillis()) + '"');
                        }
                        else if (chunk.parameter.equals("time")) {
                            objsBuf.append("com.sybase.djc.util.FormatUtil.formatTime(java.lang.System.currentTimeMillis())");
                        }
                        else if (chunk.parameter.equals("timeCompiled")) {
                            objsBuf.append('"' + FormatUtil.formatTime(System.currentTimeMillis()) + '"');
                        }
                        else if (chunk.parameter.equals("dateTime")) {
                            objsBuf.append("com.sybase.djc.util.FormatUtil.formatDateTime(java.lang.System.currentTimeMillis())");
                        }
                        else if (chunk.parameter.equals("dateTimeCompiled")) {
                            objsBuf.append('"' + FormatUtil.formatDateTime(System.currentTimeMillis()) + '"');
                        }
                        else {
                            // Unknown names become the literal text [name???] as an array element.
                            objsBuf.append("\"[" + chunk.parameter + "???]\"");
                        }

                        fmStr = StringUtil.replace(fmStr, 
                            "${" + chunk.parameter + "}", "{" + n + "}");

                        n++;
                    }
                }
                break;
            default:
                break;
            }
        }

        objsBuf.append("}");
        LocalVariable params = format.newLocalVariable(Object [] .class, "params",
            objsBuf.toString());
        // The bundle key joins the component base class name and the name from the method writer,
        // giving one entry per logged method.
        String rbKey = component.getBaseClass().getName() + "." + mw.getName();
        String bundleName = LogMessageBundleCreater.messageBundle.getString();
        LocalVariable mb = format.newLocalVariable(LogMessageBundle.class, "mb",
            format.invoke("com.sybase.djc.log.LogMessageBundle.getMessageBundle", 
                format.stringValue(bundleName)));
        LocalVariable fm = format.newLocalVariable(String.class, "fm",
            format.invoke(mb.name + ".getLogMessage", format.stringValue(rbKey),
                params));
        format.setResult(fm);

        // Registers the rewritten template under that key during generation. The generated helper
        // reads it back from the bundle at run time together with the params array.
        LogMessageBundleCreater.append(rbKey, fmStr);
    }
}
