/*
 * Declares a target item: four string properties, namely the target name, the target type and a
 * display name for each, plus one raw list accessor for its child content.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import java.util.List;

public interface TargetItemType
{
  public void setTargetName( String value );
  public java.lang.String getTargetName();
  public void setTargetType( String value );
  public java.lang.String getTargetType();
  public void setDisplayName( String value );
  public java.lang.String getDisplayName();
  public void setTypeDisplayName( String value );
  public java.lang.String getTypeDisplayName();
  public List getBackupDataAndTargetItem();
  
}
