/*
 * Adds a parameter list and a parameters container to the trial form. They are two separate
 * fields, and setting one does not update the other.
 */
package oracle.sysman.ssa.taas.ui.testconsole.uimodel;

import java.util.List;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Parameter;
import oracle.sysman.ssa.taas.model.testconsole.pojo.ParametersContainer;

public class CustomTrialForm extends TrialForm
{
    private List<Parameter> m_Parameters;
    private ParametersContainer customParameters;
    
    public CustomTrialForm()
    {
        super();
    }

	public List<Parameter> getCustomParameters()
	{
		return m_Parameters;
	}

	/**
	 * Stores the caller's list reference itself, not a copy.
	 */
	public void setCustomParameters(List<Parameter> paramters)
	{
		this.m_Parameters = paramters;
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
