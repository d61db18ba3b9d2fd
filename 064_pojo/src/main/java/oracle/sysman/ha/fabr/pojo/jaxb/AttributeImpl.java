/*
 * Binds the Attribute element. The Name and Value child-element handling comes from
 * AttributeTypeImpl, and only constructors are added here.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class AttributeImpl extends AttributeTypeImpl 
implements Attribute {

   public AttributeImpl () {
   }

   /**
    * Uses the same element name and namespace as AttributeTypeImpl's document constructor, so both
    * build identical nodes.
    */
   public AttributeImpl (XMLDocument ownerDoc) {
      super("Attribute", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public AttributeImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   public AttributeImpl (XMLElement node) {
      super(node);
   }

}
