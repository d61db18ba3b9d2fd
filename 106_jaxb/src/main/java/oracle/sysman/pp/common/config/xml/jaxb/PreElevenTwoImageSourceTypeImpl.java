/*
 * Extends ImageSourceTypeImpl with six string values. Each is stored as an unqualified attribute
 * named after its property, so setDbOracleHome and getDbOracleHome both use the dbOracleHome
 * attribute. Values go through JaxbDatatypeConverter, with printString on write and parseString on
 * read. getSchemaObject returns _PreElevenTwoImageSourceType in place of the inherited schema
 * array. populateNodeArray records no children itself before it defers to ImageSourceTypeImpl.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PreElevenTwoImageSourceTypeImpl
  extends ImageSourceTypeImpl
  implements PreElevenTwoImageSourceType
{
  public PreElevenTwoImageSourceTypeImpl()
  {
  }
  
  public PreElevenTwoImageSourceTypeImpl(XMLDocument ownerDoc)
  {
    // The default element name is preElevenTwoImageSourceType, in the empty namespace. The other
    // constructors let callers choose the name or wrap an existing element.
    super("preElevenTwoImageSourceType", "", ownerDoc);
  }
  
  public PreElevenTwoImageSourceTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public PreElevenTwoImageSourceTypeImpl(XMLElement node)
  {
    super(node);
  }
  
  /**
   * Each setter and its getter pass the attribute name as a literal. A rename must change both, or
   * a value written by one will not be found by the other.
   */
  public void setCrsFilesToExcludeList(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("crsFilesToExcludeList", "", lexval);
  }
  
  public String getCrsFilesToExcludeList()
  {
    String lexval = super.getJaxbAttr("crsFilesToExcludeList", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setAsmOracleHome(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("asmOracleHome", "", lexval);
  }
  
  public String getAsmOracleHome()
  {
    String lexval = super.getJaxbAttr("asmOracleHome", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setDbOracleHome(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("dbOracleHome", "", lexval);
  }
  
  public String getDbOracleHome()
  {
    String lexval = super.getJaxbAttr("dbOracleHome", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setAsmFilesToExcludeList(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("asmFilesToExcludeList", "", lexval);
  }
  
  public String getAsmFilesToExcludeList()
  {
    String lexval = super.getJaxbAttr("asmFilesToExcludeList", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setDbFilesToExcludeList(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("dbFilesToExcludeList", "", lexval);
  }
  
  public String getDbFilesToExcludeList()
  {
    String lexval = super.getJaxbAttr("dbFilesToExcludeList", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setCrsOracleHome(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("crsOracleHome", "", lexval);
  }
  
  public String getCrsOracleHome()
  {
    String lexval = super.getJaxbAttr("crsOracleHome", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  protected Object[] getSchemaObject()
  {
    // The returned array holds a single entry, "parameters".
    return _PreElevenTwoImageSourceType;
  }
  
  public void populateNodeArray(XMLNode node)
  {
    int nodeArrayIdx = 0;
    // Skips nodes with a null local name and maps a null namespace to "", but matches no child
    // name. All child binding therefore comes from the superclass call after the loop.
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
      n = (XMLNode)n.getNextSibling();
      nodeArrayIdx++;
    }
    super.populateNodeArray(node);
  }
  
  protected static final Object[] _PreElevenTwoImageSourceType = { "parameters" };
}
