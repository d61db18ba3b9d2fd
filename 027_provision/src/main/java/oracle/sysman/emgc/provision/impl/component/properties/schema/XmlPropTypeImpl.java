/*
 * Binds the XmlPropType element of the Properties namespace to typed accessors over an XML DOM.
 * Each of the six child kinds (SimpleType, EnumeratedType, MapType, ArrayType, ListType and
 * ReferenceType) owns a fixed slot index from 0 to 5. The setters, the getters, populateNodeArray
 * and the _XmlPropType table must all use the same index for a given kind. typeCode is kept as an
 * unqualified attribute and is converted through JaxbDatatypeConverter on each read and write.
 * populateNodeArray files each recognised child of a node into its slot, then hands the node to
 * the base class.
 */
package oracle.sysman.emgc.provision.impl.component.properties.schema;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlPropTypeImpl extends JaxbNode
  implements XmlPropType {
  /**
   * Creates a new XmlPropType element in the Properties namespace, owned by ownerDoc.
   */
  public XmlPropTypeImpl(XMLDocument ownerDoc) {
    super("XmlPropType", "http://www.oracle.com/sysman/emgc/Properties", ownerDoc);
  }

  /**
   * Lets the element take a caller-chosen name and namespace while keeping this class's child
   * slots.
   */
  public XmlPropTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  /**
   * Wraps an element already present in a document instead of creating a new one.
   */
  public XmlPropTypeImpl(XMLElement node) { super(node); }

  public void setTypeCode(String typeCode)
  {
    // The empty namespace argument makes typeCode an unqualified attribute, and getTypeCode reads
    // it back the same way.
    String lexval = JaxbDatatypeConverter.printString(typeCode);
    super.setJaxbAttr("typeCode", "", lexval);
  }

  public String getTypeCode() { String lexval = super.getJaxbAttr("typeCode", "");

    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setSimpleType(XmlBasePropertyType simpleType)
  {
    // Slot 0 matches the position of SimpleType in _XmlPropType and in populateNodeArray. The
    // argument must be a JaxbNode implementation or the cast fails.
    super.setElement("SimpleType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)simpleType, 0);
  }

  public XmlBasePropertyType getSimpleType()
  {
    // On every call a fresh, empty wrapper on the same owner document is passed to getElement,
    // using slot 0 as the setter does.
    XmlBasePropertyTypeImpl obj = new XmlBasePropertyTypeImpl(getOwnerDocument());
    return (XmlBasePropertyType)super.getElement("SimpleType", "http://www.oracle.com/sysman/emgc/Properties", obj, 0);
  }

  public void setEnumeratedType(XmlEnumeratedType enumeratedType)
  {
    // The enumerated, map, array, list and reference types follow the same pattern with slots 1 to
    // 5. Changing one index means changing its setter, getter, populateNodeArray branch and
    // _XmlPropType position together.
    super.setElement("EnumeratedType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)enumeratedType, 1);
  }

  public XmlEnumeratedType getEnumeratedType()
  {
    XmlEnumeratedTypeImpl obj = new XmlEnumeratedTypeImpl(getOwnerDocument());
    return (XmlEnumeratedType)super.getElement("EnumeratedType", "http://www.oracle.com/sysman/emgc/Properties", obj, 1);
  }

  public void setMapType(XmlMapType mapType)
  {
    super.setElement("MapType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)mapType, 2);
  }

  public XmlMapType getMapType()
  {
    XmlMapTypeImpl obj = new XmlMapTypeImpl(getOwnerDocument());
    return (XmlMapType)super.getElement("MapType", "http://www.oracle.com/sysman/emgc/Properties", obj, 2);
  }

  public void setArrayType(XmlArrayType arrayType)
  {
    super.setElement("ArrayType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)arrayType, 3);
  }

  public XmlArrayType getArrayType()
  {
    XmlArrayTypeImpl obj = new XmlArrayTypeImpl(getOwnerDocument());
    return (XmlArrayType)super.getElement("ArrayType", "http://www.oracle.com/sysman/emgc/Properties", obj, 3);
  }

  public void setListType(XmlListType listType)
  {
    super.setElement("ListType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)listType, 4);
  }

  public XmlListType getListType()
  {
    XmlListTypeImpl obj = new XmlListTypeImpl(getOwnerDocument());
    return (XmlListType)super.getElement("ListType", "http://www.oracle.com/sysman/emgc/Properties", obj, 4);
  }

  public void setReferenceType(XmlReferenceType referenceType)
  {
    super.setElement("ReferenceType", "http://www.oracle.com/sysman/emgc/Properties", (JaxbNode)referenceType, 5);
  }

  public XmlReferenceType getReferenceType()
  {
    XmlReferenceTypeImpl obj = new XmlReferenceTypeImpl(getOwnerDocument());
    return (XmlReferenceType)super.getElement("ReferenceType", "http://www.oracle.com/sysman/emgc/Properties", obj, 5);
  }

  public void populateNodeArray(XMLNode node)
  {
    // Walks the direct children once, in document order. Text and other nodes without a local name
    // are skipped.
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
      } else {
        // A child with no namespace is compared as the empty string, so it never matches the
        // Properties namespace.
        if (namespace == null) namespace = "";
        // The name tests are not exclusive, but at most one can match a given child. For example,
        // a SimpleType child in the Properties namespace goes to slot 0, and a second SimpleType
        // sibling is passed to slot 0 again.
        if ((name != null) && 
          (name.equals("SimpleType")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          super.setNodeArrayValue(0, n);
        }if ((name != null) && 
          (name.equals("EnumeratedType")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          super.setNodeArrayValue(1, n);
        }if ((name != null) && 
          (name.equals("MapType")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          super.setNodeArrayValue(2, n);
        }if ((name != null) && 
          (name.equals("ArrayType")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          super.setNodeArrayValue(3, n);
        }if ((name != null) && 
          (name.equals("ListType")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          super.setNodeArrayValue(4, n);
        }if ((name != null) && 
          (name.equals("ReferenceType")) && 
          (namespace.equals("http://www.oracle.com/sysman/emgc/Properties")))
        {
          super.setNodeArrayValue(5, n);
        }n = (XMLNode)n.getNextSibling();
        i++;
      }
    }
    // The base class processes the node only after the slots have been filled.
    super.populateNodeArray(node);
  }

  /**
   * Child element names in slot order. The index of each name here is the slot used for that child
   * everywhere in the class.
   */
  static final Object[] _XmlPropType = { "SimpleType", "EnumeratedType", "MapType", "ArrayType", "ListType", "ReferenceType" };

  protected Object[] getSchemaObject()
  {
    return _XmlPropType;
  }
}
