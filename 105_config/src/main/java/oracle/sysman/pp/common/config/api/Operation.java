package oracle.sysman.pp.common.config.api;

/**
 * The interface provides ways of setting and retrieving
 * properties for performing an operation. Operations like 
 * provision and configure inherit from this class
 */
public interface Operation extends ParameterContainer {
    /**
     * This method returns the type of the operation
     */
    public String getType();
    
    /**
     * This method returns the image identifier for the operation
     */   
    public String getImageId();
}
