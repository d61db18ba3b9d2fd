/*
 * Concrete Recover element. All content handling comes from RecoverTypeImpl, and the constructors
 * either name the node Recover in the sbrm namespace or wrap a parsed element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RecoverImpl extends RecoverTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.Recover

{
   public RecoverImpl ()
   {
   }

   public RecoverImpl (XMLDocument ownerDoc)
   {
      super("Recover", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public RecoverImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public RecoverImpl (XMLElement node)
   {
      super (node);
   }

}
