/*
 * Binds the schema anyType onto an XMLElement and keeps its mixed content as one list of objects.
 * getContent reads that list, createJaxbNode turns each child into a String or defers to JaxbNode,
 * and populateNodeArray fills the node from parsed XML by calling populateAnyType with this
 * package name before the JaxbNode version.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 *
 * /xsd:schema/xsd:complexType[@name='anyType']
 *
 */
public class AnyTypeImpl extends JaxbNode implements AnyType {
  public AnyTypeImpl()
  {
    super();
  }
  /**
   * With only an owner document, the element is named anyType in the XMLSchema-instance namespace;
   * every constructor except the no-argument one calls setAnyType.
   */
  public AnyTypeImpl(final XMLDocument ownerDoc)
  {
    super( "anyType", "http://www.w3.org/2001/XMLSchema-instance", ownerDoc );
    super.setAnyType();
  }
  public AnyTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc)
  {
    super( name, namespace, ownerDoc );
    super.setAnyType();
  }
  public AnyTypeImpl(final XMLElement node)
  {
    super( node );
    super.setAnyType();
  }
  public List /*<java.lang.Object>*/ getContent()
  {
    return super.getList( "Content", "", this, 0 );
  }
  public Object createJaxbNode(final XMLNode node)
  {
    final String name =node.getLocalName();
    String namespace =node.getNamespaceURI();
    if( namespace == null ) {
      namespace = "";
    }
    // A Content child in no namespace, or a text node, becomes a String holding its text; any
    // other child goes to JaxbNode.
    if( name.equals("Content") && namespace.equals("") ) {
      return super.createSimpleType( "java.lang.String", node.getText() );
    } else
    if( name.equals("#text") ) {
      return createSimpleType( "String", node.getText() );
    } else {
    return super.createJaxbNode( node );
    }
  }
  public void populateNodeArray(final XMLNode node)
  {
    super.populateAnyType( "oracle.sysman.pp.common.config.xml.jaxb", node );
    super.populateNodeArray( node );
  }
  final static protected Object[] _Content = new Object[] {
  };
  final static protected Object[] _AnyType = new Object[] {
    //object _Content
    _Content,
  };
  protected Object[] getSchemaObject()
  {
    return _AnyType;
  }
}
