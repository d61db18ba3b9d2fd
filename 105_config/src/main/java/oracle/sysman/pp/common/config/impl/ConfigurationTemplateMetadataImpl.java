/*
 * Plain holder for the descriptive data of one stored configuration: identifiers, name, path,
 * type, platform IDs, description, version and a component file name. Each field has a getter and
 * setter with no validation or derived values, plus a map of extra values keyed by string.
 */
package oracle.sysman.pp.common.config.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;

public class ConfigurationTemplateMetadataImpl implements ConfigurationTemplateMetadata
{
	private String  aruId;
    private String  configurationName;
    private String  configurationPath;
    private String  configurationType;
    private String  deplProcGuid;
    private String  ouiId;
    private String  platformDesc;
    private String configurationDescription;
    private String configurationId;
    private String configurationGuid;
    private String configurationVersion;
    /**
     * Starts as an empty HashMap, so the getter returns null only after
     * setUserDefinedValues(null).
     */
    private Map<String,Object>  userDefinedValues = new HashMap<String, Object>();

    private String componentFilename;
    
    
    
	public String getConfigurationDescription() {
		return configurationDescription;
	}

	public void setConfigurationDescription(String configurationDescription) {
		this.configurationDescription = configurationDescription;
	}

	public String getConfigurationId() {
		return configurationId;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}

	public String getConfigurationGuid() {
		return configurationGuid;
	}

	public void setConfigurationGuid(String configurationGuid) {
		this.configurationGuid = configurationGuid;
	}

	public String getConfigurationVersion() {
		return configurationVersion;
	}

	public void setConfigurationVersion(String configurationVersion) {
		this.configurationVersion = configurationVersion;
	}

	public String getAruId()
	{
		return aruId;
	}
	
	public void setAruId(String aruId)
	{
		this.aruId = aruId;
	}
	
	public String getConfigurationName()
	{
		return configurationName;
	}
	
	public void setConfigurationName(String configurationName)
	{
		this.configurationName = configurationName;
	}
	
	public String getConfigurationPath()
	{
		return configurationPath;
	}
	
	public void setConfigurationPath(String configurationPath)
	{
		this.configurationPath = configurationPath;
	}
	
	public String getConfigurationType()
	{
		return configurationType;
	}
	
	public void setConfigurationType(String configurationType)
	{
		this.configurationType = configurationType;
	}
	
	public String getDeplProcGuid()
	{
		return deplProcGuid;
	}
	
	public void setDeplProcGuid(String deplProcGuid)
	{
		this.deplProcGuid = deplProcGuid;
	}
	
	public String getOuiId()
	{
		return ouiId;
	}
	
	public void setOuiId(String ouiId)
	{
		this.ouiId = ouiId;
	}
	
	public String getPlatformDesc()
	{
		return platformDesc;
	}
	
	public void setPlatformDesc(String platformDesc)
	{
		this.platformDesc = platformDesc;
	}

    /**
     * Returns the live map rather than a copy, so changes made by callers alter this object's
     * state.
     */
    public Map<String, Object> getUserDefinedValues()
    {
        return userDefinedValues;
    }
    
    /**
     * Stores the caller's map by reference; later changes the caller makes to it show through
     * here.
     */
    public void setUserDefinedValues(Map<String, Object> udvalues )
    {
        this.userDefinedValues = udvalues;
    }

	@Override
	public String getComponentFilename() {
		return componentFilename;
	}
	
	@Override
	public void setComponentFilename(String componentFilename) {
		this.componentFilename = componentFilename;
		
	}
    
    
}
