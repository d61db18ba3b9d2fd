package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of the PostPurgeBackup element type.
 * 
 * 
 */
public class PostPurgeBackupImpl extends PostPurgeBackupTypeImpl implements PostPurgeBackup {

        /**
         * Creates a new PostPurgeBackupImpl.
         */
        public PostPurgeBackupImpl() {
                super();
        }


        /**
         * Creates a new PostPurgeBackupImpl.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostPurgeBackupImpl(XMLDocument ownerDoc) {
                // Tag PostPurgeBackup in the sbrm namespace.
                super("PostPurgeBackup","http://www.oracle.com/sbrm",ownerDoc);
        }


        /**
         * Creates a new PostPurgeBackupImpl.
         * @param name the local name part of the qualified name of this node.
         * @param NS the namespace name of the qualified name of this node.
         * @param ownerDoc use this document when creating new JAXB and XML Parser elements
         */
        public PostPurgeBackupImpl(String name, String NS, XMLDocument ownerDoc) {
                super(name, NS,ownerDoc);
        }


        /**
         * Creates a new PostPurgeBackupImpl.
         * @param node the DOM element node that this JAXB element wraps.
         */
        public PostPurgeBackupImpl(XMLElement node) {
                // Wraps a parsed PostPurgeBackup element.
                super(node);
        }

}
