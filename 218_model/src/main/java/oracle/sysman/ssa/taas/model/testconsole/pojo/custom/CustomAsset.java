package oracle.sysman.ssa.taas.model.testconsole.pojo.custom;

import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;

/**
 * This is a Custom Asset, carrying its own set of custom parameters.
 */
public class CustomAsset extends TestAsset
{	
	/**
	 * Parameters used by this Custom Asset.
	 */
	private ParametersContainer customParameters;
	
	/**
	 * @return the customParameters
	 */
	public ParametersContainer getCustomParameters() 
	{
		// Null until a setter or postProcessGetTestAsset in CustomTestConsoleManager fills it; the
		// create and update hooks there dereference it without a null check.
		return customParameters;
	}

	/**
	 * @param customParameters the customParameters to set
	 */
	public void setCustomParameters(ParametersContainer customParameters) 
	{
		this.customParameters = customParameters;
	}
}
