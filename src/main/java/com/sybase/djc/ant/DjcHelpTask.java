/*
 * Gathers help content for one component into the generator from HtmlGenerator.getInstance(), then
 * writes HTML from it when run. Attribute setters and nested-element factories all go straight to
 * that generator: the component and locale are stored there, and each create method returns a
 * generator-owned element that Ant then fills from the build file. The task itself keeps only the
 * index flag, which decides at execute time whether an index page or the component page is
 * written.
 */
package com.sybase.djc.ant;

import com.sybase.djc.help.HtmlGenerator;
import com.sybase.djc.help.PropertyHelp;
import com.sybase.djc.help.TextElement;

import org.apache.tools.ant.Task;

/**
 * Ant task for generating DJC XML help into HTML
 *
 * <p><djc-help component="someComponent" index="false|true" locale="en" />
 * <p><display-name>...</display-name>
 * <p><description>...</description>
 * <p><config-sample type="xml|properties">...</config-sample>
 * <p><sample-values>...</sample-values
 * <p><property>...</property>*
 * <p></djc-help>
 *
 */
public class DjcHelpTask extends Task {

    private HtmlGenerator _htmlGenerator;
    /**
     * Read only in execute; defaults to false, so the component page is generated unless
     * index="true" is given.
     */
    private boolean       _index;

    public DjcHelpTask() {
        // Taken once per task instance; every later setter and create call works on this object,
        // so content must be supplied before execute.
        _htmlGenerator = HtmlGenerator.getInstance();
    }

    ////////////////////////////// COMPONENT //////////////////////////////

    public void setComponent(String value) {
        _htmlGenerator.setComponent(value);
    }

    ////////////////////////////// INDEX //////////////////////////////

    public void setIndex(boolean value) {
        _index = value;
    }

    ////////////////////////////// LOCALE //////////////////////////////

    public void setLocale(String locale) {
        _htmlGenerator.setLocale(locale);
    }

    ////////////////////////////// DISPLAY NAME //////////////////////////////

    public TextElement createDisplayName() {
        return _htmlGenerator.createDisplayName();
    }

    ////////////////////////////// DESCRIPTION //////////////////////////////

    public TextElement createDescription() {
        return _htmlGenerator.createDescription();
    }

    ////////////////////////////// CONFIG SAMPLE //////////////////////////////

    public TextElement createConfigSample() {
        return _htmlGenerator.createConfigSample();
    }

    ////////////////////////////// SAMPLE VALUES //////////////////////////////

    public TextElement createSampleValues() {
        return _htmlGenerator.createSampleValues();
    }

    ////////////////////////////// PROPERTY //////////////////////////////

    public PropertyHelp createProperty() {
        return _htmlGenerator.createProperty();
    }

    ////////////////////////////// EXECUTE //////////////////////////////

    public void execute() {
        // Only one of the two outputs is produced per run; a build needing both pages runs the
        // task twice.
        if (_index) {
            _htmlGenerator.generateIndex();
        } else {
            _htmlGenerator.generate();
        }
    }
}
