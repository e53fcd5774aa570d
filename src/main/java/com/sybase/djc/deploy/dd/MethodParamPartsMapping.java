package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A MethodParamPartsMapping instance represents the
 * <method-param-parts-mapping> XML tag.<br>
 * Instances keep:<ul>
 * <li>the attributes that are seen in the tag
 * <li>the param-position, param-type and wsdl-message-mapping
 * child elements embedded within this tag pair
 * </ul>
 */ 
public class MethodParamPartsMapping extends XmlElement
{
    /**
     * Holds the same name that tag() returns; the two must be kept in step.
     */
    private static final byte[] TAG_BYTES =
        UTF8.fromString("method-param-parts-mapping") ;

    /**
     * Constructor that creates and initializes the
     * MethodParamPartsMapping instance based on parsed XML.
     *
     * @param element A XmlElement. This XML element should represent the
     *        <method-param-parts-mapping> XML tag block,
     *        being parsed that is passed to init().
     */ 
    public MethodParamPartsMapping ( XmlElement element )
    {
        // Attributes are set first, because init() loads only the three child fields.
        this._setAttributes( element._getAttributes() ) ;
        // Fails if any of param-position, param-type or wsdl-message-mapping is missing.
        init( element ) ;
    }  // Constructor()


    /**
     * Constructor for an empty instance.
     * Use the set methods to add data.
     */ 
    public MethodParamPartsMapping ( )
    {
        // All three child fields start null and stay null until a setter is called.
        this._setAttributes(null) ;
    }  // Constructor()


    /**
     * Constructor that copies the child elements of the passed item.
     *
     * @param from A MethodParamPartsMapping instance whose child elements
     *   are shared with the new instance.
     */ 
    public MethodParamPartsMapping ( MethodParamPartsMapping from )
    {
        // The child objects are shared with the source rather than rebuilt, so
        // setParamPosition(String) on either instance changes the text seen by both. Attributes
        // are not taken from the source.
        this._paramPosition = from._paramPosition ;
        this._paramType = from._paramType ;
        this._wsdlMessageMapping = from._wsdlMessageMapping ;
    }  // Constructor()


