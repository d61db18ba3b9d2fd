/*
 * Binds an XmlChoices element whose repeated Choice children are unqualified and not in the
 * properties namespace. populateNodeArray records every matching child in vector slot 0, and
 * createJaxbNode turns each one into a String made from its text. getChoice exposes those entries
 * as a list.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlChoicesImpl
  extends JaxbNode
  implements XmlChoices {
  public XmlChoicesImpl(XMLDocument ownerDoc) {
    super("XmlChoices",
          "http://www.oracle.com/sysman/emgc/Properties",
          ownerDoc);
  }

  public XmlChoicesImpl(String name, String namespace,
                        XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public XmlChoicesImpl(XMLElement node) {
    super(node);
  }

  public List getChoice() {
    return super.getList("Choice", "", this, 0);
  }

  /**
   * Only an unqualified Choice child yields a value, a String holding its text; any other node
   * returns null.
   */
  public Object createJaxbNode(XMLNode node) {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";

    if (name.equals("Choice") && namespace.equals("")) {
      return super.createSimpleType("java.lang.String", node.getText());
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
      if (name != null && name.equals("Choice") && namespace.equals("")) {
        super.setNodeVectorValue(0, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  /**
   * The single schema entry is an empty array, not a name, and it sits at position 0, the same
   * index as the list slot that getChoice and populateNodeArray use.
   */
  static final Object[] _Choice = new Object[0];
  static final Object[] _XmlChoices = {
    XmlChoicesImpl._Choice};

  protected Object[] getSchemaObject() {
    return _XmlChoices;
  }
}
