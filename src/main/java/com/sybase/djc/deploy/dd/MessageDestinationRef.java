package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A MessageDestinationRef instance represents the
 * <message-destination-ref> XML tag.<br>
 * Instances keep:<ul>
 * <li>the attributes that are seen in the tag
 * <li>any child element tags embedded within this tag pair
 * </ul>
 */ 
public class MessageDestinationRef extends XmlElement
{
    /**
     * Holds the same name that tag() returns; the two must be kept in step.
     */
    private static final byte[] TAG_BYTES =
        UTF8.fromString("message-destination-ref") ;

    /**
     * Constructor that creates and initializes the
     * MessageDestinationRef instance based on parsed XML.
     *
     * @param element A XmlElement. This XML element should represent the
     *        <message-destination-ref> XML tag block,
     *        being parsed that is passed to init().
     */ 
    public MessageDestinationRef ( XmlElement element )
    {
        // Attributes are set first, because init() loads only child elements.
        this._setAttributes( element._getAttributes() ) ;
        // Builds typed children from the parsed ones and fails if a required child is absent.
        init( element ) ;
    }  // Constructor()


    /**
     * Constructor for an empty instance.
     * Use the set and addXxxx() methods to add data.
     */ 
    public MessageDestinationRef ( )
    {
        // Starts with no children, so the three children that init() requires are all unset until
        // the setters are called.
        this._setAttributes(null) ;
    }  // Constructor()


    /**
     * Constructor that copies the children of the passed item.
     *
     * @param from A MessageDestinationRef instance whose children
     *   are given to the new instance.
     */ 
    public MessageDestinationRef ( MessageDestinationRef from )
    {
        // Only the child list is taken from the source; its attributes are not.
        this._setChildren( from._getChildren() ) ;
    }  // Constructor()


