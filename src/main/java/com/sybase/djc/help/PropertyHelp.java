package com.sybase.djc.help;

/**
 * Nested property element of the djc-help task: the help text of one property of the component,
 * shown in place of the property's own console help.
 */
public class PropertyHelp
{
    private String _name;
    private StringBuffer _text = new StringBuffer();

    public void setName(String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Text may arrive in pieces. getText joins and trims them, so whitespace-only text reads as
     * "".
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
