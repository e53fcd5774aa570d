/*
 * Renders every registered statistic as one table, either tab-separated text or an HTML grid, to a
 * caller's Writer. Callers pick one of three views with a writeOption constant. writeStatistics
 * checks the matching disable flag on Statistic, builds the heading line from the abstract format
 * methods, then walks the shared sorted statistics map and builds one row per statistic through
 * the append helpers. Subclasses supply only the heading and message text, with columns delimited
 * by '|'. Two system properties, read once at class load, decide whether component names are
 * shortened and whether statistics never sampled are written.
 */
package com.sybase.djc.statistics;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.util.FormatUtil;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.StringUtil;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The StatisticLog class is used to write the contents of the Statistic classes
 * to a Writer, either as tab separated text or as an HTML table. Column
 * headings and messages are supplied by the abstract format methods.
 */
public abstract class StatisticLog {
    // used to get the StatisticLog instance
    public static final Component component = new Component(StatisticLog.class);

    /**
     * Returns the object the component supplies, cast to StatisticLog; the cast throws
     * ClassCastException if the component yields another type.
     */
    public static StatisticLog getInstance() {
        return (StatisticLog) component.getInstance();
    }

    // whether to log statistics with their full name
    public static final BooleanProperty logStatisticsWithFullNamesProperty =
            new BooleanProperty(SystemProperties.class,
                    "djc.logStatisticsWithFullNames");

    // whether to log statistics with no samples
    public static final BooleanProperty logStatisticsWithNoSamplesProperty =
            new BooleanProperty(SystemProperties.class,
                    "djc.logStatisticsWithNoSamples");

    // constants to indicate what should be logged
    public static final int WRITE_CURRENT_VALUES = 1;

    /**
     * Each option selects both the heading method and the set of data cells in writeStatistics, so
     * the three values must stay distinct for the switch cases to work.
     */
    public static final int WRITE_60_SECOND_STATISTICS = 2;

    public static final int WRITE_60_MINUTE_STATISTICS = 3;

    // whether to log statistics with their full name
    private static final boolean _logStatisticsWithFullNames =
            logStatisticsWithFullNamesProperty.getBoolean();

    // whether to log statistics with no samples
    private static final boolean _logStatisticsWithNoSamples =
            logStatisticsWithNoSamplesProperty.getBoolean();

    // the TreeMap of statistics
    private static TreeMap _statistics = Statistic.getAllStatistics();

    // write the current value of all realtime statistics
    public void writeStatistics(Writer out) {
        // Text output of current values for all components and instances with no time column; the
        // null names make both the component and instance columns appear.
        writeStatistics(out, /* html= */false, null, null, WRITE_CURRENT_VALUES);
    }

    // get the list of statistic component names sorted such that the statistics
    // that have had samples are more apparent (i.e. sort empty statistics
    // to the bottom of the list).
    public String[] getStatisticsComponentNames() {
        Vector componentNames = new Vector();
        // lastNonEmptyStatIdx marks the end of the sampled block at the front of the list. Sampled
        // names are inserted right after it and empty names are appended at the end, so each block
        // keeps the map's key order. Example: visiting A (empty), B (sampled), C (empty), D
        // (sampled) gives [A], then [B, A], then [B, A, C], then [B, D, A, C].
        int lastNonEmptyStatIdx = -1;
        for (Iterator i = _statistics.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            Statistic statistic = (Statistic) entry.getValue();
            if (statistic.getTemplateFlag())
                continue;
            if (statistic.isClosed())
                continue;
            // Only the first non-skipped statistic of a component decides where that component
            // lands; later ones with the same name are ignored even if their sample state differs.
            if (componentNames.contains(statistic.getComponentName()))
                continue; // skip duplicates
            // The statistic's own lock is held while its last sample time is read, so the read is
            // consistent with code that updates it under the same lock.
            synchronized (statistic.getLock()) {
                if (statistic.getLastSampleTime() == 0)
                    componentNames.add(statistic.getComponentName());
                else
                    componentNames.add(
                            ++lastNonEmptyStatIdx, statistic.getComponentName());
            }
        }
        // Returns a new array; when no statistic qualifies it is empty rather than null.
        return (String[]) componentNames.toArray(
                new String[componentNames.size()]);
    }

