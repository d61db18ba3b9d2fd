/*
 * Concrete BackupSpec root element node. Its constructors forward a name, namespace and owner
 * document, or an already parsed element, to BackupSpecTypeImpl, which handles the schema version
 * and the object list.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BackupSpecImpl
  extends BackupSpecTypeImpl implements BackupSpec
{
  public BackupSpecImpl()
  {

  }
  public BackupSpecImpl( XMLDocument ownerDoc )
  {
    // Passes the name BackupSpec, which is the same name BackupSpecTypeImpl uses by default.
    super( "BackupSpec", "http://www.oracle.com/ha/BackupSpecXML/12.1" ,
           ownerDoc);
  }
  public BackupSpecImpl( String name, String namespace,
                                 XMLDocument ownerDoc )
  {
    super( name, namespace, ownerDoc);
  }
  public BackupSpecImpl( XMLElement node )
  {
    super( node );
  }
  
}
