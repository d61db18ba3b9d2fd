/*
 * Extends the test asset form with a parameter list, a driver type name and a parameters
 * container. Each is kept exactly as a caller sets it, and nothing here keeps the list and the
 * container in step with each other.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

import java.util.List;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;

public class CustomTestAssetForm extends TestAssetForm
{
    private List<Parameter> m_Parameters;
    private String m_DriverTypeName;
    private ParametersContainer customParameters;
    
    public CustomTestAssetForm()
    {
        super();
    }
    
    public List<Parameter> getParameters()
    {
        return m_Parameters;
    }

	/**
	 * Keeps the caller's list reference, not a copy, so later changes to that list show through
	 * getParameters.
	 */
	public void setParameters(List<Parameter> paramters)
	{
		this.m_Parameters = paramters;
	}
	
	public void setDvrTypName(String dvrTypName)
	{
	    m_DriverTypeName = dvrTypName;
	}
	
	public String getDvrTypName()
	{
	    return m_DriverTypeName;
	}
	
	public void setCustomParameterContainer(ParametersContainer customParameterContainer)
	{
		this.customParameters = customParameterContainer;
	}

	public ParametersContainer getCustomParameterContainer()
	{
		return customParameters;
	}
}
