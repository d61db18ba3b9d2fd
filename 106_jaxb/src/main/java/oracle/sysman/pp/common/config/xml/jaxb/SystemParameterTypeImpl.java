package oracle.sysman.pp.common.config.xml.jaxb;

/**
 * <p>Java class for systemParameterType complex type.</p>
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="systemParameterType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}parameters" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="min" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="max" type="{http://www.w3.org/2001/XMLSchema}decimal" />
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="value" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
public class SystemParameterTypeImpl extends oracle.xml.jaxb.JaxbNode
    implements oracle.sysman.pp.common.config.xml.jaxb.SystemParameterType
{

  /**
   * Slot 0 is the repeating "parameterType" list; each entry is built as an AnyTypeImpl.
   */
  public static class ParametersTypeImpl extends oracle.xml.jaxb.JaxbNode
    implements oracle.sysman.pp.common.config.xml.jaxb.SystemParameterType.ParametersType
  {

    public ParametersTypeImpl()
    {
    }

    public ParametersTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
    {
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
     * Get the value of the parameterType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the parameterType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getParameterType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link java.lang.Object }
     * 
     * 
     * 
     * @return a <CODE>List</CODE> of {@link java.lang.Object }
     */
    public java.util.List getParameterType()
    {
      // The index 0 and the name "parameterType" must match populateNodeArray and _ParametersType.
      return super.getList("parameterType", "", this, 0);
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

      // Only an unqualified "parameterType" becomes an AnyTypeImpl; other children go to the base
      // class.
      if (((name.equals("parameterType")) && (namespace.equals("")))) {
        oracle.sysman.pp.common.config.xml.jaxb.AnyTypeImpl obj =
          new oracle.sysman.pp.common.config.xml.jaxb.AnyTypeImpl((oracle.xml.parser.v2.XMLElement) node);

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

        if (((name != null) && (name.equals("parameterType"))) && (namespace.equals("")))
          super.setNodeVectorValue("parameterType", "", this, 0, n);
        n = (oracle.xml.parser.v2.XMLNode) n.getNextSibling();
        i++;
      }

      super.populateNodeArray(node);
    }

    protected static final java.lang.Object _ParameterType[] = new Object[] {  };
    protected static final java.lang.Object _ParametersType[] = new Object[] { _ParameterType };

    protected Object[] getSchemaObject()
    {
      return _ParametersType;
    }
  }

  /**
   * Adds nothing to ParametersTypeImpl except the element interface; it is the type that
   * SystemParameterTypeImpl.createJaxbNode creates for each "parameters" child.
   */
  public static class ParametersImpl extends oracle.sysman.pp.common.config.xml.jaxb.SystemParameterTypeImpl.ParametersTypeImpl
    implements oracle.sysman.pp.common.config.xml.jaxb.SystemParameterType.Parameters
  {

    public ParametersImpl()
    {
    }

    public ParametersImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
    {
      super("parameters", "", ownerDoc);
    }

    public ParametersImpl(java.lang.String name, java.lang.String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
    {
      super(name, namespace, ownerDoc);
    }

    public ParametersImpl(oracle.xml.parser.v2.XMLElement node)
    {
      super(node);
    }

  }

  public SystemParameterTypeImpl()
  {
  }

  public SystemParameterTypeImpl(oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super("systemParameterType", "", ownerDoc);
  }

  public SystemParameterTypeImpl(java.lang.String name, java.lang.String namespace, oracle.xml.parser.v2.XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public SystemParameterTypeImpl(oracle.xml.parser.v2.XMLElement node)
  {
    super(node);
  }

  public void setMin(java.math.BigDecimal value)
  {
    // Decimal attributes are converted with printDecimal on set and parseDecimal on get, so min
    // and max travel as BigDecimal and are kept as lexical decimal strings.
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printDecimal(value);

    super.setJaxbAttr("min", "", lexval);
  }

  public java.math.BigDecimal getMin()
  {
    java.lang.String lexval = super.getJaxbAttr("min", "");

    return (java.math.BigDecimal) oracle.xml.jaxb.JaxbDatatypeConverter.parseDecimal(lexval);
  }

  public void setMax(java.math.BigDecimal value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printDecimal(value);

    super.setJaxbAttr("max", "", lexval);
  }

  public java.math.BigDecimal getMax()
  {
    java.lang.String lexval = super.getJaxbAttr("max", "");

    return (java.math.BigDecimal) oracle.xml.jaxb.JaxbDatatypeConverter.parseDecimal(lexval);
  }

  public void setName(java.lang.String value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("name", "", lexval);
  }

  public java.lang.String getName()
  {
    java.lang.String lexval = super.getJaxbAttr("name", "");

    return (java.lang.String) oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public void setValue(java.lang.String value)
  {
    java.lang.String lexval = oracle.xml.jaxb.JaxbDatatypeConverter.printString(value);

    super.setJaxbAttr("value", "", lexval);
  }

  public java.lang.String getValue()
  {
    java.lang.String lexval = super.getJaxbAttr("value", "");

    return (java.lang.String) oracle.xml.jaxb.JaxbDatatypeConverter.parseString(lexval);
  }

  public java.util.List getParameters()
  {
    // This reads slot 0 under "parameters", the name populateNodeArray fills slot 0 under.
    return super.getList("parameters", "", this, 0);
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

    // Unqualified "parameters" children become ParametersImpl objects, the element form of
    // ParametersType.
    if (((name.equals("parameters")) && (namespace.equals("")))) {
      oracle.sysman.pp.common.config.xml.jaxb.SystemParameterTypeImpl.ParametersImpl obj =
        new oracle.sysman.pp.common.config.xml.jaxb.SystemParameterTypeImpl.ParametersImpl((oracle.xml.parser.v2.XMLElement) node);

      return obj;
    }
    else if (((name.equals("Parameters")) && (namespace.equals("")))) {
      return super.createSimpleType("java.lang.Object", node.getText());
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

      // Each "parameters" child is appended to slot 0 in document order.
      if (((name != null) && (name.equals("parameters"))) && (namespace.equals("")))
        super.setNodeVectorValue("parameters", "", this, 0, n);
      n = (oracle.xml.parser.v2.XMLNode) n.getNextSibling();
      i++;
    }

    super.populateNodeArray(node);
  }

  protected static final java.lang.Object _Parameters[] = new Object[] {  };
  /**
   * One repeating list at position 0; the attributes take no slot.
   */
  protected static final java.lang.Object _SystemParameterType[] = new Object[] { _Parameters };

  protected Object[] getSchemaObject()
  {
    return _SystemParameterType;
  }
}
