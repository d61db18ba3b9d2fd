/*
 * Binds an extension element that holds one ExtensionDefinition child in slot 0 and one
 * PropertyValue child in slot 1. populateNodeArray scans a parsed element's children, records each
 * matching child under its slot, and then calls the superclass. The getters and setters then work
 * on those same two slots through getElement and setElement.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlExtensionImpl extends JaxbNode
  implements XmlExtension
{

  public XmlExtensionImpl(XMLDocument ownerDoc)
  {
    super("XmlExtension", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlExtensionImpl(String name, String namespace, XMLDocument document)
  {
    super(name, namespace, document);
  }

  public XmlExtensionImpl(XMLElement elem)
  {
    super(elem);
  }

  public void setExtensionDefinition(XmlExtensionDefinition value)
  {
    super.setElement("ExtensionDefinition", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)value, 0);
  }

  /**
   * Passes a new XmlExtensionDefinitionImpl built on the owner document, with slot 0, and casts
   * the result to the interface.
   */
  public XmlExtensionDefinition getExtensionDefinition()
  {
    oracle.sysman.emgc.provision.impl.component.properties.schema.XmlExtensionDefinitionImpl obj = new XmlExtensionDefinitionImpl(getOwnerDocument());
    return (XmlExtensionDefinition)super.getElement("ExtensionDefinition", "http://www.oracle.com/sysman/emgc/Properties", obj, 0);
  }

  public void setPropertyValue(XmlPropertyValue value)
  {
    super.setElement("PropertyValue", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)value, 1);
  }

  public XmlPropertyValue getPropertyValue()
  {
    XmlPropertyValueImpl obj = new XmlPropertyValueImpl(getOwnerDocument());
    return (XmlPropertyValue)super.getElement("PropertyValue", "http://www.oracle.com/sysman/emgc/Properties", obj, 1);
  }

  public void populateNodeArray(XMLNode elem)
  {
    XMLNode child = (XMLNode)elem.getFirstChild();
    for(int index = 0; child != null;)
    {
      String localName = child.getLocalName();
      String namespaceURI = child.getNamespaceURI();
      // Children with no local name, such as text between elements, are skipped. A missing
      // namespace is compared as an empty string, so unqualified children fill no slot.
      if(localName == null)
      {
        child = (XMLNode)child.getNextSibling();
        index++;
        continue;
      }
      if(namespaceURI == null)
        namespaceURI = "";
      if(localName != null && localName.equals("ExtensionDefinition") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeArrayValue(0, child);
      if(localName != null && localName.equals("PropertyValue") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeArrayValue(1, child);
      child = (XMLNode)child.getNextSibling();
      index++;
    }

    super.populateNodeArray(elem);
  }

  /**
   * Index in this array equals the slot number used by the accessors, so reordering the entries
   * would mean changing those numbers too.
   */
  static final Object _XmlExtension[] = {
    "ExtensionDefinition", "PropertyValue"
  };

  protected Object[] getSchemaObject()
  {
    return _XmlExtension;
  }

}