    // Return the 'name' of the element.  Immutable.
    public String tag()
    {
        return "method-param-parts-mapping";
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
     * Return the value of the method-param-parts-mapping attribute.
     */ 
    public String getMethodParamPartsMappingAttribute( )
    {
        return this._getAttribute( "method-param-parts-mapping" );
    }  // getMethodParamPartsMappingAttribute()


    /**
     * Set the value of the method-param-parts-mapping attribute.
     */ 
    public void setMethodParamPartsMappingAttribute(String value )
    {
        this._setAttribute( "method-param-parts-mapping", value );
        return;
    }  // setMethodParamPartsMappingAttribute()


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
     * Return the list of children of the element.  If no
     * children exist, will return zero size list.
     */ 
    public List getChildren( )
    {
        // Children come from the overriding _getChildren() below, not from a stored list.
        return this._getChildren() ;
    }  // getChildren()


    /**
     * Return the list of children of the given element class.
     */ 
    public List getChildren ( java.lang.Class withElementClass )
    {
        return this._getChildren( withElementClass ) ;
    }  // getChildren()


    // Build a new list of the children that are set, in tag order.
    public List _getChildren()
    {
        // The list is new on every call, so adding to or removing from it does not change the
        // fields.
        List list = new LinkedList() ;
        ParamPosition paramPosition = this.getParamPosition() ;
        // Unset children are left out, so the list holds 0 to 3 items, always in the order
        // position, type, mapping.
        if ( paramPosition != null )  list.add( paramPosition ) ;
        ParamType paramType = this.getParamType() ;
        if ( paramType != null )  list.add( paramType ) ;
        WsdlMessageMapping wsdlMessageMapping = this.getWsdlMessageMapping() ;
        if ( wsdlMessageMapping != null )  list.add( wsdlMessageMapping ) ;
        return list ;
    }  // _getChildren()


    // Clear all child elements
    public void reset()
    {
        // After this call, the children are empty and getChildren() returns an empty list.
        _paramPosition = null ;
        _paramType = null ;
        _wsdlMessageMapping = null ;
        return ;
    }  // reset()


    /**
     * Set the text of the param-position for this element,
     * creating the param-position if there is none yet.
     */ 
    public void setParamPosition ( String value )
    {
        // An existing param-position is reused and its text is overwritten, so an instance shared
        // with a copy changes too.
        if ( _paramPosition == null )  _paramPosition = new ParamPosition() ;
        _paramPosition.setText( value ) ;
        return;
    }  // setParamPosition()


    /**
     * Return the param-position of this element, or null if none is set.
     */ 
    public ParamPosition getParamPosition( )
    {
        return this._paramPosition ;
    }  // getParamPosition()


    /**
     * Overwrite the param-position for
     * this element.  The old one is discarded.
     */ 
    public void setParamPosition ( ParamPosition value )
    {
        this._paramPosition = value ;
        return;
    }  // setParamPosition()


    /**
     * Set the text of the param-type for this element,
     * creating the param-type if there is none yet.
     */ 
    public void setParamType ( String value )
    {
        // An existing param-type is reused and its text is overwritten, so an instance shared with
        // a copy changes too.
        if ( _paramType == null )  _paramType = new ParamType() ;
        _paramType.setText( value ) ;
        return;
    }  // setParamType()


    /**
     * Return the param-type of this element, or null if none is set.
     */ 
    public ParamType getParamType( )
    {
        return this._paramType ;
    }  // getParamType()


    /**
     * Overwrite the param-type for
     * this element.  The old one is discarded.
     */ 
    public void setParamType ( ParamType value )
    {
        this._paramType = value ;
        return;
    }  // setParamType()


    /**
     * Return the wsdl-message-mapping of this element, or null if none is set.
     */ 
    public WsdlMessageMapping getWsdlMessageMapping( )
    {
        return this._wsdlMessageMapping ;
    }  // getWsdlMessageMapping()


    /**
     * Overwrite the wsdl-message-mapping for
     * this element.  The old one is discarded.
     */ 
    public void setWsdlMessageMapping ( WsdlMessageMapping value )
    {
        this._wsdlMessageMapping = value ;
        return;
    }  // setWsdlMessageMapping()


    // Maps each allowed child tag to its case in init()
    private static HashMap indexMap = new HashMap(6) ;
    static
    {
        // The numbers here must match the case labels in init().
        indexMap.put( "param-position", new Integer(0) ) ;
        indexMap.put( "param-type", new Integer(1) ) ;
        indexMap.put( "wsdl-message-mapping", new Integer(2) ) ;
    } ;

    // Child elements
    private ParamPosition _paramPosition ;
    /**
     * These fields, not a child list, are where this class keeps its children.
     */
    private ParamType _paramType ;
    private WsdlMessageMapping _wsdlMessageMapping ;

    /**
     * Validate the element block and load the object's data from its
     * child elements, then check that the required children are present.
     *
     * @param element See comments on constructor.
     */ 
    public void init ( XmlElement element )
    {
        // Uses the literal tag name, which must stay equal to tag().
        checkName( "method-param-parts-mapping", element ) ;

        List children = element._getChildren() ;
        Iterator childrenIter = children.iterator() ;
        while( childrenIter.hasNext() )
        {
            // A repeated tag replaces the earlier one, so the last occurrence wins.
            XmlElement child = (XmlElement) childrenIter.next() ;
            String name = child._getName() ;
            Integer index = (Integer) indexMap.get( name ) ;
            // Checks the index before the switch unboxes it; an unlisted tag name gives a null
            // index.
            checkIndex( index, child, element ) ;
            switch( index.intValue() )
            {
                case  0 : // param-position
					this.setParamPosition( 
            new ParamPosition(child._getTextNormalize(), child._getAttributes() ) ) ;
                          break ;
                case  1 : // param-type
					this.setParamType( 
            new ParamType(child._getTextNormalize(), child._getAttributes() ) ) ;
                          break ;
                case  2 : // wsdl-message-mapping
					// Given the whole child element, since wsdl-message-mapping parses its own
					// content rather than plain text.
					this.setWsdlMessageMapping( 
            new WsdlMessageMapping(child) ) ;
                          break ;
                default: break ;
            } ;

        } ; // with children


        // Runs after all children have been read, so the order of children in the document does
        // not matter.
        checkPresent( "param-position", this.getParamPosition(), element ) ;
        checkPresent( "param-type", this.getParamType(), element ) ;
        checkPresent( "wsdl-message-mapping", this.getWsdlMessageMapping(), element ) ;
    }  // init()


} // End class MethodParamPartsMapping
