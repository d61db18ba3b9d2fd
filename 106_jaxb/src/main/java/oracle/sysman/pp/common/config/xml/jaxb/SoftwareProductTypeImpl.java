package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * <p>Java class for softwareProductType complex type.</p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="softwareProductType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="parameters">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{}parameter" maxOccurs="unbounded" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element ref="{}provisionOperation"/>
 *         &lt;element ref="{}patchOperation" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}configurationOperation" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public class SoftwareProductTypeImpl extends oracle.xml.jaxb.JaxbNode
    implements oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductType
{

  /**
   * Holds the content of the "parameters" child element, whose only children are any number of
   * "parameter" elements; slot 0 of its node array is the list of those children.
   */
  public static class ParametersTypeImpl extends oracle.xml.jaxb.JaxbNode
    implements oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductType.ParametersType
  {

    public ParametersTypeImpl()
    {
    }

    public ParametersTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
    {
      // With only an owner document, the new element is named "parameters" in no namespace,
      // matching the child element that getParameters looks up.
      super("parameters", "", ownerDoc);
    }

    public ParametersTypeImpl(java.lang.String name, java.lang.String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
    {
      super(name, namespace, ownerDoc);
    }

    public ParametersTypeImpl(oracle.xml.parser.v2.XMLElement node)
    {
      super(node);
    }


    /**
     * Get the value of the parameter property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the parameter property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getParameter().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link oracle.sysman.pp.common.config.xml.jaxb.ParameterType }
     * 
     * 
     * 
     * @return a <CODE>List</CODE> of {@link oracle.sysman.pp.common.config.xml.jaxb.ParameterType }
     */
    public java.util.List getParameter()
    {
      // Slot 0 must agree with the index used in populateNodeArray and with the single entry of
      // _ParametersType; changing one without the others splits where children are read and
      // written.
      return super.getList("parameter", "", this, 0);
    }


    /**
     * Method required by the JAXB implementation to create JavaObjects for a given XMLNode
     * 
     * @param node
     * @return a JAXB Object
     */
    public java.lang.Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
    {
      // getLocalName is dereferenced without a null check, so this expects element nodes;
      // populateNodeArray is the method that skips nameless nodes.
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();

      // A missing namespace URI is folded to "" so the schema's unqualified names compare equal.
      if (namespace == null)
        namespace = "";

      // Only an unqualified "parameter" becomes a ParameterTypeImpl; any other child, including a
      // namespaced "parameter", falls through to the base class.
      if (((name.equals("parameter")) && (namespace.equals("")))) {
        oracle.sysman.pp.common.config.xml.jaxb.ParameterTypeImpl obj =
          new oracle.sysman.pp.common.config.xml.jaxb.ParameterTypeImpl((oracle.xml.parser.v2.XMLElement) node);

        return obj;
      }

      return super.createJaxbNode(node);
    }


    /**
     * Method required by the JAXB implementation to populate the node array.
     * 
     * @param node
     */
    public void populateNodeArray(oracle.xml.parser.v2.XMLNode node)
    {
      // Walks the direct children once, in document order, so list entries keep the order they
      // have in the XML.
      oracle.xml.parser.v2.XMLNode n = (oracle.xml.parser.v2.XMLNode) node.getFirstChild();
      int i = 0;

      while (n != null) {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();

        // Nodes without a local name, such as text between elements, are skipped without being
        // recorded.
        if (name == null) {
          n = (oracle.xml.parser.v2.XMLNode) n.getNextSibling();
          i++;
          continue;
        }

        if (namespace == null)
          namespace = "";

        if (((name != null) && (name.equals("parameter"))) && (namespace.equals("")))
          super.setNodeVectorValue("parameter", "", this, 0, n);
        n = (oracle.xml.parser.v2.XMLNode) n.getNextSibling();
        i++;
      }

      // The base class is called only after this class has filled its own slots.
      super.populateNodeArray(node);
    }

    /**
     * Empty marker array for the repeating "parameter" element, in position 0 of the schema layout
     * below.
     */
    protected static final java.lang.Object _Parameter[] = new Object[] {  };
    protected static final java.lang.Object _ParametersType[] = new Object[] { _Parameter };

    protected Object[] getSchemaObject()
    {
      return _ParametersType;
    }
  }

  public SoftwareProductTypeImpl()
  {
  }

  public SoftwareProductTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    // With only an owner document, the element is named "softwareProductType" in no namespace; the
    // other constructors take the name and namespace from the caller or from an existing element.
    super("softwareProductType", "", ownerDoc);
  }

  public SoftwareProductTypeImpl(java.lang.String name, java.lang.String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public SoftwareProductTypeImpl(oracle.xml.parser.v2.XMLElement node)
  {
    super(node);
  }

  public void setProductVersion(java.lang.String value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("productVersion", "", lexval);
  }

  public java.lang.String getProductVersion()
  {
    java.lang.String lexval = super.getJaxbAttr("productVersion", "");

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

  public void setParameters(oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductType.ParametersType value)
  {
    // Slot 0 holds the single "parameters" element; it must match the index in getParameters,
    // populateNodeArray and the first entry of _SoftwareProductType.
    super.setElement("parameters", "", (oracle.xml.jaxb.JaxbNode) value, 0);
  }

  public oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductType.ParametersType getParameters()
  {
    // A fresh empty ParametersTypeImpl is built on every call and handed to getElement with slot
    // 0.
    oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductTypeImpl.ParametersTypeImpl obj =
      new oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductTypeImpl.ParametersTypeImpl(this.getOwnerDocument());

    return (oracle.sysman.pp.common.config.xml.jaxb.SoftwareProductType.ParametersType) super.getElement("parameters", "", obj, 0);
  }

  public void setProvisionOperation(oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationType value)
  {
    // Slot 1 holds the single "provisionOperation" element, in schema order after "parameters".
    super.setElement("provisionOperation", "", (oracle.xml.jaxb.JaxbNode) value, 1);
  }

  public oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationType getProvisionOperation()
  {
    oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationTypeImpl obj =
      new oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationTypeImpl(this.getOwnerDocument());

    return (oracle.sysman.pp.common.config.xml.jaxb.ProvisionOperationType) super.getElement("provisionOperation", "", obj, 1);
  }

  public java.util.List getPatchOperation()
  {
    // Slots 2 and 3 are live lists, so callers add patch and configuration operations through the
    // returned list rather than a setter.
    return super.getList("patchOperation", "", this, 2);
  }

  public java.util.List getConfigurationOperation()
  {
    return super.getList("configurationOperation", "", this, 3);
  }


  /**
   * Method required by the JAXB implementation to create JavaObjects for a given XMLNode
   * 
   * @param node
   * @return a JAXB Object
   */
  public java.lang.Object createJaxbNode(oracle.xml.parser.v2.XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();

    if (namespace == null)
      namespace = "";

    // Only the two repeating children get concrete types here; "parameters" and
    // "provisionOperation" fall through to the base class.
    if (((name.equals("patchOperation")) && (namespace.equals("")))) {
      oracle.sysman.pp.common.config.xml.jaxb.PatchOperationTypeImpl obj =
        new oracle.sysman.pp.common.config.xml.jaxb.PatchOperationTypeImpl((oracle.xml.parser.v2.XMLElement) node);

      return obj;
    }
    else if (((name.equals("configurationOperation")) && (namespace.equals("")))) {
      oracle.sysman.pp.common.config.xml.jaxb.ConfigurationOperationTypeImpl obj =
        new oracle.sysman.pp.common.config.xml.jaxb.ConfigurationOperationTypeImpl((oracle.xml.parser.v2.XMLElement) node);

      return obj;
    }

    return super.createJaxbNode(node);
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

      // The checks are separate ifs, not else-ifs, but the names differ, so each child matches at
      // most one. A second "parameters" or "provisionOperation" element replaces the earlier slot
      // value, while the repeating elements are appended.
      if (((name != null) && (name.equals("parameters"))) && (namespace.equals("")))
        super.setNodeArrayValue(0, n);
      if (((name != null) && (name.equals("provisionOperation"))) && (namespace.equals("")))
        super.setNodeArrayValue(1, n);
      if (((name != null) && (name.equals("patchOperation"))) && (namespace.equals("")))
        super.setNodeVectorValue("patchOperation", "", this, 2, n);
      if (((name != null) && (name.equals("configurationOperation"))) && (namespace.equals("")))
        super.setNodeVectorValue("configurationOperation", "", this, 3, n);
      n = (oracle.xml.parser.v2.XMLNode) n.getNextSibling();
      i++;
    }

    super.populateNodeArray(node);
  }

  protected static final java.lang.Object _PatchOperation[] = new Object[] {  };
  protected static final java.lang.Object _ConfigurationOperation[] = new Object[] {  };
  /**
   * The layout order must match the slot indexes 0 to 3 used above. Single elements are given by
   * name; repeating ones are given by an empty marker array.
   */
  protected static final java.lang.Object _SoftwareProductType[] = new Object[] { "parameters", "provisionOperation", _PatchOperation,
      _ConfigurationOperation };

  protected Object[] getSchemaObject()
  {
    return _SoftwareProductType;
  }
}
