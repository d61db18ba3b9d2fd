/*
 * Concrete ObjectList element node. Its constructors forward a name, namespace and owner document,
 * or an already parsed element, to ObjectListTypeImpl, which manages the TargetItem and BackupData
 * children.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ObjectListImpl
  extends ObjectListTypeImpl implements ObjectList
{
  public ObjectListImpl()
  {

  }
  public ObjectListImpl( XMLDocument ownerDoc )
  {
    // Passes the same element name, ObjectList, that ObjectListTypeImpl uses by default.
    super( "ObjectList", "http://www.oracle.com/ha/BackupSpecXML/12.1" ,
           ownerDoc);
  }
  public ObjectListImpl( String name, String namespace,
                                 XMLDocument ownerDoc )
  {
    super( name, namespace, ownerDoc);
  }
  public ObjectListImpl( XMLElement node )
  {
    super( node );
  }
  
}
