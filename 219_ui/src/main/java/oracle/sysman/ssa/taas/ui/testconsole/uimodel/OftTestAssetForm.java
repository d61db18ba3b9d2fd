/*
 * Adds a driver type name, stored as given, to the test asset form.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

public class OftTestAssetForm extends TestAssetForm
{
    private String m_DriverTypeName;

	public void setDvrTypName(String dvrTypName)
	{
	    m_DriverTypeName = dvrTypName;
	}
	
	public String getDvrTypName()
	{
	    return m_DriverTypeName;
	}

}
