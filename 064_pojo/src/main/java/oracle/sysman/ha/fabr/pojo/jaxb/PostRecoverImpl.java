package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of the PostRecover element type.
 * 
 * 
 */
public class PostRecoverImpl extends PostRecoverTypeImpl implements PostRecover {

        /**
         * Creates a new PostRecoverImpl.
         */
        public PostRecoverImpl() {
                super();
        }


        /**
         * Creates a new PostRecoverImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostRecoverImpl(XMLDocument ownerDoc) {
                // Tag PostRecover in the sbrm namespace.
                super("PostRecover","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PostRecoverImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostRecoverImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PostRecoverImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PostRecoverImpl(XMLElement node) {
                // Wraps a parsed PostRecover element.
                super(node);
        }

}
