/*
 * Binds the eleven-two image source onto an XMLElement by extending ImageSourceTypeImpl, and
 * inherits the image source members declared by ImageSourceType. The four added values are printed
 * to lexical strings and passed to setJaxbAttr under unqualified names. They are read back through
 * getJaxbAttr and parseString.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 *
 * /xsd:schema/xsd:complexType[@name='elevenTwoImageSourceType']
 *
 */
public class ElevenTwoImageSourceTypeImpl extends ImageSourceTypeImpl implements ElevenTwoImageSourceType {
  public ElevenTwoImageSourceTypeImpl()
  {
    super();
  }
  public ElevenTwoImageSourceTypeImpl(final XMLDocument ownerDoc)
  {
    // With only an owner document, the element is named elevenTwoImageSourceType in no namespace.
    super( "elevenTwoImageSourceType", "", ownerDoc );
  }
  public ElevenTwoImageSourceTypeImpl(final String name, final String namespace, final XMLDocument ownerDoc)
  {
    super( name, namespace, ownerDoc );
  }
  public ElevenTwoImageSourceTypeImpl(final XMLElement node)
  {
    super( node );
  }
  public void setGiFilesToExcludeList(String value)
  {
    // The setter and getter use the same attribute name, giFilesToExcludeList; the other three
    // pairs follow this pattern with their own names.
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "giFilesToExcludeList", "", lexval );
  }
  public String getGiFilesToExcludeList()
  {
    final String lexval = super.getJaxbAttr( "giFilesToExcludeList", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setDbOracleHome(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "dbOracleHome", "", lexval );
  }
  public String getDbOracleHome()
  {
    final String lexval = super.getJaxbAttr( "dbOracleHome", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setGiOracleHome(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "giOracleHome", "", lexval );
  }
  public String getGiOracleHome()
  {
    final String lexval = super.getJaxbAttr( "giOracleHome", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setDbFilesToExcludeList(String value)
  {
    final String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "dbFilesToExcludeList", "", lexval );
  }
  public String getDbFilesToExcludeList()
  {
    final String lexval = super.getJaxbAttr( "dbFilesToExcludeList", "" );
    return JaxbDatatypeConverter.parseString( lexval );
  }
  public void populateNodeArray(final XMLNode node)
  {
    XMLNode n = (XMLNode)node.getFirstChild();
    int i = 0;
    while( n != null ) {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Nameless children are stepped over, and no child is recorded in this walk, so only the
      // ImageSourceTypeImpl call below acts on node.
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
   * Lists parameters as the only element slot, matching the parameters member declared by
   * ImageSourceType; the four added values are attributes and take no slot.
   */
  final static protected Object[] _ElevenTwoImageSourceType = new Object[] {
    "parameters",
  };
  protected Object[] getSchemaObject()
  {
    return _ElevenTwoImageSourceType;
  }
}
