/*
 * Binds a parameter element whose name, type and value are plain string attributes with no
 * namespace, each set and read through the string converter. The element has no children to
 * record, so populateNodeArray only walks past them and defers to the superclass.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ParameterTypeImpl extends JaxbNode implements ParameterType
{
  public ParameterTypeImpl()
  {
    super();
  }

  public ParameterTypeImpl(XMLDocument ownerDoc)
  {
    // A new element made through this constructor is named parameterType in the given document.
    super("parameterType", "", ownerDoc);
  }

  public ParameterTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }

  public ParameterTypeImpl(XMLElement node)
  {
    super(node);
  }

  /**  Property Name  */
  public  void setName(String value)
  {
    String lexval=JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("name", "", lexval);
  }

  /**  Property Name  */
  public  String getName()
  {
    String lexval=super.getJaxbAttr("name", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }

  /**  Property Type  */
  public  void setType(String value)
  {
    String lexval=JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("type", "", lexval);
  }

  /**  Property Type  */
  public  String getType()
  {
    String lexval=super.getJaxbAttr("type", "");
    String value=JaxbDatatypeConverter.parseString(lexval);
    // When the converter yields null for the type attribute, string is reported instead, so
    // getType never returns null.
    if (value==null)
      return "string";
    return value;
  }

  /**  Property Value  */
  public  void setValue(String value)
  {
    String lexval=JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("value", "", lexval);
  }

  /**  Property Value  */
  public  String getValue()
  {
    String lexval=super.getJaxbAttr("value", "");
    return JaxbDatatypeConverter.parseString(lexval);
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
      // Nodes with no local name, such as text, are stepped over; named children are counted but
      // not stored.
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
    return _ParameterType;
  }

  /**
   * Empty, because the type has no child elements to describe to JaxbNode.
   */
  protected static final Object[] _ParameterType=new Object[0];
}
