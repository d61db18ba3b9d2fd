/*
 * Concrete RecoverOptions element. It adds nothing to RecoverOptionsTypeImpl beyond constructors
 * that name the node RecoverOptions in the sbrm namespace or wrap an already parsed element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RecoverOptionsImpl extends RecoverOptionsTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.RecoverOptions

{
   public RecoverOptionsImpl ()
   {
   }

   public RecoverOptionsImpl (XMLDocument ownerDoc)
   {
      super("RecoverOptions", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public RecoverOptionsImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public RecoverOptionsImpl (XMLElement node)
   {
      super (node);
   }

}
