/*
 * Binds this disk group variant onto an XMLElement with four string values and no child elements.
 * Setters print each value with JaxbDatatypeConverter and pass it to setJaxbAttr under an
 * unqualified name. Getters read it back with getJaxbAttr and parseString, so both sides must use
 * the same name. populateNodeArray records nothing before deferring to JaxbNode.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 *
 * /xsd:schema/xsd:complexType[@name='exadataDiskGroupType']
 *
 */
public class ExadataDiskGroupTypeImpl extends JaxbNode implements ExadataDiskGroupType {
  public ExadataDiskGroupTypeImpl()
  {
    super();
  }
  public ExadataDiskGroupTypeImpl(final XMLDocument ownerDoc)
  {
    // With only an owner document, the element is named exadataDiskGroupType in no namespace.
    super( "exadataDiskGroupType", "", ownerDoc );
  }
  public ExadataDiskGroupTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc)
  {
    super( name, namespace, ownerDoc );
  }
  public ExadataDiskGroupTypeImpl(final XMLElement node)
  {
    super( node );
  }
  public void setDiskSize(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "diskSize", "", lexval );
  }
  public String getDiskSize()
  {
    final String lexval = super.getJaxbAttr( "diskSize", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setCellCount(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    // Cell count is kept as a string, so nothing here checks that it is numeric.
    super.setJaxbAttr( "cellCount", "", lexval );
  }
  public String getCellCount()
  {
    final String lexval = super.getJaxbAttr( "cellCount", "" );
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
  public void populateNodeArray(final XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while( n != null ) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Nameless children are stepped over, and named ones are not recorded either, since
      // _ExadataDiskGroupType lists no element slots; only the JaxbNode call below acts on node.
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
   * Empty, because all four members are attributes and so no element slot is listed.
   */
  final static protected Object[] _ExadataDiskGroupType = new Object[] {
  };
  protected Object[] getSchemaObject()
  {
    return _ExadataDiskGroupType;
  }
}
