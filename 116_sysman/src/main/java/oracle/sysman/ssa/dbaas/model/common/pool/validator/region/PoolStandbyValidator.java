/*
 * Validates the standby pool chosen for a pool. validate reads the standby property from the
 * state's target properties and skips all checks when that value is absent or empty. Otherwise it
 * maps the credentials to be tested onto property keys. It then passes them, with the pool name
 * and target type, to SsaDbLifecycleOperationHelper.validateStandbyPool. An
 * SSADataValidationException from that call becomes a single error message, which is rethrown as a
 * StateValidationException.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.validator.region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolStandbyRegionState;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;

public class PoolStandbyValidator implements StateValidator {

	private AbstractPoolStandbyRegionState m_state = null ;
	private ResourceBundle m_rb = null;
	private List<StateFlowMessage> m_messageList = null;

	/**
	 * @param state - The internal state object state.
	 * @param rb - The Resource Bundle for the current thread.
	 */
	public PoolStandbyValidator(AbstractPoolStandbyRegionState state, ResourceBundle rb){
		this.m_state = state;
		this.m_rb    = rb;
	}

	@Override
	public void validate() throws StateValidationException {
		 m_messageList = new ArrayList<StateFlowMessage>();


		 try
		 {

			Map<String, String> standbyPoolProperties = m_state.getStandbyPoolAsTargetProperties();
			String poolsList = standbyPoolProperties.get("ORACLE.SYSMAN.SSA.STANDBY");
			if (null != poolsList && !poolsList.isEmpty()) {
				Map<AbstractPoolCredentialsRegionState.PoolCredType,String> credsToBeTested = m_state.getCredsToBeTested();
				Map<String, String> properties = new HashMap<String, String>();
				String key = "";
				// Host credentials are stored under host_credential_guid and root credentials
				// under root_credential_guid, each with the credential GUID as its value.
				for(AbstractPoolCredentialsRegionState.PoolCredType credType : credsToBeTested.keySet()){
					String credGuid = credsToBeTested.get(credType);
					if(AbstractPoolCredentialsRegionState.PoolCredType.HOST_CRED.compareTo(credType)==0){
						key = "host_credential_guid";
					}else if(AbstractPoolCredentialsRegionState.PoolCredType.ROOT_CRED.compareTo(credType)==0){
						key = "root_credential_guid";
					}
					properties.put(key, credGuid);
				}
				// The standby value is read again from the same map here, so it is the same string
				// already checked as poolsList.
				SsaDbLifecycleOperationHelper.validateStandbyPool(standbyPoolProperties.get("ORACLE.SYSMAN.SSA.STANDBY"),properties,"",m_state.getPoolName(),m_state.getTargetType());
			}
		} catch (SSADataValidationException e)
		{
			// Only the first localized message from the exception is kept, and its text serves as
			// both the message id and the displayed text.
			List<LocalizableString> messageList = e.getOLocalizableMessageList();
			StateFlowMessage msg = new StateFlowMessage(messageList.get(0).getLocalizedString(), messageList.get(0).getLocalizedString(),
					StateFlowMessage.MESSAGE_TYPE.ERROR);
			msg.setComponentId("emT:r5:0:ctb1");
			this.m_messageList.add(msg);
			throw new StateValidationException(this.m_messageList);
		}

	}

	@Override
	public void validateSave() {
	}




}
