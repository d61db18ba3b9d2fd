package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

/**
 * JAXB implementation of FSTapeBackupType: a FSTapeBackup element in the sbrm namespace.
 */
public class FSTapeBackupTypeImpl extends JaxbNode 
implements FSTapeBackupType {

   /**
    * Creates a detached FSTapeBackup element in the sbrm namespace owned by ownerDoc.
    */
   public FSTapeBackupTypeImpl (XMLDocument ownerDoc) {
      super("FSTapeBackup", "http://www.oracle.com/sbrm", ownerDoc);
   }

}
