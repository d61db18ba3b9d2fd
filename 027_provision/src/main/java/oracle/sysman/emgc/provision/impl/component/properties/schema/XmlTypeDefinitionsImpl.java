/*
 * Binds the XmlTypeDefinitions element, whose only content is a repeated DictionaryItem child in
 * the Properties namespace held in slot 0. getDictionaryItem passes this object as the factory, so
 * createJaxbNode wraps each matching child as an XmlDictionaryItemImpl. populateNodeArray passes
 * each such child to the slot before the base class runs.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlTypeDefinitionsImpl extends JaxbNode
  implements XmlTypeDefinitions {
  public XmlTypeDefinitionsImpl(XMLDocument ownerDoc) {
    super("XmlTypeDefinitions", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlTypeDefinitionsImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public XmlTypeDefinitionsImpl(XMLElement node) { super(node); }

  public List getDictionaryItem()
  {
    // Slot 0 is the list slot marked in _XmlTypeDefinitions.
    return super.getList("DictionaryItem", "http://www.oracle.com/sysman/emgc/Properties", this, 0);
  }

  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";
    // A child with another name, or outside the Properties namespace, returns null instead of a
    // wrapper.
    if ((name.equals("DictionaryItem")) && (namespace.equals("http://www.oracle.com/sysman/emgc/Properties"))) {
      XmlDictionaryItemImpl obj = new XmlDictionaryItemImpl((XMLElement)node);
      return obj;
    }return null;
  }

  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
      } else {
        if (namespace == null) namespace = "";
        if ((name != null) && 
          (name.equals("DictionaryItem")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          // Each matching child goes to vector slot 0 in document order; other children are
          // skipped here.
          super.setNodeVectorValue(0, n);
        }n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    super.populateNodeArray(node);
  }

  static final Object[] _DictionaryItem = new Object[0];
  /**
   * A single empty-array entry marks slot 0 as the repeated DictionaryItem list, as _PropertyValue
   * does in XmlPropertyValueImpl.
   */
  static final Object[] _XmlTypeDefinitions = { _DictionaryItem };

  protected Object[] getSchemaObject()
  {
    return _XmlTypeDefinitions;
  }
}
