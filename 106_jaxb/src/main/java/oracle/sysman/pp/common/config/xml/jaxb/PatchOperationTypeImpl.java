/*
 * Binds a patch operation XML element to the PatchOperationType interface, keeping its data in the
 * wrapped DOM node through JaxbNode helpers. The imageId value is read and written as an
 * unqualified attribute, converted between long and text by JaxbDatatypeConverter. The single
 * parameters child uses node-array slot 0. setParameters, getParameters and populateNodeArray all
 * use that slot, and it is the position of "parameters" in _PatchOperationType. ParametersTypeImpl
 * works the same way for the repeated parameter children and turns each one into a
 * ParameterTypeImpl.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class PatchOperationTypeImpl
  extends JaxbNode
  implements PatchOperationType
{
  public PatchOperationTypeImpl()
  {
  }
  
  /**
   * Names the new element patchOperationType in the empty namespace, which is the namespace the
   * accessors below also use when matching.
   */
  public PatchOperationTypeImpl(XMLDocument ownerDoc)
  {
    super("patchOperationType", "", ownerDoc);
  }
  
  public PatchOperationTypeImpl(String name, String namespace, XMLDocument ownerDoc)
  {
    super(name, namespace, ownerDoc);
  }
  
  public PatchOperationTypeImpl(XMLElement node)
  {
    super(node);
  }
  
  /**
   * printLong writes the lexical form, so setImageId(42) stores the attribute text "42" and
   * getImageId parses it back to 42.
   */
  public void setImageId(long value)
  {
    String lexval = JaxbDatatypeConverter.printLong(value);
    super.setJaxbAttr("imageId", "", lexval);
  }
  
  public long getImageId()
  {
    String lexval = super.getJaxbAttr("imageId", "");
    return JaxbDatatypeConverter.parseLong(lexval);
  }
  
  public void setParameters(PatchOperationType.ParametersType value)
  {
    super.setElement("parameters", "", (JaxbNode)value, 0);
  }
  
  public PatchOperationType.ParametersType getParameters()
  {
    // getElement receives slot 0 and a fresh ParametersTypeImpl tied to this node's owner
    // document, and its result is cast back to the interface.
    ParametersTypeImpl obj = new ParametersTypeImpl(getOwnerDocument());
    return (PatchOperationType.ParametersType)super.getElement("parameters", "", obj, 0);
  }
  
  protected Object[] getSchemaObject()
  {
    return _PatchOperationType;
  }
  
  public Object createJaxbNode(XMLNode node)
  {
    // Every node, whatever its name or namespace, is handed to the superclass factory.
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
    // Walks only the direct children, in document order. Nodes whose local name is null are
    // skipped; DOM returns null for non-element nodes such as text.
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
      // Only unqualified parameters children are bound to slot 0. A null namespace was mapped to
      // "" above, so these children still match.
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
    implements PatchOperationType.ParametersType
  {
    public ParametersTypeImpl()
    {
    }
    
    public ParametersTypeImpl(XMLDocument ownerDoc)
    {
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
      // Unqualified parameter elements are wrapped as ParameterTypeImpl, and anything else falls
      // back to the superclass.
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
          // Each matching child is added to the "parameter" list at index 0, the same name and
          // index that getParameter reads.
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
  
  protected static final Object[] _PatchOperationType = { "parameters" };
}
