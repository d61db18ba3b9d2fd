/*
 * Implements ProvisionOperationType over a wrapped DOM element via JaxbNode. imageId and type are
 * unqualified attributes; imageId is converted with printLong and parseLong, and type with
 * printString and parseString. The parameters child sits in node-array slot 0, which
 * setParameters, getParameters and populateNodeArray all use and which matches the single
 * "parameters" entry in _ProvisionOperationType. The nested ParametersTypeImpl binds each
 * unqualified parameter child into the list that getParameter reads, creating a ParameterTypeImpl
 * for each one.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ProvisionOperationTypeImpl
  extends JaxbNode
  implements ProvisionOperationType
{
  public ProvisionOperationTypeImpl()
  {
  }
  
  public ProvisionOperationTypeImpl(XMLDocument ownerDoc)
  {
    // The default element name is provisionOperationType, in the empty namespace.
    super("provisionOperationType", "", ownerDoc);
  }
  
  public ProvisionOperationTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public ProvisionOperationTypeImpl(XMLElement node)
  {
    super(node);
  }
  
  public void setImageId(long value)
  {
    // For example, setImageId(7) stores the attribute text "7", which getImageId parses back to 7.
    String lexval = JaxbDatatypeConverter.printLong(value);
    super.setJaxbAttr("imageId", "", lexval);
  }
  
  public long getImageId()
  {
    String lexval = super.getJaxbAttr("imageId", "");
    return JaxbDatatypeConverter.parseLong(lexval);
  }
  
  public void setType(String value)
  {
    String lexval = JaxbDatatypeConverter.printString(value);
    super.setJaxbAttr("type", "", lexval);
  }
  
  public String getType()
  {
    String lexval = super.getJaxbAttr("type", "");
    return JaxbDatatypeConverter.parseString(lexval);
  }
  
  public void setParameters(ProvisionOperationType.ParametersType value)
  {
    // The value is cast to JaxbNode, so only JaxbNode-based implementations such as
    // ParametersTypeImpl can be passed. Any other class fails with a ClassCastException.
    super.setElement("parameters", "", (JaxbNode)value, 0);
  }
  
  public ProvisionOperationType.ParametersType getParameters()
  {
    // getElement receives slot 0 and a new ParametersTypeImpl built on this node's owner document,
    // and its result is cast back to the interface.
    ParametersTypeImpl obj = new ParametersTypeImpl(getOwnerDocument());
    return (ProvisionOperationType.ParametersType)super.getElement("parameters", "", obj, 0);
  }
  
  protected Object[] getSchemaObject()
  {
    return _ProvisionOperationType;
  }
  
  public Object createJaxbNode(XMLNode node)
  {
    // No element name is matched here; each node goes to the superclass factory.
    node.getLocalName();
    String namespace = node.getNamespaceURI();
    if (namespace == null) {
      namespace = "";
    }
    return super.createJaxbNode(node);
  }
  
  public void populateNodeArray(XMLNode node)
  {
    int nodeArrayIdx = 0;
    // Text and other nodes with a null local name are stepped over. Only an unqualified parameters
    // child is stored in slot 0, and then the superclass completes binding.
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
      if ((name != null) && (name.equals("parameters")) && (namespace.equals(""))) {
        super.setNodeArrayValue(0, n);
      }
      n = (XMLNode)n.getNextSibling();
      nodeArrayIdx++;
    }
    super.populateNodeArray(node);
  }
  
  public static class ParametersTypeImpl
    extends JaxbNode
    implements ProvisionOperationType.ParametersType
  {
    public ParametersTypeImpl()
    {
    }
    
    public ParametersTypeImpl(XMLDocument ownerDoc)
    {
      // The default element name is parameters, the child name the outer class looks for.
      super("parameters", "", ownerDoc);
    }
    
    public ParametersTypeImpl(String name, String namespace, XMLDocument ownerDoc)
    {
      super(name, namespace, ownerDoc);
    }
    
    public ParametersTypeImpl(XMLElement node)
    {
      super(node);
    }
    
    public List getParameter()
    {
      return super.getList("parameter", "", this, 0);
    }
    
    protected Object[] getSchemaObject()
    {
      return _ParametersType;
    }
    
    public Object createJaxbNode(XMLNode node)
    {
      String name = node.getLocalName();
      String namespace = node.getNamespaceURI();
      if (namespace == null) {
        namespace = "";
      }
      // Matching is case-sensitive and requires the empty namespace. A null namespace URI was
      // already turned into "".
      if ((name.equals("parameter")) && (namespace.equals("")))
      {
        ParameterTypeImpl obj = new ParameterTypeImpl((XMLElement)node);
        return obj;
      }
      return super.createJaxbNode(node);
    }
    
    public void populateNodeArray(XMLNode node)
    {
      int nodeArrayIdx = 0;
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
        if ((name != null) && (name.equals("parameter")) && (namespace.equals(""))) {
          // Each unqualified parameter child is appended, in document order, to the list that
          // getParameter returns.
          super.setNodeVectorValue("parameter", "", this, 0, n);
        }
        n = (XMLNode)n.getNextSibling();
        nodeArrayIdx++;
      }
      super.populateNodeArray(node);
    }
    
    protected static final Object[] _Parameter = new Object[0];
    protected static final Object[] _ParametersType = { _Parameter };
  }
  
  protected static final Object[] _ProvisionOperationType = { "parameters" };
}
