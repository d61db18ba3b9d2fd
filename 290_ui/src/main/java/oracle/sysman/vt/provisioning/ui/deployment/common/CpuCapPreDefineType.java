/*
 * Deprecated set of four CPU cap presets, High, Intermediate, Low and Custom, each with a display
 * label that both value() and getName() return.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

@Deprecated
public enum CpuCapPreDefineType
{
	HIGH("High"),
	IMTERMEDIATE("Intermediate"),
	LOW("Low"),
	CUSTOM("Custom");
	
	private final String name;

	private CpuCapPreDefineType(String name)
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
