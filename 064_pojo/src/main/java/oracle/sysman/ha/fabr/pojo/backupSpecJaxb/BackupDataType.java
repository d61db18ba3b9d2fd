/*
 * Declares the accessors for one backup data entry as setter and getter pairs. There are four
 * string values (name, host, path ID and path) and five boolean flags (implicit backup, shared,
 * compare path, explicit backup and database); BackupDataTypeImpl stores each one as an XML
 * attribute.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

public interface BackupDataType 
{
  public void setName( String value );
  public java.lang.String getName();
  public void setHost( String value );
  public java.lang.String getHost();
  public void setPathID( String value );
  public java.lang.String getPathID();
  public void setImplicitBackup( boolean value );
  public boolean isImplicitBackup();
  public void setIsShared( boolean value );
  public boolean isIsShared();
  public void setComparePath( boolean value );
  public boolean isComparePath();
  public void setExplicitBackup( boolean value );
  public boolean isExplicitBackup();
  public void setIsDB( boolean value );
  public boolean isIsDB();
  public void setPath( String value );
  public java.lang.String getPath();
  
}
