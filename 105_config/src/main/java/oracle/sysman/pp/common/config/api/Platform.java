package oracle.sysman.pp.common.config.api;

/**
 * This interface extends the BaseElement and ContainerElement 
 * interface and as such implements the required methods of 
 * that interface. The interface for a provisioning platform object. 
 *
 */
public interface Platform extends BaseElement, ContainerElement 
{
    /*
     * Methods to get the platform identifiers
     */
    
    /*
     * This method gets the ARU ID to be used
     */
    public String getAruID();    
    
    /*
     * This method gets the OUI ID to be used
     */
    public String getOUIID();
    
    
}
