package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of the Policy element type.
 * 
 * 
 */
public class PolicyImpl extends PolicyTypeImpl implements Policy {

        /**
         * Creates a new PolicyImpl.
         */
        public PolicyImpl() {
                super();
        }


        /**
         * Creates a new PolicyImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PolicyImpl(XMLDocument ownerDoc) {
                // Tag Policy in the sbrm namespace, the same default PolicyTypeImpl uses.
                super("Policy","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PolicyImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PolicyImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PolicyImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PolicyImpl(XMLElement node) {
                // Wraps a parsed Policy element.
                super(node);
        }

}
