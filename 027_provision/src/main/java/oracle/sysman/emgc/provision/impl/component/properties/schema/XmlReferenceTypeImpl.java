/*
 * Extends the base property type binding with a RefId child element. RefId is unqualified text in
 * slot 2, following PropertyValue and Constraints at slots 0 and 1 in _XmlReferenceType.
 * populateNodeArray matches only RefId, then hands the node to the parent binding's
 * populateNodeArray.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlReferenceTypeImpl extends XmlBasePropertyTypeImpl
  implements XmlReferenceType {
  public XmlReferenceTypeImpl(XMLDocument ownerDoc) {
    super("XmlReferenceType", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  public XmlReferenceTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public XmlReferenceTypeImpl(XMLElement node) { super(node); }

  public void setRefId(String refId)
  {
    String lexval = JaxbDatatypeConverter.printString(refId);
    // Slot 2 follows the two names listed before RefId in _XmlReferenceType. Shifting it would
    // misalign the accessors with populateNodeArray.
    super.setJaxbElement("RefId", "", lexval, 2);
  }

  public String getRefId() { String lexval = super.getJaxbElement("RefId", "", 2);

    return JaxbDatatypeConverter.parseString(lexval);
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
        // Only an unqualified RefId child is matched here; every other child is left to the
        // superclass call that follows the loop.
        if ((name != null) && 
          (name.equals("RefId")) && 
          (namespace.equals("")))
        {
          super.setNodeArrayValue(2, n);
        }n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    super.populateNodeArray(node);
  }

  /**
   * The names at 0 and 1 are not matched in this class, so RefId's index 2 equals its position in
   * this table.
   */
  static final Object[] _XmlReferenceType = { "PropertyValue", "Constraints", "RefId" };

  protected Object[] getSchemaObject() {
    return _XmlReferenceType;
  }
}
