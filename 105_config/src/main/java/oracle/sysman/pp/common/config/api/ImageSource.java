package oracle.sysman.pp.common.config.api;

/**
 * The interface provides ways of setting and retrieving
 * information of an image from an existing database 
 */
public interface ImageSource extends BaseElement
{
    /**
     * Returns the database containing the image
     */
    public String getSourceDatabase();
    /**
     * Returns the host where the DB resides
     */
    public String getReferenceHost();
    /**
     * Returns the directory where temporary files can be staged
     */
    public String getReferenceHostWorkDir();
}
