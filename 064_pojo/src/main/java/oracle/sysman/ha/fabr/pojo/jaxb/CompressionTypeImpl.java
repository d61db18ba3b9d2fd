package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;

/**
 * JAXB implementation of CompressionType: a Compression element in the sbrm namespace.
 */
public class CompressionTypeImpl extends JaxbNode 
implements CompressionType {

   /**
    * Creates a detached Compression element in the sbrm namespace owned by ownerDoc.
    */
   public CompressionTypeImpl (XMLDocument ownerDoc) {
      super("Compression", "http://www.oracle.com/sbrm", ownerDoc);
   }

}
