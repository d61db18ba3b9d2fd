/*
 * Local or shared disk, each labelled, with value() and getName() returning the same label.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public enum DiskType
{
	LOCAL("Local"),
	SHARED("Shared");
	
	private final String name;

	private DiskType(String name)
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
