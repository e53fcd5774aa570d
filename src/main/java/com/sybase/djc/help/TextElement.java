package com.sybase.djc.help;

/**
 * Nested text element of the djc-help task (display-name, description, config-sample,
 * sample-values). A config sample names its format with type="xml|properties".
 */
public class TextElement
{
    private String _type;
    private StringBuffer _text = new StringBuffer();

    public void setType(String type)
    {
        _type = type;
    }

    public String getType()
    {
        return _type;
    }

    /**
     * Pieces are joined as given. getText trims, so whitespace-only text counts as absent in
     * HtmlGenerator.
     */
    public void addText(String text)
    {
        _text.append(text);
    }

    public String getText()
    {
        return _text.toString().trim();
    }
}
