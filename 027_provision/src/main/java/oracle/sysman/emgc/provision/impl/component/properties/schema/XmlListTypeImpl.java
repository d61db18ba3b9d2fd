/*
 * Binds a list property type element. On top of the inherited PropertyValue and Constraints slots,
 * it keeps one PropType child in slot 2. populateNodeArray files a parsed element's PropType child
 * under that slot before calling the superclass, and the accessors use the same slot number.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlListTypeImpl extends XmlBasePropertyTypeImpl
  implements XmlListType
{

  public XmlListTypeImpl(XMLDocument ownerDoc)
  {
    super("XmlListType", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlListTypeImpl(String name, String namespace, XMLDocument document)
  {
    super(name, namespace, document);
  }

  public XmlListTypeImpl(XMLElement elem)
  {
    super(elem);
  }

  public void setPropType(XmlPropType value)
  {
    super.setElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)value, 2);
  }

  /**
   * Passes a new XmlPropTypeImpl on the owner document to getElement with slot 2.
   */
  public XmlPropType getPropType()
  {
    XmlPropTypeImpl obj = new XmlPropTypeImpl(getOwnerDocument());
    return (XmlPropType)super.getElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", obj, 2);
  }

  public void populateNodeArray(XMLNode elem)
  {
    XMLNode child = (XMLNode)elem.getFirstChild();
    for(int index = 0; child != null;)
    {
      String localName = child.getLocalName();
      String namespaceURI = child.getNamespaceURI();
      // Skips nodes with a null local name and treats a null namespace as empty, so only a
      // PropType in the Properties namespace is recorded.
      if(localName == null)
      {
        child = (XMLNode)child.getNextSibling();
        index++;
        continue;
      }
      if(namespaceURI == null)
        namespaceURI = "";
      if(localName != null && localName.equals("PropType") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeArrayValue(2, child);
      child = (XMLNode)child.getNextSibling();
      index++;
    }

    super.populateNodeArray(elem);
  }

  /**
   * PropType sits third here, matching the slot 2 used by the accessors.
   */
  static final Object _XmlListType[] = {
    "PropertyValue", "Constraints", "PropType"
  };

  protected Object[] getSchemaObject()
  {
    return _XmlListType;
  }

}
