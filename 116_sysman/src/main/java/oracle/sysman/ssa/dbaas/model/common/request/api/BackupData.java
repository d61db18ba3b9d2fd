package oracle.sysman.ssa.dbaas.model.common.request.api;

import java.util.Date;

/**
 * Interface for exposing  common attributes for all the backup related data types 
 *
 */
abstract public interface BackupData<T> {
    /**
     * Enum describing the possible backup types
     *
     */
    public static enum BACKUP_TYPE {RMAN_BACKUP,PROFILE_RMAN, PROFILE_SNAP,  PROFILE_CONTSYNC, PROFILE_RMAN_IMAGE};
    
    /**
     * Returns the ID(SYS_EXTERNAL_GUID) of the backup data
     * 
     */
    public String getId();
    
    /**
     * Returns the owner of the backup data - the database or the profile that created it
     */
    public String getOwner();
    
    /**
     * Returns the backup date
     */
    public Date getBackUpDate();
    
    /**
     * Returns the backup display string created based on the level of hierarchy
     */
    public String getBackupDisplayString();

    /**
     * Returns the backup type
     */
    public BACKUP_TYPE getBackupType();
    
    /**
     * provides base64 string for the icon of image on which this backup was created. 
     * SHOULD be dependent on the type of backup. If the backup type is RMAN, then the base64 representation of database icon should be used.
     * If backup type is PROFILE, then the base64 representation of profile type should be used. This interface relies on implementation for such information.
     */
    public String getImage();
    
    /**
     * Returns the profile URN for the backup , if it is a profile backup.
     * @return
     */
    public String getProfileURN();
    
    /**
     * Returns the base64 string for the status icon of the backup
     * @return
     */
    public String statusImage();

    /**
     * Returns the purgeStatus string of the backup
     * @return String
     */
    public String getPurgeStatus();
    
    /**
     * Abstraction method : SHOULD return the underlying data type that is being abstracted
     * @return
     */
    public T getSource();
    
}
