/*
 * Stores a backup data entry as attributes of an XML element in the BackupSpec 12.1 namespace.
 * Each setter turns the Java value into its lexical form with JaxbDatatypeConverter and writes it
 * with JaxbNode.setJaxbAttr under an attribute name with an empty namespace. Each getter reads
 * that attribute and parses it back. No values are kept in fields, so the element node is the only
 * state, and a read reflects the last write or the parsed document. The type declares no child
 * elements, so its schema object is empty.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class BackupDataTypeImpl
  extends JaxbNode implements BackupDataType 
{
  public BackupDataTypeImpl()
  {

  }
  public BackupDataTypeImpl( XMLDocument ownerDoc )
  {
    // With no explicit name, the element is named after the type, BackupDataType; BackupDataImpl
    // passes BackupData instead.
    super( "BackupDataType", "http://www.oracle.com/ha/BackupSpecXML/12.1" ,
           ownerDoc);
  }
  public BackupDataTypeImpl( String name, String namespace,
                                 XMLDocument ownerDoc )
  {
    super( name, namespace, ownerDoc);
  }
  /**
   * Wraps an element that is already parsed, so the getters read the attributes it already
   * carries.
   */
  public BackupDataTypeImpl( XMLElement node )
  {
    super( node );
  }

  public void setName( String value )
  {
      String lexval = JaxbDatatypeConverter.printString( value );
    // Attribute names are case-sensitive: Name, Host and Path are capitalised, while pathID and
    // every boolean attribute start in lower case. Readers and writers must use the same spelling.
    super.setJaxbAttr( "Name" , "", lexval );    

  }
  public java.lang.String getName()
  {
     // Looks up the attribute with the same empty namespace that setName wrote it under.
     String lexval = (String) super.getJaxbAttr( "Name" , "");

     return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setHost( String value )
  {
      String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "Host" , "", lexval );    

  }
  public java.lang.String getHost()
  {
     String lexval = (String) super.getJaxbAttr( "Host" , "");

     return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setPathID( String value )
  {
      String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "pathID" , "", lexval );    

  }
  public java.lang.String getPathID()
  {
     String lexval = (String) super.getJaxbAttr( "pathID" , "");

     return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setImplicitBackup( boolean value )
  {      
      // Booleans are stored in their XML Schema lexical form and read back with parseBoolean in
      // the matching getter.
      String lexval = JaxbDatatypeConverter.printBoolean( value );
      super.setJaxbAttr( "implicitBackup" , "", lexval );
  }
  public boolean isImplicitBackup()
  {
    String lexval = (String)super.getJaxbAttr( "implicitBackup" , "");
    boolean value = JaxbDatatypeConverter.parseBoolean( lexval );
   
      // Both branches return the parsed value, so the result is exactly what parseBoolean gives
      // for the stored text.
      if (value == false)
        return false;
      else return value;
  }
  public void setIsShared( boolean value )
  {      
      String lexval = JaxbDatatypeConverter.printBoolean( value );
      super.setJaxbAttr( "isShared" , "", lexval );
  }
  public boolean isIsShared()
  {
    String lexval = (String)super.getJaxbAttr( "isShared" , "");
    boolean value = JaxbDatatypeConverter.parseBoolean( lexval );
   
      if (value == false)
        return false;
      else return value;
  }
  public void setComparePath( boolean value )
  {      
      String lexval = JaxbDatatypeConverter.printBoolean( value );
      super.setJaxbAttr( "comparePath" , "", lexval );
  }
  public boolean isComparePath()
  {
    String lexval = (String)super.getJaxbAttr( "comparePath" , "");
    boolean value = JaxbDatatypeConverter.parseBoolean( lexval );
   
      if (value == false)
        return false;
      else return value;
  }
  public void setExplicitBackup( boolean value )
  {      
      String lexval = JaxbDatatypeConverter.printBoolean( value );
      super.setJaxbAttr( "explicitBackup" , "", lexval );
  }
  public boolean isExplicitBackup()
  {
    String lexval = (String)super.getJaxbAttr( "explicitBackup" , "");
    boolean value = JaxbDatatypeConverter.parseBoolean( lexval );
   
      if (value == false)
        return false;
      else return value;
  }
  public void setIsDB( boolean value )
  {      
      String lexval = JaxbDatatypeConverter.printBoolean( value );
      super.setJaxbAttr( "isDB" , "", lexval );
  }
  public boolean isIsDB()
  {
    String lexval = (String)super.getJaxbAttr( "isDB" , "");
    boolean value = JaxbDatatypeConverter.parseBoolean( lexval );
   
      if (value == false)
        return false;
      else return value;
  }
  public void setPath( String value )
  {
      String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "Path" , "", lexval );    

  }
  public java.lang.String getPath()
  {
     String lexval = (String) super.getJaxbAttr( "Path" , "");

     return JaxbDatatypeConverter.parseString( lexval );
  }
  /**
   * Walks the element's direct children but matches none of them, because this type has no child
   * elements. The indexing is left to JaxbNode.populateNodeArray.
   */
  public void populateNodeArray( XMLNode node )
  {
    XMLNode  n    =  (XMLNode)node.getFirstChild(); 
    
    int i = 0;
    while(n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      // Children without a local name, such as text nodes, are stepped over.
      if ( name == null )
      {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }

      if ( namespace == null )
        namespace = "";
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray( node );
  }

  /**
   * Empty schema table: this type declares no child elements for JaxbNode to track by index.
   */
  protected final static Object[] _BackupDataType = new Object[] {
    };
  /**
   * Gives JaxbNode the child layout for this type, which is empty here.
   */
  protected Object[] getSchemaObject()
  {
    return _BackupDataType;
  }
}
