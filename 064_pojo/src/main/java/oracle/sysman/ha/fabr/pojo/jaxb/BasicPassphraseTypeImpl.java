package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

/**
 * JAXB implementation of BasicPassphraseType: a BasicPassphrase element in the sbrm namespace.
 */
public class BasicPassphraseTypeImpl extends JaxbNode 
implements BasicPassphraseType {

   /**
    * Creates a detached BasicPassphrase element in the sbrm namespace owned by ownerDoc.
    */
   public BasicPassphraseTypeImpl (XMLDocument ownerDoc) {
      super("BasicPassphrase", "http://www.oracle.com/sbrm", ownerDoc);
   }

}
