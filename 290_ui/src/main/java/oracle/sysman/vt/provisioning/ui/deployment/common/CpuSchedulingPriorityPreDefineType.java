/*
 * Deprecated set of four CPU scheduling priority presets, High, Intermediate, Low and Custom, each
 * with a display label that value() and getName() return.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

@Deprecated
public enum CpuSchedulingPriorityPreDefineType
{
	HIGH("High"),
	IMTERMEDIATE("Intermediate"),
	LOW("Low"),
	CUSTOM("Custom");
	
	private final String name;

	private CpuSchedulingPriorityPreDefineType(String name)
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
