/*
 * Backs an xmlType element in the ProvisioningArchive namespace with the JaxbNode base class, so
 * each getter and setter reads or writes the DOM directly. Name and category are attributes with
 * no namespace. Display-name, description and the repeated file children are namespaced elements
 * held at positions 0, 1 and 2. createJaxbNode wraps file elements as FileTypeImpl,
 * populateNodeArray assigns existing children to their positions, and _XmlType lists the schema
 * entries in that same order, so all three must change together.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class XmlTypeImpl
  extends JaxbNode
  implements XmlType
{

  public XmlTypeImpl()
  {
    super();
  }

  /**
   * Creates a new element with the default local name xmlType in the archive namespace, owned by
   * the given document.
   */
  public XmlTypeImpl(XMLDocument ownerDoc)
  {
    super("xmlType", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
  }


  public XmlTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }


  /**
   * Wraps an already existing element instead of creating one, so values come from that element's
   * attributes and children.
   */
  public XmlTypeImpl(XMLElement node)
  {
    super(node);
  }


  /**
   * The any-simple-type converter is used only for name; category and the element texts go through
   * the string converter.
   */
  public void setName(String value)
  {
    String lexval = JaxbDatatypeConverter.printAnySimpleType(value);
    super.setJaxbAttr("name", "", lexval);
  }

  public String getName()
  {
    String lexval = super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseAnySimpleType(lexval);
  }

  public void setCategory(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("category", "", lexval);
  }

  public String getCategory()
  {
    String lexval = super.getJaxbAttr("category", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setDisplayName(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("display-name", "http://xmlns.oracle.com/ProvisioningArchive", lexval, 0);
  }

  public String getDisplayName()
  {
    String lexval = super.getJaxbElement("display-name", "http://xmlns.oracle.com/ProvisioningArchive", 0);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  public void setDescription(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbElement("description", "http://xmlns.oracle.com/ProvisioningArchive", lexval, 1);
  }

  public String getDescription()
  {
    String lexval = super.getJaxbElement("description", "http://xmlns.oracle.com/ProvisioningArchive", 1);
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**
   * Index 2 ties this list to the file branch of populateNodeArray and to _File's slot in
   * _XmlType.
   */
  public List getFile()
  {
    return super.getList("file", "http://xmlns.oracle.com/ProvisioningArchive", this, 2);
  }

  /**
   * Normalizing a null namespace to empty keeps the comparison null-safe; an unqualified or
   * differently named element is handed to the base class instead of becoming a FileTypeImpl.
   */
  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null)
      namespace = "";
    if (name.equals("file") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive")) {
      FileTypeImpl obj = new FileTypeImpl((XMLElement)node);
      return obj;
    }
    return super.createJaxbNode(node);
  }

  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    // Visits each direct child once and skips those without a local name. A display-name or
    // description child is recorded at position 0 or 1, so a repeated one reaches the same
    // position again, while every namespaced file child is appended to the position 2 vector
    // before the base class runs its own pass.
    for (int i = 0; n != null;) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if (namespace == null)
        namespace = "";
      if (name != null && name.equals("display-name") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
        super.setNodeArrayValue(0, n);
      if (name != null && name.equals("description") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
        super.setNodeArrayValue(1, n);
      if (name != null && name.equals("file") && namespace.equals("http://xmlns.oracle.com/ProvisioningArchive"))
        super.setNodeVectorValue("file", "http://xmlns.oracle.com/ProvisioningArchive", this, 2, n);
      n = (XMLNode)n.getNextSibling();
      i++;
    }

    super.populateNodeArray(node);
  }

  /**
   * _XmlType holds display-name at 0, description at 1 and the empty _File array at 2, matching
   * the indexes the accessors and getFile pass to the base class.
   */
  protected static final Object _File[] = new Object[0];
  protected static final Object _XmlType[] = {
    "display-name", "description", _File
  };

  protected Object[] getSchemaObject()
  {
    return _XmlType;
  }
}
