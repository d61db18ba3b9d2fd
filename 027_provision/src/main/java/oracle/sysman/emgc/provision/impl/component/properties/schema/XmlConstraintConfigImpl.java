/*
 * Binds a ConstraintConfig element. Its constraintDefinitionID is an unqualified attribute,
 * converted through JaxbDatatypeConverter on each set and get, and its optional PropertyValue
 * child sits in slot 0. populateNodeArray binds that child from a parsed element before the base
 * class handles the node. XmlConstraintsImpl builds one of these for each ConstraintConfig element
 * it meets.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlConstraintConfigImpl
  extends JaxbNode
  implements XmlConstraintConfig {
  public XmlConstraintConfigImpl(XMLDocument ownerDoc) {
    super("XmlConstraintConfig",
          "http://www.oracle.com/sysman/emgc/Properties",
          ownerDoc);
  }

  public XmlConstraintConfigImpl(String name, String namespace,
                                 XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  /**
   * XmlConstraintsImpl.createJaxbNode uses this constructor to wrap an existing ConstraintConfig
   * element.
   */
  public XmlConstraintConfigImpl(XMLElement node) {
    super(node);
  }

  public void setConstraintDefinitionID(String constraintDefinitionID) {
    String lexval =
      JaxbDatatypeConverter.printString(constraintDefinitionID);
    super.setJaxbAttr("constraintDefinitionID", "", lexval);
  }

  public String getConstraintDefinitionID() {
    String lexval = super.getJaxbAttr("constraintDefinitionID", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setPropertyValue(XmlPropertyValue propertyValue) {
    // Slot 0 is the only entry in _XmlConstraintConfig; the cast throws ClassCastException for an
    // argument that is not a JaxbNode.
    super.setElement("PropertyValue", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)propertyValue, 0);
  }

  public XmlPropertyValue getPropertyValue() {
    XmlPropertyValueImpl obj = new XmlPropertyValueImpl(getOwnerDocument());
    return (XmlPropertyValue)super.getElement("PropertyValue", "http://www.oracle.com/sysman/emgc/Properties", obj, 0);
  }

  public void populateNodeArray(XMLNode node) {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Nodes without a local name are stepped over, and the last matching PropertyValue child is
      // the one left in the slot.
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if (namespace == null) namespace = "";
      if (name != null && name.equals("PropertyValue") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeArrayValue(0, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  static final Object[] _XmlConstraintConfig = {
        "PropertyValue"};

  protected Object[] getSchemaObject() {
    return _XmlConstraintConfig;
  }
}
