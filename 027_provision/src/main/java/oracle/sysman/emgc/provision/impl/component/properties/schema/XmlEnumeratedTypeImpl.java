/*
 * Binds an enumerated property type element. On top of the inherited PropertyValue and Constraints
 * entries, it keeps a single Choices child in slot 2. populateNodeArray records a parsed element's
 * Choices child under that slot before calling the superclass, and getChoices and setChoices use
 * the same slot.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlEnumeratedTypeImpl extends XmlBasePropertyTypeImpl
  implements XmlEnumeratedType
{

  public XmlEnumeratedTypeImpl(XMLDocument ownerDoc)
  {
    super("XmlEnumeratedType", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlEnumeratedTypeImpl(String name, String namespace, XMLDocument document)
  {
    super(name, namespace, document);
  }

  public XmlEnumeratedTypeImpl(XMLElement elem)
  {
    super(elem);
  }

  public void setChoices(XmlChoices value)
  {
    super.setElement("Choices", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)value, 2);
  }

  /**
   * Passes a new, empty XmlChoicesImpl on the owner document to getElement along with slot 2, and
   * casts the result to the interface.
   */
  public XmlChoices getChoices()
  {
    oracle.sysman.emgc.provision.impl.component.properties.schema.XmlChoicesImpl obj = new XmlChoicesImpl(getOwnerDocument());
    return (XmlChoices)super.getElement("Choices", "http://www.oracle.com/sysman/emgc/Properties", obj, 2);
  }

  public void populateNodeArray(XMLNode elem)
  {
    XMLNode child = (XMLNode)elem.getFirstChild();
    for(int index = 0; child != null;)
    {
      // Nodes without a local name, such as text, are skipped. A null namespace becomes an empty
      // string, so the equals test cannot throw and an unqualified Choices element fills no slot.
      String localName = child.getLocalName();
      String namespaceURI = child.getNamespaceURI();
      if(localName == null)
      {
        child = (XMLNode)child.getNextSibling();
        index++;
        continue;
      }
      if(namespaceURI == null)
        namespaceURI = "";
      if(localName != null && localName.equals("Choices") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeArrayValue(2, child);
      child = (XMLNode)child.getNextSibling();
      index++;
    }

    super.populateNodeArray(elem);
  }

  /**
   * Position in this array is the slot number: Choices sits at index 2, after the two inherited
   * entries.
   */
  static final Object _XmlEnumeratedType[] = {
    "PropertyValue", "Constraints", "Choices"
  };

  protected Object[] getSchemaObject()
  {
    return _XmlEnumeratedType;
  }

}
