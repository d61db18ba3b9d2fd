package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of the Password element type.
 * 
 * 
 */
public class PasswordImpl extends PasswordTypeImpl implements Password {

        /**
         * Creates a new PasswordImpl.
         */
        public PasswordImpl() {
                // Inherits everything from PasswordTypeImpl; only the element name differs by
                // constructor.
                super();
        }


        /**
         * Creates a new PasswordImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PasswordImpl(XMLDocument ownerDoc) {
                // Uses the tag Password in the sbrm namespace, which is also what PasswordTypeImpl
                // picks by default.
                super("Password","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PasswordImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PasswordImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
        * Creates a new PasswordImpl.
        * @param node the DOM element node that this JAXB element wraps.
        */
        public PasswordImpl(XMLElement node) {
                // Wraps an existing parsed element, so the value and encrypted attribute come from
                // that node.
                super(node);
        }

}
