/*
 * Backs the root backup spec element. schemaVersion is kept as an attribute with no namespace, and
 * the ObjectList child is kept in slot 0 of JaxbNode's node array. populateNodeArray fills that
 * slot from a parsed element, setObjectList replaces it, and getObjectList reads it back as an
 * ObjectListTypeImpl. Slot 0 matches the single entry in _BackupSpecType.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class BackupSpecTypeImpl
  extends JaxbNode implements BackupSpecType
{
  public BackupSpecTypeImpl()
  {

  }
  public BackupSpecTypeImpl( XMLDocument ownerDoc )
  {
    // Unlike the other type classes here, the default element name is the element name BackupSpec,
    // not the type name.
    super( "BackupSpec", "http://www.oracle.com/ha/BackupSpecXML/12.1" ,
           ownerDoc);
  }
  public BackupSpecTypeImpl( String name, String namespace,
                                 XMLDocument ownerDoc )
  {
    super( name, namespace, ownerDoc);
  }
  public BackupSpecTypeImpl( XMLElement node )
  {
    super( node );
  }

  public void setSchemaVersion( String value )
  {
      String lexval = JaxbDatatypeConverter.printString( value );
    super.setJaxbAttr( "schemaVersion" , "", lexval );    

  }
  public java.lang.String getSchemaVersion()
  {
     String lexval = (String) super.getJaxbAttr( "schemaVersion" , "");

     return JaxbDatatypeConverter.parseString( lexval );
  }
  public void setObjectList( ObjectListType value )
  {
      // The value must be a JaxbNode subclass, or the cast throws ClassCastException; index 0 is
      // the ObjectList slot.
      super.setElement("ObjectList", "http://www.oracle.com/ha/BackupSpecXML/12.1",
                       (JaxbNode)value, 0);
  }
  public oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType getObjectList()
  {
    // A new ObjectListTypeImpl in the same owner document is built on every call and handed to
    // getElement as the object that receives the content of slot 0.
    ObjectListTypeImpl obj =  new ObjectListTypeImpl(getOwnerDocument());
    return (ObjectListType)super.getElement("ObjectList", "http://www.oracle.com/ha/BackupSpecXML/12.1",
                      obj, 0);
    
  }
  public void populateNodeArray( XMLNode node )
  {
    XMLNode  n    =  (XMLNode)node.getFirstChild(); 
    
    int i = 0;
    while(n != null)
    {
      String name = n.getLocalName();
      String namespace = n.getNamespaceURI();
      if ( name == null )
      {
        n = (XMLNode)n.getNextSibling();
        i++;
        continue;
      }

      if ( namespace == null )
        namespace = "";
      // Records only an ObjectList in the BackupSpec 12.1 namespace. A child with the same name in
      // another namespace, or in none, is ignored because a null namespace becomes an empty
      // string.
      if ( name != null && name.equals("ObjectList") 
          && namespace.equals( "http://www.oracle.com/ha/BackupSpecXML/12.1" ) )  
      {
        // Every matching child is written to the same slot 0.
        super.setNodeArrayValue(0, n );
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    // The parent's populateNodeArray runs only after the ObjectList child has been indexed.
    super.populateNodeArray( node );
  }

  /**
   * Has a single entry, ObjectList, so index 0 in the node array refers to it.
   */
  protected final static Object[] _BackupSpecType = new Object[] {
      "ObjectList"
    };
  protected Object[] getSchemaObject()
  {
    return _BackupSpecType;
  }
}
