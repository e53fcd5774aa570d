/*
 * Renders a @PerformanceMonitor compiler property whose value always lists maxResponseTime and
 * threadMonitor, even when neither setter ran, so the time defaults to 0 and the thread monitor to
 * "performance".
 */
package com.sybase.djc.ant;

import com.sybase.djc.compiler.CodeWriter;
import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class PerformanceMonitorProperty implements PropertyInfo {

    private int _maxResponseTime;
    // default
    private String _threadMonitor = "performance";

    public void setMaxResponseTime(int value) {
        _maxResponseTime = value;
    }

    public void setThreadMonitor(String name) {
        _threadMonitor = name;
    }

    public String getPropertyName() throws BuildException {
        return "@PerformanceMonitor";
    }

    public String getPropertyValue() {
        NamedValueList list = new NamedValueList();

        // String concatenation turns the int into its decimal form, so 250 becomes "250"; unlike
        // threadMonitor, it is not passed through CodeWriter.stringWithNoWrap.
        String maxResponseTimeStr = "" + _maxResponseTime;

        list.add(new NamedValue("maxResponseTime", maxResponseTimeStr));
        list.add(new NamedValue("threadMonitor", CodeWriter.stringWithNoWrap(_threadMonitor)));

        return list.toString();
    }
}
