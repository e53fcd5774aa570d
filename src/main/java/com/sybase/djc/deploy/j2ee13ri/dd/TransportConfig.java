/*
 * Models the transport-config element as four single-valued children, each held in its own field.
 * init walks a parsed element's children and maps each tag to a switch case through the static
 * indexMap. It stores one typed child per tag, then passes each of the four getters to
 * checkPresent. _getChildren rebuilds the child list from the fields in a fixed order and leaves
 * out nulls, and reset clears all four fields. The String setters create a child on first use and
 * otherwise overwrite the text of the child already held.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class TransportConfig
    extends XmlElement
{

    //--------------------------------------------------------------------------
    // Public Constructors

    public
    TransportConfig(
        XmlElement element
    ) {
        this._setAttributes(element._getAttributes());
        init(element);
    }

    public
    TransportConfig() {
        this._setAttributes(null);
    }

    public
    TransportConfig(
        TransportConfig from
    ) {
        // Copies the four child references, so both objects hold the same child instances, and a
        // String setter called on either one changes the text both see.
        this._integrity = from._integrity;
        this._confidentiality = from._confidentiality;
        this._establishTrustInTarget = from._establishTrustInTarget;
        this._establishTrustInClient = from._establishTrustInClient;
    }

    //--------------------------------------------------------------------------
    // XmlElement Interface Methods

    public String
    tag() {
        return "transport-config";
    }

    public byte[]
    docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[]
    tagBytes() {
        return tagBytes;
    }

    public java.util.List
    getChildren() {
        return this._getChildren();
    }

    public java.util.List
    getChildren(
        java.lang.Class withElementClass
    ) {
        return this._getChildren(withElementClass);
    }

    public java.util.List
    _getChildren() {
        // Output order is always integrity, confidentiality, establish-trust-in-target,
        // establish-trust-in-client, whatever order the parsed input used; null fields are
        // skipped, so after reset the list is empty.
        LinkedList list = new LinkedList();
        Integrity integrity = this.getIntegrity();
        if (integrity != null)
            list.add(integrity);
        Confidentiality confidentiality = this.getConfidentiality();
        if (confidentiality != null)
            list.add(confidentiality);
        EstablishTrustInTarget establishTrustInTarget = this.getEstablishTrustInTarget();
        if (establishTrustInTarget != null)
            list.add(establishTrustInTarget);
        EstablishTrustInClient establishTrustInClient = this.getEstablishTrustInClient();
        if (establishTrustInClient != null)
            list.add(establishTrustInClient);
        return list;
    }

    public void
    reset() {
        // After this, the String setters lazily create fresh child objects again.
        this._integrity = null;
        this._confidentiality = null;
        this._establishTrustInTarget = null;
        this._establishTrustInClient = null;
    }

    //--------------------------------------------------------------------------
    // Property Access Methods

    public void
    setIntegrity(
        java.lang.String value
    ) {
        // The child is created only when none is held; later calls keep the same Integrity object
        // and just replace its text.
        if (this._integrity == null)
            this._integrity = new Integrity();
        this._integrity.setText(value);
    }

    public Integrity
    getIntegrity() {
        return this._integrity;
    }

    public void
    setIntegrity(
        Integrity value
    ) {
        // Replaces the held child outright; passing null drops integrity from _getChildren's
        // output.
        this._integrity = value;
    }

    public void
    setConfidentiality(
        java.lang.String value
    ) {
        if (this._confidentiality == null)
            this._confidentiality = new Confidentiality();
        this._confidentiality.setText(value);
    }

    public Confidentiality
    getConfidentiality() {
        return this._confidentiality;
    }

    public void
    setConfidentiality(
        Confidentiality value
    ) {
        this._confidentiality = value;
    }

    public void
    setEstablishTrustInTarget(
        java.lang.String value
    ) {
        if (this._establishTrustInTarget == null)
            this._establishTrustInTarget = new EstablishTrustInTarget();
        this._establishTrustInTarget.setText(value);
    }

    public EstablishTrustInTarget
    getEstablishTrustInTarget() {
        return this._establishTrustInTarget;
    }

    public void
    setEstablishTrustInTarget(
        EstablishTrustInTarget value
    ) {
        this._establishTrustInTarget = value;
    }

    public void
    setEstablishTrustInClient(
        java.lang.String value
    ) {
        if (this._establishTrustInClient == null)
            this._establishTrustInClient = new EstablishTrustInClient();
        this._establishTrustInClient.setText(value);
    }

    public EstablishTrustInClient
    getEstablishTrustInClient() {
        return this._establishTrustInClient;
    }

    public void
    setEstablishTrustInClient(
        EstablishTrustInClient value
    ) {
        this._establishTrustInClient = value;
    }

    //--------------------------------------------------------------------------

    private static final byte[] tagBytes = UTF8.fromString("transport-config");

    /**
     * Maps each accepted child tag to its case label in init; it is filled once in the static
     * block and only read afterwards.
     */
    private static java.util.HashMap indexMap = new HashMap(8);

    private Integrity _integrity;
    private Confidentiality _confidentiality;
    private EstablishTrustInTarget _establishTrustInTarget;
    private EstablishTrustInClient _establishTrustInClient;

    public void
    init(
        XmlElement element
    ) {
        checkName("transport-config", element);
        // Existing fields are not cleared first; if a tag appears twice, the later child stays,
        // since every case goes through a replacing setter.
        Iterator iter = element._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement)iter.next();
            String tag = child._getName();
            // An unknown tag yields null here, and checkIndex receives it before intValue() is
            // called on it.
            Integer indexInt = (Integer)indexMap.get(tag);
            checkIndex(indexInt, child, element);
            int index = indexInt.intValue();
            switch (index) {
            case 0:
                // Each child is built from its normalized text together with its attribute map, so
                // the stored child keeps the source's attributes.
                setIntegrity(new Integrity(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:
                setConfidentiality(new Confidentiality(child._getTextNormalize(), child._getAttributes()));
                break;
            case 2:
                setEstablishTrustInTarget(new EstablishTrustInTarget(child._getTextNormalize(), child._getAttributes()));
                break;
            case 3:
                setEstablishTrustInClient(new EstablishTrustInClient(child._getTextNormalize(), child._getAttributes()));
                break;
            }
        }
        // Presence is checked only after every child has been read, so the four tags may come in
        // any order.
        checkPresent("integrity", this.getIntegrity(), element);
        checkPresent("confidentiality", this.getConfidentiality(), element);
        checkPresent("establish-trust-in-target", this.getEstablishTrustInTarget(), element);
        checkPresent("establish-trust-in-client", this.getEstablishTrustInClient(), element);
    }

    static {
        // Values must match the case labels in init; for example "confidentiality" maps to 1,
        // which routes to setConfidentiality.
        indexMap.put("integrity", new Integer(0));
        indexMap.put("confidentiality", new Integer(1));
        indexMap.put("establish-trust-in-target", new Integer(2));
        indexMap.put("establish-trust-in-client", new Integer(3));
    }

}
