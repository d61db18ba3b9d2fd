/*
 * Binds an operating-system element to Java objects. The vendor is kept as an unqualified
 * attribute, and child version elements are gathered into a list. When a document is read,
 * populateNodeArray walks the element's children and records each unqualified version element
 * under slot 0, which getVersion reads back. createJaxbNode turns those children into VersionImpl
 * wrappers. VersionTypeImpl stores min, max and value as decimal attributes, and VersionImpl is
 * its element form.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class OperatingSystemTypeImpl extends JaxbNode implements OperatingSystemType
{
  public OperatingSystemTypeImpl()
  {
    super();
  }

  public OperatingSystemTypeImpl(XMLDocument ownerDoc)
  {
    // Builds a new unqualified element named operatingSystemType in the given document; the other
    // constructors choose another name or wrap an element that was already parsed.
    super("operatingSystemType", "", ownerDoc);
  }

  public OperatingSystemTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public OperatingSystemTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**  Property Vendor  */
  public  void setVendor(String value)
  {
    // The string goes through the converter before it is stored as the vendor attribute with no
    // namespace, and getVendor reverses the step.
    String lexval=JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("vendor", "", lexval);
  }

  /**  Property Vendor  */
  public  String getVendor()
  {
    String lexval=super.getJaxbAttr("vendor", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**  Property Version  */
  public  java.util.List getVersion()
  {
    // Slot 0 is the same index that populateNodeArray fills, so the list holds the version
    // children found when the element was read.
    return super.getList("version", "", this, 0);
  }

  /** 
   * Create a JAXB derived implementation of an XMLNode.  
   */   
  public Object createJaxbNode(XMLNode node)
  {
    String name=node.getLocalName();
    String namespace;
    namespace=node.getNamespaceURI();
    // A missing namespace is treated as the empty one, so unqualified children match the checks
    // below instead of failing on a null comparison.
    if (namespace==null)
      namespace="";
    if (name.equals("version")&&namespace.equals(""))
    {
      VersionImpl obj=new VersionImpl((XMLElement)node);
      return obj;
    }
    // A child spelled with a capital V is not wrapped as a VersionImpl; it becomes a simple value
    // built from its text.
    if (name.equals("Version")&&namespace.equals(""))
      return super.createSimpleType("java.lang.Object", node.getText());
    return super.createJaxbNode(node);
  }

  /** 
   * Saves the document nodes in the local Node variables.  
   */   
  public void populateNodeArray(XMLNode node)
  {
    XMLNode n=(XMLNode)node.getFirstChild();
    int i=0;
    while(n!=null)
    {
      String name=n.getLocalName();
      String namespace;
      namespace=n.getNamespaceURI();
      // Nodes without a local name, such as text between elements, are stepped over without being
      // counted.
      if (name==null)
        n=(XMLNode)n.getNextSibling();
      else
      {
        if (namespace==null)
          namespace="";
        // Only unqualified version children are recorded under slot 0; any other element is passed
        // over here and left to the superclass call that follows.
        if (name!=null&&name.equals("version")&&namespace.equals(""))
          super.setNodeVectorValue("version", "", this, 0 , n);
        n=(XMLNode)n.getNextSibling();
        i++;
      }
    }
    super.populateNodeArray(node);
  }

  /** 
   * Get the Schema object for the type.  
   */   
  protected Object[] getSchemaObject()
  {
    return _OperatingSystemType;
  }

  /** 
   * Version type implementation class.  
   */   
  public static class VersionTypeImpl extends JaxbNode implements OperatingSystemType.VersionType
  {
    public VersionTypeImpl()
    {
      super();
    }

    public VersionTypeImpl(XMLDocument ownerDoc)
    {
      super("version", "", ownerDoc);
    }

    public VersionTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
      super(name, namespace, ownerDoc);
    }

    public VersionTypeImpl(XMLElement node)
    {
      super(node);
    }

    /**  Property Min  */
    public  void setMin(java.math.BigDecimal value)
    {
      // Min, max and value each hold a decimal, stored in its lexical form in an unqualified
      // attribute of the same name and read back through parseDecimal.
      String lexval=JaxbDatatypeConverter.printDecimal(value);
      super.setJaxbAttr("min", "", lexval);
    }

    /**  Property Min  */
    public  java.math.BigDecimal getMin()
    {
      String lexval=super.getJaxbAttr("min", "");
      return JaxbDatatypeConverter.parseDecimal(lexval);
    }

    /**  Property Max  */
    public  void setMax(java.math.BigDecimal value)
    {
      String lexval=JaxbDatatypeConverter.printDecimal(value);
      super.setJaxbAttr("max", "", lexval);
    }

    /**  Property Max  */
    public  java.math.BigDecimal getMax()
    {
      String lexval=super.getJaxbAttr("max", "");
      return JaxbDatatypeConverter.parseDecimal(lexval);
    }

    /**  Property Value  */
    public  void setValue(java.math.BigDecimal value)
    {
      String lexval=JaxbDatatypeConverter.printDecimal(value);
      super.setJaxbAttr("value", "", lexval);
    }

    /**  Property Value  */
    public  java.math.BigDecimal getValue()
    {
      String lexval=super.getJaxbAttr("value", "");
      return JaxbDatatypeConverter.parseDecimal(lexval);
    }

    /** 
     * Saves the document nodes in the local Node variables.  
     */     
    public void populateNodeArray(XMLNode node)
    {
      // A version keeps its data in attributes, so this walk records no child and leaves the rest
      // of the work to the superclass.
      XMLNode n=(XMLNode)node.getFirstChild();
      int i=0;
      while(n!=null)
      {
        String name=n.getLocalName();
        String namespace;
        namespace=n.getNamespaceURI();
        if (name==null)
          n=(XMLNode)n.getNextSibling();
        else
        {
          if (namespace==null)
            namespace="";
          n=(XMLNode)n.getNextSibling();
          i++;
        }
      }
      super.populateNodeArray(node);
    }

    /** 
     * Get the Schema object for the type.  
     */     
    protected Object[] getSchemaObject()
    {
      return _VersionType;
    }

    /**
     * Empty, because the version type has no child elements to describe.
     */
    protected static final Object[] _VersionType=new Object[0];
  }

  /** 
   * Version implementation class.  
   */   
  public static class VersionImpl extends OperatingSystemTypeImpl.VersionTypeImpl implements OperatingSystemType.Version
  {
    public VersionImpl()
    {
      super();
    }

    public VersionImpl(XMLDocument ownerDoc)
    {
      super("version", "", ownerDoc);
    }

    public VersionImpl(String name, String namespace, XMLDocument ownerDoc)
    {
      super(name, namespace, ownerDoc);
    }

    public VersionImpl(XMLElement node)
    {
      super(node);
    }
  }

  protected static final Object[] _Version=new Object[0];
  /**
   * _Version must be declared first because static fields are set in text order; if it came later,
   * this array would hold null in its only slot.
   */
  protected static final Object[] _OperatingSystemType={OperatingSystemTypeImpl._Version};
}
