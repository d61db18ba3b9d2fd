/*
 * Exposes the repeated Extension children of a dynamic types element as a list kept in vector slot
 * 0. populateNodeArray records each Extension child that is in the properties namespace.
 * createJaxbNode wraps such an element in an XmlExtensionImpl, and any other child gives null.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlDynamicTypesImpl
  extends JaxbNode
  implements XmlDynamicTypes {
  public XmlDynamicTypesImpl(XMLDocument ownerDoc) {
    super("XmlDynamicTypes",
          "http://www.oracle.com/sysman/emgc/Properties",
          ownerDoc);
  }

  public XmlDynamicTypesImpl(String name, String namespace,
                             XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public XmlDynamicTypesImpl(XMLElement node) {
    super(node);
  }

  public List getExtension() {
    // The list is tied to slot 0, which is the only entry in _XmlDynamicTypes.
    return super.getList("Extension", "http://www.oracle.com/sysman/emgc/Properties", this, 0);
  }

  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";

    // Unlike Choice, Extension must carry the properties namespace to match, both here and in
    // populateNodeArray.
    if (name.equals("Extension") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
      XmlExtensionImpl obj = new XmlExtensionImpl((XMLElement)node);
      return obj;
    }
    return null;
  }

  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if (namespace == null) namespace = "";
      if (name != null && name.equals("Extension") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeVectorValue(0, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  /**
   * An empty array at position 0 of _XmlDynamicTypes, the same index as the Extension list slot.
   */
  static final Object[] _Extension = new Object[0];
  static final Object[] _XmlDynamicTypes = {
    XmlDynamicTypesImpl._Extension};

  protected Object[] getSchemaObject() {
    return _XmlDynamicTypes;
  }
}