    // get the list of statistic component display names sorted such that
    // the statistics that have had samples are more apparent (i.e. sort empty
    // statistics to the bottom of the list).
    public String[] getStatisticsComponentDisplayNames() {
        String[] componentNames = getStatisticsComponentNames();
        // The array from getStatisticsComponentNames is rewritten in place, each entry replaced by
        // JavaClass.getNameSuffix of it; the order is unchanged, so display name i still belongs
        // to component name i.
        if (!_logStatisticsWithFullNames) {
            for (int i = 0; componentNames != null && i < componentNames.length;
                    i++)
                componentNames[i] =
                        JavaClass.getNameSuffix(componentNames[i]);
        }
        return componentNames;
    }

    // write the requested value of all realtime statistics
    public void writeStatistics(Writer out, boolean html,
            String componentName, String instanceName, int writeOption) {
        // A null timePrefix means there is no time column in either the headings or the rows.
        writeStatistics(out, html, componentName, instanceName, writeOption,
                null);
    }

    // write the requested value of all realtime statistics
    // allow a time prefix to be added to the output.
    public void writeStatistics(Writer out, boolean html,
            String componentName, String instanceName, int writeOption,
            String timePrefix) {
        try {
            // Each disable flag suppresses only its own view; for example, with statistics
            // disabled a 60 second request still goes on to its own check. The message line
            // replaces the whole table, even when html is true, and the finally block still
            // flushes.
            if (Statistic.DISABLE_STATISTICS &&
                    (writeOption == WRITE_CURRENT_VALUES)) {
                out.write(formatStatisticsDisabled() + "\n");
                return;
            }
            if (Statistic.DISABLE_60_SECOND_STATISTICS &&
                    (writeOption == WRITE_60_SECOND_STATISTICS)) {
                out.write(format60SecondStatisticsDisabled() + "\n");
                return;
            }
            if (Statistic.DISABLE_60_MINUTE_STATISTICS &&
                    (writeOption == WRITE_60_MINUTE_STATISTICS)) {
                out.write(format60MinuteStatisticsDisabled() + "\n");
                return;
            }
            // The map is iterated under its monitor for the whole write, so any code that changes
            // it while holding the same monitor is held off until the table is done.
            synchronized (_statistics) {
                // write column headings
                String headings = "";
                // Any writeOption other than the three constants leaves headings empty.
                switch (writeOption) {
                case WRITE_CURRENT_VALUES:
                    headings = formatColumnHeadings();
                    break;
                case WRITE_60_SECOND_STATISTICS:
                    headings = formatColumnHeadingsFor60SecondSummary();
                    break;
                case WRITE_60_MINUTE_STATISTICS:
                    headings = formatColumnHeadingsFor60MinuteSummary();
                    break;
                }
                // Prefixes are prepended in reverse order, so with all three added the line begins
                // |time|component|instance|statistic, the same order in which row cells are
                // appended below. A non-null componentName or instanceName drops that column,
                // since the filter below makes every row's value equal to it.
                if (instanceName == null)
                    headings = formatInstancePrefix() + headings;
                if (componentName == null)
                    headings = formatComponentPrefix() + headings;
                if (timePrefix != null)
                    headings = formatTimePrefix() + headings;
                if (html) {
                    out.write("<table class=\"grid\" cellspacing=\"0\">\n");
                    // Each '|' becomes an opening th tag, so the leading bar yields the first
                    // header cell.
                    out.write("<tr>" + StringUtil.replace(headings, "|",
                            "<th class=\"grid\">"));
                } else {
                    // Plain text drops the leading bar so that no empty cell comes before the
                    // first column.
                    out.write(barToTab(headings));
                }
                out.write('\n');

                // write statistics
                StringBuffer line = new StringBuffer(200);
                // One buffer is reused across rows and cleared before each one, so a skipped
                // statistic leaves nothing behind.
                for (Iterator i = _statistics.entrySet().iterator();
                        i.hasNext();) {
                    Map.Entry entry = (Map.Entry) i.next();
                    Statistic statistic = (Statistic) entry.getValue();
                    if (statistic.getTemplateFlag())
                        continue;
                    if (statistic.isClosed())
                        continue;
                    if (componentName != null && !statistic.getComponentName()
                            .equals(componentName))
                        continue;
                    if (instanceName != null && !statistic.getInstanceName()
                            .equals(instanceName))
                        continue;
                    line.setLength(0);
                    synchronized (statistic.getLock()) {
                        // This continue leaves the lock and skips the write below, so a statistic
                        // that has never been sampled produces no line unless
                        // logStatisticsWithNoSamples is set.
                        if (statistic.getLastSampleTime() == 0 &&
                                !_logStatisticsWithNoSamples)
                            continue;
                        if (html)
                            line.append("<tr>");
                        // The caller's timePrefix is written verbatim as the first cell of every
                        // row, so all rows of one call share the same time value.
                        if (timePrefix != null)
                            append(line, timePrefix, html);

                        // statistic component
                        if (componentName == null) {
                            // Component names are shortened with JavaClass.getNameSuffix here in
                            // the same way as in getStatisticsComponentDisplayNames.
                            String name = statistic.getComponentName();
                            if (!_logStatisticsWithFullNames)
                                name = JavaClass.getNameSuffix(name);
                            append(line, name, html);
                        }

                        // statistic instance
                        if (instanceName == null)
                            append(line, statistic.getInstanceName(), html);

                        // statistic name
                        append(line, statistic.getStatisticName(), html);

                        // statistic unit
                        append(line, statistic.getUnit(), html);

                        // statistic data
                        if (statistic instanceof CountStatistic) {
                            // Every branch must append exactly the cells the heading for
                            // writeOption names: seven data cells for current values (count
                            // through highWaterMark) and five for either summary (count through
                            // total).
                            CountStatistic cs = (CountStatistic) statistic;
                            switch (writeOption) {
                            case WRITE_CURRENT_VALUES:
                                append(line, cs.getCount(), html);
                                appendNA(line, html); // average time
                                appendNA(line, html); // min time
                                appendNA(line, html); // max time
                                appendNA(line, html); // total time
                                appendNA(line, html); // lowWaterMark
                                appendNA(line, html); // highWaterMark
                                break;
                            case WRITE_60_SECOND_STATISTICS:
                                // For a count statistic, the summary views show its change over
                                // the window in the count column.
                                append(line, cs.get60SecondDelta(), html);
                                appendNA(line, html); // average time
                                appendNA(line, html); // min time
                                appendNA(line, html); // max time
                                appendNA(line, html); // total time
                                break;
                            case WRITE_60_MINUTE_STATISTICS:
                                append(line, cs.get60MinuteDelta(), html);
                                appendNA(line, html); // average time
                                appendNA(line, html); // min time
                                appendNA(line, html); // max time
                                appendNA(line, html); // total time
                                break;
                            }
                        } else if (statistic instanceof RangeStatistic) {
                            RangeStatistic rs = (RangeStatistic) statistic;
                            switch (writeOption) {
                            case WRITE_CURRENT_VALUES:
                                // The current value of a range goes in the count column, and only
                                // range statistics fill the two water mark columns.
                                append(line, rs.getCurrent(), html); // count
                                appendNA(line, html); // average time
                                appendNA(line, html); // min time
                                appendNA(line, html); // max time
                                appendNA(line, html); // total time
                                append(line, rs.getLowWaterMark(), html);
                                append(line, rs.getHighWaterMark(), html);
                                break;
                            case WRITE_60_SECOND_STATISTICS:
                                // Summary views have no count for a range; they show only its
                                // minimum and maximum over the window.
                                appendNA(line, html); // count
                                appendNA(line, html); // average time
                                append(line, rs.get60SecondMinimum(), html);
                                append(line, rs.get60SecondMaximum(), html);
                                appendNA(line, html); // total time
                                break;
                            case WRITE_60_MINUTE_STATISTICS:
                                appendNA(line, html); // count
                                appendNA(line, html); // average time
                                append(line, rs.get60MinuteMinimum(), html);
                                append(line, rs.get60MinuteMaximum(), html);
                                appendNA(line, html); // total time
                                break;
                            }
                        } else if (statistic instanceof TimeStatistic) {
                            TimeStatistic ts = (TimeStatistic) statistic;
                            switch (writeOption) {
                            case WRITE_CURRENT_VALUES:
                                long count = ts.getCount();
                                long total = ts.getTotalTime();
                                append(line, count, html);
                                // A zero count writes N/A in the average column instead of
                                // dividing by zero.
                                if (count == 0)
                                    appendNA(line, html); // average time
                                else {
                                    double average = total / count;
                                    append(line, average, html);
                                }
                                append(line, ts.getMinTime(), html);
                                append(line, ts.getMaxTime(), html);
                                append(line, ts.getTotalTime(), html);
                                appendNA(line, html); // lowWaterMark
                                appendNA(line, html); // highWaterMark
                                break;
                            case WRITE_60_SECOND_STATISTICS:
                                // count and total were declared in the first case; all switch
                                // cases share one scope, so here they are only assigned.
                                count = ts.get60SecondCount();
                                total = ts.get60SecondTotal();
                                append(line, count, html);
                                if (count == 0)
                                    appendNA(line, html); // average time
                                else {
                                    double average = total / count;
                                    append(line, average, html);
                                }
                                append(line, ts.get60SecondMinimum(), html);
                                append(line, ts.get60SecondMaximum(), html);
                                append(line, total, html);
                                break;
                            case WRITE_60_MINUTE_STATISTICS:
                                count = ts.get60MinuteCount();
                                total = ts.get60MinuteTotal();
                                append(line, count, html);
                                if (count == 0)
                                    appendNA(line, html); // average time
                                else {
                                    double average = total / count;
                                    append(line, average, html);
                                }
                                append(line, ts.get60MinuteMinimum(), html);
                                append(line, ts.get60MinuteMaximum(), html);
                                append(line, total, html);
                                break;
                            }
                        }

                        // Only the current-values heading has startTime and lastSampleTime
                        // columns; a last sample time of zero is written as none.
                        if (writeOption == WRITE_CURRENT_VALUES) {
                            // statistic start time
                            append(line, FormatUtil.formatDateTime(
                                    statistic.getStartTime()), html);

                            // statistic last sample time
                            if (statistic.getLastSampleTime() == 0)
                                append(line, "none", html);
                            else
                                append(line, FormatUtil.formatDateTime(
                                        statistic.getLastSampleTime()), html);
                        }

                        // statistic display name
                        append(line, statistic.getDisplayName(), html);

                        // The newline is added while the lock is still held; rows skipped by the
                        // continue above never reach the write that follows.
                        line.append('\n');
                    }
                    out.write(line.toString());
                }

                // Closes the table opened together with the headings.
                if (html)
                    out.write("</table>\n");
            }
        } catch (Exception ex) {
            // Any failure, including an IOException from the Writer, is rethrown wrapped in
            // SystemException. The finally block flushes on success, on the disabled-message
            // returns and on failure alike, and a failing flush is wrapped as well.
            throw new SystemException(ex);
        } finally {
            try {
                out.flush();
            } catch (IOException ex) {
                throw new SystemException(ex);
            }
        }
    }

