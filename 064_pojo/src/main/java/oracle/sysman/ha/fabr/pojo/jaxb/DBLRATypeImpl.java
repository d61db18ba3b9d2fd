package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

/**
 * JAXB implementation of DBLRAType: a DBLRA element in the sbrm namespace.
 */
public class DBLRATypeImpl extends JaxbNode 
implements DBLRAType {

   /**
    * Creates a detached DBLRA element in the sbrm namespace owned by ownerDoc.
    */
   public DBLRATypeImpl (XMLDocument ownerDoc) {
      super("DBLRA", "http://www.oracle.com/sbrm", ownerDoc);
   }

}
