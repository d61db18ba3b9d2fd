package oracle.sysman.pp.common.config.api;

/**
 * This interface provides the methods that can be used to retrieve 
 * the disk group information specified in the configuration and the 
 * ones selected by the user into the UIXML. 
 */
public interface DiskGroup extends StorageBase 
{
    /**
     * Returns the actual diskList
     */
     public String getDiskList();
    
    /**
     * Returns the diskstring to be used
     */
     public String getDiskString();
     
    /**
     * Returns the redundancy type to be used 
     */
     public String getRedundancy();    
}
