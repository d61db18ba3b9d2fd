package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of the PasswordKeyFile element type.
 * 
 */
public class PasswordKeyFileImpl
    extends JaxbNode
    implements PasswordKeyFile
{

       /**
        * Creates a new PasswordKeyFileImpl.
        */
        public PasswordKeyFileImpl() {
                // Default construction leaves naming and document to JaxbNode.
                super();
        }

        
       /**
        * Creates a new PasswordKeyFileImpl.
        * 
        * @param ownerDoc use this document when creating new JAXB and XML Parser elements
        */
        public PasswordKeyFileImpl(XMLDocument ownerDoc) {
                // Creates the element as PasswordKeyFile in the sbrm namespace within ownerDoc.
                super("PasswordKeyFile", "http://www.oracle.com/sbrm", ownerDoc );
        }

        
       /**
        * Creates a new PasswordKeyFileImpl.
        * 
        * @param name the local name part of the qualified name of this node.
        * @param NS the namespace name of the qualified name of this node.
        * @param ownerDoc use this document when creating new JAXB and XML Parser elements
        */
        public PasswordKeyFileImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


       /**
        * Creates a new PasswordKeyFileImpl.
        * 
        * @param node the DOM element node that this JAXB element wraps.
        */
        public PasswordKeyFileImpl(XMLElement node) {
                super(node);
        }

        public void setValue(String value) {
                // Stores the string as the element's text content.
                super.setJaxbStringValue(value);
        }

        public String getValue() {
                // May return null when the element has no text value.
                return super.getJaxbStringValue();
        }

        /**
         * Empty schema array, since this element has no child slots.
         */
        protected static final Object[] _PasswordKeyFile = new Object[]{ };

        protected Object[] getSchemaObject() {
                return PasswordKeyFileImpl._PasswordKeyFile;
        }
}
