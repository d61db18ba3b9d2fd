/*
 * Declares the root backup spec: a schema version string and a single object list.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

public interface BackupSpecType
{
  public void setSchemaVersion( String value );
  public java.lang.String getSchemaVersion();
  public void setObjectList( ObjectListType value );
  public oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType getObjectList();
  
}
