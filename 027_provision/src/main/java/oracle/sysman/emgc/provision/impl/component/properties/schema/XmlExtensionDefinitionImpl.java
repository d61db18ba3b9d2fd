/*
 * Binds an extension definition element. className and key are unqualified attributes, PropType is
 * a single child in slot 0, and ExtensionDefinition children form a repeated slot 1, so
 * definitions nest to any depth. populateNodeArray sorts a parsed element's children into those
 * slots. getList exposes slot 1, and createJaxbNode wraps each nested ExtensionDefinition element
 * in a new instance of this class.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlExtensionDefinitionImpl extends JaxbNode
  implements XmlExtensionDefinition
{

  public XmlExtensionDefinitionImpl(XMLDocument ownerDoc)
  {
    super("XmlExtensionDefinition", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlExtensionDefinitionImpl(String name, String namespace, XMLDocument document)
  {
    super(name, namespace, document);
  }

  public XmlExtensionDefinitionImpl(XMLElement elem)
  {
    super(elem);
  }

  /**
   * Attributes are written with an empty namespace after the value is converted to its string
   * lexical form; getClassName reverses this with parseString.
   */
  public void setClassName(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("className", "", lexval);
  }

  public String getClassName()
  {
    String lexval = super.getJaxbAttr("className", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setKey(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("key", "", lexval);
  }

  public String getKey()
  {
    String lexval = super.getJaxbAttr("key", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setPropType(XmlPropType value)
  {
    super.setElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)value, 0);
  }

  /**
   * Passes a fresh XmlPropTypeImpl on the owner document along with slot 0, the position of
   * PropType in the schema array.
   */
  public XmlPropType getPropType()
  {
    XmlPropTypeImpl obj = new XmlPropTypeImpl(getOwnerDocument());
    return (XmlPropType)super.getElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", obj, 0);
  }

  /**
   * Passes this object, whose createJaxbNode builds the ExtensionDefinition wrappers, for the
   * repeated slot 1.
   */
  public List getExtensionDefinition()
  {
    return super.getList("ExtensionDefinition", "http://www.oracle.com/sysman/emgc/Properties", this, 1);
  }

  /**
   * Returns a new XmlExtensionDefinitionImpl around the element when its local name is
   * ExtensionDefinition in the Properties namespace, and null for any other node. This way, nested
   * definitions come back as the same type as their parent.
   */
  public Object createJaxbNode(XMLNode n)
  {
    String localName = n.getLocalName();
    String namespaceURI = n.getNamespaceURI();
    if(namespaceURI == null)
      namespaceURI = "";
    if(localName.equals("ExtensionDefinition") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
    {
      oracle.sysman.emgc.provision.impl.component.properties.schema.XmlExtensionDefinitionImpl obj = new XmlExtensionDefinitionImpl((XMLElement)n);
      return obj;
    } else
    {
      return null;
    }
  }

  public void populateNodeArray(XMLNode elem)
  {
    XMLNode child = (XMLNode)elem.getFirstChild();
    for(int index = 0; child != null;)
    {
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
      if(localName != null && localName.equals("PropType") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeArrayValue(0, child);
      // Unlike PropType, which fills a single slot, each matching ExtensionDefinition child is
      // added to the vector for slot 1 in document order.
      if(localName != null && localName.equals("ExtensionDefinition") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeVectorValue(1, child);
      child = (XMLNode)child.getNextSibling();
      index++;
    }

    super.populateNodeArray(elem);
  }

  /**
   * The empty array at position 1 marks ExtensionDefinition as a repeated child, while the plain
   * name at position 0 marks PropType as a single one.
   */
  static final Object _ExtensionDefinition[] = new Object[0];
  static final Object _XmlExtensionDefinition[] = {
    "PropType", _ExtensionDefinition
  };

  protected Object[] getSchemaObject()
  {
    return _XmlExtensionDefinition;
  }

}
