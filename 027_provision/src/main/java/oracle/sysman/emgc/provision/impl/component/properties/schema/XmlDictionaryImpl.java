/*
 * Binds a dictionary element with two optional children, TypeDefinitions in slot 0 and
 * DynamicTypes in slot 1. Setters cast the argument to JaxbNode and store it in its slot. Getters
 * pass a fresh impl on the owner document to getElement and cast the result. populateNodeArray
 * fills both slots from a parsed element, then hands the node to the base class.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlDictionaryImpl
  extends JaxbNode
  implements XmlDictionary {
  public XmlDictionaryImpl(XMLDocument ownerDoc) {
    super("XmlDictionary",
          "http://www.oracle.com/sysman/emgc/Properties",
          ownerDoc);
  }

  public XmlDictionaryImpl(String name, String namespace,
                           XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public XmlDictionaryImpl(XMLElement node) {
    super(node);
  }

  public void setTypeDefinitions(XmlTypeDefinitions typeDefinitions) {
    // Index 0 must match TypeDefinitions' position in _XmlDictionary; a non-JaxbNode argument
    // throws ClassCastException.
    super.setElement("TypeDefinitions", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)typeDefinitions,
                     0);
  }

  public XmlTypeDefinitions getTypeDefinitions() {
    XmlTypeDefinitionsImpl obj =
      new XmlTypeDefinitionsImpl(getOwnerDocument());
    return (XmlTypeDefinitions)super.getElement("TypeDefinitions", "http://www.oracle.com/sysman/emgc/Properties", obj,
                                                0);
  }

  public void setDynamicTypes(XmlDynamicTypes dynamicTypes) {
    // Index 1 is DynamicTypes' position in _XmlDictionary and in populateNodeArray.
    super.setElement("DynamicTypes", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)dynamicTypes,
                     1);
  }

  public XmlDynamicTypes getDynamicTypes() {
    XmlDynamicTypesImpl obj =
      new XmlDynamicTypesImpl(getOwnerDocument());
    return (XmlDynamicTypes)super.getElement("DynamicTypes", "http://www.oracle.com/sysman/emgc/Properties", obj,
                                             1);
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
      // Both checks run for every child, but a name can match at most one of them, and a repeated
      // child overwrites the earlier one in its slot.
      if (name != null && name.equals("TypeDefinitions") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeArrayValue(0, n);
      }
      if (name != null && name.equals("DynamicTypes") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeArrayValue(1, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  /**
   * The order fixes the slot indices: TypeDefinitions is 0 and DynamicTypes is 1.
   */
  static final Object[] _XmlDictionary = {
    "TypeDefinitions", "DynamicTypes"};

  protected Object[] getSchemaObject() {
    return _XmlDictionary;
  }
}
