/*
 * Holds the children of an ObjectList element as two lists kept by JaxbNode: TargetItem entries at
 * index 0 and BackupData entries at index 1, both in the BackupSpec 12.1 namespace.
 * populateNodeArray sorts each parsed child into its list, createJaxbNode turns a child node into
 * its typed wrapper, and the getters return the list for an index. Indexes 0 and 1 follow the
 * order of _TargetItem and _BackupData in _ObjectListType.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ObjectListTypeImpl
  extends JaxbNode implements ObjectListType
{
  public ObjectListTypeImpl()
  {

  }
  public ObjectListTypeImpl( XMLDocument ownerDoc )
  {
    super( "ObjectList", "http://www.oracle.com/ha/BackupSpecXML/12.1" ,
           ownerDoc);
  }
  public ObjectListTypeImpl( String name, String namespace,
                                 XMLDocument ownerDoc )
  {
    super( name, namespace, ownerDoc);
  }
  public ObjectListTypeImpl( XMLElement node )
  {
    super( node );
  }

  public List getTargetItem()
  {
    // Passes this node together with list index 0, the TargetItem slot.
    return super.getList("TargetItem", "http://www.oracle.com/ha/BackupSpecXML/12.1", this, 0);
  }
  public List getBackupData()
  {
    // Index 1 is the BackupData slot and must match its position in _ObjectListType.
    return super.getList("BackupData", "http://www.oracle.com/ha/BackupSpecXML/12.1", this, 1);
  }
  /**
   * Wraps a child by name and namespace. TargetItem and BackupData in the BackupSpec namespace get
   * their type classes; any other node goes to JaxbNode. A null namespace is treated as empty, so
   * such a child never matches here.
   */
  public Object createJaxbNode( XMLNode node )
  {
    String name = node.getLocalName();
    String namespace = node.getNamespaceURI();
    if ( namespace == null )
      namespace = "";
    if (name.equals("TargetItem") && 
          namespace.equals( "http://www.oracle.com/ha/BackupSpecXML/12.1" ))
    {
    TargetItemTypeImpl obj = new TargetItemTypeImpl((XMLElement)node);
    return obj;
    }
    if (name.equals("BackupData") && 
          namespace.equals( "http://www.oracle.com/ha/BackupSpecXML/12.1" ))
    {
    // BackupDataTypeImpl implements only BackupDataType, so entries built here are not BackupData
    // element objects.
    BackupDataTypeImpl obj = new BackupDataTypeImpl((XMLElement)node);
    return obj;
    }
    return super.createJaxbNode( node );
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
      // The two checks are independent. A child that matches neither name, or that is in another
      // namespace, is left out of both lists.
      if ( name != null && name.equals("TargetItem") 
          && namespace.equals( "http://www.oracle.com/ha/BackupSpecXML/12.1" ) )  
      {
        // Adds the node to the TargetItem list, index 0.
        super.setNodeVectorValue("TargetItem", "http://www.oracle.com/ha/BackupSpecXML/12.1", this, 0,n );
      }
      if ( name != null && name.equals("BackupData") 
          && namespace.equals( "http://www.oracle.com/ha/BackupSpecXML/12.1" ) )  
      {
        // Adds the node to the BackupData list, index 1.
        super.setNodeVectorValue("BackupData", "http://www.oracle.com/ha/BackupSpecXML/12.1", this, 1,n );
      }
      n = (XMLNode)n.getNextSibling();
      i++;
    }
    super.populateNodeArray( node );
  }

  protected final static Object[] _TargetItem = new Object[] {
    };
  protected final static Object[] _BackupData = new Object[] {
    };
  /**
   * The order sets the indexes: _TargetItem is 0 and _BackupData is 1, matching the getters and
   * populateNodeArray.
   */
  protected final static Object[] _ObjectListType = new Object[] {
      _TargetItem,
      _BackupData
    };
  protected Object[] getSchemaObject()
  {
    return _ObjectListType;
  }
}
