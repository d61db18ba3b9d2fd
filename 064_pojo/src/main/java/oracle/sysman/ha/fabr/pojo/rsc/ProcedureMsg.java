package oracle.sysman.ha.fabr.pojo.rsc;

import java.util.ListResourceBundle;

/**
  * ListResourceBundle for NL support. Each message string is identified by
  * Message ID constant.
  */
  public class ProcedureMsg extends ListResourceBundle implements
    ProcedureMsgID {
      
    /**
     * Default implementation of the method from base class corresponding to
     * requirement of localized data.
     * @return contents of two dimensional objects: Message-ID/message-string
     *         dimension pairs.
     */    
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so callers must not change its contents.
    return contents;
  }

  //ACTUAL LOCALIZED CONTENTS GOES HERE
  static final Object[][] contents = new Object[][]{
    {HA_FABR,"FA Backup and Restore Application"},
    {HA_FABR_APPLICATION,"FA Backup and Restore"},
    {FIDP_NAME, "Backup Fusion Application"},
    {FIDP_DESC, "Backup the Fusion Application by calling " +
                                               "SystemBackup Deployment Procedure and SiteGuard Deployment Procedure."},
     {FIDP_COMPUTE_INIT_BACKUP_NAME, "Initialize Backup"},
    {FIDP_COMPUTE_INIT_BACKUP_DESC, "Initialize Backup"},
    {FIDP_POST_BACKUP_STEP_NAME, "Post Backup"},
    {FIDP_POST_BACKUP_STEP_DESC, "Post Backup"},
  };
}
