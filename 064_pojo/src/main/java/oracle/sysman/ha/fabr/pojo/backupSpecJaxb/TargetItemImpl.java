/*
 * Concrete TargetItem element node. Its constructors forward a name, namespace and owner document,
 * or an already parsed element, to TargetItemTypeImpl.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TargetItemImpl
  extends TargetItemTypeImpl implements TargetItem
{
  public TargetItemImpl()
  {

  }
  public TargetItemImpl( XMLDocument ownerDoc )
  {
    // Names the new element TargetItem in the BackupSpec 12.1 namespace and binds it to the given
    // owner document.
    super( "TargetItem", "http://www.oracle.com/ha/BackupSpecXML/12.1" ,
           ownerDoc);
  }
  public TargetItemImpl( String name, String namespace,
                                 XMLDocument ownerDoc )
  {
    super( name, namespace, ownerDoc);
  }
  public TargetItemImpl( XMLElement node )
  {
    super( node );
  }
  
}
