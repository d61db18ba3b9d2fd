/*
 * Creates backup spec objects: empty ones bound to a shared owner document, or wrappers around
 * parsed DOM elements. Every create method and newInstance builds its node in the one XMLDocument
 * held in ownerDocument. That document starts empty and can be replaced with setOwnerDocument
 * before nodes are created. newInstance chooses a class by the interface's fully qualified name,
 * and unmarshal chooses by the element's local name. Both cover only the four element types and
 * return null for anything else.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ObjectFactory
{
  public TargetItemType createTargetItemType()
  {
    // Each create method binds its node to the document current at the call; setting another
    // document later does not move nodes made earlier.
    return new TargetItemTypeImpl(this.ownerDocument);
  }
  public BackupSpecType createBackupSpecType()
  {
    return new BackupSpecTypeImpl(this.ownerDocument);
  }
  public ObjectList createObjectList()
  {
    return new ObjectListImpl(this.ownerDocument);
  }
  public BackupData createBackupData()
  {
    return new BackupDataImpl(this.ownerDocument);
  }
  public BackupDataType createBackupDataType()
  {
    return new BackupDataTypeImpl(this.ownerDocument);
  }
  public TargetItem createTargetItem()
  {
    return new TargetItemImpl(this.ownerDocument);
  }
  public BackupSpec createBackupSpec()
  {
    return new BackupSpecImpl(this.ownerDocument);
  }
  public ObjectListType createObjectListType()
  {
    return new ObjectListTypeImpl(this.ownerDocument);
  }


  public Object newInstance(Class javaContentInterface) throws JAXBException
  {
    Object newInstance=null;
    // Matching is on the exact class name, so only the element interfaces are accepted. For
    // example, ObjectList.class gives an ObjectListImpl, while ObjectListType.class falls through
    // to null.
    String elemName = javaContentInterface.getName();
    try
    {
      if (elemName.equals ("oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectList") )
      {
        newInstance = new ObjectListImpl(this.ownerDocument);
        return newInstance;
      }
      if (elemName.equals ("oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupData") )
      {
        newInstance = new BackupDataImpl(this.ownerDocument);
        return newInstance;
      }
      if (elemName.equals ("oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItem") )
      {
        newInstance = new TargetItemImpl(this.ownerDocument);
        return newInstance;
      }
      if (elemName.equals ("oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpec") )
      {
        newInstance = new BackupSpecImpl(this.ownerDocument);
        return newInstance;
      }

      else return null;
    }
    catch (Exception e)
    {
      // Any failure during construction is rethrown as a JAXBException that carries only the
      // original exception's text.
      throw new JAXBException(e.toString());
    }
  }

  /**
   * Properties are not supported: a read always returns null and setProperty ignores its
   * arguments.
   */
  public Object getProperty (String name)
  {

    return null;
  }

  public void setProperty (String name, Object value)
  {

  }

  public Object unmarshal(Node node) throws UnmarshalException
  {
    XMLElement unode = null;
    // Matches on the local name only, not the namespace. A node with no local name makes equals
    // throw a NullPointerException, which the catch block turns into an UnmarshalException.
    String elemName = node.getLocalName();
    try
    {
      if (elemName.equals("ObjectList") )
      {
        // The cast needs an XMLElement from the Oracle parser; any other DOM element causes a
        // ClassCastException, which is reported as an UnmarshalException.
        unode = new ObjectListImpl((XMLElement)node);
        return unode;
       }
       if (elemName.equals("BackupData") )
       {
        unode = new BackupDataImpl((XMLElement)node);
        return unode;
       }
       if (elemName.equals("TargetItem") )
       {
        unode = new TargetItemImpl((XMLElement)node);
        return unode;
       }
       if (elemName.equals("BackupSpec") )
       {
        unode = new BackupSpecImpl((XMLElement)node);
        return unode;
       }

      else return null;
    }
    catch (Exception e)
    {
      throw new UnmarshalException(e.toString());
    }
  }
  public void setOwnerDocument( XMLDocument doc )
  {
    this.ownerDocument = doc;
  }
  public XMLDocument getOwnerDocument()
  {
    return this.ownerDocument;
  }
  /**
   * Returns the classpath URL of BackupSpec.xsd, or null when the resource is not on the
   * classpath.
   */
  public Object getSchemaLocation() throws Exception
  {
    return (Object)getClass().getResource("/oracle/sysman/ha/fabr/pojo/schema/BackupSpec.xsd");
  }
  /**
   * The document shared by every node this factory creates until setOwnerDocument replaces it.
   */
  private XMLDocument ownerDocument = new XMLDocument();
}
