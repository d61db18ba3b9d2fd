/*
 * Two sources for a new VM's components, imported or software library. value() and getName() both
 * return the display label, which matches the first two labels of CreateVmApproachType.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public enum CreateVmSourceComponentType 
{
	IMPORTED_COMP("Imported Components"),
    SWLIB_COMP("Software Library Components");
    
    private String name;
    
    private CreateVmSourceComponentType(String name)
    {
        this.name = name;
    }
    
    public String value()
    {
        return name;
    }
    
    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

}
