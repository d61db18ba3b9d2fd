/*
 * Binds XmlPropertyValue elements to typed accessors. guidValue and name are unqualified
 * attributes, Value is an unqualified child text element in slot 0, and PropertyValue children in
 * the Properties namespace form the repeated slot 1. Because getPropertyValue passes this object
 * as the factory, each listed child comes back through createJaxbNode as another
 * XmlPropertyValueImpl, so values can nest to any depth. populateNodeArray files Value into its
 * single slot and passes each PropertyValue child to the vector slot before the base class runs.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlPropertyValueImpl extends JaxbNode
  implements XmlPropertyValue {
  public XmlPropertyValueImpl(XMLDocument ownerDoc) {
    super("XmlPropertyValue", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlPropertyValueImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public XmlPropertyValueImpl(XMLElement node) { super(node); }

  public void setGuidValue(boolean guidValue)
  {
    // The flag is stored as the lexical form from printBoolean and read back by isGuidValue
    // through parseBoolean.
    String lexval = JaxbDatatypeConverter.printBoolean(guidValue);
    super.setJaxbAttr("guidValue", "", lexval);
  }

  public boolean isGuidValue() { String lexval = super.getJaxbAttr("guidValue", "");

    return JaxbDatatypeConverter.parseBoolean(lexval);
  }

  public void setName(String name)
  {
    String lexval = JaxbDatatypeConverter.printString(name);
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName() { String lexval = super.getJaxbAttr("name", "");

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setValue(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    // Value is a child element in no namespace, not an attribute, and it is held in slot 0.
    super.setJaxbElement("Value", "", lexval, 0);
  }

  public String getValue() { String lexval = super.getJaxbElement("Value", "", 0);

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public List getPropertyValue()
  {
    // Slot 1 is a list. This object is passed as the factory, so createJaxbNode builds the
    // entries.
    return super.getList("PropertyValue", "http://www.oracle.com/sysman/emgc/Properties", this, 1);
  }

  public Object createJaxbNode(XMLNode node)
  {
    // Only a PropertyValue element in the Properties namespace yields a wrapper; any other node
    // gives null.
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) namespace = "";
    if ((name.equals("PropertyValue")) && (namespace.equals("http://www.oracle.com/sysman/emgc/Properties"))) {
      XmlPropertyValueImpl obj = new XmlPropertyValueImpl((XMLElement)node);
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
      // Same child walk as the other bindings: nameless nodes are skipped and a null namespace
      // counts as empty.
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
      } else {
        if (namespace == null) namespace = "";
        if ((name != null) && 
          (name.equals("Value")) && 
          (namespace.equals("")))
        {
          // Value matches only with the empty namespace, so a Value element qualified with the
          // Properties namespace is not filed.
          super.setNodeArrayValue(0, n);
        }if ((name != null) && 
          (name.equals("PropertyValue")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          // Uses the vector setter, matching the list slot, so each PropertyValue child is passed
          // to slot 1 in document order.
          super.setNodeVectorValue(1, n);
        }n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    super.populateNodeArray(node);
  }

  static final Object[] _PropertyValue = new Object[0];
  /**
   * Slot 0 is named by a plain string, while slot 1 holds the empty array _PropertyValue. This
   * matches the single Value element and the repeated PropertyValue list.
   */
  static final Object[] _XmlPropertyValue = { "Value", _PropertyValue };

  protected Object[] getSchemaObject()
  {
    return _XmlPropertyValue;
  }
}
