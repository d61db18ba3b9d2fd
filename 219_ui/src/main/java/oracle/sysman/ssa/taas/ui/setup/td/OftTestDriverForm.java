/*
 * Extends TestDriverForm with a name and a numeric id, both prefixed rfs.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

public class OftTestDriverForm extends TestDriverForm
{

	public OftTestDriverForm()
	{
		super();
	}

	private String rfsName = null;
	/**
	 * Stays 0 until setRfsId is called.
	 */
	private int rfsId = 0;

	public void setRfsName(String rfsName)
	{
		this.rfsName = rfsName;
	}

	public String getRfsName()
	{
		return this.rfsName;
	}

	public void setRfsId(int rfsId)
	{
		this.rfsId = rfsId;
	}
	
	public int getRfsId()
	{
		return this.rfsId;
	}
}
