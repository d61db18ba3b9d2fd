/*
 * Uses the same DOM-backed binding as SqlTypeImpl and XmlTypeImpl, reduced to a name attribute
 * plus display-name and description child elements in the ProvisioningArchive namespace at
 * positions 0 and 1. It has no file list, so it does not override createJaxbNode, and its schema
 * array has only two entries. The position order in populateNodeArray and _SwlibType must stay the
 * same as in the accessors.
 */
package oracle.sysman.emgc.provision.xml.jaxb.par;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SwlibTypeImpl
  extends JaxbNode
  implements SwlibType
{

  public SwlibTypeImpl()
  {
    super();
  }

  /**
   * Builds a new element named swlibType in the archive namespace within the given document.
   */
  public SwlibTypeImpl(XMLDocument ownerDoc)
  {
    super("swlibType", "http://xmlns.oracle.com/ProvisioningArchive", ownerDoc);
  }


  public SwlibTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }


  public SwlibTypeImpl(XMLElement node)
  {
    super(node);
  }


  /**
   * Name is an unqualified attribute converted as any simple type, unlike the element texts, which
   * use the string converter.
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

  public void populateNodeArray(XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    // Scans direct children in order and skips those with a null local name. A null namespace
    // becomes empty, so only namespaced display-name and description children are recorded, at
    // positions 0 and 1; anything else, including file elements, is not matched here.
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
      n = (XMLNode)n.getNextSibling();
      i++;
    }

    super.populateNodeArray(node);
  }

  /**
   * Entry order gives display-name position 0 and description position 1, the indexes the
   * accessors pass to the base class.
   */
  protected static final Object _SwlibType[] = {
    "display-name", "description"
  };

  protected Object[] getSchemaObject()
  {
    return _SwlibType;
  }
}
