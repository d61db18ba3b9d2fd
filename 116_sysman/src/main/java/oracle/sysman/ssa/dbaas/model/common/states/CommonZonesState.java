/*
 * Zones step of the provisioning state flow. All its data lives in a ZonesInputParam built for the
 * current service family at construction. The save and load hooks do nothing, so callers read and
 * change zone input only through getInputParam. Validation goes to a ZonesStateValidator built
 * with the locale's message bundle.
 */
package oracle.sysman.ssa.dbaas.model.common.states;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.ssa.common.model.stateflow.api.State;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesInputParam;
import oracle.sysman.ssa.dbaas.model.common.rb.SsaDbaasModelMsg;
import oracle.sysman.ssa.dbaas.model.common.validator.ZonesStateValidator;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Zones state class
 * 
 */

public class CommonZonesState extends State {

	protected ZonesInputParam inputParam = null;
	
	private StateValidator validator = null;

	public CommonZonesState(String stateId, Locale locale) {
		super(stateId, locale);

		// Validator for this particular state.
		validator = new ZonesStateValidator(this,
				ResourceBundle.getBundle(
						SsaDbaasModelMsg.class.getName(),
						locale));
		
		// Created once per state object and never replaced in this class.
		inputParam = new ZonesInputParam(DbaasService.getServiceFamily());
	}

	// Returns the validator
	@Override
	public StateValidator getValidator() {
		return validator;
	}

	/**
	 * Nothing is written to procedure variables, so zone choices in inputParam are not persisted
	 * by this state.
	 */
	@Override
	public void saveStateData(StateRuntimeBean runtimeBean)
			throws LockedVariableException, ProcedureVariableNotFoundException {
	}

	public void loadData() {
	}

	public void loadDataFromProcedure(StateRuntimeBean runtimeBean) {
	}

	@Override
	public boolean isIgnoreWarnings() {
		// Warnings from the validator are never ignored for this state.
		return false;
	}	
	
	public ZonesInputParam getInputParam(){
		return inputParam;
	}
}
