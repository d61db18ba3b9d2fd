/*
 * Binds a named child element of a map type. The name is an unqualified attribute, and the nested
 * PropType is the only child slot, slot 0. That PropType can itself describe a map, a list or
 * another kind, so named children let property types nest. populateNodeArray records the PropType
 * child of a parsed element before calling the superclass.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlNamedChildTypeImpl extends JaxbNode
  implements XmlNamedChildType
{

  public XmlNamedChildTypeImpl(XMLDocument ownerDoc)
  {
    super("XmlNamedChildType", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlNamedChildTypeImpl(String name, String namespace, XMLDocument document)
  {
    super(name, namespace, document);
  }

  public XmlNamedChildTypeImpl(XMLElement elem)
  {
    super(elem);
  }

  /**
   * The value is converted to its string lexical form and stored as the name attribute with an
   * empty namespace; getName reads it and parses it back.
   */
  public void setName(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName()
  {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setPropType(XmlPropType value)
  {
    super.setElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)value, 0);
  }

  public XmlPropType getPropType()
  {
    XmlPropTypeImpl obj = new XmlPropTypeImpl(getOwnerDocument());
    return (XmlPropType)super.getElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", obj, 0);
  }

  public void populateNodeArray(XMLNode elem)
  {
    XMLNode child = (XMLNode)elem.getFirstChild();
    for(int index = 0; child != null;)
    {
      String localName = child.getLocalName();
      String namespaceURI = child.getNamespaceURI();
      // Text and other nodes without a local name are skipped, and a null namespace becomes an
      // empty string before the comparison.
      if(localName == null)
      {
        child = (XMLNode)child.getNextSibling();
        index++;
        continue;
      }
      if(namespaceURI == null)
        namespaceURI = "";
      if(localName != null && localName.equals("PropType") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeArrayValue(0, child);
      child = (XMLNode)child.getNextSibling();
      index++;
    }

    super.populateNodeArray(elem);
  }

  static final Object _XmlNamedChildType[] = {
    "PropType"
  };

  protected Object[] getSchemaObject()
  {
    return _XmlNamedChildType;
  }

}
