/*
 * Deprecated IP assignment choices, in which DYNAMIC is labelled DHCP; value() and getName() both
 * return the label given to the constructor.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

@Deprecated
public enum IpAssignmentType 
{
	DYNAMIC("DHCP"),
    NW_PROFILE("Network Profile"),
    STATIC("Static");
	
	private final String name;

	private IpAssignmentType(String name)
	{
		this.name = name;
	}

	public String value()
	{
		return this.name;
	}
	
	/**
	 * @return the name
	 */
	public String getName()
	{
		return name;
	}

}
