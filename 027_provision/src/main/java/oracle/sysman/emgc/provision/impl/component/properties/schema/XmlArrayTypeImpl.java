/*
 * Stores an array property definition on a DOM element. The size is kept as a text attribute
 * converted through JaxbDatatypeConverter, and PropType is a child element held in slot 2 of the
 * node array. populateNodeArray fills that slot from parsed children, then passes the node to the
 * base class. In getSchemaObject, index 2 of the list holds PropType, which matches that slot.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlArrayTypeImpl extends XmlBasePropertyTypeImpl implements XmlArrayType
{
	public XmlArrayTypeImpl(XMLDocument ownerDoc)
	{
		super("XmlArrayType","http://www.oracle.com/sysman/emgc/Properties",ownerDoc);
	}
	
	public XmlArrayTypeImpl(String name,String namespace,XMLDocument ownerDoc)
	{
		super(name,namespace,ownerDoc);
	}
	
	public XmlArrayTypeImpl(XMLElement node)
	{
		super(node);
	}
	
   /**
    * For example, setSize(5) stores the attribute size as the text 5, with an empty namespace.
    */
   public void setSize(long s) {
      String lexval= JaxbDatatypeConverter.printLong(s);
      super.setJaxbAttr("size","",lexval);
   }
   
	public long getSize() {
      String lexval=super.getJaxbAttr("size","");
      return JaxbDatatypeConverter.parseLong(lexval);
   }
   
   public void setPropType(XmlPropType propType) {
      super.setElement("PropType",
                       "http://www.oracle.com/sysman/emgc/Properties",
                       (JaxbNode) propType,2);
   }
   
   public XmlPropType getPropType() {
      XmlPropTypeImpl obj=new XmlPropTypeImpl(getOwnerDocument());
      return (XmlPropType) super.getElement("PropType",
                                            "http://www.oracle.com/sysman/emgc/Properties",
                                            obj,2);
	}
	
   /**
    * Walks the direct children once. Children without a local name, such as text nodes, are
    * skipped, and each PropType child in the schema namespace is passed to slot 2.
    */
   public void populateNodeArray(XMLNode node) {
      XMLNode n=(XMLNode)node.getFirstChild();
      int i=0;
      String name,namespace;
      while( n!=null ) {
         name=n.getLocalName();
         namespace=n.getNamespaceURI();
         if ( name==null ) {
            n=(XMLNode) n.getNextSibling();
            i++;
            continue;
         }
         // A child with no namespace is compared as the empty string, so an unqualified PropType
         // child does not match.
         if ( namespace==null )
            namespace="";
         if ( name!=null && name.equals("PropType") &&
              namespace.equals("http://www.oracle.com/sysman/emgc/Properties") )
            super.setNodeArrayValue(2,n);
         n=(XMLNode)n.getNextSibling();
         i++;
      }
      super.populateNodeArray(node);
   }
   
   static final Object[] _XmlArrayType = new Object[] {
      "PropertyValue",
      "Constraints",
      "PropType",
   };
   
   protected Object[] getSchemaObject() {
      return _XmlArrayType;
   }
   
}
