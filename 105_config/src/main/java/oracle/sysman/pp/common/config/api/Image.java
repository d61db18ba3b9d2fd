package oracle.sysman.pp.common.config.api;

/**
 * The base interface that will be implemented by the classes representing the image
 * files in the template. 
 * The interface will contain the methods for manipulating the image location
 * or for getting the other information like ID,md5sum etc.
 *
 */
public interface Image extends BaseElement 
{
    /**
     * Method returns the type of image it is -> Whether it is
     * gold image, ship home etc.
     */
    public String getType();

    /**
     * Method returns the image id
     */ 
    public String getId();

    /**
     * Method returns the image md5sum
     */
    public String getMd5sum();

    /**
     * Method returns the image location. 
     */
    public String getLocation();
    
    /**
     * returns the location type
     */
    public String getLocationType();
    
    /**
     * update location to a fully qualified path
     */
    public void updateLocation(String newLocation);
}
