package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation of the PolicyType type.
 * 
 * 
 */
public class PolicyTypeImpl extends JaxbNode implements PolicyType {

        /**
         * Creates a new PolicyTypeImpl.
         */
        public PolicyTypeImpl() {
                super();
        }


        /**
         * Creates a new PolicyTypeImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PolicyTypeImpl(XMLDocument ownerDoc) {
                super("Policy","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PolicyTypeImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PolicyTypeImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PolicyTypeImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PolicyTypeImpl(XMLElement node) {
                super(node);
        }

    /**
     * Sets the value of the retentionPolicy property.
     * 
     * @param value allowed object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.RetentionPolicyType }
     *     
     */
    public void setRetentionPolicy(RetentionPolicyType value) {
        // Slot 0 must stay aligned with RetentionPolicy in populateNodeArray and _PolicyType.
        super.setElement("RetentionPolicy", "http://www.oracle.com/sbrm", (JaxbNode)value,0);
    }

    /**
     * Gets the value of the retentionPolicy property.
     * 
     * @return
     *     possible object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.RetentionPolicyType }
     *     
     */
    public RetentionPolicyType getRetentionPolicy() {
        // Template wrapper created in the same document for getElement to fill from slot 0.
        RetentionPolicyTypeImpl obj = new RetentionPolicyTypeImpl(getOwnerDocument());
                return (RetentionPolicyType)super.getElement("RetentionPolicy", "http://www.oracle.com/sbrm", obj,0);
    }

    /**
     * Sets the value of the backupAllDatafiles property.
     * 
     * @param value allowed object is
     *     {@link boolean }
     *     
     */
    public void setBackupAllDatafiles(boolean value) {String lexval = JaxbDatatypeConverter.printBoolean( value);super.setJaxbElement("BackupAllDatafiles", "http://www.oracle.com/sbrm", lexval, 1);
    }

    /**
     * Gets the value of the backupAllDatafiles property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isBackupAllDatafiles() {String lexval = super.getJaxbElement("BackupAllDatafiles", "http://www.oracle.com/sbrm", 1);
// Whatever parseBoolean returns for the slot 1 text is returned as is; the branch adds nothing.
boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
         if(value == true) return true;
         
        return false;
    }

    /**
     * Sets the value of the notExcludeTablespaces property.
     * 
     * @param value allowed object is
     *     {@link boolean }
     *     
     */
    public void setNotExcludeTablespaces(boolean value) {String lexval = JaxbDatatypeConverter.printBoolean( value);super.setJaxbElement("NotExcludeTablespaces", "http://www.oracle.com/sbrm", lexval, 2);
    }

    /**
     * Gets the value of the notExcludeTablespaces property.
     * 
     * @return
     *     possible object is
     *     {@link boolean }
     *     
     */
    public boolean isNotExcludeTablespaces() {String lexval = super.getJaxbElement("NotExcludeTablespaces", "http://www.oracle.com/sbrm", 2);
// Whatever parseBoolean returns for the slot 2 text is returned as is.
boolean value = JaxbDatatypeConverter.parseBoolean(lexval);
         if(value == true) return true;
         
        return false;
    }

    /**
     * Sets the value of the maxBackupPieceSize property.
     * 
     * @param value allowed object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.MaxBackupPieceSizeType }
     *     
     */
    public void setMaxBackupPieceSize(MaxBackupPieceSizeType value) {
        // Slot 3 pairs with MaxBackupPieceSize in populateNodeArray and _PolicyType.
        super.setElement("MaxBackupPieceSize", "http://www.oracle.com/sbrm", (JaxbNode)value,3);
    }

    /**
     * Gets the value of the maxBackupPieceSize property.
     * 
     * @return
     *     possible object is
     *     {@link oracle.sysman.ha.fabr.pojo.jaxb.MaxBackupPieceSizeType }
     *     
     */
    public MaxBackupPieceSizeType getMaxBackupPieceSize() {
        // Template wrapper in the owner document, filled from slot 3.
        MaxBackupPieceSizeTypeImpl obj = new MaxBackupPieceSizeTypeImpl(getOwnerDocument());
                return (MaxBackupPieceSizeType)super.getElement("MaxBackupPieceSize", "http://www.oracle.com/sbrm", obj,3);
    }
        /**
         * Initializes the array of JAXB element nodes. (Each element of the array represents one of the JAXB element within
         *  the schema model that this JAXB object is mapped from.)
         */
        public void populateNodeArray(XMLNode node) {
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
                        // Each matching child sets its slot, and a later duplicate overwrites an
                        // earlier one.
                        if (name != null && name.equals("RetentionPolicy") && namespace.equals("http://www.oracle.com/sbrm")) {
                                super.setNodeArrayValue(0, n);
                        }
                        if (name != null && name.equals("BackupAllDatafiles") && namespace.equals("http://www.oracle.com/sbrm")) {
                                super.setNodeArrayValue(1, n);
                        }
                        if (name != null && name.equals("NotExcludeTablespaces") && namespace.equals("http://www.oracle.com/sbrm")) {
                                super.setNodeArrayValue(2, n);
                        }
                        if (name != null && name.equals("MaxBackupPieceSize") && namespace.equals("http://www.oracle.com/sbrm")) {
                                super.setNodeArrayValue(3, n);
                        }
                        n = (XMLNode)n.getNextSibling();
                        i++;
                }
                super.populateNodeArray(node);
                }

        /**
         * Order gives the slot indexes 0 to 3 used by every accessor above; add new entries at the
         * end to keep the existing indexes.
         */
        protected static final Object[] _PolicyType = {"RetentionPolicy", "BackupAllDatafiles", "NotExcludeTablespaces", "MaxBackupPieceSize"};

        protected Object[] getSchemaObject() {
                return PolicyTypeImpl._PolicyType;
        }
}
