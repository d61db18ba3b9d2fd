/*
 * Exposes an object list's TargetItem and BackupData children as raw, untyped lists.
 */
package oracle.sysman.ha.fabr.pojo.backupSpecJaxb;

import java.util.List;

public interface ObjectListType
{
  public List getTargetItem();
  public List getBackupData();
  
}
