package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

/**
 * Asset form for OLT tests. Each option is exposed as a boolean but stored as 1 or 0.
 */
public class OltTestAssetForm extends TestAssetForm
{
	private int rampup;
	private int virtualUser;
	private int endCondition;

	/**
	 * @param value
	 *            The rampup to set.
	 */
	public void setRampup(boolean value)
	{
		// true is stored as 1 and false as 0; the getter treats any value other than 1 as false.
		rampup = (value == true) ? 1 : 0;
	}

	/**
	 * @return Returns the rampup.
	 */
	public boolean getRampup()
	{
		return (rampup == 1) ? true : false;
	}

	/**
	 * @param vUser
	 *            The vuser to set.
	 */
	public void setVirtualUser(boolean vUser)
	{
		virtualUser = (vUser == true) ? 1 : 0;
	}

	/**
	 * @return Returns the vUser.
	 */
	public boolean getVirtualUser()
	{
		return (virtualUser == 1) ? true : false;
	}

	/**
	 * @param condition
	 *            The EndCondition to set.
	 */
	public void setEndCondition(boolean condition)
	{
		endCondition = (condition == true) ? 1 : 0;
	}

	/**
	 * @return Returns the EndCondition.
	 */
	public boolean getEndCondition()
	{
		return (endCondition == 1) ? true : false;
	}


}
