package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation of the PassphraseType type.
 * 
 * 
 */
public class PassphraseTypeImpl extends JaxbNode implements PassphraseType {

        /**
         * Creates a new PassphraseTypeImpl.
         */
        public PassphraseTypeImpl() {
                // Leaves name, namespace and owner document to the JaxbNode defaults; the other
                // constructors bind the node to a document.
                super();
        }


        /**
         * Creates a new PassphraseTypeImpl.
         * 
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PassphraseTypeImpl(XMLDocument ownerDoc) {
                // Defaults the element name to PassphraseType in the sbrm namespace, so a node
                // built this way serializes under that tag unless a subclass passes its own name.
                super("PassphraseType","http://www.oracle.com/sbrm", ownerDoc);
        }


        /**
         * Creates a new PassphraseTypeImpl.
         * 
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PassphraseTypeImpl(String name, String NS, XMLDocument ownerDoc) {
                // Lets an element type reuse this content model under a different qualified name.
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PassphraseTypeImpl.
         * 
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PassphraseTypeImpl(XMLElement node) {
                // Wraps an already parsed element, so accessors read and write that element's
                // children directly.
                super(node);
        }

    /**
     * Sets the value of the basicPassphrase property.
     * 
     * @param value allowed object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.BasicPassphraseType }
     *     
     */
    public void setBasicPassphrase(BasicPassphraseType value) {
        // Slot 0 must match the BasicPassphrase index in populateNodeArray and the first entry of
        // _PassphraseType; changing one without the others makes get and set address different
        // children.
        super.setElement("BasicPassphrase", "http://www.oracle.com/sbrm", (JaxbNode)value,0);
    }

    /**
     * Gets the value of the basicPassphrase property.
     * 
     * @return
     *     possible object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.BasicPassphraseType }
     *     
     */
    public BasicPassphraseType getBasicPassphrase() {
        // A fresh empty wrapper in the same owner document is passed as a template for getElement
        // to fill, so it is built on every call even when no child exists.
        BasicPassphraseTypeImpl obj = new BasicPassphraseTypeImpl(getOwnerDocument());
                return (BasicPassphraseType)super.getElement("BasicPassphrase", "http://www.oracle.com/sbrm", obj,0);
    }

    /**
     * Sets the value of the EMCredentials property.
     * 
     * @param value allowed object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsType }
     *     
     */
    public void setEMCredentials(EMCredentialsType value) {
        // Slot 1 pairs with EMCredentials in populateNodeArray and _PassphraseType; the cast
        // requires the value to be a JaxbNode subclass such as EMCredentialsTypeImpl.
        super.setElement("EMCredentials", "http://www.oracle.com/sbrm", (JaxbNode)value,1);
    }

    /**
     * Gets the value of the EMCredentials property.
     * 
     * @return
     *     possible object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.EMCredentialsType }
     *     
     */
    public EMCredentialsType getEMCredentials() {
        // Template wrapper for slot 1; it shares the owner document so the returned node can be
        // attached without importing.
        EMCredentialsTypeImpl obj = new EMCredentialsTypeImpl(getOwnerDocument());
                return (EMCredentialsType)super.getElement("EMCredentials", "http://www.oracle.com/sbrm", obj,1);
    }
        /**
         * Initializes the array of JAXB element nodes. (Each element of the array represents one of the JAXB element within
         *  the schema model that this JAXB object is mapped from.)
         */
        public void populateNodeArray(XMLNode node) {
                // Walks only direct children; nested elements belong to the child wrappers.
                XMLNode n = (XMLNode)node.getFirstChild();
                int i = 0;
                while (n != null) {
                        String name = n.getLocalName();
                        String namespace = n.getNamespaceURI();
                        // Nodes without a local name, such as text or comments, are stepped over.
                        if (name == null) {
                                n = (XMLNode)n.getNextSibling();
                                i++;
                                continue;
                        }
                        // A child with no namespace is compared as an empty string so the equals
                        // checks below cannot throw; such a child never matches the sbrm namespace
                        // and is not slotted.
                        if (namespace == null) {
                                namespace = "";
                        }
                        // A repeated BasicPassphrase child overwrites slot 0, so the last one in
                        // document order wins.
                        if (name != null && name.equals("BasicPassphrase") && namespace.equals("http://www.oracle.com/sbrm")) {
                                super.setNodeArrayValue(0, n);
                        }
                        if (name != null && name.equals("EMCredentials") && namespace.equals("http://www.oracle.com/sbrm")) {
                                super.setNodeArrayValue(1, n);
                        }
                        n = (XMLNode)n.getNextSibling();
                        i++;
                }
                // Runs after the slots are filled so the base class sees them.
                super.populateNodeArray(node);
                }

        /**
         * Order defines slot indexes: BasicPassphrase is 0, EMCredentials is 1.
         */
        protected static final Object[] _PassphraseType = {"BasicPassphrase", "EMCredentials"};

        protected Object[] getSchemaObject() {
                return PassphraseTypeImpl._PassphraseType;
        }
}
