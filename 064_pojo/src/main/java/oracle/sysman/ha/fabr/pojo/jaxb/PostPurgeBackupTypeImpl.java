package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation of the PostPurgeBackupType type.
 * 
 * 
 */
public class PostPurgeBackupTypeImpl extends JaxbNode implements PostPurgeBackupType {

        /**
         * Creates a new PostPurgeBackupTypeImpl.
         */
        public PostPurgeBackupTypeImpl() {
                super();
        }


        /**
         * Creates a new PostPurgeBackupTypeImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostPurgeBackupTypeImpl(XMLDocument ownerDoc) {
                super("PostPurgeBackup","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PostPurgeBackupTypeImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostPurgeBackupTypeImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PostPurgeBackupTypeImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PostPurgeBackupTypeImpl(XMLElement node) {
                super(node);
        }

    /**
     * Gets the value of the Callback property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the Callback property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCallback().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link oracle.sysman.ha.fabr.pojo.jaxb.CallbackTypeImpl }
     * 
     * 
     */    public List getCallback() {
        // The live list is backed by vector slot 0, and changes write through to the document.
        return super.getList("Callback", "http://www.oracle.com/sbrm", this, 0);

    }
        /**
         * Wraps Callback children as CallbackTypeImpl and defers everything else to the base
         * class.
         */
        public Object createJaxbNode(XMLNode node) {
                String name = node.getLocalName();
                String namespace = node.getNamespaceURI();

        if (namespace == null) {
        namespace = "";
        }
                // Assumes a non-null local name; a null name throws here.
                if (name.equals("Callback") && namespace.equals("http://www.oracle.com/sbrm")) {
                CallbackTypeImpl obj = new CallbackTypeImpl((XMLElement)node);
                return obj;

                } else {
            return super.createJaxbNode(node);
                }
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
                        if (name != null && name.equals("Callback") && namespace.equals("http://www.oracle.com/sbrm")) {
                                // Appends each Callback child in document order and keeps
                                // duplicates.
                                super.setNodeVectorValue("Callback", "http://www.oracle.com/sbrm", this, 0, n);
                        }
                        n = (XMLNode)n.getNextSibling();
                        i++;
                }
                super.populateNodeArray(node);
                }

        protected static final Object[] _Callback = new Object[]{ };
        /**
         * A nested array marks slot 0 as a list slot.
         */
        protected static final Object[] _PostPurgeBackupType = {_Callback};

        protected Object[] getSchemaObject() {
                return PostPurgeBackupTypeImpl._PostPurgeBackupType;
        }
}
