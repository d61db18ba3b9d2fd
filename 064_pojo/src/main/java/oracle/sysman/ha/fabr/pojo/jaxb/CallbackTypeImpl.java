package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * JAXB implementation of CallbackType: a Callback element in the sbrm namespace.
 */
public class CallbackTypeImpl extends JaxbNode 
implements CallbackType {

   /**
    * Creates a detached Callback element in the sbrm namespace owned by ownerDoc.
    */
   public CallbackTypeImpl (XMLDocument ownerDoc) {
      super("Callback", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public CallbackTypeImpl (XMLElement node) {
      super(node);
   }

}
