package oracle.sysman.ssa.dbaas.model.common.request.api;

import java.util.Date;

/**
 * Class for exposing  common attributes for all the backup data types 
 *
 */
public abstract class AbstractBackupData<T> implements BackupData{
    
    /**
     * constructor
     * @param id
     * @param owner
     * @param backupDate
     * @param backupDisplayString
     * @param backupType
     */
    public AbstractBackupData(String id, String owner, Date backupDate, String backupDisplayString, BACKUP_TYPE backupType) {
        // The constructor stores every argument as given, with no null or empty checks, so each
        // getter may return null.
        this.m_id = id;
        this.m_owner = owner;
        this.m_backupDate = backupDate;
        this.m_backupDisplayString = backupDisplayString;
        this.m_backupType = backupType;
    }
    
    /**
     * Returns the ID(SYS_EXTERNAL_GUID) of the backup data
     * 
     */
    public String getId(){return m_id;}
    
    /**
     * Returns the owner of the backup data - the database or the profile that created it
     */
    public String getOwner(){return m_owner;}
    
    /**
     * Returns the backup date
     */
    public Date getBackUpDate(){return m_backupDate;}
    
    /**
     * Returns the backup display string created based on the level of hierarchy
     */
    public String getBackupDisplayString(){return m_backupDisplayString;}
    
    /**
     * Returns the backup type
     */
    public BACKUP_TYPE getBackupType(){return m_backupType;}
    
    /**
     * This is the only field with a public setter; every other value is fixed at construction. It
     * stays null unless a caller sets it.
     */
    public void setProfileURN(String profileURN){
    	this.profileURN = profileURN;
    }
    
    public String getProfileURN(){
    	return this.profileURN;
    }
    
    /**
     * All fields start as null and are assigned only by the constructor, apart from profileURN.
     */
    private String m_id = null;
    private String m_owner = null;
    private Date m_backupDate = null;
    private String m_backupDisplayString = null;
    private String profileURN = null;
    private BACKUP_TYPE m_backupType = null;
}
