/*
 * Holds a template model and overrides the state-flow hooks with fixed answers: no validator, no
 * loading or saving of data, and never skipped or ignoring warnings.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.util.Locale;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.common.states.CommonReviewState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.DBServiceTemplateModel;

public class ServiceTemplateReviewState extends CommonReviewState
{
	private DBServiceTemplateModel m_templateModel;
	
	public ServiceTemplateReviewState(String stateId, Locale locale) {
		super(stateId, locale);
	}

	@Override
	public StateValidator getValidator() 
	{
		// Returning null leaves this state with no validator of its own.
		return null;
	}

	@Override
	public void saveStateData(StateRuntimeBean runtimeBean)	throws LockedVariableException, ProcedureVariableNotFoundException 
	{
		
	}

	@Override
	public void loadData() 
	{
		
	}

	@Override
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean) 
	{
		
	}

	@Override	
	public boolean isIgnoreWarnings() 
	{
		return false;
	}
	
    /**
     * Always false, so this state is never skipped.
     */
    public boolean isSkip()
    {
        return false;
    }

	public void setTemplateModel(DBServiceTemplateModel m_templateModel) {
		this.m_templateModel = m_templateModel;
	}

	public DBServiceTemplateModel getTemplateModel() {
		return m_templateModel;
	}
}
