/*
 * Implements a configuration operation on an XMLElement. The scalar accessors convert values to
 * and from lexical strings with JaxbDatatypeConverter and pass them to setJaxbAttr and getJaxbAttr
 * under unqualified names. The parameters child is a nested ParametersTypeImpl kept at element
 * slot 0. When XML is loaded, populateNodeArray records the parameters child in that slot, and the
 * nested class collects each parameter child into a list, so getParameters and getParameter see
 * parsed content.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 *
 * /xsd:schema/xsd:complexType[@name='configurationOperationType']
 *
 */
public class ConfigurationOperationTypeImpl extends JaxbNode implements ConfigurationOperationType {
  public ConfigurationOperationTypeImpl()
  {
    super();
  }
  public ConfigurationOperationTypeImpl(final XMLDocument ownerDoc)
  {
    super( "configurationOperationType", "", ownerDoc );
  }
  public ConfigurationOperationTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc)
  {
    super( name, namespace, ownerDoc );
  }
  public ConfigurationOperationTypeImpl(final XMLElement node)
  {
    super( node );
  }
  public void setImageId(long value)
  {
    // For example, 42 is printed as "42" and stored under imageId, and getImageId parses it back
    // to 42L.
    final String lexval = JaxbDatatypeConverter.printLong( value );
    super.setJaxbAttr( "imageId", "", lexval );
  }
  public long getImageId()
  {
    final String lexval = super.getJaxbAttr( "imageId", "" );
    return JaxbDatatypeConverter.parseLong( lexval );
  }
  public void setDescription(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "description", "", lexval );
  }
  public String getDescription()
  {
    final String lexval = super.getJaxbAttr( "description", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setType(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "type", "", lexval );
  }
  public String getType()
  {
    final String lexval = super.getJaxbAttr( "type", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setParameters(final ParametersType value)
  {
    // Because of the cast, a ParametersType that does not derive from JaxbNode fails here with a
    // ClassCastException.
    super.setElement( "parameters", "", (JaxbNode)value, 0 );
  }
  public ParametersType getParameters()
  {
    // Each call builds a fresh ParametersTypeImpl tied to this node's owner document and passes it
    // to getElement with the parameters name and slot 0.
    final ParametersTypeImpl obj = new ParametersTypeImpl( getOwnerDocument() );
    return (ParametersType)super.getElement( "parameters", "", obj, 0 );
  }
  public Object createJaxbNode(final XMLNode node)
  {
    node.getLocalName();
    String namespace =node.getNamespaceURI();
    if( namespace == null ) {
      namespace = "";
    }
    // Every child, whatever its name or namespace, is handed to the JaxbNode version.
    return super.createJaxbNode( node );
  }
  public void populateNodeArray(final XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while( n != null ) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Children without a local name, such as text nodes, are stepped over.
      if( name == null ) {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if( namespace == null ) {
        namespace = "";
      }
      // Slot 0 matches the position of parameters in _ConfigurationOperationType and the index
      // used by getElement and setElement. If several parameters children exist, each one is
      // passed to that slot in document order.
      if( name != null && name.equals("parameters") && namespace.equals("") ) {
        super.setNodeArrayValue( 0, n );
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    // The JaxbNode version runs only after the slot has been set.
    super.populateNodeArray( node );
  }
  /**
   * Nested element that holds the operation's parameter entries as a list named parameter.
   */
  public static class ParametersTypeImpl extends JaxbNode implements ParametersType {
    public ParametersTypeImpl()
    {
      super();
    }
    public ParametersTypeImpl(final XMLDocument ownerDoc)
    {
      super( "parameters", "", ownerDoc );
    }
    public ParametersTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc)
    {
      super( name, namespace, ownerDoc );
    }
    public ParametersTypeImpl(final XMLElement node)
    {
      super( node );
    }
    public List getParameter()
    {
      return super.getList( "parameter", "", this, 0 );
    }
    public Object createJaxbNode(final XMLNode node)
    {
      final String name =node.getLocalName();
      String namespace =node.getNamespaceURI();
      if( namespace == null ) {
        namespace = "";
      }
      if( name.equals("parameter") && namespace.equals("") ) {
        // Each parameter child in no namespace is wrapped directly as a ParameterTypeImpl over the
        // same element.
        final ParameterTypeImpl obj = new ParameterTypeImpl( (XMLElement)node );
        return obj;
      }
      return super.createJaxbNode( node );
    }
    public void populateNodeArray(final XMLNode node)
    {
      XMLNode n = (XMLNode)node.getFirstChild();
      int i = 0;
      while( n != null ) {
        String name = n.getLocalName();
        String namespace = n.getNamespaceURI();
        if( name == null ) {
          n = (XMLNode)n.getNextSibling();
          i++;
          continue;
        }
        if( namespace == null ) {
          namespace = "";
        }
        if( name != null && name.equals("parameter") && namespace.equals("") ) {
          // Unlike the single parameters slot, every matching child is passed to
          // setNodeVectorValue for the parameter list, so repeated elements are each handed over
          // in document order.
          super.setNodeVectorValue( "parameter", "", this, 0, n );
        }
        n = (XMLNode)n.getNextSibling();
        i++;
      }
      super.populateNodeArray( node );
    }
    final static protected Object[] _Parameter = new Object[] {
    };
    final static protected Object[] _ParametersType = new Object[] {
      //object _Parameter
      _Parameter,
    };
    protected Object[] getSchemaObject()
    {
      return _ParametersType;
    }
  }
  /**
   * Lists the element names by slot: parameters sits at index 0, the slot used by the accessors
   * and by populateNodeArray.
   */
  final static protected Object[] _ConfigurationOperationType = new Object[] {
    "parameters",
  };
  protected Object[] getSchemaObject()
  {
    return _ConfigurationOperationType;
  }
}
