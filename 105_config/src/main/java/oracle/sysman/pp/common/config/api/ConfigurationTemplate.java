package oracle.sysman.pp.common.config.api;

import java.util.List;

/**
 * This interface defines the methods to be implemented by the 
 * ConfigurationTemplate classes. 
 */
public interface ConfigurationTemplate extends BaseElement, ContainerElement 
{
	/**
	 * Returns version of the template 
	 */
	public String getVersion();
	
	/**
	 * Returns the version date of the template
	 */
	public String getVersionDate();	
	/**
	 * Template-level settings are plain strings with no parsing or validation at this layer.
	 */
	public String getSwLibLoc();
	public String getProvisionType();
	public String getReleaseVersion();
	
	/**
	 * Software product methods
	 */		
	public SoftwareProduct getSoftwareProduct(String productName);
	/**
	 * Both product and platform accessors look entries up by name, so the name given when adding
	 * is the key used to retrieve.
	 */
	public SoftwareProduct addSoftwareProduct(String productName, String productVersion,String productType);

	/**
	 * Methods to hanle the platform list - to be specified
	 * when provisioning the template to multiple platforms
	 */
	public Platform addPlatform(String name, String description);
	public Platform getPlatform(String name);	
	
	/**
	 * This method returns the id associated with the
	 * configuration
	 * @return String ID of the configuration
	 */
	public String getID();
	
	/*
	 * Common system level parameter methods
	 */
	public void setSystemParameter(String name, String value);	
	/**
	 * The two-argument form leaves the parameter type unspecified; use this form when the value
	 * must be read as a particular type.
	 */
	public void setSystemParameter(String name, String value, String parameterType);
    public SystemParameter getSystemParameter(String name);
	 
    /*
     * These methods are used for handling the data in the Storage section of the XML
     */
    public StorageLoc      addStorageLoc(String type,String location,String purpose, String deviceNames);
    /**
     * Storage entries are built from plain strings; this API applies no format to deviceNames or
     * attribute.
     */
    public DiskGroup        addDiskGroup(String name, String value, String type, String attribute);

	/**
	 * Methods for dealing with the images 
	 */		
	public Image addImage(String id,
                          String version, 
                          String ruVersion,
                          String patchSetId,
                          String ruId
                         );
    /*
	 * Methods for dealing with the image source
	 */
    public ImageSource addImageSource(String sourceDatabase, 
                                      String referenceHost,
                                      String referenceHostWorkDir
                                      );
    
    /**
     * This method returns all the referenced images by the template
     */
    public List<Image> getReferencedImages();
}
