package oracle.sysman.pp.common.config.api;

import java.util.Map;

/*
 * This interface represents the metadata associated
 * with a configuration template. This metadata is 
 * stored in the configuration repository and can be 
 * used for the purpose of setting/modifying configurations
 *
 */
public interface ConfigurationTemplateMetadata 
{
	/**
	 * Get configuration description
	 * @return String (ConfigDescription)
	 */
	public String getConfigurationDescription();
	/**
	 * Set configuration description
	 */
	public void setConfigurationDescription(String configDescription);
    /**
     * Get configuration ID
     * @return String (ConfigID)
     */
	public String getConfigurationId();
    /**
     * Set configuration ID
     */
	public void setConfigurationId(String configId);
    /**
     * Get configuration GUID
     * @return String (ConfigGUID)
     */
	public String getConfigurationGuid(); 
    /**
     * Set configuration GUID
     */
	public void setConfigurationGuid(String configGuid);
    /**
     * Get configuration version
     * @return String (ConfigVersion)
     */
	public String getConfigurationVersion();
    /**
     * Set configuration version
     */
	public void setConfigurationVersion(String configVersion);
    /**
     * Get ARU ID
     * @return String (ARUID)
     */
	public String getAruId();
    /**
     * Set ARU ID
     */
	public void setAruId(String aruId);
    /**
     * Get configuration name
     * @return String (ConfigName)
     */
	public String getConfigurationName();
    /**
     * Set configuration name    
     */
	public void setConfigurationName(String configName);
    /**
     * Get configuration path
     * @return String (ConfigPath)
     */
	public String getConfigurationPath();
	/**
	 * Set configuration path
	 */
	public void setConfigurationPath(String configPath);
	/**
	 * Get configuration type
	 * @return String(ConfigType)
	 */
	public String getConfigurationType();
	/**
	 * Set configuration type
	 */
	public void setConfigurationType(String configType);
	/**
	 * Get deploymene procedure GUID
	 * @return String
	 */
	public String getDeplProcGuid();
	/**
	 * Set deployment procedure GUID
	 */
	public void setDeplProcGuid(String deplProcGuid);
	/**
	 * Get OUI ID
	 * @return String
	 */
	public String getOuiId();
	/**
	 * Set OUI id
	 */
	public void setOuiId(String ouiId);
	/**
	 * Get platform description
	 * @return String
	 */
	public String getPlatformDesc();
	/**
	 * Set platform description 
	 */
	public void setPlatformDesc(String platformDesc);
	/**
	 * Get user defined values map
	 * @return Map
	 */
	public Map<String,Object> getUserDefinedValues();
	/**
	 * Set user defined values
	 * 
	 */
	public void setUserDefinedValues(Map<String, Object> userdefinedvaluesMap);
	
    /**
     *  Set component xml filename which contains configuration definition
     */
	public void setComponentFilename(String pCompFileName);
	
    /**
     *  Get component xml filename which contains configuration definition
     */	
	public String getComponentFilename();
	
	
}
