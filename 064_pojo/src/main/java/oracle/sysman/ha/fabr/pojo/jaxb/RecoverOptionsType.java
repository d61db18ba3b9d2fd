/*
 * Get and set pairs for the options of a recovery: mode, backup and incremental backup tags, a
 * point in time, a restore point, SCN, log sequence, auxiliary and rename locations, and two
 * yes-or-no switches.
 */
package oracle.sysman.ha.fabr.pojo.jaxb;

public interface RecoverOptionsType
{

   public void setMode(java.lang.String value);

   public java.lang.String getMode();


   public void setBackupTag(java.lang.String value);

   public java.lang.String getBackupTag();


   public void setIncrementalBackupTag(java.lang.String value);

   public java.lang.String getIncrementalBackupTag();


   /**
    * The point in time is the only option carried as a Calendar.
    */
   public void setPointInTimeRecover(java.util.Calendar value);

   public java.util.Calendar getPointInTimeRecover();


   public void setRestorePoint(java.lang.String value);

   public java.lang.String getRestorePoint();


   public void setSCN(java.lang.String value);

   public java.lang.String getSCN();


   public void setLogSequence(java.lang.String value);

   public java.lang.String getLogSequence();


   /**
    * Boolean options use an is-prefixed getter instead of get.
    */
   public void setRecoverToMostRecentBackup(boolean value);

   public boolean isRecoverToMostRecentBackup();


   public void setAuxiliaryLocation(java.lang.String value);

   public java.lang.String getAuxiliaryLocation();


   public void setRenameLocation(java.lang.String value);

   public java.lang.String getRenameLocation();


   public void setRestoreControlFile(boolean value);

   public boolean isRestoreControlFile();

}
