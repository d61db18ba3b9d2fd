/*
 * Checks that host, database and grid infrastructure credentials have been chosen for a pool
 * credentials region, but only when credential override is on and credentials are shown.
 * validate() starts a new message list and runs the checks. If any check fails, it throws
 * StateValidationException carrying one error message per missing credential. For each credential
 * kind, a type of "pref_creds" checks the preferred credential name; any other type checks the
 * selected credential object.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.validator.region;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;

public class PoolCredentialsValidator implements StateValidator
{
	private AbstractPoolCredentialsRegionState m_state = null;
	private ResourceBundle m_rb = null;
	/**
	 * Null until the first validate() call, which replaces it so messages from an earlier run are
	 * not carried over.
	 */
	private List<StateFlowMessage> m_messageList = null;

	public PoolCredentialsValidator(AbstractPoolCredentialsRegionState state, ResourceBundle rb)
	{		
		m_state = state;
		m_rb = rb;
	}
	@Override
	public void validate() throws StateValidationException
	{
		// The exception thrown below carries this same list to the caller.
		m_messageList = new ArrayList<>();
		if(!checkIfCredsSet())
		{
			throw new StateValidationException(this.m_messageList);
		}
	}
	
	/**
	 * Records every missing credential rather than stopping at the first, so all three kinds can
	 * be reported together, and returns true when nothing was added.
	 */
	private boolean checkIfCredsSet()
	{
		boolean valid = true;
		// When either flag is false, no check runs and the method returns true.
		if(m_state.isOverrideCreds() && m_state.isShowCredentials())
		{	
			m_state.getCredentialType();
			if(m_state.getCredentialType().equals("pref_creds"))
			{
				if(SsaCommonUtil.isNullOrEmpty(m_state.getPrefHostCred()))
				{
					StateFlowMessage msg = new StateFlowMessage("POOL_EMPTY_HOST_CREDS", m_rb.getString("POOL_EMPTY_HOST_CREDS"), MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:ot2");
					m_messageList.add(msg);
					valid = false;
				}
			}
			else
			{
				if(m_state.getSelectedHostCred() == null)
				{
					StateFlowMessage msg = new StateFlowMessage("POOL_EMPTY_HOST_CREDS", m_rb.getString("POOL_EMPTY_HOST_CREDS"), MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:soc1");
					m_messageList.add(msg);
					valid = false;
				}
			}
			if(m_state.getDbCredentialType().equals("pref_creds"))
			{
				if(SsaCommonUtil.isNullOrEmpty(m_state.getPrefDBCred()))
				{
					StateFlowMessage msg = new StateFlowMessage("POOL_EMPTY_DB_CREDS", m_rb.getString("POOL_EMPTY_DB_CREDS"), MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:soc4");
					m_messageList.add(msg);
					valid = false;
				}
			}
			else
			{
				// Unlike the host branch, a missing selected DB credential counts only while DB
				// credentials are shown.
				if(m_state.isShowDbCredentials() && m_state.getSelectedDbCred() == null)
				{
					StateFlowMessage msg = new StateFlowMessage("POOL_EMPTY_DB_CREDS", m_rb.getString("POOL_EMPTY_DB_CREDS"), MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:soc4");
					m_messageList.add(msg);
					valid = false;
				}
			}
			if(m_state.getGridCredentialType().equals("pref_creds"))
			{
				if(SsaCommonUtil.isNullOrEmpty(m_state.getPrefGICred()))
				{
					StateFlowMessage msg = new StateFlowMessage("POOL_EMPTY_GI_CREDS", m_rb.getString("POOL_EMPTY_GI_CREDS"), MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:soc3");
					m_messageList.add(msg);
					valid = false;
				}
			}
			else
			{
				// The selected grid credential must also be marked required, while the preferred
				// branch above has no such condition.
				if(m_state.isShowGiCredentials() && m_state.isGiCredRequired() && m_state.getSelectedGiCred() == null)
				{
					StateFlowMessage msg = new StateFlowMessage("POOL_EMPTY_GI_CREDS", m_rb.getString("POOL_EMPTY_GI_CREDS"), MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:soc3");
					m_messageList.add(msg);
					valid = false;
				}
			}
		}
		return valid;
	}	
	
	/**
	 * Saving applies no credential checks.
	 */
	@Override
	public void validateSave()
	{
	}
}
