package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * JAXB implementation of the PostBackupType type.
 * 
 * 
 */
public class PostBackupTypeImpl extends JaxbNode implements PostBackupType {

        /**
         * Creates a new PostBackupTypeImpl.
         */
        public PostBackupTypeImpl() {
                super();
        }


        /**
         * Creates a new PostBackupTypeImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostBackupTypeImpl(XMLDocument ownerDoc) {
                super("PostBackup","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PostBackupTypeImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostBackupTypeImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PostBackupTypeImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PostBackupTypeImpl(XMLElement node) {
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
        // The list is live, backed by vector slot 0, and the JAXB node itself is passed as the
        // factory for new items.
        return super.getList("Callback", "http://www.oracle.com/sbrm", this, 0);

    }
        /**
         * Factory the list uses to wrap Callback children as CallbackTypeImpl; every other child
         * goes to the base class.
         */
        public Object createJaxbNode(XMLNode node) {
                String name = node.getLocalName();
                String namespace = node.getNamespaceURI();

        // A null namespace is normalized so the equals below cannot throw; name is not checked, so
        // a node without a local name would throw.
        if (namespace == null) {
        namespace = "";
        }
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
                                // Every Callback child is appended to vector 0 in document order,
                                // so repeats are kept, not overwritten.
                                super.setNodeVectorValue("Callback", "http://www.oracle.com/sbrm", this, 0, n);
                        }
                        n = (XMLNode)n.getNextSibling();
                        i++;
                }
                super.populateNodeArray(node);
                }

        protected static final Object[] _Callback = new Object[]{ };
        /**
         * A nested array marks slot 0 as a repeating element.
         */
        protected static final Object[] _PostBackupType = {_Callback};

        protected Object[] getSchemaObject() {
                return PostBackupTypeImpl._PostBackupType;
        }
}
