/*
 * Binds the storageLocType schema type to an XML element through JaxbNode. Each of its five string
 * properties lives as an attribute with no namespace on the element: setters turn the value into
 * lexical form with JaxbDatatypeConverter.printString, and getters read the same attribute back
 * through parseString. The type declares no child elements, so populateNodeArray records nothing
 * before passing the node to the superclass, and the schema array stays empty.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * <p>Java class for storageLocType complex type.</p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="storageLocType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="partition" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="purpose" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="description" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="location" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public class StorageLocTypeImpl extends oracle.xml.jaxb.JaxbNode
    implements oracle.sysman.pp.common.config.xml.jaxb.StorageLocType
{

  public StorageLocTypeImpl()
  {
  }

  /**
   * Builds a new element named storageLocType, with an empty namespace, inside ownerDoc.
   */
  public StorageLocTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("storageLocType", "", ownerDoc);
  }

  /**
   * Lets the caller set the element name and namespace instead of the storageLocType default.
   */
  public StorageLocTypeImpl(java.lang.String name, java.lang.String namespace,
                            oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  /**
   * Wraps an already parsed element, so the getters read the attributes that element already
   * carries.
   */
  public StorageLocTypeImpl(oracle.xml.parser.v2.XMLElement node)
  {
    super(node);
  }

  public void setPartition(java.lang.String value)
  {
    // The value is converted to its lexical string before storage; the attribute name and empty
    // namespace here must match the getter, or reads will miss this write.
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("partition", "", lexval);
  }

  public java.lang.String getPartition()
  {
    // Reads the raw attribute text that setPartition stored and parses it back to a String.
    java.lang.String lexval = super.getJaxbAttr("partition", "");

    return (java.lang.String) oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setPurpose(java.lang.String value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("purpose", "", lexval);
  }

  public java.lang.String getPurpose()
  {
    java.lang.String lexval = super.getJaxbAttr("purpose", "");

    return (java.lang.String) oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setDescription(java.lang.String value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("description", "", lexval);
  }

  public java.lang.String getDescription()
  {
    java.lang.String lexval = super.getJaxbAttr("description", "");

    return (java.lang.String) oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setLocation(java.lang.String value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("location", "", lexval);
  }

  public java.lang.String getLocation()
  {
    java.lang.String lexval = super.getJaxbAttr("location", "");

    return (java.lang.String) oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setType(java.lang.String value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("type", "", lexval);
  }

  public java.lang.String getType()
  {
    java.lang.String lexval = super.getJaxbAttr("type", "");

    return (java.lang.String) oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }


  /**
   * Method required by the JAXB implementation to populate the node array.
   * 
   * @param node
   */
  public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
  {
    oracle.xml.parser.v2.XMLNode n = (oracle.xml.parser.v2.XMLNode) node.getFirstChild();
    int i = 0;

    // Nodes with no local name are skipped and the walk moves to the next sibling.
    while (n != null) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();

      if (name == null) {
        n = (oracle.xml.parser.v2.XMLNode) n.getNextSibling();
        i++;
        continue;
      }

      if (namespace == null)
        namespace = "";

      // No child name is matched here because the type declares no elements, so each pass only
      // advances.
      n = (oracle.xml.parser.v2.XMLNode) n.getNextSibling();
      i++;
    }

    // The superclass does its own population once the child walk ends.
    super.populateNodeArray(node);
  }

  /**
   * Empty because the type has only attributes; getSchemaObject hands this array to the base
   * class.
   */
  protected static final java.lang.Object _StorageLocType[] = new Object[] {  };

  protected Object[] getSchemaObject()
  {
    return _StorageLocType;
  }
}
