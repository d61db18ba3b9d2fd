package oracle.sysman.pp.common.config.api;

/**
 * This interface provides methods to handle the OS
 * version configuration.
 */
public interface OSVersion extends BaseElement 
{
    
    /**
     * Method to retrieve the OS version value
     */
    public String getValue();

    /**
     * Method to retrieve the maximum allowed OS version
     */ 
    public String getMax();

    /**
     * Method to retrieve the minimum allowed OS version
     */
    public String getMin();
}