    // append column data to line
    protected void append(StringBuffer line, String column, boolean html)
            throws Exception {
        // In HTML every cell, including the first, gets an opening td tag. In text a tab goes
        // before every cell except the first, which is detected by the buffer still being empty. A
        // null value prints as an empty cell.
        if (html)
            line.append("<td class=\"grid\">");
        else if (line.length() != 0)
            line.append('\t');
        line.append(column == null ? "" : column);
    }

    // append column data to line
    protected void append(StringBuffer line, double column, boolean html)
            throws Exception {
        // String.valueOf produces forms such as 2.0 or 1.0E10, with no check for special values.
        append(line, String.valueOf(column), html);
    }

    // append column data to line
    protected void append(StringBuffer line, long column, boolean html)
            throws Exception {
        // Either extreme of long is written as ??? instead of a number, so a value of
        // Long.MAX_VALUE or Long.MIN_VALUE shows as ???.
        if (column != Long.MIN_VALUE && column != Long.MAX_VALUE)
            append(line, String.valueOf(column), html);
        else
            append(line, "???", html);
    }

    // append not applicable to line
    protected void appendNA(StringBuffer line, boolean html)
            throws Exception {
        // Fills a column that does not apply to this statistic type or view, keeping the later
        // cells aligned with the headings.
        append(line, "N/A", html);
    }

    // return the line without the initial '|' and with the other '|' replaced by tabs
    protected String barToTab(String line) {
        // Example: |time|component becomes time, a tab, then component.
        return StringUtil.removePrefix(line, "|").replace('|', '\t');
    }

    // format column headings
    protected abstract String formatColumnHeadings();

    // format column headings
    protected abstract String formatColumnHeadingsFor60SecondSummary();

    // format column headings
    protected abstract String formatColumnHeadingsFor60MinuteSummary();

    // format time prefix
    protected abstract String formatTimePrefix();

    // format component prefix
    protected abstract String formatComponentPrefix();

    // format instance prefix
    protected abstract String formatInstancePrefix();

    // format statistics disabled
    protected abstract String formatStatisticsDisabled();

    // format statistics disabled
    protected abstract String format60SecondStatisticsDisabled();

    // format statistics disabled
    protected abstract String format60MinuteStatisticsDisabled();
}
