/*
 * Checks that the credential choices in the pool credentials region are filled in. validate starts
 * a new message list and calls checkIfCredsSet. That method returns valid at once when credentials
 * are not overridden or not shown. Otherwise it checks host, database and grid infrastructure
 * credentials separately and adds one error for each missing kind. All problems are therefore
 * reported together in a single StateValidationException.
 */
package oracle.sysman.ssa.dbaas.model.common.pool.validator.region;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;

public class PoolCredentialsValidator implements StateValidator
{
	private AbstractPoolCredentialsRegionState	m_state			= null;

	private ResourceBundle			m_rb				= null;

	private List<StateFlowMessage>	m_messageList		= null;

	public PoolCredentialsValidator(AbstractPoolCredentialsRegionState state, ResourceBundle rb)
	{
		this.m_state = state;
		this.m_rb = rb;
	}

	@Override
	public void validate() throws StateValidationException
	{

		this.m_messageList = new ArrayList<StateFlowMessage>();

		if (!checkIfCredsSet())
		{
			throw new StateValidationException(this.m_messageList);
		}
	}

	private boolean checkIfCredsSet() 
	{

		boolean valid = true;

		// Both gates must be open for any check to run, and when override is off the shown flag is
		// never read.
		if(!this.m_state.isOverrideCreds ())
		{
			// no creds provided in request
			return valid;
		}

		if (!this.m_state.isShowCredentials())
		{
			return valid;
		}

		String credentialType = this.m_state.getCredentialType();
		StateFlowMessage msg = null;

		// With the type "pref_creds" a preferred credential name must be a non-empty string, and
		// with any other type a selected credential object must be non-null.
		if (this.m_state.getCredentialType().equals("pref_creds"))
		{
			if(SsaCommonUtil.isNullOrEmpty(m_state.getPrefHostCred()))
			{
				msg = new StateFlowMessage("POOL_EMPTY_HOST_CREDS", this.m_rb.getString("POOL_EMPTY_HOST_CREDS"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				msg.setComponentId("emT:pt1:r2:0:ot2");
				this.m_messageList.add(msg);
				valid = false;
			}
		}
		else
		{
			if(this.m_state.getSelectedHostCred () == null)
			{
				msg = new StateFlowMessage("POOL_EMPTY_HOST_CREDS", this.m_rb.getString("POOL_EMPTY_HOST_CREDS"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				msg.setComponentId("emT:pt1:r2:0:soc1");
				this.m_messageList.add(msg);
				valid = false;
			}
		}

		// The database check does not depend on the host result, so a request missing both gets
		// two messages.
		if (this.m_state.getDbCredentialType().equals("pref_creds"))
		{
			if(SsaCommonUtil.isNullOrEmpty(this.m_state.getPrefDBCred()))
			{
				msg = new StateFlowMessage("POOL_EMPTY_DB_CREDS", this.m_rb.getString("POOL_EMPTY_DB_CREDS"),
						StateFlowMessage.MESSAGE_TYPE.ERROR);
				msg.setComponentId("emT:pt1:r2:0:soc4");
				this.m_messageList.add(msg);
				valid = false;				
			}
		}
		else
		{
			// Outside preferred mode the database credential is required only while that field is
			// shown, but in preferred mode it is checked whatever the shown flag says.
			if(this.m_state.isShowDbCredentials()) {
				if(this.m_state.getSelectedDbCred () == null)
				{
					msg = new StateFlowMessage("POOL_EMPTY_DB_CREDS", this.m_rb.getString("POOL_EMPTY_DB_CREDS"),

							StateFlowMessage.MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:soc4");
					this.m_messageList.add(msg);
					valid = false;
				}
			}
		}

		if(this.m_state.isShowGiCredentials () && this.m_state.isGiCredRequired () )
		{
			// A grid infrastructure credential passes if either a selected one or a preferred name
			// is present, so the error needs both to be absent.
			if(this.m_state.getSelectedGiCred() == null) {
				if(SsaCommonUtil.isNullOrEmpty(this.m_state.getPrefGICred ()))
				{
					msg = new StateFlowMessage("POOL_EMPTY_GI_CREDS", this.m_rb.getString("POOL_EMPTY_GI_CREDS"),
							StateFlowMessage.MESSAGE_TYPE.ERROR);
					msg.setComponentId("emT:pt1:r2:0:soc3");
					this.m_messageList.add(msg);
					valid = false;
				}
			}
		}

		return valid;
	}

	@Override
	public void validateSave() {

	}

}
