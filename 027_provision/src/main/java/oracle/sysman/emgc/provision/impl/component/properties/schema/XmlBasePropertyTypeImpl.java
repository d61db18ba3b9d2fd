/*
 * Wraps an XML element of the properties schema as a typed node with six string or boolean
 * attributes and two optional children, PropertyValue and Constraints. Setters turn each Java
 * value into its lexical string with JaxbDatatypeConverter before writing the attribute, and
 * getters parse the stored text back. populateNodeArray binds parsed children to numbered slots,
 * so the child indices in the accessors, in populateNodeArray and in _XmlBasePropertyType must
 * keep the same order.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlBasePropertyTypeImpl
  extends JaxbNode
  implements XmlBasePropertyType {
  /**
   * Creates a new XmlBasePropertyType element in the properties namespace owned by ownerDoc; the
   * other constructors take a different element name or wrap an element that has already been
   * parsed.
   */
  public XmlBasePropertyTypeImpl(XMLDocument ownerDoc) {
    super("XmlBasePropertyType",
          "http://www.oracle.com/sysman/emgc/Properties",
          ownerDoc);
  }

  public XmlBasePropertyTypeImpl(String name, String namespace,
                                 XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public XmlBasePropertyTypeImpl(XMLElement node) {
    super(node);
  }

  public void setGeneratorId(String generatorId) {
    String lexval = JaxbDatatypeConverter.printString(generatorId);
    // The empty namespace keeps the attribute unqualified; every getter reads with the same name
    // and empty namespace, so it finds what its setter wrote.
    super.setJaxbAttr("generatorId", "", lexval);
  }

  public String getGeneratorId() {
    String lexval = super.getJaxbAttr("generatorId", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setGuid(boolean guid) {
    String lexval = JaxbDatatypeConverter.printBoolean(guid);
    super.setJaxbAttr("guid", "", lexval);
  }

  public boolean isGuid() {
    String lexval = super.getJaxbAttr("guid", "");
    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setClassName(String className) {
    String lexval = JaxbDatatypeConverter.printString(className);
    super.setJaxbAttr("className", "", lexval);
  }

  public String getClassName() {
    String lexval = super.getJaxbAttr("className", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setUiHintHidden(boolean uiHintHidden) {
    String lexval = JaxbDatatypeConverter.printBoolean(uiHintHidden);
    super.setJaxbAttr("uiHintHidden", "", lexval);
  }

  public boolean isUiHintHidden() {
    String lexval = super.getJaxbAttr("uiHintHidden", "");
    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setSecret(boolean secret) {
    String lexval = JaxbDatatypeConverter.printBoolean(secret);
    super.setJaxbAttr("secret", "", lexval);
  }

  public boolean isSecret() {
    String lexval = super.getJaxbAttr("secret", "");
    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setUiHintReadOnly(boolean uiHintReadOnly) {
    String lexval = JaxbDatatypeConverter.printBoolean(uiHintReadOnly);
    super.setJaxbAttr("uiHintReadOnly", "", lexval);
  }

  public boolean isUiHintReadOnly() {
    String lexval = super.getJaxbAttr("uiHintReadOnly", "");
    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setPropertyValue(XmlPropertyValue propertyValue) {
    // Index 0 is PropertyValue's position in _XmlBasePropertyType; the cast throws
    // ClassCastException if the argument is not a JaxbNode.
    super.setElement("PropertyValue", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)propertyValue, 0);
  }

  public XmlPropertyValue getPropertyValue() {
    // A fresh node on this element's owner document goes to getElement with slot 0, and the result
    // is cast, so it must implement XmlPropertyValue.
    XmlPropertyValueImpl obj = new XmlPropertyValueImpl(getOwnerDocument());
    return (XmlPropertyValue)super.getElement("PropertyValue", "http://www.oracle.com/sysman/emgc/Properties", obj, 0);
  }

  public void setConstraints(XmlConstraints constraints) {
    super.setElement("Constraints", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)constraints, 1);
  }

  public XmlConstraints getConstraints() {
    XmlConstraintsImpl obj = new XmlConstraintsImpl(getOwnerDocument());
    return (XmlConstraints)super.getElement("Constraints", "http://www.oracle.com/sysman/emgc/Properties", obj, 1);
  }

  /**
   * Walks the direct children in document order and skips nodes that have no local name. If a
   * child is repeated, the later one ends up in its slot. The base class runs only after both
   * slots are set.
   */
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
      if (name != null && name.equals("PropertyValue") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeArrayValue(0, n);
      }
      if (name != null && name.equals("Constraints") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeArrayValue(1, n);
      }      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  /**
   * The order fixes the slot indices: PropertyValue is 0 and Constraints is 1.
   */
  static final Object[] _XmlBasePropertyType = {
        "PropertyValue", "Constraints"};

  protected Object[] getSchemaObject() {
    return _XmlBasePropertyType;
  }
}