    // Return the 'name' of the element.  Immutable.
    public String tag()
    {
        return "message-destination-ref";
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
     * Return the value of the message-destination-ref attribute.
     */ 
    public String getMessageDestinationRefAttribute( )
    {
        return this._getAttribute( "message-destination-ref" );
    }  // getMessageDestinationRefAttribute()


    /**
     * Set the value of the message-destination-ref attribute.
     */ 
    public void setMessageDestinationRefAttribute(String value )
    {
        this._setAttribute( "message-destination-ref", value );
        return;
    }  // setMessageDestinationRefAttribute()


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
        // Reads "ID", which is a different key from the lowercase "id".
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


    /* ***** CHILD SUB-ELEMENT ACCESS ***** */

    /**
     * Return the list of children of the element.
     */ 
    public List getChildren( )
    {
        return this._getChildren() ;
    }  // getChildren()


    /**
     * Return the list of children of the given element class.
     */ 
    public List getChildren ( java.lang.Class withElementClass )
    {
        return this._getChildren( withElementClass ) ;
    }  // getChildren()


    /**
     * Add a description to the children of this element.
     */ 
    public void addDescription ( Description value )
    {
        // Descriptions are added rather than replaced, so any number of them may be kept.
        this.addChild( value ) ;
        return;
    }  // addDescription()


    /**
     * Return the list of description children.
     */ 
    public List getDescriptionList ( )
    {
        return this.getChildren( Description.class ) ;
    }  // getDescriptionList()


    /**
     * Replace the description children with the items of the given list.
     */ 
    public void setDescriptionList ( List value )
    {
        // Old descriptions are dropped first so they are not kept alongside the new ones.
        this._removeChildren( Description.class ) ;
        // The new items go at the end of the child list, after any other children that are already
        // there.
        this._getChildren().addAll( value ) ;
        return;
    }  // setDescriptionList()


    /**
     * Create and store a new message-destination-ref-name for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationRefName ( String value )
    {
        // Keyed by tag name, so at most one message-destination-ref-name is kept.
        this.setChild( "message-destination-ref-name",
                 new MessageDestinationRefName( value ) ) ;
        return;
    }  // setMessageDestinationRefName()


    /**
     * Return the message-destination-ref-name child of this element.
     */ 
    public MessageDestinationRefName getMessageDestinationRefName( )
    {
        return (MessageDestinationRefName)
            this.getChild( MessageDestinationRefName.class ) ;
    }  // getMessageDestinationRefName()


    /**
     * Overwrite the message-destination-ref-name for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationRefName ( MessageDestinationRefName value )
    {
        this.setChild( "message-destination-ref-name", value ) ;
        return;
    }  // setMessageDestinationRefName()


    /**
     * Create and store a new message-destination-type for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationType ( String value )
    {
        this.setChild( "message-destination-type",
                 new MessageDestinationType( value ) ) ;
        return;
    }  // setMessageDestinationType()


    /**
     * Return the message-destination-type child of this element.
     */ 
    public MessageDestinationType getMessageDestinationType( )
    {
        return (MessageDestinationType)
            this.getChild( MessageDestinationType.class ) ;
    }  // getMessageDestinationType()


    /**
     * Overwrite the message-destination-type for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationType ( MessageDestinationType value )
    {
        this.setChild( "message-destination-type", value ) ;
        return;
    }  // setMessageDestinationType()


    /**
     * Create and store a new message-destination-usage for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationUsage ( String value )
    {
        this.setChild( "message-destination-usage",
                 new MessageDestinationUsage( value ) ) ;
        return;
    }  // setMessageDestinationUsage()


    /**
     * Return the message-destination-usage child of this element.
     */ 
    public MessageDestinationUsage getMessageDestinationUsage( )
    {
        return (MessageDestinationUsage)
            this.getChild( MessageDestinationUsage.class ) ;
    }  // getMessageDestinationUsage()


    /**
     * Overwrite the message-destination-usage for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationUsage ( MessageDestinationUsage value )
    {
        this.setChild( "message-destination-usage", value ) ;
        return;
    }  // setMessageDestinationUsage()


    /**
     * Create and store a new message-destination-link for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationLink ( String value )
    {
        this.setChild( "message-destination-link",
                 new MessageDestinationLink( value ) ) ;
        return;
    }  // setMessageDestinationLink()


    /**
     * Return the message-destination-link child of this element.
     */ 
    public MessageDestinationLink getMessageDestinationLink( )
    {
        return (MessageDestinationLink)
            this.getChild( MessageDestinationLink.class ) ;
    }  // getMessageDestinationLink()


    /**
     * Overwrite the message-destination-link for
     * this element.  The old one is replaced.
     */ 
    public void setMessageDestinationLink ( MessageDestinationLink value )
    {
        this.setChild( "message-destination-link", value ) ;
        return;
    }  // setMessageDestinationLink()


    // Maps each allowed child tag to its case in init()
    private static HashMap indexMap = new HashMap(10) ;
    /**
     * The numbers here must match the case labels in init(); a tag with no entry here is never
     * loaded.
     */
    static
    {
        indexMap.put( "description", new Integer(0) ) ;
        indexMap.put( "message-destination-ref-name", new Integer(1) ) ;
        indexMap.put( "message-destination-type", new Integer(2) ) ;
        indexMap.put( "message-destination-usage", new Integer(3) ) ;
        indexMap.put( "message-destination-link", new Integer(4) ) ;
    } ;


    /**
     * Validate the element block and load the object's data from its
     * child elements, then check that the required children are present.
     *
     * @param element See comments on constructor.
     */ 
    public void init ( XmlElement element )
    {
        // Uses the literal tag name, which must stay equal to tag().
        checkName( "message-destination-ref", element ) ;

        List children = element._getChildren() ;
        Iterator childrenIter = children.iterator() ;
        while( childrenIter.hasNext() )
        {
            // Children are handled in document order, so for a single-valued tag that appears
            // twice, the last one wins.
            XmlElement child = (XmlElement) childrenIter.next() ;
            String name = child._getName() ;
            Integer index = (Integer) indexMap.get( name ) ;
            // Checks the index before the switch unboxes it; an unlisted tag name gives a null
            // index.
            checkIndex( index, child, element ) ;
            switch( index.intValue() )
            {
                case  0 : // description
					// Each description is built from the child's normalized text and its
					// attributes.
					this.addDescription( 
            new Description(child._getTextNormalize(), child._getAttributes() ) ) ;
                          break ;
                case  1 : // message-destination-ref-name
					this.setMessageDestinationRefName( 
            new MessageDestinationRefName(child._getTextNormalize(), child._getAttributes() ) ) ;
                          break ;
                case  2 : // message-destination-type
					this.setMessageDestinationType( 
            new MessageDestinationType(child._getTextNormalize(), child._getAttributes() ) ) ;
                          break ;
                case  3 : // message-destination-usage
					this.setMessageDestinationUsage( 
            new MessageDestinationUsage(child._getTextNormalize(), child._getAttributes() ) ) ;
                          break ;
                case  4 : // message-destination-link
					this.setMessageDestinationLink( 
            new MessageDestinationLink(child._getTextNormalize(), child._getAttributes() ) ) ;
                          break ;
                default: break ;
            } ;

        } ; // with children


        // Runs after every child has been read, so the order of children in the document does not
        // matter.
        checkPresent( "message-destination-ref-name", this.getMessageDestinationRefName(), element ) ;
        checkPresent( "message-destination-type", this.getMessageDestinationType(), element ) ;
        // message-destination-link has no presence check and may be absent.
        checkPresent( "message-destination-usage", this.getMessageDestinationUsage(), element ) ;
    }  // init()


} // End class MessageDestinationRef
