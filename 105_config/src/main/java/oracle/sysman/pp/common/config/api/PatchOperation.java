package oracle.sysman.pp.common.config.api;

/**
 * This interface provides the various methods that can be
 * invoked by the Configuration Manager to get the information 
 * related to the PATCH operation in the configuration 
 * definition file. This interface will be used for getting 
 * the relevant information related to the patch operation 
 */
public interface PatchOperation extends Operation 
{
    /**
     * This method returns the pre-copy script to be invoked
     */
    public String getPreScript();
    
    /**
     * This method returns the post patch script to be invoked
     */
    public String getPostScript();
    
    /**
     * This method returns the pre-root script to be invoked
     */
    public String getPreRootScript();
    
    /**
     * This method returns the post-root script to be invoked
     */
    public String getPostRootScript();
    
}
