/*
 * Immutable holder for one appliance's display properties. The helper fills all eleven values in
 * one constructor call, and callers only read them back through the getters. Any value may be
 * null, because the helper leaves a field null whenever the metric it comes from is missing.
 */
package oracle.sysman.si.extension.model.storagecluster;

public final class ZfssaStrgServerProperties
{
	
	private final String name;
	private final String identifier;
	private final String role;
	private final String mgmtIP;
	private final String model;
	private final String applianceKitVersion;
	private final String state;
	private final String stateDescription;
	private final String templateName; 
	private final String targetName; 
    private final String targetType;
    
	/**
	 * Takes eleven String parameters by position, with no checks. Swapping two arguments still
	 * compiles, so callers must keep this exact order, for example model before the kit version.
	 */
	public ZfssaStrgServerProperties(String name,
									 String identifier,
									 String role,
									 String mgmtIP,
									 String model,
									 String appliancekitversion,
									 String state,
									 String stateDescription,
									 String templateName,
									 String targetName,
									 String targetType
									)
	{
		this.name=name;
		this.identifier=identifier;
		this.role=role;
		this.mgmtIP=mgmtIP;
		this.model=model;
		this.applianceKitVersion=appliancekitversion;
		this.state=state;
		this.stateDescription=stateDescription;
		this.templateName=templateName;
		this.targetName=targetName;
		this.targetType=targetType;
	}
	
	public String getName()
	{
		return name;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public String getRole()
	{
		return role;
	}

	public String getMgmtIP()
	{
		return mgmtIP;
	}

	public String getModel()
	{
		return model;
	}
	
	public String getState()
	{
		return state;
	}
	
	public String getApplianceKitVersion()
	{
		return applianceKitVersion;
	}

	public String getStateDescription()
	{
		return stateDescription;
	}

	public String getTargetName()
	{
		return targetName;
	}

	public String getTargetType()
	{
		return targetType;
	}

	public String getTemplateName()
	{
		return templateName;
	}
}
