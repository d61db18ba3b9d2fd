package oracle.sysman.pp.common.config.api;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.sql.Connection;
import java.util.List;

import oracle.sysman.pp.common.config.exception.ConfigurationException;

/**
 * This interface defines the exposed interface for manipulating 
 * the XML configurations. 
 * 
 * The manager provides ways of retrieving the configurations
 * either from a file, input stream or by using the coinfiguration
 * name and the version. 
 */
public interface ConfigurationManager 
{
	/**
	 * Method to retrieve the configuration from the passed input stream
	 * @param in InputStream from which the configuration is to be read
	 * @return ConfigurationTemplate
	 * @throws ConfigurationException
	 */
	public ConfigurationTemplate getConfiguration(InputStream in) throws ConfigurationException; 
	/**
     * Method to retrieve the configuration from the passed file
     * @param in File which contains the configuration
     * @return ConfigurationTemplate
     * @throws ConfigurationException
     */
	public ConfigurationTemplate getConfiguration(File in) throws ConfigurationException; 
	/**
	 * Method to retrieve the configuration with the given
	 * name and version 
	 * @param name The name of the configuration to be retrieved
	 * @param version Version of the configuration to be retrieved
	 * @return ConfigurationTemplate
	 */
	public ConfigurationTemplate getConfiguration(String name, String version) throws ConfigurationException; 

	/**
	 * This method stores the passed configuration into the configuration
	 * repository 
	 * @param configTemplate ConfigurationTemple to be stored
	 * @param metaData Metadata for the configuration
	 */
	public void storeConfiguration(ConfigurationTemplate configTemplate, ConfigurationTemplateMetadata metaData) throws ConfigurationException;

    /**
     * This method stores the passed configuration into the given writer.
     * @param configTemplate The configuration to be saved
     * @param writer The writer to which the configuration to be writen into
     */
	public void storeConfiguration(ConfigurationTemplate configTemplate, Writer writer) throws ConfigurationException;
	 
    /**
     * This method stores the passed configuration into the given output stream.
     * @param configTemplate The configuration to be saved
     * @param out The output stream to which the configuration to be writen into
     */
	public void storeConfiguration(ConfigurationTemplate configTemplate, OutputStream out) throws ConfigurationException;
	 
    /**
     * This method fetches the metadata of the configurations matching
     * the given id, guid, version and type.
     * @param configId The id of the configuration to be fetched
     * @param configGuid The guid of the configuration to be fetched
     * @param configVersion The version of the configuration to be fetched
     * @param configType The type of the configuration to be fetched
     */
	public List<ConfigurationTemplateMetadata> findConfigurations(String configId,
	            String configGuid, String configVersion, String configType)
	throws ConfigurationException;
	
    /**
     * This method fetches the metadata of the configurations matching
     * the given type and the name.
     * @param configType The type of the configuration to be fetched
     * @param configName The name of the configuration to be fetched
     */
	public List<ConfigurationTemplateMetadata> findConfigurations( String configType,
            String configName) 
	throws ConfigurationException;
		
    /**
     * Returns the database connection. This could be used
     * to fetch other meta-data from the database as and when
     * necessary
     * @return Database connection
     */
    public Connection getRepositoryConnection();
    
    /**
     * Returns the repository database user
     * @return The database schema 
     */
    public String getRepositoryUser();
    
    /**
     * This method is provided so as to enable users to construct 
     * the meta-data for a configuration.
     * @param configDescription
     * @param configId
     * @param configGuid
     * @param configVersion
     * @param aruId
     * @param configName
     * @param configPath
     * @param configType
     * @param deplProcGuid
     * @param ouiId
     * @param platformDesc
     * @return ConfigurationTemplateMetadata Object
     */

    ConfigurationTemplateMetadata buildMetadata (String configDescription,
                                                 String configId,
                                                 String configGuid,
                                                 String configVersion,
                                                 String aruId,
                                                 String configName,
                                                 String configPath,
                                                 String configType,
                                                 String deplProcGuid,
                                                 String ouiId,
                                                 String platformDesc);
    /**
     * This method builds and returns a configuration template based on 
     * the passed jar filename.
     * @param jarFile Configuration jar from which the configuration is to be built
     * @return ConfigurationTemplate A built configuration template
     */
    public ConfigurationTemplate getConfigurationFromJar(String jarFile) throws ConfigurationException;
    
    /**
     * This method builds and returns a configuration based on the 
     * metadata passed.
     * @param metadata Metadata based on which the configuration needs to be built. 
     * @return ConfigurationTemplate A built configuration template
     */
    public ConfigurationTemplate buildConfiguration(ConfigurationTemplateMetadata metadata)
    throws ConfigurationException; 
    

    
    
}
