/*
 * Holds the repeating ConstraintConfig children of a Constraints element as a list in slot 0.
 * populateNodeArray records each matching child in that vector, and createJaxbNode builds an
 * XmlConstraintConfigImpl for each such element. getConstraintConfig exposes the resulting list.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlConstraintsImpl
  extends JaxbNode
  implements XmlConstraints {
  public XmlConstraintsImpl(XMLDocument ownerDoc) {
    super("XmlConstraints",
          "http://www.oracle.com/sysman/emgc/Properties",
          ownerDoc);
  }

  public XmlConstraintsImpl(String name, String namespace,
                            XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public XmlConstraintsImpl(XMLElement node) {
    super(node);
  }

  public List getConstraintConfig() {
    // This object is passed with slot 0; its createJaxbNode is the method here that turns a
    // ConstraintConfig element into an entry.
    return super.getList("ConstraintConfig", "http://www.oracle.com/sysman/emgc/Properties", this, 0);
  }

  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";

    // Only a ConstraintConfig child in the properties namespace yields an object; every other node
    // gives null.
    if (name.equals("ConstraintConfig") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
      XmlConstraintConfigImpl obj = new XmlConstraintConfigImpl((XMLElement)node);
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
      if (name != null && name.equals("ConstraintConfig") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeVectorValue(0, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  /**
   * An empty array at position 0 of _XmlConstraints, the same index as the ConstraintConfig list
   * slot.
   */
  static final Object[] _ConstraintConfig = new Object[0];
  static final Object[] _XmlConstraints = {
    XmlConstraintsImpl._ConstraintConfig};

  protected Object[] getSchemaObject() {
    return _XmlConstraints;
  }
}
