package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

/**
 * JAXB implementation of DBTapeBackupType: a DBTapeBackup element in the sbrm namespace.
 */
public class DBTapeBackupTypeImpl extends JaxbNode 
implements DBTapeBackupType {

   /**
    * Creates a detached DBTapeBackup element in the sbrm namespace owned by ownerDoc.
    */
   public DBTapeBackupTypeImpl (XMLDocument ownerDoc) {
      super("DBTapeBackup", "http://www.oracle.com/sbrm", ownerDoc);
   }

}
