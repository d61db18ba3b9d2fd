package oracle.sysman.pp.common.config.api;

/**
 * This interface provides the methods that can be used to retrieve 
 * the disk group information specified in the configuration and the 
 * ones selected by the user into the UIXML. 
 */
public interface ExadataDiskGroup extends StorageBase 
{
    /**
     * Returns the actual diskSize
     */
     public String getDiskSize();
    
    /**
     * Returns the cell count to be used
     */
     public String getCellCount();

}
