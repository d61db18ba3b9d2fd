/*
 * Kinds of deployment target, which are zone, server pool or virtual server, each with a display
 * label returned by both value() and getName().
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public enum DepTargetType
{
	ZONE("Zone"),
	SERVER_POOL("Server Pool"),
	VIRTUAL_SERVER("Virtual Server");
	
	private final String name;

	private DepTargetType(String name)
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
