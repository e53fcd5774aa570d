package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * A MessageDestinationName instance represents the
 * <message-destination-name> XML tag.<br>
 * Instances keep:<ul>
 * <li>the attributes that are seen in the tag
 * <li>the text between the &lt;message-destination-name&gt; and
 * &lt;/message-destination-name&gt; tag pair
 * </ul>
 */ 
public class MessageDestinationName extends XmlElement
{
    /**
     * Holds the same name that tag() returns; the two must be kept in step.
     */
    private static final byte[] TAG_BYTES =
        UTF8.fromString("message-destination-name") ;

    /**
     * Constructor that creates and initializes the
     * MessageDestinationName instance based on parsed XML.
     *
     * @param element A XmlElement. This XML element should represent the
     *        <message-destination-name> XML tag block,
     *        being parsed that is passed to init().
     */ 
    public MessageDestinationName ( XmlElement element )
    {
        // Attributes are taken before init(), because init() loads only the text and never touches
        // attributes.
        this._setAttributes( element._getAttributes() ) ;
        // init() rejects an element whose name is not message-destination-name.
        init( element ) ;
    }  // Constructor()


    /**
     * Constructor for an empty instance. The text is set to "".
     */ 
    public MessageDestinationName ( )
    {
        // No attributes; the text starts as "" rather than null.
        this._setAttributes(null) ;
        this._setText("") ;
    }  // Constructor()


    /**
     * Constructor that clones the passed item.
     *
     * @param from A MessageDestinationName instance that will have its
     *   contents copied to the new instance.  A clone() effect.
     */ 
    public MessageDestinationName ( MessageDestinationName from )
    {
        // Only attributes and text are taken from the source; nothing else on it is carried over.
        this._setAttributes( from._getAttributes() ) ;
        this._setText( from._getText() ) ;
    }  // Constructor()


    /**
     * Constructor that creates and initializes the
     * MessageDestinationName instance and sets its text
     * 'data value'.
     */ 
    public MessageDestinationName ( String value )
    {
        this._setAttributes(null) ;
        this._setText( value ) ;
    }  // Constructor()


    /**
     * Constructor that creates and initializes the
     * MessageDestinationName instance and sets its text
     * 'data value' and attributes.
     */ 
    public MessageDestinationName ( String          value ,
                                    TreeMap attributes )
    {
        this._setAttributes( attributes ) ;
        this._setText( value ) ;
    }  // Constructor()


    // Return the 'name' of the element.  Immutable.
    public String tag()
    {
        return "message-destination-name";
    }  // tag()


    // Return the DocType or DTD where this element is defined
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }  // docTypeBytes()


    // Return the cached, UTF8 bytes for the element's name.
    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }  // tagBytes()


    /**
     * Return the value of the message-destination-name attribute.
     */ 
    public String getMessageDestinationNameAttribute( )
    {
        return this._getAttribute( "message-destination-name" );
    }  // getMessageDestinationNameAttribute()


    /**
     * Set the value of the message-destination-name attribute.
     */ 
    public void setMessageDestinationNameAttribute(String value )
    {
        // "id", "ID" and this key are separate attribute keys, since the keys differ in case or
        // spelling.
        this._setAttribute( "message-destination-name", value );
        return;
    }  // setMessageDestinationNameAttribute()


    /**
     * Return the value of the id attribute.
     */ 
    public String getIdAttribute( )
    {
        return this._getAttribute( "id" );
    }  // getIdAttribute()


    /**
     * Set the value of the id attribute.
     */ 
    public void setIdAttribute(String value )
    {
        this._setAttribute( "id", value );
        return;
    }  // setIdAttribute()


    /**
     * Return the value of the ID attribute.
     */ 
    public String getIDAttribute( )
    {
        // Reads "ID", which is a different key from the lowercase "id" read by getIdAttribute().
        return this._getAttribute( "ID" );
    }  // getIDAttribute()


    /**
     * Set the value of the ID attribute.
     */ 
    public void setIDAttribute(String value )
    {
        this._setAttribute( "ID", value );
        return;
    }  // setIDAttribute()


    /* ***** TEXT DATA VALUE ACCESS ***** */

    /**
     * Is this a text containing element?
     *
     * @return true, this element contains a text body.
     */  
    public boolean isText( )
    {
        return true ;
    } // isText() 


    /**
     * Get the text data associated with the element.
     *
     * @return The text related to the element.
     */ 
    public String getText ()
    {
        // Public wrapper over the inherited protected text accessor.
        return super._getText() ;
    }  // getText()


    /**
     * Set the text related to the element.
     */ 
    public void setText ( String text )
    {
        super._setText( text ) ;
    }  // setText()


    /**
     * Validate the element's name and load its normalized text.
     *
     * @param element See comments on constructor.
     */ 
    public void init ( XmlElement element )
    {
        // Fails before any text is loaded if the element is not a message-destination-name.
        checkName( tag(), element ) ;

        // Stores normalized text, so it can differ from the raw text inside the tag.
        this._setText( element._getTextNormalize() ) ;

    }  // init()


} // End class MessageDestinationName
