package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Has no child slots; the value is the element's own text, held by the base class.
 */
public class MaxBackupPieceSizeTypeImpl extends JaxbNode 
implements MaxBackupPieceSizeType {

   /**
    * Creates a detached MaxBackupPieceSize element in the sbrm namespace owned by ownerDoc.
    */
   public MaxBackupPieceSizeTypeImpl (XMLDocument ownerDoc) {
      super("MaxBackupPieceSize", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public void setValue (String value) {
      super.setJaxbStringValue(value);
   }

   public String getValue () {
      return super.getJaxbStringValue();
   }

}
