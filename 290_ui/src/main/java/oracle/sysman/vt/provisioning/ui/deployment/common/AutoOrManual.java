/*
 * Two labelled choices, Auto and Manual; value() and getName() both return the display label given
 * to the constructor.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

public enum AutoOrManual
{
	AUTO("Auto"),
	MANUAL("Manual");
	
	private final String name;

	private AutoOrManual(String name)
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
