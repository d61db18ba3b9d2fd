/*
 * Binds a map property type element whose NamedChild children form a repeated slot 2, after the
 * inherited PropertyValue and Constraints entries. populateNodeArray adds each NamedChild of a
 * parsed element to that slot, and getNamedChild exposes it as a list. createJaxbNode wraps each
 * such element as an XmlNamedChildTypeImpl, which pairs a name with its own property type.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlMapTypeImpl extends XmlBasePropertyTypeImpl
  implements XmlMapType
{

  public XmlMapTypeImpl(XMLDocument ownerDoc)
  {
    super("XmlMapType", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlMapTypeImpl(String name, String namespace, XMLDocument document)
  {
    super(name, namespace, document);
  }

  public XmlMapTypeImpl(XMLElement elem)
  {
    super(elem);
  }

  /**
   * Passes this object, whose createJaxbNode builds the named child wrappers, together with slot
   * 2.
   */
  public List getNamedChild()
  {
    return super.getList("NamedChild", "http://www.oracle.com/sysman/emgc/Properties", this, 2);
  }

  /**
   * Any element other than NamedChild in the Properties namespace yields null. A null namespace is
   * compared as an empty string.
   */
  public Object createJaxbNode(XMLNode n)
  {
    String localName = n.getLocalName();
    String namespaceURI = n.getNamespaceURI();
    if(namespaceURI == null)
      namespaceURI = "";
    if(localName.equals("NamedChild") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
    {
      oracle.sysman.emgc.provision.impl.component.properties.schema.XmlNamedChildTypeImpl obj = new XmlNamedChildTypeImpl((XMLElement)n);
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
      if(localName != null && localName.equals("NamedChild") && namespaceURI.equals("http://www.oracle.com/sysman/emgc/Properties"))
        super.setNodeVectorValue(2, child);
      child = (XMLNode)child.getNextSibling();
      index++;
    }

    super.populateNodeArray(elem);
  }

  /**
   * The empty array at position 2 marks NamedChild as repeated, matching the vector slot filled in
   * populateNodeArray.
   */
  static final Object _NamedChild[] = new Object[0];
  static final Object _XmlMapType[] = {
    "PropertyValue", "Constraints", _NamedChild
  };

  protected Object[] getSchemaObject()
  {
    return _XmlMapType;
  }

}
