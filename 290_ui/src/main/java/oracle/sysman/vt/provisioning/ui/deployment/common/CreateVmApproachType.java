/*
 * Three ways of creating a VM: from imported components, from software library components, or by
 * PXE installation. value() and getName() return the same label.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public enum CreateVmApproachType
{
	DEP_IMPORTED_COMP("Imported Components"),
	DEP_SWLIB_COMP("Software Library Components"),
	DEP_PXE("PXE Based Installation");
	
	private String name;
	
	private CreateVmApproachType(String name) 
	{
		this.name = name;
	}
	
	public String value()
	{
		return name;
	}
	
	public String getName() 
	{
		return name;
	}
	
}
