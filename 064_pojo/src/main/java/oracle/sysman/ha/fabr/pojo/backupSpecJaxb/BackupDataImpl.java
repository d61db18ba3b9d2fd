/*
 * Concrete BackupData element node. Its constructors pass an element name, namespace and owner
 * document, or an already parsed element, up to BackupDataTypeImpl, which does all the attribute
 * work.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BackupDataImpl
  extends BackupDataTypeImpl implements BackupData
{
  public BackupDataImpl()
  {

  }
  public BackupDataImpl( XMLDocument ownerDoc )
  {
    // Names the new element BackupData in the BackupSpec 12.1 namespace, not BackupDataType as the
    // parent's document constructor would.
    super( "BackupData", "http://www.oracle.com/ha/BackupSpecXML/12.1" ,
           ownerDoc);
  }
  public BackupDataImpl( String name, String namespace,
                                 XMLDocument ownerDoc )
  {
    super( name, namespace, ownerDoc);
  }
  public BackupDataImpl( XMLElement node )
  {
    super( node );
  }

  
}
