/*
 * Holds one row of a server's installed software: the component name, its version, and the name
 * and location of the home it sits in. getServerSWProducts creates and fills one instance per
 * query row. Each getter returns exactly what its setter last stored, or null if that setter has
 * not been called.
 */
package oracle.sysman.ssa.console.service;

public class SSAServerSWProduct{
	private String componentName;
	private String version;
	private String homeName;
	private String homeLocation;
	
	public void setComponentName(String componentName)
	{
		this.componentName = componentName;       
	}                           

	public String getComponentName()
	{
		return componentName;                     
	}

	public void setVersion(String version)
	{
		this.version = version;       
	}                           

	public String getVersion()
	{
		return version;                     
	}

	public void setHomeName(String homeName)
	{
		this.homeName = homeName;       
	}                           

	public String getHomeName()
	{
		return homeName;                     
	}
	
	public void setHomeLocation(String homeLocation)
	{
		this.homeLocation = homeLocation;       
	}                           

	public String getHomeLocation()
	{
		return homeLocation;                     
	}

	
}
