/*
 * Binds a disk group onto an XMLElement with five string values and no child elements. Each setter
 * prints its value to a lexical string with JaxbDatatypeConverter and hands it to setJaxbAttr
 * under an unqualified name. Each getter reads the value back with getJaxbAttr and parseString.
 * populateNodeArray records no child before deferring to JaxbNode.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 *
 * /xsd:schema/xsd:complexType[@name='diskGroupType']
 *
 */
public class DiskGroupTypeImpl extends JaxbNode implements DiskGroupType {
  public DiskGroupTypeImpl()
  {
    super();
  }
  public DiskGroupTypeImpl(final XMLDocument ownerDoc)
  {
    // With only an owner document, the element is named diskGroupType in no namespace; the other
    // constructors take a name or wrap an existing element.
    super( "diskGroupType", "", ownerDoc );
  }
  public DiskGroupTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc)
  {
    super( name, namespace, ownerDoc );
  }
  public DiskGroupTypeImpl(final XMLElement node)
  {
    super( node );
  }
  public void setDiskList(String value)
  {
    // Each accessor pair uses the same attribute name on both sides, so renaming only one side
    // breaks the round trip.
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "diskList", "", lexval );
  }
  public String getDiskList()
  {
    final String lexval = super.getJaxbAttr( "diskList", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setDiskString(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "diskString", "", lexval );
  }
  public String getDiskString()
  {
    final String lexval = super.getJaxbAttr( "diskString", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setName(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "name", "", lexval );
  }
  public String getName()
  {
    final String lexval = super.getJaxbAttr( "name", "" );
    return JaxbDatatypeConverter.parseString( lexval );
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
  public void setRedundancy(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "redundancy", "", lexval );
  }
  public String getRedundancy()
  {
    final String lexval = super.getJaxbAttr( "redundancy", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void populateNodeArray(final XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while( n != null ) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // This walk records no child, since _DiskGroupType lists no element slots; only the JaxbNode
      // call below acts on node.
      if( name == null ) {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }
      if( namespace == null ) {
        namespace = "";
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray( node );
  }
  /**
   * Empty, since this type has no child element slots; attribute values are not listed here.
   */
  final static protected Object[] _DiskGroupType = new Object[] {
  };
  protected Object[] getSchemaObject()
  {
    return _DiskGroupType;
  }
}
