/*
 * Binds a dictionary item element. Its purpose and refID are unqualified string attributes,
 * converted through JaxbDatatypeConverter on every set and get, and its optional PropType child
 * sits in slot 0. getPropType hands a fresh XmlPropTypeImpl on the owner document to getElement.
 * populateNodeArray binds a parsed PropType child before deferring to the base class.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlDictionaryItemImpl
  extends JaxbNode
  implements XmlDictionaryItem {
  public XmlDictionaryItemImpl(XMLDocument ownerDoc) {
    super("XmlDictionaryItem",
          "http://www.oracle.com/sysman/emgc/Properties",
          ownerDoc);
  }

  public XmlDictionaryItemImpl(String name, String namespace,
                               XMLDocument ownerDoc) {
    super(name, namespace, ownerDoc);
  }

  public XmlDictionaryItemImpl(XMLElement node) {
    super(node);
  }

  public void setPurpose(String purpose) {
    String lexval = JaxbDatatypeConverter.printString(purpose);
    // The empty namespace keeps the attribute unqualified; getPurpose reads it back with the same
    // name and namespace pair.
    super.setJaxbAttr("purpose", "", lexval);
  }

  public String getPurpose() {
    String lexval = super.getJaxbAttr("purpose", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setRefID(String refID) {
    String lexval = JaxbDatatypeConverter.printString(refID);
    super.setJaxbAttr("refID", "", lexval);
  }

  public String getRefID() {
    String lexval = super.getJaxbAttr("refID", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setPropType(XmlPropType propType) {
    // The cast throws ClassCastException when propType is not a JaxbNode; index 0 is PropType's
    // place in _XmlDictionaryItem.
    super.setElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)propType, 0);
  }

  public XmlPropType getPropType() {
    XmlPropTypeImpl obj = new XmlPropTypeImpl(getOwnerDocument());
    return (XmlPropType)super.getElement("PropType", "http://www.oracle.com/sysman/emgc/Properties", obj, 0);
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
      // A missing namespace becomes the empty string, so an unqualified PropType child fails the
      // namespace check and stays out of the slot.
      if (namespace == null) namespace = "";
      if (name != null && name.equals("PropType") && namespace.equals("http://www.oracle.com/sysman/emgc/Properties")) {
        super.setNodeArrayValue(0, n);
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray(node);
  }

  static final Object[] _XmlDictionaryItem = {
    "PropType"};

  protected Object[] getSchemaObject() {
    return _XmlDictionaryItem;
  }
}
