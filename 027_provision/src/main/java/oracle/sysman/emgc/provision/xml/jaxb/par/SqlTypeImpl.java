/*
 * Maps one XML element in the ProvisioningArchive namespace onto typed getters and setters. Every
 * value is kept in the underlying DOM through the JaxbNode base class, not in Java fields. Name
 * and category are unqualified attributes. Display-name, description and repeated file children
 * are namespaced elements addressed by the fixed positions 0, 1 and 2. Those positions must match
 * across the accessors, populateNodeArray (which scans existing children into them) and the
 * _SqlType schema array, whose entries follow the same order.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SqlTypeImpl
  extends JaxbNode
  implements SqlType
{

  public SqlTypeImpl()
  {
    super();
  }

  /**
   * Creates a new element with the default local name sqlType in the archive namespace, owned by
   * the given document.
   */
  public SqlTypeImpl(XMLDocument ownerDoc)
  {
    super("sqlType", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
  }


  public SqlTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }


  /**
   * Wraps an existing element so the accessors read and write its attributes and children
   * directly.
   */
  public SqlTypeImpl(XMLElement node)
  {
    super(node);
  }


  /**
   * Name goes through the any-simple-type converter, while category and the element texts use the
   * string converter; the empty namespace argument makes it a plain, unprefixed attribute.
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
   * Position 2 must agree with the file entry in populateNodeArray and with _File's place in
   * _SqlType.
   */
  public List getFile()
  {
    return super.getList("file", "http://xmlns.oracle.com/ProvisioningArchive", this, 2);
  }

  /**
   * A null namespace becomes the empty string so the comparison cannot fail on null and an
   * unqualified file element falls through to the base class; only a file element in the archive
   * namespace is wrapped as a FileTypeImpl.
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
    // Walks the direct children once, in document order, skipping any child whose local name is
    // null. Each matching element is recorded at the position its accessor uses, so a second
    // display-name child triggers another call for position 0, while every file child is added to
    // the position 2 vector.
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
   * _File, an empty array, sits at position 2 of _SqlType where the other two entries are element
   * names, lining up with the file list index used by getFile and populateNodeArray.
   */
  protected static final Object _File[] = new Object[0];
  protected static final Object _SqlType[] = {
    "display-name", "description", _File
  };

  protected Object[] getSchemaObject()
  {
    return _SqlType;
  }
}
