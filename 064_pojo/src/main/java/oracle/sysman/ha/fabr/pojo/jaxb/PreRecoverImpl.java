/*
 * Concrete PreRecover element. It takes all Callback handling from PreRecoverTypeImpl and only
 * supplies constructors that name the node or wrap a parsed element.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PreRecoverImpl extends PreRecoverTypeImpl implements oracle.sysman.ha.fabr.pojo.jaxb.PreRecover

{
   public PreRecoverImpl ()
   {
   }

   public PreRecoverImpl (XMLDocument ownerDoc)
   {
      super("PreRecover", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public PreRecoverImpl(java.lang.String namespace, java.lang.String localPart, XMLDocument ownerDoc)
   {
      super(namespace, localPart, ownerDoc);
   }

   public PreRecoverImpl (XMLElement node)
   {
      super (node);
   }

}
