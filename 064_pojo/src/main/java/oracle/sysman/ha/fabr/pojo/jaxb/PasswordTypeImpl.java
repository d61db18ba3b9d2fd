package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation of the PasswordType type.
 * 
 * 
 */
public class PasswordTypeImpl extends JaxbNode implements PasswordType {

        /**
         * Creates a new PasswordTypeImpl.
         */
        public PasswordTypeImpl() {
                super();
        }


        /**
         * Creates a new PasswordTypeImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PasswordTypeImpl(XMLDocument ownerDoc) {
                // The default tag is Password, not PasswordType, so this type and PasswordImpl
                // serialize alike.
                super("Password","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PasswordTypeImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PasswordTypeImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PasswordTypeImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PasswordTypeImpl(XMLElement node) {
                // Reads the existing element's text and attributes in place.
                super(node);
        }

    /**
     * Sets the value of the xsdString property.
     * 
     * @param value allowed object is
     *     {@link java.lang.String }
     *     
     */
    public void setValue(java.lang.String value) {
        // Replaces the element's text content with the given string.
        super.setJaxbStringValue(value);
    }

    /**
     * Gets the value of the xsdString property.
     * 
     * @return
     *     possible object is
     *     {@link java.lang.String }
     *     
     */
    public java.lang.String getValue() {
        // Returns the element's text content as stored, with no decryption; use isEncrypted to
        // tell how to read it.
        return super.getJaxbStringValue();
    }

    /**
     * Sets the value of the encrypted property.
     * 
     * @param value allowed object is
     *     {@link boolean }
     *     
     */
    public void setEncrypted(boolean value) {String lexval = JaxbDatatypeConverter.printBoolean( value);super.setJaxbAttr("encrypted", "", lexval);
    }

    /**
     * Gets the value of the encrypted property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isEncrypted() {String lexval = super.getJaxbAttr("encrypted", "");
        // Converts the stored lexical form back to a boolean; an attribute written by setEncrypted
        // round-trips to the same value.
        return JaxbDatatypeConverter.parseBoolean(lexval);
    }
        /**
         * Initializes the array of JAXB element nodes. (Each element of the array represents one of the JAXB element within
         *  the schema model that this JAXB object is mapped from.)
         */
        public void populateNodeArray(XMLNode node) {
                // No child slots are defined, so this pass only steps over the children before
                // handing the node to the base class.
                XMLNode n = (XMLNode)node.getFirstChild();
                int i = 0;
                while (n != null) {
                        String name = n.getLocalName();
                        String namespace = n.getNamespaceURI();
                        if (name == null) {
                                n = (XMLNode)n.getNextSibling();
                                i++;
                                continue;
                        }
                        if (namespace == null) {
                                namespace = "";
                        }
                        n = (XMLNode)n.getNextSibling();
                        i++;
                }
                super.populateNodeArray(node);
                }

        /**
         * Empty because the content is simple text with no child elements.
         */
        protected static final Object[] _PasswordType = new Object[]{ };

        protected Object[] getSchemaObject() {
                return PasswordTypeImpl._PasswordType;
        }
}
