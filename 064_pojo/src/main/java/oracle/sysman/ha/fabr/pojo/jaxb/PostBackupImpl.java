package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of the PostBackup element type.
 * 
 * 
 */
public class PostBackupImpl extends PostBackupTypeImpl implements PostBackup {

        /**
         * Creates a new PostBackupImpl.
         */
        public PostBackupImpl() {
                super();
        }


        /**
         * Creates a new PostBackupImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostBackupImpl(XMLDocument ownerDoc) {
                // Tag PostBackup in the sbrm namespace.
                super("PostBackup","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PostBackupImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostBackupImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PostBackupImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PostBackupImpl(XMLElement node) {
                // Wraps a parsed PostBackup element.
                super(node);
        }

}
