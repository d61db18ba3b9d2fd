/*
 * Implements PlatformType on top of JaxbNode, keeping aruID, ouiID and desc as unqualified
 * attributes that JaxbDatatypeConverter turns to and from text. The repeated operatingSystem
 * children form a list stored under the name operatingSystem at index 0. populateNodeArray fills
 * that list while binding a node, getOperatingSystem returns it, and createJaxbNode wraps each
 * such element as an OperatingSystemImpl. getSchemaObject returns _PlatformType, which holds one
 * entry, an empty array.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PlatformTypeImpl
  extends JaxbNode
  implements PlatformType
{
  public PlatformTypeImpl()
  {
  }
  
  public PlatformTypeImpl(XMLDocument ownerDoc)
  {
    // The default element name is platformType, in the empty namespace.
    super("platformType", "", ownerDoc);
  }
  
  public PlatformTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public PlatformTypeImpl(XMLElement node)
  {
    super(node);
  }
  
  public void setAruID(String value)
  {
    // Each setter turns the string into lexical form with printString and stores it under the
    // attribute named after the property. The matching getter reads the same attribute back
    // through parseString.
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("aruID", "", lexval);
  }
  
  public String getAruID()
  {
    String lexval = super.getJaxbAttr("aruID", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setOuiID(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("ouiID", "", lexval);
  }
  
  public String getOuiID()
  {
    String lexval = super.getJaxbAttr("ouiID", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setDesc(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("desc", "", lexval);
  }
  
  public String getDesc()
  {
    String lexval = super.getJaxbAttr("desc", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public List getOperatingSystem()
  {
    // The list is fetched under "operatingSystem", the name populateNodeArray stores entries
    // under; both use index 0.
    return super.getList("operatingSystem", "", this, 0);
  }
  
  protected Object[] getSchemaObject()
  {
    return _PlatformType;
  }
  
  public Object createJaxbNode(XMLNode node)
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) {
      namespace = "";
    }
    // Name and namespace comparisons are exact and case-sensitive, so operatingSystem and
    // OperatingSystem take different branches. A missing namespace counts as "".
    if ((name.equals("operatingSystem")) && (namespace.equals("")))
    {
      OperatingSystemImpl obj = new OperatingSystemImpl((XMLElement)node);
      return obj;
    }
    if ((name.equals("OperatingSystem")) && (namespace.equals(""))) {
      // An element named OperatingSystem becomes a simple value built from its text, with the type
      // name java.lang.Object.
      return super.createSimpleType("java.lang.Object", node.getText());
    }
    return super.createJaxbNode(node);
  }
  
  public void populateNodeArray(XMLNode node)
  {
    int nodeArrayIdx = 0;
    // Non-element children, whose local name is null, are skipped. Each unqualified
    // operatingSystem child is appended to the list in document order, and then the superclass
    // finishes binding.
    for (XMLNode n = (XMLNode)node.getFirstChild(); n != null;)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if (name == null) {
        n = (XMLNode)n.getNextSibling();
        nodeArrayIdx++;
        continue;
      }
      if (namespace == null) {
        namespace = "";
      }
      if ((name != null) && (name.equals("operatingSystem")) && (namespace.equals(""))) {
        super.setNodeVectorValue("operatingSystem", "", this, 0, n);
      }
      n = (XMLNode)n.getNextSibling();
      nodeArrayIdx++;
    }
    super.populateNodeArray(node);
  }
  
  public static class OperatingSystemImpl
    extends OperatingSystemTypeImpl
    implements PlatformType.OperatingSystem
  {
    public OperatingSystemImpl()
    {
    }
    
    /**
     * The default element name operatingSystem matches the name that the enclosing class's
     * createJaxbNode and list use.
     */
    public OperatingSystemImpl(XMLDocument ownerDoc)
    {
      super("operatingSystem", "", ownerDoc);
    }
    
    public OperatingSystemImpl(String name, String namespace, XMLDocument ownerDoc)
    {
      super(name, namespace, ownerDoc);
    }
    
    public OperatingSystemImpl(XMLElement node)
    {
      super(node);
    }
  }
  
  protected static final Object[] _OperatingSystem = new Object[0];
  protected static final Object[] _PlatformType = { _OperatingSystem };
}
